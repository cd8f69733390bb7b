// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceResponse;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class PublishResponse implements ServiceResponse {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(827L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(829L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(828L)));

	protected ResponseHeader responseHeader;
	protected UnsignedInteger subscriptionId;
	protected UnsignedInteger[] availableSequenceNumbers;
	protected Boolean moreNotifications;
	protected NotificationMessage notificationMessage;
	protected StatusCode[] results;
	protected DiagnosticInfo[] diagnosticInfos;

	public PublishResponse() {
	}

	public PublishResponse(ResponseHeader responseHeader, UnsignedInteger subscriptionId, UnsignedInteger[] availableSequenceNumbers, Boolean moreNotifications, NotificationMessage notificationMessage, StatusCode[] results, DiagnosticInfo[] diagnosticInfos) {
		this.responseHeader = responseHeader;
		this.subscriptionId = subscriptionId;
		this.availableSequenceNumbers = availableSequenceNumbers;
		this.moreNotifications = moreNotifications;
		this.notificationMessage = notificationMessage;
		this.results = results;
		this.diagnosticInfos = diagnosticInfos;
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public UnsignedInteger getSubscriptionId() {
		return subscriptionId;
	}

	public void setSubscriptionId(UnsignedInteger subscriptionId) {
		this.subscriptionId = subscriptionId;
	}

	public UnsignedInteger[] getAvailableSequenceNumbers() {
		return availableSequenceNumbers;
	}

	public void setAvailableSequenceNumbers(UnsignedInteger[] availableSequenceNumbers) {
		this.availableSequenceNumbers = availableSequenceNumbers;
	}

	public Boolean getMoreNotifications() {
		return moreNotifications;
	}

	public void setMoreNotifications(Boolean moreNotifications) {
		this.moreNotifications = moreNotifications;
	}

	public NotificationMessage getNotificationMessage() {
		return notificationMessage;
	}

	public void setNotificationMessage(NotificationMessage notificationMessage) {
		this.notificationMessage = notificationMessage;
	}

	public StatusCode[] getResults() {
		return results;
	}

	public void setResults(StatusCode[] results) {
		this.results = results;
	}

	public DiagnosticInfo[] getDiagnosticInfos() {
		return diagnosticInfos;
	}

	public void setDiagnosticInfos(DiagnosticInfo[] diagnosticInfos) {
		this.diagnosticInfos = diagnosticInfos;
	}

	@Override
	public PublishResponse clone() {
		PublishResponse result = new PublishResponse();
		result.responseHeader = responseHeader == null ? null : responseHeader.clone();
		result.subscriptionId = subscriptionId;
		result.availableSequenceNumbers = availableSequenceNumbers == null ? null : availableSequenceNumbers.clone();
		result.moreNotifications = moreNotifications;
		result.notificationMessage = notificationMessage == null ? null : notificationMessage.clone();
		result.results = results == null ? null : results.clone();
		result.diagnosticInfos = diagnosticInfos == null ? null : diagnosticInfos.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		PublishResponse other = (PublishResponse) obj;
		return Objects.equals(responseHeader, other.responseHeader)
				&& Objects.equals(subscriptionId, other.subscriptionId)
				&& Arrays.deepEquals(availableSequenceNumbers, other.availableSequenceNumbers)
				&& Objects.equals(moreNotifications, other.moreNotifications)
				&& Objects.equals(notificationMessage, other.notificationMessage)
				&& Arrays.deepEquals(results, other.results)
				&& Arrays.deepEquals(diagnosticInfos, other.diagnosticInfos);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(responseHeader);
		h = 31 * h + Objects.hashCode(subscriptionId);
		h = 31 * h + Arrays.deepHashCode(availableSequenceNumbers);
		h = 31 * h + Objects.hashCode(moreNotifications);
		h = 31 * h + Objects.hashCode(notificationMessage);
		h = 31 * h + Arrays.deepHashCode(results);
		h = 31 * h + Arrays.deepHashCode(diagnosticInfos);
		return h;
	}

	@Override
	public String toString() {
		return "PublishResponse: " + "ResponseHeader=" + responseHeader + ", "
				+ "SubscriptionId=" + subscriptionId + ", "
				+ "AvailableSequenceNumbers=" + Arrays.deepToString(availableSequenceNumbers) + ", "
				+ "MoreNotifications=" + moreNotifications + ", "
				+ "NotificationMessage=" + notificationMessage + ", "
				+ "Results=" + Arrays.deepToString(results) + ", "
				+ "DiagnosticInfos=" + Arrays.deepToString(diagnosticInfos);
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
