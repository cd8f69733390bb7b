// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class ServerOnNetwork implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(12189L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(12207L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(12195L)));

	protected UnsignedInteger recordId;
	protected String serverName;
	protected String discoveryUrl;
	protected String[] serverCapabilities;

	public ServerOnNetwork() {
	}

	public ServerOnNetwork(UnsignedInteger recordId, String serverName, String discoveryUrl, String[] serverCapabilities) {
		this.recordId = recordId;
		this.serverName = serverName;
		this.discoveryUrl = discoveryUrl;
		this.serverCapabilities = serverCapabilities;
	}

	public UnsignedInteger getRecordId() {
		return recordId;
	}

	public void setRecordId(UnsignedInteger recordId) {
		this.recordId = recordId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getDiscoveryUrl() {
		return discoveryUrl;
	}

	public void setDiscoveryUrl(String discoveryUrl) {
		this.discoveryUrl = discoveryUrl;
	}

	public String[] getServerCapabilities() {
		return serverCapabilities;
	}

	public void setServerCapabilities(String[] serverCapabilities) {
		this.serverCapabilities = serverCapabilities;
	}

	@Override
	public ServerOnNetwork clone() {
		ServerOnNetwork result = new ServerOnNetwork();
		result.recordId = recordId;
		result.serverName = serverName;
		result.discoveryUrl = discoveryUrl;
		result.serverCapabilities = serverCapabilities == null ? null : serverCapabilities.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ServerOnNetwork other = (ServerOnNetwork) obj;
		return Objects.equals(recordId, other.recordId)
				&& Objects.equals(serverName, other.serverName)
				&& Objects.equals(discoveryUrl, other.discoveryUrl)
				&& Arrays.deepEquals(serverCapabilities, other.serverCapabilities);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(recordId);
		h = 31 * h + Objects.hashCode(serverName);
		h = 31 * h + Objects.hashCode(discoveryUrl);
		h = 31 * h + Arrays.deepHashCode(serverCapabilities);
		return h;
	}

	@Override
	public String toString() {
		return "ServerOnNetwork: " + "RecordId=" + recordId + ", "
				+ "ServerName=" + serverName + ", "
				+ "DiscoveryUrl=" + discoveryUrl + ", "
				+ "ServerCapabilities=" + Arrays.deepToString(serverCapabilities);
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
