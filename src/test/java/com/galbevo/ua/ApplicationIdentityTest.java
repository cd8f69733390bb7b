/*
 * Checks ApplicationIdentity against a temporary folder. A certificate is created on the first
 * load, and the same certificate and private key come back on the second. Key sizes appear in the
 * file names, and a wrong key password fails. An issuer certificate signs the application
 * certificate and reloads unchanged. Data encrypted with the identity decrypts back to the
 * original bytes.
 */
package com.galbevo.ua;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.security.interfaces.RSAPublicKey;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.core.ApplicationDescription;
import org.opcfoundation.ua.core.ApplicationType;
import org.opcfoundation.ua.transport.security.KeyPair;
import org.opcfoundation.ua.transport.security.SecurityPolicy;
import org.opcfoundation.ua.utils.CertificateUtils;

public class ApplicationIdentityTest {

	/**
	 * JUnit creates a fresh folder before each test and deletes it afterwards, so every test
	 * starts with no certificate files.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Builds a new description on every call, so each load starts from the URI containing
	 * localhost, whatever an earlier load did to its own description.
	 */
	private static ApplicationDescription description() {
		ApplicationDescription description = new ApplicationDescription();
		description.setApplicationName(new LocalizedText("App", Locale.ENGLISH));
		description.setApplicationUri("urn:localhost:UA:App");
		description.setApplicationType(ApplicationType.Server);
		return description;
	}

	@Test
	public void createsCertificateThenLoadsTheSameOne() throws Exception {
		// The folder does not exist yet; the files asserted below show that the load creates it.
		File folder = new File(tmp.getRoot(), "private");
		ApplicationIdentity created = ApplicationIdentity.loadOrCreateCertificate(description(), "Org", "pw", folder,
				true, "localhost");
		assertTrue(new File(folder, "App.der").isFile());
		assertTrue(new File(folder, "App.pem").isFile());
		// localhost in the ApplicationUri is replaced by the host name, in the description and the certificate
		String uri = created.getApplicationDescription().getApplicationUri();
		assertEquals("urn:" + ApplicationIdentity.getActualHostName() + ":UA:App", uri);
		assertEquals(uri, CertificateUtils.getApplicationUriOfCertificate(created.getCertificate().getCertificate()));

		ApplicationIdentity loaded = ApplicationIdentity.loadOrCreateCertificate(description(), "Org", "pw", folder,
				true, "localhost");
		// An equal certificate and equal encoded keys show that the second call read the files
		// instead of making a new pair.
		assertEquals(created.getCertificate(), loaded.getCertificate());
		assertArrayEquals(created.getPrivateKey().getPrivateKey().getEncoded(),
				loaded.getPrivateKey().getPrivateKey().getEncoded());
	}

	@Test
	public void keySizesNameTheFilesAndAWrongPasswordFails() throws Exception {
		File folder = tmp.getRoot();
		ApplicationIdentity identity = ApplicationIdentity.loadOrCreateCertificate(description(), "Org", "pw", folder,
				null, new int[] { 2048 }, true);
		// When a key size is given, the size is appended to the file name: name App and size 2048
		// give App_2048.der.
		assertTrue(new File(folder, "App_2048.der").isFile());
		assertEquals(2048, ((RSAPublicKey) identity.getCertificate().getCertificate().getPublicKey()).getModulus().bitLength());
		try {
			ApplicationIdentity.loadOrCreateCertificate(description(), "Org", "wrong", folder, null, new int[] { 2048 },
					true);
			fail("a wrong key password must not load the key");
		} catch (SecureIdentityException expected) {
		}
	}

	@Test
	public void issuerCertificateSignsTheApplicationCertificate() throws Exception {
		KeyPair issuer = ApplicationIdentity.loadOrCreateIssuerCertificate("AppCA", tmp.getRoot(), "pw", 1024, true);
		assertEquals(1024, ((RSAPublicKey) issuer.getCertificate().getCertificate().getPublicKey()).getModulus().bitLength());
		ApplicationIdentity identity = ApplicationIdentity.loadOrCreateCertificate(description(), "Org", "pw",
				new File(tmp.getRoot(), "private"), issuer, null, true, "localhost");
		// verify throws, and so fails the test, unless the certificate was signed with the
		// issuer's private key; no assertion is needed.
		identity.getCertificate().getCertificate().verify(issuer.getCertificate().getCertificate().getPublicKey());
		assertEquals(issuer.getCertificate(),
				ApplicationIdentity.loadOrCreateIssuerCertificate("AppCA", tmp.getRoot(), "pw", 1024, true).getCertificate());
	}

	@Test
	public void encryptedMessageDecryptsWithThePrivateKey() throws Exception {
		ApplicationIdentity identity = ApplicationIdentity.createCertificate(description(), "Org", "localhost");
		byte[] message = "secret".getBytes();
		// Round trip only; the ciphertext itself is never inspected.
		assertArrayEquals(message, identity.decrypt(SecurityPolicy.BASIC256SHA256,
				identity.encrypt(SecurityPolicy.BASIC256SHA256, message)));
	}
}
