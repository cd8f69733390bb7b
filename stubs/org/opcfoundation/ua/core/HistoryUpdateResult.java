// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class HistoryUpdateResult implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(695L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(697L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(696L)));

	protected StatusCode statusCode;
	protected StatusCode[] operationResults;
	protected DiagnosticInfo[] diagnosticInfos;

	public HistoryUpdateResult() {
	}

	public HistoryUpdateResult(StatusCode statusCode, StatusCode[] operationResults, DiagnosticInfo[] diagnosticInfos) {
		this.statusCode = statusCode;
		this.operationResults = operationResults;
		this.diagnosticInfos = diagnosticInfos;
	}

	public StatusCode getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(StatusCode statusCode) {
		this.statusCode = statusCode;
	}

	public StatusCode[] getOperationResults() {
		return operationResults;
	}

	public void setOperationResults(StatusCode[] operationResults) {
		this.operationResults = operationResults;
	}

	public DiagnosticInfo[] getDiagnosticInfos() {
		return diagnosticInfos;
	}

	public void setDiagnosticInfos(DiagnosticInfo[] diagnosticInfos) {
		this.diagnosticInfos = diagnosticInfos;
	}

	@Override
	public HistoryUpdateResult clone() {
		HistoryUpdateResult result = new HistoryUpdateResult();
		result.statusCode = statusCode;
		result.operationResults = operationResults == null ? null : operationResults.clone();
		result.diagnosticInfos = diagnosticInfos == null ? null : diagnosticInfos.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		HistoryUpdateResult other = (HistoryUpdateResult) obj;
		return Objects.equals(statusCode, other.statusCode)
				&& Arrays.deepEquals(operationResults, other.operationResults)
				&& Arrays.deepEquals(diagnosticInfos, other.diagnosticInfos);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(statusCode);
		h = 31 * h + Arrays.deepHashCode(operationResults);
		h = 31 * h + Arrays.deepHashCode(diagnosticInfos);
		return h;
	}

	@Override
	public String toString() {
		return "HistoryUpdateResult: " + "StatusCode=" + statusCode + ", "
				+ "OperationResults=" + Arrays.deepToString(operationResults) + ", "
				+ "DiagnosticInfos=" + Arrays.deepToString(diagnosticInfos);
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
