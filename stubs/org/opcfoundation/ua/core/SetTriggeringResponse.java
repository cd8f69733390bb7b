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

public class SetTriggeringResponse implements ServiceResponse {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(776L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(778L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(777L)));

	protected ResponseHeader responseHeader;
	protected StatusCode[] addResults;
	protected DiagnosticInfo[] addDiagnosticInfos;
	protected StatusCode[] removeResults;
	protected DiagnosticInfo[] removeDiagnosticInfos;

	public SetTriggeringResponse() {
	}

	public SetTriggeringResponse(ResponseHeader responseHeader, StatusCode[] addResults, DiagnosticInfo[] addDiagnosticInfos, StatusCode[] removeResults, DiagnosticInfo[] removeDiagnosticInfos) {
		this.responseHeader = responseHeader;
		this.addResults = addResults;
		this.addDiagnosticInfos = addDiagnosticInfos;
		this.removeResults = removeResults;
		this.removeDiagnosticInfos = removeDiagnosticInfos;
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public StatusCode[] getAddResults() {
		return addResults;
	}

	public void setAddResults(StatusCode[] addResults) {
		this.addResults = addResults;
	}

	public DiagnosticInfo[] getAddDiagnosticInfos() {
		return addDiagnosticInfos;
	}

	public void setAddDiagnosticInfos(DiagnosticInfo[] addDiagnosticInfos) {
		this.addDiagnosticInfos = addDiagnosticInfos;
	}

	public StatusCode[] getRemoveResults() {
		return removeResults;
	}

	public void setRemoveResults(StatusCode[] removeResults) {
		this.removeResults = removeResults;
	}

	public DiagnosticInfo[] getRemoveDiagnosticInfos() {
		return removeDiagnosticInfos;
	}

	public void setRemoveDiagnosticInfos(DiagnosticInfo[] removeDiagnosticInfos) {
		this.removeDiagnosticInfos = removeDiagnosticInfos;
	}

	@Override
	public SetTriggeringResponse clone() {
		SetTriggeringResponse result = new SetTriggeringResponse();
		result.responseHeader = responseHeader == null ? null : responseHeader.clone();
		result.addResults = addResults == null ? null : addResults.clone();
		result.addDiagnosticInfos = addDiagnosticInfos == null ? null : addDiagnosticInfos.clone();
		result.removeResults = removeResults == null ? null : removeResults.clone();
		result.removeDiagnosticInfos = removeDiagnosticInfos == null ? null : removeDiagnosticInfos.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		SetTriggeringResponse other = (SetTriggeringResponse) obj;
		return Objects.equals(responseHeader, other.responseHeader)
				&& Arrays.deepEquals(addResults, other.addResults)
				&& Arrays.deepEquals(addDiagnosticInfos, other.addDiagnosticInfos)
				&& Arrays.deepEquals(removeResults, other.removeResults)
				&& Arrays.deepEquals(removeDiagnosticInfos, other.removeDiagnosticInfos);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(responseHeader);
		h = 31 * h + Arrays.deepHashCode(addResults);
		h = 31 * h + Arrays.deepHashCode(addDiagnosticInfos);
		h = 31 * h + Arrays.deepHashCode(removeResults);
		h = 31 * h + Arrays.deepHashCode(removeDiagnosticInfos);
		return h;
	}

	@Override
	public String toString() {
		return "SetTriggeringResponse: " + "ResponseHeader=" + responseHeader + ", "
				+ "AddResults=" + Arrays.deepToString(addResults) + ", "
				+ "AddDiagnosticInfos=" + Arrays.deepToString(addDiagnosticInfos) + ", "
				+ "RemoveResults=" + Arrays.deepToString(removeResults) + ", "
				+ "RemoveDiagnosticInfos=" + Arrays.deepToString(removeDiagnosticInfos);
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
