// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.application;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.ApplicationDescription;
import org.opcfoundation.ua.core.ApplicationType;
import org.opcfoundation.ua.core.CreateSessionRequest;
import org.opcfoundation.ua.core.CreateSessionResponse;
import org.opcfoundation.ua.core.EndpointConfiguration;
import org.opcfoundation.ua.core.EndpointDescription;
import org.opcfoundation.ua.core.FindServersRequest;
import org.opcfoundation.ua.core.FindServersResponse;
import org.opcfoundation.ua.core.MessageSecurityMode;
import org.opcfoundation.ua.core.RequestHeader;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.encoding.EncoderContext;
import org.opcfoundation.ua.transport.SecureChannel;
import org.opcfoundation.ua.transport.TransportChannelSettings;
import org.opcfoundation.ua.transport.https.HttpsSettings;
import org.opcfoundation.ua.transport.security.Cert;
import org.opcfoundation.ua.transport.security.CertificateValidator;
import org.opcfoundation.ua.transport.security.KeyPair;
import org.opcfoundation.ua.transport.security.SecurityMode;
import org.opcfoundation.ua.transport.security.SecurityPolicy;
import org.opcfoundation.ua.utils.CryptoUtil;

/**
 * A client application: opens secure channels to server endpoints and creates sessions on them.
 * Client and server meet within this JVM (see Server.bind).
 */
public class Client {

	private static final int NONCE_LENGTH = 32;

	private final Application application;

	public Client(Application application) {
		if (application == null)
			throw new IllegalArgumentException("application is null");
		this.application = application;
		ApplicationDescription d = application.getApplicationDescription();
		if (d.getApplicationType() == null)
			d.setApplicationType(ApplicationType.Client);
	}

	/**
	 * @param applicationInstanceCertificate the client's certificate and key, or null for a client
	 *        that only uses unsecured channels (discovery)
	 */
	public static Client createClientApplication(KeyPair applicationInstanceCertificate) {
		Application application = new Application();
		if (applicationInstanceCertificate != null)
			application.addApplicationInstanceCertificate(applicationInstanceCertificate);
		return new Client(application);
	}

	public Application getApplication() {
		return application;
	}

	public HttpsSettings getApplicationHttpsSettings() {
		return application.getHttpsSettings();
	}

	public EncoderContext getEncoderContext() {
		return application.getEncoderContext();
	}

	/**
	 * Opens a secure channel to the server listening at url, asking for the endpoint endpointUrl
	 * ("" for the server's discovery) with the given security.
	 */
	public SecureChannel createSecureChannel(String url, String endpointUrl, SecurityMode securityMode,
			Cert remoteCertificate) throws ServiceResultException {
		SecurityMode mode = securityMode == null ? SecurityMode.NONE : securityMode;
		EndpointDescription description = new EndpointDescription();
		description.setEndpointUrl(endpointUrl);
		description.setSecurityMode(mode.getMessageSecurityMode());
		description.setSecurityPolicyUri(mode.getSecurityPolicy().getPolicyUri());
		description.setServerCertificate(remoteCertificate == null ? null : remoteCertificate.getEncoded());
		description.setTransportProfileUri(Server.transportProfileUri(url));
		return open(url, description, EndpointConfiguration.defaults());
	}

	/**
	 * Opens a secure channel to the server listening at url, for the endpoint and with the
	 * security of the settings' description.
	 */
	public SecureChannel createSecureChannel(String url, TransportChannelSettings settings) throws ServiceResultException {
		EndpointDescription description = settings == null ? null : settings.getDescription();
		if (description == null) {
			description = new EndpointDescription();
			description.setEndpointUrl(url);
			description.setSecurityMode(MessageSecurityMode.None);
			description.setSecurityPolicyUri(SecurityPolicy.NONE.getPolicyUri());
		}
		EndpointConfiguration configuration = settings == null || settings.getConfiguration() == null
				? EndpointConfiguration.defaults() : settings.getConfiguration();
		return open(url, description, configuration);
	}

	private SecureChannel open(String url, EndpointDescription description, EndpointConfiguration configuration)
			throws ServiceResultException {
		// Unlike the OPC Foundation stack, which opens a network connection to url and runs the
		// secure channel handshake, this stub looks up a server in the same JVM through
		// LocalTransport. It then picks the matching SecurityMode from that endpoint's list.
		LocalTransport.Target target = LocalTransport.lookup(url, description.getEndpointUrl());
		MessageSecurityMode mode = description.getSecurityMode() == null ? MessageSecurityMode.None
				: description.getSecurityMode();
		String policyUri = description.getSecurityPolicyUri() == null ? SecurityPolicy.NONE.getPolicyUri()
				: description.getSecurityPolicyUri();
		SecurityMode chosen = null;
		boolean policyOffered = false;
		for (SecurityMode m : target.endpoint.getSecurityModes())
			if (policyUri.equals(m.getSecurityPolicy().getPolicyUri())) {
				policyOffered = true;
				if (m.getMessageSecurityMode() == mode) {
					chosen = m;
					break;
				}
			}
		if (chosen == null)
			throw new ServiceResultException(
					policyOffered ? StatusCodes.Bad_SecurityModeRejected : StatusCodes.Bad_SecurityPolicyRejected,
					"The endpoint " + target.endpoint + " does not offer " + mode + " " + policyUri);
		if (mode == MessageSecurityMode.Sign || mode == MessageSecurityMode.SignAndEncrypt)
			checkCertificates(url, target);
		LocalServerChannel serverChannel = new LocalServerChannel(LocalTransport.nextChannelId(), chosen,
				target.endpoint);
		LocalSecureChannel channel = new LocalSecureChannel(url, target.server, serverChannel, description,
				configuration);
		target.server.addChannel(channel);
		return channel;
	}

	/**
	 * A signed channel needs certificates on both sides, and the server's certificate validator
	 * (if any) must accept the client's certificate.
	 */
	private void checkCertificates(String url, LocalTransport.Target target) throws ServiceResultException {
		KeyPair clientKeys = application.getApplicationInstanceCertificate();
		if (clientKeys == null)
			throw new ServiceResultException(StatusCodes.Bad_SecurityChecksFailed,
					"A secure channel needs a client application instance certificate");
		if (target.server.getApplication().getApplicationInstanceCertificate() == null)
			throw new ServiceResultException(StatusCodes.Bad_SecurityChecksFailed,
					"The server at " + url + " has no application instance certificate");
		CertificateValidator validator = url.toLowerCase().startsWith("opc.tcp:")
				? target.server.getApplication().getOpctcpSettings().getCertificateValidator() : null;
		if (validator != null) {
			StatusCode status;
			try {
				status = validator.validateCertificate(new Cert(clientKeys.getCertificate().getEncoded()));
			} catch (Exception e) {
				throw new ServiceResultException(StatusCodes.Bad_CertificateInvalid, e);
			}
			if (status != null && status.isBad())
				throw new ServiceResultException(status);
		}
	}

	/**
	 * Creates a session (CreateSession) on the channel, with a new client nonce, the client's
	 * certificate and description.
	 *
	 * @param serverEndpoints the endpoints got from GetEndpoints, to be checked against those the
	 *        server returns; null to skip the check
	 */
	public Session createSession(SecureChannel channel, UnsignedInteger maxResponseMessageSize,
			Double requestedSessionTimeout, String sessionName, EndpointDescription[] serverEndpoints)
			throws ServiceResultException {
		if (!(channel instanceof LocalSecureChannel))
			throw new ServiceResultException(StatusCodes.Bad_SecureChannelIdInvalid, "Unknown secure channel " + channel);
		EndpointDescription endpoint = ((LocalSecureChannel) channel).getDescription();
		KeyPair keys = application.getApplicationInstanceCertificate();
		byte[] clientCertificate = keys == null ? null : keys.getCertificate().getEncoded();
		byte[] clientNonce;
		try {
			clientNonce = CryptoUtil.createNonce(NONCE_LENGTH);
		} catch (Exception e) {
			if (e instanceof ServiceResultException)
				throw (ServiceResultException) e;
			throw new ServiceResultException(StatusCodes.Bad_InternalError, e);
		}
		RequestHeader header = new RequestHeader();
		header.setTimestamp(DateTime.currentTime());
		String serverUri = endpoint.getServer() == null ? null : endpoint.getServer().getApplicationUri();
		CreateSessionRequest request = new CreateSessionRequest(header, application.getApplicationDescription(),
				serverUri, endpoint.getEndpointUrl(), sessionName, clientNonce, clientCertificate,
				requestedSessionTimeout, maxResponseMessageSize);
		CreateSessionResponse response = (CreateSessionResponse) channel.serviceRequest(request);
		StatusCode result = response.getResponseHeader() == null ? null : response.getResponseHeader().getServiceResult();
		if (result != null && result.isBad())
			throw new ServiceResultException(result);

		EndpointDescription[] returned = response.getServerEndpoints();
		EndpointDescription sessionEndpoint = endpoint;
		if (endpoint.getServerCertificate() == null || endpoint.getUserIdentityTokens() == null) {
			EndpointDescription match = find(returned, endpoint);
			if (match != null)
				sessionEndpoint = match;
		}
		if (serverEndpoints != null)
			for (EndpointDescription d : serverEndpoints)
				if (find(returned, d) == null)
					throw new ServiceResultException(StatusCodes.Bad_SecurityChecksFailed,
							"The server did not return the endpoint " + d.getEndpointUrl() + " " + d.getSecurityMode()
									+ " " + d.getSecurityPolicyUri() + " it had sent in GetEndpoints");

		byte[] serverCertificateData = response.getServerCertificate() != null ? response.getServerCertificate()
				: sessionEndpoint.getServerCertificate();
		Cert serverCertificate = null;
		if (serverCertificateData != null && serverCertificateData.length > 0)
			try {
				serverCertificate = new Cert(serverCertificateData);
			} catch (Exception e) {
				throw new ServiceResultException(StatusCodes.Bad_CertificateInvalid, e);
			}
		MessageSecurityMode mode = endpoint.getSecurityMode();
		if ((mode == MessageSecurityMode.Sign || mode == MessageSecurityMode.SignAndEncrypt) && clientCertificate != null) {
			if (serverCertificate == null)
				throw new ServiceResultException(StatusCodes.Bad_SecurityChecksFailed,
						"The server sent no certificate");
			SecurityPolicy policy = Signatures.policy(endpoint.getSecurityPolicyUri());
			if (!Signatures.verify(serverCertificate.getCertificate().getPublicKey(),
					policy.getAsymmetricSignatureAlgorithm(), Signatures.concat(clientCertificate, clientNonce),
					response.getServerSignature()))
				throw new ServiceResultException(StatusCodes.Bad_ApplicationSignatureInvalid,
						"The server signature over the client certificate and nonce is not valid");
		}
		return new Session(sessionEndpoint, response.getSessionId(), response.getAuthenticationToken(),
				response.getRevisedSessionTimeout(), response.getServerNonce(), serverCertificate,
				response.getServerSoftwareCertificates());
	}

	private static EndpointDescription find(EndpointDescription[] list, EndpointDescription d) {
		if (list == null)
			return null;
		for (EndpointDescription e : list)
			if (LocalTransport.sameUrl(e.getEndpointUrl(), d.getEndpointUrl()) && e.getSecurityMode() == d.getSecurityMode()
					&& eq(e.getSecurityPolicyUri(), d.getSecurityPolicyUri()))
				return e;
		return null;
	}

	private static boolean eq(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * Asks the discovery server at the URL for the applications it knows (FindServers).
	 */
	public ApplicationDescription[] discoverApplications(String discoveryServerUrl) throws ServiceResultException {
		SecureChannel channel = createSecureChannel(discoveryServerUrl, "", SecurityMode.NONE, null);
		try {
			RequestHeader header = new RequestHeader();
			header.setTimestamp(DateTime.currentTime());
			FindServersResponse response = (FindServersResponse) channel.serviceRequest(
					new FindServersRequest(header, discoveryServerUrl, application.getLocaleIds(), new String[0]));
			StatusCode result = response.getResponseHeader() == null ? null
					: response.getResponseHeader().getServiceResult();
			if (result != null && result.isBad())
				throw new ServiceResultException(result);
			return response.getServers();
		} finally {
			channel.close();
		}
	}

	@Override
	public String toString() {
		return "Client[" + application + "]";
	}
}
