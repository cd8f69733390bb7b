/*
 * Gives typed access to two optional properties of a data item: Definition as a String and
 * ValuePrecision as a Double. Each has a node getter that looks up the property by browse name in
 * the standard namespace. Each also has a value getter and setter that repeat that lookup on every
 * call. Because both properties are marked optional, null from a node getter is an expected
 * outcome: reads then return null and writes throw an unchecked RuntimeException.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.DataItemType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Client-side implementation for DataItemType.
 * 
 * @see com.galbevo.ua.types.opcua.DataItemType DataItemType in the
 *          specification.
 */
public abstract class DataItemTypeImplBase
	extends
		com.galbevo.ua.types.opcua.client.BaseDataVariableTypeImpl
	implements
		DataItemType {
	protected DataItemTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	/**
	 * Get the Definition Property node.
	 * 
	 * @return the node
	 */
	@Override
	@Optional
	public UaProperty getDefinitionNode() {
		return getProperty(getQualifiedName(
				"http://opcfoundation.org/UA/", "Definition"));
	}

	/**
	 * Get the Definition Property value.
	 */
	@Override
	@Optional
	public String getDefinition() {
		UaProperty node = getDefinitionNode();
		if (node == null) {
			return null;
		}
		// Unwraps the node's value three levels and casts it to String; a stored value of another
		// type raises a ClassCastException.
		final String value = (String) node.getValue().getValue().getValue();
		return value;
	}

	/**
	 * Set the Definition Property value.
	 */
	@Override
	@Optional
	public void setDefinition(String value) throws StatusException {
		final UaVariable node = getDefinitionNode();
		if (node == null) {
			throw new RuntimeException(
					"Setting Definition failed, the Optional node does not exist");
		}
		node.setValue(value);
	}

	/**
	 * Get the ValuePrecision Property node.
	 * 
	 * @return the node
	 */
	@Override
	@Optional
	public UaProperty getValuePrecisionNode() {
		return getProperty(getQualifiedName(
				"http://opcfoundation.org/UA/",
				"ValuePrecision"));
	}

	/**
	 * Get the ValuePrecision Property value.
	 */
	@Override
	@Optional
	public Double getValuePrecision() {
		UaProperty node = getValuePrecisionNode();
		if (node == null) {
			return null;
		}
		// The cast is to the boxed Double, so a null stored value passes through as null instead
		// of failing to unbox.
		final Double value = (Double) node.getValue().getValue().getValue();
		return value;
	}

	/**
	 * Set the ValuePrecision Property value.
	 */
	@Override
	@Optional
	public void setValuePrecision(Double value) throws StatusException {
		final UaVariable node = getValuePrecisionNode();
		// Throws RuntimeException, not the declared StatusException, which only setValue can raise
		// in this method.
		if (node == null) {
			throw new RuntimeException(
					"Setting ValuePrecision failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
}
