// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.Variant;

public class VariableAttributes extends NodeAttributes {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(355L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(357L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(356L)));

	protected Variant value;
	protected NodeId dataType;
	protected Integer valueRank;
	protected UnsignedInteger[] arrayDimensions;
	protected UnsignedByte accessLevel;
	protected UnsignedByte userAccessLevel;
	protected Double minimumSamplingInterval;
	protected Boolean historizing;

	public VariableAttributes() {
	}

	public VariableAttributes(UnsignedInteger specifiedAttributes, LocalizedText displayName, LocalizedText description, UnsignedInteger writeMask, UnsignedInteger userWriteMask, Variant value, NodeId dataType, Integer valueRank, UnsignedInteger[] arrayDimensions, UnsignedByte accessLevel, UnsignedByte userAccessLevel, Double minimumSamplingInterval, Boolean historizing) {
		this.specifiedAttributes = specifiedAttributes;
		this.displayName = displayName;
		this.description = description;
		this.writeMask = writeMask;
		this.userWriteMask = userWriteMask;
		this.value = value;
		this.dataType = dataType;
		this.valueRank = valueRank;
		this.arrayDimensions = arrayDimensions;
		this.accessLevel = accessLevel;
		this.userAccessLevel = userAccessLevel;
		this.minimumSamplingInterval = minimumSamplingInterval;
		this.historizing = historizing;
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

	public UnsignedByte getAccessLevel() {
		return accessLevel;
	}

	public void setAccessLevel(UnsignedByte accessLevel) {
		this.accessLevel = accessLevel;
	}

	public UnsignedByte getUserAccessLevel() {
		return userAccessLevel;
	}

	public void setUserAccessLevel(UnsignedByte userAccessLevel) {
		this.userAccessLevel = userAccessLevel;
	}

	public Double getMinimumSamplingInterval() {
		return minimumSamplingInterval;
	}

	public void setMinimumSamplingInterval(Double minimumSamplingInterval) {
		this.minimumSamplingInterval = minimumSamplingInterval;
	}

	public Boolean getHistorizing() {
		return historizing;
	}

	public void setHistorizing(Boolean historizing) {
		this.historizing = historizing;
	}

	@Override
	public VariableAttributes clone() {
		VariableAttributes result = new VariableAttributes();
		result.specifiedAttributes = specifiedAttributes;
		result.displayName = displayName;
		result.description = description;
		result.writeMask = writeMask;
		result.userWriteMask = userWriteMask;
		result.value = value;
		result.dataType = dataType;
		result.valueRank = valueRank;
		result.arrayDimensions = arrayDimensions == null ? null : arrayDimensions.clone();
		result.accessLevel = accessLevel;
		result.userAccessLevel = userAccessLevel;
		result.minimumSamplingInterval = minimumSamplingInterval;
		result.historizing = historizing;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		VariableAttributes other = (VariableAttributes) obj;
		return Objects.equals(specifiedAttributes, other.specifiedAttributes)
				&& Objects.equals(displayName, other.displayName)
				&& Objects.equals(description, other.description)
				&& Objects.equals(writeMask, other.writeMask)
				&& Objects.equals(userWriteMask, other.userWriteMask)
				&& Objects.equals(value, other.value)
				&& Objects.equals(dataType, other.dataType)
				&& Objects.equals(valueRank, other.valueRank)
				&& Arrays.deepEquals(arrayDimensions, other.arrayDimensions)
				&& Objects.equals(accessLevel, other.accessLevel)
				&& Objects.equals(userAccessLevel, other.userAccessLevel)
				&& Objects.equals(minimumSamplingInterval, other.minimumSamplingInterval)
				&& Objects.equals(historizing, other.historizing);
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
		h = 31 * h + Objects.hashCode(accessLevel);
		h = 31 * h + Objects.hashCode(userAccessLevel);
		h = 31 * h + Objects.hashCode(minimumSamplingInterval);
		h = 31 * h + Objects.hashCode(historizing);
		return h;
	}

	@Override
	public String toString() {
		return "VariableAttributes: " + "SpecifiedAttributes=" + specifiedAttributes + ", "
				+ "DisplayName=" + displayName + ", "
				+ "Description=" + description + ", "
				+ "WriteMask=" + writeMask + ", "
				+ "UserWriteMask=" + userWriteMask + ", "
				+ "Value=" + value + ", "
				+ "DataType=" + dataType + ", "
				+ "ValueRank=" + valueRank + ", "
				+ "ArrayDimensions=" + Arrays.deepToString(arrayDimensions) + ", "
				+ "AccessLevel=" + accessLevel + ", "
				+ "UserAccessLevel=" + userAccessLevel + ", "
				+ "MinimumSamplingInterval=" + minimumSamplingInterval + ", "
				+ "Historizing=" + historizing;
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
