/*
 * Adds typed access to the two axis definitions of an image item, on top of the array item
 * behaviour it inherits. Each axis is a property child that is looked up by browse name in the
 * standard OPC UA namespace on every call. The node getter feeds both the value getter and the
 * setter. Reads return null when the child is missing; writes throw.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.ImageItemType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.AxisInformation;

public abstract class ImageItemTypeImplBase extends ArrayItemTypeImpl implements ImageItemType {
	
	protected ImageItemTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
		LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
	
	@Override
	@Mandatory
	public UaProperty getXAxisDefinitionNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/","XAxisDefinition"));
	}
	
	/**
	 * Unwraps the stored value through three getValue calls and casts it to AxisInformation; a
	 * value of any other type fails with ClassCastException.
	 */
	@Override
	@Mandatory
	public AxisInformation getXAxisDefinition() {
		UaProperty node = getXAxisDefinitionNode();
		return node == null ? null : (org.opcfoundation.ua.core.AxisInformation) node.getValue().getValue().getValue();
	}
	
	@Override
	@Mandatory
	public void setXAxisDefinition(AxisInformation value) throws StatusException {
		UaVariable node = getXAxisDefinitionNode();
		if(node == null) {
			throw new RuntimeException("Setting XAxisDefinition failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
	
	/**
	 * The Y axis mirrors the X axis but has its own child, so writing one axis never changes the
	 * other.
	 */
	@Override
	@Mandatory
	public UaProperty getYAxisDefinitionNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/","YAxisDefinition"));
	}
	
	@Override
	@Mandatory
	public AxisInformation getYAxisDefinition() {
		UaProperty node = getYAxisDefinitionNode();
		return node == null ? null : (org.opcfoundation.ua.core.AxisInformation) node.getValue().getValue().getValue();
	}
	
	@Override
	@Mandatory
	public void setYAxisDefinition(AxisInformation value) throws StatusException {
		UaVariable node = getYAxisDefinitionNode();
		if(node == null) {
			throw new RuntimeException("Setting YAxisDefinition failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
}
