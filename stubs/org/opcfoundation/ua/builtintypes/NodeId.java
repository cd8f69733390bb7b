// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.builtintypes;

import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

import org.opcfoundation.ua.core.IdType;

/**
 * A NodeId: a namespace index and an identifier that is numeric (UnsignedInteger), a String, a
 * Guid (UUID) or opaque (byte[]). Immutable. String forms: "i=85", "ns=2;s=Foo",
 * "ns=1;g=09087e75-8e5e-499b-954f-f2a9603db28a", "ns=1;b=M/RbKBsRVkePCePcx24oRA==".
 * <p>
 * The null NodeId is namespace 0 with a null identifier (numeric 0, empty string, the zero Guid or
 * an empty byte string); all of its forms are equal. A NodeId is equal to a local ExpandedNodeId
 * (server index 0) that names the same namespace index (or the OPC UA namespace URI for index 0)
 * and identifier.
 */
public final class NodeId implements Comparable<NodeId> {

	public static final NodeId NULL = new NodeId(0, UnsignedInteger.ZERO);

	static final UUID NULL_GUID = new UUID(0L, 0L);

	private final int namespaceIndex;
	private final IdType type;
	private final Object value;

	public NodeId(int namespaceIndex, UnsignedInteger value) {
		this(namespaceIndex, IdType.Numeric, value == null ? UnsignedInteger.ZERO : value);
	}

	public NodeId(int namespaceIndex, String value) {
		this(namespaceIndex, IdType.String, value);
	}

	public NodeId(int namespaceIndex, UUID value) {
		this(namespaceIndex, IdType.Guid, value);
	}

	public NodeId(int namespaceIndex, byte[] value) {
		this(namespaceIndex, IdType.Opaque, value == null ? null : value.clone());
	}

	private NodeId(int namespaceIndex, IdType type, Object value) {
		if (namespaceIndex < 0 || namespaceIndex > 0xFFFF)
			throw new IllegalArgumentException("namespaceIndex out of range: " + namespaceIndex);
		this.namespaceIndex = namespaceIndex;
		this.type = type;
		this.value = value;
	}

	/**
	 * The NodeId of the given type; the value must be of the type's class (a Number is accepted
	 * for Numeric, a Guid text for Guid).
	 */
	public static NodeId get(IdType type, int namespaceIndex, Object value) {
		if (type == null)
			type = idTypeOf(value);
		switch (type) {
		case Numeric:
			return new NodeId(namespaceIndex, toUnsignedInteger(value));
		case String:
			return new NodeId(namespaceIndex, (String) value);
		case Guid:
			return new NodeId(namespaceIndex, value instanceof String ? UUID.fromString((String) value) : (UUID) value);
		case Opaque:
			return new NodeId(namespaceIndex, (byte[]) value);
		default:
			throw new IllegalArgumentException("Unknown IdType " + type);
		}
	}

	/** The IdType of an identifier value (UnsignedInteger or other Number, String, UUID, byte[]). */
	static IdType idTypeOf(Object value) {
		if (value == null || value instanceof Number)
			return IdType.Numeric;
		if (value instanceof String)
			return IdType.String;
		if (value instanceof UUID)
			return IdType.Guid;
		if (value instanceof byte[])
			return IdType.Opaque;
		throw new IllegalArgumentException("Not a NodeId identifier: " + value.getClass().getName());
	}

	/** The identifier value in its canonical class (UnsignedInteger for numbers). */
	static Object normalizeValue(Object value) {
		if (value == null)
			return UnsignedInteger.ZERO;
		if (value instanceof Number)
			return toUnsignedInteger(value);
		if (value instanceof byte[])
			return ((byte[]) value).clone();
		idTypeOf(value);
		return value;
	}

	private static UnsignedInteger toUnsignedInteger(Object value) {
		if (value == null)
			return UnsignedInteger.ZERO;
		if (value instanceof UnsignedInteger)
			return (UnsignedInteger) value;
		return UnsignedInteger.valueOf(((Number) value).longValue());
	}

	public static NodeId randomGUID(int namespaceIndex) {
		return new NodeId(namespaceIndex, UUID.randomUUID());
	}

	public static boolean isNull(NodeId nodeId) {
		return nodeId == null || nodeId.isNullNodeId();
	}

	/** Equality where a Java null and the null NodeId are the same. */
	public static boolean equals(NodeId a, NodeId b) {
		if (isNull(a))
			return isNull(b);
		return a.equals(b);
	}

	/**
	 * Parses the standard string form ("i=85", "ns=2;s=Foo", "ns=1;g=...", "ns=1;b=base64").
	 * Returns null for null text.
	 *
	 * @throws IllegalArgumentException if the text is not a NodeId
	 */
	public static NodeId parseNodeId(String s) {
		if (s == null)
			return null;
		String t = s.trim();
		int ns = 0;
		if (t.startsWith("ns=")) {
			final int semi = t.indexOf(';');
			if (semi < 0)
				throw new IllegalArgumentException("Invalid NodeId: " + s);
			try {
				ns = Integer.parseInt(t.substring(3, semi).trim());
			} catch (NumberFormatException e) {
				throw new IllegalArgumentException("Invalid namespace index in NodeId: " + s, e);
			}
			t = t.substring(semi + 1);
		}
		return parseIdentifier(ns, t, s);
	}

	/** Parses "i=..", "s=..", "g=..", "b=.." into a NodeId of the namespace. */
	static NodeId parseIdentifier(int ns, String t, String original) {
		if (t.length() < 2 || t.charAt(1) != '=')
			throw new IllegalArgumentException("Invalid NodeId: " + original);
		final String id = t.substring(2);
		try {
			switch (t.charAt(0)) {
			case 'i':
				return new NodeId(ns, UnsignedInteger.parseUnsignedInteger(id));
			case 's':
				return new NodeId(ns, id);
			case 'g':
				return new NodeId(ns, UUID.fromString(id.trim()));
			case 'b':
				return new NodeId(ns, Base64.getDecoder().decode(id.trim()));
			default:
				throw new IllegalArgumentException("Invalid NodeId: " + original);
			}
		} catch (IllegalArgumentException e) {
			if (e.getMessage() != null && e.getMessage().startsWith("Invalid NodeId"))
				throw e;
			throw new IllegalArgumentException("Invalid NodeId: " + original, e);
		}
	}

	public int getNamespaceIndex() {
		return namespaceIndex;
	}

	public IdType getIdType() {
		return type;
	}

	/** The identifier: UnsignedInteger, String, UUID or byte[]. */
	public Object getValue() {
		return value;
	}

	public boolean isNullNodeId() {
		return namespaceIndex == 0 && isNullValue(value);
	}

	static boolean isNullValue(Object value) {
		if (value == null)
			return true;
		if (value instanceof UnsignedInteger)
			return ((UnsignedInteger) value).getValue() == 0;
		if (value instanceof String)
			return ((String) value).isEmpty();
		if (value instanceof UUID)
			return NULL_GUID.equals(value);
		if (value instanceof byte[])
			return ((byte[]) value).length == 0;
		return false;
	}

	static boolean valueEquals(Object a, Object b) {
		if (a instanceof byte[] && b instanceof byte[])
			return Arrays.equals((byte[]) a, (byte[]) b);
		return a == null ? b == null : a.equals(b);
	}

	static int valueHash(Object v) {
		if (v instanceof byte[])
			return Arrays.hashCode((byte[]) v);
		return v == null ? 0 : v.hashCode();
	}

	/** Hash shared by NodeId and ExpandedNodeId, so that equal ones hash alike. */
	static int hash(int namespaceIndex, Object value) {
		if (namespaceIndex == 0 && isNullValue(value))
			return 0;
		return 31 * namespaceIndex + valueHash(value);
	}

	/** Orders by IdType, then by the identifier. */
	static int compareValues(Object a, Object b) {
		final int ta = idTypeOf(a).ordinal(), tb = idTypeOf(b).ordinal();
		if (ta != tb)
			return Integer.compare(ta, tb);
		if (a == null || b == null)
			return a == null ? (b == null ? 0 : -1) : 1;
		if (a instanceof byte[]) {
			return Arrays.compareUnsigned((byte[]) a, (byte[]) b);
		}
		@SuppressWarnings("unchecked")
		final Comparable<Object> ca = (Comparable<Object>) a;
		return ca.compareTo(b);
	}

	@Override
	public int compareTo(NodeId o) {
		if (isNullNodeId() && o.isNullNodeId())
			return 0;
		int r = Integer.compare(namespaceIndex, o.namespaceIndex);
		if (r != 0)
			return r;
		return compareValues(value, o.value);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (obj instanceof NodeId) {
			final NodeId o = (NodeId) obj;
			if (isNullNodeId())
				return o.isNullNodeId();
			return namespaceIndex == o.namespaceIndex && valueEquals(value, o.value);
		}
		if (obj instanceof ExpandedNodeId)
			return ((ExpandedNodeId) obj).equalsNodeId(this);
		return false;
	}

	@Override
	public int hashCode() {
		return hash(namespaceIndex, value);
	}

	/** "i=85", "ns=2;s=Foo", ... */
	@Override
	public String toString() {
		return (namespaceIndex == 0 ? "" : "ns=" + namespaceIndex + ";") + identifierToString(value);
	}

	static String identifierToString(Object value) {
		switch (idTypeOf(value)) {
		case Numeric:
			return "i=" + value;
		case String:
			return "s=" + value;
		case Guid:
			return "g=" + value;
		case Opaque:
			return "b=" + Base64.getEncoder().encodeToString((byte[]) value);
		default:
			return String.valueOf(value);
		}
	}
}
