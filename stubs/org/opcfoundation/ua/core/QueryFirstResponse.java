// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceResponse;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class QueryFirstResponse implements ServiceResponse {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(616L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(618L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(617L)));

	protected ResponseHeader responseHeader;
	protected QueryDataSet[] queryDataSets;
	protected byte[] continuationPoint;
	protected ParsingResult[] parsingResults;
	protected DiagnosticInfo[] diagnosticInfos;
	protected ContentFilterResult filterResult;

	public QueryFirstResponse() {
	}

	public QueryFirstResponse(ResponseHeader responseHeader, QueryDataSet[] queryDataSets, byte[] continuationPoint, ParsingResult[] parsingResults, DiagnosticInfo[] diagnosticInfos, ContentFilterResult filterResult) {
		this.responseHeader = responseHeader;
		this.queryDataSets = queryDataSets;
		this.continuationPoint = continuationPoint;
		this.parsingResults = parsingResults;
		this.diagnosticInfos = diagnosticInfos;
		this.filterResult = filterResult;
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

	public byte[] getContinuationPoint() {
		return continuationPoint;
	}

	public void setContinuationPoint(byte[] continuationPoint) {
		this.continuationPoint = continuationPoint;
	}

	public ParsingResult[] getParsingResults() {
		return parsingResults;
	}

	public void setParsingResults(ParsingResult[] parsingResults) {
		this.parsingResults = parsingResults;
	}

	public DiagnosticInfo[] getDiagnosticInfos() {
		return diagnosticInfos;
	}

	public void setDiagnosticInfos(DiagnosticInfo[] diagnosticInfos) {
		this.diagnosticInfos = diagnosticInfos;
	}

	public ContentFilterResult getFilterResult() {
		return filterResult;
	}

	public void setFilterResult(ContentFilterResult filterResult) {
		this.filterResult = filterResult;
	}

	@Override
	public QueryFirstResponse clone() {
		QueryFirstResponse result = new QueryFirstResponse();
		result.responseHeader = responseHeader == null ? null : responseHeader.clone();
		if (queryDataSets != null) {
			result.queryDataSets = new QueryDataSet[queryDataSets.length];
			for (int i = 0; i < queryDataSets.length; i++)
				result.queryDataSets[i] = queryDataSets[i] == null ? null : queryDataSets[i].clone();
		}
		result.continuationPoint = continuationPoint == null ? null : continuationPoint.clone();
		if (parsingResults != null) {
			result.parsingResults = new ParsingResult[parsingResults.length];
			for (int i = 0; i < parsingResults.length; i++)
				result.parsingResults[i] = parsingResults[i] == null ? null : parsingResults[i].clone();
		}
		result.diagnosticInfos = diagnosticInfos == null ? null : diagnosticInfos.clone();
		result.filterResult = filterResult == null ? null : filterResult.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		QueryFirstResponse other = (QueryFirstResponse) obj;
		return Objects.equals(responseHeader, other.responseHeader)
				&& Arrays.deepEquals(queryDataSets, other.queryDataSets)
				&& Arrays.equals(continuationPoint, other.continuationPoint)
				&& Arrays.deepEquals(parsingResults, other.parsingResults)
				&& Arrays.deepEquals(diagnosticInfos, other.diagnosticInfos)
				&& Objects.equals(filterResult, other.filterResult);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(responseHeader);
		h = 31 * h + Arrays.deepHashCode(queryDataSets);
		h = 31 * h + Arrays.hashCode(continuationPoint);
		h = 31 * h + Arrays.deepHashCode(parsingResults);
		h = 31 * h + Arrays.deepHashCode(diagnosticInfos);
		h = 31 * h + Objects.hashCode(filterResult);
		return h;
	}

	@Override
	public String toString() {
		return "QueryFirstResponse: " + "ResponseHeader=" + responseHeader + ", "
				+ "QueryDataSets=" + Arrays.deepToString(queryDataSets) + ", "
				+ "ContinuationPoint=" + Arrays.toString(continuationPoint) + ", "
				+ "ParsingResults=" + Arrays.deepToString(parsingResults) + ", "
				+ "DiagnosticInfos=" + Arrays.deepToString(diagnosticInfos) + ", "
				+ "FilterResult=" + filterResult;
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
