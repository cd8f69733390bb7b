// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class ModifyMonitoredItemsRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(761L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(763L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(762L)));

	protected RequestHeader requestHeader;
	protected UnsignedInteger subscriptionId;
	protected TimestampsToReturn timestampsToReturn;
	protected MonitoredItemModifyRequest[] itemsToModify;

	public ModifyMonitoredItemsRequest() {
	}

	public ModifyMonitoredItemsRequest(RequestHeader requestHeader, UnsignedInteger subscriptionId, TimestampsToReturn timestampsToReturn, MonitoredItemModifyRequest[] itemsToModify) {
		this.requestHeader = requestHeader;
		this.subscriptionId = subscriptionId;
		this.timestampsToReturn = timestampsToReturn;
		this.itemsToModify = itemsToModify;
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

	public TimestampsToReturn getTimestampsToReturn() {
		return timestampsToReturn;
	}

	public void setTimestampsToReturn(TimestampsToReturn timestampsToReturn) {
		this.timestampsToReturn = timestampsToReturn;
	}

	public MonitoredItemModifyRequest[] getItemsToModify() {
		return itemsToModify;
	}

	public void setItemsToModify(MonitoredItemModifyRequest[] itemsToModify) {
		this.itemsToModify = itemsToModify;
	}

	@Override
	public ModifyMonitoredItemsRequest clone() {
		ModifyMonitoredItemsRequest result = new ModifyMonitoredItemsRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		result.subscriptionId = subscriptionId;
		result.timestampsToReturn = timestampsToReturn;
		if (itemsToModify != null) {
			result.itemsToModify = new MonitoredItemModifyRequest[itemsToModify.length];
			for (int i = 0; i < itemsToModify.length; i++)
				result.itemsToModify[i] = itemsToModify[i] == null ? null : itemsToModify[i].clone();
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ModifyMonitoredItemsRequest other = (ModifyMonitoredItemsRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Objects.equals(subscriptionId, other.subscriptionId)
				&& Objects.equals(timestampsToReturn, other.timestampsToReturn)
				&& Arrays.deepEquals(itemsToModify, other.itemsToModify);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Objects.hashCode(subscriptionId);
		h = 31 * h + Objects.hashCode(timestampsToReturn);
		h = 31 * h + Arrays.deepHashCode(itemsToModify);
		return h;
	}

	@Override
	public String toString() {
		return "ModifyMonitoredItemsRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "SubscriptionId=" + subscriptionId + ", "
				+ "TimestampsToReturn=" + timestampsToReturn + ", "
				+ "ItemsToModify=" + Arrays.deepToString(itemsToModify);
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
