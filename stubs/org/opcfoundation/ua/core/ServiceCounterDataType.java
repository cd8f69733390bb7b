// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class ServiceCounterDataType implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(871L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(873L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(872L)));

	protected UnsignedInteger totalCount;
	protected UnsignedInteger errorCount;

	public ServiceCounterDataType() {
	}

	public ServiceCounterDataType(UnsignedInteger totalCount, UnsignedInteger errorCount) {
		this.totalCount = totalCount;
		this.errorCount = errorCount;
	}

	public UnsignedInteger getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(UnsignedInteger totalCount) {
		this.totalCount = totalCount;
	}

	public UnsignedInteger getErrorCount() {
		return errorCount;
	}

	public void setErrorCount(UnsignedInteger errorCount) {
		this.errorCount = errorCount;
	}

	@Override
	public ServiceCounterDataType clone() {
		ServiceCounterDataType result = new ServiceCounterDataType();
		result.totalCount = totalCount;
		result.errorCount = errorCount;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ServiceCounterDataType other = (ServiceCounterDataType) obj;
		return Objects.equals(totalCount, other.totalCount)
				&& Objects.equals(errorCount, other.errorCount);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(totalCount);
		h = 31 * h + Objects.hashCode(errorCount);
		return h;
	}

	@Override
	public String toString() {
		return "ServiceCounterDataType: " + "TotalCount=" + totalCount + ", "
				+ "ErrorCount=" + errorCount;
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
