// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Holds per-select-clause status codes and diagnostics plus a where-clause result. clone copies
 * both arrays but shares their elements, and clones the where-clause result.
 */
public class EventFilterResult extends MonitoringFilterResult {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(734L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(736L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(735L)));

	protected StatusCode[] selectClauseResults;
	protected DiagnosticInfo[] selectClauseDiagnosticInfos;
	protected ContentFilterResult whereClauseResult;

	public EventFilterResult() {
	}

	public EventFilterResult(StatusCode[] selectClauseResults, DiagnosticInfo[] selectClauseDiagnosticInfos, ContentFilterResult whereClauseResult) {
		this.selectClauseResults = selectClauseResults;
		this.selectClauseDiagnosticInfos = selectClauseDiagnosticInfos;
		this.whereClauseResult = whereClauseResult;
	}

	public StatusCode[] getSelectClauseResults() {
		return selectClauseResults;
	}

	public void setSelectClauseResults(StatusCode[] selectClauseResults) {
		this.selectClauseResults = selectClauseResults;
	}

	public DiagnosticInfo[] getSelectClauseDiagnosticInfos() {
		return selectClauseDiagnosticInfos;
	}

	public void setSelectClauseDiagnosticInfos(DiagnosticInfo[] selectClauseDiagnosticInfos) {
		this.selectClauseDiagnosticInfos = selectClauseDiagnosticInfos;
	}

	public ContentFilterResult getWhereClauseResult() {
		return whereClauseResult;
	}

	public void setWhereClauseResult(ContentFilterResult whereClauseResult) {
		this.whereClauseResult = whereClauseResult;
	}

	@Override
	public EventFilterResult clone() {
		EventFilterResult result = new EventFilterResult();
		result.selectClauseResults = selectClauseResults == null ? null : selectClauseResults.clone();
		result.selectClauseDiagnosticInfos = selectClauseDiagnosticInfos == null ? null : selectClauseDiagnosticInfos.clone();
		result.whereClauseResult = whereClauseResult == null ? null : whereClauseResult.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		EventFilterResult other = (EventFilterResult) obj;
		return Arrays.deepEquals(selectClauseResults, other.selectClauseResults)
				&& Arrays.deepEquals(selectClauseDiagnosticInfos, other.selectClauseDiagnosticInfos)
				&& Objects.equals(whereClauseResult, other.whereClauseResult);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Arrays.deepHashCode(selectClauseResults);
		h = 31 * h + Arrays.deepHashCode(selectClauseDiagnosticInfos);
		h = 31 * h + Objects.hashCode(whereClauseResult);
		return h;
	}

	@Override
	public String toString() {
		return "EventFilterResult: " + "SelectClauseResults=" + Arrays.deepToString(selectClauseResults) + ", "
				+ "SelectClauseDiagnosticInfos=" + Arrays.deepToString(selectClauseDiagnosticInfos) + ", "
				+ "WhereClauseResult=" + whereClauseResult;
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
