// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class AttributeOperand extends FilterOperand {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(598L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(600L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(599L)));

	protected NodeId nodeId;
	protected String alias;
	protected RelativePath browsePath;
	protected UnsignedInteger attributeId;
	protected String indexRange;

	public AttributeOperand() {
	}

	public AttributeOperand(NodeId nodeId, String alias, RelativePath browsePath, UnsignedInteger attributeId, String indexRange) {
		this.nodeId = nodeId;
		this.alias = alias;
		this.browsePath = browsePath;
		this.attributeId = attributeId;
		this.indexRange = indexRange;
	}

	public NodeId getNodeId() {
		return nodeId;
	}

	public void setNodeId(NodeId nodeId) {
		this.nodeId = nodeId;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public RelativePath getBrowsePath() {
		return browsePath;
	}

	public void setBrowsePath(RelativePath browsePath) {
		this.browsePath = browsePath;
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

	@Override
	public AttributeOperand clone() {
		AttributeOperand result = new AttributeOperand();
		result.nodeId = nodeId;
		result.alias = alias;
		result.browsePath = browsePath == null ? null : browsePath.clone();
		result.attributeId = attributeId;
		result.indexRange = indexRange;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		AttributeOperand other = (AttributeOperand) obj;
		return Objects.equals(nodeId, other.nodeId)
				&& Objects.equals(alias, other.alias)
				&& Objects.equals(browsePath, other.browsePath)
				&& Objects.equals(attributeId, other.attributeId)
				&& Objects.equals(indexRange, other.indexRange);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(nodeId);
		h = 31 * h + Objects.hashCode(alias);
		h = 31 * h + Objects.hashCode(browsePath);
		h = 31 * h + Objects.hashCode(attributeId);
		h = 31 * h + Objects.hashCode(indexRange);
		return h;
	}

	@Override
	public String toString() {
		return "AttributeOperand: " + "NodeId=" + nodeId + ", "
				+ "Alias=" + alias + ", "
				+ "BrowsePath=" + browsePath + ", "
				+ "AttributeId=" + attributeId + ", "
				+ "IndexRange=" + indexRange;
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
