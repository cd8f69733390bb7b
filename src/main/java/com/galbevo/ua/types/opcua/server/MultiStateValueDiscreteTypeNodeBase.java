/*
 * Server-side base for a discrete variable described by two mandatory properties: an EnumValues
 * array of EnumValueType entries and a ValueAsText localized text. Each getter and setter finds
 * its property by qualified name in the OPC UA namespace on every call, then unwraps or writes the
 * value, turning a missing node or a StatusException into a RuntimeException. No state is kept in
 * fields, so the two properties are read and written independently, and nothing here keeps them
 * consistent with each other.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.MultiStateValueDiscreteType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.EnumValueType;

public  abstract class MultiStateValueDiscreteTypeNodeBase extends com.galbevo.ua.types.opcua.server.DiscreteItemTypeNode implements MultiStateValueDiscreteType {

	protected MultiStateValueDiscreteTypeNodeBase(NodeManagerUaNode nodeManager,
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
	public UaProperty getEnumValuesNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "EnumValues"));
	}

	@Override
	@Mandatory
	public EnumValueType[] getEnumValues() {
		UaVariable v;
		if((v = getEnumValuesNode())==null) throw new RuntimeException("Mandatory node EnumValues does not exist");
		// A stored value that is not an EnumValueType array makes this cast throw
		// ClassCastException.
		return (((EnumValueType[]) v.getValue().getValue().getValue()));
	}

	@Override
	@Mandatory
	public void setEnumValues(EnumValueType[] value) {
		UaVariable v;
		if((v = getEnumValuesNode())==null) throw new RuntimeException("Setting EnumValues failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try { v.setValue(value); } catch (StatusException e) { throw new RuntimeException("Setting EnumValues failed unexpectedly",e); }
	}

	@Override
	@Mandatory
	public UaProperty getValueAsTextNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ValueAsText"));
	}

	@Override
	@Mandatory
	public LocalizedText getValueAsText() {
		UaVariable v;
		if((v = getValueAsTextNode())==null) throw new RuntimeException("Mandatory node ValueAsText does not exist");
		return (((LocalizedText) v.getValue().getValue().getValue()));
	}

	@Override
	@Mandatory
	public void setValueAsText(LocalizedText value) {
		UaVariable v;
		if((v = getValueAsTextNode())==null) throw new RuntimeException("Setting ValueAsText failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		// Writing ValueAsText changes only that property; the variable's own value and EnumValues
		// stay as they were, so keeping the text in step is left to the caller.
		try { v.setValue(value); } catch (StatusException e) { throw new RuntimeException("Setting ValueAsText failed unexpectedly",e); }
	}
}
