// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.transport.security;

import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.StatusCodes;

/**
 * The security policies with their standard URIs and asymmetric algorithms (none for NONE).
 */
public enum SecurityPolicy {

	/**
	 * Only the asymmetric algorithms here; the stack's SecurityPolicy also carries the symmetric
	 * signature and encryption algorithms and key lengths.
	 */
	NONE("http://opcfoundation.org/UA/SecurityPolicy#None", null, null),
	BASIC128RSA15("http://opcfoundation.org/UA/SecurityPolicy#Basic128Rsa15", SecurityAlgorithm.RsaSha1,
			SecurityAlgorithm.Rsa15),
	BASIC256("http://opcfoundation.org/UA/SecurityPolicy#Basic256", SecurityAlgorithm.RsaSha1,
			SecurityAlgorithm.RsaOaep),
	BASIC256SHA256("http://opcfoundation.org/UA/SecurityPolicy#Basic256Sha256", SecurityAlgorithm.RsaSha256,
			SecurityAlgorithm.RsaOaep);

	private final String policyUri;
	private final SecurityAlgorithm asymmetricSignatureAlgorithm;
	private final SecurityAlgorithm asymmetricEncryptionAlgorithm;

	SecurityPolicy(String policyUri, SecurityAlgorithm signature, SecurityAlgorithm encryption) {
		this.policyUri = policyUri;
		this.asymmetricSignatureAlgorithm = signature;
		this.asymmetricEncryptionAlgorithm = encryption;
	}

	public String getPolicyUri() {
		return policyUri;
	}

	/** Null for NONE. */
	public SecurityAlgorithm getAsymmetricSignatureAlgorithm() {
		return asymmetricSignatureAlgorithm;
	}

	/** Null for NONE. */
	public SecurityAlgorithm getAsymmetricEncryptionAlgorithm() {
		return asymmetricEncryptionAlgorithm;
	}

	/**
	 * @throws ServiceResultException Bad_SecurityPolicyRejected for an unknown URI
	 */
	public static SecurityPolicy getSecurityPolicy(String policyUri) throws ServiceResultException {
		for (SecurityPolicy p : values())
			if (p.policyUri.equals(policyUri))
				return p;
		throw new ServiceResultException(StatusCodes.Bad_SecurityPolicyRejected,
				"Unsupported security policy: " + policyUri);
	}
}
