/*
 * Exposes a server-wide diagnostics summary variable as twelve mandatory UnsignedInteger child
 * variables covering views, sessions, subscriptions, publishing intervals and rejected requests.
 * Every counter has the same trio: a node accessor typed BaseDataVariableType, a setter that may
 * throw StatusException, and a getter. ServerDiagnosticsType returns this interface from its
 * summary node accessor. Its own setter, by contrast, writes the summary as one structured value.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;

import org.opcfoundation.ua.builtintypes.UnsignedInteger;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2150")
public interface ServerDiagnosticsSummaryType extends BaseDataVariableType {

	/**
	 * The twelve name constants mirror the accessor suffixes one for one, so adding a counter
	 * means adding a constant and its three methods together.
	 */
	public static final String SERVER_VIEW_COUNT = "ServerViewCount";

	public static final String CURRENT_SESSION_COUNT = "CurrentSessionCount";

	public static final String CUMULATED_SESSION_COUNT = "CumulatedSessionCount";

	public static final String SECURITY_REJECTED_SESSION_COUNT = "SecurityRejectedSessionCount";

	public static final String REJECTED_SESSION_COUNT = "RejectedSessionCount";

	public static final String SESSION_TIMEOUT_COUNT = "SessionTimeoutCount";

	public static final String SESSION_ABORT_COUNT = "SessionAbortCount";

	public static final String PUBLISHING_INTERVAL_COUNT = "PublishingIntervalCount";

	public static final String CURRENT_SUBSCRIPTION_COUNT = "CurrentSubscriptionCount";

	public static final String CUMULATED_SUBSCRIPTION_COUNT = "CumulatedSubscriptionCount";

	public static final String SECURITY_REJECTED_REQUESTS_COUNT = "SecurityRejectedRequestsCount";

	public static final String REJECTED_REQUESTS_COUNT = "RejectedRequestsCount";

	@Mandatory
	public BaseDataVariableType getServerViewCountNode();

	/**
	 * Counters are UnsignedInteger, so their values range from 0 to 4294967295 and cannot be
	 * negative. A value built from a Java int or long must stay within that range.
	 */
	@Mandatory
	public void setServerViewCount(UnsignedInteger value) throws StatusException;

	@Mandatory
	public UnsignedInteger getServerViewCount();

	/**
	 * The current and cumulated session counts are separate properties, each written by its own
	 * setter. No accessor ties one to the other, so nothing here keeps the cumulated value at or
	 * above the current one.
	 */
	@Mandatory
	public BaseDataVariableType getCurrentSessionCountNode();

	@Mandatory
	public void setCurrentSessionCount(UnsignedInteger value)
			throws StatusException;

	@Mandatory
	public UnsignedInteger getCurrentSessionCount();

	@Mandatory
	public BaseDataVariableType getCumulatedSessionCountNode();

	@Mandatory
	public void setCumulatedSessionCount(UnsignedInteger value)
			throws StatusException;

	@Mandatory
	public UnsignedInteger getCumulatedSessionCount();

	/**
	 * The security-rejected and plain rejected session counts are distinct properties with their
	 * own setters; the interface does not derive one from the other.
	 */
	@Mandatory
	public BaseDataVariableType getSecurityRejectedSessionCountNode();

	@Mandatory
	public void setSecurityRejectedSessionCount(UnsignedInteger value)
			throws StatusException;

	@Mandatory
	public UnsignedInteger getSecurityRejectedSessionCount();

	@Mandatory
	public BaseDataVariableType getRejectedSessionCountNode();

	@Mandatory
	public void setRejectedSessionCount(UnsignedInteger value)
			throws StatusException;

	@Mandatory
	public UnsignedInteger getRejectedSessionCount();

	@Mandatory
	public BaseDataVariableType getSessionTimeoutCountNode();

	@Mandatory
	public void setSessionTimeoutCount(UnsignedInteger value)
			throws StatusException;

	@Mandatory
	public UnsignedInteger getSessionTimeoutCount();

	@Mandatory
	public BaseDataVariableType getSessionAbortCountNode();

	@Mandatory
	public void setSessionAbortCount(UnsignedInteger value)
			throws StatusException;

	@Mandatory
	public UnsignedInteger getSessionAbortCount();

	@Mandatory
	public BaseDataVariableType getPublishingIntervalCountNode();

	@Mandatory
	public void setPublishingIntervalCount(UnsignedInteger value)
			throws StatusException;

	@Mandatory
	public UnsignedInteger getPublishingIntervalCount();

	/**
	 * Subscription counts follow the same split between a current and a cumulated property as the
	 * session counts above.
	 */
	@Mandatory
	public BaseDataVariableType getCurrentSubscriptionCountNode();

	@Mandatory
	public void setCurrentSubscriptionCount(UnsignedInteger value)
			throws StatusException;

	@Mandatory
	public UnsignedInteger getCurrentSubscriptionCount();

	@Mandatory
	public BaseDataVariableType getCumulatedSubscriptionCountNode();

	@Mandatory
	public void setCumulatedSubscriptionCount(UnsignedInteger value)
			throws StatusException;

	@Mandatory
	public UnsignedInteger getCumulatedSubscriptionCount();

	/**
	 * The two request counters close the list. As with the session pair, the security-rejected
	 * count is a separate property from the general rejected count.
	 */
	@Mandatory
	public BaseDataVariableType getSecurityRejectedRequestsCountNode();

	@Mandatory
	public void setSecurityRejectedRequestsCount(UnsignedInteger value)
			throws StatusException;

	@Mandatory
	public UnsignedInteger getSecurityRejectedRequestsCount();

	@Mandatory
	public BaseDataVariableType getRejectedRequestsCountNode();

	@Mandatory
	public void setRejectedRequestsCount(UnsignedInteger value)
			throws StatusException;

	@Mandatory
	public UnsignedInteger getRejectedRequestsCount();
}
