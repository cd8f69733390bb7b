/*
 * Gives a finite transition variable typed access to its Id property, the NodeId of the transition
 * it reports. The property is looked up by browse name in the standard namespace on every call. A
 * missing property makes both the getter and the setter throw. A checked StatusException from the
 * write comes back as an unchecked exception with the original as its cause.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.FiniteTransitionVariableType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A server-side node representing an instance of {@link FiniteTransitionVariableType}.
 */
public abstract class FiniteTransitionVariableTypeNodeBase extends TransitionVariableTypeNode implements FiniteTransitionVariableType {

	/**
	 * @param nodeManager Reference to the node manager.
	 * @param nodeId NodeId of the node,
	 * @param browseName QualifiedName of the node.
	 * @param displayName LocalizedText of the node.
	 */
	protected FiniteTransitionVariableTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/** {@inheritDoc} */
	@Override
	public void afterCreate() {
		// Runs only the TransitionVariableTypeNode setup.
		super.afterCreate();
	}

	/** {@inheritDoc} */
	@Override
	@Mandatory
	public UaProperty getIdNode() {
		// Returns null when no Id property exists; getId and setId turn that null into an
		// exception.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Id"));
	}

	/** {@inheritDoc} */
	@Override
	@Mandatory
	public NodeId getId() {
		UaVariable n = getIdNode();
		if (n == null) {
			throw new RuntimeException("Mandatory node Id does not exist");
		}
		// Here the Id is the NodeId of the transition, so the stored value must be a NodeId or the
		// cast throws ClassCastException.
		return (NodeId) n.getValue().getValue().getValue();
	}

	/** {@inheritDoc} */
	@Override
	@Mandatory
	public void setId(NodeId value) {
		UaVariable n = getIdNode();
		if (n == null) {
			throw new RuntimeException("Setting Id failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			// The value is passed straight to setValue; nothing here rejects a null or checks the
			// NodeId.
			n.setValue(value);
		} catch (StatusException e) {
			// Not expected to happen
			throw new RuntimeException("Setting Id failed unexpectedly", e);
		}
	}

}
