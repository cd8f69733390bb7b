/*
 * Exposes the Id property of a finite state variable as a NodeId. The property is found by browse
 * name in the standard namespace. The getter returns the locally held value, or null when the
 * property is absent, and the setter writes through UaVariable.setValue.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.FiniteStateVariableType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A type from the OPC UA model &lt;http://opcfoundation.org/UA/&gt;.
 * <p>
 * A FiniteStateVariableType is a StateVariable whose value is automatically
 * populated with a stable identifier for a state
 */
public abstract class FiniteStateVariableTypeImplBase extends StateVariableTypeImpl
		implements FiniteStateVariableType {

	protected FiniteStateVariableTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	@Override
	@Mandatory
	public UaProperty getIdNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Id"));
	}

	@Override
	@Mandatory
	public NodeId getId() {
		// No read request is sent; the held value is unwrapped and cast to NodeId.
		UaProperty n = getIdNode();
		if (n == null) {
			return null;
		}
		return (NodeId) n.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setId(NodeId value) throws StatusException {
		// Unlike the getter, an absent Id property raises an unchecked exception here.
		final UaVariable n = getIdNode();
		if (n == null) {
			throw new RuntimeException("Setting Id failed, the Optional node does not exist");
		}
		n.setValue(value);
	}
}
