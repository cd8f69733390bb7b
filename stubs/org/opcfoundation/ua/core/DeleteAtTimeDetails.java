// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class DeleteAtTimeDetails extends HistoryUpdateDetails {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(689L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(691L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(690L)));

	protected DateTime[] reqTimes;

	public DeleteAtTimeDetails() {
	}

	public DeleteAtTimeDetails(NodeId nodeId, DateTime[] reqTimes) {
		this.nodeId = nodeId;
		this.reqTimes = reqTimes;
	}

	public DateTime[] getReqTimes() {
		return reqTimes;
	}

	public void setReqTimes(DateTime[] reqTimes) {
		this.reqTimes = reqTimes;
	}

	@Override
	public DeleteAtTimeDetails clone() {
		DeleteAtTimeDetails result = new DeleteAtTimeDetails();
		result.nodeId = nodeId;
		result.reqTimes = reqTimes == null ? null : reqTimes.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		DeleteAtTimeDetails other = (DeleteAtTimeDetails) obj;
		return Objects.equals(nodeId, other.nodeId)
				&& Arrays.deepEquals(reqTimes, other.reqTimes);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(nodeId);
		h = 31 * h + Arrays.deepHashCode(reqTimes);
		return h;
	}

	@Override
	public String toString() {
		return "DeleteAtTimeDetails: " + "NodeId=" + nodeId + ", "
				+ "ReqTimes=" + Arrays.deepToString(reqTimes);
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
