// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class SetMonitoringModeRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(767L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(769L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(768L)));

	protected RequestHeader requestHeader;
	protected UnsignedInteger subscriptionId;
	protected MonitoringMode monitoringMode;
	protected UnsignedInteger[] monitoredItemIds;

	public SetMonitoringModeRequest() {
	}

	public SetMonitoringModeRequest(RequestHeader requestHeader, UnsignedInteger subscriptionId, MonitoringMode monitoringMode, UnsignedInteger[] monitoredItemIds) {
		this.requestHeader = requestHeader;
		this.subscriptionId = subscriptionId;
		this.monitoringMode = monitoringMode;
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

	public MonitoringMode getMonitoringMode() {
		return monitoringMode;
	}

	public void setMonitoringMode(MonitoringMode monitoringMode) {
		this.monitoringMode = monitoringMode;
	}

	public UnsignedInteger[] getMonitoredItemIds() {
		return monitoredItemIds;
	}

	public void setMonitoredItemIds(UnsignedInteger[] monitoredItemIds) {
		this.monitoredItemIds = monitoredItemIds;
	}

	@Override
	public SetMonitoringModeRequest clone() {
		SetMonitoringModeRequest result = new SetMonitoringModeRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		result.subscriptionId = subscriptionId;
		result.monitoringMode = monitoringMode;
		result.monitoredItemIds = monitoredItemIds == null ? null : monitoredItemIds.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		SetMonitoringModeRequest other = (SetMonitoringModeRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Objects.equals(subscriptionId, other.subscriptionId)
				&& Objects.equals(monitoringMode, other.monitoringMode)
				&& Arrays.deepEquals(monitoredItemIds, other.monitoredItemIds);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Objects.hashCode(subscriptionId);
		h = 31 * h + Objects.hashCode(monitoringMode);
		h = 31 * h + Arrays.deepHashCode(monitoredItemIds);
		return h;
	}

	@Override
	public String toString() {
		return "SetMonitoringModeRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "SubscriptionId=" + subscriptionId + ", "
				+ "MonitoringMode=" + monitoringMode + ", "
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
