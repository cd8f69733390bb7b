package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.SamplingIntervalDiagnosticsArrayType;
import com.galbevo.ua.types.opcua.ServerDiagnosticsSummaryType;
import com.galbevo.ua.types.opcua.ServerDiagnosticsType;
import com.galbevo.ua.types.opcua.SessionsDiagnosticsSummaryType;
import com.galbevo.ua.types.opcua.SubscriptionDiagnosticsArrayType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.SamplingIntervalDiagnosticsDataType;
import org.opcfoundation.ua.core.ServerDiagnosticsSummaryDataType;
import org.opcfoundation.ua.core.SubscriptionDiagnosticsDataType;

/**
 * ServerDiagnosticsType type implementation
 */
public abstract class ServerDiagnosticsTypeImplBase extends BaseObjectTypeImpl implements ServerDiagnosticsType {
	protected ServerDiagnosticsTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
	@Override
	@Mandatory
	public Boolean isEnabledFlag() {
		// Returns null instead of throwing when the EnabledFlag property is absent, so callers
		// must handle a null Boolean even though the member is marked Mandatory.
		final UaProperty node = getEnabledFlagNode();
		if (node == null) {
			return null;
		}
		return (Boolean) node.getValue().getValue().getValue();
	}
	@Override
	@Mandatory
	public void setEnabledFlag(Boolean value) throws StatusException {
		// The property is held in a UaVariable reference, which compiles because the UaProperty
		// returned by getEnabledFlagNode is usable as one. The write then follows the same path as
		// the other setters.
		final UaVariable node = getEnabledFlagNode();
		if (node == null) {
			throw new RuntimeException("Setting EnabledFlag failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
	@Override
	@Mandatory
	public UaProperty getEnabledFlagNode() {
		// EnabledFlag is fetched with getProperty, while the other children are fetched with
		// getComponent and then cast.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "EnabledFlag"));
	}
	@Override
	@Mandatory
	public ServerDiagnosticsSummaryDataType getServerDiagnosticsSummary() {
		final UaVariable node = getServerDiagnosticsSummaryNode();
		if (node == null) {
			throw new RuntimeException("Mandatory node ServerDiagnosticsSummary does not exist");
		}
		return (ServerDiagnosticsSummaryDataType) node.getValue().getValue().getValue();
	}
	@Override
	@Mandatory
	public void setServerDiagnosticsSummary(ServerDiagnosticsSummaryDataType value) throws StatusException {
		final UaVariable node = getServerDiagnosticsSummaryNode();
		if (node == null) {
			throw new RuntimeException("Setting ServerDiagnosticsSummary failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
	@Override
	@Mandatory
	public ServerDiagnosticsSummaryType getServerDiagnosticsSummaryNode() {
		// Casts the summary child to ServerDiagnosticsSummaryType, whose counters can then be read
		// one by one. getServerDiagnosticsSummary instead returns the whole value as a single
		// ServerDiagnosticsSummaryDataType.
		return ((ServerDiagnosticsSummaryType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "ServerDiagnosticsSummary")));
	}
	@Override
	@Optional
	public SamplingIntervalDiagnosticsDataType[] getSamplingIntervalDiagnosticsArray() {
		// Optional member: an absent node yields null, which a caller cannot tell apart from a
		// node whose value is null.
		final UaVariable node = getSamplingIntervalDiagnosticsArrayNode();
		if (node == null) {
			return null;
		}
		// The raw value is cast to an array type, so a value stored as a single element rather
		// than an array would raise ClassCastException.
		return (SamplingIntervalDiagnosticsDataType[]) node.getValue().getValue().getValue();
	}
	@Override
	@Optional
	public void setSamplingIntervalDiagnosticsArray(SamplingIntervalDiagnosticsDataType[] value) throws StatusException {
		final UaVariable node = getSamplingIntervalDiagnosticsArrayNode();
		if (node == null) {
			throw new RuntimeException("Setting SamplingIntervalDiagnosticsArray failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
	@Override
	@Optional
	public SamplingIntervalDiagnosticsArrayType getSamplingIntervalDiagnosticsArrayNode() {
		return ((SamplingIntervalDiagnosticsArrayType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "SamplingIntervalDiagnosticsArray")));
	}
	@Override
	@Mandatory
	public SubscriptionDiagnosticsDataType[] getSubscriptionDiagnosticsArray() {
		final UaVariable node = getSubscriptionDiagnosticsArrayNode();
		if (node == null) {
			throw new RuntimeException("Mandatory node SubscriptionDiagnosticsArray does not exist");
		}
		return (SubscriptionDiagnosticsDataType[]) node.getValue().getValue().getValue();
	}
	@Override
	@Mandatory
	public void setSubscriptionDiagnosticsArray(SubscriptionDiagnosticsDataType[] value) throws StatusException {
		final UaVariable node = getSubscriptionDiagnosticsArrayNode();
		if (node == null) {
			throw new RuntimeException("Setting SubscriptionDiagnosticsArray failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
	@Override
	@Mandatory
	public SubscriptionDiagnosticsArrayType getSubscriptionDiagnosticsArrayNode() {
		return ((SubscriptionDiagnosticsArrayType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "SubscriptionDiagnosticsArray")));
	}
	@Override
	@Mandatory
	public SessionsDiagnosticsSummaryType getSessionsDiagnosticsSummaryNode() {
		return ((SessionsDiagnosticsSummaryType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "SessionsDiagnosticsSummary")));
	}
}
