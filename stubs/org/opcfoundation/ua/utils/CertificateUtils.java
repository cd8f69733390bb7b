// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509ExtensionUtils;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.util.IPAddress;
import org.opcfoundation.ua.core.SignatureData;
import org.opcfoundation.ua.transport.security.Cert;
import org.opcfoundation.ua.transport.security.KeyPair;
import org.opcfoundation.ua.transport.security.PrivKey;
import org.opcfoundation.ua.transport.security.SecurityAlgorithm;

/**
 * Creates RSA key pairs with X.509 v3 certificates (application instance, HTTPS and issuer
 * certificates, self-signed or signed by an issuer), keeps key pairs in PKCS#12 stores, reads the
 * application URI of a certificate and makes signatures.
 */
public class CertificateUtils {

	private static final String CERTIFICATE_SIGNATURE_ALGORITHM = "SHA256withRSA";

	private static final SecureRandom random = new SecureRandom();

	/** Bits of the RSA keys created. */
	private static int keySize = 2048;

	private CertificateUtils() {
	}

	public static int getKeySize() {
		return keySize;
	}

	public static void setKeySize(int keySize) {
		CertificateUtils.keySize = keySize;
	}

	/**
	 * Creates a new key pair and an application instance certificate: subject CN=commonName,
	 * O=organisation, SubjectAltName URI=applicationUri and a DNS name or IP address per host name.
	 *
	 * @param issuer signs the certificate; null for a self-signed one
	 */
	public static KeyPair createApplicationInstanceCertificate(String commonName, String organisation,
			String applicationUri, int validityDays, KeyPair issuer, String... hostNames)
			throws IOException, GeneralSecurityException {
		return applicationInstanceCertificate(commonName, organisation, applicationUri, validityDays,
				generateKeyPair(), issuer, hostNames);
	}

	/**
	 * Creates a new application instance certificate for the key of an existing pair (for example
	 * one whose certificate expired).
	 */
	public static KeyPair renewApplicationInstanceCertificate(String commonName, String organisation,
			String applicationUri, int validityDays, KeyPair oldKeys, KeyPair issuer, String... hostNames)
			throws IOException, GeneralSecurityException {
		java.security.KeyPair keys = new java.security.KeyPair(oldKeys.getCertificate().getCertificate().getPublicKey(),
				oldKeys.getPrivateKey().getPrivateKey());
		return applicationInstanceCertificate(commonName, organisation, applicationUri, validityDays, keys, issuer,
				hostNames);
	}

	private static KeyPair applicationInstanceCertificate(String commonName, String organisation,
			String applicationUri, int validityDays, java.security.KeyPair keys, KeyPair issuer, String... hostNames)
			throws IOException, GeneralSecurityException {
		List<GeneralName> names = new ArrayList<>();
		if (applicationUri != null)
			names.add(new GeneralName(GeneralName.uniformResourceIdentifier, applicationUri));
		if (hostNames != null)
			for (String host : hostNames)
				if (host != null && !host.isEmpty())
					names.add(IPAddress.isValid(host) ? new GeneralName(GeneralName.iPAddress, host)
							: new GeneralName(GeneralName.dNSName, host));
		int usage = KeyUsage.digitalSignature | KeyUsage.nonRepudiation | KeyUsage.keyEncipherment
				| KeyUsage.dataEncipherment;
		if (issuer == null)
			usage |= KeyUsage.keyCertSign;
		return build(name(commonName, organisation), validityDays, keys, issuer, false, usage, names);
	}

	/**
	 * Creates a new key pair and a TLS certificate: CN=hostName, SubjectAltName URI=applicationUri
	 * and DNS=hostName.
	 *
	 * @param issuer signs the certificate; null for a self-signed one
	 */
	public static KeyPair createHttpsCertificate(String hostName, String applicationUri, int validityDays,
			KeyPair issuer) throws IOException, GeneralSecurityException {
		List<GeneralName> names = new ArrayList<>();
		if (applicationUri != null)
			names.add(new GeneralName(GeneralName.uniformResourceIdentifier, applicationUri));
		names.add(new GeneralName(GeneralName.dNSName, hostName));
		return build(name(hostName, null), validityDays, generateKeyPair(), issuer, false,
				KeyUsage.digitalSignature | KeyUsage.keyEncipherment, names);
	}

	/**
	 * Creates a new key pair of the given size (0: the default size) and a CA certificate (CN=commonName), valid
	 * for ten years, that can sign other certificates. Its caller passes the key size of the new issuer here.
	 *
	 * @param issuer signs the certificate; null for a self-signed root
	 */
	public static KeyPair createIssuerCertificate(String commonName, int issuerKeySize, KeyPair issuer)
			throws IOException, GeneralSecurityException {
		KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
		g.initialize(issuerKeySize > 0 ? issuerKeySize : keySize, random);
		return build(name(commonName, null), 3650, g.generateKeyPair(), issuer, true,
				KeyUsage.keyCertSign | KeyUsage.cRLSign | KeyUsage.digitalSignature, new ArrayList<GeneralName>());
	}

	private static X500Name name(String commonName, String organisation) {
		X500NameBuilder b = new X500NameBuilder(BCStyle.INSTANCE);
		b.addRDN(BCStyle.CN, commonName);
		if (organisation != null && !organisation.isEmpty())
			b.addRDN(BCStyle.O, organisation);
		return b.build();
	}

	private static java.security.KeyPair generateKeyPair() throws NoSuchAlgorithmException {
		KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
		g.initialize(keySize, random);
		return g.generateKeyPair();
	}

	private static KeyPair build(X500Name subject, int validityDays, java.security.KeyPair keys, KeyPair issuer,
			boolean ca, int keyUsage, List<GeneralName> names) throws IOException, GeneralSecurityException {
		// Valid from a minute ago, so peers with a slightly late clock accept it at once
		long now = System.currentTimeMillis() - 60_000L;
		Date notBefore = new Date(now);
		Date notAfter = new Date(now + validityDays * 86_400_000L);
		X500Name issuerName = issuer == null ? subject
				: X500Name.getInstance(issuer.getCertificate().getCertificate().getSubjectX500Principal().getEncoded());
		PublicKey issuerPublicKey = issuer == null ? keys.getPublic()
				: issuer.getCertificate().getCertificate().getPublicKey();
		PrivateKey signingKey = issuer == null ? keys.getPrivate() : issuer.getPrivateKey().getPrivateKey();

		X509v3CertificateBuilder b = new JcaX509v3CertificateBuilder(issuerName, new BigInteger(64, random).add(BigInteger.ONE),
				notBefore, notAfter, subject, keys.getPublic());
		JcaX509ExtensionUtils ext = new JcaX509ExtensionUtils();
		b.addExtension(Extension.subjectKeyIdentifier, false, ext.createSubjectKeyIdentifier(keys.getPublic()));
		b.addExtension(Extension.authorityKeyIdentifier, false, ext.createAuthorityKeyIdentifier(issuerPublicKey));
		b.addExtension(Extension.basicConstraints, true, new BasicConstraints(ca));
		b.addExtension(Extension.keyUsage, true, new KeyUsage(keyUsage));
		if (!ca)
			b.addExtension(Extension.extendedKeyUsage, false,
					new ExtendedKeyUsage(new KeyPurposeId[] { KeyPurposeId.id_kp_serverAuth, KeyPurposeId.id_kp_clientAuth }));
		if (!names.isEmpty())
			b.addExtension(Extension.subjectAlternativeName, false,
					new GeneralNames(names.toArray(new GeneralName[names.size()])));
		X509Certificate cert;
		try {
			cert = new JcaX509CertificateConverter()
					.getCertificate(b.build(new JcaContentSignerBuilder(CERTIFICATE_SIGNATURE_ALGORITHM).build(signingKey)));
		} catch (OperatorCreationException e) {
			throw new GeneralSecurityException("Cannot sign the certificate: " + e.getMessage(), e);
		}
		cert.verify(issuerPublicKey);
		return new KeyPair(new Cert(cert), new PrivKey((RSAPrivateKey) keys.getPrivate()));
	}

	/**
	 * The URI entry of the certificate's SubjectAltName.
	 *
	 * @throws CertificateParsingException if the extension cannot be parsed (the cause tells why)
	 *         or holds no URI
	 */
	public static String getApplicationUriOfCertificate(X509Certificate certificate)
			throws CertificateParsingException {
		Collection<List<?>> names = certificate.getSubjectAlternativeNames();
		if (names != null)
			for (List<?> name : names)
				if (((Integer) name.get(0)) == GeneralName.uniformResourceIdentifier)
					return (String) name.get(1);
		throw new CertificateParsingException("The certificate has no application URI",
				new CertificateException("no URI in SubjectAltName"));
	}

	/**
	 * Loads the key pair stored under alias. The PKCS#12 file userStore is searched first when
	 * given, then storeFile; the password opens the store and the key.
	 */
	public static KeyPair loadKeyPairFromProtectedStore(String storeFile, String alias, String password,
			String userStore) throws IOException, GeneralSecurityException {
		if (userStore != null && new File(userStore).exists()) {
			KeyStore ks = loadStore(userStore, password);
			if (ks.isKeyEntry(alias))
				return keyPair(ks, alias, password);
		}
		return keyPair(loadStore(storeFile, password), alias, password);
	}

	/**
	 * Stores the key pair under alias in the PKCS#12 file userStore when given, otherwise in
	 * storeFile, keeping the other entries of the file.
	 *
	 * @return true when saved
	 */
	public static boolean saveKeyPairToProtectedStore(KeyPair keyPair, String storeFile, String alias,
			String password, String userStore)
			throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
		String file = userStore != null ? userStore : storeFile;
		KeyStore ks = new File(file).exists() ? loadStore(file, password) : KeyStore.getInstance("PKCS12");
		if (!new File(file).exists())
			ks.load(null, null);
		ks.setKeyEntry(alias, keyPair.getPrivateKey().getPrivateKey(), chars(password),
				new java.security.cert.Certificate[] { keyPair.getCertificate().getCertificate() });
		File parent = new File(file).getAbsoluteFile().getParentFile();
		if (parent != null)
			parent.mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			ks.store(out, chars(password));
		}
		return true;
	}

	private static KeyStore loadStore(String file, String password)
			throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(file)) {
			ks.load(in, chars(password));
		}
		return ks;
	}

	private static KeyPair keyPair(KeyStore ks, String alias, String password) throws GeneralSecurityException {
		Key key = ks.getKey(alias, chars(password));
		if (!(key instanceof RSAPrivateKey))
			throw new KeyStoreException("No RSA key pair under alias " + alias);
		return new KeyPair(new Cert((X509Certificate) ks.getCertificate(alias)), new PrivKey((RSAPrivateKey) key));
	}

	private static char[] chars(String password) {
		return password == null ? new char[0] : password.toCharArray();
	}

	/**
	 * Signs data with the algorithm. With no algorithm (security policy None) the result holds
	 * neither algorithm nor signature.
	 */
	public static SignatureData sign(PrivateKey key, SecurityAlgorithm algorithm, byte[] data)
			throws InvalidKeyException, SignatureException, NoSuchAlgorithmException {
		if (algorithm == null)
			return new SignatureData(null, null);
		Signature s = Signature.getInstance(algorithm.getTransformation());
		s.initSign(key);
		s.update(data);
		return new SignatureData(algorithm.getUri(), s.sign());
	}
}
