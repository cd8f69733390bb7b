// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceResponse;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class CloseSecureChannelResponse implements ServiceResponse {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(453L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(455L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(454L)));

	protected ResponseHeader responseHeader;

	public CloseSecureChannelResponse() {
	}

	public CloseSecureChannelResponse(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	@Override
	public CloseSecureChannelResponse clone() {
		CloseSecureChannelResponse result = new CloseSecureChannelResponse();
		result.responseHeader = responseHeader == null ? null : responseHeader.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		CloseSecureChannelResponse other = (CloseSecureChannelResponse) obj;
		return Objects.equals(responseHeader, other.responseHeader);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(responseHeader);
		return h;
	}

	@Override
	public String toString() {
		return "CloseSecureChannelResponse: " + "ResponseHeader=" + responseHeader;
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
