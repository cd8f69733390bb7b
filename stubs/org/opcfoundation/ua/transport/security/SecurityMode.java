// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.transport.security;

import org.opcfoundation.ua.core.MessageSecurityMode;

/**
 * A security policy together with a message security mode.
 */
public final class SecurityMode {

	public static final SecurityMode NONE = new SecurityMode(SecurityPolicy.NONE, MessageSecurityMode.None);
	/**
	 * Only two modes get named constants here; the stack also names the others, such as
	 * BASIC256_SIGN_ENCRYPT, which this stub builds only inside ALL.
	 */
	public static final SecurityMode BASIC128RSA15_SIGN_ENCRYPT = new SecurityMode(SecurityPolicy.BASIC128RSA15,
			MessageSecurityMode.SignAndEncrypt);

	/** Only NONE. */
	public static final SecurityMode[] NON_SECURE = { NONE };

	/** NONE and, for every other policy, Sign and SignAndEncrypt. */
	public static final SecurityMode[] ALL = {
			NONE,
			new SecurityMode(SecurityPolicy.BASIC128RSA15, MessageSecurityMode.Sign),
			BASIC128RSA15_SIGN_ENCRYPT,
			new SecurityMode(SecurityPolicy.BASIC256, MessageSecurityMode.Sign),
			new SecurityMode(SecurityPolicy.BASIC256, MessageSecurityMode.SignAndEncrypt),
			new SecurityMode(SecurityPolicy.BASIC256SHA256, MessageSecurityMode.Sign),
			new SecurityMode(SecurityPolicy.BASIC256SHA256, MessageSecurityMode.SignAndEncrypt) };

	private final SecurityPolicy securityPolicy;
	private final MessageSecurityMode messageSecurityMode;

	public SecurityMode(SecurityPolicy securityPolicy, MessageSecurityMode messageSecurityMode) {
		if (securityPolicy == null || messageSecurityMode == null)
			throw new IllegalArgumentException("null policy or mode");
		this.securityPolicy = securityPolicy;
		this.messageSecurityMode = messageSecurityMode;
	}

	public SecurityPolicy getSecurityPolicy() {
		return securityPolicy;
	}

	public MessageSecurityMode getMessageSecurityMode() {
		return messageSecurityMode;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof SecurityMode))
			return false;
		SecurityMode other = (SecurityMode) obj;
		return securityPolicy == other.securityPolicy && messageSecurityMode == other.messageSecurityMode;
	}

	@Override
	public int hashCode() {
		return 31 * securityPolicy.hashCode() + messageSecurityMode.hashCode();
	}

	/** For example "[Basic128Rsa15,SignAndEncrypt]". */
	@Override
	public String toString() {
		String uri = securityPolicy.getPolicyUri();
		return "[" + uri.substring(uri.indexOf('#') + 1) + "," + messageSecurityMode + "]";
	}
}
