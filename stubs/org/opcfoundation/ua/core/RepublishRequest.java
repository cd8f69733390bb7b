// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class RepublishRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(830L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(832L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(831L)));

	protected RequestHeader requestHeader;
	protected UnsignedInteger subscriptionId;
	protected UnsignedInteger retransmitSequenceNumber;

	public RepublishRequest() {
	}

	public RepublishRequest(RequestHeader requestHeader, UnsignedInteger subscriptionId, UnsignedInteger retransmitSequenceNumber) {
		this.requestHeader = requestHeader;
		this.subscriptionId = subscriptionId;
		this.retransmitSequenceNumber = retransmitSequenceNumber;
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public UnsignedInteger getSubscriptionId() {
		return subscriptionId;
	}

	public void setSubscriptionId(UnsignedInteger subscriptionId) {
		this.subscriptionId = subscriptionId;
	}

	public UnsignedInteger getRetransmitSequenceNumber() {
		return retransmitSequenceNumber;
	}

	public void setRetransmitSequenceNumber(UnsignedInteger retransmitSequenceNumber) {
		this.retransmitSequenceNumber = retransmitSequenceNumber;
	}

	@Override
	public RepublishRequest clone() {
		RepublishRequest result = new RepublishRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		result.subscriptionId = subscriptionId;
		result.retransmitSequenceNumber = retransmitSequenceNumber;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		RepublishRequest other = (RepublishRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Objects.equals(subscriptionId, other.subscriptionId)
				&& Objects.equals(retransmitSequenceNumber, other.retransmitSequenceNumber);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Objects.hashCode(subscriptionId);
		h = 31 * h + Objects.hashCode(retransmitSequenceNumber);
		return h;
	}

	@Override
	public String toString() {
		return "RepublishRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "SubscriptionId=" + subscriptionId + ", "
				+ "RetransmitSequenceNumber=" + retransmitSequenceNumber;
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
