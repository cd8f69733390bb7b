/*
 * Gives client-side typed access to a history server capabilities object. Each capability is a
 * property child, found by its browse name in the standard OPC UA namespace, and is exposed as a
 * node getter, a value getter and a value setter. The value getter and the setter both go through
 * the node getter, so every read or write repeats the lookup and nothing is cached here. Reads
 * return null when the child is absent, while writes throw instead. The AggregateFunctions child
 * is a component folder and can only be reached as a node.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.FolderType;
import com.galbevo.ua.types.opcua.HistoryServerCapabilitiesType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Declares no fields, so every value comes from child nodes that are looked up when an accessor
 * runs; a concrete subclass is the class that gets instantiated for this type.
 */
public abstract class HistoryServerCapabilitiesTypeImplBase extends BaseObjectTypeImpl implements HistoryServerCapabilitiesType {
	
	/**
	 * Passes the address space and the node identity straight to the base class. Nothing is looked
	 * up here, so children are resolved only when an accessor is called.
	 */
	protected HistoryServerCapabilitiesTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
		QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
	
	/**
	 * Resolves the child property by qualified name on every call. A null result means the object
	 * has no such child, and the getter and setter below both treat null as the sign that the
	 * child is absent.
	 */
	@Override
	@Mandatory
	public UaProperty getAccessHistoryDataCapabilityNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/","AccessHistoryDataCapability"));
	}
	
	/**
	 * Fetches the node, unwraps its value through three nested getValue calls and casts the result
	 * to Boolean. A stored value of another type fails with ClassCastException. A missing node
	 * yields null rather than false, so callers must check before unboxing.
	 */
	@Override
	@Mandatory
	public Boolean isAccessHistoryDataCapability() {
		UaProperty node = getAccessHistoryDataCapabilityNode();
		return node == null ? null : (java.lang.Boolean) node.getValue().getValue().getValue();
	}
	
	/**
	 * Writes through the property node as a UaVariable. A missing node raises an unchecked
	 * RuntimeException here; any StatusException comes from setValue itself.
	 */
	@Override
	@Mandatory
	public void setAccessHistoryDataCapability(Boolean value) throws StatusException {
		UaVariable node = getAccessHistoryDataCapabilityNode();
		if(node == null) {
			// A null value argument is not rejected on this path; it reaches setValue unchanged.
			throw new RuntimeException("Setting AccessHistoryDataCapability failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
	
	@Override
	@Mandatory
	public UaProperty getAccessHistoryEventsCapabilityNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/","AccessHistoryEventsCapability"));
	}
	
	@Override
	@Mandatory
	public Boolean isAccessHistoryEventsCapability() {
		UaProperty node = getAccessHistoryEventsCapabilityNode();
		return node == null ? null : (java.lang.Boolean) node.getValue().getValue().getValue();
	}
	
	@Override
	@Mandatory
	public void setAccessHistoryEventsCapability(Boolean value) throws StatusException {
		UaVariable node = getAccessHistoryEventsCapabilityNode();
		if(node == null) {
			throw new RuntimeException("Setting AccessHistoryEventsCapability failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
	
	/**
	 * Uses the same lookup pattern as the Boolean capabilities, but this property holds a count
	 * typed as UnsignedInteger.
	 */
	@Override
	@Mandatory
	public UaProperty getMaxReturnDataValuesNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/","MaxReturnDataValues"));
	}
	
	/**
	 * Returns the unsigned wrapper as stored. A count such as 3000000000 therefore stays intact
	 * instead of turning negative, as it would if narrowed to a Java int.
	 */
	@Override
	@Mandatory
	public UnsignedInteger getMaxReturnDataValues() {
		UaProperty node = getMaxReturnDataValuesNode();
		return node == null ? null : (org.opcfoundation.ua.builtintypes.UnsignedInteger) node.getValue().getValue().getValue();
	}
	
	@Override
	@Mandatory
	public void setMaxReturnDataValues(UnsignedInteger value) throws StatusException {
		UaVariable node = getMaxReturnDataValuesNode();
		if(node == null) {
			throw new RuntimeException("Setting MaxReturnDataValues failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
	
	/**
	 * Event-side counterpart of MaxReturnDataValues; its getter and setter follow the same null
	 * and cast rules.
	 */
	@Override
	@Mandatory
	public UaProperty getMaxReturnEventValuesNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/","MaxReturnEventValues"));
	}
	
	@Override
	@Mandatory
	public UnsignedInteger getMaxReturnEventValues() {
		UaProperty node = getMaxReturnEventValuesNode();
		return node == null ? null : (org.opcfoundation.ua.builtintypes.UnsignedInteger) node.getValue().getValue().getValue();
	}
	
	@Override
	@Mandatory
	public void setMaxReturnEventValues(UnsignedInteger value) throws StatusException {
		UaVariable node = getMaxReturnEventValuesNode();
		if(node == null) {
			throw new RuntimeException("Setting MaxReturnEventValues failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
	
	/**
	 * The remaining Boolean capabilities, from here to InsertAnnotationCapability, repeat the same
	 * three-method pattern. Only the browse name string differs, and it alone ties each trio to
	 * its child, so it must match the child's name exactly.
	 */
	@Override
	@Mandatory
	public UaProperty getInsertDataCapabilityNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/","InsertDataCapability"));
	}
	
	@Override
	@Mandatory
	public Boolean isInsertDataCapability() {
		UaProperty node = getInsertDataCapabilityNode();
		return node == null ? null : (java.lang.Boolean) node.getValue().getValue().getValue();
	}
	
	@Override
	@Mandatory
	public void setInsertDataCapability(Boolean value) throws StatusException {
		UaVariable node = getInsertDataCapabilityNode();
		if(node == null) {
			throw new RuntimeException("Setting InsertDataCapability failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
	
	@Override
	@Mandatory
	public UaProperty getReplaceDataCapabilityNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/","ReplaceDataCapability"));
	}
	
	@Override
	@Mandatory
	public Boolean isReplaceDataCapability() {
		UaProperty node = getReplaceDataCapabilityNode();
		return node == null ? null : (java.lang.Boolean) node.getValue().getValue().getValue();
	}
	
	@Override
	@Mandatory
	public void setReplaceDataCapability(Boolean value) throws StatusException {
		UaVariable node = getReplaceDataCapabilityNode();
		if(node == null) {
			throw new RuntimeException("Setting ReplaceDataCapability failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
	
	@Override
	@Mandatory
	public UaProperty getUpdateDataCapabilityNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/","UpdateDataCapability"));
	}
	
	@Override
	@Mandatory
	public Boolean isUpdateDataCapability() {
		UaProperty node = getUpdateDataCapabilityNode();
		return node == null ? null : (java.lang.Boolean) node.getValue().getValue().getValue();
	}
	
	@Override
	@Mandatory
	public void setUpdateDataCapability(Boolean value) throws StatusException {
		UaVariable node = getUpdateDataCapabilityNode();
		if(node == null) {
			throw new RuntimeException("Setting UpdateDataCapability failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
	
	@Override
	@Mandatory
	public UaProperty getDeleteRawCapabilityNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/","DeleteRawCapability"));
	}
	
	@Override
	@Mandatory
	public Boolean isDeleteRawCapability() {
		UaProperty node = getDeleteRawCapabilityNode();
		return node == null ? null : (java.lang.Boolean) node.getValue().getValue().getValue();
	}
	
	@Override
	@Mandatory
	public void setDeleteRawCapability(Boolean value) throws StatusException {
		UaVariable node = getDeleteRawCapabilityNode();
		if(node == null) {
			throw new RuntimeException("Setting DeleteRawCapability failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
	
	/**
	 * DeleteAtTimeCapability is separate from DeleteRawCapability: each has its own child and its
	 * own trio, and setting one never touches the other.
	 */
	@Override
	@Mandatory
	public UaProperty getDeleteAtTimeCapabilityNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/","DeleteAtTimeCapability"));
	}
	
	@Override
	@Mandatory
	public Boolean isDeleteAtTimeCapability() {
		UaProperty node = getDeleteAtTimeCapabilityNode();
		return node == null ? null : (java.lang.Boolean) node.getValue().getValue().getValue();
	}
	
	@Override
	@Mandatory
	public void setDeleteAtTimeCapability(Boolean value) throws StatusException {
		UaVariable node = getDeleteAtTimeCapabilityNode();
		if(node == null) {
			throw new RuntimeException("Setting DeleteAtTimeCapability failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
	
	@Override
	@Mandatory
	public UaProperty getInsertEventCapabilityNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/","InsertEventCapability"));
	}
	
	@Override
	@Mandatory
	public Boolean isInsertEventCapability() {
		UaProperty node = getInsertEventCapabilityNode();
		return node == null ? null : (java.lang.Boolean) node.getValue().getValue().getValue();
	}
	
	@Override
	@Mandatory
	public void setInsertEventCapability(Boolean value) throws StatusException {
		UaVariable node = getInsertEventCapabilityNode();
		if(node == null) {
			throw new RuntimeException("Setting InsertEventCapability failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
	
	@Override
	@Mandatory
	public UaProperty getReplaceEventCapabilityNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/","ReplaceEventCapability"));
	}
	
	@Override
	@Mandatory
	public Boolean isReplaceEventCapability() {
		UaProperty node = getReplaceEventCapabilityNode();
		return node == null ? null : (java.lang.Boolean) node.getValue().getValue().getValue();
	}
	
	@Override
	@Mandatory
	public void setReplaceEventCapability(Boolean value) throws StatusException {
		UaVariable node = getReplaceEventCapabilityNode();
		if(node == null) {
			throw new RuntimeException("Setting ReplaceEventCapability failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
	
	@Override
	@Mandatory
	public UaProperty getUpdateEventCapabilityNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/","UpdateEventCapability"));
	}
	
	@Override
	@Mandatory
	public Boolean isUpdateEventCapability() {
		UaProperty node = getUpdateEventCapabilityNode();
		return node == null ? null : (java.lang.Boolean) node.getValue().getValue().getValue();
	}
	
	@Override
	@Mandatory
	public void setUpdateEventCapability(Boolean value) throws StatusException {
		UaVariable node = getUpdateEventCapabilityNode();
		if(node == null) {
			throw new RuntimeException("Setting UpdateEventCapability failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
	
	@Override
	@Mandatory
	public UaProperty getDeleteEventCapabilityNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/","DeleteEventCapability"));
	}
	
	@Override
	@Mandatory
	public Boolean isDeleteEventCapability() {
		UaProperty node = getDeleteEventCapabilityNode();
		return node == null ? null : (java.lang.Boolean) node.getValue().getValue().getValue();
	}
	
	@Override
	@Mandatory
	public void setDeleteEventCapability(Boolean value) throws StatusException {
		UaVariable node = getDeleteEventCapabilityNode();
		if(node == null) {
			throw new RuntimeException("Setting DeleteEventCapability failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
	
	/**
	 * Follows the same pattern. Like every setter in this class, its setter fails with
	 * RuntimeException when the child is absent; it does not create the child.
	 */
	@Override
	@Mandatory
	public UaProperty getInsertAnnotationCapabilityNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/","InsertAnnotationCapability"));
	}
	
	@Override
	@Mandatory
	public Boolean isInsertAnnotationCapability() {
		UaProperty node = getInsertAnnotationCapabilityNode();
		return node == null ? null : (java.lang.Boolean) node.getValue().getValue().getValue();
	}
	
	@Override
	@Mandatory
	public void setInsertAnnotationCapability(Boolean value) throws StatusException {
		UaVariable node = getInsertAnnotationCapabilityNode();
		if(node == null) {
			throw new RuntimeException("Setting InsertAnnotationCapability failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
	
	/**
	 * Unlike the capabilities, this child is fetched with getComponent rather than getProperty and
	 * has no value getter or setter. The cast to FolderType passes a null through unchanged but
	 * throws ClassCastException if the component is another node type.
	 */
	@Override
	@Mandatory
	public FolderType getAggregateFunctionsNode() {
		return (FolderType) getComponent(getQualifiedName("http://opcfoundation.org/UA/","AggregateFunctions"));
	}
}
