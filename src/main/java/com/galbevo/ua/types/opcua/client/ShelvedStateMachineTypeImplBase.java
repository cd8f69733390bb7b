package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.MethodCallStatusException;
import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.ShelvedStateMachineType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Each shelving call looks up its method by browse name in the standard OPC UA namespace. Unshelve
 * and OneShotShelve send an empty argument array. TimedShelve sends shelvingTime as its only
 * input, even when it is null. Failures surface as MethodCallStatusException or ServiceException.
 */
public abstract class ShelvedStateMachineTypeImplBase extends
FiniteStateMachineTypeImpl implements ShelvedStateMachineType{
	protected ShelvedStateMachineTypeImplBase(AddressSpace addressSpace,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
	/**
	 * Get the UnshelveTime node. Modelling Rule: Mandatory
	 *
	 * @return The UnshelveTime node
	 */
	@Override
	@Mandatory
	public UaProperty getUnshelveTimeNode() {
		// UnshelveTime is matched by a browse name qualified with the standard OPC UA namespace,
		// not this node's namespace. When it is absent, getUnshelveTime returns null and
		// setUnshelveTime throws RuntimeException. The value is unwrapped from DataValue and
		// Variant and cast to Double, so a value of another type throws ClassCastException.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "UnshelveTime"));
	}
	/**
	 * Get the value of UnshelveTime node. Modelling Rule: Mandatory
	 *
	 * @return The UnshelveTime value
	 */
	@Override
	@Mandatory
	public Double getUnshelveTime() {
		/* Get the node */
		UaProperty node = getUnshelveTimeNode();
		/* Return null, if it does not exist */
		if ( node==null ) return null;
		/* Get the value */
		return (Double)node.getValue().getValue().getValue();
	}
	/**
	 * Set the value of UnshelveTime component. Modelling Rule: Mandatory
	 *
	 * @param value
	 *            The new UnshelveTime value
	 * @exception StatusException
	 *                 Thrown, if the operation failed
	 */
	@Override
	@Mandatory
	public void setUnshelveTime(Double value) throws StatusException {
		/* Get the node */
		UaVariable node = getUnshelveTimeNode();
		/* If it does not exist, throw an exception */
		if ( node==null )
			throw new RuntimeException(
					"Setting UnshelveTime failed, the Optional node does not exist");
		/* Set the value */
		node.setValue(value);
	}
	/**
	 * Call the Unshelve method.
	 *
	 * @exception ServiceException
	 *                The method call operation failed
	 */
	@Override
	public void unshelve()
		throws MethodCallStatusException, ServiceException {
		/* Create the invocation arguments */
		Object[] __method_inputs=new Object[] {};

		/* Invoke the method call service */
		this.callMethod(getQualifiedName("http://opcfoundation.org/UA/", "Unshelve"), __method_inputs);

	}
	/**
	 * Call the OneShotShelve method.
	 *
	 * @exception ServiceException
	 *                The method call operation failed
	 */
	@Override
	public void oneShotShelve()
		throws MethodCallStatusException, ServiceException {
		/* Create the invocation arguments */
		Object[] __method_inputs=new Object[] {};

		/* Invoke the method call service */
		this.callMethod(getQualifiedName("http://opcfoundation.org/UA/", "OneShotShelve"), __method_inputs);

	}
	/**
	 * Call the TimedShelve method.
	 *
	 * @param shelvingTime
	 *            The shelving time
	 * @exception ServiceException
	 *                The method call operation failed
	 */
	@Override
	public void timedShelve(Double shelvingTime)
		throws MethodCallStatusException, ServiceException {
		/* Create the invocation arguments */
		Object[] __method_inputs=new Object[] {
				 shelvingTime
		};

		/* Invoke the method call service */
		this.callMethod(getQualifiedName("http://opcfoundation.org/UA/", "TimedShelve"), __method_inputs);

	}

}
