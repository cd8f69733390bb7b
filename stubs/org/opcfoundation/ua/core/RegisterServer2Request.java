// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class RegisterServer2Request implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(12193L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(12211L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(12199L)));

	protected RequestHeader requestHeader;
	protected RegisteredServer server;
	protected ExtensionObject[] discoveryConfiguration;

	public RegisterServer2Request() {
	}

	public RegisterServer2Request(RequestHeader requestHeader, RegisteredServer server, ExtensionObject[] discoveryConfiguration) {
		this.requestHeader = requestHeader;
		this.server = server;
		this.discoveryConfiguration = discoveryConfiguration;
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

	public ExtensionObject[] getDiscoveryConfiguration() {
		return discoveryConfiguration;
	}

	public void setDiscoveryConfiguration(ExtensionObject[] discoveryConfiguration) {
		this.discoveryConfiguration = discoveryConfiguration;
	}

	@Override
	public RegisterServer2Request clone() {
		RegisterServer2Request result = new RegisterServer2Request();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		result.server = server == null ? null : server.clone();
		result.discoveryConfiguration = discoveryConfiguration == null ? null : discoveryConfiguration.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		RegisterServer2Request other = (RegisterServer2Request) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Objects.equals(server, other.server)
				&& Arrays.deepEquals(discoveryConfiguration, other.discoveryConfiguration);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Objects.hashCode(server);
		h = 31 * h + Arrays.deepHashCode(discoveryConfiguration);
		return h;
	}

	@Override
	public String toString() {
		return "RegisterServer2Request: " + "RequestHeader=" + requestHeader + ", "
				+ "Server=" + server + ", "
				+ "DiscoveryConfiguration=" + Arrays.deepToString(discoveryConfiguration);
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
