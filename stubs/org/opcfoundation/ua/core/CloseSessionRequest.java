// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class CloseSessionRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(471L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(473L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(472L)));

	protected RequestHeader requestHeader;
	protected Boolean deleteSubscriptions;

	public CloseSessionRequest() {
	}

	public CloseSessionRequest(RequestHeader requestHeader, Boolean deleteSubscriptions) {
		this.requestHeader = requestHeader;
		this.deleteSubscriptions = deleteSubscriptions;
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public Boolean getDeleteSubscriptions() {
		return deleteSubscriptions;
	}

	public void setDeleteSubscriptions(Boolean deleteSubscriptions) {
		this.deleteSubscriptions = deleteSubscriptions;
	}

	@Override
	public CloseSessionRequest clone() {
		CloseSessionRequest result = new CloseSessionRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		result.deleteSubscriptions = deleteSubscriptions;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		CloseSessionRequest other = (CloseSessionRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Objects.equals(deleteSubscriptions, other.deleteSubscriptions);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Objects.hashCode(deleteSubscriptions);
		return h;
	}

	@Override
	public String toString() {
		return "CloseSessionRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "DeleteSubscriptions=" + deleteSubscriptions;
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
