/*
 * Server-side node for an OPC UA dialog condition. Typed accessors read and write the Prompt,
 * ResponseOptionSet and four Integer response properties, plus the EnabledState and DialogState
 * two-state children, each found by browse name in the standard OPC UA namespace. afterCreate runs
 * the parent's setup and then the creation hook of the two state children. A client call of the
 * Respond method and the server-side respond() both end in the abstract onRespond, which a
 * subclass implements to act on the chosen response. Any other method call is passed to the
 * parent.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.ServiceContext;
import com.galbevo.ua.types.opcua.DialogConditionType;

import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.Variant;

/**
 * Abstract so that a concrete subclass must supply onRespond, while the property and child
 * plumbing stays in this class.
 */
public abstract class DialogConditionTypeNodeBase extends ConditionTypeNode implements DialogConditionType {

	protected DialogConditionTypeNodeBase(com.galbevo.ua.server.NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		// The parent's setup runs first, so the inherited structure is in place before the two
		// state children get their own creation hook.
		super.afterCreate();

		// Mandatory fields

		callAfterCreateIfExists(getEnabledStateNode());
		// EnabledState and DialogState are both handed to the helper so their creation hook runs,
		// EnabledState first and DialogState second.
		callAfterCreateIfExists(getDialogStateNode());

	}

	// Modelling rule: Mandatory
	@Override
	@Mandatory
	public UaProperty getPromptNode() {
		// Finds the child property by browse name. The typed getter and setter below treat a null
		// result as a missing node and throw.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Prompt"));
	}

	// Modelling rule: Mandatory
	@Override
	@Mandatory
	public LocalizedText getPrompt() {
		UaVariable n;
		if ((n = getPromptNode()) == null) {
			throw new RuntimeException("Mandatory node Prompt does not exist");
		}
		// Unwraps the stored value down to the plain object and casts it. If the node holds a
		// different type, this throws ClassCastException.
		return (LocalizedText) n.getValue().getValue().getValue();
	}

	// Modelling rule: Mandatory
	@Override
	@Mandatory
	public void setPrompt(LocalizedText value) {
		UaVariable n;
		if ((n = getPromptNode()) == null) {
			// The setter throws an unchecked exception when the node is absent instead of skipping
			// the write, so callers get no silent no-op.
			throw new RuntimeException("Setting Prompt failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		}
		catch (StatusException e) {
			// The checked StatusException from the write is rethrown unchecked with the original
			// kept as cause, so the setter needs no throws clause.
			throw new RuntimeException("Setting Prompt failed unexpectedly", e);
		}
	}

	// Modelling rule: Mandatory
	@Override
	@Mandatory
	public UaProperty getResponseOptionSetNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ResponseOptionSet"));
	}

	// Modelling rule: Mandatory
	@Override
	@Mandatory
	public LocalizedText[] getResponseOptionSet() {
		UaVariable n;
		if ((n = getResponseOptionSetNode()) == null) {
			throw new RuntimeException("Mandatory node ResponseOptionSet does not exist");
		}
		// The cast requires the stored value to be a LocalizedText array. A single LocalizedText
		// stored here would fail with ClassCastException.
		return (LocalizedText[]) n.getValue().getValue().getValue();
	}

	// Modelling rule: Mandatory
	@Override
	@Mandatory
	public void setResponseOptionSet(LocalizedText[] value) {
		UaVariable n;
		if ((n = getResponseOptionSetNode()) == null) {
			throw new RuntimeException("Setting ResponseOptionSet failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		}
		catch (StatusException e) {
			throw new RuntimeException("Setting ResponseOptionSet failed unexpectedly", e);
		}
	}

	// Modelling rule: Mandatory
	@Override
	@Mandatory
	public UaProperty getDefaultResponseNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "DefaultResponse"));
	}

	// Modelling rule: Mandatory
	@Override
	@Mandatory
	public Integer getDefaultResponse() {
		UaVariable n;
		if ((n = getDefaultResponseNode()) == null) {
			throw new RuntimeException("Mandatory node DefaultResponse does not exist");
		}
		// DefaultResponse, OkResponse, CancelResponse and LastResponse follow this same pattern.
		// Each stores an Integer, and a stored null passes the cast and is returned as null.
		return (Integer) n.getValue().getValue().getValue();
	}

	// Modelling rule: Mandatory
	@Override
	@Mandatory
	public void setDefaultResponse(Integer value) {
		UaVariable n;
		if ((n = getDefaultResponseNode()) == null) {
			throw new RuntimeException("Setting DefaultResponse failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		}
		catch (StatusException e) {
			throw new RuntimeException("Setting DefaultResponse failed unexpectedly", e);
		}
	}

	// Modelling rule: Mandatory
	@Override
	@Mandatory
	public UaProperty getOkResponseNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "OkResponse"));
	}

	// Modelling rule: Mandatory
	@Override
	@Mandatory
	public Integer getOkResponse() {
		UaVariable n;
		if ((n = getOkResponseNode()) == null) {
			throw new RuntimeException("Mandatory node OkResponse does not exist");
		}
		return (Integer) n.getValue().getValue().getValue();
	}

	// Modelling rule: Mandatory
	@Override
	@Mandatory
	public void setOkResponse(Integer value) {
		UaVariable n;
		if ((n = getOkResponseNode()) == null) {
			throw new RuntimeException("Setting OkResponse failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		}
		catch (StatusException e) {
			throw new RuntimeException("Setting OkResponse failed unexpectedly", e);
		}
	}

	// Modelling rule: Mandatory
	@Override
	@Mandatory
	public UaProperty getCancelResponseNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "CancelResponse"));
	}

	// Modelling rule: Mandatory
	@Override
	@Mandatory
	public Integer getCancelResponse() {
		UaVariable n;
		if ((n = getCancelResponseNode()) == null) {
			throw new RuntimeException("Mandatory node CancelResponse does not exist");
		}
		return (Integer) n.getValue().getValue().getValue();
	}

	// Modelling rule: Mandatory
	@Override
	@Mandatory
	public void setCancelResponse(Integer value) {
		UaVariable n;
		if ((n = getCancelResponseNode()) == null) {
			throw new RuntimeException("Setting CancelResponse failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		}
		catch (StatusException e) {
			throw new RuntimeException("Setting CancelResponse failed unexpectedly", e);
		}
	}

	// Modelling rule: Mandatory
	@Override
	@Mandatory
	public UaProperty getLastResponseNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "LastResponse"));
	}

	// Modelling rule: Mandatory
	@Override
	@Mandatory
	public Integer getLastResponse() {
		UaVariable n;
		if ((n = getLastResponseNode()) == null) {
			throw new RuntimeException("Mandatory node LastResponse does not exist");
		}
		return (Integer) n.getValue().getValue().getValue();
	}

	// Modelling rule: Mandatory
	@Override
	@Mandatory
	public void setLastResponse(Integer value) {
		UaVariable n;
		if ((n = getLastResponseNode()) == null) {
			throw new RuntimeException("Setting LastResponse failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		}
		catch (StatusException e) {
			throw new RuntimeException("Setting LastResponse failed unexpectedly", e);
		}
	}

	// Modelling rule: Mandatory
	@Override
	@Mandatory
	public TwoStateVariableTypeNode getEnabledStateNode() {
		// These children are fetched as components rather than properties and cast to
		// TwoStateVariableTypeNode. A component of another class under this name throws
		// ClassCastException.
		return (TwoStateVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "EnabledState"));
	}

	// Modelling rule: Mandatory
	@Override
	@Mandatory
	public LocalizedText getEnabledState() {
		UaVariable n;
		// Unlike the property getters, a missing state child yields null here instead of an
		// exception. Only the matching setter throws.
		if ((n = getEnabledStateNode()) == null)
			return null;
		// The returned text is the value of the two-state variable itself, read with the same
		// unwrap-and-cast chain as the properties.
		return (LocalizedText) n.getValue().getValue().getValue();
	}

	// Modelling rule: Mandatory
	@Override
	@Mandatory
	public void setEnabledState(LocalizedText value) {
		UaVariable n;
		if ((n = getEnabledStateNode()) == null) {
			throw new RuntimeException("Setting EnabledState failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		}
		catch (StatusException e) {
			throw new RuntimeException("Setting EnabledState failed unexpectedly", e);
		}
	}

	// Modelling rule: Mandatory
	@Override
	@Mandatory
	public TwoStateVariableTypeNode getDialogStateNode() {
		return (TwoStateVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "DialogState"));
	}

	// Modelling rule: Mandatory
	@Override
	@Mandatory
	public LocalizedText getDialogState() {
		UaVariable n;
		if ((n = getDialogStateNode()) == null)
			return null;
		return (LocalizedText) n.getValue().getValue().getValue();
	}

	// Modelling rule: Mandatory
	@Override
	@Mandatory
	public void setDialogState(LocalizedText value) {
		UaVariable n;
		if ((n = getDialogStateNode()) == null) {
			throw new RuntimeException("Setting DialogState failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		}
		catch (StatusException e) {
			throw new RuntimeException("Setting DialogState failed unexpectedly", e);
		}
	}

	@Override
	public Variant[] callMethod(ServiceContext context, NodeId objectId, Variant[] inputValues, StatusCode[] inputErrors, DiagnosticInfo[] diagnosticInfos)
			throws StatusException {
		// Dispatches by comparing objectId with the NodeId of the Respond child component looked
		// up by browse name.
		if (getComponent(getQualifiedName("http://opcfoundation.org/UA/", "Respond")).getNodeId().equals(objectId)) {
			// The first input argument is taken as the selected response and cast to Integer. For
			// example, an input of 2 reaches onRespond(context, 2) with the caller's context.
			onRespond(context, ((Integer) inputValues[0].getValue()));
			// Respond produces no output arguments here, so null is returned.
			return null;
		} else {
			// Any other id falls through to the parent's method dispatch unchanged.
			return super.callMethod(context, objectId, inputValues, inputErrors, diagnosticInfos);
		}
	}

	/**
	 * The hook for the actual response handling. Both the method call and respond() reach it, and
	 * a StatusException thrown here propagates to whichever caller started it.
	 */
	protected abstract void onRespond(ServiceContext serviceContext, Integer SelectedResponse) throws StatusException;


	@Override
	public void respond(Integer response) throws StatusException {
		// Server code passes the internal operation context, so it follows the same onRespond path
		// as a client's Respond call.
		onRespond(ServiceContext.INTERNAL_OPERATION_CONTEXT, response);

	}

}
