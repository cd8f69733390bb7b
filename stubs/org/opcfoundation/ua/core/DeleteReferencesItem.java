// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class DeleteReferencesItem implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(385L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(387L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(386L)));

	protected NodeId sourceNodeId;
	protected NodeId referenceTypeId;
	protected Boolean isForward;
	protected ExpandedNodeId targetNodeId;
	protected Boolean deleteBidirectional;

	public DeleteReferencesItem() {
	}

	public DeleteReferencesItem(NodeId sourceNodeId, NodeId referenceTypeId, Boolean isForward, ExpandedNodeId targetNodeId, Boolean deleteBidirectional) {
		this.sourceNodeId = sourceNodeId;
		this.referenceTypeId = referenceTypeId;
		this.isForward = isForward;
		this.targetNodeId = targetNodeId;
		this.deleteBidirectional = deleteBidirectional;
	}

	public NodeId getSourceNodeId() {
		return sourceNodeId;
	}

	public void setSourceNodeId(NodeId sourceNodeId) {
		this.sourceNodeId = sourceNodeId;
	}

	public NodeId getReferenceTypeId() {
		return referenceTypeId;
	}

	public void setReferenceTypeId(NodeId referenceTypeId) {
		this.referenceTypeId = referenceTypeId;
	}

	public Boolean getIsForward() {
		return isForward;
	}

	public void setIsForward(Boolean isForward) {
		this.isForward = isForward;
	}

	public ExpandedNodeId getTargetNodeId() {
		return targetNodeId;
	}

	public void setTargetNodeId(ExpandedNodeId targetNodeId) {
		this.targetNodeId = targetNodeId;
	}

	public Boolean getDeleteBidirectional() {
		return deleteBidirectional;
	}

	public void setDeleteBidirectional(Boolean deleteBidirectional) {
		this.deleteBidirectional = deleteBidirectional;
	}

	@Override
	public DeleteReferencesItem clone() {
		DeleteReferencesItem result = new DeleteReferencesItem();
		result.sourceNodeId = sourceNodeId;
		result.referenceTypeId = referenceTypeId;
		result.isForward = isForward;
		result.targetNodeId = targetNodeId;
		result.deleteBidirectional = deleteBidirectional;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		DeleteReferencesItem other = (DeleteReferencesItem) obj;
		return Objects.equals(sourceNodeId, other.sourceNodeId)
				&& Objects.equals(referenceTypeId, other.referenceTypeId)
				&& Objects.equals(isForward, other.isForward)
				&& Objects.equals(targetNodeId, other.targetNodeId)
				&& Objects.equals(deleteBidirectional, other.deleteBidirectional);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(sourceNodeId);
		h = 31 * h + Objects.hashCode(referenceTypeId);
		h = 31 * h + Objects.hashCode(isForward);
		h = 31 * h + Objects.hashCode(targetNodeId);
		h = 31 * h + Objects.hashCode(deleteBidirectional);
		return h;
	}

	@Override
	public String toString() {
		return "DeleteReferencesItem: " + "SourceNodeId=" + sourceNodeId + ", "
				+ "ReferenceTypeId=" + referenceTypeId + ", "
				+ "IsForward=" + isForward + ", "
				+ "TargetNodeId=" + targetNodeId + ", "
				+ "DeleteBidirectional=" + deleteBidirectional;
	}

	@Override
	public ExpandedNodeId getTypeId() {
		return ID;
	}

	@Override
	public ExpandedNodeId getBinaryEncodeId() {
		return BINARY;
	}

	@Override
	public ExpandedNodeId getXmlEncodeId() {
		return XML;
	}

}
