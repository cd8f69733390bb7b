// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.common;

import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.StatusCodes;

/**
 * The namespace URIs by namespace index. Index 0 is always the OPC UA namespace. Converts between
 * NodeIds (namespace index) and ExpandedNodeIds (namespace URI).
 */
public class NamespaceTable extends UriTable {

	public static final String OPCUA_NAMESPACE = "http://opcfoundation.org/UA/";

	/** A table with the OPC UA namespace at index 0. */
	public NamespaceTable() {
		add(0, OPCUA_NAMESPACE);
	}

	/** A table with the URIs in order (index 0 is the OPC UA namespace). */
	public static NamespaceTable createFromArray(String[] namespaceArray) {
		final NamespaceTable t = new NamespaceTable();
		if (namespaceArray != null && namespaceArray.length > 0)
			t.addAll(namespaceArray);
		return t;
	}

	/**
	 * The ExpandedNodeId that names the namespace of the NodeId by URI; null for null. A
	 * namespace index that is not in the table stays an index.
	 */
	public ExpandedNodeId toExpandedNodeId(NodeId nodeId) {
		if (nodeId == null)
			return null;
		final String uri = getUri(nodeId.getNamespaceIndex());
		if (uri == null)
			return new ExpandedNodeId(nodeId);
		return new ExpandedNodeId(UnsignedInteger.ZERO, uri, nodeId.getValue());
	}

	/**
	 * The NodeId of a local ExpandedNodeId, with the namespace index of its URI; null for null.
	 *
	 * @throws ServiceResultException Bad_NodeIdInvalid if the id is on another server or its
	 *             namespace URI is not in the table
	 */
	public NodeId toNodeId(ExpandedNodeId id) throws ServiceResultException {
		if (id == null)
			return null;
		if (!id.isLocal())
			throw new ServiceResultException(StatusCodes.Bad_NodeIdInvalid,
					"The ExpandedNodeId is not on the local server: " + id);
		final int index = indexOf(id);
		if (index < 0)
			throw new ServiceResultException(StatusCodes.Bad_NodeIdInvalid,
					"The namespace URI of the ExpandedNodeId is not in the namespace table: " + id);
		return NodeId.get(id.getIdType(), index, id.getValue());
	}

	/** The namespace index of the id: its URI looked up, or its index; -1 for an unknown URI. */
	private int indexOf(ExpandedNodeId id) {
		final String uri = id.getNamespaceUri();
		if (uri == null)
			return id.getNamespaceIndex();
		if (uri.isEmpty())
			return 0;
		return getIndex(uri);
	}

	/** The namespace URI of the id (its own, or the one of its index); null if unknown. */
	private String uriOf(ExpandedNodeId id) {
		final String uri = id.getNamespaceUri();
		if (uri != null)
			return uri.isEmpty() ? OPCUA_NAMESPACE : uri;
		return getUri(id.getNamespaceIndex());
	}

	/** True if both name the same node, comparing namespaces through the table. */
	public boolean nodeIdEquals(ExpandedNodeId a, ExpandedNodeId b) {
		if (a == null || b == null)
			return a == b;
		if (a.equals(b))
			return true;
		if (!a.getServerIndex().equals(b.getServerIndex()))
			return false;
		if (!sameValue(a.getValue(), b.getValue()))
			return false;
		final String ua = uriOf(a), ub = uriOf(b);
		if (ua != null || ub != null)
			return ua != null && ua.equals(ub);
		return indexOf(a) == indexOf(b);
	}

	/** True if the ExpandedNodeId names the node of the NodeId, comparing namespaces through the table. */
	public boolean nodeIdEquals(NodeId a, ExpandedNodeId b) {
		if (a == null || b == null)
			return a == null && b == null;
		return nodeIdEquals(new ExpandedNodeId(a), b);
	}

	/** True if the ExpandedNodeId is local and in the namespace of the NodeId. */
	public boolean namespaceEquals(NodeId a, ExpandedNodeId b) {
		if (a == null || b == null)
			return false;
		if (!b.isLocal())
			return false;
		if (b.getNamespaceUri() == null)
			return a.getNamespaceIndex() == b.getNamespaceIndex();
		return a.getNamespaceIndex() == indexOf(b);
	}

	private static boolean sameValue(Object a, Object b) {
		if (a instanceof byte[] && b instanceof byte[])
			return java.util.Arrays.equals((byte[]) a, (byte[]) b);
		return a == null ? b == null : a.equals(b);
	}
}
