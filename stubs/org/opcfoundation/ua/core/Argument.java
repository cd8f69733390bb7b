// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class Argument implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(296L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(298L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(297L)));

	protected String name;
	protected NodeId dataType;
	protected Integer valueRank;
	protected UnsignedInteger[] arrayDimensions;
	protected LocalizedText description;

	public Argument() {
	}

	public Argument(String name, NodeId dataType, Integer valueRank, UnsignedInteger[] arrayDimensions, LocalizedText description) {
		this.name = name;
		this.dataType = dataType;
		this.valueRank = valueRank;
		this.arrayDimensions = arrayDimensions;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public LocalizedText getDescription() {
		return description;
	}

	public void setDescription(LocalizedText description) {
		this.description = description;
	}

	@Override
	public Argument clone() {
		Argument result = new Argument();
		result.name = name;
		result.dataType = dataType;
		result.valueRank = valueRank;
		result.arrayDimensions = arrayDimensions == null ? null : arrayDimensions.clone();
		result.description = description;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		Argument other = (Argument) obj;
		return Objects.equals(name, other.name)
				&& Objects.equals(dataType, other.dataType)
				&& Objects.equals(valueRank, other.valueRank)
				&& Arrays.deepEquals(arrayDimensions, other.arrayDimensions)
				&& Objects.equals(description, other.description);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(name);
		h = 31 * h + Objects.hashCode(dataType);
		h = 31 * h + Objects.hashCode(valueRank);
		h = 31 * h + Arrays.deepHashCode(arrayDimensions);
		h = 31 * h + Objects.hashCode(description);
		return h;
	}

	@Override
	public String toString() {
		return "Argument: " + "Name=" + name + ", "
				+ "DataType=" + dataType + ", "
				+ "ValueRank=" + valueRank + ", "
				+ "ArrayDimensions=" + Arrays.deepToString(arrayDimensions) + ", "
				+ "Description=" + description;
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
