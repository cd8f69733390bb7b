// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class UpdateEventDetails extends HistoryUpdateDetails {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(683L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(685L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(684L)));

	protected PerformUpdateType performInsertReplace;
	protected EventFilter filter;
	protected HistoryEventFieldList[] eventData;

	public UpdateEventDetails() {
	}

	public UpdateEventDetails(NodeId nodeId, PerformUpdateType performInsertReplace, EventFilter filter, HistoryEventFieldList[] eventData) {
		this.nodeId = nodeId;
		this.performInsertReplace = performInsertReplace;
		this.filter = filter;
		this.eventData = eventData;
	}

	public PerformUpdateType getPerformInsertReplace() {
		return performInsertReplace;
	}

	public void setPerformInsertReplace(PerformUpdateType performInsertReplace) {
		this.performInsertReplace = performInsertReplace;
	}

	public EventFilter getFilter() {
		return filter;
	}

	public void setFilter(EventFilter filter) {
		this.filter = filter;
	}

	public HistoryEventFieldList[] getEventData() {
		return eventData;
	}

	public void setEventData(HistoryEventFieldList[] eventData) {
		this.eventData = eventData;
	}

	@Override
	public UpdateEventDetails clone() {
		UpdateEventDetails result = new UpdateEventDetails();
		result.nodeId = nodeId;
		result.performInsertReplace = performInsertReplace;
		result.filter = filter == null ? null : filter.clone();
		if (eventData != null) {
			result.eventData = new HistoryEventFieldList[eventData.length];
			for (int i = 0; i < eventData.length; i++)
				result.eventData[i] = eventData[i] == null ? null : eventData[i].clone();
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		UpdateEventDetails other = (UpdateEventDetails) obj;
		return Objects.equals(nodeId, other.nodeId)
				&& Objects.equals(performInsertReplace, other.performInsertReplace)
				&& Objects.equals(filter, other.filter)
				&& Arrays.deepEquals(eventData, other.eventData);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(nodeId);
		h = 31 * h + Objects.hashCode(performInsertReplace);
		h = 31 * h + Objects.hashCode(filter);
		h = 31 * h + Arrays.deepHashCode(eventData);
		return h;
	}

	@Override
	public String toString() {
		return "UpdateEventDetails: " + "NodeId=" + nodeId + ", "
				+ "PerformInsertReplace=" + performInsertReplace + ", "
				+ "Filter=" + filter + ", "
				+ "EventData=" + Arrays.deepToString(eventData);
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
