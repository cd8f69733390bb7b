// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Keeps a server URI and an array of endpoint URL lists. clone builds a new array and clones each
 * element that is not null. equals, hashCode and toString go through the array element by element,
 * and two null arrays count as equal.
 */
public class NetworkGroupDataType implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(11944L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(11958L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(11950L)));

	protected String serverUri;
	protected EndpointUrlListDataType[] networkPaths;

	public NetworkGroupDataType() {
	}

	public NetworkGroupDataType(String serverUri, EndpointUrlListDataType[] networkPaths) {
		this.serverUri = serverUri;
		this.networkPaths = networkPaths;
	}

	public String getServerUri() {
		return serverUri;
	}

	public void setServerUri(String serverUri) {
		this.serverUri = serverUri;
	}

	public EndpointUrlListDataType[] getNetworkPaths() {
		return networkPaths;
	}

	public void setNetworkPaths(EndpointUrlListDataType[] networkPaths) {
		this.networkPaths = networkPaths;
	}

	@Override
	public NetworkGroupDataType clone() {
		NetworkGroupDataType result = new NetworkGroupDataType();
		result.serverUri = serverUri;
		if (networkPaths != null) {
			result.networkPaths = new EndpointUrlListDataType[networkPaths.length];
			for (int i = 0; i < networkPaths.length; i++)
				result.networkPaths[i] = networkPaths[i] == null ? null : networkPaths[i].clone();
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		NetworkGroupDataType other = (NetworkGroupDataType) obj;
		return Objects.equals(serverUri, other.serverUri)
				&& Arrays.deepEquals(networkPaths, other.networkPaths);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(serverUri);
		h = 31 * h + Arrays.deepHashCode(networkPaths);
		return h;
	}

	@Override
	public String toString() {
		return "NetworkGroupDataType: " + "ServerUri=" + serverUri + ", "
				+ "NetworkPaths=" + Arrays.deepToString(networkPaths);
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
