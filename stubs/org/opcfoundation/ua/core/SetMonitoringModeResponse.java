// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceResponse;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class SetMonitoringModeResponse implements ServiceResponse {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(770L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(772L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(771L)));

	protected ResponseHeader responseHeader;
	protected StatusCode[] results;
	protected DiagnosticInfo[] diagnosticInfos;

	public SetMonitoringModeResponse() {
	}

	public SetMonitoringModeResponse(ResponseHeader responseHeader, StatusCode[] results, DiagnosticInfo[] diagnosticInfos) {
		this.responseHeader = responseHeader;
		this.results = results;
		this.diagnosticInfos = diagnosticInfos;
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public StatusCode[] getResults() {
		return results;
	}

	public void setResults(StatusCode[] results) {
		this.results = results;
	}

	public DiagnosticInfo[] getDiagnosticInfos() {
		return diagnosticInfos;
	}

	public void setDiagnosticInfos(DiagnosticInfo[] diagnosticInfos) {
		this.diagnosticInfos = diagnosticInfos;
	}

	@Override
	public SetMonitoringModeResponse clone() {
		SetMonitoringModeResponse result = new SetMonitoringModeResponse();
		result.responseHeader = responseHeader == null ? null : responseHeader.clone();
		result.results = results == null ? null : results.clone();
		result.diagnosticInfos = diagnosticInfos == null ? null : diagnosticInfos.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		SetMonitoringModeResponse other = (SetMonitoringModeResponse) obj;
		return Objects.equals(responseHeader, other.responseHeader)
				&& Arrays.deepEquals(results, other.results)
				&& Arrays.deepEquals(diagnosticInfos, other.diagnosticInfos);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(responseHeader);
		h = 31 * h + Arrays.deepHashCode(results);
		h = 31 * h + Arrays.deepHashCode(diagnosticInfos);
		return h;
	}

	@Override
	public String toString() {
		return "SetMonitoringModeResponse: " + "ResponseHeader=" + responseHeader + ", "
				+ "Results=" + Arrays.deepToString(results) + ", "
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
