// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class ResponseHeader implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(392L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(394L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(393L)));

	protected DateTime timestamp;
	protected UnsignedInteger requestHandle;
	protected StatusCode serviceResult;
	protected DiagnosticInfo serviceDiagnostics;
	protected String[] stringTable;
	protected ExtensionObject additionalHeader;

	public ResponseHeader() {
	}

	public ResponseHeader(DateTime timestamp, UnsignedInteger requestHandle, StatusCode serviceResult, DiagnosticInfo serviceDiagnostics, String[] stringTable, ExtensionObject additionalHeader) {
		this.timestamp = timestamp;
		this.requestHandle = requestHandle;
		this.serviceResult = serviceResult;
		this.serviceDiagnostics = serviceDiagnostics;
		this.stringTable = stringTable;
		this.additionalHeader = additionalHeader;
	}

	public DateTime getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(DateTime timestamp) {
		this.timestamp = timestamp;
	}

	public UnsignedInteger getRequestHandle() {
		return requestHandle;
	}

	public void setRequestHandle(UnsignedInteger requestHandle) {
		this.requestHandle = requestHandle;
	}

	public StatusCode getServiceResult() {
		return serviceResult;
	}

	public void setServiceResult(StatusCode serviceResult) {
		this.serviceResult = serviceResult;
	}

	public DiagnosticInfo getServiceDiagnostics() {
		return serviceDiagnostics;
	}

	public void setServiceDiagnostics(DiagnosticInfo serviceDiagnostics) {
		this.serviceDiagnostics = serviceDiagnostics;
	}

	public String[] getStringTable() {
		return stringTable;
	}

	public void setStringTable(String[] stringTable) {
		this.stringTable = stringTable;
	}

	public ExtensionObject getAdditionalHeader() {
		return additionalHeader;
	}

	public void setAdditionalHeader(ExtensionObject additionalHeader) {
		this.additionalHeader = additionalHeader;
	}

	@Override
	public ResponseHeader clone() {
		ResponseHeader result = new ResponseHeader();
		result.timestamp = timestamp;
		result.requestHandle = requestHandle;
		result.serviceResult = serviceResult;
		result.serviceDiagnostics = serviceDiagnostics;
		result.stringTable = stringTable == null ? null : stringTable.clone();
		result.additionalHeader = additionalHeader;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ResponseHeader other = (ResponseHeader) obj;
		return Objects.equals(timestamp, other.timestamp)
				&& Objects.equals(requestHandle, other.requestHandle)
				&& Objects.equals(serviceResult, other.serviceResult)
				&& Objects.equals(serviceDiagnostics, other.serviceDiagnostics)
				&& Arrays.deepEquals(stringTable, other.stringTable)
				&& Objects.equals(additionalHeader, other.additionalHeader);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(timestamp);
		h = 31 * h + Objects.hashCode(requestHandle);
		h = 31 * h + Objects.hashCode(serviceResult);
		h = 31 * h + Objects.hashCode(serviceDiagnostics);
		h = 31 * h + Arrays.deepHashCode(stringTable);
		h = 31 * h + Objects.hashCode(additionalHeader);
		return h;
	}

	@Override
	public String toString() {
		return "ResponseHeader: " + "Timestamp=" + timestamp + ", "
				+ "RequestHandle=" + requestHandle + ", "
				+ "ServiceResult=" + serviceResult + ", "
				+ "ServiceDiagnostics=" + serviceDiagnostics + ", "
				+ "StringTable=" + Arrays.deepToString(stringTable) + ", "
				+ "AdditionalHeader=" + additionalHeader;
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
