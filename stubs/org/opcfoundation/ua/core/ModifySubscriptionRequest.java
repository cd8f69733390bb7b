// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class ModifySubscriptionRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(791L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(793L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(792L)));

	protected RequestHeader requestHeader;
	protected UnsignedInteger subscriptionId;
	protected Double requestedPublishingInterval;
	protected UnsignedInteger requestedLifetimeCount;
	protected UnsignedInteger requestedMaxKeepAliveCount;
	protected UnsignedInteger maxNotificationsPerPublish;
	protected UnsignedByte priority;

	public ModifySubscriptionRequest() {
	}

	public ModifySubscriptionRequest(RequestHeader requestHeader, UnsignedInteger subscriptionId, Double requestedPublishingInterval, UnsignedInteger requestedLifetimeCount, UnsignedInteger requestedMaxKeepAliveCount, UnsignedInteger maxNotificationsPerPublish, UnsignedByte priority) {
		this.requestHeader = requestHeader;
		this.subscriptionId = subscriptionId;
		this.requestedPublishingInterval = requestedPublishingInterval;
		this.requestedLifetimeCount = requestedLifetimeCount;
		this.requestedMaxKeepAliveCount = requestedMaxKeepAliveCount;
		this.maxNotificationsPerPublish = maxNotificationsPerPublish;
		this.priority = priority;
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

	public Double getRequestedPublishingInterval() {
		return requestedPublishingInterval;
	}

	public void setRequestedPublishingInterval(Double requestedPublishingInterval) {
		this.requestedPublishingInterval = requestedPublishingInterval;
	}

	public UnsignedInteger getRequestedLifetimeCount() {
		return requestedLifetimeCount;
	}

	public void setRequestedLifetimeCount(UnsignedInteger requestedLifetimeCount) {
		this.requestedLifetimeCount = requestedLifetimeCount;
	}

	public UnsignedInteger getRequestedMaxKeepAliveCount() {
		return requestedMaxKeepAliveCount;
	}

	public void setRequestedMaxKeepAliveCount(UnsignedInteger requestedMaxKeepAliveCount) {
		this.requestedMaxKeepAliveCount = requestedMaxKeepAliveCount;
	}

	public UnsignedInteger getMaxNotificationsPerPublish() {
		return maxNotificationsPerPublish;
	}

	public void setMaxNotificationsPerPublish(UnsignedInteger maxNotificationsPerPublish) {
		this.maxNotificationsPerPublish = maxNotificationsPerPublish;
	}

	public UnsignedByte getPriority() {
		return priority;
	}

	public void setPriority(UnsignedByte priority) {
		this.priority = priority;
	}

	@Override
	public ModifySubscriptionRequest clone() {
		ModifySubscriptionRequest result = new ModifySubscriptionRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		result.subscriptionId = subscriptionId;
		result.requestedPublishingInterval = requestedPublishingInterval;
		result.requestedLifetimeCount = requestedLifetimeCount;
		result.requestedMaxKeepAliveCount = requestedMaxKeepAliveCount;
		result.maxNotificationsPerPublish = maxNotificationsPerPublish;
		result.priority = priority;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ModifySubscriptionRequest other = (ModifySubscriptionRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Objects.equals(subscriptionId, other.subscriptionId)
				&& Objects.equals(requestedPublishingInterval, other.requestedPublishingInterval)
				&& Objects.equals(requestedLifetimeCount, other.requestedLifetimeCount)
				&& Objects.equals(requestedMaxKeepAliveCount, other.requestedMaxKeepAliveCount)
				&& Objects.equals(maxNotificationsPerPublish, other.maxNotificationsPerPublish)
				&& Objects.equals(priority, other.priority);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Objects.hashCode(subscriptionId);
		h = 31 * h + Objects.hashCode(requestedPublishingInterval);
		h = 31 * h + Objects.hashCode(requestedLifetimeCount);
		h = 31 * h + Objects.hashCode(requestedMaxKeepAliveCount);
		h = 31 * h + Objects.hashCode(maxNotificationsPerPublish);
		h = 31 * h + Objects.hashCode(priority);
		return h;
	}

	@Override
	public String toString() {
		return "ModifySubscriptionRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "SubscriptionId=" + subscriptionId + ", "
				+ "RequestedPublishingInterval=" + requestedPublishingInterval + ", "
				+ "RequestedLifetimeCount=" + requestedLifetimeCount + ", "
				+ "RequestedMaxKeepAliveCount=" + requestedMaxKeepAliveCount + ", "
				+ "MaxNotificationsPerPublish=" + maxNotificationsPerPublish + ", "
				+ "Priority=" + priority;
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
