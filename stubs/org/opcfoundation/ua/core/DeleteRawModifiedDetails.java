// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class DeleteRawModifiedDetails extends HistoryUpdateDetails {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(686L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(688L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(687L)));

	protected Boolean isDeleteModified;
	protected DateTime startTime;
	protected DateTime endTime;

	public DeleteRawModifiedDetails() {
	}

	public DeleteRawModifiedDetails(NodeId nodeId, Boolean isDeleteModified, DateTime startTime, DateTime endTime) {
		this.nodeId = nodeId;
		this.isDeleteModified = isDeleteModified;
		this.startTime = startTime;
		this.endTime = endTime;
	}

	public Boolean getIsDeleteModified() {
		return isDeleteModified;
	}

	public void setIsDeleteModified(Boolean isDeleteModified) {
		this.isDeleteModified = isDeleteModified;
	}

	public DateTime getStartTime() {
		return startTime;
	}

	public void setStartTime(DateTime startTime) {
		this.startTime = startTime;
	}

	public DateTime getEndTime() {
		return endTime;
	}

	public void setEndTime(DateTime endTime) {
		this.endTime = endTime;
	}

	@Override
	public DeleteRawModifiedDetails clone() {
		DeleteRawModifiedDetails result = new DeleteRawModifiedDetails();
		result.nodeId = nodeId;
		result.isDeleteModified = isDeleteModified;
		result.startTime = startTime;
		result.endTime = endTime;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		DeleteRawModifiedDetails other = (DeleteRawModifiedDetails) obj;
		return Objects.equals(nodeId, other.nodeId)
				&& Objects.equals(isDeleteModified, other.isDeleteModified)
				&& Objects.equals(startTime, other.startTime)
				&& Objects.equals(endTime, other.endTime);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(nodeId);
		h = 31 * h + Objects.hashCode(isDeleteModified);
		h = 31 * h + Objects.hashCode(startTime);
		h = 31 * h + Objects.hashCode(endTime);
		return h;
	}

	@Override
	public String toString() {
		return "DeleteRawModifiedDetails: " + "NodeId=" + nodeId + ", "
				+ "IsDeleteModified=" + isDeleteModified + ", "
				+ "StartTime=" + startTime + ", "
				+ "EndTime=" + endTime;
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
