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

public class ContentFilterElementResult implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(604L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(606L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(605L)));

	protected StatusCode statusCode;
	protected StatusCode[] operandStatusCodes;
	protected DiagnosticInfo[] operandDiagnosticInfos;

	public ContentFilterElementResult() {
	}

	public ContentFilterElementResult(StatusCode statusCode, StatusCode[] operandStatusCodes, DiagnosticInfo[] operandDiagnosticInfos) {
		this.statusCode = statusCode;
		this.operandStatusCodes = operandStatusCodes;
		this.operandDiagnosticInfos = operandDiagnosticInfos;
	}

	public StatusCode getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(StatusCode statusCode) {
		this.statusCode = statusCode;
	}

	public StatusCode[] getOperandStatusCodes() {
		return operandStatusCodes;
	}

	public void setOperandStatusCodes(StatusCode[] operandStatusCodes) {
		this.operandStatusCodes = operandStatusCodes;
	}

	public DiagnosticInfo[] getOperandDiagnosticInfos() {
		return operandDiagnosticInfos;
	}

	public void setOperandDiagnosticInfos(DiagnosticInfo[] operandDiagnosticInfos) {
		this.operandDiagnosticInfos = operandDiagnosticInfos;
	}

	@Override
	public ContentFilterElementResult clone() {
		ContentFilterElementResult result = new ContentFilterElementResult();
		result.statusCode = statusCode;
		result.operandStatusCodes = operandStatusCodes == null ? null : operandStatusCodes.clone();
		result.operandDiagnosticInfos = operandDiagnosticInfos == null ? null : operandDiagnosticInfos.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ContentFilterElementResult other = (ContentFilterElementResult) obj;
		return Objects.equals(statusCode, other.statusCode)
				&& Arrays.deepEquals(operandStatusCodes, other.operandStatusCodes)
				&& Arrays.deepEquals(operandDiagnosticInfos, other.operandDiagnosticInfos);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(statusCode);
		h = 31 * h + Arrays.deepHashCode(operandStatusCodes);
		h = 31 * h + Arrays.deepHashCode(operandDiagnosticInfos);
		return h;
	}

	@Override
	public String toString() {
		return "ContentFilterElementResult: " + "StatusCode=" + statusCode + ", "
				+ "OperandStatusCodes=" + Arrays.deepToString(operandStatusCodes) + ", "
				+ "OperandDiagnosticInfos=" + Arrays.deepToString(operandDiagnosticInfos);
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
