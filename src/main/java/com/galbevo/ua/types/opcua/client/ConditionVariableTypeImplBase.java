/*
 * Gives client code typed access to a variable's SourceTimestamp property. The node getter looks
 * up the child property by a qualified name in the standard namespace. The value getter and setter
 * both go through that lookup, so a missing property reads as null and makes a write throw an
 * unchecked exception.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.ConditionVariableType;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Client-side implementation for ConditionVariableType.
 * 
 * @see com.galbevo.ua.types.opcua.ConditionVariableType ConditionVariableType
 *          in the specification.
 */
public abstract class ConditionVariableTypeImplBase
	extends
		com.galbevo.ua.types.opcua.client.BaseDataVariableTypeImpl
	implements
		ConditionVariableType {
	protected ConditionVariableTypeImplBase(AddressSpace addressSpace,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	/**
	 * Get the SourceTimestamp Property node.
	 * 
	 * @return the node
	 */
	@Override
	@Mandatory
	public UaProperty getSourceTimestampNode() {
		return getProperty(getQualifiedName(
				"http://opcfoundation.org/UA/",
				"SourceTimestamp"));
	}

	/**
	 * Get the SourceTimestamp Property value.
	 */
	@Override
	@Mandatory
	public DateTime getSourceTimestamp() {
		UaProperty node = getSourceTimestampNode();
		if (node == null) {
			return null;
		}
		// The node's value is unwrapped three levels down to the raw object and cast to DateTime,
		// so a property that holds another type fails here with a ClassCastException.
		final DateTime value = (DateTime) node
				.getValue().getValue().getValue();
		return value;
	}

	/**
	 * Set the SourceTimestamp Property value.
	 */
	@Override
	@Mandatory
	public void setSourceTimestamp(
			DateTime value)
			throws StatusException {
		final UaVariable node = getSourceTimestampNode();
		// The absent-node case throws an unchecked RuntimeException rather than the declared
		// StatusException, which only setValue can raise, so callers that catch only
		// StatusException will not see it.
		if (node == null) {
			throw new RuntimeException(
					"Setting SourceTimestamp failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
}
