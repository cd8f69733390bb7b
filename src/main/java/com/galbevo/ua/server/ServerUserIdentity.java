package com.galbevo.ua.server;

import com.galbevo.ua.ApplicationIdentity;
import com.galbevo.ua.SecureIdentityException;
import com.galbevo.ua.UserIdentity;

import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.IssuedIdentityToken;
import org.opcfoundation.ua.core.SignatureData;
import org.opcfoundation.ua.core.UserIdentityToken;
import org.opcfoundation.ua.core.UserNameIdentityToken;
import org.opcfoundation.ua.core.UserTokenType;
import org.opcfoundation.ua.core.X509IdentityToken;
import org.opcfoundation.ua.transport.security.Cert;
import org.opcfoundation.ua.transport.security.SecurityPolicy;

/**
 * A representation for the identity of the session user. It includes the user
 * name, password and {@link UserTokenType} for the credential token used to
 * create an Activated Session.
 * 
 *
 */
public class ServerUserIdentity extends UserIdentity {
	/**
	 * Creates a new UserIdentity instance from the given
	 * {@link UserIdentityToken}. Verifies the identity with the given
	 * {@link SignatureData} and {@link SecurityPolicy}.
	 * 
	 * @param sessionManager
	 *            the {@link SessionManager}
	 * @param userIdentityToken
	 *            the {@link UserIdentityToken}.
	 * @param userTokenSignature
	 *            the signature of the user token.
	 * @param serverIdentity
	 *            the {@link ApplicationIdentity} of the server
	 * @param serverNonce
	 *            the server nonce last sent to the client.
	 * @param securityPolicy
	 *            the {@link SecurityPolicy} defining the cryptographic methods
	 * @throws SecureIdentityException
	 *             if the user identity could not be established
	 */
	public ServerUserIdentity(
			final SessionManager sessionManager,
			final UserIdentityToken userIdentityToken,
			final SignatureData userTokenSignature,
			final ApplicationIdentity serverIdentity,
			final byte[] serverNonce, SecurityPolicy securityPolicy)
			throws SecureIdentityException {
		// Assigned before the token kind is examined, so even a null or unrecognised token gives
		// an identity with these fields set.
		this.sessionManager = sessionManager;
		identityToken = userIdentityToken;
		// With no token, name and type stay unset.
		if (userIdentityToken == null) {
			// No token: nothing to set
		} else if (userIdentityToken instanceof UserNameIdentityToken) {
			UserNameIdentityToken nameToken = ((UserNameIdentityToken) userIdentityToken);
			name = nameToken.getUserName();
			encryptedPassword = nameToken.getPassword();
			// A missing or empty user name is rejected before any decryption is attempted.
			if ((name == null) || name.isEmpty()) {
				throw new SecureIdentityException(
						"UserName not defined for UserNameIdentityToken");
			}
			// Decryption uses the server's application identity and the server nonce last sent to
			// the client.
			decryptPassword(userIdentityToken, serverIdentity,
					serverNonce, nameToken.getEncryptionAlgorithm());
			type = UserTokenType.UserName;
		} else if (userIdentityToken instanceof IssuedIdentityToken) {
			IssuedIdentityToken issuedToken = ((IssuedIdentityToken) userIdentityToken);
			// The token data is stored as received; it is not checked here.
			issuedIdentityToken = issuedToken.getTokenData();
			type = UserTokenType.IssuedToken;
		} else if (userIdentityToken instanceof X509IdentityToken) {
			try {
				X509IdentityToken x509Token = (X509IdentityToken) userIdentityToken;
				byte[] der = x509Token.getCertificateData();
				// Match the signature algorithm between the one received and
				// the expected one, from
				// the Security Policy
				String receivedSignatureAlgorithm = userTokenSignature
						.getAlgorithm();
				String expectedSignatureAlgorithm = securityPolicy
						.getAsymmetricSignatureAlgorithm().getUri();
				// A missing algorithm gives no warning. A mismatch is only logged, and
				// verification continues with the security policy's algorithm.
				if ((receivedSignatureAlgorithm != null)
						&& !receivedSignatureAlgorithm
								.equals(expectedSignatureAlgorithm)) {
					SessionManager.logger
							.warn("UserTokenSignature.Algorithm does not match the one defined by the userTokenPolicy: "
									+ receivedSignatureAlgorithm
									+ " vs. "
									+ expectedSignatureAlgorithm
									+ " -> Using the Token Policy algorithm "
									+ expectedSignatureAlgorithm);
				}
				// Verify the user token signature
				SessionManager.verifyUserTokenSignature(userTokenSignature,
						serverIdentity, serverNonce,
						securityPolicy, der);
				// The certificate is built only after the signature has been verified.
				certificate = new Cert(der);
			} catch (ServiceResultException e) {
				throw new SecureIdentityException("Failed to create certificate", e);
			}
			// Set only after verification succeeds. Token kinds not handled above leave the type
			// unset.
			type = UserTokenType.Certificate;
		}
	}

	private final SessionManager sessionManager;
	private final UserIdentityToken identityToken;

	@Override
	public boolean equals(Object other) {
		return equals(other, false);
	}

	/**
	 * @return the TokenType and related Data
	 */
	public UserIdentityToken getToken() {
		return identityToken;
	}

	/**
	 * Uses the hash code of {@link UserIdentity}.
	 * 
	 * @return the hash code of this object.
	 */
	@Override
	public int hashCode() {
		// Kept next to the equals override so both use the UserIdentity definitions.
		return super.hashCode();
	}
}
