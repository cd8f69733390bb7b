// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class DeleteMonitoredItemsRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(779L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(781L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(780L)));

	protected RequestHeader requestHeader;
	protected UnsignedInteger subscriptionId;
	protected UnsignedInteger[] monitoredItemIds;

	public DeleteMonitoredItemsRequest() {
	}

	public DeleteMonitoredItemsRequest(RequestHeader requestHeader, UnsignedInteger subscriptionId, UnsignedInteger[] monitoredItemIds) {
		this.requestHeader = requestHeader;
		this.subscriptionId = subscriptionId;
		this.monitoredItemIds = monitoredItemIds;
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

	public UnsignedInteger[] getMonitoredItemIds() {
		return monitoredItemIds;
	}

	public void setMonitoredItemIds(UnsignedInteger[] monitoredItemIds) {
		this.monitoredItemIds = monitoredItemIds;
	}

	@Override
	public DeleteMonitoredItemsRequest clone() {
		DeleteMonitoredItemsRequest result = new DeleteMonitoredItemsRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		result.subscriptionId = subscriptionId;
		result.monitoredItemIds = monitoredItemIds == null ? null : monitoredItemIds.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		DeleteMonitoredItemsRequest other = (DeleteMonitoredItemsRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Objects.equals(subscriptionId, other.subscriptionId)
				&& Arrays.deepEquals(monitoredItemIds, other.monitoredItemIds);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Objects.hashCode(subscriptionId);
		h = 31 * h + Arrays.deepHashCode(monitoredItemIds);
		return h;
	}

	@Override
	public String toString() {
		return "DeleteMonitoredItemsRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "SubscriptionId=" + subscriptionId + ", "
				+ "MonitoredItemIds=" + Arrays.deepToString(monitoredItemIds);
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
