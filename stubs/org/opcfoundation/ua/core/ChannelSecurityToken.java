// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class ChannelSecurityToken implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(441L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(443L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(442L)));

	protected UnsignedInteger channelId;
	protected UnsignedInteger tokenId;
	protected DateTime createdAt;
	protected UnsignedInteger revisedLifetime;

	public ChannelSecurityToken() {
	}

	public ChannelSecurityToken(UnsignedInteger channelId, UnsignedInteger tokenId, DateTime createdAt, UnsignedInteger revisedLifetime) {
		this.channelId = channelId;
		this.tokenId = tokenId;
		this.createdAt = createdAt;
		this.revisedLifetime = revisedLifetime;
	}

	public UnsignedInteger getChannelId() {
		return channelId;
	}

	public void setChannelId(UnsignedInteger channelId) {
		this.channelId = channelId;
	}

	public UnsignedInteger getTokenId() {
		return tokenId;
	}

	public void setTokenId(UnsignedInteger tokenId) {
		this.tokenId = tokenId;
	}

	public DateTime getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(DateTime createdAt) {
		this.createdAt = createdAt;
	}

	public UnsignedInteger getRevisedLifetime() {
		return revisedLifetime;
	}

	public void setRevisedLifetime(UnsignedInteger revisedLifetime) {
		this.revisedLifetime = revisedLifetime;
	}

	@Override
	public ChannelSecurityToken clone() {
		ChannelSecurityToken result = new ChannelSecurityToken();
		result.channelId = channelId;
		result.tokenId = tokenId;
		result.createdAt = createdAt;
		result.revisedLifetime = revisedLifetime;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ChannelSecurityToken other = (ChannelSecurityToken) obj;
		return Objects.equals(channelId, other.channelId)
				&& Objects.equals(tokenId, other.tokenId)
				&& Objects.equals(createdAt, other.createdAt)
				&& Objects.equals(revisedLifetime, other.revisedLifetime);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(channelId);
		h = 31 * h + Objects.hashCode(tokenId);
		h = 31 * h + Objects.hashCode(createdAt);
		h = 31 * h + Objects.hashCode(revisedLifetime);
		return h;
	}

	@Override
	public String toString() {
		return "ChannelSecurityToken: " + "ChannelId=" + channelId + ", "
				+ "TokenId=" + tokenId + ", "
				+ "CreatedAt=" + createdAt + ", "
				+ "RevisedLifetime=" + revisedLifetime;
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
