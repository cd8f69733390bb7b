// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class DeleteEventDetails extends HistoryUpdateDetails {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(692L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(694L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(693L)));

	protected byte[][] eventIds;

	public DeleteEventDetails() {
	}

	public DeleteEventDetails(NodeId nodeId, byte[][] eventIds) {
		this.nodeId = nodeId;
		this.eventIds = eventIds;
	}

	public byte[][] getEventIds() {
		return eventIds;
	}

	public void setEventIds(byte[][] eventIds) {
		this.eventIds = eventIds;
	}

	@Override
	public DeleteEventDetails clone() {
		DeleteEventDetails result = new DeleteEventDetails();
		result.nodeId = nodeId;
		if (eventIds != null) {
			result.eventIds = new byte[eventIds.length][];
			for (int i = 0; i < eventIds.length; i++)
				result.eventIds[i] = eventIds[i] == null ? null : eventIds[i].clone();
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		DeleteEventDetails other = (DeleteEventDetails) obj;
		return Objects.equals(nodeId, other.nodeId)
				&& Arrays.deepEquals(eventIds, other.eventIds);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(nodeId);
		h = 31 * h + Arrays.deepHashCode(eventIds);
		return h;
	}

	@Override
	public String toString() {
		return "DeleteEventDetails: " + "NodeId=" + nodeId + ", "
				+ "EventIds=" + Arrays.deepToString(eventIds);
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
