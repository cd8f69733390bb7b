// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.application;

import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.core.EndpointDescription;
import org.opcfoundation.ua.core.SignedSoftwareCertificate;
import org.opcfoundation.ua.transport.SecureChannel;
import org.opcfoundation.ua.transport.security.Cert;

/**
 * A session a server created for a client (CreateSession): the authentication token that every
 * request carries, the server's nonce, certificate and software certificates, and the endpoint.
 */
public class Session {

	private final EndpointDescription endpoint;
	private final NodeId sessionId;
	private final NodeId authenticationToken;
	private final Double sessionTimeout;
	private final Cert serverCertificate;
	private final SignedSoftwareCertificate[] serverSoftwareCertificates;
	private volatile byte[] serverNonce;

	Session(EndpointDescription endpoint, NodeId sessionId, NodeId authenticationToken, Double sessionTimeout,
			byte[] serverNonce, Cert serverCertificate, SignedSoftwareCertificate[] serverSoftwareCertificates) {
		this.endpoint = endpoint;
		this.sessionId = sessionId;
		this.authenticationToken = authenticationToken;
		this.sessionTimeout = sessionTimeout;
		this.serverNonce = serverNonce;
		this.serverCertificate = serverCertificate;
		this.serverSoftwareCertificates = serverSoftwareCertificates;
	}

	/** A channel that sends requests in this session over the secure channel. */
	public SessionChannel createSessionChannel(SecureChannel secureChannel, Client client) {
		return new SessionChannel(client, this, secureChannel);
	}

	public EndpointDescription getEndpoint() {
		return endpoint;
	}

	public Cert getServerCertificate() {
		return serverCertificate;
	}

	/** @return the nonce of the server's last CreateSession or ActivateSession response */
	public byte[] getServerNonce() {
		return serverNonce;
	}

	void setServerNonce(byte[] serverNonce) {
		this.serverNonce = serverNonce;
	}

	public SignedSoftwareCertificate[] getServerSoftwareCertificates() {
		return serverSoftwareCertificates;
	}

	NodeId getAuthenticationToken() {
		return authenticationToken;
	}

	@Override
	public String toString() {
		return "Session[id=" + sessionId + ", timeout=" + sessionTimeout + ", "
				+ (endpoint == null ? "" : endpoint.getEndpointUrl()) + "]";
	}
}
