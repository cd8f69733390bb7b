// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class SessionDiagnosticsDataType implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(865L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(867L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(866L)));

	protected NodeId sessionId;
	protected String sessionName;
	protected ApplicationDescription clientDescription;
	protected String serverUri;
	protected String endpointUrl;
	protected String[] localeIds;
	protected Double actualSessionTimeout;
	protected UnsignedInteger maxResponseMessageSize;
	protected DateTime clientConnectionTime;
	protected DateTime clientLastContactTime;
	protected UnsignedInteger currentSubscriptionsCount;
	protected UnsignedInteger currentMonitoredItemsCount;
	protected UnsignedInteger currentPublishRequestsInQueue;
	protected ServiceCounterDataType totalRequestCount;
	protected UnsignedInteger unauthorizedRequestCount;
	protected ServiceCounterDataType readCount;
	protected ServiceCounterDataType historyReadCount;
	protected ServiceCounterDataType writeCount;
	protected ServiceCounterDataType historyUpdateCount;
	protected ServiceCounterDataType callCount;
	protected ServiceCounterDataType createMonitoredItemsCount;
	protected ServiceCounterDataType modifyMonitoredItemsCount;
	protected ServiceCounterDataType setMonitoringModeCount;
	protected ServiceCounterDataType setTriggeringCount;
	protected ServiceCounterDataType deleteMonitoredItemsCount;
	protected ServiceCounterDataType createSubscriptionCount;
	protected ServiceCounterDataType modifySubscriptionCount;
	protected ServiceCounterDataType setPublishingModeCount;
	protected ServiceCounterDataType publishCount;
	protected ServiceCounterDataType republishCount;
	protected ServiceCounterDataType transferSubscriptionsCount;
	protected ServiceCounterDataType deleteSubscriptionsCount;
	protected ServiceCounterDataType addNodesCount;
	protected ServiceCounterDataType addReferencesCount;
	protected ServiceCounterDataType deleteNodesCount;
	protected ServiceCounterDataType deleteReferencesCount;
	protected ServiceCounterDataType browseCount;
	protected ServiceCounterDataType browseNextCount;
	protected ServiceCounterDataType translateBrowsePathsToNodeIdsCount;
	protected ServiceCounterDataType queryFirstCount;
	protected ServiceCounterDataType queryNextCount;
	protected ServiceCounterDataType registerNodesCount;
	protected ServiceCounterDataType unregisterNodesCount;

	public SessionDiagnosticsDataType() {
	}

	public SessionDiagnosticsDataType(NodeId sessionId, String sessionName, ApplicationDescription clientDescription, String serverUri, String endpointUrl, String[] localeIds, Double actualSessionTimeout, UnsignedInteger maxResponseMessageSize, DateTime clientConnectionTime, DateTime clientLastContactTime, UnsignedInteger currentSubscriptionsCount, UnsignedInteger currentMonitoredItemsCount, UnsignedInteger currentPublishRequestsInQueue, ServiceCounterDataType totalRequestCount, UnsignedInteger unauthorizedRequestCount, ServiceCounterDataType readCount, ServiceCounterDataType historyReadCount, ServiceCounterDataType writeCount, ServiceCounterDataType historyUpdateCount, ServiceCounterDataType callCount, ServiceCounterDataType createMonitoredItemsCount, ServiceCounterDataType modifyMonitoredItemsCount, ServiceCounterDataType setMonitoringModeCount, ServiceCounterDataType setTriggeringCount, ServiceCounterDataType deleteMonitoredItemsCount, ServiceCounterDataType createSubscriptionCount, ServiceCounterDataType modifySubscriptionCount, ServiceCounterDataType setPublishingModeCount, ServiceCounterDataType publishCount, ServiceCounterDataType republishCount, ServiceCounterDataType transferSubscriptionsCount, ServiceCounterDataType deleteSubscriptionsCount, ServiceCounterDataType addNodesCount, ServiceCounterDataType addReferencesCount, ServiceCounterDataType deleteNodesCount, ServiceCounterDataType deleteReferencesCount, ServiceCounterDataType browseCount, ServiceCounterDataType browseNextCount, ServiceCounterDataType translateBrowsePathsToNodeIdsCount, ServiceCounterDataType queryFirstCount, ServiceCounterDataType queryNextCount, ServiceCounterDataType registerNodesCount, ServiceCounterDataType unregisterNodesCount) {
		this.sessionId = sessionId;
		this.sessionName = sessionName;
		this.clientDescription = clientDescription;
		this.serverUri = serverUri;
		this.endpointUrl = endpointUrl;
		this.localeIds = localeIds;
		this.actualSessionTimeout = actualSessionTimeout;
		this.maxResponseMessageSize = maxResponseMessageSize;
		this.clientConnectionTime = clientConnectionTime;
		this.clientLastContactTime = clientLastContactTime;
		this.currentSubscriptionsCount = currentSubscriptionsCount;
		this.currentMonitoredItemsCount = currentMonitoredItemsCount;
		this.currentPublishRequestsInQueue = currentPublishRequestsInQueue;
		this.totalRequestCount = totalRequestCount;
		this.unauthorizedRequestCount = unauthorizedRequestCount;
		this.readCount = readCount;
		this.historyReadCount = historyReadCount;
		this.writeCount = writeCount;
		this.historyUpdateCount = historyUpdateCount;
		this.callCount = callCount;
		this.createMonitoredItemsCount = createMonitoredItemsCount;
		this.modifyMonitoredItemsCount = modifyMonitoredItemsCount;
		this.setMonitoringModeCount = setMonitoringModeCount;
		this.setTriggeringCount = setTriggeringCount;
		this.deleteMonitoredItemsCount = deleteMonitoredItemsCount;
		this.createSubscriptionCount = createSubscriptionCount;
		this.modifySubscriptionCount = modifySubscriptionCount;
		this.setPublishingModeCount = setPublishingModeCount;
		this.publishCount = publishCount;
		this.republishCount = republishCount;
		this.transferSubscriptionsCount = transferSubscriptionsCount;
		this.deleteSubscriptionsCount = deleteSubscriptionsCount;
		this.addNodesCount = addNodesCount;
		this.addReferencesCount = addReferencesCount;
		this.deleteNodesCount = deleteNodesCount;
		this.deleteReferencesCount = deleteReferencesCount;
		this.browseCount = browseCount;
		this.browseNextCount = browseNextCount;
		this.translateBrowsePathsToNodeIdsCount = translateBrowsePathsToNodeIdsCount;
		this.queryFirstCount = queryFirstCount;
		this.queryNextCount = queryNextCount;
		this.registerNodesCount = registerNodesCount;
		this.unregisterNodesCount = unregisterNodesCount;
	}

	public NodeId getSessionId() {
		return sessionId;
	}

	public void setSessionId(NodeId sessionId) {
		this.sessionId = sessionId;
	}

	public String getSessionName() {
		return sessionName;
	}

	public void setSessionName(String sessionName) {
		this.sessionName = sessionName;
	}

	public ApplicationDescription getClientDescription() {
		return clientDescription;
	}

	public void setClientDescription(ApplicationDescription clientDescription) {
		this.clientDescription = clientDescription;
	}

	public String getServerUri() {
		return serverUri;
	}

	public void setServerUri(String serverUri) {
		this.serverUri = serverUri;
	}

	public String getEndpointUrl() {
		return endpointUrl;
	}

	public void setEndpointUrl(String endpointUrl) {
		this.endpointUrl = endpointUrl;
	}

	public String[] getLocaleIds() {
		return localeIds;
	}

	public void setLocaleIds(String[] localeIds) {
		this.localeIds = localeIds;
	}

	public Double getActualSessionTimeout() {
		return actualSessionTimeout;
	}

	public void setActualSessionTimeout(Double actualSessionTimeout) {
		this.actualSessionTimeout = actualSessionTimeout;
	}

	public UnsignedInteger getMaxResponseMessageSize() {
		return maxResponseMessageSize;
	}

	public void setMaxResponseMessageSize(UnsignedInteger maxResponseMessageSize) {
		this.maxResponseMessageSize = maxResponseMessageSize;
	}

	public DateTime getClientConnectionTime() {
		return clientConnectionTime;
	}

	public void setClientConnectionTime(DateTime clientConnectionTime) {
		this.clientConnectionTime = clientConnectionTime;
	}

	public DateTime getClientLastContactTime() {
		return clientLastContactTime;
	}

	public void setClientLastContactTime(DateTime clientLastContactTime) {
		this.clientLastContactTime = clientLastContactTime;
	}

	public UnsignedInteger getCurrentSubscriptionsCount() {
		return currentSubscriptionsCount;
	}

	public void setCurrentSubscriptionsCount(UnsignedInteger currentSubscriptionsCount) {
		this.currentSubscriptionsCount = currentSubscriptionsCount;
	}

	public UnsignedInteger getCurrentMonitoredItemsCount() {
		return currentMonitoredItemsCount;
	}

	public void setCurrentMonitoredItemsCount(UnsignedInteger currentMonitoredItemsCount) {
		this.currentMonitoredItemsCount = currentMonitoredItemsCount;
	}

	public UnsignedInteger getCurrentPublishRequestsInQueue() {
		return currentPublishRequestsInQueue;
	}

	public void setCurrentPublishRequestsInQueue(UnsignedInteger currentPublishRequestsInQueue) {
		this.currentPublishRequestsInQueue = currentPublishRequestsInQueue;
	}

	public ServiceCounterDataType getTotalRequestCount() {
		return totalRequestCount;
	}

	public void setTotalRequestCount(ServiceCounterDataType totalRequestCount) {
		this.totalRequestCount = totalRequestCount;
	}

	public UnsignedInteger getUnauthorizedRequestCount() {
		return unauthorizedRequestCount;
	}

	public void setUnauthorizedRequestCount(UnsignedInteger unauthorizedRequestCount) {
		this.unauthorizedRequestCount = unauthorizedRequestCount;
	}

	public ServiceCounterDataType getReadCount() {
		return readCount;
	}

	public void setReadCount(ServiceCounterDataType readCount) {
		this.readCount = readCount;
	}

	public ServiceCounterDataType getHistoryReadCount() {
		return historyReadCount;
	}

	public void setHistoryReadCount(ServiceCounterDataType historyReadCount) {
		this.historyReadCount = historyReadCount;
	}

	public ServiceCounterDataType getWriteCount() {
		return writeCount;
	}

	public void setWriteCount(ServiceCounterDataType writeCount) {
		this.writeCount = writeCount;
	}

	public ServiceCounterDataType getHistoryUpdateCount() {
		return historyUpdateCount;
	}

	public void setHistoryUpdateCount(ServiceCounterDataType historyUpdateCount) {
		this.historyUpdateCount = historyUpdateCount;
	}

	public ServiceCounterDataType getCallCount() {
		return callCount;
	}

	public void setCallCount(ServiceCounterDataType callCount) {
		this.callCount = callCount;
	}

	public ServiceCounterDataType getCreateMonitoredItemsCount() {
		return createMonitoredItemsCount;
	}

	public void setCreateMonitoredItemsCount(ServiceCounterDataType createMonitoredItemsCount) {
		this.createMonitoredItemsCount = createMonitoredItemsCount;
	}

	public ServiceCounterDataType getModifyMonitoredItemsCount() {
		return modifyMonitoredItemsCount;
	}

	public void setModifyMonitoredItemsCount(ServiceCounterDataType modifyMonitoredItemsCount) {
		this.modifyMonitoredItemsCount = modifyMonitoredItemsCount;
	}

	public ServiceCounterDataType getSetMonitoringModeCount() {
		return setMonitoringModeCount;
	}

	public void setSetMonitoringModeCount(ServiceCounterDataType setMonitoringModeCount) {
		this.setMonitoringModeCount = setMonitoringModeCount;
	}

	public ServiceCounterDataType getSetTriggeringCount() {
		return setTriggeringCount;
	}

	public void setSetTriggeringCount(ServiceCounterDataType setTriggeringCount) {
		this.setTriggeringCount = setTriggeringCount;
	}

	public ServiceCounterDataType getDeleteMonitoredItemsCount() {
		return deleteMonitoredItemsCount;
	}

	public void setDeleteMonitoredItemsCount(ServiceCounterDataType deleteMonitoredItemsCount) {
		this.deleteMonitoredItemsCount = deleteMonitoredItemsCount;
	}

	public ServiceCounterDataType getCreateSubscriptionCount() {
		return createSubscriptionCount;
	}

	public void setCreateSubscriptionCount(ServiceCounterDataType createSubscriptionCount) {
		this.createSubscriptionCount = createSubscriptionCount;
	}

	public ServiceCounterDataType getModifySubscriptionCount() {
		return modifySubscriptionCount;
	}

	public void setModifySubscriptionCount(ServiceCounterDataType modifySubscriptionCount) {
		this.modifySubscriptionCount = modifySubscriptionCount;
	}

	public ServiceCounterDataType getSetPublishingModeCount() {
		return setPublishingModeCount;
	}

	public void setSetPublishingModeCount(ServiceCounterDataType setPublishingModeCount) {
		this.setPublishingModeCount = setPublishingModeCount;
	}

	public ServiceCounterDataType getPublishCount() {
		return publishCount;
	}

	public void setPublishCount(ServiceCounterDataType publishCount) {
		this.publishCount = publishCount;
	}

	public ServiceCounterDataType getRepublishCount() {
		return republishCount;
	}

	public void setRepublishCount(ServiceCounterDataType republishCount) {
		this.republishCount = republishCount;
	}

	public ServiceCounterDataType getTransferSubscriptionsCount() {
		return transferSubscriptionsCount;
	}

	public void setTransferSubscriptionsCount(ServiceCounterDataType transferSubscriptionsCount) {
		this.transferSubscriptionsCount = transferSubscriptionsCount;
	}

	public ServiceCounterDataType getDeleteSubscriptionsCount() {
		return deleteSubscriptionsCount;
	}

	public void setDeleteSubscriptionsCount(ServiceCounterDataType deleteSubscriptionsCount) {
		this.deleteSubscriptionsCount = deleteSubscriptionsCount;
	}

	public ServiceCounterDataType getAddNodesCount() {
		return addNodesCount;
	}

	public void setAddNodesCount(ServiceCounterDataType addNodesCount) {
		this.addNodesCount = addNodesCount;
	}

	public ServiceCounterDataType getAddReferencesCount() {
		return addReferencesCount;
	}

	public void setAddReferencesCount(ServiceCounterDataType addReferencesCount) {
		this.addReferencesCount = addReferencesCount;
	}

	public ServiceCounterDataType getDeleteNodesCount() {
		return deleteNodesCount;
	}

	public void setDeleteNodesCount(ServiceCounterDataType deleteNodesCount) {
		this.deleteNodesCount = deleteNodesCount;
	}

	public ServiceCounterDataType getDeleteReferencesCount() {
		return deleteReferencesCount;
	}

	public void setDeleteReferencesCount(ServiceCounterDataType deleteReferencesCount) {
		this.deleteReferencesCount = deleteReferencesCount;
	}

	public ServiceCounterDataType getBrowseCount() {
		return browseCount;
	}

	public void setBrowseCount(ServiceCounterDataType browseCount) {
		this.browseCount = browseCount;
	}

	public ServiceCounterDataType getBrowseNextCount() {
		return browseNextCount;
	}

	public void setBrowseNextCount(ServiceCounterDataType browseNextCount) {
		this.browseNextCount = browseNextCount;
	}

	public ServiceCounterDataType getTranslateBrowsePathsToNodeIdsCount() {
		return translateBrowsePathsToNodeIdsCount;
	}

	public void setTranslateBrowsePathsToNodeIdsCount(ServiceCounterDataType translateBrowsePathsToNodeIdsCount) {
		this.translateBrowsePathsToNodeIdsCount = translateBrowsePathsToNodeIdsCount;
	}

	public ServiceCounterDataType getQueryFirstCount() {
		return queryFirstCount;
	}

	public void setQueryFirstCount(ServiceCounterDataType queryFirstCount) {
		this.queryFirstCount = queryFirstCount;
	}

	public ServiceCounterDataType getQueryNextCount() {
		return queryNextCount;
	}

	public void setQueryNextCount(ServiceCounterDataType queryNextCount) {
		this.queryNextCount = queryNextCount;
	}

	public ServiceCounterDataType getRegisterNodesCount() {
		return registerNodesCount;
	}

	public void setRegisterNodesCount(ServiceCounterDataType registerNodesCount) {
		this.registerNodesCount = registerNodesCount;
	}

	public ServiceCounterDataType getUnregisterNodesCount() {
		return unregisterNodesCount;
	}

	public void setUnregisterNodesCount(ServiceCounterDataType unregisterNodesCount) {
		this.unregisterNodesCount = unregisterNodesCount;
	}

	@Override
	public SessionDiagnosticsDataType clone() {
		SessionDiagnosticsDataType result = new SessionDiagnosticsDataType();
		result.sessionId = sessionId;
		result.sessionName = sessionName;
		result.clientDescription = clientDescription == null ? null : clientDescription.clone();
		result.serverUri = serverUri;
		result.endpointUrl = endpointUrl;
		result.localeIds = localeIds == null ? null : localeIds.clone();
		result.actualSessionTimeout = actualSessionTimeout;
		result.maxResponseMessageSize = maxResponseMessageSize;
		result.clientConnectionTime = clientConnectionTime;
		result.clientLastContactTime = clientLastContactTime;
		result.currentSubscriptionsCount = currentSubscriptionsCount;
		result.currentMonitoredItemsCount = currentMonitoredItemsCount;
		result.currentPublishRequestsInQueue = currentPublishRequestsInQueue;
		result.totalRequestCount = totalRequestCount == null ? null : totalRequestCount.clone();
		result.unauthorizedRequestCount = unauthorizedRequestCount;
		result.readCount = readCount == null ? null : readCount.clone();
		result.historyReadCount = historyReadCount == null ? null : historyReadCount.clone();
		result.writeCount = writeCount == null ? null : writeCount.clone();
		result.historyUpdateCount = historyUpdateCount == null ? null : historyUpdateCount.clone();
		result.callCount = callCount == null ? null : callCount.clone();
		result.createMonitoredItemsCount = createMonitoredItemsCount == null ? null : createMonitoredItemsCount.clone();
		result.modifyMonitoredItemsCount = modifyMonitoredItemsCount == null ? null : modifyMonitoredItemsCount.clone();
		result.setMonitoringModeCount = setMonitoringModeCount == null ? null : setMonitoringModeCount.clone();
		result.setTriggeringCount = setTriggeringCount == null ? null : setTriggeringCount.clone();
		result.deleteMonitoredItemsCount = deleteMonitoredItemsCount == null ? null : deleteMonitoredItemsCount.clone();
		result.createSubscriptionCount = createSubscriptionCount == null ? null : createSubscriptionCount.clone();
		result.modifySubscriptionCount = modifySubscriptionCount == null ? null : modifySubscriptionCount.clone();
		result.setPublishingModeCount = setPublishingModeCount == null ? null : setPublishingModeCount.clone();
		result.publishCount = publishCount == null ? null : publishCount.clone();
		result.republishCount = republishCount == null ? null : republishCount.clone();
		result.transferSubscriptionsCount = transferSubscriptionsCount == null ? null : transferSubscriptionsCount.clone();
		result.deleteSubscriptionsCount = deleteSubscriptionsCount == null ? null : deleteSubscriptionsCount.clone();
		result.addNodesCount = addNodesCount == null ? null : addNodesCount.clone();
		result.addReferencesCount = addReferencesCount == null ? null : addReferencesCount.clone();
		result.deleteNodesCount = deleteNodesCount == null ? null : deleteNodesCount.clone();
		result.deleteReferencesCount = deleteReferencesCount == null ? null : deleteReferencesCount.clone();
		result.browseCount = browseCount == null ? null : browseCount.clone();
		result.browseNextCount = browseNextCount == null ? null : browseNextCount.clone();
		result.translateBrowsePathsToNodeIdsCount = translateBrowsePathsToNodeIdsCount == null ? null : translateBrowsePathsToNodeIdsCount.clone();
		result.queryFirstCount = queryFirstCount == null ? null : queryFirstCount.clone();
		result.queryNextCount = queryNextCount == null ? null : queryNextCount.clone();
		result.registerNodesCount = registerNodesCount == null ? null : registerNodesCount.clone();
		result.unregisterNodesCount = unregisterNodesCount == null ? null : unregisterNodesCount.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		SessionDiagnosticsDataType other = (SessionDiagnosticsDataType) obj;
		return Objects.equals(sessionId, other.sessionId)
				&& Objects.equals(sessionName, other.sessionName)
				&& Objects.equals(clientDescription, other.clientDescription)
				&& Objects.equals(serverUri, other.serverUri)
				&& Objects.equals(endpointUrl, other.endpointUrl)
				&& Arrays.deepEquals(localeIds, other.localeIds)
				&& Objects.equals(actualSessionTimeout, other.actualSessionTimeout)
				&& Objects.equals(maxResponseMessageSize, other.maxResponseMessageSize)
				&& Objects.equals(clientConnectionTime, other.clientConnectionTime)
				&& Objects.equals(clientLastContactTime, other.clientLastContactTime)
				&& Objects.equals(currentSubscriptionsCount, other.currentSubscriptionsCount)
				&& Objects.equals(currentMonitoredItemsCount, other.currentMonitoredItemsCount)
				&& Objects.equals(currentPublishRequestsInQueue, other.currentPublishRequestsInQueue)
				&& Objects.equals(totalRequestCount, other.totalRequestCount)
				&& Objects.equals(unauthorizedRequestCount, other.unauthorizedRequestCount)
				&& Objects.equals(readCount, other.readCount)
				&& Objects.equals(historyReadCount, other.historyReadCount)
				&& Objects.equals(writeCount, other.writeCount)
				&& Objects.equals(historyUpdateCount, other.historyUpdateCount)
				&& Objects.equals(callCount, other.callCount)
				&& Objects.equals(createMonitoredItemsCount, other.createMonitoredItemsCount)
				&& Objects.equals(modifyMonitoredItemsCount, other.modifyMonitoredItemsCount)
				&& Objects.equals(setMonitoringModeCount, other.setMonitoringModeCount)
				&& Objects.equals(setTriggeringCount, other.setTriggeringCount)
				&& Objects.equals(deleteMonitoredItemsCount, other.deleteMonitoredItemsCount)
				&& Objects.equals(createSubscriptionCount, other.createSubscriptionCount)
				&& Objects.equals(modifySubscriptionCount, other.modifySubscriptionCount)
				&& Objects.equals(setPublishingModeCount, other.setPublishingModeCount)
				&& Objects.equals(publishCount, other.publishCount)
				&& Objects.equals(republishCount, other.republishCount)
				&& Objects.equals(transferSubscriptionsCount, other.transferSubscriptionsCount)
				&& Objects.equals(deleteSubscriptionsCount, other.deleteSubscriptionsCount)
				&& Objects.equals(addNodesCount, other.addNodesCount)
				&& Objects.equals(addReferencesCount, other.addReferencesCount)
				&& Objects.equals(deleteNodesCount, other.deleteNodesCount)
				&& Objects.equals(deleteReferencesCount, other.deleteReferencesCount)
				&& Objects.equals(browseCount, other.browseCount)
				&& Objects.equals(browseNextCount, other.browseNextCount)
				&& Objects.equals(translateBrowsePathsToNodeIdsCount, other.translateBrowsePathsToNodeIdsCount)
				&& Objects.equals(queryFirstCount, other.queryFirstCount)
				&& Objects.equals(queryNextCount, other.queryNextCount)
				&& Objects.equals(registerNodesCount, other.registerNodesCount)
				&& Objects.equals(unregisterNodesCount, other.unregisterNodesCount);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(sessionId);
		h = 31 * h + Objects.hashCode(sessionName);
		h = 31 * h + Objects.hashCode(clientDescription);
		h = 31 * h + Objects.hashCode(serverUri);
		h = 31 * h + Objects.hashCode(endpointUrl);
		h = 31 * h + Arrays.deepHashCode(localeIds);
		h = 31 * h + Objects.hashCode(actualSessionTimeout);
		h = 31 * h + Objects.hashCode(maxResponseMessageSize);
		h = 31 * h + Objects.hashCode(clientConnectionTime);
		h = 31 * h + Objects.hashCode(clientLastContactTime);
		h = 31 * h + Objects.hashCode(currentSubscriptionsCount);
		h = 31 * h + Objects.hashCode(currentMonitoredItemsCount);
		h = 31 * h + Objects.hashCode(currentPublishRequestsInQueue);
		h = 31 * h + Objects.hashCode(totalRequestCount);
		h = 31 * h + Objects.hashCode(unauthorizedRequestCount);
		h = 31 * h + Objects.hashCode(readCount);
		h = 31 * h + Objects.hashCode(historyReadCount);
		h = 31 * h + Objects.hashCode(writeCount);
		h = 31 * h + Objects.hashCode(historyUpdateCount);
		h = 31 * h + Objects.hashCode(callCount);
		h = 31 * h + Objects.hashCode(createMonitoredItemsCount);
		h = 31 * h + Objects.hashCode(modifyMonitoredItemsCount);
		h = 31 * h + Objects.hashCode(setMonitoringModeCount);
		h = 31 * h + Objects.hashCode(setTriggeringCount);
		h = 31 * h + Objects.hashCode(deleteMonitoredItemsCount);
		h = 31 * h + Objects.hashCode(createSubscriptionCount);
		h = 31 * h + Objects.hashCode(modifySubscriptionCount);
		h = 31 * h + Objects.hashCode(setPublishingModeCount);
		h = 31 * h + Objects.hashCode(publishCount);
		h = 31 * h + Objects.hashCode(republishCount);
		h = 31 * h + Objects.hashCode(transferSubscriptionsCount);
		h = 31 * h + Objects.hashCode(deleteSubscriptionsCount);
		h = 31 * h + Objects.hashCode(addNodesCount);
		h = 31 * h + Objects.hashCode(addReferencesCount);
		h = 31 * h + Objects.hashCode(deleteNodesCount);
		h = 31 * h + Objects.hashCode(deleteReferencesCount);
		h = 31 * h + Objects.hashCode(browseCount);
		h = 31 * h + Objects.hashCode(browseNextCount);
		h = 31 * h + Objects.hashCode(translateBrowsePathsToNodeIdsCount);
		h = 31 * h + Objects.hashCode(queryFirstCount);
		h = 31 * h + Objects.hashCode(queryNextCount);
		h = 31 * h + Objects.hashCode(registerNodesCount);
		h = 31 * h + Objects.hashCode(unregisterNodesCount);
		return h;
	}

	@Override
	public String toString() {
		return "SessionDiagnosticsDataType: " + "SessionId=" + sessionId + ", "
				+ "SessionName=" + sessionName + ", "
				+ "ClientDescription=" + clientDescription + ", "
				+ "ServerUri=" + serverUri + ", "
				+ "EndpointUrl=" + endpointUrl + ", "
				+ "LocaleIds=" + Arrays.deepToString(localeIds) + ", "
				+ "ActualSessionTimeout=" + actualSessionTimeout + ", "
				+ "MaxResponseMessageSize=" + maxResponseMessageSize + ", "
				+ "ClientConnectionTime=" + clientConnectionTime + ", "
				+ "ClientLastContactTime=" + clientLastContactTime + ", "
				+ "CurrentSubscriptionsCount=" + currentSubscriptionsCount + ", "
				+ "CurrentMonitoredItemsCount=" + currentMonitoredItemsCount + ", "
				+ "CurrentPublishRequestsInQueue=" + currentPublishRequestsInQueue + ", "
				+ "TotalRequestCount=" + totalRequestCount + ", "
				+ "UnauthorizedRequestCount=" + unauthorizedRequestCount + ", "
				+ "ReadCount=" + readCount + ", "
				+ "HistoryReadCount=" + historyReadCount + ", "
				+ "WriteCount=" + writeCount + ", "
				+ "HistoryUpdateCount=" + historyUpdateCount + ", "
				+ "CallCount=" + callCount + ", "
				+ "CreateMonitoredItemsCount=" + createMonitoredItemsCount + ", "
				+ "ModifyMonitoredItemsCount=" + modifyMonitoredItemsCount + ", "
				+ "SetMonitoringModeCount=" + setMonitoringModeCount + ", "
				+ "SetTriggeringCount=" + setTriggeringCount + ", "
				+ "DeleteMonitoredItemsCount=" + deleteMonitoredItemsCount + ", "
				+ "CreateSubscriptionCount=" + createSubscriptionCount + ", "
				+ "ModifySubscriptionCount=" + modifySubscriptionCount + ", "
				+ "SetPublishingModeCount=" + setPublishingModeCount + ", "
				+ "PublishCount=" + publishCount + ", "
				+ "RepublishCount=" + republishCount + ", "
				+ "TransferSubscriptionsCount=" + transferSubscriptionsCount + ", "
				+ "DeleteSubscriptionsCount=" + deleteSubscriptionsCount + ", "
				+ "AddNodesCount=" + addNodesCount + ", "
				+ "AddReferencesCount=" + addReferencesCount + ", "
				+ "DeleteNodesCount=" + deleteNodesCount + ", "
				+ "DeleteReferencesCount=" + deleteReferencesCount + ", "
				+ "BrowseCount=" + browseCount + ", "
				+ "BrowseNextCount=" + browseNextCount + ", "
				+ "TranslateBrowsePathsToNodeIdsCount=" + translateBrowsePathsToNodeIdsCount + ", "
				+ "QueryFirstCount=" + queryFirstCount + ", "
				+ "QueryNextCount=" + queryNextCount + ", "
				+ "RegisterNodesCount=" + registerNodesCount + ", "
				+ "UnregisterNodesCount=" + unregisterNodesCount;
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
