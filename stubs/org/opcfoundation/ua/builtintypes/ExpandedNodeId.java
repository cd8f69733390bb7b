// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.builtintypes;

import org.opcfoundation.ua.core.IdType;

/**
 * A NodeId that may name its namespace by URI instead of index and may live on another server.
 * Immutable. String forms: "i=85", "ns=2;s=Foo", "nsu=http://opcfoundation.org/UA/;i=61",
 * "svr=1;nsu=urn:x;s=Foo".
 * <p>
 * Equality: same server index and identifier, and the same namespace (the same index, or the same
 * URI; the OPC UA namespace URI is namespace index 0). An ExpandedNodeId that names its namespace
 * by index and is local equals the NodeId of that index and identifier.
 */
public final class ExpandedNodeId implements Comparable<ExpandedNodeId> {

	/** URI of namespace 0 (NamespaceTable.OPCUA_NAMESPACE). */
	private static final String UA_NAMESPACE = "http://opcfoundation.org/UA/";

	public static final ExpandedNodeId NULL = new ExpandedNodeId(NodeId.NULL);

	private final UnsignedInteger serverIndex;
	private final int namespaceIndex;
	private final String namespaceUri;
	private final Object value;

	public ExpandedNodeId(NodeId nodeId) {
		this(UnsignedInteger.ZERO, nodeId == null ? 0 : nodeId.getNamespaceIndex(), nodeId == null ? null
				: nodeId.getValue());
	}

	/** Namespace given by URI, on the local server. */
	public ExpandedNodeId(String namespaceUri, Object value) {
		this(UnsignedInteger.ZERO, namespaceUri, value);
	}

	/** Namespace given by URI; a null serverIndex is the local server. */
	public ExpandedNodeId(UnsignedInteger serverIndex, String namespaceUri, Object value) {
		this.serverIndex = serverIndex == null ? UnsignedInteger.ZERO : serverIndex;
		this.namespaceIndex = 0;
		this.namespaceUri = namespaceUri;
		this.value = NodeId.normalizeValue(value);
	}

	/** Namespace given by index; a null serverIndex is the local server. */
	public ExpandedNodeId(UnsignedInteger serverIndex, int namespaceIndex, Object value) {
		if (namespaceIndex < 0 || namespaceIndex > 0xFFFF)
			throw new IllegalArgumentException("namespaceIndex out of range: " + namespaceIndex);
		this.serverIndex = serverIndex == null ? UnsignedInteger.ZERO : serverIndex;
		this.namespaceIndex = namespaceIndex;
		this.namespaceUri = null;
		this.value = NodeId.normalizeValue(value);
	}

	public static boolean isNull(ExpandedNodeId id) {
		return id == null || id.isNullNodeId();
	}

	/**
	 * Parses "[svr=n;][nsu=uri;|ns=n;](i|s|g|b)=id". Returns null for null text.
	 *
	 * @throws IllegalArgumentException if the text is not an ExpandedNodeId
	 */
	public static ExpandedNodeId parseExpandedNodeId(String s) {
		if (s == null)
			return null;
		String t = s.trim();
		UnsignedInteger svr = UnsignedInteger.ZERO;
		if (t.startsWith("svr=")) {
			final int semi = t.indexOf(';');
			if (semi < 0)
				throw new IllegalArgumentException("Invalid ExpandedNodeId: " + s);
			try {
				svr = UnsignedInteger.parseUnsignedInteger(t.substring(4, semi));
			} catch (NumberFormatException e) {
				throw new IllegalArgumentException("Invalid server index in ExpandedNodeId: " + s, e);
			}
			t = t.substring(semi + 1);
		}
		if (t.startsWith("nsu=")) {
			final int idStart = identifierStart(t);
			if (idStart < 0)
				throw new IllegalArgumentException("Invalid ExpandedNodeId: " + s);
			final String uri = t.substring(4, idStart - 1);
			final NodeId id = NodeId.parseIdentifier(0, t.substring(idStart), s);
			return new ExpandedNodeId(svr, uri, id.getValue());
		}
		final NodeId id = NodeId.parseNodeId(t);
		return new ExpandedNodeId(svr, id.getNamespaceIndex(), id.getValue());
	}

	/** Index of the identifier part after "nsu=uri;": the first ";i=", ";s=", ";g=" or ";b=". */
	private static int identifierStart(String t) {
		for (int i = 4; i + 2 < t.length(); i++) {
			if (t.charAt(i) == ';' && t.charAt(i + 2) == '=' && "isgb".indexOf(t.charAt(i + 1)) >= 0)
				return i + 1;
		}
		return -1;
	}

	public UnsignedInteger getServerIndex() {
		return serverIndex;
	}

	/** The namespace index (0 when the namespace is given by URI). */
	public int getNamespaceIndex() {
		return namespaceIndex;
	}

	/** The namespace URI, or null when the namespace is given by index. */
	public String getNamespaceUri() {
		return namespaceUri;
	}

	public IdType getIdType() {
		return NodeId.idTypeOf(value);
	}

	/** The identifier: UnsignedInteger, String, UUID or byte[]. */
	public Object getValue() {
		return value;
	}

	/** True on the local server (server index 0). */
	public boolean isLocal() {
		return serverIndex.getValue() == 0;
	}

	public boolean isNullNodeId() {
		return isLocal() && effectiveIndex() == 0 && NodeId.isNullValue(value);
	}

	/** The namespace index, with the OPC UA URI (or an empty URI) as 0; -1 for another URI. */
	private int effectiveIndex() {
		if (namespaceUri == null)
			return namespaceIndex;
		if (namespaceUri.isEmpty() || UA_NAMESPACE.equals(namespaceUri))
			return 0;
		return -1;
	}

	/** Used by NodeId.equals(ExpandedNodeId). */
	boolean equalsNodeId(NodeId nodeId) {
		if (!isLocal())
			return false;
		final int ns = effectiveIndex();
		if (ns < 0)
			return false;
		if (ns == 0 && NodeId.isNullValue(value))
			return nodeId.isNullNodeId();
		return ns == nodeId.getNamespaceIndex() && NodeId.valueEquals(value, nodeId.getValue());
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (obj instanceof NodeId)
			return equalsNodeId((NodeId) obj);
		if (!(obj instanceof ExpandedNodeId))
			return false;
		final ExpandedNodeId o = (ExpandedNodeId) obj;
		if (!serverIndex.equals(o.serverIndex))
			return false;
		if (isNullNodeId())
			return o.isNullNodeId();
		final int a = effectiveIndex(), b = o.effectiveIndex();
		if (a >= 0 || b >= 0) {
			if (a != b)
				return false;
		} else if (!namespaceUri.equals(o.namespaceUri))
			return false;
		return NodeId.valueEquals(value, o.value);
	}

	@Override
	public int hashCode() {
		final int ns = effectiveIndex();
		final int h = ns >= 0 ? NodeId.hash(ns, value) : 31 * namespaceUri.hashCode() + NodeId.valueHash(value);
		return isLocal() ? h : 31 * h + serverIndex.hashCode();
	}

	/** Orders by server index, then namespace (indexes before other URIs), then identifier. */
	@Override
	public int compareTo(ExpandedNodeId o) {
		int r = serverIndex.compareTo(o.serverIndex);
		if (r != 0)
			return r;
		if (isNullNodeId() && o.isNullNodeId())
			return 0;
		final int a = effectiveIndex(), b = o.effectiveIndex();
		if (a >= 0 || b >= 0) {
			if (a < 0)
				return 1;
			if (b < 0)
				return -1;
			r = Integer.compare(a, b);
		} else
			r = namespaceUri.compareTo(o.namespaceUri);
		if (r != 0)
			return r;
		return NodeId.compareValues(value, o.value);
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		if (!isLocal())
			sb.append("svr=").append(serverIndex).append(';');
		if (namespaceUri != null)
			sb.append("nsu=").append(namespaceUri).append(';');
		else if (namespaceIndex != 0)
			sb.append("ns=").append(namespaceIndex).append(';');
		sb.append(NodeId.identifierToString(value));
		return sb.toString();
	}
}
