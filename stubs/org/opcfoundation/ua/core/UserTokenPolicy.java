// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class UserTokenPolicy implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(304L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(306L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(305L)));

	private static final String BASIC128RSA15 = "http://opcfoundation.org/UA/SecurityPolicy#Basic128Rsa15";
	private static final String BASIC256 = "http://opcfoundation.org/UA/SecurityPolicy#Basic256";

	public static final UserTokenPolicy ANONYMOUS = new UserTokenPolicy("anonymous", UserTokenType.Anonymous, null, null, null);
	public static final UserTokenPolicy SECURE_USERNAME_PASSWORD = new UserTokenPolicy("username_basic128", UserTokenType.UserName, null, null, BASIC128RSA15);
	public static final UserTokenPolicy SECURE_USERNAME_PASSWORD_BASIC256 = new UserTokenPolicy("username_basic256", UserTokenType.UserName, null, null, BASIC256);
	public static final UserTokenPolicy SECURE_CERTIFICATE = new UserTokenPolicy("certificate_basic128", UserTokenType.Certificate, null, null, BASIC128RSA15);
	public static final UserTokenPolicy SECURE_CERTIFICATE_BASIC256 = new UserTokenPolicy("certificate_basic256", UserTokenType.Certificate, null, null, BASIC256);

	protected String policyId;
	protected UserTokenType tokenType;
	protected String issuedTokenType;
	protected String issuerEndpointUrl;
	protected String securityPolicyUri;

	public UserTokenPolicy() {
	}

	public UserTokenPolicy(String policyId, UserTokenType tokenType, String issuedTokenType, String issuerEndpointUrl, String securityPolicyUri) {
		this.policyId = policyId;
		this.tokenType = tokenType;
		this.issuedTokenType = issuedTokenType;
		this.issuerEndpointUrl = issuerEndpointUrl;
		this.securityPolicyUri = securityPolicyUri;
	}

	public String getPolicyId() {
		return policyId;
	}

	public void setPolicyId(String policyId) {
		this.policyId = policyId;
	}

	public UserTokenType getTokenType() {
		return tokenType;
	}

	public void setTokenType(UserTokenType tokenType) {
		this.tokenType = tokenType;
	}

	public String getIssuedTokenType() {
		return issuedTokenType;
	}

	public void setIssuedTokenType(String issuedTokenType) {
		this.issuedTokenType = issuedTokenType;
	}

	public String getIssuerEndpointUrl() {
		return issuerEndpointUrl;
	}

	public void setIssuerEndpointUrl(String issuerEndpointUrl) {
		this.issuerEndpointUrl = issuerEndpointUrl;
	}

	public String getSecurityPolicyUri() {
		return securityPolicyUri;
	}

	public void setSecurityPolicyUri(String securityPolicyUri) {
		this.securityPolicyUri = securityPolicyUri;
	}

	@Override
	public UserTokenPolicy clone() {
		UserTokenPolicy result = new UserTokenPolicy();
		result.policyId = policyId;
		result.tokenType = tokenType;
		result.issuedTokenType = issuedTokenType;
		result.issuerEndpointUrl = issuerEndpointUrl;
		result.securityPolicyUri = securityPolicyUri;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		UserTokenPolicy other = (UserTokenPolicy) obj;
		return Objects.equals(policyId, other.policyId)
				&& Objects.equals(tokenType, other.tokenType)
				&& Objects.equals(issuedTokenType, other.issuedTokenType)
				&& Objects.equals(issuerEndpointUrl, other.issuerEndpointUrl)
				&& Objects.equals(securityPolicyUri, other.securityPolicyUri);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(policyId);
		h = 31 * h + Objects.hashCode(tokenType);
		h = 31 * h + Objects.hashCode(issuedTokenType);
		h = 31 * h + Objects.hashCode(issuerEndpointUrl);
		h = 31 * h + Objects.hashCode(securityPolicyUri);
		return h;
	}

	@Override
	public String toString() {
		return "UserTokenPolicy: " + "PolicyId=" + policyId + ", "
				+ "TokenType=" + tokenType + ", "
				+ "IssuedTokenType=" + issuedTokenType + ", "
				+ "IssuerEndpointUrl=" + issuerEndpointUrl + ", "
				+ "SecurityPolicyUri=" + securityPolicyUri;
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
