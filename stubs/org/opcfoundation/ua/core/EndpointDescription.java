// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Carries an endpoint's URL, server description, certificate bytes, security settings and user
 * token policies. needsCertificate() is true when the endpoint's policy URI, or that of any
 * non-null token policy, is non-empty and does not end in "#None"; a null or empty URI counts as
 * not secure. clone copies the certificate array and clones the server and each non-null token
 * policy.
 */
public class EndpointDescription implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(312L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(314L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(313L)));

	protected String endpointUrl;
	protected ApplicationDescription server;
	protected byte[] serverCertificate;
	protected MessageSecurityMode securityMode;
	protected String securityPolicyUri;
	protected UserTokenPolicy[] userIdentityTokens;
	protected String transportProfileUri;
	protected UnsignedByte securityLevel;

	public EndpointDescription() {
	}

	public EndpointDescription(String endpointUrl, ApplicationDescription server, byte[] serverCertificate, MessageSecurityMode securityMode, String securityPolicyUri, UserTokenPolicy[] userIdentityTokens, String transportProfileUri, UnsignedByte securityLevel) {
		this.endpointUrl = endpointUrl;
		this.server = server;
		this.serverCertificate = serverCertificate;
		this.securityMode = securityMode;
		this.securityPolicyUri = securityPolicyUri;
		this.userIdentityTokens = userIdentityTokens;
		this.transportProfileUri = transportProfileUri;
		this.securityLevel = securityLevel;
	}

	public String getEndpointUrl() {
		return endpointUrl;
	}

	public void setEndpointUrl(String endpointUrl) {
		this.endpointUrl = endpointUrl;
	}

	public ApplicationDescription getServer() {
		return server;
	}

	public void setServer(ApplicationDescription server) {
		this.server = server;
	}

	public byte[] getServerCertificate() {
		return serverCertificate;
	}

	public void setServerCertificate(byte[] serverCertificate) {
		this.serverCertificate = serverCertificate;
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

	public UserTokenPolicy[] getUserIdentityTokens() {
		return userIdentityTokens;
	}

	public void setUserIdentityTokens(UserTokenPolicy[] userIdentityTokens) {
		this.userIdentityTokens = userIdentityTokens;
	}

	public String getTransportProfileUri() {
		return transportProfileUri;
	}

	public void setTransportProfileUri(String transportProfileUri) {
		this.transportProfileUri = transportProfileUri;
	}

	public UnsignedByte getSecurityLevel() {
		return securityLevel;
	}

	public void setSecurityLevel(UnsignedByte securityLevel) {
		this.securityLevel = securityLevel;
	}

	/**
	 * True when the endpoint or one of its user token policies uses a security policy other than None,
	 * so that a certificate is needed to talk to it.
	 */
	public boolean needsCertificate() {
		if (isSecure(securityPolicyUri))
			return true;
		if (userIdentityTokens != null)
			for (UserTokenPolicy p : userIdentityTokens)
				if (p != null && isSecure(p.getSecurityPolicyUri()))
					return true;
		return false;
	}

	private static boolean isSecure(String policyUri) {
		return policyUri != null && !policyUri.isEmpty() && !policyUri.endsWith("#None");
	}

	@Override
	public EndpointDescription clone() {
		EndpointDescription result = new EndpointDescription();
		result.endpointUrl = endpointUrl;
		result.server = server == null ? null : server.clone();
		result.serverCertificate = serverCertificate == null ? null : serverCertificate.clone();
		result.securityMode = securityMode;
		result.securityPolicyUri = securityPolicyUri;
		if (userIdentityTokens != null) {
			result.userIdentityTokens = new UserTokenPolicy[userIdentityTokens.length];
			for (int i = 0; i < userIdentityTokens.length; i++)
				result.userIdentityTokens[i] = userIdentityTokens[i] == null ? null : userIdentityTokens[i].clone();
		}
		result.transportProfileUri = transportProfileUri;
		result.securityLevel = securityLevel;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		EndpointDescription other = (EndpointDescription) obj;
		return Objects.equals(endpointUrl, other.endpointUrl)
				&& Objects.equals(server, other.server)
				&& Arrays.equals(serverCertificate, other.serverCertificate)
				&& Objects.equals(securityMode, other.securityMode)
				&& Objects.equals(securityPolicyUri, other.securityPolicyUri)
				&& Arrays.deepEquals(userIdentityTokens, other.userIdentityTokens)
				&& Objects.equals(transportProfileUri, other.transportProfileUri)
				&& Objects.equals(securityLevel, other.securityLevel);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(endpointUrl);
		h = 31 * h + Objects.hashCode(server);
		h = 31 * h + Arrays.hashCode(serverCertificate);
		h = 31 * h + Objects.hashCode(securityMode);
		h = 31 * h + Objects.hashCode(securityPolicyUri);
		h = 31 * h + Arrays.deepHashCode(userIdentityTokens);
		h = 31 * h + Objects.hashCode(transportProfileUri);
		h = 31 * h + Objects.hashCode(securityLevel);
		return h;
	}

	@Override
	public String toString() {
		return "EndpointDescription: " + "EndpointUrl=" + endpointUrl + ", "
				+ "Server=" + server + ", "
				+ "ServerCertificate=" + Arrays.toString(serverCertificate) + ", "
				+ "SecurityMode=" + securityMode + ", "
				+ "SecurityPolicyUri=" + securityPolicyUri + ", "
				+ "UserIdentityTokens=" + Arrays.deepToString(userIdentityTokens) + ", "
				+ "TransportProfileUri=" + transportProfileUri + ", "
				+ "SecurityLevel=" + securityLevel;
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
