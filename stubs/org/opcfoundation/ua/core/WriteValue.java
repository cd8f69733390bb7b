// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class WriteValue implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(668L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(670L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(669L)));

	protected NodeId nodeId;
	protected UnsignedInteger attributeId;
	protected String indexRange;
	protected DataValue value;

	public WriteValue() {
	}

	public WriteValue(NodeId nodeId, UnsignedInteger attributeId, String indexRange, DataValue value) {
		this.nodeId = nodeId;
		this.attributeId = attributeId;
		this.indexRange = indexRange;
		this.value = value;
	}

	public NodeId getNodeId() {
		return nodeId;
	}

	public void setNodeId(NodeId nodeId) {
		this.nodeId = nodeId;
	}

	public UnsignedInteger getAttributeId() {
		return attributeId;
	}

	public void setAttributeId(UnsignedInteger attributeId) {
		this.attributeId = attributeId;
	}

	public String getIndexRange() {
		return indexRange;
	}

	public void setIndexRange(String indexRange) {
		this.indexRange = indexRange;
	}

	public DataValue getValue() {
		return value;
	}

	public void setValue(DataValue value) {
		this.value = value;
	}

	@Override
	public WriteValue clone() {
		WriteValue result = new WriteValue();
		result.nodeId = nodeId;
		result.attributeId = attributeId;
		result.indexRange = indexRange;
		result.value = value == null ? null : (DataValue) value.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		WriteValue other = (WriteValue) obj;
		return Objects.equals(nodeId, other.nodeId)
				&& Objects.equals(attributeId, other.attributeId)
				&& Objects.equals(indexRange, other.indexRange)
				&& Objects.equals(value, other.value);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(nodeId);
		h = 31 * h + Objects.hashCode(attributeId);
		h = 31 * h + Objects.hashCode(indexRange);
		h = 31 * h + Objects.hashCode(value);
		return h;
	}

	@Override
	public String toString() {
		return "WriteValue: " + "NodeId=" + nodeId + ", "
				+ "AttributeId=" + attributeId + ", "
				+ "IndexRange=" + indexRange + ", "
				+ "Value=" + value;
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
