// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class QueryDataDescription implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(570L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(572L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(571L)));

	protected RelativePath relativePath;
	protected UnsignedInteger attributeId;
	protected String indexRange;

	public QueryDataDescription() {
	}

	public QueryDataDescription(RelativePath relativePath, UnsignedInteger attributeId, String indexRange) {
		this.relativePath = relativePath;
		this.attributeId = attributeId;
		this.indexRange = indexRange;
	}

	public RelativePath getRelativePath() {
		return relativePath;
	}

	public void setRelativePath(RelativePath relativePath) {
		this.relativePath = relativePath;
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
	public QueryDataDescription clone() {
		QueryDataDescription result = new QueryDataDescription();
		result.relativePath = relativePath == null ? null : relativePath.clone();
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
		QueryDataDescription other = (QueryDataDescription) obj;
		return Objects.equals(relativePath, other.relativePath)
				&& Objects.equals(attributeId, other.attributeId)
				&& Objects.equals(indexRange, other.indexRange);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(relativePath);
		h = 31 * h + Objects.hashCode(attributeId);
		h = 31 * h + Objects.hashCode(indexRange);
		return h;
	}

	@Override
	public String toString() {
		return "QueryDataDescription: " + "RelativePath=" + relativePath + ", "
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
