/*
 * Server-side node for a program state machine. Typed getters and setters read and write the
 * Deletable and RecycleCount properties and the CurrentState, LastTransition and
 * ProgramDiagnostics variables, each found by browse name in the standard OPC UA namespace every
 * time it is used. callMethod matches incoming calls against the Start, Suspend, Resume, Halt and
 * Reset components and routes them to abstract hooks that a concrete subclass implements; any
 * other call goes to the finite state machine base. The public start, suspend, resume, halt and
 * reset methods run the same hooks with an internal context, and afterCreate passes the creation
 * callback on to the child nodes.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.ServiceContext;
import com.galbevo.ua.types.opcua.ProgramStateMachineType;

import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.ProgramDiagnosticDataType;

/**
 * A ProgramStateMachineTypeNodeBase.
 */
public abstract class ProgramStateMachineTypeNodeBase extends FiniteStateMachineTypeNode implements ProgramStateMachineType {

	protected ProgramStateMachineTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * Runs the base hook first, then passes each of the four children this type adds to
	 * callAfterCreateIfExists, including the optional ProgramDiagnostics and FinalResultData,
	 * which may be absent.
	 */
	public void afterCreate() {
		super.afterCreate();
		callAfterCreateIfExists(getCurrentStateNode());
		callAfterCreateIfExists(getLastTransitionNode());
		callAfterCreateIfExists(getProgramDiagnosticsNode());
		callAfterCreateIfExists(getFinalResultDataNode());
	}

	/**
	 * Builds the qualified name from the standard namespace URI and looks the property up on every
	 * call; nothing is cached here.
	 */
	@Mandatory
	public UaProperty getDeletableNode() {

		String _namespaceUri = "http://opcfoundation.org/UA/";
		String _browseName = "Deletable";
		return getProperty(getQualifiedName(_namespaceUri, _browseName));
	}

	/**
	 * When the property cannot be found, this throws an unchecked exception rather than returning
	 * null.
	 */
	@Mandatory
	public Boolean isDeletable() {
		Boolean _value;
		UaVariable _node = getDeletableNode();
		if (_node == null) {
			throw new RuntimeException("Mandatory node Deletable does not exist");
		} else {
			// Unwraps the nested value holders down to the raw object; if the stored value is not
			// a Boolean, the cast throws ClassCastException.
			_value = (Boolean) _node.getValue().getValue().getValue();
		}
		return _value;
	}

	/**
	 * Wraps the checked StatusException from setValue in a RuntimeException that keeps it as the
	 * cause, so callers need not declare it; every setter in these classes follows this pattern.
	 */
	@Mandatory
	public void setDeletable(Boolean deletable) {
		UaVariable _node = getDeletableNode();
		if (_node == null) {
			throw new RuntimeException("Setting Deletable failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			_node.setValue(deletable);
		} catch (StatusException e) {
			throw new RuntimeException("Setting Deletable failed unexpectedly", e);
		}
	}

	@Mandatory
	public UaProperty getRecycleCountNode() {

		String _namespaceUri = "http://opcfoundation.org/UA/";
		String _browseName = "RecycleCount";
		return getProperty(getQualifiedName(_namespaceUri, _browseName));
	}

	@Mandatory
	public Integer getRecycleCount() {
		Integer _value;
		UaVariable _node = getRecycleCountNode();
		if (_node == null) {
			throw new RuntimeException("Mandatory node RecycleCount does not exist");
		} else {
			_value = (Integer) _node.getValue().getValue().getValue();
		}
		return _value;
	}

	@Mandatory
	public void setRecycleCount(Integer recycleCount) {
		UaVariable _node = getRecycleCountNode();
		if (_node == null) {
			throw new RuntimeException("Setting RecycleCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			_node.setValue(recycleCount);
		} catch (StatusException e) {
			throw new RuntimeException("Setting RecycleCount failed unexpectedly", e);
		}
	}

	/**
	 * Components are children reached through getComponent, not through getProperty as the two
	 * properties above are, and the result is cast to the specific variable node type.
	 */
	@Mandatory
	public FiniteStateVariableTypeNode getCurrentStateNode() {
		String _browseName = "CurrentState";
		String _namespaceUri = "http://opcfoundation.org/UA/";
		return (FiniteStateVariableTypeNode) getComponent(getQualifiedName(_namespaceUri, _browseName));
	}

	/**
	 * Returns null when the node is missing instead of throwing; getLastTransition behaves the
	 * same way.
	 */
	@Mandatory
	public LocalizedText getCurrentState() {
		LocalizedText _value;
		UaVariable _node = getCurrentStateNode();
		if (_node == null) {
			_value = null;
		} else {
			_value = (LocalizedText) _node.getValue().getValue().getValue();
		}
		return _value;
	}

	@Mandatory
	public void setCurrentState(LocalizedText currentState) {
		UaVariable _node = getCurrentStateNode();
		if (_node == null) {
			throw new RuntimeException("Setting CurrentState failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			_node.setValue(currentState);
		} catch (StatusException e) {
			throw new RuntimeException("Setting CurrentState failed unexpectedly", e);
		}
	}

	@Mandatory
	public FiniteTransitionVariableTypeNode getLastTransitionNode() {
		String _browseName = "LastTransition";
		String _namespaceUri = "http://opcfoundation.org/UA/";
		return (FiniteTransitionVariableTypeNode) getComponent(getQualifiedName(_namespaceUri, _browseName));
	}

	@Mandatory
	public LocalizedText getLastTransition() {
		LocalizedText _value;
		UaVariable _node = getLastTransitionNode();
		if (_node == null) {
			_value = null;
		} else {
			_value = (LocalizedText) _node.getValue().getValue().getValue();
		}
		return _value;
	}

	@Mandatory
	public void setLastTransition(LocalizedText lastTransition) {
		UaVariable _node = getLastTransitionNode();
		if (_node == null) {
			throw new RuntimeException("Setting LastTransition failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			_node.setValue(lastTransition);
		} catch (StatusException e) {
			throw new RuntimeException("Setting LastTransition failed unexpectedly", e);
		}
	}

	/**
	 * May return null when the instance was built without this child; the getter below then yields
	 * null and the setter throws.
	 */
	@Optional
	public ProgramDiagnosticTypeNode getProgramDiagnosticsNode() {
		String _browseName = "ProgramDiagnostics";
		String _namespaceUri = "http://opcfoundation.org/UA/";
		return (ProgramDiagnosticTypeNode) getComponent(getQualifiedName(_namespaceUri, _browseName));
	}

	@Optional
	public ProgramDiagnosticDataType getProgramDiagnostics() {
		ProgramDiagnosticDataType _value;
		UaVariable _node = getProgramDiagnosticsNode();
		if (_node == null) {
			_value = null;
		} else {
			_value = (ProgramDiagnosticDataType) _node.getValue().getValue().getValue();
		}
		return _value;
	}

	@Optional
	public void setProgramDiagnostics(ProgramDiagnosticDataType programDiagnostics) {
		UaVariable _node = getProgramDiagnosticsNode();
		if (_node == null) {
			throw new RuntimeException("Setting ProgramDiagnostics failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			_node.setValue(programDiagnostics);
		} catch (StatusException e) {
			throw new RuntimeException("Setting ProgramDiagnostics failed unexpectedly", e);
		}
	}

	/**
	 * Returned as a plain object node; this class offers no value accessors for it.
	 */
	@Optional
	public BaseObjectTypeNode getFinalResultDataNode() {
		String _browseName = "FinalResultData";
		String _namespaceUri = "http://opcfoundation.org/UA/";
		return (BaseObjectTypeNode) getComponent(getQualifiedName(_namespaceUri, _browseName));
	}

	/**
	 * Compares the objectId argument with the NodeId of each of the five control components in
	 * turn. The first match runs its hook and returns null, meaning no output arguments, and the
	 * input arguments are not read. Any other id goes to super.callMethod, and a StatusException
	 * from a hook propagates to the caller.
	 */
	@Override
	public Variant[] callMethod(ServiceContext istrContext, NodeId objectId, Variant[] inputArguments, StatusCode[] inputArgumentResults,
			DiagnosticInfo[] inputArgumentDiag) throws StatusException {
		if (getComponent(getQualifiedName("http://opcfoundation.org/UA/", "Start")).getNodeId().equals(objectId)) {
			onStart(istrContext);
			return null;
		}
		if (getComponent(getQualifiedName("http://opcfoundation.org/UA/", "Suspend")).getNodeId().equals(objectId)) {
			onSuspend(istrContext);
			return null;
		}
		if (getComponent(getQualifiedName("http://opcfoundation.org/UA/", "Resume")).getNodeId().equals(objectId)) {
			onResume(istrContext);
			return null;
		}
		if (getComponent(getQualifiedName("http://opcfoundation.org/UA/", "Halt")).getNodeId().equals(objectId)) {
			onHalt(istrContext);
			return null;
		}
		if (getComponent(getQualifiedName("http://opcfoundation.org/UA/", "Reset")).getNodeId().equals(objectId)) {
			onReset(istrContext);
			return null;
		}
		return super.callMethod(istrContext, objectId, inputArguments, inputArgumentResults, inputArgumentDiag);
	}

	/**
	 * Lets server code trigger Start directly. The only difference from a client call through
	 * callMethod is that the hook receives the internal operation context; suspend, resume, halt
	 * and reset follow the same pattern.
	 */
	public void start() throws StatusException {
		onStart(ServiceContext.INTERNAL_OPERATION_CONTEXT);
	}

	/**
	 * The concrete subclass implements this to carry out the transition, and the same code runs
	 * whether the trigger is start or a client call.
	 */
	protected abstract void onStart(ServiceContext istrContext) throws StatusException;

	public void suspend() throws StatusException {
		onSuspend(ServiceContext.INTERNAL_OPERATION_CONTEXT);
	}

	protected abstract void onSuspend(ServiceContext istrContext) throws StatusException;

	public void resume() throws StatusException {
		onResume(ServiceContext.INTERNAL_OPERATION_CONTEXT);
	}

	protected abstract void onResume(ServiceContext istrContext) throws StatusException;

	public void halt() throws StatusException {
		onHalt(ServiceContext.INTERNAL_OPERATION_CONTEXT);
	}

	protected abstract void onHalt(ServiceContext istrContext) throws StatusException;

	public void reset() throws StatusException {
		onReset(ServiceContext.INTERNAL_OPERATION_CONTEXT);
	}

	protected abstract void onReset(ServiceContext istrContext) throws StatusException;
}
