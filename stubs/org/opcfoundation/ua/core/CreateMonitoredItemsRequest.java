// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class CreateMonitoredItemsRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(749L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(751L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(750L)));

	protected RequestHeader requestHeader;
	protected UnsignedInteger subscriptionId;
	protected TimestampsToReturn timestampsToReturn;
	protected MonitoredItemCreateRequest[] itemsToCreate;

	public CreateMonitoredItemsRequest() {
	}

	public CreateMonitoredItemsRequest(RequestHeader requestHeader, UnsignedInteger subscriptionId, TimestampsToReturn timestampsToReturn, MonitoredItemCreateRequest[] itemsToCreate) {
		this.requestHeader = requestHeader;
		this.subscriptionId = subscriptionId;
		this.timestampsToReturn = timestampsToReturn;
		this.itemsToCreate = itemsToCreate;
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

	public MonitoredItemCreateRequest[] getItemsToCreate() {
		return itemsToCreate;
	}

	public void setItemsToCreate(MonitoredItemCreateRequest[] itemsToCreate) {
		this.itemsToCreate = itemsToCreate;
	}

	@Override
	public CreateMonitoredItemsRequest clone() {
		CreateMonitoredItemsRequest result = new CreateMonitoredItemsRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		result.subscriptionId = subscriptionId;
		result.timestampsToReturn = timestampsToReturn;
		if (itemsToCreate != null) {
			result.itemsToCreate = new MonitoredItemCreateRequest[itemsToCreate.length];
			for (int i = 0; i < itemsToCreate.length; i++)
				result.itemsToCreate[i] = itemsToCreate[i] == null ? null : itemsToCreate[i].clone();
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		CreateMonitoredItemsRequest other = (CreateMonitoredItemsRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Objects.equals(subscriptionId, other.subscriptionId)
				&& Objects.equals(timestampsToReturn, other.timestampsToReturn)
				&& Arrays.deepEquals(itemsToCreate, other.itemsToCreate);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Objects.hashCode(subscriptionId);
		h = 31 * h + Objects.hashCode(timestampsToReturn);
		h = 31 * h + Arrays.deepHashCode(itemsToCreate);
		return h;
	}

	@Override
	public String toString() {
		return "CreateMonitoredItemsRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "SubscriptionId=" + subscriptionId + ", "
				+ "TimestampsToReturn=" + timestampsToReturn + ", "
				+ "ItemsToCreate=" + Arrays.deepToString(itemsToCreate);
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
