/*
 * Gives this node typed access to its FalseState and TrueState properties, which hold
 * LocalizedText values, on top of the discrete item node it extends. Both accessor pairs find
 * their property child by qualified name in the base OPC UA namespace. The getters cast the stored
 * variant content to LocalizedText, and the setters write a new value. A missing child raises a
 * RuntimeException in either direction, and a StatusException from a write is rethrown wrapped.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.TwoStateDiscreteType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * TwoStateDiscreteType Node generated from the OPC UA NodeSet.
 */
public abstract class TwoStateDiscreteTypeNodeBase extends
		com.galbevo.ua.types.opcua.server.DiscreteItemTypeNode implements
		TwoStateDiscreteType {

	protected TwoStateDiscreteTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.TwoStateDiscreteType#afterCreate()
	 */
	@Override
	public void afterCreate() {
		super.afterCreate();
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.TwoStateDiscreteType#getFalseStateNode()
	 */
    @Override
	@Mandatory
	public UaProperty getFalseStateNode() {
    // Returns null when the node was built without FalseState, which both accessors check.
    UaProperty node = getProperty(getQualifiedName("http://opcfoundation.org/UA/", "FalseState"));
    return node;
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.TwoStateDiscreteType#getFalseState()
	 */
    @Override
	@Mandatory
	public LocalizedText getFalseState() {
		final UaVariable n = getFalseStateNode();
		if (n == null) {
			throw new RuntimeException("Mandatory node FalseState does not exist");
		}
		// An empty variant gives null, and a value that is not LocalizedText raises
		// ClassCastException.
		return (LocalizedText)n.getValue().getValue().getValue();
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.TwoStateDiscreteType#setFalseState(org.opcfoundation.ua.builtintypes.LocalizedText)
	 */
    @Override
	@Mandatory
	public void setFalseState(LocalizedText value) {
		final UaVariable n = getFalseStateNode();
		if (n == null) {
			// The setter cannot add the property, so a node built without it fails here instead of
			// creating the child.
			throw new RuntimeException("Setting FalseState failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			// A StatusException from the write is wrapped below so the interface setter keeps an
			// unchecked signature.
			n.setValue(value);
		}
		catch (StatusException e) {
			throw new RuntimeException("Setting FalseState failed unexpectedly", e);
		}
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.TwoStateDiscreteType#getTrueStateNode()
	 */
    @Override
	@Mandatory
	public UaProperty getTrueStateNode() {
    UaProperty node = getProperty(getQualifiedName("http://opcfoundation.org/UA/", "TrueState"));
    return node;
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.TwoStateDiscreteType#getTrueState()
	 */
    @Override
	@Mandatory
	public LocalizedText getTrueState() {
		final UaVariable n = getTrueStateNode();
		if (n == null) {
			throw new RuntimeException("Mandatory node TrueState does not exist");
		}
		// Same unwrapping as getFalseState: data value, then variant, then raw object, cast to
		// LocalizedText.
		return (LocalizedText)n.getValue().getValue().getValue();
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.TwoStateDiscreteType#setTrueState(org.opcfoundation.ua.builtintypes.LocalizedText)
	 */
    @Override
	@Mandatory
	public void setTrueState(LocalizedText value) {
		final UaVariable n = getTrueStateNode();
		if (n == null) {
			throw new RuntimeException("Setting TrueState failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			// Writes the new TrueState value directly; FalseState is left unchanged.
			n.setValue(value);
		}
		catch (StatusException e) {
			throw new RuntimeException("Setting TrueState failed unexpectedly", e);
		}
	}

}
