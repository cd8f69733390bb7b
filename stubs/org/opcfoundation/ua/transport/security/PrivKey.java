// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.transport.security;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.interfaces.RSAPrivateKey;
import java.util.Enumeration;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.PEMEncryptedKeyPair;
import org.bouncycastle.openssl.PEMKeyPair;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.bouncycastle.openssl.jcajce.JcaPKCS8Generator;
import org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8DecryptorProviderBuilder;
import org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8EncryptorBuilder;
import org.bouncycastle.openssl.jcajce.JcePEMDecryptorProviderBuilder;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfo;
import org.bouncycastle.pkcs.PKCSException;

/**
 * An RSA private key. Files are PEM (PKCS#8, encrypted with AES-256-CBC when a password is
 * given; traditional RSA PEM is read too) or key stores (PKCS#12).
 */
public class PrivKey {

	/** Alias of the key entry written by saveToKeyStore. */
	private static final String KEY_STORE_ALIAS = "privatekey";

	/** Supplies the PEM ciphers the JDK lacks (AES/CBC/PKCS7Padding); not registered globally. */
	private static final BouncyCastleProvider PROVIDER = new BouncyCastleProvider();

	private final RSAPrivateKey privateKey;

	public PrivKey(RSAPrivateKey privateKey) {
		this.privateKey = privateKey;
	}

	public RSAPrivateKey getPrivateKey() {
		return privateKey;
	}

	/**
	 * Reads a PEM private key. A wrong or missing password gives an exception whose message
	 * mentions the password; a file that is not PEM gives an IOException that does not.
	 */
	public static PrivKey load(File file, String password) throws IOException, GeneralSecurityException {
		Object o;
		try (Reader r = new InputStreamReader(new FileInputStream(file), StandardCharsets.US_ASCII);
				PEMParser parser = new PEMParser(r)) {
			o = parser.readObject();
		} catch (RuntimeException e) {
			throw new IOException("Not a PEM private key file: " + file, e);
		}
		if (o == null)
			throw new IOException("Not a PEM private key file: " + file);
		boolean encrypted = o instanceof PEMEncryptedKeyPair || o instanceof PKCS8EncryptedPrivateKeyInfo;
		if (encrypted && (password == null || password.isEmpty()))
			throw new InvalidKeyException("The private key in " + file + " is encrypted: a password is required");
		PrivateKeyInfo info;
		try {
			if (o instanceof PEMEncryptedKeyPair)
				info = ((PEMEncryptedKeyPair) o)
						.decryptKeyPair(new JcePEMDecryptorProviderBuilder().setProvider(PROVIDER).build(password.toCharArray()))
						.getPrivateKeyInfo();
			else if (o instanceof PKCS8EncryptedPrivateKeyInfo)
				info = ((PKCS8EncryptedPrivateKeyInfo) o).decryptPrivateKeyInfo(
						new JceOpenSSLPKCS8DecryptorProviderBuilder().setProvider(PROVIDER).build(password.toCharArray()));
			else if (o instanceof PEMKeyPair)
				info = ((PEMKeyPair) o).getPrivateKeyInfo();
			else if (o instanceof PrivateKeyInfo)
				info = (PrivateKeyInfo) o;
			else
				throw new IOException("No private key in PEM file " + file);
		} catch (PKCSException | OperatorCreationException | IOException e) {
			if (!encrypted)
				throw e instanceof IOException ? (IOException) e : new IOException(e.getMessage(), e);
			throw new InvalidKeyException("Cannot decrypt the private key in " + file + ": wrong password?", e);
		}
		PrivateKey key = new JcaPEMKeyConverter().getPrivateKey(info);
		if (!(key instanceof RSAPrivateKey))
			throw new InvalidKeyException("Not an RSA private key: " + file);
		return new PrivKey((RSAPrivateKey) key);
	}

	/**
	 * Reads the first key entry of a PKCS#12 key store, with the password for store and key. A
	 * wrong password gives an IOException caused by UnrecoverableKeyException.
	 */
	public static PrivKey loadFromKeyStore(File file, String password) throws IOException,
			UnrecoverableKeyException, NoSuchAlgorithmException, CertificateException, KeyStoreException {
		try (InputStream in = new FileInputStream(file)) {
			return loadFromKeyStore(in, password);
		}
	}

	/** As loadFromKeyStore(File, String). */
	public static PrivKey loadFromKeyStore(URL url, String password) throws IOException,
			UnrecoverableKeyException, NoSuchAlgorithmException, CertificateException, KeyStoreException {
		try (InputStream in = url.openStream()) {
			return loadFromKeyStore(in, password);
		}
	}

	private static PrivKey loadFromKeyStore(InputStream in, String password) throws IOException,
			UnrecoverableKeyException, NoSuchAlgorithmException, CertificateException, KeyStoreException {
		char[] pwd = chars(password);
		KeyStore ks = KeyStore.getInstance("PKCS12");
		ks.load(in, pwd);
		Enumeration<String> aliases = ks.aliases();
		while (aliases.hasMoreElements()) {
			String alias = aliases.nextElement();
			if (ks.isKeyEntry(alias)) {
				Key k = ks.getKey(alias, pwd);
				if (k instanceof RSAPrivateKey)
					return new PrivKey((RSAPrivateKey) k);
			}
		}
		throw new KeyStoreException("No RSA private key in the key store");
	}

	/** Writes the key in PEM, unencrypted. */
	public void save(File file) throws IOException {
		save(file, null);
	}

	/** Writes the key in PEM: encrypted PKCS#8 with a password, plain otherwise. */
	public void save(File file, String password) throws IOException {
		try (Writer w = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.US_ASCII);
				JcaPEMWriter pem = new JcaPEMWriter(w)) {
			if (password == null || password.isEmpty())
				pem.writeObject(new JcaPKCS8Generator(privateKey, null));
			else
				pem.writeObject(new JcaPKCS8Generator(privateKey,
						new JceOpenSSLPKCS8EncryptorBuilder(JcaPKCS8Generator.AES_256_CBC).setProvider(PROVIDER)
								.setPassword(password.toCharArray()).build()));
		} catch (OperatorCreationException e) {
			throw new IOException("Cannot encrypt the private key: " + e.getMessage(), e);
		}
	}

	/**
	 * Writes the key with its certificate to a new key store file.
	 *
	 * @param keyPassword protects the key entry
	 * @param storePassword protects the store
	 * @param storeType e.g. PKCS12
	 */
	public void saveToKeyStore(Cert certificate, File file, String keyPassword, String storePassword,
			String storeType) throws IOException, KeyStoreException, NoSuchProviderException,
			NoSuchAlgorithmException, CertificateException {
		KeyStore ks = KeyStore.getInstance(storeType);
		ks.load(null, null);
		ks.setKeyEntry(KEY_STORE_ALIAS, privateKey, chars(keyPassword),
				new java.security.cert.Certificate[] { certificate.getCertificate() });
		try (FileOutputStream out = new FileOutputStream(file)) {
			ks.store(out, chars(storePassword));
		}
	}

	private static char[] chars(String password) {
		return password == null ? new char[0] : password.toCharArray();
	}
}
