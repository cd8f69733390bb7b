// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceResponse;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class QueryNextResponse implements ServiceResponse {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(622L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(624L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(623L)));

	protected ResponseHeader responseHeader;
	protected QueryDataSet[] queryDataSets;
	protected byte[] revisedContinuationPoint;

	public QueryNextResponse() {
	}

	public QueryNextResponse(ResponseHeader responseHeader, QueryDataSet[] queryDataSets, byte[] revisedContinuationPoint) {
		this.responseHeader = responseHeader;
		this.queryDataSets = queryDataSets;
		this.revisedContinuationPoint = revisedContinuationPoint;
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public QueryDataSet[] getQueryDataSets() {
		return queryDataSets;
	}

	public void setQueryDataSets(QueryDataSet[] queryDataSets) {
		this.queryDataSets = queryDataSets;
	}

	public byte[] getRevisedContinuationPoint() {
		return revisedContinuationPoint;
	}

	public void setRevisedContinuationPoint(byte[] revisedContinuationPoint) {
		this.revisedContinuationPoint = revisedContinuationPoint;
	}

	@Override
	public QueryNextResponse clone() {
		QueryNextResponse result = new QueryNextResponse();
		result.responseHeader = responseHeader == null ? null : responseHeader.clone();
		if (queryDataSets != null) {
			result.queryDataSets = new QueryDataSet[queryDataSets.length];
			for (int i = 0; i < queryDataSets.length; i++)
				result.queryDataSets[i] = queryDataSets[i] == null ? null : queryDataSets[i].clone();
		}
		result.revisedContinuationPoint = revisedContinuationPoint == null ? null : revisedContinuationPoint.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		QueryNextResponse other = (QueryNextResponse) obj;
		return Objects.equals(responseHeader, other.responseHeader)
				&& Arrays.deepEquals(queryDataSets, other.queryDataSets)
				&& Arrays.equals(revisedContinuationPoint, other.revisedContinuationPoint);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(responseHeader);
		h = 31 * h + Arrays.deepHashCode(queryDataSets);
		h = 31 * h + Arrays.hashCode(revisedContinuationPoint);
		return h;
	}

	@Override
	public String toString() {
		return "QueryNextResponse: " + "ResponseHeader=" + responseHeader + ", "
				+ "QueryDataSets=" + Arrays.deepToString(queryDataSets) + ", "
				+ "RevisedContinuationPoint=" + Arrays.toString(revisedContinuationPoint);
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
