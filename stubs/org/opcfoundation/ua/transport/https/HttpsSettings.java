// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.transport.https;

import java.util.Arrays;

import org.opcfoundation.ua.transport.security.Cert;
import org.opcfoundation.ua.transport.security.HttpsSecurityPolicy;
import org.opcfoundation.ua.transport.security.KeyPair;

/**
 * Settings of an application's https endpoints: the TLS key pair with its issuer chain and the
 * accepted HTTPS security policies.
 */
public class HttpsSettings {

	private KeyPair keyPair;
	private Cert[] keyPairChain;
	private HttpsSecurityPolicy[] httpsSecurityPolicies;

	public HttpsSettings() {
	}

	/** Copies every setting of the source (a null source changes nothing). */
	public synchronized void readFrom(HttpsSettings src) {
		if (src == null || src == this)
			return;
		synchronized (src) {
			keyPair = src.keyPair;
			keyPairChain = src.keyPairChain == null ? null : src.keyPairChain.clone();
			httpsSecurityPolicies = src.httpsSecurityPolicies == null ? null
					: src.httpsSecurityPolicies.clone();
		}
	}

	public synchronized void setKeyPair(KeyPair keyPair, Cert... keyPairChain) {
		this.keyPair = keyPair;
		this.keyPairChain = keyPairChain == null ? null : keyPairChain.clone();
	}

	public synchronized HttpsSecurityPolicy[] getHttpsSecurityPolicies() {
		return httpsSecurityPolicies;
	}

	public synchronized void setHttpsSecurityPolicies(HttpsSecurityPolicy... httpsSecurityPolicies) {
		this.httpsSecurityPolicies = httpsSecurityPolicies;
	}

	@Override
	public synchronized String toString() {
		return "HttpsSettings[keyPair=" + (keyPair != null) + ", chain="
				+ (keyPairChain == null ? 0 : keyPairChain.length) + ", policies="
				+ Arrays.toString(httpsSecurityPolicies) + "]";
	}
}
