// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class ReadRawModifiedDetails extends HistoryReadDetails {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(647L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(649L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(648L)));

	protected Boolean isReadModified;
	protected DateTime startTime;
	protected DateTime endTime;
	protected UnsignedInteger numValuesPerNode;
	protected Boolean returnBounds;

	public ReadRawModifiedDetails() {
	}

	public ReadRawModifiedDetails(Boolean isReadModified, DateTime startTime, DateTime endTime, UnsignedInteger numValuesPerNode, Boolean returnBounds) {
		this.isReadModified = isReadModified;
		this.startTime = startTime;
		this.endTime = endTime;
		this.numValuesPerNode = numValuesPerNode;
		this.returnBounds = returnBounds;
	}

	public Boolean getIsReadModified() {
		return isReadModified;
	}

	public void setIsReadModified(Boolean isReadModified) {
		this.isReadModified = isReadModified;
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

	public UnsignedInteger getNumValuesPerNode() {
		return numValuesPerNode;
	}

	public void setNumValuesPerNode(UnsignedInteger numValuesPerNode) {
		this.numValuesPerNode = numValuesPerNode;
	}

	public Boolean getReturnBounds() {
		return returnBounds;
	}

	public void setReturnBounds(Boolean returnBounds) {
		this.returnBounds = returnBounds;
	}

	@Override
	public ReadRawModifiedDetails clone() {
		ReadRawModifiedDetails result = new ReadRawModifiedDetails();
		result.isReadModified = isReadModified;
		result.startTime = startTime;
		result.endTime = endTime;
		result.numValuesPerNode = numValuesPerNode;
		result.returnBounds = returnBounds;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ReadRawModifiedDetails other = (ReadRawModifiedDetails) obj;
		return Objects.equals(isReadModified, other.isReadModified)
				&& Objects.equals(startTime, other.startTime)
				&& Objects.equals(endTime, other.endTime)
				&& Objects.equals(numValuesPerNode, other.numValuesPerNode)
				&& Objects.equals(returnBounds, other.returnBounds);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(isReadModified);
		h = 31 * h + Objects.hashCode(startTime);
		h = 31 * h + Objects.hashCode(endTime);
		h = 31 * h + Objects.hashCode(numValuesPerNode);
		h = 31 * h + Objects.hashCode(returnBounds);
		return h;
	}

	@Override
	public String toString() {
		return "ReadRawModifiedDetails: " + "IsReadModified=" + isReadModified + ", "
				+ "StartTime=" + startTime + ", "
				+ "EndTime=" + endTime + ", "
				+ "NumValuesPerNode=" + numValuesPerNode + ", "
				+ "ReturnBounds=" + returnBounds;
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
