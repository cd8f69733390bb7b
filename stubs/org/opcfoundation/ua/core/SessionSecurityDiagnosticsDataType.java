// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Holds one session's security diagnostics (session id, current and past client user ids,
 * authentication mechanism, encoding, transport, security mode, policy URI and client certificate)
 * in mutable fields set through the full constructor or the setters. The getters and setters hand
 * over the same array objects they are given, while clone() copies both arrays one level deep and
 * shares every other reference. equals and hashCode compare the arrays by content, so two
 * instances built from equal but separate arrays are equal and share a hash. getTypeId,
 * getBinaryEncodeId and getXmlEncodeId return the three fixed namespace-0 ids declared at the top.
 */
public class SessionSecurityDiagnosticsDataType implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(868L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(870L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(869L)));

	protected NodeId sessionId;
	protected String clientUserIdOfSession;
	protected String[] clientUserIdHistory;
	protected String authenticationMechanism;
	protected String encoding;
	protected String transportProtocol;
	protected MessageSecurityMode securityMode;
	protected String securityPolicyUri;
	protected byte[] clientCertificate;

	public SessionSecurityDiagnosticsDataType() {
	}

	public SessionSecurityDiagnosticsDataType(NodeId sessionId, String clientUserIdOfSession, String[] clientUserIdHistory, String authenticationMechanism, String encoding, String transportProtocol, MessageSecurityMode securityMode, String securityPolicyUri, byte[] clientCertificate) {
		this.sessionId = sessionId;
		this.clientUserIdOfSession = clientUserIdOfSession;
		this.clientUserIdHistory = clientUserIdHistory;
		this.authenticationMechanism = authenticationMechanism;
		this.encoding = encoding;
		this.transportProtocol = transportProtocol;
		this.securityMode = securityMode;
		this.securityPolicyUri = securityPolicyUri;
		this.clientCertificate = clientCertificate;
	}

	public NodeId getSessionId() {
		return sessionId;
	}

	public void setSessionId(NodeId sessionId) {
		this.sessionId = sessionId;
	}

	public String getClientUserIdOfSession() {
		return clientUserIdOfSession;
	}

	public void setClientUserIdOfSession(String clientUserIdOfSession) {
		this.clientUserIdOfSession = clientUserIdOfSession;
	}

	public String[] getClientUserIdHistory() {
		return clientUserIdHistory;
	}

	public void setClientUserIdHistory(String[] clientUserIdHistory) {
		this.clientUserIdHistory = clientUserIdHistory;
	}

	public String getAuthenticationMechanism() {
		return authenticationMechanism;
	}

	public void setAuthenticationMechanism(String authenticationMechanism) {
		this.authenticationMechanism = authenticationMechanism;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public String getTransportProtocol() {
		return transportProtocol;
	}

	public void setTransportProtocol(String transportProtocol) {
		this.transportProtocol = transportProtocol;
	}

	public MessageSecurityMode getSecurityMode() {
		return securityMode;
	}

	public void setSecurityMode(MessageSecurityMode securityMode) {
		this.securityMode = securityMode;
	}

	public String getSecurityPolicyUri() {
		return securityPolicyUri;
	}

	public void setSecurityPolicyUri(String securityPolicyUri) {
		this.securityPolicyUri = securityPolicyUri;
	}

	public byte[] getClientCertificate() {
		return clientCertificate;
	}

	public void setClientCertificate(byte[] clientCertificate) {
		this.clientCertificate = clientCertificate;
	}

	@Override
	public SessionSecurityDiagnosticsDataType clone() {
		SessionSecurityDiagnosticsDataType result = new SessionSecurityDiagnosticsDataType();
		result.sessionId = sessionId;
		result.clientUserIdOfSession = clientUserIdOfSession;
		result.clientUserIdHistory = clientUserIdHistory == null ? null : clientUserIdHistory.clone();
		result.authenticationMechanism = authenticationMechanism;
		result.encoding = encoding;
		result.transportProtocol = transportProtocol;
		result.securityMode = securityMode;
		result.securityPolicyUri = securityPolicyUri;
		result.clientCertificate = clientCertificate == null ? null : clientCertificate.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		SessionSecurityDiagnosticsDataType other = (SessionSecurityDiagnosticsDataType) obj;
		return Objects.equals(sessionId, other.sessionId)
				&& Objects.equals(clientUserIdOfSession, other.clientUserIdOfSession)
				&& Arrays.deepEquals(clientUserIdHistory, other.clientUserIdHistory)
				&& Objects.equals(authenticationMechanism, other.authenticationMechanism)
				&& Objects.equals(encoding, other.encoding)
				&& Objects.equals(transportProtocol, other.transportProtocol)
				&& Objects.equals(securityMode, other.securityMode)
				&& Objects.equals(securityPolicyUri, other.securityPolicyUri)
				&& Arrays.equals(clientCertificate, other.clientCertificate);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(sessionId);
		h = 31 * h + Objects.hashCode(clientUserIdOfSession);
		h = 31 * h + Arrays.deepHashCode(clientUserIdHistory);
		h = 31 * h + Objects.hashCode(authenticationMechanism);
		h = 31 * h + Objects.hashCode(encoding);
		h = 31 * h + Objects.hashCode(transportProtocol);
		h = 31 * h + Objects.hashCode(securityMode);
		h = 31 * h + Objects.hashCode(securityPolicyUri);
		h = 31 * h + Arrays.hashCode(clientCertificate);
		return h;
	}

	@Override
	public String toString() {
		return "SessionSecurityDiagnosticsDataType: " + "SessionId=" + sessionId + ", "
				+ "ClientUserIdOfSession=" + clientUserIdOfSession + ", "
				+ "ClientUserIdHistory=" + Arrays.deepToString(clientUserIdHistory) + ", "
				+ "AuthenticationMechanism=" + authenticationMechanism + ", "
				+ "Encoding=" + encoding + ", "
				+ "TransportProtocol=" + transportProtocol + ", "
				+ "SecurityMode=" + securityMode + ", "
				+ "SecurityPolicyUri=" + securityPolicyUri + ", "
				+ "ClientCertificate=" + Arrays.toString(clientCertificate);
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
