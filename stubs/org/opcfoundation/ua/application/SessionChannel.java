// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.application;

import java.util.concurrent.atomic.AtomicInteger;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.ServiceResponse;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.common.ServiceFaultException;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.ActivateSessionRequest;
import org.opcfoundation.ua.core.ActivateSessionResponse;
import org.opcfoundation.ua.core.EndpointDescription;
import org.opcfoundation.ua.core.MessageSecurityMode;
import org.opcfoundation.ua.core.RequestHeader;
import org.opcfoundation.ua.core.SignatureData;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.core.UserIdentityToken;
import org.opcfoundation.ua.transport.AsyncResult;
import org.opcfoundation.ua.transport.ChannelService;
import org.opcfoundation.ua.transport.SecureChannel;
import org.opcfoundation.ua.transport.security.Cert;
import org.opcfoundation.ua.transport.security.KeyPair;
import org.opcfoundation.ua.transport.security.SecurityPolicy;

/**
 * The services over a secure channel within a session: every request header gets the session's
 * authentication token (and a request handle, if it has none).
 */
public class SessionChannel extends ChannelService {

	private final Client client;
	private final Session session;
	private final SecureChannel secureChannel;
	private final AtomicInteger requestHandles = new AtomicInteger();

	SessionChannel(Client client, Session session, SecureChannel secureChannel) {
		super(secureChannel);
		this.client = client;
		this.session = session;
		this.secureChannel = secureChannel;
	}

	public Session getSession() {
		return session;
	}

	public SecureChannel getSecureChannel() {
		return secureChannel;
	}

	public void closeSecureChannel() {
		secureChannel.close();
	}

	@Override
	public ServiceResponse serviceRequest(ServiceRequest request) throws ServiceFaultException, ServiceResultException {
		stamp(request);
		return super.serviceRequest(request);
	}

	@Override
	public AsyncResult<ServiceResponse> serviceRequestAsync(ServiceRequest request) {
		stamp(request);
		return super.serviceRequestAsync(request);
	}

	/**
	 * Activates the session (ActivateSession). With a signing security mode the request carries
	 * the client's signature over the server certificate and the last server nonce. The user
	 * identity token goes as an ExtensionObject; userTokenSignature is the token's proof of
	 * possession (X509 tokens), or null. A good response's server nonce is kept for the next
	 * activation.
	 */
	public ActivateSessionResponse activate(UserIdentityToken identityToken, SignatureData userTokenSignature)
			throws ServiceResultException {
		EndpointDescription endpoint = session.getEndpoint();
		Application app = client.getApplication();
		SignatureData clientSignature = new SignatureData();
		MessageSecurityMode mode = endpoint == null ? null : endpoint.getSecurityMode();
		if (mode == MessageSecurityMode.Sign || mode == MessageSecurityMode.SignAndEncrypt) {
			KeyPair keys = app.getApplicationInstanceCertificate();
			Cert serverCertificate = session.getServerCertificate();
			if (keys == null)
				throw new ServiceResultException(StatusCodes.Bad_SecurityChecksFailed,
						"The client has no application instance certificate to sign with");
			if (serverCertificate == null)
				throw new ServiceResultException(StatusCodes.Bad_SecurityChecksFailed,
						"The server sent no certificate");
			SecurityPolicy policy = Signatures.policy(endpoint.getSecurityPolicyUri());
			clientSignature = Signatures.sign(keys.getPrivateKey().getPrivateKey(),
					policy.getAsymmetricSignatureAlgorithm(),
					Signatures.concat(serverCertificate.getEncoded(), session.getServerNonce()));
		}
		ExtensionObject token = null;
		if (identityToken != null)
			try {
				token = ExtensionObject.binaryEncode(identityToken, client.getEncoderContext());
			} catch (Exception e) {
				if (e instanceof ServiceResultException)
					throw (ServiceResultException) e;
				throw new ServiceResultException(StatusCodes.Bad_IdentityTokenInvalid, e);
			}
		RequestHeader header = new RequestHeader();
		header.setTimestamp(DateTime.currentTime());
		ActivateSessionRequest request = new ActivateSessionRequest(header, clientSignature,
				app.getSoftwareCertificates(), app.getLocaleIds(), token,
				userTokenSignature == null ? new SignatureData() : userTokenSignature);
		ActivateSessionResponse response = (ActivateSessionResponse) serviceRequest(request);
		StatusCode result = response.getResponseHeader() == null ? null
				: response.getResponseHeader().getServiceResult();
		if ((result == null || result.isGood()) && response.getServerNonce() != null)
			session.setServerNonce(response.getServerNonce());
		return response;
	}

	private void stamp(ServiceRequest request) {
		RequestHeader header = request.getRequestHeader();
		if (header == null) {
			header = new RequestHeader();
			request.setRequestHeader(header);
		}
		header.setAuthenticationToken(session.getAuthenticationToken());
		if (header.getTimestamp() == null)
			header.setTimestamp(DateTime.currentTime());
		if (header.getRequestHandle() == null)
			header.setRequestHandle(UnsignedInteger.valueOf(requestHandles.incrementAndGet() & 0xFFFFFFFFL));
	}

	@Override
	public String toString() {
		return "SessionChannel[" + session + " over " + secureChannel + "]";
	}
}
