// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceResponse;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class FindServersResponse implements ServiceResponse {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(423L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(425L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(424L)));

	protected ResponseHeader responseHeader;
	protected ApplicationDescription[] servers;

	public FindServersResponse() {
	}

	public FindServersResponse(ResponseHeader responseHeader, ApplicationDescription[] servers) {
		this.responseHeader = responseHeader;
		this.servers = servers;
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public ApplicationDescription[] getServers() {
		return servers;
	}

	public void setServers(ApplicationDescription[] servers) {
		this.servers = servers;
	}

	@Override
	public FindServersResponse clone() {
		FindServersResponse result = new FindServersResponse();
		result.responseHeader = responseHeader == null ? null : responseHeader.clone();
		if (servers != null) {
			result.servers = new ApplicationDescription[servers.length];
			for (int i = 0; i < servers.length; i++)
				result.servers[i] = servers[i] == null ? null : servers[i].clone();
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		FindServersResponse other = (FindServersResponse) obj;
		return Objects.equals(responseHeader, other.responseHeader)
				&& Arrays.deepEquals(servers, other.servers);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(responseHeader);
		h = 31 * h + Arrays.deepHashCode(servers);
		return h;
	}

	@Override
	public String toString() {
		return "FindServersResponse: " + "ResponseHeader=" + responseHeader + ", "
				+ "Servers=" + Arrays.deepToString(servers);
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
