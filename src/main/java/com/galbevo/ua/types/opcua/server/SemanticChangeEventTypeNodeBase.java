/*
 * Abstract base for a semantic-change event node that keeps its list of changes in a Changes
 * property. getChangesNode finds that property by name, and the getter and setter read or write
 * the array through it, turning an absent property or a failed write into unchecked exceptions.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.SemanticChangeEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.SemanticChangeStructureDataType;

public abstract class SemanticChangeEventTypeNodeBase extends BaseModelChangeEventTypeNode implements SemanticChangeEventType {

	protected SemanticChangeEventTypeNodeBase(
			NodeManagerUaNode nodeManager,
			NodeId nodeId,
			QualifiedName browseName,
			LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		super.afterCreate();
	}

	@Mandatory
	@Override
	public UaProperty getChangesNode() {
		// Uses getProperty rather than getComponent, so Changes is searched among the node's
		// properties.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Changes"));
	}

	@Mandatory
	@Override
	public SemanticChangeStructureDataType[] getChanges() {
		UaVariable node = getChangesNode();
		// An absent property here is an error, not a null result as in getters that return null.
		if(node == null) throw new RuntimeException("Mandatory node Changes does not exist");
		// The cast requires the stored value to be an array of this structure type.
		return (SemanticChangeStructureDataType[])node.getValue().getValue().getValue();
	}

	@Mandatory
	@Override
	public void setChanges(SemanticChangeStructureDataType[] value) {
		UaVariable node = getChangesNode();
		if(node == null) throw new RuntimeException("Setting Changes failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting Changes failed unexpectedly", e);
		}
	}

}
