// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class OpenSecureChannelRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(444L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(446L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(445L)));

	protected RequestHeader requestHeader;
	protected UnsignedInteger clientProtocolVersion;
	protected SecurityTokenRequestType requestType;
	protected MessageSecurityMode securityMode;
	protected byte[] clientNonce;
	protected UnsignedInteger requestedLifetime;

	public OpenSecureChannelRequest() {
	}

	public OpenSecureChannelRequest(RequestHeader requestHeader, UnsignedInteger clientProtocolVersion, SecurityTokenRequestType requestType, MessageSecurityMode securityMode, byte[] clientNonce, UnsignedInteger requestedLifetime) {
		this.requestHeader = requestHeader;
		this.clientProtocolVersion = clientProtocolVersion;
		this.requestType = requestType;
		this.securityMode = securityMode;
		this.clientNonce = clientNonce;
		this.requestedLifetime = requestedLifetime;
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public UnsignedInteger getClientProtocolVersion() {
		return clientProtocolVersion;
	}

	public void setClientProtocolVersion(UnsignedInteger clientProtocolVersion) {
		this.clientProtocolVersion = clientProtocolVersion;
	}

	public SecurityTokenRequestType getRequestType() {
		return requestType;
	}

	public void setRequestType(SecurityTokenRequestType requestType) {
		this.requestType = requestType;
	}

	public MessageSecurityMode getSecurityMode() {
		return securityMode;
	}

	public void setSecurityMode(MessageSecurityMode securityMode) {
		this.securityMode = securityMode;
	}

	public byte[] getClientNonce() {
		return clientNonce;
	}

	public void setClientNonce(byte[] clientNonce) {
		this.clientNonce = clientNonce;
	}

	public UnsignedInteger getRequestedLifetime() {
		return requestedLifetime;
	}

	public void setRequestedLifetime(UnsignedInteger requestedLifetime) {
		this.requestedLifetime = requestedLifetime;
	}

	@Override
	public OpenSecureChannelRequest clone() {
		OpenSecureChannelRequest result = new OpenSecureChannelRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		result.clientProtocolVersion = clientProtocolVersion;
		result.requestType = requestType;
		result.securityMode = securityMode;
		result.clientNonce = clientNonce == null ? null : clientNonce.clone();
		result.requestedLifetime = requestedLifetime;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		OpenSecureChannelRequest other = (OpenSecureChannelRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Objects.equals(clientProtocolVersion, other.clientProtocolVersion)
				&& Objects.equals(requestType, other.requestType)
				&& Objects.equals(securityMode, other.securityMode)
				&& Arrays.equals(clientNonce, other.clientNonce)
				&& Objects.equals(requestedLifetime, other.requestedLifetime);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Objects.hashCode(clientProtocolVersion);
		h = 31 * h + Objects.hashCode(requestType);
		h = 31 * h + Objects.hashCode(securityMode);
		h = 31 * h + Arrays.hashCode(clientNonce);
		h = 31 * h + Objects.hashCode(requestedLifetime);
		return h;
	}

	@Override
	public String toString() {
		return "OpenSecureChannelRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "ClientProtocolVersion=" + clientProtocolVersion + ", "
				+ "RequestType=" + requestType + ", "
				+ "SecurityMode=" + securityMode + ", "
				+ "ClientNonce=" + Arrays.toString(clientNonce) + ", "
				+ "RequestedLifetime=" + requestedLifetime;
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
