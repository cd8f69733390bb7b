// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class ServerDiagnosticsSummaryDataType implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(859L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(861L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(860L)));

	protected UnsignedInteger serverViewCount;
	protected UnsignedInteger currentSessionCount;
	protected UnsignedInteger cumulatedSessionCount;
	protected UnsignedInteger securityRejectedSessionCount;
	protected UnsignedInteger rejectedSessionCount;
	protected UnsignedInteger sessionTimeoutCount;
	protected UnsignedInteger sessionAbortCount;
	protected UnsignedInteger currentSubscriptionCount;
	protected UnsignedInteger cumulatedSubscriptionCount;
	protected UnsignedInteger publishingIntervalCount;
	protected UnsignedInteger securityRejectedRequestsCount;
	protected UnsignedInteger rejectedRequestsCount;

	public ServerDiagnosticsSummaryDataType() {
	}

	public ServerDiagnosticsSummaryDataType(UnsignedInteger serverViewCount, UnsignedInteger currentSessionCount, UnsignedInteger cumulatedSessionCount, UnsignedInteger securityRejectedSessionCount, UnsignedInteger rejectedSessionCount, UnsignedInteger sessionTimeoutCount, UnsignedInteger sessionAbortCount, UnsignedInteger currentSubscriptionCount, UnsignedInteger cumulatedSubscriptionCount, UnsignedInteger publishingIntervalCount, UnsignedInteger securityRejectedRequestsCount, UnsignedInteger rejectedRequestsCount) {
		this.serverViewCount = serverViewCount;
		this.currentSessionCount = currentSessionCount;
		this.cumulatedSessionCount = cumulatedSessionCount;
		this.securityRejectedSessionCount = securityRejectedSessionCount;
		this.rejectedSessionCount = rejectedSessionCount;
		this.sessionTimeoutCount = sessionTimeoutCount;
		this.sessionAbortCount = sessionAbortCount;
		this.currentSubscriptionCount = currentSubscriptionCount;
		this.cumulatedSubscriptionCount = cumulatedSubscriptionCount;
		this.publishingIntervalCount = publishingIntervalCount;
		this.securityRejectedRequestsCount = securityRejectedRequestsCount;
		this.rejectedRequestsCount = rejectedRequestsCount;
	}

	public UnsignedInteger getServerViewCount() {
		return serverViewCount;
	}

	public void setServerViewCount(UnsignedInteger serverViewCount) {
		this.serverViewCount = serverViewCount;
	}

	public UnsignedInteger getCurrentSessionCount() {
		return currentSessionCount;
	}

	public void setCurrentSessionCount(UnsignedInteger currentSessionCount) {
		this.currentSessionCount = currentSessionCount;
	}

	public UnsignedInteger getCumulatedSessionCount() {
		return cumulatedSessionCount;
	}

	public void setCumulatedSessionCount(UnsignedInteger cumulatedSessionCount) {
		this.cumulatedSessionCount = cumulatedSessionCount;
	}

	public UnsignedInteger getSecurityRejectedSessionCount() {
		return securityRejectedSessionCount;
	}

	public void setSecurityRejectedSessionCount(UnsignedInteger securityRejectedSessionCount) {
		this.securityRejectedSessionCount = securityRejectedSessionCount;
	}

	public UnsignedInteger getRejectedSessionCount() {
		return rejectedSessionCount;
	}

	public void setRejectedSessionCount(UnsignedInteger rejectedSessionCount) {
		this.rejectedSessionCount = rejectedSessionCount;
	}

	public UnsignedInteger getSessionTimeoutCount() {
		return sessionTimeoutCount;
	}

	public void setSessionTimeoutCount(UnsignedInteger sessionTimeoutCount) {
		this.sessionTimeoutCount = sessionTimeoutCount;
	}

	public UnsignedInteger getSessionAbortCount() {
		return sessionAbortCount;
	}

	public void setSessionAbortCount(UnsignedInteger sessionAbortCount) {
		this.sessionAbortCount = sessionAbortCount;
	}

	public UnsignedInteger getCurrentSubscriptionCount() {
		return currentSubscriptionCount;
	}

	public void setCurrentSubscriptionCount(UnsignedInteger currentSubscriptionCount) {
		this.currentSubscriptionCount = currentSubscriptionCount;
	}

	public UnsignedInteger getCumulatedSubscriptionCount() {
		return cumulatedSubscriptionCount;
	}

	public void setCumulatedSubscriptionCount(UnsignedInteger cumulatedSubscriptionCount) {
		this.cumulatedSubscriptionCount = cumulatedSubscriptionCount;
	}

	public UnsignedInteger getPublishingIntervalCount() {
		return publishingIntervalCount;
	}

	public void setPublishingIntervalCount(UnsignedInteger publishingIntervalCount) {
		this.publishingIntervalCount = publishingIntervalCount;
	}

	public UnsignedInteger getSecurityRejectedRequestsCount() {
		return securityRejectedRequestsCount;
	}

	public void setSecurityRejectedRequestsCount(UnsignedInteger securityRejectedRequestsCount) {
		this.securityRejectedRequestsCount = securityRejectedRequestsCount;
	}

	public UnsignedInteger getRejectedRequestsCount() {
		return rejectedRequestsCount;
	}

	public void setRejectedRequestsCount(UnsignedInteger rejectedRequestsCount) {
		this.rejectedRequestsCount = rejectedRequestsCount;
	}

	@Override
	public ServerDiagnosticsSummaryDataType clone() {
		ServerDiagnosticsSummaryDataType result = new ServerDiagnosticsSummaryDataType();
		result.serverViewCount = serverViewCount;
		result.currentSessionCount = currentSessionCount;
		result.cumulatedSessionCount = cumulatedSessionCount;
		result.securityRejectedSessionCount = securityRejectedSessionCount;
		result.rejectedSessionCount = rejectedSessionCount;
		result.sessionTimeoutCount = sessionTimeoutCount;
		result.sessionAbortCount = sessionAbortCount;
		result.currentSubscriptionCount = currentSubscriptionCount;
		result.cumulatedSubscriptionCount = cumulatedSubscriptionCount;
		result.publishingIntervalCount = publishingIntervalCount;
		result.securityRejectedRequestsCount = securityRejectedRequestsCount;
		result.rejectedRequestsCount = rejectedRequestsCount;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ServerDiagnosticsSummaryDataType other = (ServerDiagnosticsSummaryDataType) obj;
		return Objects.equals(serverViewCount, other.serverViewCount)
				&& Objects.equals(currentSessionCount, other.currentSessionCount)
				&& Objects.equals(cumulatedSessionCount, other.cumulatedSessionCount)
				&& Objects.equals(securityRejectedSessionCount, other.securityRejectedSessionCount)
				&& Objects.equals(rejectedSessionCount, other.rejectedSessionCount)
				&& Objects.equals(sessionTimeoutCount, other.sessionTimeoutCount)
				&& Objects.equals(sessionAbortCount, other.sessionAbortCount)
				&& Objects.equals(currentSubscriptionCount, other.currentSubscriptionCount)
				&& Objects.equals(cumulatedSubscriptionCount, other.cumulatedSubscriptionCount)
				&& Objects.equals(publishingIntervalCount, other.publishingIntervalCount)
				&& Objects.equals(securityRejectedRequestsCount, other.securityRejectedRequestsCount)
				&& Objects.equals(rejectedRequestsCount, other.rejectedRequestsCount);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(serverViewCount);
		h = 31 * h + Objects.hashCode(currentSessionCount);
		h = 31 * h + Objects.hashCode(cumulatedSessionCount);
		h = 31 * h + Objects.hashCode(securityRejectedSessionCount);
		h = 31 * h + Objects.hashCode(rejectedSessionCount);
		h = 31 * h + Objects.hashCode(sessionTimeoutCount);
		h = 31 * h + Objects.hashCode(sessionAbortCount);
		h = 31 * h + Objects.hashCode(currentSubscriptionCount);
		h = 31 * h + Objects.hashCode(cumulatedSubscriptionCount);
		h = 31 * h + Objects.hashCode(publishingIntervalCount);
		h = 31 * h + Objects.hashCode(securityRejectedRequestsCount);
		h = 31 * h + Objects.hashCode(rejectedRequestsCount);
		return h;
	}

	@Override
	public String toString() {
		return "ServerDiagnosticsSummaryDataType: " + "ServerViewCount=" + serverViewCount + ", "
				+ "CurrentSessionCount=" + currentSessionCount + ", "
				+ "CumulatedSessionCount=" + cumulatedSessionCount + ", "
				+ "SecurityRejectedSessionCount=" + securityRejectedSessionCount + ", "
				+ "RejectedSessionCount=" + rejectedSessionCount + ", "
				+ "SessionTimeoutCount=" + sessionTimeoutCount + ", "
				+ "SessionAbortCount=" + sessionAbortCount + ", "
				+ "CurrentSubscriptionCount=" + currentSubscriptionCount + ", "
				+ "CumulatedSubscriptionCount=" + cumulatedSubscriptionCount + ", "
				+ "PublishingIntervalCount=" + publishingIntervalCount + ", "
				+ "SecurityRejectedRequestsCount=" + securityRejectedRequestsCount + ", "
				+ "RejectedRequestsCount=" + rejectedRequestsCount;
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
