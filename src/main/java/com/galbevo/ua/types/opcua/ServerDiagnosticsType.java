/*
 * Describes the server diagnostics object. It holds a mandatory enabled flag property, a summary
 * variable, an optional sampling-interval array, a subscription array and a sessions summary
 * child. Variable children are reached as typed nodes, such as ServerDiagnosticsSummaryType, and
 * are also read or written whole as their structured data types through the value getters and
 * setters.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.core.SamplingIntervalDiagnosticsDataType;
import org.opcfoundation.ua.core.ServerDiagnosticsSummaryDataType;
import org.opcfoundation.ua.core.SubscriptionDiagnosticsDataType;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2020")
public interface ServerDiagnosticsType extends BaseObjectType {

	public static final String ENABLED_FLAG = "EnabledFlag";

	public static final String SESSIONS_DIAGNOSTICS_SUMMARY = "SessionsDiagnosticsSummary";

	public static final String SERVER_DIAGNOSTICS_SUMMARY = "ServerDiagnosticsSummary";

	public static final String SAMPLING_INTERVAL_DIAGNOSTICS_ARRAY = "SamplingIntervalDiagnosticsArray";

	public static final String SUBSCRIPTION_DIAGNOSTICS_ARRAY = "SubscriptionDiagnosticsArray";

	@Mandatory
	public UaProperty getEnabledFlagNode();

	/**
	 * The flag is read through an is- prefixed getter and written with setEnabledFlag, which may
	 * throw StatusException.
	 */
	@Mandatory
	public Boolean isEnabledFlag();

	@Mandatory
	public void setEnabledFlag(Boolean value) throws StatusException;

	@Mandatory
	public ServerDiagnosticsSummaryType getServerDiagnosticsSummaryNode();

	@Mandatory
	public void setServerDiagnosticsSummary(ServerDiagnosticsSummaryDataType value) throws StatusException;

	@Mandatory
	public ServerDiagnosticsSummaryDataType getServerDiagnosticsSummary();

	@Optional
	public SamplingIntervalDiagnosticsArrayType getSamplingIntervalDiagnosticsArrayNode();

	@Optional
	public void setSamplingIntervalDiagnosticsArray(SamplingIntervalDiagnosticsDataType[] value) throws StatusException;

	@Optional
	public SamplingIntervalDiagnosticsDataType[] getSamplingIntervalDiagnosticsArray();

	@Mandatory
	public SubscriptionDiagnosticsArrayType getSubscriptionDiagnosticsArrayNode();

	@Mandatory
	public void setSubscriptionDiagnosticsArray(SubscriptionDiagnosticsDataType[] value) throws StatusException;

	@Mandatory
	public SubscriptionDiagnosticsDataType[] getSubscriptionDiagnosticsArray();

	/**
	 * The sessions summary is reached only as a SessionsDiagnosticsSummaryType node; this
	 * interface gives it no value getter or setter.
	 */
	@Mandatory
	public SessionsDiagnosticsSummaryType getSessionsDiagnosticsSummaryNode();
}
