package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.UaInstance;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.server.ModelChangeType;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.nodes.BaseNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.ModelChangeStructureDataType;

/**
 * Collects model changes between triggers as one entry per node, in first-added order; each
 * trigger bumps the affected nodes' versions and then empties all pending state.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2133")
public class GeneralModelChangeEventTypeNode extends
		GeneralModelChangeEventTypeNodeBase {

	/**
	 * The set of nodes affected by changes that have not yet been triggered.
	 */
	private final Collection<UaNode> affectedNodes = new HashSet<UaNode>();

	/**
	 * The list of changes (a single entry for each node) that have not yet
	 * been triggered, in the order they were added.
	 */
	private final List<ModelChangeStructureDataType> changeList = new ArrayList<ModelChangeStructureDataType>();

	/**
	 * The map of changes (a single change for each node) that have not yet been
	 * triggered.
	 */
	private final Map<NodeId, ModelChangeStructureDataType> changesByNodeId = new HashMap<NodeId, ModelChangeStructureDataType>();

	protected GeneralModelChangeEventTypeNode(final NodeManagerUaNode nodeManager,
			final NodeId nodeId, final QualifiedName browseName,
			final LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * Add a change to the list, by providing the changed Node reference in
	 * parts. The Node itself may not exist any longer.
	 * 
	 * If there exists a change for the node already (since the previous
	 * triggering of the event), only its verb will be updated.
	 * 
	 * @param affectedNodeId
	 *            - the node id.
	 * @param affectedTypeId
	 *            - the node type id.
	 * @param verb
	 *            - bitmask of the change types.
	 * @see #addChange(UaNode, ModelChangeType...)
	 */
	public synchronized void addChange(final NodeId affectedNodeId, final NodeId affectedTypeId,
			final int verb) {
		// The map and the list hold the same entry objects, so updating a verb here also changes
		// the list entry. For example, verbs 1 and then 4 for the same node leave one entry with
		// verb 5.
		ModelChangeStructureDataType m = changesByNodeId.get(affectedNodeId);
		if (m != null) {
			m.setVerb(UnsignedByte.valueOf(m.getVerb().getValue() | verb));
		} else {
			m = new ModelChangeStructureDataType(affectedNodeId, affectedTypeId,
					UnsignedByte.valueOf(verb));
			changesByNodeId.put(affectedNodeId, m);
			// An entry is added to the list only the first time a node is seen, so the list never
			// holds duplicates.
			changeList.add(m);
		}
	}

	/**
	 * Add a change to the list, by providing the changed Node reference in
	 * parts. The Node itself may not exist any longer.
	 * 
	 * @param affectedNodeId
	 * @param affectedTypeId
	 * @param types
	 * @see #addChange(NodeId, NodeId, int)
	 * @see #addChange(UaNode, ModelChangeType...)
	 */
	public void addChange(final NodeId affectedNodeId, final NodeId affectedTypeId,
			final ModelChangeType... types) {
		// An empty types array gives verb 0, which still records an entry for the node.
		int verb = 0;
		for (final ModelChangeType t : types)
			verb |= t.getValue();
		addChange(affectedNodeId, affectedTypeId, verb);
	}

	/**
	 * Add a change to the list, by providing the changed Node reference in
	 * parts. The Node itself may not exist any longer.
	 * 
	 * @param affectedNodeId
	 * @param affectedTypeId
	 * @param verb
	 * @see #addChange(NodeId, NodeId, int)
	 * @see #addChange(UaNode, ModelChangeType...)
	 */
	public synchronized void addChange(final NodeId affectedNodeId, final NodeId affectedTypeId,
			final UnsignedByte verb) {
		addChange(affectedNodeId, affectedTypeId, verb.getValue());
	}

	/**
	 * Add a change to the list for the given node and register the node as
	 * affected.
	 * 
	 * If there exists a change for the node already (since the previous
	 * triggering of the event), only its verb will be updated.
	 * 
	 * @param node
	 * @param types
	 * @see #addChange(NodeId, NodeId, int)
	 */
	public void addChange(final UaNode node, final ModelChangeType... types) {
		// Nodes that are not instances, such as type nodes, are recorded with NodeId.NULL as their
		// type.
		NodeId typeId = NodeId.NULL;
		final NodeId nodeId = node.getNodeId();
		if (node instanceof UaInstance)
			try {
				typeId = getNodeManager().getNamespaceTable().toNodeId(
						((UaInstance) node).getTypeDefinitionId());
			} catch (final ServiceResultException e) {
				// This is thrown before addAffectedNode runs, so a failed lookup leaves no partial
				// pending state.
				throw new RuntimeException(e);
			}
		addAffectedNode(node);
		addChange(nodeId, typeId, types);
	}

	/**
	 * Adds the changes in the list into the set of pending changes. If there
	 * exists a change for the node already (since the previous triggering of
	 * the event), only its verb will be updated.
	 * 
	 * @param changeList
	 */
	public void addChanges(final List<ModelChangeStructureDataType> changeList) {
		// Only ids, types and verbs are merged, and new entry objects are created. These nodes are
		// not registered as affected, so their versions are not incremented on trigger.
		for (final ModelChangeStructureDataType m : changeList)
			addChange(m.getAffected(), m.getAffectedType(), m.getVerb());
	}

	/**
	 * Adds the changes in the array into the set of pending changes. If there
	 * exists a change for the node already (since the previous triggering of
	 * the event), only its verb will be updated. A null array is ignored.
	 * 
	 * @param changes
	 */
	public void addChanges(final ModelChangeStructureDataType[] changes) {
		if (changes != null)
			addChanges(Arrays.asList(changes));
	}

	/**
	 * Clear the pending changes
	 */
	public synchronized void clearChanges() {
		affectedNodes.clear();
		changesByNodeId.clear();
		changeList.clear();
	}

	/**
	 * Get the nodes affected by the pending changes.
	 * 
	 * @return the array of nodes affected by pending changes
	 */
	public synchronized UaNode[] getAffectedNodes() {
		return affectedNodes.toArray(new UaNode[0]);
	}

	@Override
	public synchronized ModelChangeStructureDataType[] getChanges() {
		// Returns a fresh array, so changing it does not alter the pending changes.
		return changeList.toArray(new ModelChangeStructureDataType[changeList.size()]);
	}

	public synchronized boolean hasChanges() {
		return !changeList.isEmpty();
	}

	@Override
	public synchronized void setChanges(final ModelChangeStructureDataType[] value) {
		// Replaces the pending changes instead of merging them, and also drops the affected nodes.
		// A null value leaves everything empty.
		clearChanges();
		addChanges(value);
	}

	/**
	 * This triggers the Event. For affectedNodes that are BaseNodes also
	 * updates the NodeVersion with {@link BaseNode#incNodeVersion()} before
	 * firing (resetting it to "1" if the current version is not numeric), writes
	 * the pending changes into the Changes property that the event carries, and
	 * clears them once the event has been triggered.
	 * 
	 * @return the result of the triggered event
	 */
	@Override
	public synchronized byte[] triggerEvent(final DateTime time, final DateTime receiveTime,
			final byte[] sourceId) {
		// Iterates over a copy of the affected set. Versions are bumped before the event fires.
		for (final UaNode n : getAffectedNodes()) {
			if (n instanceof BaseNode) {
				final BaseNode bn = (BaseNode) n;
				try {
					bn.incNodeVersion();
				} catch (final NumberFormatException e) {
					// A non-numeric version restarts at "1" instead of aborting the trigger.
					bn.setNodeVersionValue("1");
				}
			}
		}
		super.setChanges(getChanges());
		final byte[] r = super.triggerEvent(time, receiveTime, sourceId);
		// If the trigger throws, this line is not reached, so the pending changes and affected
		// nodes survive for the next attempt.
		clearChanges();
		return r;
	}

	/**
	 * Adds an affected node into the set of pending changes. A null node is
	 * ignored.
	 * 
	 * @param affectedNode
	 */
	protected synchronized void addAffectedNode(final UaNode affectedNode) {
		if (affectedNode == null) {
			return;
		}
		// Kept in a set, so a node added several times gets its version bumped only once per
		// trigger.
		affectedNodes.add(affectedNode);
	}
}
