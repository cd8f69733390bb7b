// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceResponse;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class CancelResponse implements ServiceResponse {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(480L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(482L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(481L)));

	protected ResponseHeader responseHeader;
	protected UnsignedInteger cancelCount;

	public CancelResponse() {
	}

	public CancelResponse(ResponseHeader responseHeader, UnsignedInteger cancelCount) {
		this.responseHeader = responseHeader;
		this.cancelCount = cancelCount;
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public UnsignedInteger getCancelCount() {
		return cancelCount;
	}

	public void setCancelCount(UnsignedInteger cancelCount) {
		this.cancelCount = cancelCount;
	}

	@Override
	public CancelResponse clone() {
		CancelResponse result = new CancelResponse();
		result.responseHeader = responseHeader == null ? null : responseHeader.clone();
		result.cancelCount = cancelCount;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		CancelResponse other = (CancelResponse) obj;
		return Objects.equals(responseHeader, other.responseHeader)
				&& Objects.equals(cancelCount, other.cancelCount);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(responseHeader);
		h = 31 * h + Objects.hashCode(cancelCount);
		return h;
	}

	@Override
	public String toString() {
		return "CancelResponse: " + "ResponseHeader=" + responseHeader + ", "
				+ "CancelCount=" + cancelCount;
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
