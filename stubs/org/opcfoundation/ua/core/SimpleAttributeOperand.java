// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class SimpleAttributeOperand extends FilterOperand {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(601L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(603L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(602L)));

	protected NodeId typeDefinitionId;
	protected QualifiedName[] browsePath;
	protected UnsignedInteger attributeId;
	protected String indexRange;

	public SimpleAttributeOperand() {
	}

	public SimpleAttributeOperand(NodeId typeDefinitionId, QualifiedName[] browsePath, UnsignedInteger attributeId, String indexRange) {
		this.typeDefinitionId = typeDefinitionId;
		this.browsePath = browsePath;
		this.attributeId = attributeId;
		this.indexRange = indexRange;
	}

	public NodeId getTypeDefinitionId() {
		return typeDefinitionId;
	}

	public void setTypeDefinitionId(NodeId typeDefinitionId) {
		this.typeDefinitionId = typeDefinitionId;
	}

	public QualifiedName[] getBrowsePath() {
		return browsePath;
	}

	public void setBrowsePath(QualifiedName[] browsePath) {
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
	public SimpleAttributeOperand clone() {
		SimpleAttributeOperand result = new SimpleAttributeOperand();
		result.typeDefinitionId = typeDefinitionId;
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
		SimpleAttributeOperand other = (SimpleAttributeOperand) obj;
		return Objects.equals(typeDefinitionId, other.typeDefinitionId)
				&& Arrays.deepEquals(browsePath, other.browsePath)
				&& Objects.equals(attributeId, other.attributeId)
				&& Objects.equals(indexRange, other.indexRange);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(typeDefinitionId);
		h = 31 * h + Arrays.deepHashCode(browsePath);
		h = 31 * h + Objects.hashCode(attributeId);
		h = 31 * h + Objects.hashCode(indexRange);
		return h;
	}

	@Override
	public String toString() {
		return "SimpleAttributeOperand: " + "TypeDefinitionId=" + typeDefinitionId + ", "
				+ "BrowsePath=" + Arrays.deepToString(browsePath) + ", "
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
