// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class DeleteSubscriptionsRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(845L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(847L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(846L)));

	protected RequestHeader requestHeader;
	protected UnsignedInteger[] subscriptionIds;

	public DeleteSubscriptionsRequest() {
	}

	public DeleteSubscriptionsRequest(RequestHeader requestHeader, UnsignedInteger[] subscriptionIds) {
		this.requestHeader = requestHeader;
		this.subscriptionIds = subscriptionIds;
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

	@Override
	public DeleteSubscriptionsRequest clone() {
		DeleteSubscriptionsRequest result = new DeleteSubscriptionsRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		result.subscriptionIds = subscriptionIds == null ? null : subscriptionIds.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		DeleteSubscriptionsRequest other = (DeleteSubscriptionsRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Arrays.deepEquals(subscriptionIds, other.subscriptionIds);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Arrays.deepHashCode(subscriptionIds);
		return h;
	}

	@Override
	public String toString() {
		return "DeleteSubscriptionsRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "SubscriptionIds=" + Arrays.deepToString(subscriptionIds);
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
