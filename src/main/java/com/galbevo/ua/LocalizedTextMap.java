package com.galbevo.ua;

import java.util.Locale;

import org.opcfoundation.ua.builtintypes.LocalizedText;

/**
 * Maps plain text strings to their localized text representations on as an "as needed" basis.
 */
public class LocalizedTextMap {
	/**
	 * Creates an array of localized text map objects, using the given localized texts
	 * 
	 * @param tArray
	 *            the localized texts to use
	 * @return the new localized text map objects
	 */
	public static LocalizedTextMap[] createMany(LocalizedText[] tArray) {
		LocalizedTextMap[] map = new LocalizedTextMap[tArray.length];
		for (int i = 0; i < tArray.length; ++i)
			map[i] = new LocalizedTextMap(tArray[i]);
		return map;
	}

	/**
	 * Gets the localized text of each map in the given locale.
	 * 
	 * @param tArray
	 *            the maps to read
	 * @param locale
	 * @return the localized texts; null if tArray is null
	 */
	public static LocalizedText[] getArrayValues(LocalizedTextMap[] tArray, Locale locale) {
		if (tArray == null)
			return null;

		LocalizedText[] list = new LocalizedText[tArray.length];
		for (int i = 0; i < tArray.length; ++i) {
			list[i] = tArray[i].getLocalizedText(locale);
		}
		return list;
	}

	/**
	 * The localized texts; the first one is the default
	 */
	private LocalizedText[] localizedTexts = null;


	/**
	 * Create a new instance of LocalizedTextMap
	 * 
	 * @param text
	 */
	public LocalizedTextMap(LocalizedText text) {
		setLocalizedText(text);
	}

	/**
	 * Constructs a new LocalizedTextMap with text in the given locale
	 * 
	 * @param text
	 * @param locale
	 */
	public LocalizedTextMap(String text, Locale locale) {
		// A null locale is stored as NO_LOCALE, so an entry always has a locale to match against.
		if (locale == null)
			locale = LocalizedText.NO_LOCALE;
		setText(text, locale);
	}

	/**
	 * Gets the default Locale, which is the Locale of the first LocalizedText
	 * 
	 * @return the default locale
	 */
	public Locale getDefaultLocale() {
		if (localizedTexts == null){
			return null;
		}else{
			// Every constructor stores one entry, so index 0 exists once the object is
			// constructed.
			return localizedTexts[0].getLocale();
		}
	}
	
	
	/**
	 * Gets the localized text corresponding to the given locale. If a translation for the given locale is not
	 * available, the default text is returned.
	 *
	 * @param locale
	 * @return
	 */
	public LocalizedText getLocalizedText(Locale locale) {
		// A null or unknown locale falls back to the first entry.
		int index = indexOfLocale(locale);
		if (index >= 0)
			return localizedTexts[index];
		
		if(localizedTexts == null)
			return null;
		
		// As there is no translation for the current locale, return the default value, which is the first one
		return localizedTexts[0];
	}

	/**
	 * Get text read in locale Locale
	 * 
	 * @param locale
	 * @return text read in locale
	 */
	public String getText(Locale locale) {
		LocalizedText localizedText = getLocalizedText(locale); 
		if(localizedText == null)
			return null;
		else 
			return localizedText.getText();
	}

	/**
	 * Checks whether a localized text in the given locale exists
	 * 
	 * @param locale
	 * @return
	 */
	public boolean hasText(Locale locale) {
		if (indexOfLocale(locale) >= 0)
			return true;

		return false;
	}

	/**
	 * Attaches a localized text to this object, replacing any text with the same locale
	 * 
	 * @param localizedText
	 *            the localized text to add
	 */
	public void setLocalizedText(LocalizedText localizedText) {
		if (localizedText == null)
			localizedText = LocalizedText.NULL;

		int index;
		// Replacing an entry keeps its position, so the first locale added stays the default.
		if ((index = indexOfLocale(localizedText.getLocale())) >= 0) {
			localizedTexts[index] = localizedText;
		} else {
			int len = localizedTexts == null ? 0 : localizedTexts.length;
			// The array grows by one slot for each new locale; earlier entries keep their indexes.
			LocalizedText[] newList = new LocalizedText[len + 1];
			for (int i = 0; i < len; ++i) {
				newList[i] = localizedTexts[i];
			}
			newList[len] = localizedText;
			localizedTexts = newList;
		}
	}

	/**
	 * Sets text read for locale Locale
	 * 
	 * @param text
	 *            the value
	 * @param locale
	 *            Locale specifier
	 */
	public void setText(String text, Locale locale) {
		setLocalizedText(new LocalizedText(text, locale));
	}

	@Override
	public String toString() {
		if (localizedTexts == null)
			return "";
		StringBuilder s = new StringBuilder();
		for (LocalizedText t : localizedTexts) {
			s.append(t);
			s.append(",");
		}
		// Removes the trailing comma. The array is never empty when non-null, so there is always
		// one to remove.
		s.deleteCharAt(s.length() - 1);
		return s.toString();
	}

	/**
	 * Finds the array index of the given Locale
	 * 
	 * @param l
	 * @return the array index; -1 if not found
	 */
	private int indexOfLocale(Locale l) {
		if (localizedTexts == null)
			return -1;
		if (l != null) {
			for (int i = 0; i < localizedTexts.length; ++i) {
				// Matches on the locale's string form against the stored locale id, e.g. "en_US";
				// it does not fall back from "en_US" to "en".
				if (l.toString().equals(localizedTexts[i].getLocaleId()))
					return i;
			}
		}
		return -1;
	}
}
