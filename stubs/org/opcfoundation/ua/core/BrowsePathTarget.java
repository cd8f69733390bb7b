// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class BrowsePathTarget implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(546L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(548L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(547L)));

	protected ExpandedNodeId targetId;
	protected UnsignedInteger remainingPathIndex;

	public BrowsePathTarget() {
	}

	public BrowsePathTarget(ExpandedNodeId targetId, UnsignedInteger remainingPathIndex) {
		this.targetId = targetId;
		this.remainingPathIndex = remainingPathIndex;
	}

	public ExpandedNodeId getTargetId() {
		return targetId;
	}

	public void setTargetId(ExpandedNodeId targetId) {
		this.targetId = targetId;
	}

	public UnsignedInteger getRemainingPathIndex() {
		return remainingPathIndex;
	}

	public void setRemainingPathIndex(UnsignedInteger remainingPathIndex) {
		this.remainingPathIndex = remainingPathIndex;
	}

	@Override
	public BrowsePathTarget clone() {
		BrowsePathTarget result = new BrowsePathTarget();
		result.targetId = targetId;
		result.remainingPathIndex = remainingPathIndex;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		BrowsePathTarget other = (BrowsePathTarget) obj;
		return Objects.equals(targetId, other.targetId)
				&& Objects.equals(remainingPathIndex, other.remainingPathIndex);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(targetId);
		h = 31 * h + Objects.hashCode(remainingPathIndex);
		return h;
	}

	@Override
	public String toString() {
		return "BrowsePathTarget: " + "TargetId=" + targetId + ", "
				+ "RemainingPathIndex=" + remainingPathIndex;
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
