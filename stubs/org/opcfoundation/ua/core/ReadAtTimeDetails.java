// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class ReadAtTimeDetails extends HistoryReadDetails {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(653L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(655L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(654L)));

	protected DateTime[] reqTimes;
	protected Boolean useSimpleBounds;

	public ReadAtTimeDetails() {
	}

	public ReadAtTimeDetails(DateTime[] reqTimes, Boolean useSimpleBounds) {
		this.reqTimes = reqTimes;
		this.useSimpleBounds = useSimpleBounds;
	}

	public DateTime[] getReqTimes() {
		return reqTimes;
	}

	public void setReqTimes(DateTime[] reqTimes) {
		this.reqTimes = reqTimes;
	}

	public Boolean getUseSimpleBounds() {
		return useSimpleBounds;
	}

	public void setUseSimpleBounds(Boolean useSimpleBounds) {
		this.useSimpleBounds = useSimpleBounds;
	}

	@Override
	public ReadAtTimeDetails clone() {
		ReadAtTimeDetails result = new ReadAtTimeDetails();
		result.reqTimes = reqTimes == null ? null : reqTimes.clone();
		result.useSimpleBounds = useSimpleBounds;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ReadAtTimeDetails other = (ReadAtTimeDetails) obj;
		return Arrays.deepEquals(reqTimes, other.reqTimes)
				&& Objects.equals(useSimpleBounds, other.useSimpleBounds);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Arrays.deepHashCode(reqTimes);
		h = 31 * h + Objects.hashCode(useSimpleBounds);
		return h;
	}

	@Override
	public String toString() {
		return "ReadAtTimeDetails: " + "ReqTimes=" + Arrays.deepToString(reqTimes) + ", "
				+ "UseSimpleBounds=" + useSimpleBounds;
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
