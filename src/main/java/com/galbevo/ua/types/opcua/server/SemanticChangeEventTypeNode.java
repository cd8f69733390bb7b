package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.UaInstance;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.server.NodeManagerUaNode;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.SemanticChangeStructureDataType;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2738")
public class SemanticChangeEventTypeNode extends
		com.galbevo.ua.types.opcua.server.SemanticChangeEventTypeNodeBase {

	/**
	 * Keyed by the changed NodeId, so each node appears at most once. getChanges returns entries
	 * in map order, not in the order they were added. A null NodeId throws NullPointerException.
	 */
	private final Map<NodeId, SemanticChangeStructureDataType> changesById = new ConcurrentHashMap<NodeId, SemanticChangeStructureDataType>();
	/**
	 * When set, getChanges returns this array in place of the map contents.
	 */
	private SemanticChangeStructureDataType[] changesOverride = null;

	protected SemanticChangeEventTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * Add a new change, to the collection of changes, if it is not already
	 * included.
	 *
	 * @param nodeId
	 *            the NodeId of the changed node.
	 * @param typeDefinitionId
	 *            the NodeId of the TypeDefinition of the changed node. Should
	 *            be {@link NodeId#NULL} if it is not available.
	 */
	public void addChange(NodeId nodeId, NodeId typeDefinitionId) {
		// The first entry for a NodeId is kept. A later call with a different type definition is
		// ignored.
		if (!changesById.containsKey(nodeId))
			changesById.put(nodeId, new SemanticChangeStructureDataType(nodeId,
					typeDefinitionId));
	}

	/**
	 * Add a new change, to the collection of changes, if it is not already
	 * included.
	 *
	 * @param node
	 *            a UaNode of which NodeId and TypeDefinitionId are used to
	 *            include the change.
	 */
	public void addChange(UaNode node) {
		// Nodes that are not instances, such as types, are recorded with NodeId.NULL.
		NodeId typeDefinitionId = NodeId.NULL;
		if (node instanceof UaInstance)
			try {
				typeDefinitionId = getNodeManager().getNamespaceTable()
						.toNodeId(((UaInstance) node).getTypeDefinitionId());
			} catch (final ServiceResultException e) {
				// If the type definition cannot be resolved through the namespace table, the call
				// fails unchecked and no change is recorded.
				throw new RuntimeException(e);
			}
		addChange(node.getNodeId(), typeDefinitionId);
	}

	@Override
	public void afterCreate() {
		super.afterCreate();
		// Default source node, if the Configurer doesn't set it
		setSourceNode(Identifiers.Server);
	}

	/**
	 * Clears the list of changes.
	 */
	public void clearChanges() {
		changesById.clear();
		changesOverride = null;
	}

	/**
	 * Replaces the property-backed base version, so the Changes property node is neither read nor
	 * written here.
	 */
	@Override
	public SemanticChangeStructureDataType[] getChanges() {
		// The caller's array is returned as it is, not copied.
		if (changesOverride != null)
			return changesOverride;
		// Returns a fresh array each call, which is empty when nothing has been added.
		return changesById.values().toArray(
				new SemanticChangeStructureDataType[changesById.size()]);
	}

	@Override
	public NodeId getSourceNode() {
		final NodeId n = super.getSourceNode();
		// Never returns null. An unset source reads as the Server object.
		return n == null ? Identifiers.Server : n;
	}

	@Override
	public void setChanges(SemanticChangeStructureDataType[] changes) {
		// Any collected changes are discarded first. Passing null returns to map-based collection,
		// which then starts empty.
		clearChanges();
		changesOverride = changes;
	}

	@Override
	public void setSourceNode(NodeId sourceNodeId) {
		// Null is stored as the Server object, matching the getter's default.
		if (sourceNodeId == null)
			sourceNodeId = Identifiers.Server;
		super.setSourceNode(sourceNodeId);
	}

	@Override
	public byte[] triggerEvent(DateTime time, DateTime receiveTime, byte[] sourceId) {
		return super.triggerEvent(time, receiveTime, sourceId);
	}

}
