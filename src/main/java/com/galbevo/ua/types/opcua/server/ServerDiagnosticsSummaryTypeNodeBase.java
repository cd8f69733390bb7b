package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.ServerDiagnosticsSummaryType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * <p>
 * The ServerDiagnosticsSummaryType contains diagnostic information about the
 * server. It contains counters relating to the operations of the server,
 * session and subscriptions.
 * </p><p>
 * NamespaceUri: http://opcfoundation.org/UA/
 * </p><p>
 * NodeId: nsu=http://opcfoundation.org/UA/;i=2150
 * </p><p>
 * Name: ServerDiagnosticsSummaryType
 * </p>
 */
public abstract class ServerDiagnosticsSummaryTypeNodeBase extends BaseDataVariableTypeNode implements ServerDiagnosticsSummaryType {

	/**
	 * Only forwards to the parent constructor; no counter is looked up here, so each component is
	 * resolved again on every getter or setter call.
	 */
	protected ServerDiagnosticsSummaryTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Calls afterCreate on each existing counter Variable of this node.
	 * </p>
	 */
	@Override
	public void afterCreate() {
		// Runs the inherited setup before the counters are handled, so this node is set up before
		// its children are.
		super.afterCreate();
		// The twelve calls cover the same twelve counters that have get...Node methods below, so a
		// counter added to this type needs both a lookup method and a line here.
		callAfterCreateIfExists(getServerViewCountNode());
		callAfterCreateIfExists(getCurrentSessionCountNode());
		callAfterCreateIfExists(getCumulatedSessionCountNode());
		callAfterCreateIfExists(getSecurityRejectedSessionCountNode());
		callAfterCreateIfExists(getRejectedSessionCountNode());
		callAfterCreateIfExists(getSessionTimeoutCountNode());
		callAfterCreateIfExists(getSessionAbortCountNode());
		callAfterCreateIfExists(getPublishingIntervalCountNode());
		callAfterCreateIfExists(getCurrentSubscriptionCountNode());
		callAfterCreateIfExists(getCumulatedSubscriptionCountNode());
		callAfterCreateIfExists(getSecurityRejectedRequestsCountNode());
		callAfterCreateIfExists(getRejectedRequestsCountNode());
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getServerViewCountNode() {
		// getComponent is asked for the child named ServerViewCount; a null result passes through
		// the cast unchanged, while a child of another node class would raise a ClassCastException
		// here.
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "ServerViewCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getServerViewCount() {
		// A missing counter node makes the getter return null rather than throw, unlike the setter
		// below.
		UaVariable n;
		if ((n = getServerViewCountNode()) == null)
			return null;
		// The node's value is unwrapped three levels down to the raw object; a null raw value
		// casts to null, and any type other than UnsignedInteger fails the cast with a
		// ClassCastException.
		Object value = n.getValue().getValue().getValue();
		return (UnsignedInteger) value;
	}

	@Override
	@Mandatory
	public void setServerViewCount(UnsignedInteger value) {
		UaVariable n;
		// Unlike the getter, a missing node is an error here; the message points to NodeBuilder
		// configuration as the place where such a component would be added.
		if ((n = getServerViewCountNode()) == null)
			throw new RuntimeException("Setting ServerViewCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			// The subclass's int overloads end up here, for example setServerViewCount(5) becomes
			// UnsignedInteger.valueOf(5) before this write.
			n.setValue(value);
		} catch (StatusException e) {
			// The StatusException is rethrown unchecked with the original kept as the cause, so
			// callers of the setter do not have to catch it.
			throw new RuntimeException("Setting ServerViewCount failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getCurrentSessionCountNode() {
		// Same lookup as ServerViewCount, using the browse name CurrentSessionCount.
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "CurrentSessionCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getCurrentSessionCount() {
		UaVariable n;
		if ((n = getCurrentSessionCountNode()) == null)
			return null;
		// incCurrentSessionCount in the subclass reads this value and writes value.inc() back, so
		// a count of 3 becomes 4; if the node is missing this returns null and the inc() call
		// fails before the setter is reached.
		Object value = n.getValue().getValue().getValue();
		return (UnsignedInteger) value;
	}

	@Override
	@Mandatory
	public void setCurrentSessionCount(UnsignedInteger value) {
		UaVariable n;
		if ((n = getCurrentSessionCountNode()) == null)
			throw new RuntimeException("Setting CurrentSessionCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			// Also the write target of setCurrentSessionCount(int) and of the zeroing step in the
			// subclass's afterCreate.
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting CurrentSessionCount failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getCumulatedSessionCountNode() {
		// Same lookup pattern, by the browse name CumulatedSessionCount.
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "CumulatedSessionCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getCumulatedSessionCount() {
		UaVariable n;
		if ((n = getCumulatedSessionCountNode()) == null)
			return null;
		// Read by incCumulatedSessionCount, which does a separate get and set, so two increments
		// running at once could both read the same value.
		Object value = n.getValue().getValue().getValue();
		return (UnsignedInteger) value;
	}

	@Override
	@Mandatory
	public void setCumulatedSessionCount(UnsignedInteger value) {
		UaVariable n;
		if ((n = getCumulatedSessionCountNode()) == null)
			throw new RuntimeException("Setting CumulatedSessionCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting CumulatedSessionCount failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getSecurityRejectedSessionCountNode() {
		// Same lookup pattern, by the browse name SecurityRejectedSessionCount.
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "SecurityRejectedSessionCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getSecurityRejectedSessionCount() {
		UaVariable n;
		if ((n = getSecurityRejectedSessionCountNode()) == null)
			return null;
		Object value = n.getValue().getValue().getValue();
		return (UnsignedInteger) value;
	}

	@Override
	@Mandatory
	public void setSecurityRejectedSessionCount(UnsignedInteger value) {
		UaVariable n;
		if ((n = getSecurityRejectedSessionCountNode()) == null)
			throw new RuntimeException("Setting SecurityRejectedSessionCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			// Reached from the subclass only through setSecurityRejectedSessionCount(int) and
			// afterCreate; there is no inc method for this counter.
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting SecurityRejectedSessionCount failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getRejectedSessionCountNode() {
		// Same lookup pattern, by the browse name RejectedSessionCount.
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "RejectedSessionCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getRejectedSessionCount() {
		UaVariable n;
		if ((n = getRejectedSessionCountNode()) == null)
			return null;
		Object value = n.getValue().getValue().getValue();
		return (UnsignedInteger) value;
	}

	@Override
	@Mandatory
	public void setRejectedSessionCount(UnsignedInteger value) {
		UaVariable n;
		if ((n = getRejectedSessionCountNode()) == null)
			throw new RuntimeException("Setting RejectedSessionCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting RejectedSessionCount failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getSessionTimeoutCountNode() {
		// Same lookup pattern, by the browse name SessionTimeoutCount.
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "SessionTimeoutCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getSessionTimeoutCount() {
		UaVariable n;
		if ((n = getSessionTimeoutCountNode()) == null)
			return null;
		// Read by incSessionTimeoutCount before it writes the incremented value back, for example
		// 0 becomes 1 after the first call.
		Object value = n.getValue().getValue().getValue();
		return (UnsignedInteger) value;
	}

	@Override
	@Mandatory
	public void setSessionTimeoutCount(UnsignedInteger value) {
		UaVariable n;
		if ((n = getSessionTimeoutCountNode()) == null)
			throw new RuntimeException("Setting SessionTimeoutCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting SessionTimeoutCount failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getSessionAbortCountNode() {
		// Same lookup pattern, by the browse name SessionAbortCount.
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "SessionAbortCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getSessionAbortCount() {
		UaVariable n;
		if ((n = getSessionAbortCountNode()) == null)
			return null;
		Object value = n.getValue().getValue().getValue();
		return (UnsignedInteger) value;
	}

	@Override
	@Mandatory
	public void setSessionAbortCount(UnsignedInteger value) {
		UaVariable n;
		if ((n = getSessionAbortCountNode()) == null)
			throw new RuntimeException("Setting SessionAbortCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting SessionAbortCount failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getPublishingIntervalCountNode() {
		// Same lookup pattern, by the browse name PublishingIntervalCount.
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "PublishingIntervalCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getPublishingIntervalCount() {
		UaVariable n;
		if ((n = getPublishingIntervalCountNode()) == null)
			return null;
		Object value = n.getValue().getValue().getValue();
		return (UnsignedInteger) value;
	}

	@Override
	@Mandatory
	public void setPublishingIntervalCount(UnsignedInteger value) {
		UaVariable n;
		if ((n = getPublishingIntervalCountNode()) == null)
			throw new RuntimeException("Setting PublishingIntervalCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			// The subclass can only set this counter outright, with no inc method; a negative int
			// passed to its overload goes through UnsignedInteger.valueOf before reaching here.
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting PublishingIntervalCount failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getCurrentSubscriptionCountNode() {
		// Same lookup pattern, by the browse name CurrentSubscriptionCount.
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "CurrentSubscriptionCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getCurrentSubscriptionCount() {
		UaVariable n;
		if ((n = getCurrentSubscriptionCountNode()) == null)
			return null;
		Object value = n.getValue().getValue().getValue();
		// Source for incCurrentSubscriptionCount, which uses the same read-then-write step as the
		// other inc methods.
		return (UnsignedInteger) value;
	}

	@Override
	@Mandatory
	public void setCurrentSubscriptionCount(UnsignedInteger value) {
		UaVariable n;
		if ((n = getCurrentSubscriptionCountNode()) == null)
			throw new RuntimeException("Setting CurrentSubscriptionCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting CurrentSubscriptionCount failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getCumulatedSubscriptionCountNode() {
		// Same lookup pattern, by the browse name CumulatedSubscriptionCount.
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "CumulatedSubscriptionCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getCumulatedSubscriptionCount() {
		UaVariable n;
		if ((n = getCumulatedSubscriptionCountNode()) == null)
			return null;
		Object value = n.getValue().getValue().getValue();
		// Source for incCumulatedSubscriptionCount; a null here from a missing node makes that
		// increment fail.
		return (UnsignedInteger) value;
	}

	@Override
	@Mandatory
	public void setCumulatedSubscriptionCount(UnsignedInteger value) {
		UaVariable n;
		if ((n = getCumulatedSubscriptionCountNode()) == null)
			throw new RuntimeException("Setting CumulatedSubscriptionCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting CumulatedSubscriptionCount failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getSecurityRejectedRequestsCountNode() {
		// Same lookup pattern, by the browse name SecurityRejectedRequestsCount.
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "SecurityRejectedRequestsCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getSecurityRejectedRequestsCount() {
		UaVariable n;
		if ((n = getSecurityRejectedRequestsCountNode()) == null)
			return null;
		Object value = n.getValue().getValue().getValue();
		return (UnsignedInteger) value;
	}

	@Override
	@Mandatory
	public void setSecurityRejectedRequestsCount(UnsignedInteger value) {
		UaVariable n;
		if ((n = getSecurityRejectedRequestsCountNode()) == null)
			throw new RuntimeException("Setting SecurityRejectedRequestsCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting SecurityRejectedRequestsCount failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getRejectedRequestsCountNode() {
		// Same lookup pattern, by the browse name RejectedRequestsCount, the last of the twelve
		// counters handled in afterCreate.
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "RejectedRequestsCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getRejectedRequestsCount() {
		UaVariable n;
		if ((n = getRejectedRequestsCountNode()) == null)
			return null;
		Object value = n.getValue().getValue().getValue();
		// Same unwrapping as the other getters: null for a missing node or a null value, and a
		// ClassCastException for any non-UnsignedInteger value.
		return (UnsignedInteger) value;
	}

	@Override
	@Mandatory
	public void setRejectedRequestsCount(UnsignedInteger value) {
		UaVariable n;
		if ((n = getRejectedRequestsCountNode()) == null)
			throw new RuntimeException("Setting RejectedRequestsCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			// Last of the twelve values zeroed by the subclass's afterCreate, which calls these
			// setters only after this class's afterCreate has returned.
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting RejectedRequestsCount failed unexpectedly", e);
		}
	}
}
