// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.transport.security;

/**
 * The asymmetric algorithms of the security policies: the URI that names them on the wire and
 * the JCE name (signature algorithm or cipher transformation) that runs them.
 */
public enum SecurityAlgorithm {

	/**
	 * Only the four RSA algorithms; the stack's enum also lists symmetric ones such as HmacSha1
	 * and Aes128.
	 */
	RsaSha1("http://www.w3.org/2000/09/xmldsig#rsa-sha1", "SHA1withRSA"),
	RsaSha256("http://www.w3.org/2001/04/xmldsig-more#rsa-sha256", "SHA256withRSA"),
	Rsa15("http://www.w3.org/2001/04/xmlenc#rsa-1_5", "RSA/ECB/PKCS1Padding"),
	RsaOaep("http://www.w3.org/2001/04/xmlenc#rsa-oaep", "RSA/ECB/OAEPWithSHA-1AndMGF1Padding");

	private final String uri;
	private final String transformation;

	SecurityAlgorithm(String uri, String transformation) {
		this.uri = uri;
		this.transformation = transformation;
	}

	public String getUri() {
		return uri;
	}

	/** The JCE name: a signature algorithm (SHA1withRSA) or a cipher transformation. */
	public String getTransformation() {
		return transformation;
	}

	/** Returns null for an unknown URI. */
	public static SecurityAlgorithm valueOfUri(String uri) {
		for (SecurityAlgorithm a : values())
			if (a.uri.equals(uri))
				return a;
		return null;
	}
}
