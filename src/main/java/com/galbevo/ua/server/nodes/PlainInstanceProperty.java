package com.galbevo.ua.server.nodes;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.NodeId;

/**
 * A server-side Property (VariableNode as PropertyType) with type parameter T.
 * 
 * The parameter is provided for implementation convenience only. The getter and
 * setter methods of the Property should use T. The actual UA value that results
 * from the getter/setter may use a datatype that is compatible with T.
 * 
 * @param <T>
 *            The Java class for the Value valued by this property.
 * 
 * @see UaProperty
 */
public class PlainInstanceProperty<T> extends PlainInstanceVariable<T>
		implements UaProperty {

	/**
	 * Create a plain Property.
	 * 
	 * @param manager
	 * @param nodeId
	 * @param delegateId
	 * @throws StatusException
	 *             delegateId doesn't exist on manager
	 */
	public PlainInstanceProperty(NodeManagerUaNode manager, NodeId nodeId,
			NodeId delegateId) throws StatusException {
		// Because this class implements UaProperty, InstanceVariable reports PropertyType as its
		// type definition, whatever the delegate's type is.
		super(manager, nodeId, delegateId);
	}

	/**
	 * Create a plain Property.
	 * 
	 * @param manager
	 * @param nodeId
	 * @param delegate
	 */
	public PlainInstanceProperty(NodeManagerUaNode manager, NodeId nodeId,
			UaVariable delegate) {
		super(manager, nodeId, delegate);
	}

}
