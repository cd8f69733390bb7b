package com.galbevo.ua.nodes;

import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;

/**
 * Class for Node References as well as utilities. The opposite end of the
 * reference is resolved using getOppositeNode-methods.
 */
public abstract class UaReference implements Comparable<UaReference> {
	/**
	 * Orders by source, then target, then reference type. Direction is not compared. A null
	 * argument orders below every reference.
	 */
	@Override
	public int compareTo(UaReference reference) {
		if (reference == null) {
			return 1;
		}
		// For example, two references with the same source and target are ordered by their
		// reference type id only.
		int result = getSourceId().compareTo(reference.getSourceId());
		if (result == 0) {
			result = getTargetId().compareTo(reference.getTargetId());
		}
		if (result == 0) {
			result = getReferenceTypeId().compareTo(
					reference.getReferenceTypeId());
		}
		return result;
	}

	/**
	 * Deletes the reference
	 */
	public abstract void delete();

	/**
	 * Returns true, if the reference is inverse as seen from the given node.
	 * 
	 * @param nodeId
	 * @return
	 */
	public abstract boolean getIsInverse(NodeId nodeId);

	/**
	 * Returns true, if the reference is inverse as seen from the given node.
	 * 
	 * @return
	 */
	public abstract boolean getIsInverse(UaNode node);

	/**
	 * Returns Targetnode, if node is Sourcenode and vice versa
	 * 
	 * @param node
	 * @return
	 * @throws IllegalArgumentException
	 *             if node is neither started nor ended at this reference
	 * @see {@link #getSourceNode()}
	 * @see {@link #getTargetNode()}
	 */
	public UaNode getOppositeNode(UaNode node) {
		// An end that does not resolve to a node is not matched. For a
		// reference from a node to itself, the target is returned.
		// Each end is looked up once; on a client every lookup goes to the address space.
		final UaNode source = getSourceNode();
		final UaNode target = getTargetNode();
		if (source != null && node.getNodeId().equals(source.getNodeId())) {
			return target;
		}
		if (target != null && node.getNodeId().equals(target.getNodeId())) {
			return source;
		}
		// The message names both ends so that a mismatch can be traced.
		throw new IllegalArgumentException("getOppositeNode: node (" + node
				+ ") is neither targetNode (" + target
				+ ") nor sourceNode (" + source + ")");
	}

	/**
	 * Returns getTargetId, if nodeId matches sourceId and vice versa
	 *
	 * @param nodeId
	 * @return
	 * @throws IllegalArgumentException
	 *             if node is neither start nor ended at this reference
	 * @see {@link #getSourceNode()}
	 * @see {@link #getTargetNode()}
	 */
	public ExpandedNodeId getOppositeNodeId(ExpandedNodeId nodeId) {
		// Compares as ExpandedNodeId, so the given id must match the stored form exactly. For a
		// reference to itself, the target id is returned.
		if (nodeId.equals(getSourceId())) {
			return getTargetId();
		}
		if (nodeId.equals(getTargetId())) {
			return getSourceId();
		}
		throw new IllegalArgumentException(
				"getOppositeNode: node is neither targetNode nor sourceNode");
	}

	/**
	 * Returns ReferenceType, if defined, null otherwise
	 *
	 * @return
	 */
	public abstract UaReferenceType getReferenceType();

	/**
	 * @return the referenceTypeId
	 */
	public abstract NodeId getReferenceTypeId();

	/**
	 * The source expandedNodeId for this Reference
	 *
	 * @return
	 */
	public abstract ExpandedNodeId getSourceId();

	/**
	 * The node defined by getSourceId() (if defined)
	 *
	 * @return
	 */
	public abstract UaNode getSourceNode();

	/**
	 * The target node expandedNodeId for this Reference
	 *
	 * @return
	 */
	public abstract ExpandedNodeId getTargetId();

	/**
	 * The node defined by getTargetId() (if defined)
	 *
	 * @return
	 */
	public abstract UaNode getTargetNode();

	@Override
	public String toString() {
		// The direction is not printed; only the type and the two ends are.
		StringBuilder result = new StringBuilder("UaReference: ");
		result.append(" ReferenceTypeId=");
		result.append(getReferenceTypeId());
		result.append(" SourceId=");
		result.append(getSourceId());
		result.append(" TargetId=");
		result.append(getTargetId());
		return result.toString();
	}
}
