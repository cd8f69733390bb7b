// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class AddReferencesItem implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(379L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(381L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(380L)));

	protected NodeId sourceNodeId;
	protected NodeId referenceTypeId;
	protected Boolean isForward;
	protected String targetServerUri;
	protected ExpandedNodeId targetNodeId;
	protected NodeClass targetNodeClass;

	public AddReferencesItem() {
	}

	public AddReferencesItem(NodeId sourceNodeId, NodeId referenceTypeId, Boolean isForward, String targetServerUri, ExpandedNodeId targetNodeId, NodeClass targetNodeClass) {
		this.sourceNodeId = sourceNodeId;
		this.referenceTypeId = referenceTypeId;
		this.isForward = isForward;
		this.targetServerUri = targetServerUri;
		this.targetNodeId = targetNodeId;
		this.targetNodeClass = targetNodeClass;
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

	public String getTargetServerUri() {
		return targetServerUri;
	}

	public void setTargetServerUri(String targetServerUri) {
		this.targetServerUri = targetServerUri;
	}

	public ExpandedNodeId getTargetNodeId() {
		return targetNodeId;
	}

	public void setTargetNodeId(ExpandedNodeId targetNodeId) {
		this.targetNodeId = targetNodeId;
	}

	public NodeClass getTargetNodeClass() {
		return targetNodeClass;
	}

	public void setTargetNodeClass(NodeClass targetNodeClass) {
		this.targetNodeClass = targetNodeClass;
	}

	@Override
	public AddReferencesItem clone() {
		AddReferencesItem result = new AddReferencesItem();
		result.sourceNodeId = sourceNodeId;
		result.referenceTypeId = referenceTypeId;
		result.isForward = isForward;
		result.targetServerUri = targetServerUri;
		result.targetNodeId = targetNodeId;
		result.targetNodeClass = targetNodeClass;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		AddReferencesItem other = (AddReferencesItem) obj;
		return Objects.equals(sourceNodeId, other.sourceNodeId)
				&& Objects.equals(referenceTypeId, other.referenceTypeId)
				&& Objects.equals(isForward, other.isForward)
				&& Objects.equals(targetServerUri, other.targetServerUri)
				&& Objects.equals(targetNodeId, other.targetNodeId)
				&& Objects.equals(targetNodeClass, other.targetNodeClass);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(sourceNodeId);
		h = 31 * h + Objects.hashCode(referenceTypeId);
		h = 31 * h + Objects.hashCode(isForward);
		h = 31 * h + Objects.hashCode(targetServerUri);
		h = 31 * h + Objects.hashCode(targetNodeId);
		h = 31 * h + Objects.hashCode(targetNodeClass);
		return h;
	}

	@Override
	public String toString() {
		return "AddReferencesItem: " + "SourceNodeId=" + sourceNodeId + ", "
				+ "ReferenceTypeId=" + referenceTypeId + ", "
				+ "IsForward=" + isForward + ", "
				+ "TargetServerUri=" + targetServerUri + ", "
				+ "TargetNodeId=" + targetNodeId + ", "
				+ "TargetNodeClass=" + targetNodeClass;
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
