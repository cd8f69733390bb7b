/*
 * Represents an OPC UA variable type node on the client side, keeping its default value, data type
 * id, value rank and array dimensions in fields with no server reads. Attribute access arrives
 * through readAttributeValue and writeAttributeValue. Writes to DataType, ValueRank or
 * ArrayDimensions that change the value's shape reset the stored default value to an empty
 * Variant. supportsAttribute reports Value and ArrayDimensions only while they actually hold data.
 */
package com.galbevo.ua.client.nodes;

import com.galbevo.ua.ValueRanks;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.WriteAccess;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaType;
import com.galbevo.ua.nodes.UaVariableType;

import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.NodeAttributes;
import org.opcfoundation.ua.core.NodeClass;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.core.VariableTypeAttributes;

public class UaVariableTypeImpl extends UaTypeImpl implements UaVariableType {

	private UaType dataType;
	private UnsignedInteger[] arrayDimensions = null;
	private NodeId dataTypeId = Identifiers.BaseDataType;
	private Variant value;
	/**
	 * Boxed so writeAttributeValue can compare it with equals; defaults to ValueRanks.Any.
	 */
	private Integer valueRank = ValueRanks.Any;

	public UaVariableTypeImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	/**
	 * dataType is not set here, and getDataType does no lookup, so it returns null until
	 * setDataType is called.
	 */
	public UaVariableTypeImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName,
			LocalizedText description, EnumSet<WriteAccess> writeAccess,
			EnumSet<WriteAccess> userWriteAccess, UaClientReference[] references,
			UaProperty[] properties, Variant value, NodeId dataTypeId,
			Integer valueRank, UnsignedInteger[] arrayDimensions,
			Boolean isAbstract) {
		super(addressSpace, nodeId, browseName, displayName, description,
				writeAccess, userWriteAccess, references, properties, isAbstract);
		this.value = value;
		this.dataTypeId = dataTypeId;
		this.valueRank = valueRank;
		this.arrayDimensions = arrayDimensions;
	}

	public UaVariableTypeImpl(AddressSpace addressSpace, NodeId nodeId,
			String browseName, Locale locale) {
		// The browse name string serves as both the qualified name and the display text in the
		// given locale.
		this(addressSpace, nodeId, new QualifiedName(browseName),
				new LocalizedText(browseName, locale));
	}

	@Override
	public UnsignedInteger[] getArrayDimensions() {
		return arrayDimensions;
	}

	@Override
	public UaType getDataType() {
		return dataType;
	}

	@Override
	public NodeId getDataTypeId() {
		return dataTypeId;
	}

	@Override
	public final NodeClass getNodeClass() {
		return NodeClass.VariableType;
	}

	@Override
	public Variant getValue() {
		return value;
	}

	@Override
	public Integer getValueRank() {
		return valueRank;
	}

	@Override
	public void setArrayDimensions(UnsignedInteger[] arrayDimensions) {
		this.arrayDimensions = arrayDimensions;
	}

	/**
	 * The type-specific fields are set before the superclass loads the common attributes.
	 */
	public void setAttributes(VariableTypeAttributes attributes) {
		// Set the fields
		setArrayDimensions(attributes.getArrayDimensions());
		setDataTypeId(attributes.getDataType());
		setValue(attributes.getValue());
		setValueRank(attributes.getValueRank());
		setIsAbstract(attributes.getIsAbstract());

		super.setAttributes(attributes);
	}

	@Override
	public void setDataType(UaType dataType) {
		// Stores the type's node id alongside the cached type; unlike the variable node, no type
		// definition is set.
		setDataTypeId(dataType.getNodeId());
		this.dataType = dataType;
	}

	@Override
	public void setDataTypeId(NodeId dataTypeId) {
		this.dataTypeId = dataTypeId;
	}

	@Override
	public void setValue(Variant value) {
		this.value = value;
	}

	@Override
	public void setValueRank(int valueRank) {
		this.valueRank = valueRank;
	}

	@Override
	public boolean supportsAttribute(UnsignedInteger attributeId) {
		// Value counts as supported only when a Variant with non-null content is stored;
		// ArrayDimensions only when the array is non-empty.
		if (attributeId.equals(Attributes.Value)) {
			if (value != null && value.getValue() != null)
				return true;
			return false;
		}
		if (attributeId.equals(Attributes.ArrayDimensions)) {
			if (arrayDimensions == null || arrayDimensions.length == 0)
				return false;
			return true;
		}
		return super.supportsAttribute(attributeId);
	}

	@Override
	public String toString() {
		return super.toString()
				+ String.format(", DataType=%s, ValueRank=%s, ArrayDimensions=%s, Value=%s",
						dataTypeId, valueRank, arrayDimensions, value);
	}

	@Override
	protected void initSupportedAttributes(List<UnsignedInteger> list) {
		super.initSupportedAttributes(list);
		list.add(Attributes.Value); // NOTE always supported as a variable
		list.add(Attributes.DataType);
		list.add(Attributes.ValueRank);
		list.add(Attributes.ArrayDimensions);
	}

	@Override
	protected void readAttributeValue(UnsignedInteger attributeId, DataValue value)
			throws StatusException {

		if (attributeId.equals(Attributes.DataType)) {
			value.setValue(new Variant(dataTypeId));
		} else if (attributeId.equals(Attributes.ValueRank)) {
			value.setValue(new Variant(valueRank));
		} else if (attributeId.equals(Attributes.Value)) {
			// Returns a new Variant around the stored content, or a Variant holding null when no
			// value is stored.
			value.setValue(new Variant(this.value == null ? null
					: this.value.getValue()));
		} else if (attributeId.equals(Attributes.ArrayDimensions)) {
			// Empty or missing dimensions give Bad_AttributeIdInvalid, matching supportsAttribute.
			if (arrayDimensions == null || arrayDimensions.length == 0)
				throw new StatusException(StatusCodes.Bad_AttributeIdInvalid);
			value.setValue(new Variant(arrayDimensions));
		}
		// The superclass is called for every attribute id, after any branch above has filled the
		// value.
		super.readAttributeValue(attributeId, value);
	}

	@Override
	protected void writeAttributeValue(UnsignedInteger attributeId,
			Object newValue, StatusCode statusCode, DateTime timestamp,
			UnsignedShort picoseconds) throws StatusException {
		// Any written object is wrapped in a new Variant, even when it already is one.
		if (attributeId.equals(Attributes.Value))
			value = new Variant(newValue);
		else if (attributeId.equals(Attributes.DataType)) {
			final NodeId id = (NodeId) newValue;
			// A changed data type clears the default value, while writing the same id keeps it. A
			// non-NodeId value throws ClassCastException.
			if (!dataTypeId.equals(id))
				value = new Variant(null);
			dataTypeId = id;
		} else if (attributeId.equals(Attributes.ValueRank)) {
			final Integer rank = (Integer) newValue;
			if (!valueRank.equals(rank))
				value = new Variant(null);
			valueRank = rank;
		} else if (attributeId.equals(Attributes.ArrayDimensions)) {
			arrayDimensions = (UnsignedInteger[]) newValue;
			// Dimensions [2, 3] with valueRank 1 set the rank to 2 and clear the value; with rank
			// already 2 only the dimensions change. Null or empty dimensions leave rank and value
			// alone.
			if (arrayDimensions != null && arrayDimensions.length > 0 &&
					valueRank != arrayDimensions.length) {
				valueRank = arrayDimensions.length;
				value = new Variant(null);
			}
		} else
			super.writeAttributeValue(attributeId, newValue, statusCode, timestamp,
					picoseconds);
	}

	@Override
	public NodeAttributes getAttributes() {
		return getAttributes(new VariableTypeAttributes());
	}

	protected VariableTypeAttributes getAttributes(VariableTypeAttributes attributes) {
		super.getAttributes(attributes);

		// Fill in the fields
		attributes.setArrayDimensions(getArrayDimensions());
		attributes.setDataType(getDataTypeId());
		attributes.setIsAbstract(getIsAbstract());
		// The stored Variant is passed as is, so it may be null.
		attributes.setValue(getValue());
		attributes.setValueRank(getValueRank());
		return attributes;
	}
}
