// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class BrowseResult implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(522L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(524L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(523L)));

	protected StatusCode statusCode;
	protected byte[] continuationPoint;
	protected ReferenceDescription[] references;

	public BrowseResult() {
	}

	public BrowseResult(StatusCode statusCode, byte[] continuationPoint, ReferenceDescription[] references) {
		this.statusCode = statusCode;
		this.continuationPoint = continuationPoint;
		this.references = references;
	}

	public StatusCode getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(StatusCode statusCode) {
		this.statusCode = statusCode;
	}

	public byte[] getContinuationPoint() {
		return continuationPoint;
	}

	public void setContinuationPoint(byte[] continuationPoint) {
		this.continuationPoint = continuationPoint;
	}

	public ReferenceDescription[] getReferences() {
		return references;
	}

	public void setReferences(ReferenceDescription[] references) {
		this.references = references;
	}

	@Override
	public BrowseResult clone() {
		BrowseResult result = new BrowseResult();
		result.statusCode = statusCode;
		result.continuationPoint = continuationPoint == null ? null : continuationPoint.clone();
		if (references != null) {
			result.references = new ReferenceDescription[references.length];
			for (int i = 0; i < references.length; i++)
				result.references[i] = references[i] == null ? null : references[i].clone();
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		BrowseResult other = (BrowseResult) obj;
		return Objects.equals(statusCode, other.statusCode)
				&& Arrays.equals(continuationPoint, other.continuationPoint)
				&& Arrays.deepEquals(references, other.references);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(statusCode);
		h = 31 * h + Arrays.hashCode(continuationPoint);
		h = 31 * h + Arrays.deepHashCode(references);
		return h;
	}

	@Override
	public String toString() {
		return "BrowseResult: " + "StatusCode=" + statusCode + ", "
				+ "ContinuationPoint=" + Arrays.toString(continuationPoint) + ", "
				+ "References=" + Arrays.deepToString(references);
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
