// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class TransferSubscriptionsRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(839L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(841L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(840L)));

	protected RequestHeader requestHeader;
	protected UnsignedInteger[] subscriptionIds;
	protected Boolean sendInitialValues;

	public TransferSubscriptionsRequest() {
	}

	public TransferSubscriptionsRequest(RequestHeader requestHeader, UnsignedInteger[] subscriptionIds, Boolean sendInitialValues) {
		this.requestHeader = requestHeader;
		this.subscriptionIds = subscriptionIds;
		this.sendInitialValues = sendInitialValues;
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public UnsignedInteger[] getSubscriptionIds() {
		return subscriptionIds;
	}

	public void setSubscriptionIds(UnsignedInteger[] subscriptionIds) {
		this.subscriptionIds = subscriptionIds;
	}

	public Boolean getSendInitialValues() {
		return sendInitialValues;
	}

	public void setSendInitialValues(Boolean sendInitialValues) {
		this.sendInitialValues = sendInitialValues;
	}

	@Override
	public TransferSubscriptionsRequest clone() {
		TransferSubscriptionsRequest result = new TransferSubscriptionsRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		result.subscriptionIds = subscriptionIds == null ? null : subscriptionIds.clone();
		result.sendInitialValues = sendInitialValues;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		TransferSubscriptionsRequest other = (TransferSubscriptionsRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Arrays.deepEquals(subscriptionIds, other.subscriptionIds)
				&& Objects.equals(sendInitialValues, other.sendInitialValues);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Arrays.deepHashCode(subscriptionIds);
		h = 31 * h + Objects.hashCode(sendInitialValues);
		return h;
	}

	@Override
	public String toString() {
		return "TransferSubscriptionsRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "SubscriptionIds=" + Arrays.deepToString(subscriptionIds) + ", "
				+ "SendInitialValues=" + sendInitialValues;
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
