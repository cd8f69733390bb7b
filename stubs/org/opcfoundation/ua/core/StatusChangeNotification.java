// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class StatusChangeNotification extends NotificationData {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(818L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(820L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(819L)));

	protected StatusCode status;
	protected DiagnosticInfo diagnosticInfo;

	public StatusChangeNotification() {
	}

	public StatusChangeNotification(StatusCode status, DiagnosticInfo diagnosticInfo) {
		this.status = status;
		this.diagnosticInfo = diagnosticInfo;
	}

	public StatusCode getStatus() {
		return status;
	}

	public void setStatus(StatusCode status) {
		this.status = status;
	}

	public DiagnosticInfo getDiagnosticInfo() {
		return diagnosticInfo;
	}

	public void setDiagnosticInfo(DiagnosticInfo diagnosticInfo) {
		this.diagnosticInfo = diagnosticInfo;
	}

	@Override
	public StatusChangeNotification clone() {
		StatusChangeNotification result = new StatusChangeNotification();
		result.status = status;
		result.diagnosticInfo = diagnosticInfo;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		StatusChangeNotification other = (StatusChangeNotification) obj;
		return Objects.equals(status, other.status)
				&& Objects.equals(diagnosticInfo, other.diagnosticInfo);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(status);
		h = 31 * h + Objects.hashCode(diagnosticInfo);
		return h;
	}

	@Override
	public String toString() {
		return "StatusChangeNotification: " + "Status=" + status + ", "
				+ "DiagnosticInfo=" + diagnosticInfo;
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
