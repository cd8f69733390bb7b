/*
 * Represents a reference that holds only ids: the reference type, the source and the target. Nodes
 * are looked up through the address space on each call, and lookup failures are logged and turned
 * into null. Equality, hashing and direction checks go through the namespace table, so an id given
 * by namespace index and one given by namespace URI can match. delete detaches the reference from
 * whichever endpoint nodes can be found.
 */
package com.galbevo.ua.client.nodes;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaReference;
import com.galbevo.ua.nodes.UaReferenceType;

import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * UaClientReference implements the reference concept in the client
 * applications.
 */
public class UaClientReference extends UaReference {
	private static Logger logger = LoggerFactory
			.getLogger(UaClientReference.class);

	private final AddressSpace addressSpace;
	private final NodeId referenceTypeId;
	/**
	 * Endpoints are kept as ids, never as node objects, so each getter call resolves them again.
	 */
	private final ExpandedNodeId sourceId;
	private final ExpandedNodeId targetId;

	public UaClientReference(NodeId referenceTypeId, ExpandedNodeId sourceId,
			ExpandedNodeId targetId, AddressSpace addressSpace) {
		this.referenceTypeId = referenceTypeId;
		this.targetId = targetId;
		this.sourceId = sourceId;
		this.addressSpace = addressSpace;
	}

	/**
	 * Only the nodes' ids are kept; the node objects themselves are not stored.
	 */
	public UaClientReference(NodeId referenceTypeId, UaNode sourceNode,
			UaNode targetNode, AddressSpace addressSpace) {
		this(referenceTypeId, new ExpandedNodeId(sourceNode.getNodeId()),
				new ExpandedNodeId(targetNode.getNodeId()), addressSpace);
	}

	@Override
	public void delete() {
		// Both endpoints are resolved before either deletion, and an endpoint that cannot be found
		// is skipped.
		UaNode source = getSourceNode();
		UaNode target = getTargetNode();
		if (source != null)
			source.deleteReference(this);
		if (target != null)
			target.deleteReference(this);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		UaClientReference other = (UaClientReference) obj;
		// Endpoints are compared through the namespace table, so the same node given by index or
		// by URI counts as equal. The reference type is compared with plain equals.
		if (targetId == null) {
			if (other.targetId != null) {
				return false;
			}
		} /* Check targetId equality with namespace awareness */
		else if (!addressSpace.getNamespaceTable().nodeIdEquals(targetId,
				other.targetId)) {
			return false;
		}
		if (sourceId == null) {
			if (other.sourceId != null) {
				return false;
			}
		} /* Check sourceId equality with namespace awareness */
		else if (!addressSpace.getNamespaceTable().nodeIdEquals(sourceId,
				other.sourceId)) {
			return false;
		}
		if (referenceTypeId == null) {
			if (other.referenceTypeId != null) {
				return false;
			}
		} else if (!referenceTypeId.equals(other.referenceTypeId)) {
			return false;
		}
		return true;
	}

	/**
	 * Get isInverse for a certain node
	 * 
	 * @param nodeId
	 *            for which the isInverse information is requested.
	 * @return true if the reverse direction is applied to this reference
	 */
	@Override
	public boolean getIsInverse(NodeId nodeId) {
		logger.debug("getIsInverse: nodeId={} sourceId={} targetId={}", nodeId,
				sourceId, targetId);
		// The source is tested first, so for a self-reference whose source and target are the same
		// node this returns false. A node matching neither end raises a RuntimeException.
		if (addressSpace.getNamespaceTable().nodeIdEquals(nodeId, sourceId)) {
			return false;
		} else if (addressSpace.getNamespaceTable()
				.nodeIdEquals(nodeId, targetId)) {
			return true;
		} else {
			throw new RuntimeException(
					"getIsInverse() called from non-related node");
		}
	}

	/**
	 * Get isInverse for a certain node
	 * 
	 * @param node
	 *            for which the isInverse information is requested.
	 * @return true if the reverse direction is applied to this reference
	 */
	@Override
	public boolean getIsInverse(UaNode node) {
		return getIsInverse(node.getNodeId());
	}

	@Override
	public UaReferenceType getReferenceType() {
		// Returns null if the node cannot be found, or if it is not a reference type.
		UaNode n = getNode(referenceTypeId);
		if (n instanceof UaReferenceType)
			return (UaReferenceType) n;
		return null;
	}

	@Override
	public NodeId getReferenceTypeId() {
		return referenceTypeId;
	}

	@Override
	public ExpandedNodeId getSourceId() {
		return sourceId;
	}

	@Override
	public UaNode getSourceNode() {
		return getNode(sourceId);
	}

	@Override
	public ExpandedNodeId getTargetId() {
		return targetId;
	}

	@Override
	public UaNode getTargetNode() {
		return getNode(targetId);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((referenceTypeId == null) ? 0 : referenceTypeId.hashCode());
		// The endpoints are hashed in their local NodeId form, in line with the namespace-aware
		// equals. A conversion failure contributes 0.
		result = prime * result + ((targetId == null) ? 0 : nodeIdHash(targetId));
		result = prime * result + ((sourceId == null) ? 0 : nodeIdHash(sourceId));
		return result;
	}

	private int nodeIdHash(ExpandedNodeId nodeId) {
		try {
			return addressSpace.getNamespaceTable().toNodeId(nodeId).hashCode();
		} catch (Exception ex) {
			return 0;
		}
	}

	/**
	 * Returns the reference details in a readable string with reference type,
	 * source and target node ids.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("");
		// While the client is disconnected the reference type is not looked up, and the raw type
		// id is printed instead.
		UaReferenceType referenceType = addressSpace.getClient().isConnected() ? getReferenceType() : null;
		if (referenceType != null) {
			sb.append(" ReferenceType=");
			sb.append(referenceType.getBrowseName());
		} else {
			sb.append(" ReferenceTypeId=");
			sb.append(this.getReferenceTypeId());
		}
		sb.append(" SourceId=");
		sb.append(this.getSourceId());
		sb.append(" TargetId=");
		sb.append(this.getTargetId());
		return sb.toString();
	}
	
	/**
	 * A conversion or lookup failure is logged and yields null, so getSourceNode and getTargetNode
	 * return null instead of throwing.
	 */
	private UaNode getNode(ExpandedNodeId nodeId) {
		try {
			return getNode(addressSpace.getNamespaceTable().toNodeId(nodeId));
		} catch (Exception ex) {
			logger.warn("Unable to retrieve node from AddressSpace: ", ex);
		}
		return null;
	}

	private UaNode getNode(NodeId nodeId) {
		try {
			return addressSpace.getNode(nodeId);
		} catch (Exception ex) {
			logger.warn("Unable to retrieve node from AddressSpace: ", ex);
		}
		return null;
	}
}
