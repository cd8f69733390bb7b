// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceResponse;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class RepublishResponse implements ServiceResponse {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(833L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(835L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(834L)));

	protected ResponseHeader responseHeader;
	protected NotificationMessage notificationMessage;

	public RepublishResponse() {
	}

	public RepublishResponse(ResponseHeader responseHeader, NotificationMessage notificationMessage) {
		this.responseHeader = responseHeader;
		this.notificationMessage = notificationMessage;
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public NotificationMessage getNotificationMessage() {
		return notificationMessage;
	}

	public void setNotificationMessage(NotificationMessage notificationMessage) {
		this.notificationMessage = notificationMessage;
	}

	@Override
	public RepublishResponse clone() {
		RepublishResponse result = new RepublishResponse();
		result.responseHeader = responseHeader == null ? null : responseHeader.clone();
		result.notificationMessage = notificationMessage == null ? null : notificationMessage.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		RepublishResponse other = (RepublishResponse) obj;
		return Objects.equals(responseHeader, other.responseHeader)
				&& Objects.equals(notificationMessage, other.notificationMessage);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(responseHeader);
		h = 31 * h + Objects.hashCode(notificationMessage);
		return h;
	}

	@Override
	public String toString() {
		return "RepublishResponse: " + "ResponseHeader=" + responseHeader + ", "
				+ "NotificationMessage=" + notificationMessage;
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
