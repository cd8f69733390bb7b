// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.utils;

import java.io.ByteArrayInputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.crypto.Cipher;

import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.AnonymousIdentityToken;
import org.opcfoundation.ua.core.EndpointDescription;
import org.opcfoundation.ua.core.IssuedIdentityToken;
import org.opcfoundation.ua.core.MessageSecurityMode;
import org.opcfoundation.ua.core.SignatureData;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.core.UserIdentityToken;
import org.opcfoundation.ua.core.UserNameIdentityToken;
import org.opcfoundation.ua.core.UserTokenPolicy;
import org.opcfoundation.ua.core.UserTokenType;
import org.opcfoundation.ua.core.X509IdentityToken;
import org.opcfoundation.ua.transport.UriUtil;
import org.opcfoundation.ua.transport.security.Cert;
import org.opcfoundation.ua.transport.security.SecurityAlgorithm;
import org.opcfoundation.ua.transport.security.SecurityPolicy;

/**
 * Choosing endpoints, the addresses of this machine, and the user identity tokens a client sends
 * in ActivateSession.
 */
public class EndpointUtil {

	private EndpointUtil() {
	}

	/**
	 * The endpoints that match every given criterion; a null criterion matches all.
	 *
	 * @param url the endpoint URL (host in any case, a trailing '/' does not count)
	 * @param protocol the URL scheme, such as "opc.tcp" or "https"
	 * @param thumbprint the SHA-1 thumbprint of the server certificate
	 */
	public static EndpointDescription[] select(EndpointDescription[] endpoints, String url, String protocol,
			MessageSecurityMode mode, SecurityPolicy policy, byte[] thumbprint) {
		List<EndpointDescription> result = new ArrayList<EndpointDescription>();
		if (endpoints == null)
			return new EndpointDescription[0];
		for (EndpointDescription e : endpoints) {
			String endpointUrl = e.getEndpointUrl();
			if (url != null && !sameUrl(url, endpointUrl))
				continue;
			if (protocol != null && (endpointUrl == null || !protocol.equalsIgnoreCase(scheme(endpointUrl))))
				continue;
			if (mode != null && mode != e.getSecurityMode())
				continue;
			if (policy != null && !policy.getPolicyUri().equals(e.getSecurityPolicyUri()))
				continue;
			if (thumbprint != null && !Arrays.equals(thumbprint, sha1(e.getServerCertificate())))
				continue;
			result.add(e);
		}
		return result.toArray(new EndpointDescription[0]);
	}

	/** A copy sorted by security level, lowest first (equal levels keep their order). */
	public static EndpointDescription[] sortBySecurityLevel(EndpointDescription[] endpoints) {
		EndpointDescription[] result = endpoints.clone();
		Arrays.sort(result, new Comparator<EndpointDescription>() {
			@Override
			public int compare(EndpointDescription a, EndpointDescription b) {
				return Integer.compare(level(a), level(b));
			}
		});
		return result;
	}

	private static int level(EndpointDescription e) {
		UnsignedByte l = e.getSecurityLevel();
		return l == null ? 0 : l.intValue();
	}

	/**
	 * The addresses of the network interfaces of this machine that are up, loopback included;
	 * IPv6 addresses only if asked for.
	 */
	public static Set<InetAddress> getInetAddresses(boolean includeIPv6) throws SocketException {
		Set<InetAddress> result = new LinkedHashSet<InetAddress>();
		Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
		if (interfaces != null)
			for (NetworkInterface ni : Collections.list(interfaces)) {
				if (!ni.isUp())
					continue;
				for (InetAddress a : Collections.list(ni.getInetAddresses()))
					if (includeIPv6 || !(a instanceof Inet6Address))
						result.add(a);
			}
		if (result.isEmpty())
			result.add(InetAddress.getLoopbackAddress());
		return result;
	}

	/** An anonymous token for the endpoint's Anonymous user token policy. */
	public static UserIdentityToken createAnonymousIdentityToken(EndpointDescription endpoint)
			throws ServiceResultException {
		UserTokenPolicy policy = findPolicy(endpoint, UserTokenType.Anonymous);
		AnonymousIdentityToken token = new AnonymousIdentityToken();
		token.setPolicyId(policy.getPolicyId());
		return token;
	}

	/**
	 * A user name token for the endpoint's UserName policy. Unless the policy's security policy
	 * is None, the password is encrypted with the server certificate's key: length, password
	 * and server nonce, with the policy's asymmetric encryption algorithm.
	 */
	public static UserIdentityToken createUserNameIdentityToken(EndpointDescription endpoint, byte[] serverNonce,
			String userName, String password) throws ServiceResultException {
		UserTokenPolicy policy = findPolicy(endpoint, UserTokenType.UserName);
		UserNameIdentityToken token = new UserNameIdentityToken();
		token.setPolicyId(policy.getPolicyId());
		token.setUserName(userName);
		byte[] secret = password == null ? new byte[0] : password.getBytes(StandardCharsets.UTF_8);
		SecurityAlgorithm algorithm = tokenSecurityPolicy(endpoint, policy).getAsymmetricEncryptionAlgorithm();
		if (algorithm == null)
			token.setPassword(secret);
		else {
			token.setPassword(encrypt(endpoint, algorithm, secret, serverNonce));
			token.setEncryptionAlgorithm(algorithm.getUri());
		}
		return token;
	}

	/**
	 * An issued token for the endpoint's IssuedToken policy; the token data is encrypted as a
	 * password is (see createUserNameIdentityToken).
	 */
	public static UserIdentityToken createIssuedIdentityToken(EndpointDescription endpoint, byte[] serverNonce,
			byte[] tokenData) throws ServiceResultException {
		UserTokenPolicy policy = findPolicy(endpoint, UserTokenType.IssuedToken);
		IssuedIdentityToken token = new IssuedIdentityToken();
		token.setPolicyId(policy.getPolicyId());
		byte[] secret = tokenData == null ? new byte[0] : tokenData;
		SecurityAlgorithm algorithm = tokenSecurityPolicy(endpoint, policy).getAsymmetricEncryptionAlgorithm();
		if (algorithm == null)
			token.setTokenData(secret);
		else {
			token.setTokenData(encrypt(endpoint, algorithm, secret, serverNonce));
			token.setEncryptionAlgorithm(algorithm.getUri());
		}
		return token;
	}

	/**
	 * An X509 token for the endpoint's Certificate policy, with the user's certificate. The
	 * proof of possession, the user key's signature over the server certificate and server nonce
	 * with the policy's asymmetric signature algorithm, is put in signatureData.
	 */
	public static UserIdentityToken createX509IdentityToken(EndpointDescription endpoint, byte[] serverNonce,
			Cert certificate, PrivateKey key, SignatureData signatureData) throws ServiceResultException {
		UserTokenPolicy policy = findPolicy(endpoint, UserTokenType.Certificate);
		if (certificate == null)
			throw new ServiceResultException(StatusCodes.Bad_IdentityTokenInvalid, "No user certificate");
		X509IdentityToken token = new X509IdentityToken();
		token.setPolicyId(policy.getPolicyId());
		token.setCertificateData(certificate.getEncoded());
		SecurityAlgorithm algorithm = tokenSecurityPolicy(endpoint, policy).getAsymmetricSignatureAlgorithm();
		if (signatureData != null && algorithm != null) {
			if (key == null)
				throw new ServiceResultException(StatusCodes.Bad_IdentityTokenInvalid, "No user private key");
			byte[] serverCertificate = endpoint.getServerCertificate();
			byte[] data = new byte[length(serverCertificate) + length(serverNonce)];
			if (serverCertificate != null)
				System.arraycopy(serverCertificate, 0, data, 0, serverCertificate.length);
			if (serverNonce != null)
				System.arraycopy(serverNonce, 0, data, length(serverCertificate), serverNonce.length);
			SignatureData s;
			try {
				s = CertificateUtils.sign(key, algorithm, data);
			} catch (Exception e) {
				if (e instanceof ServiceResultException)
					throw (ServiceResultException) e;
				throw new ServiceResultException(StatusCodes.Bad_SecurityChecksFailed, e);
			}
			signatureData.setAlgorithm(s.getAlgorithm());
			signatureData.setSignature(s.getSignature());
		}
		return token;
	}

	private static int length(byte[] b) {
		return b == null ? 0 : b.length;
	}

	private static UserTokenPolicy findPolicy(EndpointDescription endpoint, UserTokenType type)
			throws ServiceResultException {
		UserTokenPolicy[] policies = endpoint == null ? null : endpoint.getUserIdentityTokens();
		if (policies != null)
			for (UserTokenPolicy p : policies)
				if (p != null && p.getTokenType() == type)
					return p;
		throw new ServiceResultException(StatusCodes.Bad_IdentityTokenRejected,
				"The endpoint " + (endpoint == null ? null : endpoint.getEndpointUrl()) + " has no " + type
						+ " user token policy");
	}

	/** The token policy's security policy, or the endpoint's if the token policy names none. */
	private static SecurityPolicy tokenSecurityPolicy(EndpointDescription endpoint, UserTokenPolicy policy)
			throws ServiceResultException {
		String uri = policy.getSecurityPolicyUri();
		if (uri == null || uri.isEmpty())
			uri = endpoint.getSecurityPolicyUri();
		if (uri == null || uri.isEmpty())
			return SecurityPolicy.NONE;
		try {
			SecurityPolicy p = SecurityPolicy.getSecurityPolicy(uri);
			if (p == null)
				throw new ServiceResultException(StatusCodes.Bad_SecurityPolicyRejected, "Unknown security policy " + uri);
			return p;
		} catch (Exception e) {
			if (e instanceof ServiceResultException)
				throw (ServiceResultException) e;
			throw new ServiceResultException(StatusCodes.Bad_SecurityPolicyRejected, e);
		}
	}

	/**
	 * Encrypts length (UInt32, little endian) + secret + nonce, zero padded to whole plain text
	 * blocks, block by block with the server certificate's public key.
	 */
	private static byte[] encrypt(EndpointDescription endpoint, SecurityAlgorithm algorithm, byte[] secret,
			byte[] serverNonce) throws ServiceResultException {
		byte[] certificate = endpoint.getServerCertificate();
		if (certificate == null)
			throw new ServiceResultException(StatusCodes.Bad_CertificateInvalid,
					"The endpoint has no server certificate to encrypt the user token with");
		try {
			PublicKey key = CertificateFactory.getInstance("X.509")
					.generateCertificate(new ByteArrayInputStream(certificate)).getPublicKey();
			int n = secret.length + length(serverNonce);
			byte[] plain = new byte[4 + n];
			plain[0] = (byte) n;
			plain[1] = (byte) (n >>> 8);
			plain[2] = (byte) (n >>> 16);
			plain[3] = (byte) (n >>> 24);
			System.arraycopy(secret, 0, plain, 4, secret.length);
			if (serverNonce != null)
				System.arraycopy(serverNonce, 0, plain, 4 + secret.length, serverNonce.length);
			int plainBlock = CryptoUtil.getPlainTextBlockSize(algorithm, key);
			int cipherBlock = ((RSAPublicKey) key).getModulus().bitLength() / 8;
			int blocks = (plain.length + plainBlock - 1) / plainBlock;
			byte[] padded = Arrays.copyOf(plain, blocks * plainBlock);
			byte[] out = new byte[blocks * cipherBlock];
			Cipher cipher = CryptoUtil.getAsymmetricCipher(algorithm);
			cipher.init(Cipher.ENCRYPT_MODE, key);
			int pos = 0;
			for (int i = 0; i < blocks; i++)
				pos += cipher.doFinal(padded, i * plainBlock, plainBlock, out, pos);
			return pos == out.length ? out : Arrays.copyOf(out, pos);
		} catch (Exception e) {
			if (e instanceof ServiceResultException)
				throw (ServiceResultException) e;
			throw new ServiceResultException(StatusCodes.Bad_SecurityChecksFailed, e);
		}
	}

	private static String scheme(String url) {
		try {
			return UriUtil.getTransportProtocol(url);
		} catch (IllegalArgumentException e) {
			return "";
		}
	}

	/** Same URL, with the host and scheme in any case and a trailing '/' not counted. */
	private static boolean sameUrl(String a, String b) {
		if (b == null)
			return false;
		return normalize(a).equals(normalize(b));
	}

	private static String strip(String u) {
		String s = u.trim();
		while (s.endsWith("/"))
			s = s.substring(0, s.length() - 1);
		return s;
	}

	/** scheme and authority in lower case, the path as is. */
	private static String normalize(String u) {
		String s = strip(u);
		int i = s.indexOf("://");
		if (i < 0)
			return s;
		int p = s.indexOf('/', i + 3);
		return p < 0 ? s.toLowerCase(Locale.ROOT) : s.substring(0, p).toLowerCase(Locale.ROOT) + s.substring(p);
	}

	private static byte[] sha1(byte[] data) {
		if (data == null)
			return null;
		try {
			return MessageDigest.getInstance("SHA-1").digest(data);
		} catch (Exception e) {
			return null;
		}
	}
}
