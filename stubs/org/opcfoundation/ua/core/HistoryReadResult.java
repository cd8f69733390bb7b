// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class HistoryReadResult implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(638L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(640L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(639L)));

	protected StatusCode statusCode;
	protected byte[] continuationPoint;
	protected ExtensionObject historyData;

	public HistoryReadResult() {
	}

	public HistoryReadResult(StatusCode statusCode, byte[] continuationPoint, ExtensionObject historyData) {
		this.statusCode = statusCode;
		this.continuationPoint = continuationPoint;
		this.historyData = historyData;
	}

	public StatusCode getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(StatusCode statusCode) {
		this.statusCode = statusCode;
	}

	public byte[] getContinuationPoint() {
		return continuationPoint;
	}

	public void setContinuationPoint(byte[] continuationPoint) {
		this.continuationPoint = continuationPoint;
	}

	public ExtensionObject getHistoryData() {
		return historyData;
	}

	public void setHistoryData(ExtensionObject historyData) {
		this.historyData = historyData;
	}

	@Override
	public HistoryReadResult clone() {
		HistoryReadResult result = new HistoryReadResult();
		result.statusCode = statusCode;
		result.continuationPoint = continuationPoint == null ? null : continuationPoint.clone();
		result.historyData = historyData;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		HistoryReadResult other = (HistoryReadResult) obj;
		return Objects.equals(statusCode, other.statusCode)
				&& Arrays.equals(continuationPoint, other.continuationPoint)
				&& Objects.equals(historyData, other.historyData);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(statusCode);
		h = 31 * h + Arrays.hashCode(continuationPoint);
		h = 31 * h + Objects.hashCode(historyData);
		return h;
	}

	@Override
	public String toString() {
		return "HistoryReadResult: " + "StatusCode=" + statusCode + ", "
				+ "ContinuationPoint=" + Arrays.toString(continuationPoint) + ", "
				+ "HistoryData=" + historyData;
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
