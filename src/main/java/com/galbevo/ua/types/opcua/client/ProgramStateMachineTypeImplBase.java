package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.MethodCallStatusException;
import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.BaseObjectType;
import com.galbevo.ua.types.opcua.FiniteStateVariableType;
import com.galbevo.ua.types.opcua.FiniteTransitionVariableType;
import com.galbevo.ua.types.opcua.ProgramDiagnosticType;
import com.galbevo.ua.types.opcua.ProgramStateMachineType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.ProgramDiagnosticDataType;

/**
 * Client-side program state machine. Its properties and state variables are read and written
 * through child nodes. Start, Suspend, Resume, Halt and Reset are server methods invoked by browse
 * name.
 */
public abstract class ProgramStateMachineTypeImplBase extends FiniteStateMachineTypeImpl implements ProgramStateMachineType {
	protected ProgramStateMachineTypeImplBase(AddressSpace addressSpace, 
		NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	/**
	* Read node for the Deletable property.
	* @return the node
	*/
	@Override
	@Mandatory
	public UaProperty getDeletableNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Deletable"));
	}

	/**
	* Read value of the Deletable property.
	* @return the value
	*/
	@Override
	@Mandatory
	public Boolean isDeletable() {
		UaProperty child = getDeletableNode();
		// The result is a boxed Boolean that is null when the Deletable node is missing. Unboxing
		// it directly into a boolean would then throw NullPointerException.
		return (child == null) ? null: (Boolean) child.getValue().getValue().getValue();
	}

	/**
	* Write value of the Deletable property.
	* @param deletable the value
	*/
	@Override
	@Mandatory
	public void setDeletable(Boolean deletable) throws StatusException {
		UaVariable child = getDeletableNode();
		if (child == null)
			throw new RuntimeException("Setting Deletable failed, the Optional node does not exist");
		child.setValue(deletable);
	}

	/**
	* Read node for the RecycleCount property.
	* @return the node
	*/
	@Override
	@Mandatory
	public UaProperty getRecycleCountNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "RecycleCount"));
	}

	/**
	* Read value of the RecycleCount property.
	* @return the value
	*/
	@Override
	@Mandatory
	public Integer getRecycleCount() {
		UaProperty child = getRecycleCountNode();
		// The result is a boxed Integer, null when the node is missing. Do not unbox it without a
		// check.
		return (child == null) ? null: (Integer) child.getValue().getValue().getValue();
	}

	/**
	* Write value of the RecycleCount property.
	* @param recycleCount the value
	*/
	@Override
	@Mandatory
	public void setRecycleCount(Integer recycleCount) throws StatusException {
		UaVariable child = getRecycleCountNode();
		if (child == null)
			throw new RuntimeException("Setting RecycleCount failed, the Optional node does not exist");
		child.setValue(recycleCount);
	}

	/**
	* Get instance of the CurrentState node or null if it does not exist. To read
	* the value of the node, use {@link #getCurrentState()} or {@link #getCurrentState()}
	* .getValue().
	* @return the node or null
	*/
	@Override
	@Mandatory
	public FiniteStateVariableType getCurrentStateNode() {
		// If the child found under this name is not a FiniteStateVariableType, the cast throws
		// ClassCastException.
		return (FiniteStateVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "CurrentState"));
	}

	/**
	* Read value of the CurrentState node.
	* @return the value
	*/
	@Override
	@Mandatory
	public LocalizedText getCurrentState() {
		// CurrentState is a mandatory component. Unlike the property getters above, a missing node
		// makes the read throw instead of returning null.
		UaVariable child = getCurrentStateNode();
		if (child == null)
			throw new RuntimeException("Mandatory node CurrentState does not exist");
		return (LocalizedText) child.getValue().getValue().getValue();
	}

	/**
	* Write value of the CurrentState node.
	* @param currentState the value
	*/
	@Override
	@Mandatory
	public void setCurrentState(LocalizedText currentState) throws StatusException {
		UaVariable child = getCurrentStateNode();
		if (child == null)
			throw new RuntimeException("Setting CurrentState failed, the Optional node does not exist");
		child.setValue(currentState);
	}

	/**
	* Get instance of the LastTransition node or null if it does not exist. To read
	* the value of the node, use {@link #getLastTransition()} or {@link #getLastTransition()}
	* .getValue().
	* @return the node or null
	*/
	@Override
	@Mandatory
	public FiniteTransitionVariableType getLastTransitionNode() {
		return (FiniteTransitionVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "LastTransition"));
	}

	/**
	* Read value of the LastTransition node.
	* @return the value
	*/
	@Override
	@Mandatory
	public LocalizedText getLastTransition() {
		// The rule for mandatory components is the same as for CurrentState: a missing node throws
		// on read as well as on write.
		UaVariable child = getLastTransitionNode();
		if (child == null)
			throw new RuntimeException("Mandatory node LastTransition does not exist");
		return (LocalizedText) child.getValue().getValue().getValue();
	}

	/**
	* Write value of the LastTransition node.
	* @param lastTransition the value
	*/
	@Override
	@Mandatory
	public void setLastTransition(LocalizedText lastTransition) throws StatusException {
		UaVariable child = getLastTransitionNode();
		if (child == null)
			throw new RuntimeException("Setting LastTransition failed, the Optional node does not exist");
		child.setValue(lastTransition);
	}

	/**
	* Get instance of the ProgramDiagnostics node or null if it does not exist. To read
	* the value of the node, use {@link #getProgramDiagnostics()} or {@link #getProgramDiagnostics()}
	* .getValue().
	* @return the node or null
	*/
	@Override
	@Optional
	public ProgramDiagnosticType getProgramDiagnosticsNode() {
		return (ProgramDiagnosticType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "ProgramDiagnostics"));
	}

	/**
	* Read value of the ProgramDiagnostics node.
	* @return the value
	*/
	@Override
	@Optional
	public ProgramDiagnosticDataType getProgramDiagnostics() {
		UaVariable child = getProgramDiagnosticsNode();
		// ProgramDiagnostics is an optional component, so a missing node yields null rather than
		// an exception on read.
		return (child == null) ? null: (ProgramDiagnosticDataType) child.getValue().getValue().getValue();
	}

	/**
	* Write value of the ProgramDiagnostics node.
	* @param programDiagnostics the value
	*/
	@Override
	@Optional
	public void setProgramDiagnostics(ProgramDiagnosticDataType programDiagnostics) throws StatusException {
		UaVariable child = getProgramDiagnosticsNode();
		// Writing still requires the node. An absent optional node ends in an unchecked
		// RuntimeException before anything is sent.
		if (child == null)
			throw new RuntimeException("Setting ProgramDiagnostics failed, the Optional node does not exist");
		child.setValue(programDiagnostics);
	}

	/**
	* Get instance of the FinalResultData node or null if it does not exist.
	* @return the node or null
	*/
	@Override
	@Optional
	public BaseObjectType getFinalResultDataNode() {
		// FinalResultData is an object, not a variable, so only the node is exposed, with no value
		// getter or setter.
		return (BaseObjectType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "FinalResultData"));
	}

	/**
	* Call Start method
	*/
	@Override
	public void start() throws MethodCallStatusException, ServiceException {
		// Start takes no input arguments, so an empty array is sent. Suspend, Resume, Halt and
		// Reset follow the same rule.
		Object[] inputArguments = new Object[0];
		// The call returns nothing. A failure reaches the caller only as one of the declared
		// exceptions.
		callMethod(getQualifiedName("http://opcfoundation.org/UA/", "Start"), inputArguments);
	}

	/**
	* Call Suspend method
	*/
	@Override
	public void suspend() throws MethodCallStatusException, ServiceException {
		Object[] inputArguments = new Object[0];
		callMethod(getQualifiedName("http://opcfoundation.org/UA/", "Suspend"), inputArguments);
	}

	/**
	* Call Resume method
	*/
	@Override
	public void resume() throws MethodCallStatusException, ServiceException {
		Object[] inputArguments = new Object[0];
		callMethod(getQualifiedName("http://opcfoundation.org/UA/", "Resume"), inputArguments);
	}

	/**
	* Call Halt method
	*/
	@Override
	public void halt() throws MethodCallStatusException, ServiceException {
		Object[] inputArguments = new Object[0];
		callMethod(getQualifiedName("http://opcfoundation.org/UA/", "Halt"), inputArguments);
	}

	/**
	* Call Reset method
	*/
	@Override
	public void reset() throws MethodCallStatusException, ServiceException {
		Object[] inputArguments = new Object[0];
		callMethod(getQualifiedName("http://opcfoundation.org/UA/", "Reset"), inputArguments);
	}

}
