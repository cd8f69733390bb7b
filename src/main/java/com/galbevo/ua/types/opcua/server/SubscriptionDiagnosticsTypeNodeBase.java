/*
 * Exposes the subscription diagnostics variables of a UA server node as typed Java properties,
 * each backed by a child variable node found by browse name in the standard UA namespace. Each of
 * the 31 components has three methods: a node getter that looks the child up, a value getter that
 * unwraps and casts its current value, and a setter that writes a new value and turns failures
 * into unchecked exceptions. No field caches a component, so every call repeats the lookup and
 * sees whatever child is attached at that moment. afterCreate visits the same 31 components once,
 * after the superclass has run its own hook.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.SubscriptionDiagnosticsType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Abstract base class for SubscriptionDiagnosticsType nodes.
 * 
 */
public abstract class SubscriptionDiagnosticsTypeNodeBase extends BaseDataVariableTypeNode implements SubscriptionDiagnosticsType {

	/**
	 * Stores nothing of its own and passes the identity arguments unchanged to the superclass. No
	 * diagnostics component is created here, so the getters only find children that have been
	 * attached to this node by the time they are called.
	 */
	protected SubscriptionDiagnosticsTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}


	/**
	 * Call afterCreate for all the components
	 */
	@Override
	public void afterCreate() {
		// The superclass hook runs first so that its own setup is complete before any diagnostics
		// child gets its hook.
		super.afterCreate();
		// Each node getter's result is passed straight on, so an absent component arrives here as
		// null. The calls follow the same order as the accessors below, from SessionId to
		// EventQueueOverFlowCount.
		callAfterCreateIfExists(getSessionIdNode());
		callAfterCreateIfExists(getSubscriptionIdNode());
		callAfterCreateIfExists(getPriorityNode());
		callAfterCreateIfExists(getPublishingIntervalNode());
		callAfterCreateIfExists(getMaxKeepAliveCountNode());
		callAfterCreateIfExists(getMaxLifetimeCountNode());
		callAfterCreateIfExists(getMaxNotificationsPerPublishNode());
		callAfterCreateIfExists(getPublishingEnabledNode());
		callAfterCreateIfExists(getModifyCountNode());
		callAfterCreateIfExists(getEnableCountNode());
		callAfterCreateIfExists(getDisableCountNode());
		callAfterCreateIfExists(getRepublishRequestCountNode());
		callAfterCreateIfExists(getRepublishMessageRequestCountNode());
		callAfterCreateIfExists(getRepublishMessageCountNode());
		callAfterCreateIfExists(getTransferRequestCountNode());
		callAfterCreateIfExists(getTransferredToAltClientCountNode());
		callAfterCreateIfExists(getTransferredToSameClientCountNode());
		callAfterCreateIfExists(getPublishRequestCountNode());
		callAfterCreateIfExists(getDataChangeNotificationsCountNode());
		callAfterCreateIfExists(getEventNotificationsCountNode());
		callAfterCreateIfExists(getNotificationsCountNode());
		callAfterCreateIfExists(getLatePublishRequestCountNode());
		callAfterCreateIfExists(getCurrentKeepAliveCountNode());
		callAfterCreateIfExists(getCurrentLifetimeCountNode());
		callAfterCreateIfExists(getUnacknowledgedMessageCountNode());
		callAfterCreateIfExists(getDiscardedMessageCountNode());
		callAfterCreateIfExists(getMonitoredItemCountNode());
		callAfterCreateIfExists(getDisabledMonitoredItemCountNode());
		callAfterCreateIfExists(getMonitoringQueueOverflowCountNode());
		callAfterCreateIfExists(getNextSequenceNumberNode());
		// This is the last of the 31 calls. A component added further down gets no afterCreate
		// call unless a matching line is added here, because nothing in this method discovers
		// components on its own.
		callAfterCreateIfExists(getEventQueueOverFlowCountNode());
	}


	/**
	 * Builds a qualified name from the standard UA namespace URI and the browse name, then casts
	 * the matching component. A null result casts to null without error, but a child of any other
	 * node class raises ClassCastException.
	 */
	@Override
	@Mandatory
	public BaseDataVariableTypeNode getSessionIdNode() {
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "SessionId"));
	}

	/**
	 * Reads the value through three getValue calls: from the node to its stored value, then to the
	 * variant, then to the raw Java object, which is cast to NodeId. A null result can mean either
	 * a missing node or a stored null.
	 */
	@Override
	@Mandatory
	public NodeId getSessionId() {
		UaVariable node = getSessionIdNode();
		// If the stored object has another type, the cast throws ClassCastException. An empty
		// innermost value casts to null.
		return node == null ? null : (NodeId) node.getValue().getValue().getValue();
	}

	/**
	 * Unlike the getter, the setter refuses an absent component. With no SessionId child,
	 * getSessionId returns null, but setSessionId throws.
	 */
	@Override
	@Mandatory
	public void setSessionId(NodeId value) {
		UaVariable node = getSessionIdNode();
		if (node == null)
			throw new RuntimeException("Setting SessionId failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			// The value is handed over unchanged, because this class does no type or range check.
			// Any such check is left to the node's own setValue.
			node.setValue(value);
		} catch (StatusException e) {
			// StatusException is checked, so wrapping it in a RuntimeException keeps the interface
			// free of throws clauses. The original exception stays attached as the cause.
			throw new RuntimeException("Setting SessionId failed unexpectedly", e);
		}
	}

	/**
	 * Uses the same lookup as SessionId, keyed by the browse name SubscriptionId. Nothing is
	 * cached, so each call searches again.
	 */
	@Override
	@Mandatory
	public BaseDataVariableTypeNode getSubscriptionIdNode() {
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "SubscriptionId"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getSubscriptionId() {
		UaVariable node = getSubscriptionIdNode();
		// The cast expects UnsignedInteger, so a value written earlier as a plain Integer or Long
		// would fail here on the next read.
		return node == null ? null : (UnsignedInteger) node.getValue().getValue().getValue();
	}

	/**
	 * Example: setSubscriptionId with an UnsignedInteger of 7, followed by getSubscriptionId,
	 * returns an UnsignedInteger equal to 7, as long as the node keeps the object it was given.
	 */
	@Override
	@Mandatory
	public void setSubscriptionId(UnsignedInteger value) {
		UaVariable node = getSubscriptionIdNode();
		if (node == null)
			throw new RuntimeException("Setting SubscriptionId failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting SubscriptionId failed unexpectedly", e);
		}
	}

	/**
	 * Priority is the only component read as UnsignedByte, the stack's unsigned 8-bit type, so its
	 * readable values run from 0 to 255.
	 */
	@Override
	@Mandatory
	public BaseDataVariableTypeNode getPriorityNode() {
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "Priority"));
	}

	@Override
	@Mandatory
	public UnsignedByte getPriority() {
		UaVariable node = getPriorityNode();
		// A value stored as UnsignedInteger would throw ClassCastException here, even if it is
		// small enough to fit in a byte.
		return node == null ? null : (UnsignedByte) node.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setPriority(UnsignedByte value) {
		// Example: setPriority with an UnsignedByte of 200 writes that object as it is. The
		// missing-node check comes first, so no write is attempted when the child is absent.
		UaVariable node = getPriorityNode();
		if (node == null)
			throw new RuntimeException("Setting Priority failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting Priority failed unexpectedly", e);
		}
	}

	/**
	 * PublishingInterval is the only component typed as Double. Its lookup and cast work the same
	 * way as those of the counters.
	 */
	@Override
	@Mandatory
	public BaseDataVariableTypeNode getPublishingIntervalNode() {
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "PublishingInterval"));
	}

	@Override
	@Mandatory
	public Double getPublishingInterval() {
		UaVariable node = getPublishingIntervalNode();
		// Boxed numeric types are not converted into each other, so a stored Float or Integer
		// fails this cast.
		return node == null ? null : (Double) node.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setPublishingInterval(Double value) {
		// A null argument is not rejected here. Only the absence of the node is checked before the
		// write.
		UaVariable node = getPublishingIntervalNode();
		if (node == null)
			throw new RuntimeException("Setting PublishingInterval failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting PublishingInterval failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getMaxKeepAliveCountNode() {
		// The browse name string is the only key used to find the child. A different spelling
		// would make this getter return null, and the matching setter would then throw.
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "MaxKeepAliveCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getMaxKeepAliveCount() {
		UaVariable node = getMaxKeepAliveCountNode();
		return node == null ? null : (UnsignedInteger) node.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setMaxKeepAliveCount(UnsignedInteger value) {
		// This throw happens before the try block, so the "does not exist" exception has no cause.
		// A failed write carries its StatusException as the cause, which lets callers tell the two
		// failures apart.
		UaVariable node = getMaxKeepAliveCountNode();
		if (node == null)
			throw new RuntimeException("Setting MaxKeepAliveCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting MaxKeepAliveCount failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getMaxLifetimeCountNode() {
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "MaxLifetimeCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getMaxLifetimeCount() {
		UaVariable node = getMaxLifetimeCountNode();
		return node == null ? null : (UnsignedInteger) node.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setMaxLifetimeCount(UnsignedInteger value) {
		UaVariable node = getMaxLifetimeCountNode();
		if (node == null)
			throw new RuntimeException("Setting MaxLifetimeCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting MaxLifetimeCount failed unexpectedly", e);
		}
	}

	/**
	 * The lookup runs on every call. If the child is replaced after creation, this getter returns
	 * the new node, which never received the afterCreate call.
	 */
	@Override
	@Mandatory
	public BaseDataVariableTypeNode getMaxNotificationsPerPublishNode() {
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "MaxNotificationsPerPublish"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getMaxNotificationsPerPublish() {
		UaVariable node = getMaxNotificationsPerPublishNode();
		return node == null ? null : (UnsignedInteger) node.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setMaxNotificationsPerPublish(UnsignedInteger value) {
		UaVariable node = getMaxNotificationsPerPublishNode();
		if (node == null)
			throw new RuntimeException("Setting MaxNotificationsPerPublish failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting MaxNotificationsPerPublish failed unexpectedly", e);
		}
	}

	/**
	 * PublishingEnabled is the only component typed as Boolean.
	 */
	@Override
	@Mandatory
	public BaseDataVariableTypeNode getPublishingEnabledNode() {
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "PublishingEnabled"));
	}

	@Override
	@Mandatory
	public Boolean getPublishingEnabled() {
		UaVariable node = getPublishingEnabledNode();
		// The result has three states: true, false, or null when the node is absent or holds no
		// value. Unboxing it directly into a boolean throws NullPointerException in the null case.
		return node == null ? null : (Boolean) node.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setPublishingEnabled(Boolean value) {
		// Writing false or true goes through the same path as every other setter. The only failure
		// checked before the write is a missing child.
		UaVariable node = getPublishingEnabledNode();
		if (node == null)
			throw new RuntimeException("Setting PublishingEnabled failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting PublishingEnabled failed unexpectedly", e);
		}
	}

	/**
	 * ModifyCount and all the counters below use UnsignedInteger and follow the same three-method
	 * pattern. Only the browse name and the message text change.
	 */
	@Override
	@Mandatory
	public BaseDataVariableTypeNode getModifyCountNode() {
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "ModifyCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getModifyCount() {
		UaVariable node = getModifyCountNode();
		return node == null ? null : (UnsignedInteger) node.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setModifyCount(UnsignedInteger value) {
		UaVariable node = getModifyCountNode();
		if (node == null)
			throw new RuntimeException("Setting ModifyCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			// The given count is only stored. This class never increments it, so the number
			// changes only when some caller writes a new value.
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting ModifyCount failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getEnableCountNode() {
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "EnableCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getEnableCount() {
		UaVariable node = getEnableCountNode();
		return node == null ? null : (UnsignedInteger) node.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setEnableCount(UnsignedInteger value) {
		UaVariable node = getEnableCountNode();
		if (node == null)
			throw new RuntimeException("Setting EnableCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting EnableCount failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getDisableCountNode() {
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "DisableCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getDisableCount() {
		UaVariable node = getDisableCountNode();
		return node == null ? null : (UnsignedInteger) node.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setDisableCount(UnsignedInteger value) {
		UaVariable node = getDisableCountNode();
		if (node == null)
			throw new RuntimeException("Setting DisableCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting DisableCount failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getRepublishRequestCountNode() {
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "RepublishRequestCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getRepublishRequestCount() {
		UaVariable node = getRepublishRequestCountNode();
		return node == null ? null : (UnsignedInteger) node.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setRepublishRequestCount(UnsignedInteger value) {
		UaVariable node = getRepublishRequestCountNode();
		if (node == null)
			throw new RuntimeException("Setting RepublishRequestCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting RepublishRequestCount failed unexpectedly", e);
		}
	}

	/**
	 * RepublishMessageRequestCount and RepublishMessageCount are separate children with distinct
	 * browse names. Each getter reads only its own child.
	 */
	@Override
	@Mandatory
	public BaseDataVariableTypeNode getRepublishMessageRequestCountNode() {
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "RepublishMessageRequestCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getRepublishMessageRequestCount() {
		UaVariable node = getRepublishMessageRequestCountNode();
		return node == null ? null : (UnsignedInteger) node.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setRepublishMessageRequestCount(UnsignedInteger value) {
		UaVariable node = getRepublishMessageRequestCountNode();
		if (node == null)
			throw new RuntimeException("Setting RepublishMessageRequestCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting RepublishMessageRequestCount failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getRepublishMessageCountNode() {
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "RepublishMessageCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getRepublishMessageCount() {
		UaVariable node = getRepublishMessageCountNode();
		return node == null ? null : (UnsignedInteger) node.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setRepublishMessageCount(UnsignedInteger value) {
		UaVariable node = getRepublishMessageCountNode();
		if (node == null)
			throw new RuntimeException("Setting RepublishMessageCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting RepublishMessageCount failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getTransferRequestCountNode() {
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "TransferRequestCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getTransferRequestCount() {
		UaVariable node = getTransferRequestCountNode();
		return node == null ? null : (UnsignedInteger) node.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setTransferRequestCount(UnsignedInteger value) {
		UaVariable node = getTransferRequestCountNode();
		if (node == null)
			throw new RuntimeException("Setting TransferRequestCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting TransferRequestCount failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getTransferredToAltClientCountNode() {
		// The lookup key is the string TransferredToAltClientCount exactly as written, and its
		// same-client counterpart further down is an independent child.
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "TransferredToAltClientCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getTransferredToAltClientCount() {
		UaVariable node = getTransferredToAltClientCountNode();
		return node == null ? null : (UnsignedInteger) node.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setTransferredToAltClientCount(UnsignedInteger value) {
		UaVariable node = getTransferredToAltClientCountNode();
		if (node == null)
			throw new RuntimeException("Setting TransferredToAltClientCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting TransferredToAltClientCount failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getTransferredToSameClientCountNode() {
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "TransferredToSameClientCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getTransferredToSameClientCount() {
		UaVariable node = getTransferredToSameClientCountNode();
		return node == null ? null : (UnsignedInteger) node.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setTransferredToSameClientCount(UnsignedInteger value) {
		UaVariable node = getTransferredToSameClientCountNode();
		if (node == null)
			throw new RuntimeException("Setting TransferredToSameClientCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting TransferredToSameClientCount failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getPublishRequestCountNode() {
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "PublishRequestCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getPublishRequestCount() {
		UaVariable node = getPublishRequestCountNode();
		return node == null ? null : (UnsignedInteger) node.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setPublishRequestCount(UnsignedInteger value) {
		UaVariable node = getPublishRequestCountNode();
		if (node == null)
			throw new RuntimeException("Setting PublishRequestCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting PublishRequestCount failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getDataChangeNotificationsCountNode() {
		// DataChangeNotificationsCount, EventNotificationsCount and NotificationsCount are three
		// separate children. Reading one never touches the others.
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "DataChangeNotificationsCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getDataChangeNotificationsCount() {
		UaVariable node = getDataChangeNotificationsCountNode();
		return node == null ? null : (UnsignedInteger) node.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setDataChangeNotificationsCount(UnsignedInteger value) {
		UaVariable node = getDataChangeNotificationsCountNode();
		if (node == null)
			throw new RuntimeException("Setting DataChangeNotificationsCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting DataChangeNotificationsCount failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getEventNotificationsCountNode() {
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "EventNotificationsCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getEventNotificationsCount() {
		UaVariable node = getEventNotificationsCountNode();
		return node == null ? null : (UnsignedInteger) node.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setEventNotificationsCount(UnsignedInteger value) {
		UaVariable node = getEventNotificationsCountNode();
		if (node == null)
			throw new RuntimeException("Setting EventNotificationsCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting EventNotificationsCount failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getNotificationsCountNode() {
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "NotificationsCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getNotificationsCount() {
		UaVariable node = getNotificationsCountNode();
		return node == null ? null : (UnsignedInteger) node.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setNotificationsCount(UnsignedInteger value) {
		// NotificationsCount is stored independently of the data change and event counts. This
		// class never sums them, so keeping them consistent is left to the callers of the setters.
		UaVariable node = getNotificationsCountNode();
		if (node == null)
			throw new RuntimeException("Setting NotificationsCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting NotificationsCount failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getLatePublishRequestCountNode() {
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "LatePublishRequestCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getLatePublishRequestCount() {
		UaVariable node = getLatePublishRequestCountNode();
		return node == null ? null : (UnsignedInteger) node.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setLatePublishRequestCount(UnsignedInteger value) {
		UaVariable node = getLatePublishRequestCountNode();
		if (node == null)
			throw new RuntimeException("Setting LatePublishRequestCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting LatePublishRequestCount failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getCurrentKeepAliveCountNode() {
		// CurrentKeepAliveCount and CurrentLifetimeCount are stored next to their Max counterparts
		// above, but this class never compares the two. A current value above the maximum is
		// written without complaint.
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "CurrentKeepAliveCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getCurrentKeepAliveCount() {
		UaVariable node = getCurrentKeepAliveCountNode();
		return node == null ? null : (UnsignedInteger) node.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setCurrentKeepAliveCount(UnsignedInteger value) {
		UaVariable node = getCurrentKeepAliveCountNode();
		if (node == null)
			throw new RuntimeException("Setting CurrentKeepAliveCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting CurrentKeepAliveCount failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getCurrentLifetimeCountNode() {
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "CurrentLifetimeCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getCurrentLifetimeCount() {
		UaVariable node = getCurrentLifetimeCountNode();
		return node == null ? null : (UnsignedInteger) node.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setCurrentLifetimeCount(UnsignedInteger value) {
		UaVariable node = getCurrentLifetimeCountNode();
		if (node == null)
			throw new RuntimeException("Setting CurrentLifetimeCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting CurrentLifetimeCount failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getUnacknowledgedMessageCountNode() {
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "UnacknowledgedMessageCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getUnacknowledgedMessageCount() {
		UaVariable node = getUnacknowledgedMessageCountNode();
		return node == null ? null : (UnsignedInteger) node.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setUnacknowledgedMessageCount(UnsignedInteger value) {
		UaVariable node = getUnacknowledgedMessageCountNode();
		if (node == null)
			throw new RuntimeException("Setting UnacknowledgedMessageCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			// Like every setter here, this writes exactly one child. Related counters such as
			// DiscardedMessageCount are not touched.
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting UnacknowledgedMessageCount failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getDiscardedMessageCountNode() {
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "DiscardedMessageCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getDiscardedMessageCount() {
		UaVariable node = getDiscardedMessageCountNode();
		return node == null ? null : (UnsignedInteger) node.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setDiscardedMessageCount(UnsignedInteger value) {
		UaVariable node = getDiscardedMessageCountNode();
		if (node == null)
			throw new RuntimeException("Setting DiscardedMessageCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting DiscardedMessageCount failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getMonitoredItemCountNode() {
		// MonitoredItemCount and DisabledMonitoredItemCount are set separately. This class does
		// not check that the disabled count stays at or below the total.
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "MonitoredItemCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getMonitoredItemCount() {
		UaVariable node = getMonitoredItemCountNode();
		return node == null ? null : (UnsignedInteger) node.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setMonitoredItemCount(UnsignedInteger value) {
		UaVariable node = getMonitoredItemCountNode();
		if (node == null)
			throw new RuntimeException("Setting MonitoredItemCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting MonitoredItemCount failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getDisabledMonitoredItemCountNode() {
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "DisabledMonitoredItemCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getDisabledMonitoredItemCount() {
		UaVariable node = getDisabledMonitoredItemCountNode();
		return node == null ? null : (UnsignedInteger) node.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setDisabledMonitoredItemCount(UnsignedInteger value) {
		UaVariable node = getDisabledMonitoredItemCountNode();
		if (node == null)
			throw new RuntimeException("Setting DisabledMonitoredItemCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting DisabledMonitoredItemCount failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getMonitoringQueueOverflowCountNode() {
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "MonitoringQueueOverflowCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getMonitoringQueueOverflowCount() {
		UaVariable node = getMonitoringQueueOverflowCountNode();
		return node == null ? null : (UnsignedInteger) node.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setMonitoringQueueOverflowCount(UnsignedInteger value) {
		UaVariable node = getMonitoringQueueOverflowCountNode();
		if (node == null)
			throw new RuntimeException("Setting MonitoringQueueOverflowCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting MonitoringQueueOverflowCount failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getNextSequenceNumberNode() {
		// NextSequenceNumber is read as UnsignedInteger like the counters. This class does not
		// advance it, so each new number must be written through setNextSequenceNumber.
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "NextSequenceNumber"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getNextSequenceNumber() {
		UaVariable node = getNextSequenceNumberNode();
		return node == null ? null : (UnsignedInteger) node.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setNextSequenceNumber(UnsignedInteger value) {
		UaVariable node = getNextSequenceNumberNode();
		if (node == null)
			throw new RuntimeException("Setting NextSequenceNumber failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting NextSequenceNumber failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public BaseDataVariableTypeNode getEventQueueOverFlowCountNode() {
		// The browse name is used with its capital F, EventQueueOverFlowCount. This is also the
		// component afterCreate handles last.
		return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "EventQueueOverFlowCount"));
	}

	@Override
	@Mandatory
	public UnsignedInteger getEventQueueOverFlowCount() {
		UaVariable node = getEventQueueOverFlowCountNode();
		return node == null ? null : (UnsignedInteger) node.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setEventQueueOverFlowCount(UnsignedInteger value) {
		UaVariable node = getEventQueueOverFlowCountNode();
		if (node == null)
			throw new RuntimeException("Setting EventQueueOverFlowCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			// Reaching this line means the child exists. Any failure from here on comes from the
			// node's setValue and is rethrown unchecked with the cause kept.
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting EventQueueOverFlowCount failed unexpectedly", e);
		}
	}
}
