// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceResponse;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class OpenSecureChannelResponse implements ServiceResponse {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(447L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(449L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(448L)));

	protected ResponseHeader responseHeader;
	protected UnsignedInteger serverProtocolVersion;
	protected ChannelSecurityToken securityToken;
	protected byte[] serverNonce;

	public OpenSecureChannelResponse() {
	}

	public OpenSecureChannelResponse(ResponseHeader responseHeader, UnsignedInteger serverProtocolVersion, ChannelSecurityToken securityToken, byte[] serverNonce) {
		this.responseHeader = responseHeader;
		this.serverProtocolVersion = serverProtocolVersion;
		this.securityToken = securityToken;
		this.serverNonce = serverNonce;
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public UnsignedInteger getServerProtocolVersion() {
		return serverProtocolVersion;
	}

	public void setServerProtocolVersion(UnsignedInteger serverProtocolVersion) {
		this.serverProtocolVersion = serverProtocolVersion;
	}

	public ChannelSecurityToken getSecurityToken() {
		return securityToken;
	}

	public void setSecurityToken(ChannelSecurityToken securityToken) {
		this.securityToken = securityToken;
	}

	public byte[] getServerNonce() {
		return serverNonce;
	}

	public void setServerNonce(byte[] serverNonce) {
		this.serverNonce = serverNonce;
	}

	@Override
	public OpenSecureChannelResponse clone() {
		OpenSecureChannelResponse result = new OpenSecureChannelResponse();
		result.responseHeader = responseHeader == null ? null : responseHeader.clone();
		result.serverProtocolVersion = serverProtocolVersion;
		result.securityToken = securityToken == null ? null : securityToken.clone();
		result.serverNonce = serverNonce == null ? null : serverNonce.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		OpenSecureChannelResponse other = (OpenSecureChannelResponse) obj;
		return Objects.equals(responseHeader, other.responseHeader)
				&& Objects.equals(serverProtocolVersion, other.serverProtocolVersion)
				&& Objects.equals(securityToken, other.securityToken)
				&& Arrays.equals(serverNonce, other.serverNonce);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(responseHeader);
		h = 31 * h + Objects.hashCode(serverProtocolVersion);
		h = 31 * h + Objects.hashCode(securityToken);
		h = 31 * h + Arrays.hashCode(serverNonce);
		return h;
	}

	@Override
	public String toString() {
		return "OpenSecureChannelResponse: " + "ResponseHeader=" + responseHeader + ", "
				+ "ServerProtocolVersion=" + serverProtocolVersion + ", "
				+ "SecurityToken=" + securityToken + ", "
				+ "ServerNonce=" + Arrays.toString(serverNonce);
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
