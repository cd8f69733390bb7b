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

public class ParsingResult implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(610L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(612L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(611L)));

	protected StatusCode statusCode;
	protected StatusCode[] dataStatusCodes;
	protected DiagnosticInfo[] dataDiagnosticInfos;

	public ParsingResult() {
	}

	public ParsingResult(StatusCode statusCode, StatusCode[] dataStatusCodes, DiagnosticInfo[] dataDiagnosticInfos) {
		this.statusCode = statusCode;
		this.dataStatusCodes = dataStatusCodes;
		this.dataDiagnosticInfos = dataDiagnosticInfos;
	}

	public StatusCode getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(StatusCode statusCode) {
		this.statusCode = statusCode;
	}

	public StatusCode[] getDataStatusCodes() {
		return dataStatusCodes;
	}

	public void setDataStatusCodes(StatusCode[] dataStatusCodes) {
		this.dataStatusCodes = dataStatusCodes;
	}

	public DiagnosticInfo[] getDataDiagnosticInfos() {
		return dataDiagnosticInfos;
	}

	public void setDataDiagnosticInfos(DiagnosticInfo[] dataDiagnosticInfos) {
		this.dataDiagnosticInfos = dataDiagnosticInfos;
	}

	@Override
	public ParsingResult clone() {
		ParsingResult result = new ParsingResult();
		result.statusCode = statusCode;
		result.dataStatusCodes = dataStatusCodes == null ? null : dataStatusCodes.clone();
		result.dataDiagnosticInfos = dataDiagnosticInfos == null ? null : dataDiagnosticInfos.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ParsingResult other = (ParsingResult) obj;
		return Objects.equals(statusCode, other.statusCode)
				&& Arrays.deepEquals(dataStatusCodes, other.dataStatusCodes)
				&& Arrays.deepEquals(dataDiagnosticInfos, other.dataDiagnosticInfos);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(statusCode);
		h = 31 * h + Arrays.deepHashCode(dataStatusCodes);
		h = 31 * h + Arrays.deepHashCode(dataDiagnosticInfos);
		return h;
	}

	@Override
	public String toString() {
		return "ParsingResult: " + "StatusCode=" + statusCode + ", "
				+ "DataStatusCodes=" + Arrays.deepToString(dataStatusCodes) + ", "
				+ "DataDiagnosticInfos=" + Arrays.deepToString(dataDiagnosticInfos);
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
