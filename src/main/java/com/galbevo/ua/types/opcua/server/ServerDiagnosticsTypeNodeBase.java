/*
 * Exposes the children of a server diagnostics object as typed Java accessors, each found by its
 * browse name in the standard OPC UA namespace. Node getters resolve a child with getProperty or
 * getComponent, and the value getters and setters call those node getters, then unwrap or write
 * the child's value. afterCreate runs the superclass hook and then forwards the hook to the
 * component children. A missing child makes isEnabledFlag and every setter throw RuntimeException,
 * while the other value getters return null.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.server.NodeManagerUaNode;

public abstract class ServerDiagnosticsTypeNodeBase extends
		com.galbevo.ua.types.opcua.server.BaseObjectTypeNode implements
		com.galbevo.ua.types.opcua.ServerDiagnosticsType {

	protected ServerDiagnosticsTypeNodeBase(NodeManagerUaNode nodeManager,
			org.opcfoundation.ua.builtintypes.NodeId nodeId,
			org.opcfoundation.ua.builtintypes.QualifiedName browseName,
			org.opcfoundation.ua.builtintypes.LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		// The superclass hook runs first; then the hook goes to the four component children.
		// EnabledFlag is a property, not a component, so it is not in this list.
		super.afterCreate();
		callAfterCreateIfExists(getServerDiagnosticsSummaryNode());
		callAfterCreateIfExists(getSamplingIntervalDiagnosticsArrayNode());
		callAfterCreateIfExists(getSubscriptionDiagnosticsArrayNode());
		callAfterCreateIfExists(getSessionsDiagnosticsSummaryNode());
	}

	@Override
	@Mandatory
	public com.galbevo.ua.nodes.UaProperty getEnabledFlagNode() {
		// EnabledFlag is the only child here found through getProperty; every other child is
		// looked up with getComponent.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
				"EnabledFlag"));
	}

	@Override
	@Mandatory
	public java.lang.Boolean isEnabledFlag() {
		// Unlike the other value getters in this class, a missing node here throws instead of
		// returning null.
		final com.galbevo.ua.nodes.UaVariable _tmp = getEnabledFlagNode();
		if (_tmp == null)
			throw new RuntimeException(
					"Mandatory node EnabledFlag does not exist");
		// Unwraps three levels of getValue() down to the raw object and casts it to Boolean, so a
		// stored value of another type raises ClassCastException.
		return (java.lang.Boolean) _tmp.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setEnabledFlag(java.lang.Boolean value) {
		final com.galbevo.ua.nodes.UaVariable _tmp = getEnabledFlagNode();
		// Every setter in this class follows this pattern: a missing node throws RuntimeException,
		// and a StatusException from setValue is rewrapped as an unchecked RuntimeException that
		// keeps the original as its cause.
		if (_tmp == null)
			throw new RuntimeException(
					"Setting EnabledFlag failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			_tmp.setValue(value);
		} catch (final StatusException e) {
			throw new RuntimeException(
					"Setting EnabledFlag failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public com.galbevo.ua.types.opcua.server.ServerDiagnosticsSummaryTypeNode getServerDiagnosticsSummaryNode() {
		// The cast assumes the component found under this name is a
		// ServerDiagnosticsSummaryTypeNode; a child of another type raises ClassCastException.
		return (com.galbevo.ua.types.opcua.server.ServerDiagnosticsSummaryTypeNode) getComponent(getQualifiedName(
				"http://opcfoundation.org/UA/", "ServerDiagnosticsSummary"));
	}

	@Override
	@Mandatory
	public org.opcfoundation.ua.core.ServerDiagnosticsSummaryDataType getServerDiagnosticsSummary() {
		final com.galbevo.ua.nodes.UaVariable _tmp = getServerDiagnosticsSummaryNode();
		// Returns null for a missing child even though the accessor is marked Mandatory, so
		// callers must handle null.
		if (_tmp == null)
			return null;
		return (org.opcfoundation.ua.core.ServerDiagnosticsSummaryDataType) _tmp
				.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setServerDiagnosticsSummary(
			org.opcfoundation.ua.core.ServerDiagnosticsSummaryDataType value) {
		final com.galbevo.ua.nodes.UaVariable _tmp = getServerDiagnosticsSummaryNode();
		if (_tmp == null)
			throw new RuntimeException(
					"Setting ServerDiagnosticsSummary failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			_tmp.setValue(value);
		} catch (final StatusException e) {
			throw new RuntimeException(
					"Setting ServerDiagnosticsSummary failed unexpectedly", e);
		}
	}

	@Override
	@Optional
	public com.galbevo.ua.types.opcua.server.SamplingIntervalDiagnosticsArrayTypeNode getSamplingIntervalDiagnosticsArrayNode() {
		// The child is optional, so this lookup may find nothing; afterCreate and the value getter
		// both allow for that.
		return (com.galbevo.ua.types.opcua.server.SamplingIntervalDiagnosticsArrayTypeNode) getComponent(getQualifiedName(
				"http://opcfoundation.org/UA/", "SamplingIntervalDiagnosticsArray"));
	}

	@Override
	@Optional
	public org.opcfoundation.ua.core.SamplingIntervalDiagnosticsDataType[] getSamplingIntervalDiagnosticsArray() {
		final com.galbevo.ua.nodes.UaVariable _tmp = getSamplingIntervalDiagnosticsArrayNode();
		if (_tmp == null)
			return null;
		// The stored value must already be a SamplingIntervalDiagnosticsDataType array, or the
		// cast fails.
		return (org.opcfoundation.ua.core.SamplingIntervalDiagnosticsDataType[]) _tmp
				.getValue().getValue().getValue();
	}

	@Override
	@Optional
	public void setSamplingIntervalDiagnosticsArray(
			org.opcfoundation.ua.core.SamplingIntervalDiagnosticsDataType[] value) {
		final com.galbevo.ua.nodes.UaVariable _tmp = getSamplingIntervalDiagnosticsArrayNode();
		// Writing an optional child that was never created throws RuntimeException rather than
		// creating the node.
		if (_tmp == null)
			throw new RuntimeException(
					"Setting SamplingIntervalDiagnosticsArray failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			_tmp.setValue(value);
		} catch (final StatusException e) {
			throw new RuntimeException(
					"Setting SamplingIntervalDiagnosticsArray failed unexpectedly",
					e);
		}
	}

	@Override
	@Mandatory
	public com.galbevo.ua.types.opcua.server.SubscriptionDiagnosticsArrayTypeNode getSubscriptionDiagnosticsArrayNode() {
		// The cast assumes the component under this name is a
		// SubscriptionDiagnosticsArrayTypeNode.
		return (com.galbevo.ua.types.opcua.server.SubscriptionDiagnosticsArrayTypeNode) getComponent(getQualifiedName(
				"http://opcfoundation.org/UA/", "SubscriptionDiagnosticsArray"));
	}

	@Override
	@Mandatory
	public org.opcfoundation.ua.core.SubscriptionDiagnosticsDataType[] getSubscriptionDiagnosticsArray() {
		final com.galbevo.ua.nodes.UaVariable _tmp = getSubscriptionDiagnosticsArrayNode();
		if (_tmp == null)
			return null;
		return (org.opcfoundation.ua.core.SubscriptionDiagnosticsDataType[]) _tmp
				.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setSubscriptionDiagnosticsArray(
			org.opcfoundation.ua.core.SubscriptionDiagnosticsDataType[] value) {
		final com.galbevo.ua.nodes.UaVariable _tmp = getSubscriptionDiagnosticsArrayNode();
		if (_tmp == null)
			throw new RuntimeException(
					"Setting SubscriptionDiagnosticsArray failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			_tmp.setValue(value);
		} catch (final StatusException e) {
			throw new RuntimeException(
					"Setting SubscriptionDiagnosticsArray failed unexpectedly",
					e);
		}
	}

	@Override
	@Mandatory
	public com.galbevo.ua.types.opcua.server.SessionsDiagnosticsSummaryTypeNode getSessionsDiagnosticsSummaryNode() {
		// No value getter or setter uses this child; it is only reached here and from afterCreate.
		return (com.galbevo.ua.types.opcua.server.SessionsDiagnosticsSummaryTypeNode) getComponent(getQualifiedName(
				"http://opcfoundation.org/UA/", "SessionsDiagnosticsSummary"));
	}

}
