/*
 * Gives a server-side condition node typed getters and setters for its standard condition
 * properties and variables. It also routes the Disable, Enable, AddComment and ConditionRefresh
 * methods to abstract handlers that a subclass implements. Each accessor looks up its child node
 * by browse name in the standard OPC UA namespace on every call, then reads or writes that node's
 * value. A missing property makes the getter throw, while a missing variable component makes the
 * getter return null, and a missing node of either kind makes the setter throw. Client calls
 * arrive through callMethod with the caller's service context, while the public disable, enable,
 * addComment and conditionRefresh methods run the same handlers under the internal operation
 * context.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.ServiceContext;
import com.galbevo.ua.types.opcua.ConditionType;

import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.builtintypes.Variant;

/**
 * Abstract because the four method handlers are left to subclasses; it inherits event node
 * behaviour and implements the condition interface.
 */
public abstract class ConditionTypeNodeBase extends
		BaseEventTypeNode implements
		ConditionType {

	/**
	 * Only forwards the node manager, id and names to the parent; the child nodes the accessors
	 * look up are not created here.
	 */
	protected ConditionTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		super.afterCreate();
		// The parent hook runs first; then each of the four variable components is passed to
		// callAfterCreateIfExists, while the six properties are not.
		callAfterCreateIfExists(getEnabledStateNode());
		callAfterCreateIfExists(getQualityNode());
		callAfterCreateIfExists(getLastSeverityNode());
		callAfterCreateIfExists(getCommentNode());
	}

	/**
	 * Represents the class of Condition instances or nodes.
	 */
	@Override
	@Mandatory
	public UaProperty getConditionClassIdNode() {
		// The accessors below treat a null result from this lookup as a missing node.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ConditionClassId"));
	}

	// **** Simple Getters and Setters for Property values **** //

	@Override // ConditionClassId
	@Mandatory
	public NodeId getConditionClassId() {
		UaVariable node;
		// A missing mandatory property is treated as a broken node and raises an unchecked
		// exception instead of returning null.
		if ((node = getConditionClassIdNode()) == null)
			throw new RuntimeException("Mandatory node ConditionClassId does not exist");
		// Unwraps three nested getValue calls down to the raw object and casts it to NodeId; a
		// stored value of another type raises ClassCastException.
		return (NodeId) node.getValue().getValue().getValue();
	}

	@Override // ConditionClassId
	@Mandatory
	public void setConditionClassId(NodeId value) {
		UaVariable node;
		if ((node = getConditionClassIdNode()) == null)
			throw new RuntimeException("Setting ConditionClassId failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		// setValue can throw the checked StatusException, which this method's signature does not
		// declare, so it is rethrown unchecked with the cause kept.
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting ConditionClassId failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public UaProperty getConditionClassNameNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ConditionClassName"));
	}

	// **** Simple Getters and Setters for Property values **** //

	@Override // ConditionClassName
	@Mandatory
	public LocalizedText getConditionClassName() {
		UaVariable node;
		if ((node = getConditionClassNameNode()) == null)
			throw new RuntimeException("Mandatory node ConditionClassName does not exist");
		return (LocalizedText) node.getValue().getValue().getValue();
	}

	@Override // ConditionClassName
	@Mandatory
	public void setConditionClassName(LocalizedText value) {
		UaVariable node;
		if ((node = getConditionClassNameNode()) == null)
			throw new RuntimeException("Setting ConditionClassName failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting ConditionClassName failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public UaProperty getConditionNameNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ConditionName"));
	}

	// **** Simple Getters and Setters for Property values **** //

	@Override // ConditionName
	@Mandatory
	public String getConditionName() {
		UaVariable node;
		if ((node = getConditionNameNode()) == null)
			throw new RuntimeException("Mandatory node ConditionName does not exist");
		return (String) node.getValue().getValue().getValue();
	}

	@Override // ConditionName
	@Mandatory
	public void setConditionName(String value) {
		UaVariable node;
		if ((node = getConditionNameNode()) == null)
			throw new RuntimeException("Setting ConditionName failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting ConditionName failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public UaProperty getBranchIdNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "BranchId"));
	}

	// **** Simple Getters and Setters for Property values **** //

	@Override // BranchId
	@Mandatory
	public NodeId getBranchId() {
		UaVariable node;
		if ((node = getBranchIdNode()) == null)
			throw new RuntimeException("Mandatory node BranchId does not exist");
		return (NodeId) node.getValue().getValue().getValue();
	}

	@Override // BranchId
	@Mandatory
	public void setBranchId(NodeId value) {
		UaVariable node;
		if ((node = getBranchIdNode()) == null)
			throw new RuntimeException("Setting BranchId failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting BranchId failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public UaProperty getRetainNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Retain"));
	}

	// **** Simple Getters and Setters for Property values **** //

	@Override // Retain
	@Mandatory
	public Boolean isRetain() {
		UaVariable node;
		if ((node = getRetainNode()) == null)
			throw new RuntimeException("Mandatory node Retain does not exist");
		// The boxed Boolean is returned as is, so a node whose raw value is null yields null
		// rather than false.
		return (Boolean) node.getValue().getValue().getValue();
	}

	@Override // Retain
	@Mandatory
	public void setRetain(Boolean value) {
		UaVariable node;
		if ((node = getRetainNode()) == null)
			throw new RuntimeException("Setting Retain failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting Retain failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public UaProperty getClientUserIdNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ClientUserId"));
	}

	// **** Simple Getters and Setters for Property values **** //

	@Override // ClientUserId
	@Mandatory
	public String getClientUserId() {
		UaVariable node;
		if ((node = getClientUserIdNode()) == null)
			throw new RuntimeException("Mandatory node ClientUserId does not exist");
		return (String) node.getValue().getValue().getValue();
	}

	@Override // ClientUserId
	@Mandatory
	public void setClientUserId(String value) {
		UaVariable node;
		if ((node = getClientUserIdNode()) == null)
			throw new RuntimeException("Setting ClientUserId failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting ClientUserId failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public TwoStateVariableTypeNode getEnabledStateNode() {
		// A component of another class under this name would raise ClassCastException, while a
		// null lookup passes through the cast unchanged.
		return (com.galbevo.ua.types.opcua.server.TwoStateVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "EnabledState"));
	}

	// **** Simple Getters and Setters for Variable values **** //

	@Override // EnabledState
	@Mandatory
	public LocalizedText getEnabledState() {
		UaVariable node;
		// Unlike the property getters above, an absent component yields null here rather than an
		// exception; the matching setter still throws.
		if ((node = getEnabledStateNode()) == null)
			return null;
		return (LocalizedText) node.getValue().getValue().getValue();
	}

	@Override // EnabledState
	@Mandatory
	public void setEnabledState(LocalizedText value) {
		UaVariable node;
		if ((node = getEnabledStateNode()) == null)
			throw new RuntimeException("Setting EnabledState failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting EnabledState failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public ConditionVariableTypeNode getQualityNode() {
		// Quality, LastSeverity and Comment are all ConditionVariableTypeNode components, each
		// carrying its own SourceTimestamp property.
		return (com.galbevo.ua.types.opcua.server.ConditionVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "Quality"));
	}

	// **** Simple Getters and Setters for Variable values **** //

	@Override // Quality
	@Mandatory
	public StatusCode getQuality() {
		UaVariable node;
		if ((node = getQualityNode()) == null)
			return null;
		return (StatusCode) node.getValue().getValue().getValue();
	}

	@Override // Quality
	@Mandatory
	public void setQuality(StatusCode value) {
		UaVariable node;
		if ((node = getQualityNode()) == null)
			throw new RuntimeException("Setting Quality failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting Quality failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public ConditionVariableTypeNode getLastSeverityNode() {
		return (com.galbevo.ua.types.opcua.server.ConditionVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "LastSeverity"));
	}

	// **** Simple Getters and Setters for Variable values **** //

	@Override // LastSeverity
	@Mandatory
	public UnsignedShort getLastSeverity() {
		UaVariable node;
		if ((node = getLastSeverityNode()) == null)
			return null;
		// The severity is held as the stack's UnsignedShort, not a Java short, so the cast must
		// match that type.
		return (UnsignedShort) node.getValue().getValue().getValue();
	}

	@Override // LastSeverity
	@Mandatory
	public void setLastSeverity(UnsignedShort value) {
		UaVariable node;
		if ((node = getLastSeverityNode()) == null)
			throw new RuntimeException("Setting LastSeverity failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting LastSeverity failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public ConditionVariableTypeNode getCommentNode() {
		return (com.galbevo.ua.types.opcua.server.ConditionVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "Comment"));
	}

	// **** Simple Getters and Setters for Variable values **** //

	@Override // Comment
	@Mandatory
	public LocalizedText getComment() {
		UaVariable node;
		if ((node = getCommentNode()) == null)
			return null;
		return (LocalizedText) node.getValue().getValue().getValue();
	}

	@Override // Comment
	@Mandatory
	public void setComment(LocalizedText value) {
		UaVariable node;
		if ((node = getCommentNode()) == null)
			throw new RuntimeException("Setting Comment failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting Comment failed unexpectedly", e);
		}
	}

	/**
	 * Compares the called method id against the node ids of this condition's own method components
	 * in a fixed order; the first match runs its handler and returns null as the output array.
	 */
	@Override
	public Variant[] callMethod(ServiceContext serviceContext, final NodeId methodId,
			final Variant[] inputArguments, StatusCode[] inputArgumentResults,
			DiagnosticInfo[] inputArgumentDiagnosticInfos) throws StatusException {
		// Disable, Enable and AddComment are dereferenced directly and must exist. ConditionRefresh,
		// which has no modelling rule and so is not on instances, is skipped when missing.
		if (getComponent(getQualifiedName("http://opcfoundation.org/UA/", "Disable")).getNodeId().equals(methodId)) {
			onDisable(serviceContext);
			return null;
		}
		if (getComponent(getQualifiedName("http://opcfoundation.org/UA/", "Enable")).getNodeId().equals(methodId)) {
			onEnable(serviceContext);
			return null;
		}
		if (getComponent(getQualifiedName("http://opcfoundation.org/UA/", "AddComment")).getNodeId().equals(methodId)) {
			// AddComment expects two inputs in this order: the event id as a byte array at index 0
			// and the comment text at index 1, each cast directly from its variant.
			onAddComment(serviceContext,
( (byte[]) inputArguments[0].getValue()),
( (LocalizedText) inputArguments[1].getValue())
			);
			return null;
		}
		if (getComponent(getQualifiedName("http://opcfoundation.org/UA/", "ConditionRefresh")) != null && getComponent(getQualifiedName("http://opcfoundation.org/UA/", "ConditionRefresh")).getNodeId().equals(methodId)) {
			// The single input is the subscription id, cast from the variant to UnsignedInteger.
			onConditionRefresh(serviceContext,
( (UnsignedInteger) inputArguments[0].getValue())
			);
			return null;
		}
		// Ids that match none of the four are passed to the parent class unchanged, together with
		// the result and diagnostic arrays.
		return super.callMethod(serviceContext, methodId, inputArguments,
				inputArgumentResults, inputArgumentDiagnosticInfos);
	}

	// **** Simple Method calls **** //

	@Override
	public void disable() throws StatusException {
		// Runs the same handler as a client call, but with
		// ServiceContext.INTERNAL_OPERATION_CONTEXT in place of a caller's context.
		onDisable(ServiceContext.INTERNAL_OPERATION_CONTEXT);
	}

	/**
	 * Reached from both callMethod and disable(); a StatusException thrown here propagates to the
	 * caller on both paths.
	 */
	protected abstract void onDisable(ServiceContext serviceContext) throws StatusException;

	@Override
	public void enable() throws StatusException {
		onEnable(ServiceContext.INTERNAL_OPERATION_CONTEXT);
	}

	/**
	 * Reached from both callMethod and enable(), so any state change made here applies to both
	 * client and server-side requests.
	 */
	protected abstract void onEnable(ServiceContext serviceContext) throws StatusException;

	@Override
	public void addComment(byte[] eventId, 
LocalizedText comment)
			throws StatusException {
		// The event id and comment are passed through unchanged; no check on their content is made
		// at this level.
		onAddComment(ServiceContext.INTERNAL_OPERATION_CONTEXT, eventId, comment);
	}

	/**
	 * Receives the event id and comment text exactly as decoded in callMethod or as given to
	 * addComment.
	 */
	protected abstract void onAddComment(ServiceContext serviceContext, byte[] eventId, 
LocalizedText comment)
			throws StatusException;

	@Override
	public void conditionRefresh(UnsignedInteger subscriptionId)
			throws StatusException {
		// The subscription id is forwarded unchanged to the subclass handler.
		onConditionRefresh(ServiceContext.INTERNAL_OPERATION_CONTEXT, subscriptionId);
	}

	/**
	 * Only reached from callMethod when a ConditionRefresh component exists on this node, or from
	 * conditionRefresh() directly.
	 */
	protected abstract void onConditionRefresh(ServiceContext serviceContext, UnsignedInteger subscriptionId)
			throws StatusException;
}
