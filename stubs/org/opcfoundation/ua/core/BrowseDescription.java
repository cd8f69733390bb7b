// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class BrowseDescription implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(514L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(516L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(515L)));

	protected NodeId nodeId;
	protected BrowseDirection browseDirection;
	protected NodeId referenceTypeId;
	protected Boolean includeSubtypes;
	protected UnsignedInteger nodeClassMask;
	protected UnsignedInteger resultMask;

	public BrowseDescription() {
	}

	public BrowseDescription(NodeId nodeId, BrowseDirection browseDirection, NodeId referenceTypeId, Boolean includeSubtypes, UnsignedInteger nodeClassMask, UnsignedInteger resultMask) {
		this.nodeId = nodeId;
		this.browseDirection = browseDirection;
		this.referenceTypeId = referenceTypeId;
		this.includeSubtypes = includeSubtypes;
		this.nodeClassMask = nodeClassMask;
		this.resultMask = resultMask;
	}

	public NodeId getNodeId() {
		return nodeId;
	}

	public void setNodeId(NodeId nodeId) {
		this.nodeId = nodeId;
	}

	public BrowseDirection getBrowseDirection() {
		return browseDirection;
	}

	public void setBrowseDirection(BrowseDirection browseDirection) {
		this.browseDirection = browseDirection;
	}

	public NodeId getReferenceTypeId() {
		return referenceTypeId;
	}

	public void setReferenceTypeId(NodeId referenceTypeId) {
		this.referenceTypeId = referenceTypeId;
	}

	public Boolean getIncludeSubtypes() {
		return includeSubtypes;
	}

	public void setIncludeSubtypes(Boolean includeSubtypes) {
		this.includeSubtypes = includeSubtypes;
	}

	public UnsignedInteger getNodeClassMask() {
		return nodeClassMask;
	}

	public void setNodeClassMask(UnsignedInteger nodeClassMask) {
		this.nodeClassMask = nodeClassMask;
	}

	public UnsignedInteger getResultMask() {
		return resultMask;
	}

	public void setResultMask(UnsignedInteger resultMask) {
		this.resultMask = resultMask;
	}

	@Override
	public BrowseDescription clone() {
		BrowseDescription result = new BrowseDescription();
		result.nodeId = nodeId;
		result.browseDirection = browseDirection;
		result.referenceTypeId = referenceTypeId;
		result.includeSubtypes = includeSubtypes;
		result.nodeClassMask = nodeClassMask;
		result.resultMask = resultMask;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		BrowseDescription other = (BrowseDescription) obj;
		return Objects.equals(nodeId, other.nodeId)
				&& Objects.equals(browseDirection, other.browseDirection)
				&& Objects.equals(referenceTypeId, other.referenceTypeId)
				&& Objects.equals(includeSubtypes, other.includeSubtypes)
				&& Objects.equals(nodeClassMask, other.nodeClassMask)
				&& Objects.equals(resultMask, other.resultMask);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(nodeId);
		h = 31 * h + Objects.hashCode(browseDirection);
		h = 31 * h + Objects.hashCode(referenceTypeId);
		h = 31 * h + Objects.hashCode(includeSubtypes);
		h = 31 * h + Objects.hashCode(nodeClassMask);
		h = 31 * h + Objects.hashCode(resultMask);
		return h;
	}

	@Override
	public String toString() {
		return "BrowseDescription: " + "NodeId=" + nodeId + ", "
				+ "BrowseDirection=" + browseDirection + ", "
				+ "ReferenceTypeId=" + referenceTypeId + ", "
				+ "IncludeSubtypes=" + includeSubtypes + ", "
				+ "NodeClassMask=" + nodeClassMask + ", "
				+ "ResultMask=" + resultMask;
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
