// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.Variant;

public class VariableTypeAttributes extends NodeAttributes {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(364L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(366L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(365L)));

	protected Variant value;
	protected NodeId dataType;
	protected Integer valueRank;
	protected UnsignedInteger[] arrayDimensions;
	protected Boolean isAbstract;

	public VariableTypeAttributes() {
	}

	public VariableTypeAttributes(UnsignedInteger specifiedAttributes, LocalizedText displayName, LocalizedText description, UnsignedInteger writeMask, UnsignedInteger userWriteMask, Variant value, NodeId dataType, Integer valueRank, UnsignedInteger[] arrayDimensions, Boolean isAbstract) {
		this.specifiedAttributes = specifiedAttributes;
		this.displayName = displayName;
		this.description = description;
		this.writeMask = writeMask;
		this.userWriteMask = userWriteMask;
		this.value = value;
		this.dataType = dataType;
		this.valueRank = valueRank;
		this.arrayDimensions = arrayDimensions;
		this.isAbstract = isAbstract;
	}

	public Variant getValue() {
		return value;
	}

	public void setValue(Variant value) {
		this.value = value;
	}

	public NodeId getDataType() {
		return dataType;
	}

	public void setDataType(NodeId dataType) {
		this.dataType = dataType;
	}

	public Integer getValueRank() {
		return valueRank;
	}

	public void setValueRank(Integer valueRank) {
		this.valueRank = valueRank;
	}

	public UnsignedInteger[] getArrayDimensions() {
		return arrayDimensions;
	}

	public void setArrayDimensions(UnsignedInteger[] arrayDimensions) {
		this.arrayDimensions = arrayDimensions;
	}

	public Boolean getIsAbstract() {
		return isAbstract;
	}

	public void setIsAbstract(Boolean isAbstract) {
		this.isAbstract = isAbstract;
	}

	@Override
	public VariableTypeAttributes clone() {
		VariableTypeAttributes result = new VariableTypeAttributes();
		result.specifiedAttributes = specifiedAttributes;
		result.displayName = displayName;
		result.description = description;
		result.writeMask = writeMask;
		result.userWriteMask = userWriteMask;
		result.value = value;
		result.dataType = dataType;
		result.valueRank = valueRank;
		result.arrayDimensions = arrayDimensions == null ? null : arrayDimensions.clone();
		result.isAbstract = isAbstract;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		VariableTypeAttributes other = (VariableTypeAttributes) obj;
		return Objects.equals(specifiedAttributes, other.specifiedAttributes)
				&& Objects.equals(displayName, other.displayName)
				&& Objects.equals(description, other.description)
				&& Objects.equals(writeMask, other.writeMask)
				&& Objects.equals(userWriteMask, other.userWriteMask)
				&& Objects.equals(value, other.value)
				&& Objects.equals(dataType, other.dataType)
				&& Objects.equals(valueRank, other.valueRank)
				&& Arrays.deepEquals(arrayDimensions, other.arrayDimensions)
				&& Objects.equals(isAbstract, other.isAbstract);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(specifiedAttributes);
		h = 31 * h + Objects.hashCode(displayName);
		h = 31 * h + Objects.hashCode(description);
		h = 31 * h + Objects.hashCode(writeMask);
		h = 31 * h + Objects.hashCode(userWriteMask);
		h = 31 * h + Objects.hashCode(value);
		h = 31 * h + Objects.hashCode(dataType);
		h = 31 * h + Objects.hashCode(valueRank);
		h = 31 * h + Arrays.deepHashCode(arrayDimensions);
		h = 31 * h + Objects.hashCode(isAbstract);
		return h;
	}

	@Override
	public String toString() {
		return "VariableTypeAttributes: " + "SpecifiedAttributes=" + specifiedAttributes + ", "
				+ "DisplayName=" + displayName + ", "
				+ "Description=" + description + ", "
				+ "WriteMask=" + writeMask + ", "
				+ "UserWriteMask=" + userWriteMask + ", "
				+ "Value=" + value + ", "
				+ "DataType=" + dataType + ", "
				+ "ValueRank=" + valueRank + ", "
				+ "ArrayDimensions=" + Arrays.deepToString(arrayDimensions) + ", "
				+ "IsAbstract=" + isAbstract;
	}

	@Override
	public ExpandedNodeId getTypeId() {
		return ID;
	}

	@Override
	public ExpandedNodeId getBinaryEncodeId() {
		return BINARY;
	}

	@Override
	public ExpandedNodeId getXmlEncodeId() {
		return XML;
	}

}
