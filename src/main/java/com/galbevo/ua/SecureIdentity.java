/*
 * Holds a certificate and private key and uses them for asymmetric encryption and decryption of
 * length-prefixed messages. The constructors get the pair from several sources: ready objects,
 * separate certificate and key files, a key store entry, URLs, or a protected store. For the
 * protected store, a new self-signed pair is created and saved if loading fails. encrypt writes
 * the message length as 4 little-endian bytes, pads to whole plain-text blocks and encrypts block
 * by block with the certificate's public key. decrypt runs rsaDecrypt with the private key and
 * strips that same prefix. Equality and hashing look only at the certificate.
 */
package com.galbevo.ua;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Enumeration;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.transport.security.Cert;
import org.opcfoundation.ua.transport.security.KeyPair;
import org.opcfoundation.ua.transport.security.PrivKey;
import org.opcfoundation.ua.transport.security.SecurityAlgorithm;
import org.opcfoundation.ua.transport.security.SecurityPolicy;
import org.opcfoundation.ua.utils.CryptoUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecureIdentity {

	/**
	 * Shared by all instances; the hex dumps below are guarded by isDebugEnabled so the buffers
	 * are only converted to hex when debug output is on.
	 */
	private static Logger logger = LoggerFactory
			.getLogger(SecureIdentity.class);

	/**
	 * Decrypts input into the caller's output array one key-sized block at a time and returns that
	 * same array. With a null algorithm the input is copied unchanged, matching encrypt's
	 * null-algorithm path. Input must be a whole number of blocks, and output must be large enough
	 * for every decrypted block.
	 */
	private static byte[] rsaDecrypt(byte[] input, byte[] output,
			RSAPrivateKey decryptionKey,
			/* Nullable */SecurityAlgorithm algorithm)
			throws SecureIdentityException {
		if (logger.isDebugEnabled())
			logger.debug("rsa_Decrypt: {}", CryptoUtil.toHex(input));
		if (algorithm == null) {
			System.arraycopy(input, 0, output, 0, input.length);
			return output;
		}
		if (logger.isDebugEnabled())
			logger.debug("rsa_Decrypt: algorithm={} transformation={}",
					algorithm, algorithm.getTransformation());
		Cipher cipher;
		try {
			cipher = CryptoUtil.getAsymmetricCipher(algorithm);
		} catch (final ServiceResultException e) {
			logger.info(
					"rsa_Decrypt: Failed to get asymmetric cipher for algorithm {}",
					algorithm);
			throw new SecureIdentityException(
					"Error in asymmetric decrypt: failed to get asymmtric cipher for algorithm"
							+ algorithm, e);
		}
		// Block size in bytes comes from the modulus length; for example, a 2048-bit key gives
		// 256, so 512 input bytes decrypt as two blocks.
		int blockSize = decryptionKey.getModulus().bitLength() / 8;
		logger.debug("rsa_Decrypt: {}", blockSize);

		// Rejects input that would leave a partial block, for example 300 bytes against a 256-byte
		// block.
		if ((input.length % blockSize) != 0) {
			logger.info("rsa_Decrypt: Wrong blockSize!!!");
			throw new SecureIdentityException(
					"Error in asymmetric decrypt: Input data is not an even number of encryption blocks.");
		}
		try {
			cipher.init(Cipher.DECRYPT_MODE, decryptionKey);
			cipher.getOutputSize(input.length);
			cipher.getBlockSize();

			int outputPosition = 0;
			final int decryptGoal = input.length;
			int decryptPosition = 0;
			int decrypted = 0;
			// decrypted counts the bytes consumed including the current block. Trace with 512
			// input bytes and a 256-byte block: 256 <= 512 decrypts at 0, 512 <= 512 decrypts at
			// 256, then 768 > 512 stops. Each doFinal returns the plain bytes it wrote, which
			// advances outputPosition.
			while ((decrypted += blockSize) <= decryptGoal) {
				outputPosition += cipher.doFinal(input, decryptPosition,
						blockSize, output, outputPosition);
				decryptPosition += blockSize;
			}
			if (logger.isDebugEnabled())
				logger.debug("rsa_Decrypt: output={}", CryptoUtil.toHex(output));
			return output;
		} catch (final GeneralSecurityException e) {
			logger.info("rsa_Decrypt: Error in asymmetric decrypt: ", e);
			throw new SecureIdentityException("Error in asymmetric decrypt", e);
		}
	}

	/**
	 * Not final, unlike privateKey, so subclasses can assign it after construction; equals and
	 * hashCode depend only on this field.
	 */
	protected Cert certificate;

	/**
	 * Null only when built through the protected no-argument constructor.
	 */
	protected final PrivKey privateKey;

	public SecureIdentity(final Cert certificate, final PrivKey privateKey) {
		super();
		this.certificate = certificate;
		this.privateKey = privateKey;
	}

	/**
	 * The key file may be a key store or a plain private key file; loadPrivateKey tries both.
	 */
	public SecureIdentity(final File certificateFile,
			final File privateKeyFile, String password) throws IOException,
			SecureIdentityException {
		try {
			certificate = Cert.load(certificateFile);
		} catch (CertificateException e) {
			throw new SecureIdentityException("Cannot load certificate from "
					+ certificateFile, e);
		}
		privateKey = loadPrivateKey(privateKeyFile, password);
	}

	/**
	 * Opens a key store of storeType and picks an entry by alias. A null alias, or one the store
	 * lacks, falls back to the last alias the store enumerates. The stream is closed in finally on
	 * every path.
	 */
	public SecureIdentity(File keyStoreFile, String alias, String password,
			String storePassword, String storeType) throws IOException,
			SecureIdentityException {

		KeyStore keyStore = null;
		// Opened before the try so that finally can close it; a missing file surfaces as
		// IOException from this line.
		FileInputStream in = new FileInputStream(keyStoreFile);
		try {
			keyStore = KeyStore.getInstance(storeType);
			keyStore.load(in, storePassword.toCharArray());

			// Ignore an alias that the store does not contain
			if (alias != null && !keyStore.containsAlias(alias))
				alias = null;

			// Use the last found alias if no default
			if (alias == null) {
				// The order of aliases is set by the KeyStore implementation, so which entry
				// counts as last depends on the store.
				Enumeration<String> aliases = keyStore.aliases();
				// Take last alias
				while (aliases.hasMoreElements())
					alias = aliases.nextElement();

				// If no aliases, then keystore is empty
				if (alias == null)
					throw new KeyStoreException("Empty Key Store.");
			}
			// The entry must hold an X.509 certificate and an RSA private key; otherwise these
			// casts throw ClassCastException, which none of the catch clauses below handle.
			certificate = new Cert((X509Certificate) keyStore
					.getCertificate(alias));
			Key k;
			// A null password is passed to getKey as a null char array.
			if (password != null) {
				k = keyStore.getKey(alias, password.toCharArray());
			} else {
				k = keyStore.getKey(alias, null);
			}
			privateKey = new PrivKey((RSAPrivateKey) k);

		} catch (KeyStoreException e) {
			throw new SecureIdentityException(
					"Cannot load key from PKCS12 KeyStore: " + e.getMessage(), e);
		} catch (NoSuchAlgorithmException e) {
			throw new SecureIdentityException(
					"Cannot load key from PKCS12 KeyStore: " + e.getMessage(), e);
		} catch (CertificateException e) {
			throw new SecureIdentityException(
					"Cannot load key from PKCS12 KeyStore: " + e.getMessage(), e);
		} catch (UnrecoverableKeyException e) {
			throw new SecureIdentityException(
					"Cannot load key from PKCS12 KeyStore: " + e.getMessage(), e);
		} finally {
			in.close();
		}
	}

	/**
	 * Loads the key pair kept under the local host name in the protected (PKCS#12) stores
	 * userStore and machineStore in windowsStorePath. If it cannot be loaded, a new self-signed
	 * certificate for hostNames is created and saved there.
	 */
	public SecureIdentity(File windowsStorePath, String userStore,
			String machineStore, String password, String... hostNames)
			throws IOException, SecureIdentityException {
		// The machine store path is always built; a null userStore gives a null user store path,
		// which is passed on as is.
		final String machineStoreFile = new File(windowsStorePath, machineStore).getPath();
		final String userStoreFile = userStore == null ? null
				: new File(windowsStorePath, userStore).getPath();
		// The host name is the entry name, so a later run on the same host loads the pair saved
		// here instead of creating another.
		final String name = ApplicationIdentity.getActualHostName();
		KeyPair keys;
		try {
			keys = org.opcfoundation.ua.utils.CertificateUtils.loadKeyPairFromProtectedStore(
					machineStoreFile, name, password, userStoreFile);
		} catch (Exception e) {
			// Did not load, create a new key pair
			keys = ApplicationIdentity.createKeyPair(name, null,
					ApplicationIdentity.getDefaultCertificateDays(), null, null, hostNames);
			// A GeneralSecurityException while saving is wrapped in SecureIdentityException, so
			// the newly created pair is not used.
			try {
				org.opcfoundation.ua.utils.CertificateUtils.saveKeyPairToProtectedStore(keys,
						machineStoreFile, name, password, userStoreFile);
			} catch (GeneralSecurityException e1) {
				throw new SecureIdentityException("Cannot save key pair to key store "
						+ machineStoreFile, e1);
			}
		}
		// Both fields come from the same KeyPair, whether it was loaded or newly created.
		certificate = keys.getCertificate();
		privateKey = keys.getPrivateKey();
	}

	/**
	 * Unlike the File constructor, the key URL must point to a key store; there is no fallback to
	 * a plain key file.
	 */
	public SecureIdentity(final URL certificateUrl, final URL privateKeyUrl,
			String password) throws IOException, SecureIdentityException {
		try {
			certificate = Cert.load(certificateUrl);
		} catch (CertificateException e) {
			throw new SecureIdentityException("Cannot load certificate from "
					+ certificateUrl, e);
		}
		try {
			privateKey = PrivKey.loadFromKeyStore(privateKeyUrl, password);
		} catch (UnrecoverableKeyException e) {
			throw new SecureIdentityException(
					"Cannot load private key from " + privateKeyUrl, e);
		} catch (NoSuchAlgorithmException e) {
			throw new SecureIdentityException(
					"Cannot load private key from " + privateKeyUrl, e);
		} catch (CertificateException e) {
			throw new SecureIdentityException(
					"Cannot load private key from " + privateKeyUrl, e);
		} catch (KeyStoreException e) {
			throw new SecureIdentityException(
					"Cannot load private key from " + privateKeyUrl, e);
		}
	}

	/**
	 * privateKey stays null here, so decrypt needs an instance made by one of the other
	 * constructors.
	 */
	protected SecureIdentity() {
		privateKey = null;
	}

	/**
	 * Uses the policy's asymmetric algorithm with this identity's own private key; the protected
	 * overload strips the length prefix.
	 */
	public byte[] decrypt(SecurityPolicy securityPolicy, byte[] encoded)
			throws SecureIdentityException {
		return decrypt(securityPolicy.getAsymmetricEncryptionAlgorithm(),
				encoded, privateKey);
	}

	/**
	 * Encrypts a message with the public key of this certificate and returns
	 * the result.
	 * 
	 * @param securityPolicy
	 *            the policy that defines the asymmetric encryption algorithm
	 * @param encoded
	 *            the message to encrypt
	 * @return encrypted payload
	 * @throws SecureIdentityException
	 */
	public byte[] encrypt(SecurityPolicy securityPolicy, byte[] encoded)
			throws SecureIdentityException {
		// Null or empty input is returned unencrypted, and decrypt's matching early return gives
		// it back the same way.
		if ((encoded == null) || (encoded.length == 0))
			return encoded;

		SecurityAlgorithm algorithm = securityPolicy
				.getAsymmetricEncryptionAlgorithm();
		logger.debug("encrypt: algorithm={}", algorithm);

		int plainTextBlockSize = 0;
		try {
			// The usable plain-text bytes per block depend on both the algorithm's padding and the
			// public key size.
			plainTextBlockSize = CryptoUtil.getPlainTextBlockSize(algorithm,
					certificate.getCertificate().getPublicKey());
		} catch (ServiceResultException se) {
			throw new SecureIdentityException(
					"Error in asymmetric encrypt: failed to get plain text block size", se);
		}

		// Create buffer with the messagesize (UInt32), message and padding
		final int blockCount = ((encoded.length + 4) / plainTextBlockSize) + 1;
		final int paddedPlainTextSize = blockCount * plainTextBlockSize;
		// The cipher block is the modulus length rounded up to whole bytes, for example (2048+7)/8
		// = 256. With no algorithm, the cipher text is the same size as the padded plain text.
		final int cipherTextBlockSize = algorithm == null ? plainTextBlockSize
				: (((RSAPublicKey) certificate.getCertificate().getPublicKey()).getModulus()
						.bitLength() + 7) / 8;
		final int cipherTextSize = blockCount * cipherTextBlockSize;

		final byte[] paddedPlainText = new byte[paddedPlainTextSize];
		// The length goes first, least significant byte first: for example, 300 (0x012C) becomes
		// 2C 01 00 00. The padding after the message stays zero from the array allocation.
		paddedPlainText[0] = (byte) (0xFF & encoded.length);
		paddedPlainText[1] = (byte) ((0xFF00 & encoded.length) >> 8);
		paddedPlainText[2] = (byte) ((0xFF0000 & encoded.length) >> 16);
		paddedPlainText[3] = (byte) ((0xFF000000 & encoded.length) >> 24);
		System.arraycopy(encoded, 0, paddedPlainText, 4, encoded.length);

		final byte[] cipherText = new byte[cipherTextSize];

		final Certificate cert = certificate.getCertificate();
		byte[] in = paddedPlainText;
		byte[] out = cipherText;
		int position_out = 0;
		// Copy plain text to cipher text to get a copy of it
		if (algorithm == null) {
			// With no algorithm, the result is the padded plain text, length prefix included,
			// which decrypt's null-algorithm path reads back directly.
			System.arraycopy(in, 0, out, 0, in.length);
			return out;
		}

		RSAPublicKey publicKey = (RSAPublicKey) cert.getPublicKey();
		Cipher cipher;
		try {
			// Check that input block size is even number of encryption blocks
			if ((in.length % plainTextBlockSize) != 0) {
				System.out.println("Wrong block size in asym encryption");
				throw new SecureIdentityException(
						"Error in asymmetric encrypt: Input data is not an even number of encryption blocks.");
			}

			// A new Cipher instance is made on each call from the algorithm's transformation
			// string.
			cipher = Cipher.getInstance(algorithm.getTransformation());
		} catch (final NoSuchAlgorithmException e) {
			logger.debug("NoSuchAlgorithmException: ", e);
			throw new SecureIdentityException("Error in asymmetric encrypt: no such algorithm ", e);
		} catch (final NoSuchPaddingException e) {
			logger.debug("NoSuchPaddingException: ", e);
			throw new SecureIdentityException("Error in asymmetric encrypt: failed to get asymmetric cipher", e);
		}
		try {
			cipher.init(Cipher.ENCRYPT_MODE, publicKey);

			int inputGoal = in.length;
			int inputPosition = 0;
			int processed = 0;
			// The same block loop as rsaDecrypt, but stepping by plain-text blocks. Each doFinal
			// emits one cipher block, which is why out was sized blockCount times
			// cipherTextBlockSize.
			while ((processed += plainTextBlockSize) <= inputGoal) {
				position_out += cipher.doFinal(in, inputPosition,
						plainTextBlockSize, out, position_out);
				inputPosition += plainTextBlockSize;
			}
		} catch (InvalidKeyException e) {
			logger.debug("InvalidKeyException: ", e);
			throw new SecureIdentityException("Error in asymmetric encrypt", e);
		} catch (IllegalBlockSizeException e) {
			logger.debug("IllegalBlockSizeException: ", e);
			throw new SecureIdentityException("Error in asymmetric encrypt", e);
		} catch (BadPaddingException e) {
			logger.debug("BadPaddingException: ", e);
			throw new SecureIdentityException("Error in asymmetric encrypt", e);
		} catch (ShortBufferException e) {
			logger.debug("ShortBufferException: ", e);
			throw new SecureIdentityException("Error in asymmetric encrypt", e);
		}

		return cipherText;
	}

	/**
	 * Only certificates are compared, so two identities with equal certificates are equal whatever
	 * their private keys; two null certificates also count as equal.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof SecureIdentity))
			return false;
		final SecureIdentity other = (SecureIdentity) obj;
		if (certificate == null) {
			if (other.certificate != null)
				return false;
		} else if (!certificate.equals(other.certificate))
			return false;
		return true;
	}

	public Cert getCertificate() {
		return certificate;
	}

	/**
	 * Returns null when there is no certificate, otherwise a new KeyPair on each call, whose
	 * private key may be null.
	 */
	public KeyPair getKeys() {
		if (certificate == null)
			return null;
		return new KeyPair(certificate, privateKey);
	}

	public PrivKey getPrivateKey() {
		return privateKey;
	}

	/**
	 * Uses only the certificate, which keeps it consistent with equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((certificate == null) ? 0 : certificate.hashCode());
		return result;
	}

	/**
	 * First tries f as a key store. An IOException caused by UnrecoverableKeyException is reported
	 * as a wrong password. Any other IOException is taken to mean the file is not a key store, and
	 * it is loaded as a plain private key. Remaining key store exceptions are wrapped in
	 * SecureIdentityException.
	 */
	private static PrivKey loadPrivateKey(File f, String password)
			throws IOException, SecureIdentityException {
		try {
			try {
				return PrivKey.loadFromKeyStore(f, password);
			} catch (IOException ie) {
				// Checked before the fallback so that a wrong password is reported as such, rather
				// than as a second failure from PrivKey.load.
				if (ie.getCause() instanceof UnrecoverableKeyException)
					throw new SecureIdentityException(
							"Wrong password for key store " + f, ie);
				// Not a key store - then load the file as a plain private key
				try {
					return PrivKey.load(f, password);
				} catch (GeneralSecurityException e) {
					throw new SecureIdentityException(
							"Cannot load private key from " + f, e);
				}
			}
		} catch (UnrecoverableKeyException e) {
			throw new SecureIdentityException(
					"Cannot load private key from key store " + f, e);
		} catch (NoSuchAlgorithmException e) {
			throw new SecureIdentityException(
					"Cannot load private key from key store " + f, e);
		} catch (CertificateException e) {
			throw new SecureIdentityException(
					"Cannot load private key from key store " + f, e);
		} catch (KeyStoreException e) {
			throw new SecureIdentityException(
					"Cannot load private key from key store " + f, e);
		}
	}

	/**
	 * Decrypts input with key and removes the 4-byte little-endian length prefix that encrypt
	 * writes, returning just the message bytes.
	 */
	protected byte[] decrypt(SecurityAlgorithm algorithm, byte[] input,
			PrivKey key) throws SecureIdentityException {
		// Null or empty input is returned as is, mirroring encrypt.
		if ((input == null) || (input.length == 0))
			return input;

		RSAPrivateKey decryptionKey = key.getPrivateKey();
		// Buffer size follows the key: for example, a 3072-bit modulus gives 512 bytes and a
		// 2048-bit one gives 256, as does a null key.
		byte[] output = new byte[decryptionKey != null
				&& decryptionKey.getModulus().bitLength() > 2048 ? 512 : 256];

		// The return value is not needed because rsaDecrypt fills output in place and returns that
		// same array.
		rsaDecrypt(input, output, decryptionKey, algorithm);

		int i = 0;
		// Get the length of the message from the first 4 bytes
		final int lengthOfMsg = ((int) output[i++] & 0x000000FF)
				| (((int) output[i++] << 8) & 0x0000FF00)
				| (((int) output[i++] << 16) & 0x00FF0000)
				| (((int) output[i++] << 24));
		if (logger.isDebugEnabled())
			logger.debug("decrypt: length={}", lengthOfMsg);
		// The length must fit after the prefix, so a 256-byte buffer allows at most 252. The top
		// byte is not masked, so a high bit set there makes the value negative, and that case is
		// rejected too.
		if ((lengthOfMsg < 0) || (lengthOfMsg > output.length - 4))
			throw new SecureIdentityException(
					"Error in asymmetric decrypt: invalid message length "
							+ lengthOfMsg);

		byte[] decryptedMsg = new byte[lengthOfMsg];
		System.arraycopy(output, 4, decryptedMsg, 0, lengthOfMsg);
		return decryptedMsg;
	}
}
