/*
 * Server-side base for an array item variable with any number of dimensions, adding a mandatory
 * AxisDefinition property that holds an array of AxisInformation entries. The getter and setter
 * resolve the property by qualified name on each call and throw RuntimeException when it is
 * missing. Behavior common to array items comes from the parent node class.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.NDimensionArrayItemType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.AxisInformation;

public  abstract class NDimensionArrayItemTypeNodeBase extends com.galbevo.ua.types.opcua.server.ArrayItemTypeNode implements NDimensionArrayItemType {

	protected NDimensionArrayItemTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);

	}


	@Override
	public void afterCreate() {
		super.afterCreate();

	}


	@Override
	@Mandatory
	public UaProperty getAxisDefinitionNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "AxisDefinition"));
	}

	@Override
	@Mandatory
	public AxisInformation[] getAxisDefinition() {
		UaVariable v;
		if((v = getAxisDefinitionNode())==null) throw new RuntimeException("Mandatory node AxisDefinition does not exist");
		// The stored object is unwrapped and cast to AxisInformation[]. If the innermost value is
		// null the cast succeeds and null is returned; a value of another type throws
		// ClassCastException.
		return (((AxisInformation[]) v.getValue().getValue().getValue()));
	}

	@Override
	@Mandatory
	public void setAxisDefinition(AxisInformation[] value) {
		UaVariable v;
		if((v = getAxisDefinitionNode())==null) throw new RuntimeException("Setting AxisDefinition failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try { v.setValue(value); } catch (StatusException e) { throw new RuntimeException("Setting AxisDefinition failed unexpectedly",e); }
	}
}
