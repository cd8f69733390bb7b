package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.ServiceContext;
import com.galbevo.ua.types.opcua.ShelvedStateMachineType;

import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.Variant;

/**
 * The shelved state of an alarm is handled in implementations of this
 * base-class.
 */
public abstract class ShelvedStateMachineTypeNodeBase extends FiniteStateMachineTypeNode implements ShelvedStateMachineType {

	/**
	 * @param nodeManager Reference to the node manager.
	 * @param nodeId NodeId of the node,
	 * @param browseName QualifiedName of the node.
	 * @param displayName LocalizedText of the node.
	 */
	protected ShelvedStateMachineTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/** {@inheritDoc} */
	@Override
	public void afterCreate() {
		// Adds nothing beyond the inherited setup; subclasses that override afterCreate still need
		// to call this.
		super.afterCreate();
		
	}
	
	/** {@inheritDoc} */
	@Override
	@Mandatory
	public UaProperty getUnshelveTimeNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "UnshelveTime"));
	}
	
	/** {@inheritDoc} */
	@Override
	@Mandatory
	public Double getUnshelveTime() {
		UaVariable n = getUnshelveTimeNode();
		if (n == null) {
			// UnshelveTime is mandatory, so a missing property is an error here rather than a null
			// result.
			throw new RuntimeException("Mandatory node UnshelveTime does not exist");
		}
		// Unwraps the DataValue, then the Variant; a stored value of any type other than Double
		// fails with ClassCastException, while a Variant holding null yields null.
		return (Double)n.getValue().getValue().getValue();
	}
	
	/** {@inheritDoc} */
	@Override
	@Mandatory
	public void setUnshelveTime(Double value) {
		UaVariable n = getUnshelveTimeNode();
		if (n == null) {
			throw new RuntimeException("Setting UnshelveTime failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			// The checked StatusException is rethrown unchecked, so callers of the setter need no
			// handler.
			n.setValue(value);
		} catch (StatusException e) {
			// Not expected to happen
			throw new RuntimeException("Setting UnshelveTime failed unexpectedly", e);
		}
	}
	
	/** {@inheritDoc} */
	@Override
	public Variant[] callMethod(ServiceContext context, NodeId objectId, Variant[] inputs, StatusCode[] inputErrors, DiagnosticInfo[] inputDiagnostics) throws StatusException {
		// Dispatch compares objectId with the NodeIds of the Unshelve, OneShotShelve and
		// TimedShelve components. A match returns null, meaning no output arguments, and anything
		// else goes to the superclass.
		if (getComponent(getQualifiedName("http://opcfoundation.org/UA/", "Unshelve")).getNodeId().equals(objectId)) {
			onUnshelve(context);
			return null;
		}
		if (getComponent(getQualifiedName("http://opcfoundation.org/UA/", "OneShotShelve")).getNodeId().equals(objectId)) {
			onOneShotShelve(context);
			return null;
		}
		if (getComponent(getQualifiedName("http://opcfoundation.org/UA/", "TimedShelve")).getNodeId().equals(objectId)) {
			// TimedShelve needs at least one input whose value is a Double shelving time; a
			// missing input or another type throws before onTimedShelve runs.
			onTimedShelve(context, (Double) inputs[0].getValue());
			return null;
		}
		return super.callMethod(context, objectId, inputs, inputErrors, inputDiagnostics);
	}
	
	/**
	 * This is called to unshelve the alarm.
	 * 
	 * @throws StatusException
	 */
	@Override
	public void unshelve()
			throws StatusException {
		// Server-side callers have no client context, so the internal operation context stands in
		// and subclasses get the same hook as for a remote call.
		onUnshelve(ServiceContext.INTERNAL_OPERATION_CONTEXT);
	}
	
	/**
	 * Implement this to unshelve the alarm.
	 * 
	 * @param context
	 * @throws StatusException
	 */
	protected abstract void onUnshelve(ServiceContext context)
			throws StatusException;
	
	/**
	 * This is called to put the alarm in OneShotShelved state.
	 * 
	 * @throws StatusException
	 */
	@Override
	public void oneShotShelve()
			throws StatusException {
		onOneShotShelve(ServiceContext.INTERNAL_OPERATION_CONTEXT);
	}
	
	/**
	 * Implement this to put the alarm in OneShotShelved state.
	 * 
	 * @param context
	 * @throws StatusException
	 */
	protected abstract void onOneShotShelve(ServiceContext context)
			throws StatusException;
	
	/**
	 * This is called to put the alarm in TimedShelved state.
	 * 
	 * @param shelvingTime
	 * @throws StatusException
	 */
	@Override
	public void timedShelve(Double shelvingTime)
			throws StatusException {
		onTimedShelve(ServiceContext.INTERNAL_OPERATION_CONTEXT, shelvingTime);
	}
	
	/**
	 * Implement this to put the alarm in TimedShelved state.
	 * 
	 * @param context
	 * @param shelvingTime
	 * @throws StatusException
	 */
	protected abstract void onTimedShelve(ServiceContext context,
			Double shelvingTime)
			throws StatusException;
	
}
