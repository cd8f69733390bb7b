/*
 * Extends the transition event node with the IntermediateResult property, found by browse name in
 * the standard namespace each time it is accessed. The value is handled as a plain Object, so no
 * cast is applied on read and any object is handed to setValue on write. A missing property makes
 * both the getter and the setter throw an unchecked exception.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.ProgramTransitionEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A ProgramTransitionEventTypeNodeBase.
 */
public abstract class ProgramTransitionEventTypeNodeBase extends TransitionEventTypeNode implements ProgramTransitionEventType {

	protected ProgramTransitionEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * This type adds no children that need the creation callback, so this only defers to the base.
	 */
	public void afterCreate() {
		super.afterCreate();
	}

	@Mandatory
	public UaProperty getIntermediateResultNode() {

		String _namespaceUri = "http://opcfoundation.org/UA/";
		String _browseName = "IntermediateResult";
		return getProperty(getQualifiedName(_namespaceUri, _browseName));
	}

	@Mandatory
	public Object getIntermediateResult() {
		Object _value;
		UaVariable _node = getIntermediateResultNode();
		if (_node == null) {
			throw new RuntimeException("Mandatory node IntermediateResult does not exist");
		} else {
			// Returns whatever the value holder contains, null included, without any type check.
			_value = _node.getValue().getValue().getValue();
		}
		return _value;
	}

	@Mandatory
	public void setIntermediateResult(Object intermediateResult) {
		UaVariable _node = getIntermediateResultNode();
		if (_node == null) {
			throw new RuntimeException("Setting IntermediateResult failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			_node.setValue(intermediateResult);
		} catch (StatusException e) {
			throw new RuntimeException("Setting IntermediateResult failed unexpectedly", e);
		}
	}
}
