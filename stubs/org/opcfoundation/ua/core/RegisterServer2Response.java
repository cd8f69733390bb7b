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

public class RegisterServer2Response implements ServiceResponse {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(12194L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(12212L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(12200L)));

	protected ResponseHeader responseHeader;
	protected StatusCode[] configurationResults;
	protected DiagnosticInfo[] diagnosticInfos;

	public RegisterServer2Response() {
	}

	public RegisterServer2Response(ResponseHeader responseHeader, StatusCode[] configurationResults, DiagnosticInfo[] diagnosticInfos) {
		this.responseHeader = responseHeader;
		this.configurationResults = configurationResults;
		this.diagnosticInfos = diagnosticInfos;
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public StatusCode[] getConfigurationResults() {
		return configurationResults;
	}

	public void setConfigurationResults(StatusCode[] configurationResults) {
		this.configurationResults = configurationResults;
	}

	public DiagnosticInfo[] getDiagnosticInfos() {
		return diagnosticInfos;
	}

	public void setDiagnosticInfos(DiagnosticInfo[] diagnosticInfos) {
		this.diagnosticInfos = diagnosticInfos;
	}

	@Override
	public RegisterServer2Response clone() {
		RegisterServer2Response result = new RegisterServer2Response();
		result.responseHeader = responseHeader == null ? null : responseHeader.clone();
		result.configurationResults = configurationResults == null ? null : configurationResults.clone();
		result.diagnosticInfos = diagnosticInfos == null ? null : diagnosticInfos.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		RegisterServer2Response other = (RegisterServer2Response) obj;
		return Objects.equals(responseHeader, other.responseHeader)
				&& Arrays.deepEquals(configurationResults, other.configurationResults)
				&& Arrays.deepEquals(diagnosticInfos, other.diagnosticInfos);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(responseHeader);
		h = 31 * h + Arrays.deepHashCode(configurationResults);
		h = 31 * h + Arrays.deepHashCode(diagnosticInfos);
		return h;
	}

	@Override
	public String toString() {
		return "RegisterServer2Response: " + "ResponseHeader=" + responseHeader + ", "
				+ "ConfigurationResults=" + Arrays.deepToString(configurationResults) + ", "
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
