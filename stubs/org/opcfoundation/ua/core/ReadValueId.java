// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class ReadValueId implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(626L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(628L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(627L)));

	protected NodeId nodeId;
	protected UnsignedInteger attributeId;
	protected String indexRange;
	protected QualifiedName dataEncoding;

	public ReadValueId() {
	}

	public ReadValueId(NodeId nodeId, UnsignedInteger attributeId, String indexRange, QualifiedName dataEncoding) {
		this.nodeId = nodeId;
		this.attributeId = attributeId;
		this.indexRange = indexRange;
		this.dataEncoding = dataEncoding;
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

	public QualifiedName getDataEncoding() {
		return dataEncoding;
	}

	public void setDataEncoding(QualifiedName dataEncoding) {
		this.dataEncoding = dataEncoding;
	}

	@Override
	public ReadValueId clone() {
		ReadValueId result = new ReadValueId();
		result.nodeId = nodeId;
		result.attributeId = attributeId;
		result.indexRange = indexRange;
		result.dataEncoding = dataEncoding;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ReadValueId other = (ReadValueId) obj;
		return Objects.equals(nodeId, other.nodeId)
				&& Objects.equals(attributeId, other.attributeId)
				&& Objects.equals(indexRange, other.indexRange)
				&& Objects.equals(dataEncoding, other.dataEncoding);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(nodeId);
		h = 31 * h + Objects.hashCode(attributeId);
		h = 31 * h + Objects.hashCode(indexRange);
		h = 31 * h + Objects.hashCode(dataEncoding);
		return h;
	}

	@Override
	public String toString() {
		return "ReadValueId: " + "NodeId=" + nodeId + ", "
				+ "AttributeId=" + attributeId + ", "
				+ "IndexRange=" + indexRange + ", "
				+ "DataEncoding=" + dataEncoding;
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
