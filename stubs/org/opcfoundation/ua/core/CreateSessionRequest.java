// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class CreateSessionRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(459L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(461L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(460L)));

	protected RequestHeader requestHeader;
	protected ApplicationDescription clientDescription;
	protected String serverUri;
	protected String endpointUrl;
	protected String sessionName;
	protected byte[] clientNonce;
	protected byte[] clientCertificate;
	protected Double requestedSessionTimeout;
	protected UnsignedInteger maxResponseMessageSize;

	public CreateSessionRequest() {
	}

	public CreateSessionRequest(RequestHeader requestHeader, ApplicationDescription clientDescription, String serverUri, String endpointUrl, String sessionName, byte[] clientNonce, byte[] clientCertificate, Double requestedSessionTimeout, UnsignedInteger maxResponseMessageSize) {
		this.requestHeader = requestHeader;
		this.clientDescription = clientDescription;
		this.serverUri = serverUri;
		this.endpointUrl = endpointUrl;
		this.sessionName = sessionName;
		this.clientNonce = clientNonce;
		this.clientCertificate = clientCertificate;
		this.requestedSessionTimeout = requestedSessionTimeout;
		this.maxResponseMessageSize = maxResponseMessageSize;
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public ApplicationDescription getClientDescription() {
		return clientDescription;
	}

	public void setClientDescription(ApplicationDescription clientDescription) {
		this.clientDescription = clientDescription;
	}

	public String getServerUri() {
		return serverUri;
	}

	public void setServerUri(String serverUri) {
		this.serverUri = serverUri;
	}

	public String getEndpointUrl() {
		return endpointUrl;
	}

	public void setEndpointUrl(String endpointUrl) {
		this.endpointUrl = endpointUrl;
	}

	public String getSessionName() {
		return sessionName;
	}

	public void setSessionName(String sessionName) {
		this.sessionName = sessionName;
	}

	public byte[] getClientNonce() {
		return clientNonce;
	}

	public void setClientNonce(byte[] clientNonce) {
		this.clientNonce = clientNonce;
	}

	public byte[] getClientCertificate() {
		return clientCertificate;
	}

	public void setClientCertificate(byte[] clientCertificate) {
		this.clientCertificate = clientCertificate;
	}

	public Double getRequestedSessionTimeout() {
		return requestedSessionTimeout;
	}

	public void setRequestedSessionTimeout(Double requestedSessionTimeout) {
		this.requestedSessionTimeout = requestedSessionTimeout;
	}

	public UnsignedInteger getMaxResponseMessageSize() {
		return maxResponseMessageSize;
	}

	public void setMaxResponseMessageSize(UnsignedInteger maxResponseMessageSize) {
		this.maxResponseMessageSize = maxResponseMessageSize;
	}

	@Override
	public CreateSessionRequest clone() {
		CreateSessionRequest result = new CreateSessionRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		result.clientDescription = clientDescription == null ? null : clientDescription.clone();
		result.serverUri = serverUri;
		result.endpointUrl = endpointUrl;
		result.sessionName = sessionName;
		result.clientNonce = clientNonce == null ? null : clientNonce.clone();
		result.clientCertificate = clientCertificate == null ? null : clientCertificate.clone();
		result.requestedSessionTimeout = requestedSessionTimeout;
		result.maxResponseMessageSize = maxResponseMessageSize;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		CreateSessionRequest other = (CreateSessionRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Objects.equals(clientDescription, other.clientDescription)
				&& Objects.equals(serverUri, other.serverUri)
				&& Objects.equals(endpointUrl, other.endpointUrl)
				&& Objects.equals(sessionName, other.sessionName)
				&& Arrays.equals(clientNonce, other.clientNonce)
				&& Arrays.equals(clientCertificate, other.clientCertificate)
				&& Objects.equals(requestedSessionTimeout, other.requestedSessionTimeout)
				&& Objects.equals(maxResponseMessageSize, other.maxResponseMessageSize);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Objects.hashCode(clientDescription);
		h = 31 * h + Objects.hashCode(serverUri);
		h = 31 * h + Objects.hashCode(endpointUrl);
		h = 31 * h + Objects.hashCode(sessionName);
		h = 31 * h + Arrays.hashCode(clientNonce);
		h = 31 * h + Arrays.hashCode(clientCertificate);
		h = 31 * h + Objects.hashCode(requestedSessionTimeout);
		h = 31 * h + Objects.hashCode(maxResponseMessageSize);
		return h;
	}

	@Override
	public String toString() {
		return "CreateSessionRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "ClientDescription=" + clientDescription + ", "
				+ "ServerUri=" + serverUri + ", "
				+ "EndpointUrl=" + endpointUrl + ", "
				+ "SessionName=" + sessionName + ", "
				+ "ClientNonce=" + Arrays.toString(clientNonce) + ", "
				+ "ClientCertificate=" + Arrays.toString(clientCertificate) + ", "
				+ "RequestedSessionTimeout=" + requestedSessionTimeout + ", "
				+ "MaxResponseMessageSize=" + maxResponseMessageSize;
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
