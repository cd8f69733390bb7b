/*
 * Server-side base for a discrete variable whose states are named by a mandatory EnumStrings array
 * of localized texts. The property is looked up by qualified name on every access rather than kept
 * in a field, so the getter and setter both see the current child node and both throw
 * RuntimeException when it is absent.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.MultiStateDiscreteType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public  abstract class MultiStateDiscreteTypeNodeBase extends com.galbevo.ua.types.opcua.server.DiscreteItemTypeNode implements MultiStateDiscreteType {

	protected MultiStateDiscreteTypeNodeBase(NodeManagerUaNode nodeManager,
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
	public UaProperty getEnumStringsNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "EnumStrings"));
	}

	@Override
	@Mandatory
	public LocalizedText[] getEnumStrings() {
		UaVariable v;
		if((v = getEnumStringsNode())==null) throw new RuntimeException("Mandatory node EnumStrings does not exist");
		// The value is unwrapped through the three nested getValue layers and cast to
		// LocalizedText[], so a stored value of any other type throws ClassCastException here.
		return (((LocalizedText[]) v.getValue().getValue().getValue()));
	}

	@Override
	@Mandatory
	public void setEnumStrings(LocalizedText[] value) {
		UaVariable v;
		if((v = getEnumStringsNode())==null) throw new RuntimeException("Setting EnumStrings failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try { v.setValue(value); } catch (StatusException e) { throw new RuntimeException("Setting EnumStrings failed unexpectedly",e); }
	}
}
