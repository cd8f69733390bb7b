package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.BaseDataVariableType;
import com.galbevo.ua.types.opcua.ServerDiagnosticsSummaryType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * ServerDiagnosticsSummaryType type implementation
 */
public abstract class ServerDiagnosticsSummaryTypeImplBase extends BaseDataVariableTypeImpl implements ServerDiagnosticsSummaryType {
	/**
	 * Only forwards the address space and node identity to BaseDataVariableTypeImpl; because the
	 * class is abstract, a concrete subclass has to supply the public constructor.
	 */
	protected ServerDiagnosticsSummaryTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
	@Override
	@Mandatory
	public UnsignedInteger getServerViewCount() {
		final UaVariable node = getServerViewCountNode();
		if (node == null) {
			// A missing child is an error here rather than a null result, unlike the optional
			// SamplingIntervalDiagnosticsArray getter, which returns null.
			throw new RuntimeException("Mandatory node ServerViewCount does not exist");
		}
		// Unwraps the node's value through three nested getValue calls down to the raw object and
		// casts it. A stored value of another type raises ClassCastException, while a null raw
		// value comes back as null.
		return (UnsignedInteger) node.getValue().getValue().getValue();
	}
	@Override
	@Mandatory
	public void setServerViewCount(UnsignedInteger value) throws StatusException {
		final UaVariable node = getServerViewCountNode();
		if (node == null) {
			// The same missing-child check as in the getter guards the write, so nothing is sent
			// when the node is absent.
			throw new RuntimeException("Setting ServerViewCount failed, the Optional node does not exist");
		}
		// A StatusException raised by setValue propagates to the caller unchanged.
		node.setValue(value);
	}
	@Override
	@Mandatory
	public BaseDataVariableType getServerViewCountNode() {
		return ((BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "ServerViewCount")));
	}
	@Override
	@Mandatory
	public UnsignedInteger getCurrentSessionCount() {
		final UaVariable node = getCurrentSessionCountNode();
		if (node == null) {
			throw new RuntimeException("Mandatory node CurrentSessionCount does not exist");
		}
		return (UnsignedInteger) node.getValue().getValue().getValue();
	}
	@Override
	@Mandatory
	public void setCurrentSessionCount(UnsignedInteger value) throws StatusException {
		final UaVariable node = getCurrentSessionCountNode();
		if (node == null) {
			throw new RuntimeException("Setting CurrentSessionCount failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
	@Override
	@Mandatory
	public BaseDataVariableType getCurrentSessionCountNode() {
		// The browse name string must match the child's name exactly, because the QualifiedName
		// built from it is the key passed to getComponent; a misspelling would make every
		// CurrentSessionCount call throw.
		return ((BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "CurrentSessionCount")));
	}
	@Override
	@Mandatory
	public UnsignedInteger getCumulatedSessionCount() {
		final UaVariable node = getCumulatedSessionCountNode();
		if (node == null) {
			throw new RuntimeException("Mandatory node CumulatedSessionCount does not exist");
		}
		return (UnsignedInteger) node.getValue().getValue().getValue();
	}
	@Override
	@Mandatory
	public void setCumulatedSessionCount(UnsignedInteger value) throws StatusException {
		final UaVariable node = getCumulatedSessionCountNode();
		if (node == null) {
			throw new RuntimeException("Setting CumulatedSessionCount failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
	@Override
	@Mandatory
	public BaseDataVariableType getCumulatedSessionCountNode() {
		return ((BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "CumulatedSessionCount")));
	}
	@Override
	@Mandatory
	public UnsignedInteger getSecurityRejectedSessionCount() {
		final UaVariable node = getSecurityRejectedSessionCountNode();
		if (node == null) {
			throw new RuntimeException("Mandatory node SecurityRejectedSessionCount does not exist");
		}
		return (UnsignedInteger) node.getValue().getValue().getValue();
	}
	@Override
	@Mandatory
	public void setSecurityRejectedSessionCount(UnsignedInteger value) throws StatusException {
		final UaVariable node = getSecurityRejectedSessionCountNode();
		if (node == null) {
			throw new RuntimeException("Setting SecurityRejectedSessionCount failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
	@Override
	@Mandatory
	public BaseDataVariableType getSecurityRejectedSessionCountNode() {
		// Returns null rather than throwing when the child is absent; only the getter and the
		// setter turn that null into an exception.
		return ((BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "SecurityRejectedSessionCount")));
	}
	@Override
	@Mandatory
	public UnsignedInteger getRejectedSessionCount() {
		final UaVariable node = getRejectedSessionCountNode();
		if (node == null) {
			throw new RuntimeException("Mandatory node RejectedSessionCount does not exist");
		}
		return (UnsignedInteger) node.getValue().getValue().getValue();
	}
	@Override
	@Mandatory
	public void setRejectedSessionCount(UnsignedInteger value) throws StatusException {
		final UaVariable node = getRejectedSessionCountNode();
		if (node == null) {
			throw new RuntimeException("Setting RejectedSessionCount failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
	@Override
	@Mandatory
	public BaseDataVariableType getRejectedSessionCountNode() {
		return ((BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "RejectedSessionCount")));
	}
	@Override
	@Mandatory
	public UnsignedInteger getSessionTimeoutCount() {
		final UaVariable node = getSessionTimeoutCountNode();
		if (node == null) {
			throw new RuntimeException("Mandatory node SessionTimeoutCount does not exist");
		}
		return (UnsignedInteger) node.getValue().getValue().getValue();
	}
	@Override
	@Mandatory
	public void setSessionTimeoutCount(UnsignedInteger value) throws StatusException {
		final UaVariable node = getSessionTimeoutCountNode();
		if (node == null) {
			throw new RuntimeException("Setting SessionTimeoutCount failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
	@Override
	@Mandatory
	public BaseDataVariableType getSessionTimeoutCountNode() {
		return ((BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "SessionTimeoutCount")));
	}
	@Override
	@Mandatory
	public UnsignedInteger getSessionAbortCount() {
		final UaVariable node = getSessionAbortCountNode();
		if (node == null) {
			throw new RuntimeException("Mandatory node SessionAbortCount does not exist");
		}
		return (UnsignedInteger) node.getValue().getValue().getValue();
	}
	@Override
	@Mandatory
	public void setSessionAbortCount(UnsignedInteger value) throws StatusException {
		final UaVariable node = getSessionAbortCountNode();
		if (node == null) {
			throw new RuntimeException("Setting SessionAbortCount failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
	@Override
	@Mandatory
	public BaseDataVariableType getSessionAbortCountNode() {
		// The cast to BaseDataVariableType also accepts null, so an absent SessionAbortCount child
		// comes back as null instead of failing here.
		return ((BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "SessionAbortCount")));
	}
	@Override
	@Mandatory
	public UnsignedInteger getPublishingIntervalCount() {
		final UaVariable node = getPublishingIntervalCountNode();
		if (node == null) {
			throw new RuntimeException("Mandatory node PublishingIntervalCount does not exist");
		}
		return (UnsignedInteger) node.getValue().getValue().getValue();
	}
	@Override
	@Mandatory
	public void setPublishingIntervalCount(UnsignedInteger value) throws StatusException {
		final UaVariable node = getPublishingIntervalCountNode();
		if (node == null) {
			throw new RuntimeException("Setting PublishingIntervalCount failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
	@Override
	@Mandatory
	public BaseDataVariableType getPublishingIntervalCountNode() {
		return ((BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "PublishingIntervalCount")));
	}
	@Override
	@Mandatory
	public UnsignedInteger getCurrentSubscriptionCount() {
		final UaVariable node = getCurrentSubscriptionCountNode();
		if (node == null) {
			throw new RuntimeException("Mandatory node CurrentSubscriptionCount does not exist");
		}
		return (UnsignedInteger) node.getValue().getValue().getValue();
	}
	@Override
	@Mandatory
	public void setCurrentSubscriptionCount(UnsignedInteger value) throws StatusException {
		final UaVariable node = getCurrentSubscriptionCountNode();
		if (node == null) {
			throw new RuntimeException("Setting CurrentSubscriptionCount failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
	@Override
	@Mandatory
	public BaseDataVariableType getCurrentSubscriptionCountNode() {
		return ((BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "CurrentSubscriptionCount")));
	}
	@Override
	@Mandatory
	public UnsignedInteger getCumulatedSubscriptionCount() {
		final UaVariable node = getCumulatedSubscriptionCountNode();
		if (node == null) {
			throw new RuntimeException("Mandatory node CumulatedSubscriptionCount does not exist");
		}
		return (UnsignedInteger) node.getValue().getValue().getValue();
	}
	@Override
	@Mandatory
	public void setCumulatedSubscriptionCount(UnsignedInteger value) throws StatusException {
		final UaVariable node = getCumulatedSubscriptionCountNode();
		if (node == null) {
			throw new RuntimeException("Setting CumulatedSubscriptionCount failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
	@Override
	@Mandatory
	public BaseDataVariableType getCumulatedSubscriptionCountNode() {
		return ((BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "CumulatedSubscriptionCount")));
	}
	@Override
	@Mandatory
	public UnsignedInteger getSecurityRejectedRequestsCount() {
		final UaVariable node = getSecurityRejectedRequestsCountNode();
		if (node == null) {
			throw new RuntimeException("Mandatory node SecurityRejectedRequestsCount does not exist");
		}
		return (UnsignedInteger) node.getValue().getValue().getValue();
	}
	@Override
	@Mandatory
	public void setSecurityRejectedRequestsCount(UnsignedInteger value) throws StatusException {
		final UaVariable node = getSecurityRejectedRequestsCountNode();
		if (node == null) {
			throw new RuntimeException("Setting SecurityRejectedRequestsCount failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
	@Override
	@Mandatory
	public BaseDataVariableType getSecurityRejectedRequestsCountNode() {
		return ((BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "SecurityRejectedRequestsCount")));
	}
	@Override
	@Mandatory
	public UnsignedInteger getRejectedRequestsCount() {
		final UaVariable node = getRejectedRequestsCountNode();
		if (node == null) {
			throw new RuntimeException("Mandatory node RejectedRequestsCount does not exist");
		}
		return (UnsignedInteger) node.getValue().getValue().getValue();
	}
	@Override
	@Mandatory
	public void setRejectedRequestsCount(UnsignedInteger value) throws StatusException {
		final UaVariable node = getRejectedRequestsCountNode();
		if (node == null) {
			throw new RuntimeException("Setting RejectedRequestsCount failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
	@Override
	@Mandatory
	public BaseDataVariableType getRejectedRequestsCountNode() {
		// Last accessor in the set. Adding another counter means repeating the accessor, getter
		// and setter trio with its own browse name.
		return ((BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "RejectedRequestsCount")));
	}
}
