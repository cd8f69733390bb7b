/*
 * Represents a data type node. It adds the IsAbstract attribute to what UaTypeImpl handles and
 * copies it in both directions between the node and a DataTypeAttributes structure. The
 * four-argument constructor is the one the node factory finds by reflection.
 */
package com.galbevo.ua.client.nodes;

import com.galbevo.ua.WriteAccess;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.UaDataType;
import com.galbevo.ua.nodes.UaProperty;

import java.util.EnumSet;
import java.util.Locale;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.DataTypeAttributes;
import org.opcfoundation.ua.core.NodeAttributes;
import org.opcfoundation.ua.core.NodeClass;

public class UaDataTypeImpl extends UaTypeImpl implements UaDataType {

	public UaDataTypeImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	public UaDataTypeImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName,
			Class<?> javaClass) {
		this(addressSpace, nodeId, browseName, displayName);
		// The Java class is set only after the base constructor has run.
		this.javaClass = javaClass;
	}

	public UaDataTypeImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName,
			LocalizedText description, EnumSet<WriteAccess> writeAccess,
			EnumSet<WriteAccess> userWriteAccess, UaClientReference[] references,
			UaProperty[] properties, Boolean isAbstract) {
		super(addressSpace, nodeId, browseName, displayName, description,
				writeAccess, userWriteAccess, references, properties, isAbstract);
	}

	public UaDataTypeImpl(AddressSpace addressSpace, NodeId nodeId, String name,
			Locale locale) {
		super(addressSpace, nodeId, name, locale);
	}

	@Override
	public final NodeClass getNodeClass() {
		// final, so a subclass cannot report a different node class.
		return NodeClass.DataType;
	}

	public void setAttributes(DataTypeAttributes attributes) {
		// IsAbstract is applied before the base class copies the shared attributes from the same
		// structure.
		setIsAbstract(attributes.getIsAbstract());
		super.setAttributes(attributes);
	}

	@Override
	public NodeAttributes getAttributes() {
		// A fresh DataTypeAttributes is filled by the base class with the common fields, then
		// completed with IsAbstract here.
		return getAttributes(new DataTypeAttributes());
	}

	protected DataTypeAttributes getAttributes(DataTypeAttributes attributes) {
		super.getAttributes(attributes);
		attributes.setIsAbstract(getIsAbstract());
		return attributes;
	}
}
