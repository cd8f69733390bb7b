// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Plain value holder for per-subscription diagnostic values. Every field is an independent
 * nullable reference, set through the full constructor or its own setter with no validation. clone
 * copies each reference, so the copy is shallow. equals, hashCode and toString each go through all
 * thirty-one fields in declaration order, so a field added here must also be added to all four
 * methods to keep them consistent.
 */
public class SubscriptionDiagnosticsDataType implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(874L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(876L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(875L)));

	protected NodeId sessionId;
	protected UnsignedInteger subscriptionId;
	protected UnsignedByte priority;
	protected Double publishingInterval;
	protected UnsignedInteger maxKeepAliveCount;
	protected UnsignedInteger maxLifetimeCount;
	protected UnsignedInteger maxNotificationsPerPublish;
	protected Boolean publishingEnabled;
	protected UnsignedInteger modifyCount;
	protected UnsignedInteger enableCount;
	protected UnsignedInteger disableCount;
	protected UnsignedInteger republishRequestCount;
	protected UnsignedInteger republishMessageRequestCount;
	protected UnsignedInteger republishMessageCount;
	protected UnsignedInteger transferRequestCount;
	protected UnsignedInteger transferredToAltClientCount;
	protected UnsignedInteger transferredToSameClientCount;
	protected UnsignedInteger publishRequestCount;
	protected UnsignedInteger dataChangeNotificationsCount;
	protected UnsignedInteger eventNotificationsCount;
	protected UnsignedInteger notificationsCount;
	protected UnsignedInteger latePublishRequestCount;
	protected UnsignedInteger currentKeepAliveCount;
	protected UnsignedInteger currentLifetimeCount;
	protected UnsignedInteger unacknowledgedMessageCount;
	protected UnsignedInteger discardedMessageCount;
	protected UnsignedInteger monitoredItemCount;
	protected UnsignedInteger disabledMonitoredItemCount;
	protected UnsignedInteger monitoringQueueOverflowCount;
	protected UnsignedInteger nextSequenceNumber;
	protected UnsignedInteger eventQueueOverFlowCount;

	public SubscriptionDiagnosticsDataType() {
	}

	public SubscriptionDiagnosticsDataType(NodeId sessionId, UnsignedInteger subscriptionId, UnsignedByte priority, Double publishingInterval, UnsignedInteger maxKeepAliveCount, UnsignedInteger maxLifetimeCount, UnsignedInteger maxNotificationsPerPublish, Boolean publishingEnabled, UnsignedInteger modifyCount, UnsignedInteger enableCount, UnsignedInteger disableCount, UnsignedInteger republishRequestCount, UnsignedInteger republishMessageRequestCount, UnsignedInteger republishMessageCount, UnsignedInteger transferRequestCount, UnsignedInteger transferredToAltClientCount, UnsignedInteger transferredToSameClientCount, UnsignedInteger publishRequestCount, UnsignedInteger dataChangeNotificationsCount, UnsignedInteger eventNotificationsCount, UnsignedInteger notificationsCount, UnsignedInteger latePublishRequestCount, UnsignedInteger currentKeepAliveCount, UnsignedInteger currentLifetimeCount, UnsignedInteger unacknowledgedMessageCount, UnsignedInteger discardedMessageCount, UnsignedInteger monitoredItemCount, UnsignedInteger disabledMonitoredItemCount, UnsignedInteger monitoringQueueOverflowCount, UnsignedInteger nextSequenceNumber, UnsignedInteger eventQueueOverFlowCount) {
		this.sessionId = sessionId;
		this.subscriptionId = subscriptionId;
		this.priority = priority;
		this.publishingInterval = publishingInterval;
		this.maxKeepAliveCount = maxKeepAliveCount;
		this.maxLifetimeCount = maxLifetimeCount;
		this.maxNotificationsPerPublish = maxNotificationsPerPublish;
		this.publishingEnabled = publishingEnabled;
		this.modifyCount = modifyCount;
		this.enableCount = enableCount;
		this.disableCount = disableCount;
		this.republishRequestCount = republishRequestCount;
		this.republishMessageRequestCount = republishMessageRequestCount;
		this.republishMessageCount = republishMessageCount;
		this.transferRequestCount = transferRequestCount;
		this.transferredToAltClientCount = transferredToAltClientCount;
		this.transferredToSameClientCount = transferredToSameClientCount;
		this.publishRequestCount = publishRequestCount;
		this.dataChangeNotificationsCount = dataChangeNotificationsCount;
		this.eventNotificationsCount = eventNotificationsCount;
		this.notificationsCount = notificationsCount;
		this.latePublishRequestCount = latePublishRequestCount;
		this.currentKeepAliveCount = currentKeepAliveCount;
		this.currentLifetimeCount = currentLifetimeCount;
		this.unacknowledgedMessageCount = unacknowledgedMessageCount;
		this.discardedMessageCount = discardedMessageCount;
		this.monitoredItemCount = monitoredItemCount;
		this.disabledMonitoredItemCount = disabledMonitoredItemCount;
		this.monitoringQueueOverflowCount = monitoringQueueOverflowCount;
		this.nextSequenceNumber = nextSequenceNumber;
		this.eventQueueOverFlowCount = eventQueueOverFlowCount;
	}

	public NodeId getSessionId() {
		return sessionId;
	}

	public void setSessionId(NodeId sessionId) {
		this.sessionId = sessionId;
	}

	public UnsignedInteger getSubscriptionId() {
		return subscriptionId;
	}

	public void setSubscriptionId(UnsignedInteger subscriptionId) {
		this.subscriptionId = subscriptionId;
	}

	public UnsignedByte getPriority() {
		return priority;
	}

	public void setPriority(UnsignedByte priority) {
		this.priority = priority;
	}

	public Double getPublishingInterval() {
		return publishingInterval;
	}

	public void setPublishingInterval(Double publishingInterval) {
		this.publishingInterval = publishingInterval;
	}

	public UnsignedInteger getMaxKeepAliveCount() {
		return maxKeepAliveCount;
	}

	public void setMaxKeepAliveCount(UnsignedInteger maxKeepAliveCount) {
		this.maxKeepAliveCount = maxKeepAliveCount;
	}

	public UnsignedInteger getMaxLifetimeCount() {
		return maxLifetimeCount;
	}

	public void setMaxLifetimeCount(UnsignedInteger maxLifetimeCount) {
		this.maxLifetimeCount = maxLifetimeCount;
	}

	public UnsignedInteger getMaxNotificationsPerPublish() {
		return maxNotificationsPerPublish;
	}

	public void setMaxNotificationsPerPublish(UnsignedInteger maxNotificationsPerPublish) {
		this.maxNotificationsPerPublish = maxNotificationsPerPublish;
	}

	public Boolean getPublishingEnabled() {
		return publishingEnabled;
	}

	public void setPublishingEnabled(Boolean publishingEnabled) {
		this.publishingEnabled = publishingEnabled;
	}

	public UnsignedInteger getModifyCount() {
		return modifyCount;
	}

	public void setModifyCount(UnsignedInteger modifyCount) {
		this.modifyCount = modifyCount;
	}

	public UnsignedInteger getEnableCount() {
		return enableCount;
	}

	public void setEnableCount(UnsignedInteger enableCount) {
		this.enableCount = enableCount;
	}

	public UnsignedInteger getDisableCount() {
		return disableCount;
	}

	public void setDisableCount(UnsignedInteger disableCount) {
		this.disableCount = disableCount;
	}

	public UnsignedInteger getRepublishRequestCount() {
		return republishRequestCount;
	}

	public void setRepublishRequestCount(UnsignedInteger republishRequestCount) {
		this.republishRequestCount = republishRequestCount;
	}

	public UnsignedInteger getRepublishMessageRequestCount() {
		return republishMessageRequestCount;
	}

	public void setRepublishMessageRequestCount(UnsignedInteger republishMessageRequestCount) {
		this.republishMessageRequestCount = republishMessageRequestCount;
	}

	public UnsignedInteger getRepublishMessageCount() {
		return republishMessageCount;
	}

	public void setRepublishMessageCount(UnsignedInteger republishMessageCount) {
		this.republishMessageCount = republishMessageCount;
	}

	public UnsignedInteger getTransferRequestCount() {
		return transferRequestCount;
	}

	public void setTransferRequestCount(UnsignedInteger transferRequestCount) {
		this.transferRequestCount = transferRequestCount;
	}

	public UnsignedInteger getTransferredToAltClientCount() {
		return transferredToAltClientCount;
	}

	public void setTransferredToAltClientCount(UnsignedInteger transferredToAltClientCount) {
		this.transferredToAltClientCount = transferredToAltClientCount;
	}

	public UnsignedInteger getTransferredToSameClientCount() {
		return transferredToSameClientCount;
	}

	public void setTransferredToSameClientCount(UnsignedInteger transferredToSameClientCount) {
		this.transferredToSameClientCount = transferredToSameClientCount;
	}

	public UnsignedInteger getPublishRequestCount() {
		return publishRequestCount;
	}

	public void setPublishRequestCount(UnsignedInteger publishRequestCount) {
		this.publishRequestCount = publishRequestCount;
	}

	public UnsignedInteger getDataChangeNotificationsCount() {
		return dataChangeNotificationsCount;
	}

	public void setDataChangeNotificationsCount(UnsignedInteger dataChangeNotificationsCount) {
		this.dataChangeNotificationsCount = dataChangeNotificationsCount;
	}

	public UnsignedInteger getEventNotificationsCount() {
		return eventNotificationsCount;
	}

	public void setEventNotificationsCount(UnsignedInteger eventNotificationsCount) {
		this.eventNotificationsCount = eventNotificationsCount;
	}

	public UnsignedInteger getNotificationsCount() {
		return notificationsCount;
	}

	public void setNotificationsCount(UnsignedInteger notificationsCount) {
		this.notificationsCount = notificationsCount;
	}

	public UnsignedInteger getLatePublishRequestCount() {
		return latePublishRequestCount;
	}

	public void setLatePublishRequestCount(UnsignedInteger latePublishRequestCount) {
		this.latePublishRequestCount = latePublishRequestCount;
	}

	public UnsignedInteger getCurrentKeepAliveCount() {
		return currentKeepAliveCount;
	}

	public void setCurrentKeepAliveCount(UnsignedInteger currentKeepAliveCount) {
		this.currentKeepAliveCount = currentKeepAliveCount;
	}

	public UnsignedInteger getCurrentLifetimeCount() {
		return currentLifetimeCount;
	}

	public void setCurrentLifetimeCount(UnsignedInteger currentLifetimeCount) {
		this.currentLifetimeCount = currentLifetimeCount;
	}

	public UnsignedInteger getUnacknowledgedMessageCount() {
		return unacknowledgedMessageCount;
	}

	public void setUnacknowledgedMessageCount(UnsignedInteger unacknowledgedMessageCount) {
		this.unacknowledgedMessageCount = unacknowledgedMessageCount;
	}

	public UnsignedInteger getDiscardedMessageCount() {
		return discardedMessageCount;
	}

	public void setDiscardedMessageCount(UnsignedInteger discardedMessageCount) {
		this.discardedMessageCount = discardedMessageCount;
	}

	public UnsignedInteger getMonitoredItemCount() {
		return monitoredItemCount;
	}

	public void setMonitoredItemCount(UnsignedInteger monitoredItemCount) {
		this.monitoredItemCount = monitoredItemCount;
	}

	public UnsignedInteger getDisabledMonitoredItemCount() {
		return disabledMonitoredItemCount;
	}

	public void setDisabledMonitoredItemCount(UnsignedInteger disabledMonitoredItemCount) {
		this.disabledMonitoredItemCount = disabledMonitoredItemCount;
	}

	public UnsignedInteger getMonitoringQueueOverflowCount() {
		return monitoringQueueOverflowCount;
	}

	public void setMonitoringQueueOverflowCount(UnsignedInteger monitoringQueueOverflowCount) {
		this.monitoringQueueOverflowCount = monitoringQueueOverflowCount;
	}

	public UnsignedInteger getNextSequenceNumber() {
		return nextSequenceNumber;
	}

	public void setNextSequenceNumber(UnsignedInteger nextSequenceNumber) {
		this.nextSequenceNumber = nextSequenceNumber;
	}

	public UnsignedInteger getEventQueueOverFlowCount() {
		return eventQueueOverFlowCount;
	}

	public void setEventQueueOverFlowCount(UnsignedInteger eventQueueOverFlowCount) {
		this.eventQueueOverFlowCount = eventQueueOverFlowCount;
	}

	@Override
	public SubscriptionDiagnosticsDataType clone() {
		SubscriptionDiagnosticsDataType result = new SubscriptionDiagnosticsDataType();
		result.sessionId = sessionId;
		result.subscriptionId = subscriptionId;
		result.priority = priority;
		result.publishingInterval = publishingInterval;
		result.maxKeepAliveCount = maxKeepAliveCount;
		result.maxLifetimeCount = maxLifetimeCount;
		result.maxNotificationsPerPublish = maxNotificationsPerPublish;
		result.publishingEnabled = publishingEnabled;
		result.modifyCount = modifyCount;
		result.enableCount = enableCount;
		result.disableCount = disableCount;
		result.republishRequestCount = republishRequestCount;
		result.republishMessageRequestCount = republishMessageRequestCount;
		result.republishMessageCount = republishMessageCount;
		result.transferRequestCount = transferRequestCount;
		result.transferredToAltClientCount = transferredToAltClientCount;
		result.transferredToSameClientCount = transferredToSameClientCount;
		result.publishRequestCount = publishRequestCount;
		result.dataChangeNotificationsCount = dataChangeNotificationsCount;
		result.eventNotificationsCount = eventNotificationsCount;
		result.notificationsCount = notificationsCount;
		result.latePublishRequestCount = latePublishRequestCount;
		result.currentKeepAliveCount = currentKeepAliveCount;
		result.currentLifetimeCount = currentLifetimeCount;
		result.unacknowledgedMessageCount = unacknowledgedMessageCount;
		result.discardedMessageCount = discardedMessageCount;
		result.monitoredItemCount = monitoredItemCount;
		result.disabledMonitoredItemCount = disabledMonitoredItemCount;
		result.monitoringQueueOverflowCount = monitoringQueueOverflowCount;
		result.nextSequenceNumber = nextSequenceNumber;
		result.eventQueueOverFlowCount = eventQueueOverFlowCount;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		SubscriptionDiagnosticsDataType other = (SubscriptionDiagnosticsDataType) obj;
		return Objects.equals(sessionId, other.sessionId)
				&& Objects.equals(subscriptionId, other.subscriptionId)
				&& Objects.equals(priority, other.priority)
				&& Objects.equals(publishingInterval, other.publishingInterval)
				&& Objects.equals(maxKeepAliveCount, other.maxKeepAliveCount)
				&& Objects.equals(maxLifetimeCount, other.maxLifetimeCount)
				&& Objects.equals(maxNotificationsPerPublish, other.maxNotificationsPerPublish)
				&& Objects.equals(publishingEnabled, other.publishingEnabled)
				&& Objects.equals(modifyCount, other.modifyCount)
				&& Objects.equals(enableCount, other.enableCount)
				&& Objects.equals(disableCount, other.disableCount)
				&& Objects.equals(republishRequestCount, other.republishRequestCount)
				&& Objects.equals(republishMessageRequestCount, other.republishMessageRequestCount)
				&& Objects.equals(republishMessageCount, other.republishMessageCount)
				&& Objects.equals(transferRequestCount, other.transferRequestCount)
				&& Objects.equals(transferredToAltClientCount, other.transferredToAltClientCount)
				&& Objects.equals(transferredToSameClientCount, other.transferredToSameClientCount)
				&& Objects.equals(publishRequestCount, other.publishRequestCount)
				&& Objects.equals(dataChangeNotificationsCount, other.dataChangeNotificationsCount)
				&& Objects.equals(eventNotificationsCount, other.eventNotificationsCount)
				&& Objects.equals(notificationsCount, other.notificationsCount)
				&& Objects.equals(latePublishRequestCount, other.latePublishRequestCount)
				&& Objects.equals(currentKeepAliveCount, other.currentKeepAliveCount)
				&& Objects.equals(currentLifetimeCount, other.currentLifetimeCount)
				&& Objects.equals(unacknowledgedMessageCount, other.unacknowledgedMessageCount)
				&& Objects.equals(discardedMessageCount, other.discardedMessageCount)
				&& Objects.equals(monitoredItemCount, other.monitoredItemCount)
				&& Objects.equals(disabledMonitoredItemCount, other.disabledMonitoredItemCount)
				&& Objects.equals(monitoringQueueOverflowCount, other.monitoringQueueOverflowCount)
				&& Objects.equals(nextSequenceNumber, other.nextSequenceNumber)
				&& Objects.equals(eventQueueOverFlowCount, other.eventQueueOverFlowCount);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(sessionId);
		h = 31 * h + Objects.hashCode(subscriptionId);
		h = 31 * h + Objects.hashCode(priority);
		h = 31 * h + Objects.hashCode(publishingInterval);
		h = 31 * h + Objects.hashCode(maxKeepAliveCount);
		h = 31 * h + Objects.hashCode(maxLifetimeCount);
		h = 31 * h + Objects.hashCode(maxNotificationsPerPublish);
		h = 31 * h + Objects.hashCode(publishingEnabled);
		h = 31 * h + Objects.hashCode(modifyCount);
		h = 31 * h + Objects.hashCode(enableCount);
		h = 31 * h + Objects.hashCode(disableCount);
		h = 31 * h + Objects.hashCode(republishRequestCount);
		h = 31 * h + Objects.hashCode(republishMessageRequestCount);
		h = 31 * h + Objects.hashCode(republishMessageCount);
		h = 31 * h + Objects.hashCode(transferRequestCount);
		h = 31 * h + Objects.hashCode(transferredToAltClientCount);
		h = 31 * h + Objects.hashCode(transferredToSameClientCount);
		h = 31 * h + Objects.hashCode(publishRequestCount);
		h = 31 * h + Objects.hashCode(dataChangeNotificationsCount);
		h = 31 * h + Objects.hashCode(eventNotificationsCount);
		h = 31 * h + Objects.hashCode(notificationsCount);
		h = 31 * h + Objects.hashCode(latePublishRequestCount);
		h = 31 * h + Objects.hashCode(currentKeepAliveCount);
		h = 31 * h + Objects.hashCode(currentLifetimeCount);
		h = 31 * h + Objects.hashCode(unacknowledgedMessageCount);
		h = 31 * h + Objects.hashCode(discardedMessageCount);
		h = 31 * h + Objects.hashCode(monitoredItemCount);
		h = 31 * h + Objects.hashCode(disabledMonitoredItemCount);
		h = 31 * h + Objects.hashCode(monitoringQueueOverflowCount);
		h = 31 * h + Objects.hashCode(nextSequenceNumber);
		h = 31 * h + Objects.hashCode(eventQueueOverFlowCount);
		return h;
	}

	@Override
	public String toString() {
		return "SubscriptionDiagnosticsDataType: " + "SessionId=" + sessionId + ", "
				+ "SubscriptionId=" + subscriptionId + ", "
				+ "Priority=" + priority + ", "
				+ "PublishingInterval=" + publishingInterval + ", "
				+ "MaxKeepAliveCount=" + maxKeepAliveCount + ", "
				+ "MaxLifetimeCount=" + maxLifetimeCount + ", "
				+ "MaxNotificationsPerPublish=" + maxNotificationsPerPublish + ", "
				+ "PublishingEnabled=" + publishingEnabled + ", "
				+ "ModifyCount=" + modifyCount + ", "
				+ "EnableCount=" + enableCount + ", "
				+ "DisableCount=" + disableCount + ", "
				+ "RepublishRequestCount=" + republishRequestCount + ", "
				+ "RepublishMessageRequestCount=" + republishMessageRequestCount + ", "
				+ "RepublishMessageCount=" + republishMessageCount + ", "
				+ "TransferRequestCount=" + transferRequestCount + ", "
				+ "TransferredToAltClientCount=" + transferredToAltClientCount + ", "
				+ "TransferredToSameClientCount=" + transferredToSameClientCount + ", "
				+ "PublishRequestCount=" + publishRequestCount + ", "
				+ "DataChangeNotificationsCount=" + dataChangeNotificationsCount + ", "
				+ "EventNotificationsCount=" + eventNotificationsCount + ", "
				+ "NotificationsCount=" + notificationsCount + ", "
				+ "LatePublishRequestCount=" + latePublishRequestCount + ", "
				+ "CurrentKeepAliveCount=" + currentKeepAliveCount + ", "
				+ "CurrentLifetimeCount=" + currentLifetimeCount + ", "
				+ "UnacknowledgedMessageCount=" + unacknowledgedMessageCount + ", "
				+ "DiscardedMessageCount=" + discardedMessageCount + ", "
				+ "MonitoredItemCount=" + monitoredItemCount + ", "
				+ "DisabledMonitoredItemCount=" + disabledMonitoredItemCount + ", "
				+ "MonitoringQueueOverflowCount=" + monitoringQueueOverflowCount + ", "
				+ "NextSequenceNumber=" + nextSequenceNumber + ", "
				+ "EventQueueOverFlowCount=" + eventQueueOverFlowCount;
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
