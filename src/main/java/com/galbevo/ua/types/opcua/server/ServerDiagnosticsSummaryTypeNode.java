package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * The ServerDiagnosticsSummaryType contains diagnostic information about the server.
 * It contains counters relating to the operations of the server, session and
 * subscriptions.
 *
 * NamespaceUri: http://opcfoundation.org/UA/
 * <br/>
 * NodeId: nsu=http://opcfoundation.org/UA/;i=2150
 * <br/>
 * Name: ServerDiagnosticsSummaryType
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2150")
public class ServerDiagnosticsSummaryTypeNode extends ServerDiagnosticsSummaryTypeNodeBase {

	public ServerDiagnosticsSummaryTypeNode(
			NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Resets all counters of this node to zero.
	 * </p>
	 */
	@Override
	public void afterCreate() {
		// Runs before the zeroing, so the zeros are the last values written to the counters when
		// creation ends.
		super.afterCreate();
		// Each counter setter throws a RuntimeException when its component is absent, so creating
		// a node that lacks any one of these twelve counters fails here.
		setCumulatedSessionCount(UnsignedInteger.ZERO);
		setCumulatedSubscriptionCount(UnsignedInteger.ZERO);
		setCurrentSessionCount(UnsignedInteger.ZERO);
		setCurrentSubscriptionCount(UnsignedInteger.ZERO);
		setPublishingIntervalCount(UnsignedInteger.ZERO);
		setRejectedRequestsCount(UnsignedInteger.ZERO);
		setRejectedSessionCount(UnsignedInteger.ZERO);
		setSecurityRejectedRequestsCount(UnsignedInteger.ZERO);
		setSecurityRejectedSessionCount(UnsignedInteger.ZERO);
		setServerViewCount(UnsignedInteger.ZERO);
		setSessionAbortCount(UnsignedInteger.ZERO);
		setSessionTimeoutCount(UnsignedInteger.ZERO);
	}
	/**
	 * Increments CumulatedSessionCount variable
	 */
	public void incCumulatedSessionCount() {
		// Reads the value, then writes back one more. The getter returns null when the component
		// is absent, and the call on that null then fails with a NullPointerException. Only these
		// five counters have increment helpers; the other seven change only through their setters.
		setCumulatedSessionCount(getCumulatedSessionCount().inc());
	}
	/**
	 * Increments CumulatedSubscriptionCount variable
	 */
	public void incCumulatedSubscriptionCount() {
		setCumulatedSubscriptionCount(getCumulatedSubscriptionCount().inc());
	}
	/**
	 * Increments CurrentSessionCount variable
	 */
	public void incCurrentSessionCount() {
		setCurrentSessionCount(getCurrentSessionCount().inc());
	}
	/**
	 * Increments CurrentSubscriptionCount variable
	 */
	public void incCurrentSubscriptionCount() {
		setCurrentSubscriptionCount(getCurrentSubscriptionCount().inc());
	}
	/**
	 * Increments SessionTimeoutCount variable
	 */
	public void incSessionTimeoutCount() {
		setSessionTimeoutCount(getSessionTimeoutCount().inc());
	}
	/**
	 * Set CumulatedSessionCount variable
	 *
	 * @param count
	 *            new value
	 */
	public void setCumulatedSessionCount(int count) {
		// The int overloads convert through UnsignedInteger.valueOf and then delegate to the base
		// UnsignedInteger setter. That setter throws the same missing-component exception.
		setCumulatedSessionCount(UnsignedInteger.valueOf(count));
	}
	/**
	 * Set CumulatedSubscriptionCount variable
	 *
	 * @param count
	 *            new value
	 */
	public void setCumulatedSubscriptionCount(int count) {
		setCumulatedSubscriptionCount(UnsignedInteger.valueOf(count));
	}
	/**
	 * Set CurrentSessionCount variable
	 *
	 * @param count
	 *            new value
	 */
	public void setCurrentSessionCount(int count) {
		setCurrentSessionCount(UnsignedInteger.valueOf(count));
	}
	/**
	 * Set CurrentSubscriptionCount variable
	 *
	 * @param count
	 *            new value
	 */
	public void setCurrentSubscriptionCount(int count) {
		setCurrentSubscriptionCount(UnsignedInteger.valueOf(count));
	}
	/**
	 * Set PublishingIntervalCount variable
	 *
	 * @param count
	 *            new value
	 */
	public void setPublishingIntervalCount(int count) {
		setPublishingIntervalCount(UnsignedInteger.valueOf(count));
	}
	/**
	 * Set RejectedRequestsCount variable
	 *
	 * @param count
	 *            new value
	 */
	public void setRejectedRequestsCount(int count) {
		setRejectedRequestsCount(UnsignedInteger.valueOf(count));
	}
	/**
	 * Set RejectedSessionCount variable
	 *
	 * @param count
	 *            new value
	 */
	public void setRejectedSessionCount(int count) {
		setRejectedSessionCount(UnsignedInteger.valueOf(count));
	}
	/**
	 * Set SecurityRejectedRequestsCount variable
	 *
	 * @param count
	 *            new value
	 */
	public void setSecurityRejectedRequestsCount(int count) {
		setSecurityRejectedRequestsCount(UnsignedInteger.valueOf(count));
	}
	/**
	 * Set SecurityRejectedSessionCount variable
	 *
	 * @param count
	 *            new value
	 */
	public void setSecurityRejectedSessionCount(int count) {
		setSecurityRejectedSessionCount(UnsignedInteger.valueOf(count));
	}
	/**
	 * Set ServerViewCount variable
	 *
	 * @param count
	 *            new value
	 */
	public void setServerViewCount(int count) {
		setServerViewCount(UnsignedInteger.valueOf(count));
	}
	/**
	 * Set SessionAbortCount variable
	 *
	 * @param count
	 *            new value
	 */
	public void setSessionAbortCount(int count) {
		setSessionAbortCount(UnsignedInteger.valueOf(count));
	}
	/**
	 * Set SessionTimeoutCount variable
	 *
	 * @param count
	 *            new value
	 */
	public void setSessionTimeoutCount(int count) {
		setSessionTimeoutCount(UnsignedInteger.valueOf(count));
	}

}
