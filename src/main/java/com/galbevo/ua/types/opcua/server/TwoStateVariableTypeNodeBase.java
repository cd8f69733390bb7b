/*
 * Exposes the Id, TransitionTime, EffectiveTransitionTime, TrueState and FalseState properties of
 * a two-state variable node as typed values. Each property has a node getter, a value getter and a
 * setter. The node getter builds a qualified name in the standard OPC UA namespace and looks the
 * child up with getProperty. The value getter and the setter resolve the child through the node
 * getter on every call, so nothing is cached. The mandatory Id throws when it is missing on read,
 * while the optional properties read as null and throw only on write.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.TwoStateVariableType;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Abstract; it takes state-variable behaviour from StateVariableTypeNode and supplies the
 * TwoStateVariableType accessors on top of it.
 */
public abstract class TwoStateVariableTypeNodeBase extends
		StateVariableTypeNode implements TwoStateVariableType {

	protected TwoStateVariableTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		// Adds no post-creation work of its own, but keeps the superclass initialisation running
		// for subclasses that override this again.
		super.afterCreate();
	}

	/**
	 * Get the Id-node (Property).
	 */
	@Override
	@Mandatory
	public UaProperty getIdNode() {
		// The child is matched by namespace URI plus browse name, not by node id, so the same
		// lookup works for any instance of the type.
		final QualifiedName qname = getQualifiedName("http://opcfoundation.org/UA/",
				"Id");
		// For a child that was never configured this is treated as null by the value getter and
		// setter below.
		return getProperty(qname);
	}

	/**
	 * Get the Id-value (Property).
	 */
	@Override
	@Mandatory
	public Boolean isId() {
		final UaVariable n = getIdNode();
		// A missing mandatory child means the node was built incompletely, so reading fails loudly
		// rather than returning null.
		if (n == null) {
			throw new RuntimeException("Mandatory node Id does not exist");
		}
		// Three nested getValue calls unwrap the stored value down to the raw object, which is
		// cast to Boolean; a stored value of another type raises ClassCastException.
		return (Boolean) n.getValue().getValue().getValue();
	}

	/**
	 * Set the Id-value (Property).
	 */
	@Override
	@Mandatory
	public void setId(Boolean value) {
		final UaVariable n = getIdNode();
		if (n == null) {
			throw new RuntimeException(
					"Setting Id failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		// StatusException is checked, so it is rethrown unchecked with the original kept as the
		// cause, and callers need not declare it.
		try {
			n.setValue(value);
		} catch (final StatusException e) {
			throw new RuntimeException("Setting Id failed unexpectedly", e);
		}
	}

	/**
	 * Get the TransitionTime-node (Property).
	 */
	@Override
	@Optional
	public UaProperty getTransitionTimeNode() {
		final QualifiedName qname = getQualifiedName("http://opcfoundation.org/UA/",
				"TransitionTime");
		return getProperty(qname);
	}

	/**
	 * Get the TransitionTime-value (Property).
	 */
	@Override
	@Optional
	public DateTime getTransitionTime() {
		final UaVariable n = getTransitionTimeNode();
		// An absent optional child reads as null, unlike the Id getter, which throws.
		if (n == null) {
			return null;
		}
		return (DateTime) n.getValue().getValue().getValue();
	}

	/**
	 * Set the TransitionTime-value (Property).
	 */
	@Override
	@Optional
	public void setTransitionTime(DateTime value) {
		final UaVariable n = getTransitionTimeNode();
		// This code does not create a missing child, so writing to an absent optional property
		// throws instead of dropping the value.
		if (n == null) {
			throw new RuntimeException(
					"Setting TransitionTime failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		} catch (final StatusException e) {
			throw new RuntimeException("Setting TransitionTime failed unexpectedly", e);
		}
	}

	/**
	 * Get the EffectiveTransitionTime-node (Property).
	 */
	@Override
	@Optional
	public UaProperty getEffectiveTransitionTimeNode() {
		final QualifiedName qname = getQualifiedName("http://opcfoundation.org/UA/",
				"EffectiveTransitionTime");
		return getProperty(qname);
	}

	/**
	 * Get the EffectiveTransitionTime-value (Property).
	 */
	@Override
	@Optional
	public DateTime getEffectiveTransitionTime() {
		final UaVariable n = getEffectiveTransitionTimeNode();
		// Same null-on-absence rule as TransitionTime; callers must distinguish a missing property
		// from a null stored value themselves.
		if (n == null) {
			return null;
		}
		return (DateTime) n.getValue().getValue().getValue();
	}

	/**
	 * Set the EffectiveTransitionTime-value (Property).
	 */
	@Override
	@Optional
	public void setEffectiveTransitionTime(
			DateTime value) {
		final UaVariable n = getEffectiveTransitionTimeNode();
		if (n == null) {
			throw new RuntimeException(
					"Setting EffectiveTransitionTime failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		} catch (final StatusException e) {
			throw new RuntimeException("Setting EffectiveTransitionTime failed unexpectedly", e);
		}
	}

	/**
	 * Get the TrueState-node (Property).
	 */
	@Override
	@Optional
	public UaProperty getTrueStateNode() {
		final QualifiedName qname = getQualifiedName("http://opcfoundation.org/UA/",
				"TrueState");
		return getProperty(qname);
	}

	/**
	 * Get the TrueState-value (Property).
	 */
	@Override
	@Optional
	public LocalizedText getTrueState() {
		final UaVariable n = getTrueStateNode();
		if (n == null) {
			return null;
		}
		// The raw value is cast to LocalizedText; a value of another type raises
		// ClassCastException.
		return (LocalizedText) n.getValue().getValue().getValue();
	}

	/**
	 * Set the TrueState-value (Property).
	 */
	@Override
	@Optional
	public void setTrueState(LocalizedText value) {
		final UaVariable n = getTrueStateNode();
		if (n == null) {
			throw new RuntimeException(
					"Setting TrueState failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		} catch (final StatusException e) {
			throw new RuntimeException("Setting TrueState failed unexpectedly", e);
		}
	}

	/**
	 * Get the FalseState-node (Property).
	 */
	@Override
	@Optional
	public UaProperty getFalseStateNode() {
		final QualifiedName qname = getQualifiedName("http://opcfoundation.org/UA/",
				"FalseState");
		return getProperty(qname);
	}

	/**
	 * Get the FalseState-value (Property).
	 */
	@Override
	@Optional
	public LocalizedText getFalseState() {
		final UaVariable n = getFalseStateNode();
		if (n == null) {
			return null;
		}
		// Like TrueState, the raw value is cast to LocalizedText.
		return (LocalizedText) n.getValue().getValue().getValue();
	}

	/**
	 * Set the FalseState-value (Property).
	 */
	@Override
	@Optional
	public void setFalseState(LocalizedText value) {
		final UaVariable n = getFalseStateNode();
		// Writing FalseState needs the optional child to exist already, the same rule as for the
		// other optional setters.
		if (n == null) {
			throw new RuntimeException(
					"Setting FalseState failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		} catch (final StatusException e) {
			throw new RuntimeException("Setting FalseState failed unexpectedly", e);
		}
	}

}
