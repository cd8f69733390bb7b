// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.builtintypes;

import java.util.Objects;

/** A name qualified by a namespace index. Immutable. String form "2:Name" ("Name" for namespace 0). */
public final class QualifiedName implements Comparable<QualifiedName> {

	public static final QualifiedName NULL = new QualifiedName(0, null);
	public static final QualifiedName DEFAULT_BINARY_ENCODING = new QualifiedName(0, "Default Binary");
	public static final QualifiedName DEFAULT_XML_ENCODING = new QualifiedName(0, "Default XML");

	private final int namespaceIndex;
	private final String name;

	/** A name in namespace 0. */
	public QualifiedName(String name) {
		this(0, name);
	}

	public QualifiedName(int namespaceIndex, String name) {
		if (namespaceIndex < 0 || namespaceIndex > 0xFFFF)
			throw new IllegalArgumentException("namespaceIndex out of range: " + namespaceIndex);
		this.namespaceIndex = namespaceIndex;
		this.name = name;
	}

	/** Null, or without a name, or namespace 0 with an empty name. */
	public static boolean isNull(QualifiedName q) {
		return q == null || q.name == null || (q.namespaceIndex == 0 && q.name.isEmpty());
	}

	/** Null, or without a name, or with an empty name. */
	public static boolean isNullOrEmpty(QualifiedName q) {
		return q == null || q.name == null || q.name.isEmpty();
	}

	/**
	 * Parses "2:Name" (index, colon, name); text without a numeric prefix is a name of namespace 0.
	 * Returns null for null text.
	 */
	public static QualifiedName parseQualifiedName(String s) {
		if (s == null)
			return null;
		final int colon = s.indexOf(':');
		if (colon > 0) {
			final String prefix = s.substring(0, colon);
			if (prefix.chars().allMatch(Character::isDigit)) {
				try {
					return new QualifiedName(Integer.parseInt(prefix), s.substring(colon + 1));
				} catch (IllegalArgumentException e) {
					// not an index: the whole text is the name
				}
			}
		}
		return new QualifiedName(0, s);
	}

	public int getNamespaceIndex() {
		return namespaceIndex;
	}

	public String getName() {
		return name;
	}

	@Override
	public int compareTo(QualifiedName o) {
		final int r = Integer.compare(namespaceIndex, o.namespaceIndex);
		if (r != 0)
			return r;
		if (name == null || o.name == null)
			return name == null ? (o.name == null ? 0 : -1) : 1;
		return name.compareTo(o.name);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof QualifiedName))
			return false;
		final QualifiedName o = (QualifiedName) obj;
		return namespaceIndex == o.namespaceIndex && Objects.equals(name, o.name);
	}

	@Override
	public int hashCode() {
		return 31 * namespaceIndex + Objects.hashCode(name);
	}

	@Override
	public String toString() {
		final String n = name == null ? "" : name;
		return namespaceIndex == 0 ? n : namespaceIndex + ":" + n;
	}
}
