// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class ReadEventDetails extends HistoryReadDetails {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(644L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(646L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(645L)));

	protected UnsignedInteger numValuesPerNode;
	protected DateTime startTime;
	protected DateTime endTime;
	protected EventFilter filter;

	public ReadEventDetails() {
	}

	public ReadEventDetails(UnsignedInteger numValuesPerNode, DateTime startTime, DateTime endTime, EventFilter filter) {
		this.numValuesPerNode = numValuesPerNode;
		this.startTime = startTime;
		this.endTime = endTime;
		this.filter = filter;
	}

	public UnsignedInteger getNumValuesPerNode() {
		return numValuesPerNode;
	}

	public void setNumValuesPerNode(UnsignedInteger numValuesPerNode) {
		this.numValuesPerNode = numValuesPerNode;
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

	public EventFilter getFilter() {
		return filter;
	}

	public void setFilter(EventFilter filter) {
		this.filter = filter;
	}

	@Override
	public ReadEventDetails clone() {
		ReadEventDetails result = new ReadEventDetails();
		result.numValuesPerNode = numValuesPerNode;
		result.startTime = startTime;
		result.endTime = endTime;
		result.filter = filter == null ? null : filter.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ReadEventDetails other = (ReadEventDetails) obj;
		return Objects.equals(numValuesPerNode, other.numValuesPerNode)
				&& Objects.equals(startTime, other.startTime)
				&& Objects.equals(endTime, other.endTime)
				&& Objects.equals(filter, other.filter);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(numValuesPerNode);
		h = 31 * h + Objects.hashCode(startTime);
		h = 31 * h + Objects.hashCode(endTime);
		h = 31 * h + Objects.hashCode(filter);
		return h;
	}

	@Override
	public String toString() {
		return "ReadEventDetails: " + "NumValuesPerNode=" + numValuesPerNode + ", "
				+ "StartTime=" + startTime + ", "
				+ "EndTime=" + endTime + ", "
				+ "Filter=" + filter;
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
