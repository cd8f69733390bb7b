// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.builtintypes;

import java.util.Locale;
import java.util.Objects;

/**
 * A text with the id of its locale. Immutable. The locale id of a Locale is its toString() form
 * ("en_US"); the empty id means no locale.
 */
public final class LocalizedText {

	/** The locale of a text that has none (its id is the empty string). */
	public static final Locale NO_LOCALE = new Locale("", "");
	public static final LocalizedText NULL = new LocalizedText(null, NO_LOCALE);
	public static final LocalizedText EMPTY = new LocalizedText("", NO_LOCALE);

	private final String text;
	private final String localeId;

	/** A text without locale. */
	public LocalizedText(String text) {
		this(text, NO_LOCALE);
	}

	public LocalizedText(String text, Locale locale) {
		this(text, locale == null ? "" : locale.toString());
	}

	public LocalizedText(String text, String localeId) {
		this.text = text;
		this.localeId = localeId == null ? "" : localeId;
	}

	/** The Locale of a locale id ("en", "en-US" or "en_US"); NO_LOCALE for "" and null for null. */
	public static Locale toLocale(String localeId) {
		if (localeId == null)
			return null;
		if (localeId.isEmpty())
			return NO_LOCALE;
		final String[] parts = localeId.split("[-_]", 3);
		if (parts.length == 1)
			return new Locale(parts[0]);
		if (parts.length == 2)
			return new Locale(parts[0], parts[1]);
		return new Locale(parts[0], parts[1], parts[2]);
	}

	public String getText() {
		return text;
	}

	public String getLocaleId() {
		return localeId;
	}

	public Locale getLocale() {
		return toLocale(localeId);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof LocalizedText))
			return false;
		final LocalizedText o = (LocalizedText) obj;
		return Objects.equals(text, o.text) && localeId.equals(o.localeId);
	}

	@Override
	public int hashCode() {
		return 31 * Objects.hashCode(text) + localeId.hashCode();
	}

	/** The text, preceded by "(localeId) " when there is a locale. */
	@Override
	public String toString() {
		return localeId.isEmpty() ? String.valueOf(text) : "(" + localeId + ") " + text;
	}
}
