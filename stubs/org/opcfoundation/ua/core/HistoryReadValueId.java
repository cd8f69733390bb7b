// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class HistoryReadValueId implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(635L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(637L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(636L)));

	protected NodeId nodeId;
	protected String indexRange;
	protected QualifiedName dataEncoding;
	protected byte[] continuationPoint;

	public HistoryReadValueId() {
	}

	public HistoryReadValueId(NodeId nodeId, String indexRange, QualifiedName dataEncoding, byte[] continuationPoint) {
		this.nodeId = nodeId;
		this.indexRange = indexRange;
		this.dataEncoding = dataEncoding;
		this.continuationPoint = continuationPoint;
	}

	public NodeId getNodeId() {
		return nodeId;
	}

	public void setNodeId(NodeId nodeId) {
		this.nodeId = nodeId;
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

	public byte[] getContinuationPoint() {
		return continuationPoint;
	}

	public void setContinuationPoint(byte[] continuationPoint) {
		this.continuationPoint = continuationPoint;
	}

	@Override
	public HistoryReadValueId clone() {
		HistoryReadValueId result = new HistoryReadValueId();
		result.nodeId = nodeId;
		result.indexRange = indexRange;
		result.dataEncoding = dataEncoding;
		result.continuationPoint = continuationPoint == null ? null : continuationPoint.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		HistoryReadValueId other = (HistoryReadValueId) obj;
		return Objects.equals(nodeId, other.nodeId)
				&& Objects.equals(indexRange, other.indexRange)
				&& Objects.equals(dataEncoding, other.dataEncoding)
				&& Arrays.equals(continuationPoint, other.continuationPoint);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(nodeId);
		h = 31 * h + Objects.hashCode(indexRange);
		h = 31 * h + Objects.hashCode(dataEncoding);
		h = 31 * h + Arrays.hashCode(continuationPoint);
		return h;
	}

	@Override
	public String toString() {
		return "HistoryReadValueId: " + "NodeId=" + nodeId + ", "
				+ "IndexRange=" + indexRange + ", "
				+ "DataEncoding=" + dataEncoding + ", "
				+ "ContinuationPoint=" + Arrays.toString(continuationPoint);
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
