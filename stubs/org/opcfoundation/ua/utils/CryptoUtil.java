// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.utils;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.interfaces.RSAKey;

import javax.crypto.Cipher;

import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.transport.security.SecurityAlgorithm;

/**
 * Nonces, RSA ciphers and hex text.
 */
public class CryptoUtil {

	private static final SecureRandom random = new SecureRandom();

	private CryptoUtil() {
	}

	/** length random bytes from a SecureRandom. */
	public static byte[] createNonce(int length) {
		byte[] nonce = new byte[length];
		random.nextBytes(nonce);
		return nonce;
	}

	/**
	 * A cipher for the algorithm's transformation (RSA PKCS#1 v1.5 or OAEP), not yet initialised.
	 *
	 * @throws ServiceResultException Bad_SecurityPolicyRejected if it is not an encryption
	 *         algorithm or the platform lacks it
	 */
	public static Cipher getAsymmetricCipher(SecurityAlgorithm algorithm) throws ServiceResultException {
		if (algorithm != SecurityAlgorithm.Rsa15 && algorithm != SecurityAlgorithm.RsaOaep)
			throw new ServiceResultException(StatusCodes.Bad_SecurityPolicyRejected,
					"Not an asymmetric encryption algorithm: " + algorithm);
		try {
			return Cipher.getInstance(algorithm.getTransformation());
		} catch (GeneralSecurityException e) {
			throw new ServiceResultException(StatusCodes.Bad_SecurityPolicyRejected, e);
		}
	}

	/**
	 * Bytes of plain text that one RSA block of the key carries: the modulus size less the
	 * padding (11 for PKCS#1 v1.5, 42 for OAEP with SHA-1). 1 with no algorithm.
	 */
	public static int getPlainTextBlockSize(SecurityAlgorithm algorithm, Key key) throws ServiceResultException {
		if (algorithm == null)
			return 1;
		if (!(key instanceof RSAKey))
			throw new ServiceResultException(StatusCodes.Bad_SecurityChecksFailed, "Not an RSA key: " + key);
		int blockSize = (((RSAKey) key).getModulus().bitLength() + 7) / 8;
		switch (algorithm) {
		case Rsa15:
			return blockSize - 11;
		case RsaOaep:
			return blockSize - 42;
		default:
			throw new ServiceResultException(StatusCodes.Bad_SecurityPolicyRejected,
					"Not an asymmetric encryption algorithm: " + algorithm);
		}
	}

	/** Upper-case hex digits, two per byte; "null" for null. */
	public static String toHex(byte[] bytes) {
		if (bytes == null)
			return "null";
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes)
			sb.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)))
					.append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
		return sb.toString();
	}
}
