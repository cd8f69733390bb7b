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
import org.opcfoundation.ua.builtintypes.Variant;

public class CallMethodResult implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(707L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(709L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(708L)));

	protected StatusCode statusCode;
	protected StatusCode[] inputArgumentResults;
	protected DiagnosticInfo[] inputArgumentDiagnosticInfos;
	protected Variant[] outputArguments;

	public CallMethodResult() {
	}

	public CallMethodResult(StatusCode statusCode, StatusCode[] inputArgumentResults, DiagnosticInfo[] inputArgumentDiagnosticInfos, Variant[] outputArguments) {
		this.statusCode = statusCode;
		this.inputArgumentResults = inputArgumentResults;
		this.inputArgumentDiagnosticInfos = inputArgumentDiagnosticInfos;
		this.outputArguments = outputArguments;
	}

	public StatusCode getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(StatusCode statusCode) {
		this.statusCode = statusCode;
	}

	public StatusCode[] getInputArgumentResults() {
		return inputArgumentResults;
	}

	public void setInputArgumentResults(StatusCode[] inputArgumentResults) {
		this.inputArgumentResults = inputArgumentResults;
	}

	public DiagnosticInfo[] getInputArgumentDiagnosticInfos() {
		return inputArgumentDiagnosticInfos;
	}

	public void setInputArgumentDiagnosticInfos(DiagnosticInfo[] inputArgumentDiagnosticInfos) {
		this.inputArgumentDiagnosticInfos = inputArgumentDiagnosticInfos;
	}

	public Variant[] getOutputArguments() {
		return outputArguments;
	}

	public void setOutputArguments(Variant[] outputArguments) {
		this.outputArguments = outputArguments;
	}

	@Override
	public CallMethodResult clone() {
		CallMethodResult result = new CallMethodResult();
		result.statusCode = statusCode;
		result.inputArgumentResults = inputArgumentResults == null ? null : inputArgumentResults.clone();
		result.inputArgumentDiagnosticInfos = inputArgumentDiagnosticInfos == null ? null : inputArgumentDiagnosticInfos.clone();
		result.outputArguments = outputArguments == null ? null : outputArguments.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		CallMethodResult other = (CallMethodResult) obj;
		return Objects.equals(statusCode, other.statusCode)
				&& Arrays.deepEquals(inputArgumentResults, other.inputArgumentResults)
				&& Arrays.deepEquals(inputArgumentDiagnosticInfos, other.inputArgumentDiagnosticInfos)
				&& Arrays.deepEquals(outputArguments, other.outputArguments);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(statusCode);
		h = 31 * h + Arrays.deepHashCode(inputArgumentResults);
		h = 31 * h + Arrays.deepHashCode(inputArgumentDiagnosticInfos);
		h = 31 * h + Arrays.deepHashCode(outputArguments);
		return h;
	}

	@Override
	public String toString() {
		return "CallMethodResult: " + "StatusCode=" + statusCode + ", "
				+ "InputArgumentResults=" + Arrays.deepToString(inputArgumentResults) + ", "
				+ "InputArgumentDiagnosticInfos=" + Arrays.deepToString(inputArgumentDiagnosticInfos) + ", "
				+ "OutputArguments=" + Arrays.deepToString(outputArguments);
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
