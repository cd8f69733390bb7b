// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceResponse;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class FindServersOnNetworkResponse implements ServiceResponse {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(12191L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(12209L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(12197L)));

	protected ResponseHeader responseHeader;
	protected DateTime lastCounterResetTime;
	protected ServerOnNetwork[] servers;

	public FindServersOnNetworkResponse() {
	}

	public FindServersOnNetworkResponse(ResponseHeader responseHeader, DateTime lastCounterResetTime, ServerOnNetwork[] servers) {
		this.responseHeader = responseHeader;
		this.lastCounterResetTime = lastCounterResetTime;
		this.servers = servers;
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public DateTime getLastCounterResetTime() {
		return lastCounterResetTime;
	}

	public void setLastCounterResetTime(DateTime lastCounterResetTime) {
		this.lastCounterResetTime = lastCounterResetTime;
	}

	public ServerOnNetwork[] getServers() {
		return servers;
	}

	public void setServers(ServerOnNetwork[] servers) {
		this.servers = servers;
	}

	@Override
	public FindServersOnNetworkResponse clone() {
		FindServersOnNetworkResponse result = new FindServersOnNetworkResponse();
		result.responseHeader = responseHeader == null ? null : responseHeader.clone();
		result.lastCounterResetTime = lastCounterResetTime;
		if (servers != null) {
			result.servers = new ServerOnNetwork[servers.length];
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
		FindServersOnNetworkResponse other = (FindServersOnNetworkResponse) obj;
		return Objects.equals(responseHeader, other.responseHeader)
				&& Objects.equals(lastCounterResetTime, other.lastCounterResetTime)
				&& Arrays.deepEquals(servers, other.servers);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(responseHeader);
		h = 31 * h + Objects.hashCode(lastCounterResetTime);
		h = 31 * h + Arrays.deepHashCode(servers);
		return h;
	}

	@Override
	public String toString() {
		return "FindServersOnNetworkResponse: " + "ResponseHeader=" + responseHeader + ", "
				+ "LastCounterResetTime=" + lastCounterResetTime + ", "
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
