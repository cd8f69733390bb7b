// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceResponse;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.common.ServiceFaultException;
import org.opcfoundation.ua.common.ServiceResultException;

public class ServiceFault implements ServiceResponse {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(395L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(397L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(396L)));

	protected ResponseHeader responseHeader;

	public ServiceFault() {
	}

	public ServiceFault(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	/**
	 * Makes a fault for an error: the status code of a ServiceResultException (or the fault
	 * carried by a ServiceFaultException), Bad_InternalError for anything else.
	 */
	public static ServiceFault toServiceFault(Throwable t) {
		if (t instanceof ServiceFaultException && ((ServiceFaultException) t).getServiceFault() != null)
			return ((ServiceFaultException) t).getServiceFault();
		StatusCode code;
		if (t instanceof ServiceResultException && ((ServiceResultException) t).getStatusCode() != null)
			code = ((ServiceResultException) t).getStatusCode();
		else
			code = new StatusCode(StatusCodes.Bad_InternalError);
		ResponseHeader header = new ResponseHeader();
		header.setTimestamp(DateTime.currentTime());
		header.setServiceResult(code);
		if (t != null && t.getMessage() != null)
			header.setStringTable(new String[] { t.getMessage() });
		return new ServiceFault(header);
	}

	@Override
	public ServiceFault clone() {
		ServiceFault result = new ServiceFault();
		result.responseHeader = responseHeader == null ? null : responseHeader.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ServiceFault other = (ServiceFault) obj;
		return Objects.equals(responseHeader, other.responseHeader);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(responseHeader);
		return h;
	}

	@Override
	public String toString() {
		return "ServiceFault: " + "ResponseHeader=" + responseHeader;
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
