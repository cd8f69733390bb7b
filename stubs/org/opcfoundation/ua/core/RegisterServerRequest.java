// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class RegisterServerRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(435L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(437L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(436L)));

	protected RequestHeader requestHeader;
	protected RegisteredServer server;

	public RegisterServerRequest() {
	}

	public RegisterServerRequest(RequestHeader requestHeader, RegisteredServer server) {
		this.requestHeader = requestHeader;
		this.server = server;
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public RegisteredServer getServer() {
		return server;
	}

	public void setServer(RegisteredServer server) {
		this.server = server;
	}

	@Override
	public RegisterServerRequest clone() {
		RegisterServerRequest result = new RegisterServerRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		result.server = server == null ? null : server.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		RegisterServerRequest other = (RegisterServerRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Objects.equals(server, other.server);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Objects.hashCode(server);
		return h;
	}

	@Override
	public String toString() {
		return "RegisterServerRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "Server=" + server;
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
