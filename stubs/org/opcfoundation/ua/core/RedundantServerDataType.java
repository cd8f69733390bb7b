// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class RedundantServerDataType implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(853L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(855L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(854L)));

	protected String serverId;
	protected UnsignedByte serviceLevel;
	protected ServerState serverState;

	public RedundantServerDataType() {
	}

	public RedundantServerDataType(String serverId, UnsignedByte serviceLevel, ServerState serverState) {
		this.serverId = serverId;
		this.serviceLevel = serviceLevel;
		this.serverState = serverState;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public UnsignedByte getServiceLevel() {
		return serviceLevel;
	}

	public void setServiceLevel(UnsignedByte serviceLevel) {
		this.serviceLevel = serviceLevel;
	}

	public ServerState getServerState() {
		return serverState;
	}

	public void setServerState(ServerState serverState) {
		this.serverState = serverState;
	}

	@Override
	public RedundantServerDataType clone() {
		RedundantServerDataType result = new RedundantServerDataType();
		result.serverId = serverId;
		result.serviceLevel = serviceLevel;
		result.serverState = serverState;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		RedundantServerDataType other = (RedundantServerDataType) obj;
		return Objects.equals(serverId, other.serverId)
				&& Objects.equals(serviceLevel, other.serviceLevel)
				&& Objects.equals(serverState, other.serverState);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(serverId);
		h = 31 * h + Objects.hashCode(serviceLevel);
		h = 31 * h + Objects.hashCode(serverState);
		return h;
	}

	@Override
	public String toString() {
		return "RedundantServerDataType: " + "ServerId=" + serverId + ", "
				+ "ServiceLevel=" + serviceLevel + ", "
				+ "ServerState=" + serverState;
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
