/*
 * Extends the base event node with two properties, Context and Progress, each located by browse
 * name in the standard namespace on every access. Getters throw an unchecked exception if their
 * property is absent. Setters do the same and also wrap any StatusException from setValue. Context
 * is read and written as an untyped Object, while Progress is cast to UnsignedShort.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.ProgressEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedShort;

/**
 * A ProgressEventTypeNodeBase.
 */
public abstract class ProgressEventTypeNodeBase extends BaseEventTypeNode implements ProgressEventType {

	protected ProgressEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * Neither property is a component that gets a creation callback here, so only the base hook
	 * runs.
	 */
	public void afterCreate() {
		super.afterCreate();
	}

	@Mandatory
	public UaProperty getContextNode() {

		String _namespaceUri = "http://opcfoundation.org/UA/";
		String _browseName = "Context";
		return getProperty(getQualifiedName(_namespaceUri, _browseName));
	}

	@Mandatory
	public Object getContext() {
		Object _value;
		UaVariable _node = getContextNode();
		if (_node == null) {
			throw new RuntimeException("Mandatory node Context does not exist");
		} else {
			// No cast is applied, so the raw value is returned as is and callers must check its
			// type.
			_value = _node.getValue().getValue().getValue();
		}
		return _value;
	}

	@Mandatory
	public void setContext(Object context) {
		UaVariable _node = getContextNode();
		if (_node == null) {
			throw new RuntimeException("Setting Context failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			_node.setValue(context);
		} catch (StatusException e) {
			throw new RuntimeException("Setting Context failed unexpectedly", e);
		}
	}

	@Mandatory
	public UaProperty getProgressNode() {

		String _namespaceUri = "http://opcfoundation.org/UA/";
		String _browseName = "Progress";
		return getProperty(getQualifiedName(_namespaceUri, _browseName));
	}

	@Mandatory
	public UnsignedShort getProgress() {
		UnsignedShort _value;
		UaVariable _node = getProgressNode();
		if (_node == null) {
			throw new RuntimeException("Mandatory node Progress does not exist");
		} else {
			// If the stored value is, for example, an Integer rather than an UnsignedShort, the
			// cast throws ClassCastException.
			_value = (UnsignedShort) _node.getValue().getValue().getValue();
		}
		return _value;
	}

	/**
	 * Storing an UnsignedShort keeps later reads through getProgress working; a null argument is
	 * passed to setValue unchanged.
	 */
	@Mandatory
	public void setProgress(UnsignedShort progress) {
		UaVariable _node = getProgressNode();
		if (_node == null) {
			throw new RuntimeException("Setting Progress failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			_node.setValue(progress);
		} catch (StatusException e) {
			throw new RuntimeException("Setting Progress failed unexpectedly", e);
		}
	}
}
