// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.application;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.ApplicationDescription;
import org.opcfoundation.ua.core.EndpointDescription;
import org.opcfoundation.ua.core.SignedSoftwareCertificate;
import org.opcfoundation.ua.encoding.EncoderContext;
import org.opcfoundation.ua.transport.https.HttpsServer;
import org.opcfoundation.ua.transport.https.HttpsSettings;
import org.opcfoundation.ua.transport.security.KeyPair;
import org.opcfoundation.ua.transport.tcp.io.OpcTcpSettings;
import org.opcfoundation.ua.transport.tcp.nio.OpcTcpServer;

/**
 * An OPC UA application (client or server side): its description, instance certificates,
 * software certificates, locales, transport settings and encoder context.
 */
public class Application {

	private final ApplicationDescription applicationDescription = new ApplicationDescription();
	private final List<KeyPair> applicationInstanceCertificates = new CopyOnWriteArrayList<KeyPair>();
	private final List<SignedSoftwareCertificate> softwareCertificates = new CopyOnWriteArrayList<SignedSoftwareCertificate>();
	private final List<Locale> locales = new CopyOnWriteArrayList<Locale>();
	private final HttpsSettings httpsSettings = new HttpsSettings();
	private final OpcTcpSettings opctcpSettings = new OpcTcpSettings();
	private final EncoderContext encoderContext = new EncoderContext();
	/** The servers created on this application, in creation order. */
	private final List<Server> servers = new CopyOnWriteArrayList<Server>();
	private HttpsServer httpsServer;
	private OpcTcpServer opcTcpServer;
	private Server builtInDiscoveryServer;

	public Application() {
	}

	public ApplicationDescription getApplicationDescription() {
		return applicationDescription;
	}

	public void setApplicationName(LocalizedText applicationName) {
		applicationDescription.setApplicationName(applicationName);
	}

	public void setApplicationUri(String applicationUri) {
		applicationDescription.setApplicationUri(applicationUri);
	}

	public void setProductUri(String productUri) {
		applicationDescription.setProductUri(productUri);
	}

	/**
	 * Adds a certificate and key; the first one added is the one the application presents. A null
	 * key pair adds nothing.
	 */
	public void addApplicationInstanceCertificate(KeyPair keyPair) {
		if (keyPair != null && !applicationInstanceCertificates.contains(keyPair))
			applicationInstanceCertificates.add(keyPair);
	}

	/** @return the certificate and key the application presents, or null if it has none */
	KeyPair getApplicationInstanceCertificate() {
		return applicationInstanceCertificates.isEmpty() ? null : applicationInstanceCertificates.get(0);
	}

	public void addSoftwareCertificate(SignedSoftwareCertificate certificate) {
		if (certificate != null)
			softwareCertificates.add(certificate);
	}

	SignedSoftwareCertificate[] getSoftwareCertificates() {
		return softwareCertificates.toArray(new SignedSoftwareCertificate[0]);
	}

	public void addLocale(Locale locale) {
		if (locale != null && !locales.contains(locale))
			locales.add(locale);
	}

	public void removeLocale(Locale locale) {
		locales.remove(locale);
	}

	public Locale[] getLocales() {
		return locales.toArray(new Locale[0]);
	}

	/** @return the locales as language tags (for example "en-US"), in priority order */
	public String[] getLocaleIds() {
		List<String> ids = new ArrayList<String>();
		for (Locale l : locales)
			ids.add(l.toLanguageTag());
		return ids.toArray(new String[0]);
	}

	public HttpsSettings getHttpsSettings() {
		return httpsSettings;
	}

	public OpcTcpSettings getOpctcpSettings() {
		return opctcpSettings;
	}

	public synchronized HttpsServer getOrCreateHttpsServer() {
		if (httpsServer == null)
			httpsServer = new HttpsServer(this);
		return httpsServer;
	}

	public synchronized OpcTcpServer getOrCreateOpcTcpServer() throws ServiceResultException {
		if (opcTcpServer == null)
			opcTcpServer = new OpcTcpServer(this);
		return opcTcpServer;
	}

	EncoderContext getEncoderContext() {
		return encoderContext;
	}

	void addServer(Server server) {
		servers.add(server);
	}

	/**
	 * The server for channels opened with an empty endpoint URL: the OpcTcpServer's
	 * discoveryServer if set, else a server with only the built-in discovery services.
	 */
	synchronized Server getDiscoveryServer() {
		if (opcTcpServer != null && opcTcpServer.discoveryServer != null)
			return opcTcpServer.discoveryServer;
		if (builtInDiscoveryServer == null)
			builtInDiscoveryServer = new Server(this, false);
		return builtInDiscoveryServer;
	}

	/**
	 * The endpoints of the servers that offer sessions (all servers, if none does), for
	 * GetEndpoints.
	 */
	EndpointDescription[] getSessionEndpointDescriptions() {
		List<EndpointDescription> result = new ArrayList<EndpointDescription>();
		for (Server s : servers)
			if (Server.offersSessions(s))
				for (EndpointDescription e : s.getEndpointDescriptions())
					result.add(e);
		if (result.isEmpty())
			for (Server s : servers)
				for (EndpointDescription e : s.getEndpointDescriptions())
					result.add(e);
		return result.toArray(new EndpointDescription[0]);
	}

	/** The distinct URLs of the endpoints bound by the servers of this application. */
	String[] getEndpointUrls() {
		Set<String> urls = new LinkedHashSet<String>();
		for (EndpointDescription e : getSessionEndpointDescriptions())
			urls.add(e.getEndpointUrl());
		return urls.toArray(new String[0]);
	}

	@Override
	public String toString() {
		return "Application[" + applicationDescription.getApplicationUri() + "]";
	}
}
