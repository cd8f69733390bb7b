// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceResponse;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class CreateSessionResponse implements ServiceResponse {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(462L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(464L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(463L)));

	protected ResponseHeader responseHeader;
	protected NodeId sessionId;
	protected NodeId authenticationToken;
	protected Double revisedSessionTimeout;
	protected byte[] serverNonce;
	protected byte[] serverCertificate;
	protected EndpointDescription[] serverEndpoints;
	protected SignedSoftwareCertificate[] serverSoftwareCertificates;
	protected SignatureData serverSignature;
	protected UnsignedInteger maxRequestMessageSize;

	public CreateSessionResponse() {
	}

	public CreateSessionResponse(ResponseHeader responseHeader, NodeId sessionId, NodeId authenticationToken, Double revisedSessionTimeout, byte[] serverNonce, byte[] serverCertificate, EndpointDescription[] serverEndpoints, SignedSoftwareCertificate[] serverSoftwareCertificates, SignatureData serverSignature, UnsignedInteger maxRequestMessageSize) {
		this.responseHeader = responseHeader;
		this.sessionId = sessionId;
		this.authenticationToken = authenticationToken;
		this.revisedSessionTimeout = revisedSessionTimeout;
		this.serverNonce = serverNonce;
		this.serverCertificate = serverCertificate;
		this.serverEndpoints = serverEndpoints;
		this.serverSoftwareCertificates = serverSoftwareCertificates;
		this.serverSignature = serverSignature;
		this.maxRequestMessageSize = maxRequestMessageSize;
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public NodeId getSessionId() {
		return sessionId;
	}

	public void setSessionId(NodeId sessionId) {
		this.sessionId = sessionId;
	}

	public NodeId getAuthenticationToken() {
		return authenticationToken;
	}

	public void setAuthenticationToken(NodeId authenticationToken) {
		this.authenticationToken = authenticationToken;
	}

	public Double getRevisedSessionTimeout() {
		return revisedSessionTimeout;
	}

	public void setRevisedSessionTimeout(Double revisedSessionTimeout) {
		this.revisedSessionTimeout = revisedSessionTimeout;
	}

	public byte[] getServerNonce() {
		return serverNonce;
	}

	public void setServerNonce(byte[] serverNonce) {
		this.serverNonce = serverNonce;
	}

	public byte[] getServerCertificate() {
		return serverCertificate;
	}

	public void setServerCertificate(byte[] serverCertificate) {
		this.serverCertificate = serverCertificate;
	}

	public EndpointDescription[] getServerEndpoints() {
		return serverEndpoints;
	}

	public void setServerEndpoints(EndpointDescription[] serverEndpoints) {
		this.serverEndpoints = serverEndpoints;
	}

	public SignedSoftwareCertificate[] getServerSoftwareCertificates() {
		return serverSoftwareCertificates;
	}

	public void setServerSoftwareCertificates(SignedSoftwareCertificate[] serverSoftwareCertificates) {
		this.serverSoftwareCertificates = serverSoftwareCertificates;
	}

	public SignatureData getServerSignature() {
		return serverSignature;
	}

	public void setServerSignature(SignatureData serverSignature) {
		this.serverSignature = serverSignature;
	}

	public UnsignedInteger getMaxRequestMessageSize() {
		return maxRequestMessageSize;
	}

	public void setMaxRequestMessageSize(UnsignedInteger maxRequestMessageSize) {
		this.maxRequestMessageSize = maxRequestMessageSize;
	}

	@Override
	public CreateSessionResponse clone() {
		CreateSessionResponse result = new CreateSessionResponse();
		result.responseHeader = responseHeader == null ? null : responseHeader.clone();
		result.sessionId = sessionId;
		result.authenticationToken = authenticationToken;
		result.revisedSessionTimeout = revisedSessionTimeout;
		result.serverNonce = serverNonce == null ? null : serverNonce.clone();
		result.serverCertificate = serverCertificate == null ? null : serverCertificate.clone();
		if (serverEndpoints != null) {
			result.serverEndpoints = new EndpointDescription[serverEndpoints.length];
			for (int i = 0; i < serverEndpoints.length; i++)
				result.serverEndpoints[i] = serverEndpoints[i] == null ? null : serverEndpoints[i].clone();
		}
		if (serverSoftwareCertificates != null) {
			result.serverSoftwareCertificates = new SignedSoftwareCertificate[serverSoftwareCertificates.length];
			for (int i = 0; i < serverSoftwareCertificates.length; i++)
				result.serverSoftwareCertificates[i] = serverSoftwareCertificates[i] == null ? null : serverSoftwareCertificates[i].clone();
		}
		result.serverSignature = serverSignature == null ? null : serverSignature.clone();
		result.maxRequestMessageSize = maxRequestMessageSize;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		CreateSessionResponse other = (CreateSessionResponse) obj;
		return Objects.equals(responseHeader, other.responseHeader)
				&& Objects.equals(sessionId, other.sessionId)
				&& Objects.equals(authenticationToken, other.authenticationToken)
				&& Objects.equals(revisedSessionTimeout, other.revisedSessionTimeout)
				&& Arrays.equals(serverNonce, other.serverNonce)
				&& Arrays.equals(serverCertificate, other.serverCertificate)
				&& Arrays.deepEquals(serverEndpoints, other.serverEndpoints)
				&& Arrays.deepEquals(serverSoftwareCertificates, other.serverSoftwareCertificates)
				&& Objects.equals(serverSignature, other.serverSignature)
				&& Objects.equals(maxRequestMessageSize, other.maxRequestMessageSize);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(responseHeader);
		h = 31 * h + Objects.hashCode(sessionId);
		h = 31 * h + Objects.hashCode(authenticationToken);
		h = 31 * h + Objects.hashCode(revisedSessionTimeout);
		h = 31 * h + Arrays.hashCode(serverNonce);
		h = 31 * h + Arrays.hashCode(serverCertificate);
		h = 31 * h + Arrays.deepHashCode(serverEndpoints);
		h = 31 * h + Arrays.deepHashCode(serverSoftwareCertificates);
		h = 31 * h + Objects.hashCode(serverSignature);
		h = 31 * h + Objects.hashCode(maxRequestMessageSize);
		return h;
	}

	@Override
	public String toString() {
		return "CreateSessionResponse: " + "ResponseHeader=" + responseHeader + ", "
				+ "SessionId=" + sessionId + ", "
				+ "AuthenticationToken=" + authenticationToken + ", "
				+ "RevisedSessionTimeout=" + revisedSessionTimeout + ", "
				+ "ServerNonce=" + Arrays.toString(serverNonce) + ", "
				+ "ServerCertificate=" + Arrays.toString(serverCertificate) + ", "
				+ "ServerEndpoints=" + Arrays.deepToString(serverEndpoints) + ", "
				+ "ServerSoftwareCertificates=" + Arrays.deepToString(serverSoftwareCertificates) + ", "
				+ "ServerSignature=" + serverSignature + ", "
				+ "MaxRequestMessageSize=" + maxRequestMessageSize;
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
