package com.galbevo.ua;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.opcfoundation.ua.core.ApplicationDescription;
import org.opcfoundation.ua.core.SignedSoftwareCertificate;
import org.opcfoundation.ua.transport.security.Cert;
import org.opcfoundation.ua.transport.security.KeyPair;
import org.opcfoundation.ua.transport.security.PrivKey;
import org.opcfoundation.ua.utils.CertificateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Used for identifying an OPC UA application.
 * <p>
 * Includes identifying certificates, private keys and the description of the application.
 *
 */
public class ApplicationIdentity extends SecureIdentity {
	/**
	 * Only one extension is passed to getBestFile, so certificate files are always named name +
	 * ".der".
	 */
	public static final String CERT_FILE_EXTENSIONS = ".der";

	/**
	 * Validity used for every certificate created or renewed here. 3650 days is about ten years.
	 */
	private static int defaultCertificateDays = 3650;

	private static Logger logger = LoggerFactory.getLogger(ApplicationIdentity.class);

	/**
	 * Private key file extensions to look for, in order of preference
	 */
	private static final String[] privateKeyFileExtensions = { ".pem", ".pfx", ".key" };

	/**
	 * Create a new certificate for the given application description.
	 *
	 * @param applicationDescription
	 * @param organisation
	 *        e.g. Your Company
	 * @param issuer
	 *        Issuer Certificate for self-singed certificates, may be null for a self-signed certificate.
	 * @param hostNames
	 *        Alternate IP addresses or Hostnames this certificate is created for (DNS names or IP addresses).
	 * @return the new certificate
	 * @throws SecureIdentityException
	 */
	public static ApplicationIdentity createCertificate(ApplicationDescription applicationDescription, String organisation, KeyPair issuer,
			String... hostNames) throws SecureIdentityException {
		// This must run before the name and URI are read, so a 'localhost' in the URI is already
		// replaced by the real host name. If the host name cannot be determined, 'localhost' stays
		// and createKeyPair throws IllegalArgumentException.
		checkApplicationDescription(applicationDescription);
		final ApplicationIdentity applicationIdentity =
				ApplicationIdentity.createCertificate(applicationDescription.getApplicationName().getText(), organisation, issuer,
						applicationDescription
								.getApplicationUri(), hostNames);
		// Re-runs the localhost check on the already rewritten description.
		applicationIdentity.setApplicationDescription(applicationDescription);
		return applicationIdentity;
	}

	/**
	 * Create a new self-signed Certificate for the given application description.
	 *
	 * @param applicationDescription
	 * @param organisation
	 *        e.g. Your Company
	 * @param hostNames
	 *        Alternate IP addresses or Hostnames this certificate is created for (DNS names or IP addresses)
	 * @return the new certificate
	 * @throws SecureIdentityException
	 */
	public static ApplicationIdentity createCertificate(ApplicationDescription applicationDescription, String organisation, String... hostNames)
			throws SecureIdentityException {
		// A null issuer gives a self-signed certificate.
		return createCertificate(applicationDescription, organisation, null, hostNames);
	}

	/**
	 * Create a new certificate.
	 *
	 * @param name
	 *        Certificate
	 * @param organisation
	 *        e.g. Your Company.
	 * @param issuer
	 *        Issuer Certificate for self-singed certificates, may be null for a self-signed certificate.
	 * @param applicationUri
	 * @param hostNames
	 *        Alternate IP address or Hostname this certificate is created for (IP addresses, DNS names).
	 * @return the new certificate
	 * @throws SecureIdentityException
	 */
	public static ApplicationIdentity createCertificate(String name, String organisation, KeyPair issuer, String applicationUri, String... hostNames)
			throws SecureIdentityException {
		// Reads defaultCertificateDays at call time.
		final KeyPair ai =
				createKeyPair(name, organisation, defaultCertificateDays, issuer, applicationUri, hostNames);
		final ApplicationIdentity applicationIdentity = new ApplicationIdentity(
				ai.getCertificate(),
				ai.getPrivateKey());
		// Only the organisation is set here. The application description stays the empty default.
		applicationIdentity.setOrganisation(organisation);
		return applicationIdentity;
	}

	/**
	 * Creates a new HTTPS certificate for the given application description and issuer certificate.
	 *
	 * @param applicationDescription
	 * @param organisation
	 * @param issuer
	 * @return
	 * @throws GeneralSecurityException
	 * @throws IOException
	 */
	public static KeyPair createHttpsCertificate(ApplicationDescription applicationDescription, String organisation, KeyPair issuer)
			throws GeneralSecurityException, IOException {
		// Uses a fixed 3650 days, so setDefaultCertificateDays does not affect HTTPS certificates.
		return CertificateUtils.createHttpsCertificate(organisation, applicationDescription.getApplicationUri(),
				3650, issuer);
	}

	/**
	 * Create a new private key and certificate pair.
	 *
	 * @param name
	 *        Certificate name
	 * @param organisation
	 *        e.g. Your Company.
	 * @param days
	 *        Validity of the certificate
	 * @param issuer
	 *        Issuer Certificate for self-singed certificates, may be null for a self-signed certificate.
	 * @param applicationUri
	 * @param hostNames
	 *        Alternate IP addresses or Hostnames this certificate is created for (DNS names or IP addresses).
	 * @return the new certificate
	 * @throws SecureIdentityException
	 */
	public static KeyPair createKeyPair(String name, String organisation, int days, KeyPair issuer, String applicationUri, String... hostNames)
			throws SecureIdentityException {
		// Checked before any key generation. This throw is outside the try, so it reaches the
		// caller as IllegalArgumentException, not SecureIdentityException. Callers passing an
		// ApplicationDescription get localhost replaced first.
		if ((applicationUri != null) && applicationUri.contains("localhost")) {
			throw new IllegalArgumentException("ApplicationURI should not contain 'localhost'.");
		}
		// Every failure during creation, including runtime exceptions, is wrapped in
		// SecureIdentityException.
		try {
			final KeyPair keyPair = CertificateUtils.createApplicationInstanceCertificate(name, organisation, applicationUri,
					days, issuer,
					hostNames);
			final String subjectName = keyPair.getCertificate().getCertificate().getSubjectX500Principal().toString();
			// KeySize reports the global CertificateUtils setting, which loadOrCreateCertificate
			// may have changed for this call.
			logger.info("Created a new Certificate: {}; ApplicationURI={} KeySize={}", subjectName, applicationUri, CertificateUtils.getKeySize());
			return keyPair;
		} catch (final Exception e) {
			throw new SecureIdentityException("Cannot create certificate for application " + name, e);
		}
	}

	/**
	 * Returns the correct Hostname for the local host.
	 */
	public static String getActualHostName() {
		InetAddress local = null;
		try {
			local = InetAddress.getLocalHost();
		} catch (final UnknownHostException e) {
			logger.warn("Cannot determine Hostname. Using 'localhost'");
			// A caller that substitutes this result into an ApplicationUri keeps 'localhost' in
			// it.
			return "localhost";
		}

		final String name = local.getHostName();
		logger.debug("hostName={}", name);
		// the hostname returned by InetAddress:getHostName may actually be an IP address,
		// so the canonical hostname is checked as well
		final boolean isLocalHostName = name.toLowerCase().contains("localhost");
		final String ipAddress = local.getHostAddress();
		logger.debug("ipAddress={}", ipAddress);
		final String result;
		// The plain name is kept only when it is not a localhost name, contains a dot and differs
		// from the IP address. Otherwise the canonical name is also looked up.
		if (isLocalHostName || !name.contains(".") || name.equals(ipAddress)) {
			final String canonicalName = local.getCanonicalHostName();
			logger.debug("canonicalHostName={}", canonicalName);
			final boolean isLocalhostCanonical = canonicalName.toLowerCase().contains("localhost");

			// When both names are localhost variants, the IP address is the only non-local choice.
			// For example, 'localhost' with canonical 'localhost.localdomain' yields the IP
			// address.
			if (isLocalHostName) {
				if (isLocalhostCanonical) {
					result = ipAddress;
				} else {
					result = canonicalName;
				}
			} else if (name.contains(".") || isLocalhostCanonical || canonicalName.equals(ipAddress)) {
				result = name;
			} else {
				result = canonicalName;
			}
		} else {
			result = name;
		}
		logger.debug("bar3");
		return result;
	}

	/**
	 * @return the defaultCertificateDays
	 */
	public static int getDefaultCertificateDays() {
		return defaultCertificateDays;
	}

	/**
	 * Loads a certificate for the application from a File or creates it if it does not exist.
	 * <p>
	 * If the certificate is not valid ({@link CertificateExpiredException} or {@link CertificateNotYetValidException}), a SecureIdentityException
	 * will be thrown.
	 * <p>
	 * If the files do not exist, a new certificate will be created both files saved.
	 *
	 * @param applicationDescription
	 * @param organisation
	 * @param password
	 *        the password of the private key
	 * @param file
	 *        the folder containing the certificate (.der) and the private key (.pem)
	 * @param renewIfExpired
	 *        If true, and the certificate has expired, a new certificate will be created using the same private key and saved to the file.
	 * @return
	 * @throws SecureIdentityException
	 * @throws IOException
	 */
	public static ApplicationIdentity loadOrCreateCertificate(ApplicationDescription applicationDescription, String organisation, String password,
			File file, boolean renewIfExpired, String... hostNames) throws SecureIdentityException, IOException {
		// Null issuer and null keySizes: a self-signed certificate with the default key size and
		// unsuffixed file names in the given folder.
		return loadOrCreateCertificate(applicationDescription, organisation, password, file, null, null, renewIfExpired, hostNames);
	}

	/**
	 * Loads a certificate for the application from a File or creates it if it does not exist.
	 * <p>
	 * If the certificate is not valid ({@link CertificateExpiredException} or {@link CertificateNotYetValidException}), a SecureIdentityException
	 * will be thrown.
	 * <p>
	 * If the files do not exist, a new certificate will be created both files saved.
	 *
	 * @param applicationDescription
	 * @param organisation
	 * @param password
	 *        the password of the private key
	 * @param folder
	 *        the folder containing the certificate (.der) and the private key (.pem, .pfx, .key)
	 * @param issuer
	 *        Issuer Certificate for self-singed certificates, may be null for a self-signed certificate.
	 * @param keySizes
	 *        Optional list of key sizes for which keys will be create/loaded. If not specified, the default key size (CertificateUtils.keySize) is
	 *        used. The first is considered as the default keySize, which will usually be one of 1024, 2048 or 3072 (the official ones). If 0 is
	 *        given, it will be replaced by the default (first) keySize value. If other values are given, they will be bigger values. The keySize will
	 *        be representd in the name of the keystore file as in applicationname_1024.der and applicationname_1024.pem
	 * @param renewIfExpired
	 *        If true, and the certificate has expired, a new certificate will be created using the same private key and saved to the file.
	 * @param hostNames
	 *        Alternate IP addresses or Hostnames this certificate is created for (DNS names or IP addresses).
	 * @return
	 * @throws SecureIdentityException
	 * @throws IOException
	 */
	public static ApplicationIdentity loadOrCreateCertificate(ApplicationDescription applicationDescription, String organisation, String password,
			File folder, KeyPair issuer, int[] keySizes, boolean renewIfExpired, String... hostNames) throws SecureIdentityException, IOException {
		// Runs first so the name and URI passed on already have localhost replaced.
		checkApplicationDescription(applicationDescription);
		final ApplicationIdentity applicationIdentity =
				loadOrCreateCertificate(applicationDescription.getApplicationName().getText(), organisation, password, folder, issuer, keySizes,
						renewIfExpired, applicationDescription.getApplicationUri(), hostNames);
		applicationIdentity.setApplicationDescription(applicationDescription);
		return applicationIdentity;
	}

	/**
	 * Loads a certificate for the application from File or creates it if it does not exist.
	 * <p>
	 * If the certificate is not valid ({@link CertificateExpiredException} or {@link CertificateNotYetValidException}), a SecureIdentityException
	 * will be thrown.
	 * <p>
	 * If one or both of the files do not exist, a NEW certificate will be created and both files saved.
	 *
	 * @param applicationName
	 * @param organisation
	 * @param certFile
	 * @param keyFile
	 * @param password
	 * @param issuer
	 *        Issuer Certificate for self-singed certificates, may be null for a self-signed certificate.
	 * @param renewIfExpired
	 *        If true, and the certificate has expired, a new certificate will be created using the same private key and saved to the file.
	 * @param hostNames
	 *        Alternate IP addresses or Hostnames this certificate is created for (DNS names or IP addresses).
	 * @return
	 * @throws SecureIdentityException
	 * @throws IOException
	 */
	public static ApplicationIdentity loadOrCreateCertificate(String applicationName, String organisation, File certFile, File keyFile,
			String password, KeyPair issuer, boolean renewIfExpired, String applicationUri, String... hostNames) throws SecureIdentityException,
	IOException {
		// The files are given explicitly, so no extension search or key-size suffix applies.
		// Organisation and description are not set on the result.
		final KeyPair ai =
				loadOrCreateKeyPair(applicationName, organisation, certFile, keyFile, password, issuer, renewIfExpired, applicationUri, hostNames);

		return new ApplicationIdentity(ai.getCertificate(), ai
				.getPrivateKey());
	}

	/**
	 * Loads a certificate for the application from File or creates it if it does not exist.
	 * <p>
	 * If the certificate is not valid ({@link CertificateExpiredException} or {@link CertificateNotYetValidException}), a SecureIdentityException
	 * will be thrown.
	 * <p>
	 * If one or both of the files do not exist, a NEW certificate will be created and both files saved.
	 *
	 * @param applicationName
	 * @param organisation
	 * @param folder
	 *        the folder where the .der and applicationName.pem files are located
	 * @param issuer
	 *        Issuer Certificate for self-singed certificates, may be null for a self-signed certificate.
	 * @param keySizes
	 *        Optional list of key sizes for which keys will be create/loaded. If not specified, the default key size (CertificateUtils.keySize) is
	 *        used. The first is considered as the default keySize, which will usually be one of 1024, 2048 or 3072 (the official ones). If 0 is
	 *        given, it will be replaced by the default (first) keySize value. If other values are given, they will be bigger values. The keySize will
	 *        be representd in the name of the keystore file as in applicationname_1024.der and applicationname_1024.pem
	 * @param renewIfExpired
	 *        If true, and the certificate has expired, a new certificate will be created using the same private key and saved to the file.
	 * @param hostNames
	 *        Alternate IP addresses or Hostnames this certificate is created for (DNS names or IP addresses).
	 * @return
	 * @throws SecureIdentityException
	 * @throws IOException
	 */
	public static ApplicationIdentity loadOrCreateCertificate(String applicationName, String organisation, String keyPassword,
			File folder, KeyPair issuer, int[] keySizes,
			boolean renewIfExpired, String applicationUri, String... hostNames) throws SecureIdentityException, IOException {
		// Null or empty means one entry of 0: the current key size and file names without a
		// suffix.
		if ((keySizes == null) || (keySizes.length == 0)) {
			keySizes = new int[] { 0 };
		}
		final KeyPair[] keyPairs = new KeyPair[keySizes.length];
		for (int i = 0; i < keySizes.length; i++) {
			final int keySize = keySizes[i];
			String baseFileName = applicationName;
			// A positive size adds a suffix: app with 2048 uses app_2048.der and app_2048 with
			// .pem, .pfx or .key. It also sets the global CertificateUtils key size, which stays
			// set after this call.
			if (keySize > 0) {
				baseFileName += "_" + keySize;
				CertificateUtils.setKeySize(keySize);
			} else if (i > 0) {
				throw new IllegalArgumentException(
						"KeySize 0 may only be defined as the first entry to loadOrCreateCertificate");
			}
			// The certificate name is applicationName without the size suffix; only the file names
			// carry it.
			keyPairs[i] = loadOrCreateKeyPair(applicationName, organisation, getBestFile(folder, baseFileName, CERT_FILE_EXTENSIONS),
					getBestFile(folder, baseFileName, privateKeyFileExtensions), keyPassword, issuer,
					renewIfExpired, applicationUri, hostNames);
		}
		// The first pair becomes the primary certificate and key of the identity.
		return new ApplicationIdentity(keyPairs);
	}

	/**
	 * Loads a HTTPS certificate for the application from File or creates it if it does not exist.
	 * <p>
	 * If the certificate is not valid ({@link CertificateExpiredException} or {@link CertificateNotYetValidException}), a
	 * {@link SecureIdentityException} will be thrown.
	 * <p>
	 * If one or both of the files do not exist, a NEW certificate will be created and both files saved.
	 *
	 * @param applicationDescription
	 * @param organisation
	 * @param password
	 * @param issuer
	 *        Issuer Certificate for self-singed certificates, or null, when a self-signed certificate should be created.
	 * @param folder
	 *        the folder where the certificate and private key files are located
	 * @param renewIfExpired
	 *        If true, and the certificate has expired, a new certificate will be created and saved to the file.
	 * @return
	 * @throws SecureIdentityException
	 * @throws IOException
	 */
	public static KeyPair loadOrCreateHttpsCertificate(ApplicationDescription applicationDescription, String organisation, String password,
			KeyPair issuer,
			File folder, boolean renewIfExpired) throws IOException, SecureIdentityException {
		// HTTPS files use the suffix _https, e.g. app_https.der and app_https.pem.
		final String applicationName = applicationDescription.getApplicationName().getText();
		final String baseFileName = applicationName + "_https";
		final File certFile = getBestFile(folder, baseFileName, CERT_FILE_EXTENSIONS);
		final File keyFile = getBestFile(folder, baseFileName, privateKeyFileExtensions);
		// The format follows the existing key file's extension. When no key file exists,
		// getBestFile returns the .pem name, so a new key is saved as PEM.
		final boolean keyStoreFormat = keyFile.getName().toLowerCase().endsWith(".pfx");
		// Null means a file is missing, or the certificate expired and renewIfExpired is true.
		// Either way a brand new pair is created; the old key is not reused.
		KeyPair keyPair = loadCertificate("HTTPS", password, renewIfExpired, certFile, keyFile, keyStoreFormat);
		if (keyPair == null) {
			try {
				keyPair = createHttpsCertificate(applicationDescription, organisation, issuer);
			} catch (final GeneralSecurityException e1) {
				throw new SecureIdentityException("Failed to create HTTPS certificate.", e1);
			}
			try {
				saveCertificate("HTTPS", keyPair, certFile, keyFile, password, keyStoreFormat);
			} catch (final GeneralSecurityException e) {
				throw new SecureIdentityException("Failed to save HTTPS certificate to PKCS12 store.", e);
			}
		}
		return keyPair;
	}

	/**
	 * Loads an Issuer certificate for the application from File or creates it if it does not exist.
	 * <p>
	 * If the certificate is not valid ({@link CertificateExpiredException} or {@link CertificateNotYetValidException}), a SecureIdentityException
	 * will be thrown.
	 * <p>
	 * If one or both of the files do not exist, a NEW certificate will be created and both files saved.
	 *
	 * @param issuerName
	 *        Name for the CA Certificate, e.g. "MyApplication CA"
	 * @param folder
	 *        the folder where the .der and applicationName.pem files are located
	 * @param password
	 * @param keySize
	 * @param renewIfExpired
	 * @return The KeyPair for the Issuer
	 * @throws IOException
	 * @throws SecureIdentityException
	 */
	public static KeyPair loadOrCreateIssuerCertificate(String issuerName, File folder, String password, int keySize,
			boolean renewIfExpired) throws IOException, SecureIdentityException {
		// The issuer name is used directly as the base file name, with no suffix.
		final File certFile = getBestFile(folder, issuerName, CERT_FILE_EXTENSIONS);
		final File keyFile = getBestFile(folder, issuerName, privateKeyFileExtensions);
		final boolean keyStoreFormat = keyFile.getName().toLowerCase().endsWith(".pfx");
		KeyPair keyPair = loadCertificate("Issuer", password, renewIfExpired, certFile, keyFile, keyStoreFormat);
		if (keyPair == null) {
			try {
				// keySize applies only to a newly created issuer certificate. A loaded one keeps
				// its own size.
				keyPair = CertificateUtils.createIssuerCertificate(issuerName, keySize, null);
				} catch (final GeneralSecurityException e1) {
					throw new SecureIdentityException("Failed to create Issuer certificate.", e1);
				}
			try {
				saveCertificate("Issuer", keyPair, certFile, keyFile, password, keyStoreFormat);
			} catch (final GeneralSecurityException e) {
				throw new SecureIdentityException("Failed to save Issuer certificate to PKCS12 store.", e);
			}
		}
		return keyPair;
	}

	/**
	 * Loads a certificate for the application from File or creates it if it does not exist.
	 * <p>
	 * If the certificate is not valid ({@link CertificateExpiredException} or {@link CertificateNotYetValidException}), a
	 * {@link SecureIdentityException} will be thrown.
	 * <p>
	 * If one or both of the files do not exist, a NEW certificate will be created and both files saved.
	 *
	 * @param applicationName
	 * @param organisation
	 * @param certFile
	 * @param keyFile
	 * @param password
	 * @param issuer
	 *        Issuer Certificate for self-singed certificates, or null, when a self-signed certificate should be created.
	 * @param renewIfExpired
	 *        If true, and the certificate has expired, a new certificate will be created using the same private key and saved to the file.
	 * @param hostNames
	 *        Alternate IP addresses or Hostnames this certificate is created for (DNS names or IP addresses).
	 * @return
	 * @throws SecureIdentityException
	 * @throws IOException
	 */
	public static KeyPair loadOrCreateKeyPair(String applicationName, String organisation, File certFile, File keyFile, String password,
			KeyPair issuer, boolean renewIfExpired, String applicationUri,
			String... hostNames) throws IOException, SecureIdentityException {
		// create is set when a file is missing, or when the certificate expired and renewal is
		// allowed. keyStoreFormat is true only when an existing key was read as PKCS12, so a
		// renewed key is written back in that format.
		boolean create = false;
		boolean keyStoreFormat = false;
		Cert cert = null;
		PrivKey key = null;

		// Try to load certificate and private key.

		if (certFile.exists() && keyFile.exists()) {
			logger.info("Reading application certificate from {}", certFile.getAbsolutePath());
			try {
				cert = Cert.load(certFile);
			} catch (final CertificateException e) {
				throw new SecureIdentityException("Cannot load certificate", e);
			}
			// A null certificate skips the validity check.
			if (cert != null) {
				try {
					// Only expiry can be renewed. A not-yet-valid certificate is a
					// CertificateException and goes to the failing branch.
					cert.getCertificate().checkValidity();
				} catch (final CertificateExpiredException e) {
					logger.info("Certificate expired.");
					if (renewIfExpired) {
						create = true; // cert expired, but we can try to renew
					} else {
						throw new SecureIdentityException("Certificate expired", e);
					}
				} catch (final CertificateException e) {
					throw new SecureIdentityException("Certificate cannot be loaded from file " + certFile, e);
				}
			}
			// The key is read even for an expired certificate, because renewal reuses it.
			logger.info("Reading private key from keystore {}", keyFile.getAbsolutePath());
			try {
				try {
					// PEM is tried first. Any failure whose message does not mention 'password'
					// falls through to PKCS12.
					key = PrivKey.load(keyFile, password);
					logger.debug("Read private key in PEM format");
				} catch (final Exception e) {
					logger.debug("Failed to read PEM: " + e.getMessage(), e);
					// A message mentioning 'password' is taken as a wrong password. It aborts
					// instead of retrying as PKCS12.
					if (e.getMessage().contains("password")) {
						// Wrong password
						throw new SecureIdentityException("Private key cannot be loaded from file " + keyFile, e);
					}
					// Not PEM format
				}
				if (key == null) {
					// Reached when PEM loading failed or returned null. Success here marks the
					// file as PKCS12.
					key = PrivKey.loadFromKeyStore(keyFile, password);
					logger.debug("Read private key in PKCS12 format");
					keyStoreFormat = true;
				}
			} catch (final IOException e) {
				throw new SecureIdentityException("Private key cannot be loaded from file " + keyFile, e);
			} catch (final GeneralSecurityException e) {
				throw new SecureIdentityException("Private key cannot be loaded from file " + keyFile, e);
			}
		} else {
			logger.debug("Application certificate or private key not found");
			// have to create new cert & private key
			create = true;
		}

		final KeyPair keyPair;
		if (create) {

			logger.info("Creating a new application certificate & private key");
			// Parent folders are created first, so a first run into a new folder can write both
			// files.
			createParentDirectories(certFile);
			createParentDirectories(keyFile);

			// Renew the existing certificate or create a new KeyPair
			if (cert != null) {
				// cert is non-null here only when an existing certificate expired, and renewal
				// keeps its private key. Otherwise a file was missing and a new key pair is
				// generated.
				try {
					keyPair =
							CertificateUtils.renewApplicationInstanceCertificate(applicationName, organisation, applicationUri,
									defaultCertificateDays, new KeyPair(cert, key), issuer,
									hostNames);
				} catch (final GeneralSecurityException e) {
					throw new SecureIdentityException("Failed to renew the application instance certificate", e);
				} catch (final IllegalStateException e) {
					throw new SecureIdentityException("Failed to renew the application instance certificate", e);
				}
			} else {
				// If only one of the two files existed, the new pair replaces it.
				keyPair = createKeyPair(applicationName, organisation, defaultCertificateDays, issuer, applicationUri, hostNames);
			}

			cert = keyPair.getCertificate();
			key = keyPair.getPrivateKey();

			// Save the new certificate and private key
			cert.save(certFile);
			// Keeps the format of the loaded key. When nothing was loaded this is false, so a new
			// key is saved as PEM.
			if (keyStoreFormat) {
				try {
					// The same password protects both the key store and the key entry.
					key.saveToKeyStore(cert, keyFile, password, password, "PKCS12");
				} catch (final KeyStoreException e) {
					throw new SecureIdentityException("Cannot save the private key to file " + keyFile, e);
				} catch (final NoSuchProviderException e) {
					throw new SecureIdentityException("Cannot save the private key to file " + keyFile, e);
				} catch (final NoSuchAlgorithmException e) {
					throw new SecureIdentityException("Cannot save the private key to file " + keyFile, e);
				} catch (final CertificateException e) {
					throw new SecureIdentityException("Cannot save the private key to file " + keyFile, e);
				}
			} else {
				// On an Android runtime the key is saved without a password.
				final String name = System.getProperty("java.runtime.name").toLowerCase();
				if (name.contains("android")) {
					key.save(keyFile);
				} else {
					key.save(keyFile, password);
				}
			}
		} else {
			// Both files were loaded and the certificate is currently valid.
			keyPair = new KeyPair(cert, key);
		}
		return keyPair;
	}

	/**
	 * Set the number of days used in certificates created by the SDK by default (when not specified in calls for re-creating or loading certificates
	 *
	 * @param defaultCertificateDays the defaultCertificateDays to set
	 */
	public static void setDefaultCertificateDays(int defaultCertificateDays) {
		// Affects only certificates created or renewed after this call. HTTPS certificates keep
		// their fixed 3650 days.
		ApplicationIdentity.defaultCertificateDays = defaultCertificateDays;
	}

	private static void createParentDirectories(File file) {
		// A bare file name has no parent, so there is nothing to create. The mkdirs result is not
		// checked; a failure shows up when saving.
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
	}

	private static void checkApplicationDescription(ApplicationDescription applicationDescription) throws NullPointerException {
		// This changes the given description in place. Every 'localhost' in the ApplicationUri is
		// replaced by the actual host name, so urn:localhost:MyApp becomes urn:host1.domain:MyApp.
		if (applicationDescription == null) {
			throw new NullPointerException("Cannot set null to ApplicationDescription");
		} else if ((applicationDescription.getApplicationUri() != null) && applicationDescription.getApplicationUri().contains("localhost")) {
			final String currentHostName = getActualHostName();
			final String applicationUri = applicationDescription.getApplicationUri().replaceAll("localhost", currentHostName);
			applicationDescription.setApplicationUri(applicationUri);
			logger.debug("Replaced localhost in ApplicationUri to get {}", applicationUri);
		}
	}

	/**
	 * Get the first file match from the given list of files with the extensions given
	 *
	 * @param folder
	 * @param name
	 * @param ext
	 * @return a matching file, or if none found, then the file name constructed with the first extension.
	 */
	protected static File getBestFile(File folder, String name, String... ext) {
		// The first extension wins whenever its file exists; later ones are used only when it is
		// absent. If no file exists, the first-extension path is returned, so new files get that
		// extension. With app.pem missing and app.pfx present, the result is app.pfx. ext must not
		// be empty.
		final File first = new File(folder, name + ext[0]);
		if (!first.exists()) {
			for (int i = 1; i < ext.length; i++) {
				final File next = new File(folder, name + ext[i]);
				if (next.exists()) {
					return next;
				}
			}
		}
		return first;
	}

	/**
	 * Returns null when a file is missing, or the certificate expired and renewIfExpired is true;
	 * the caller then creates a fresh pair. Any other load or validity failure throws, including a
	 * not-yet-valid certificate. The key format comes from the caller, not from trial loading.
	 */
	protected static KeyPair loadCertificate(String logPrefix, String password, boolean renewIfExpired, final File certFile, final File keyFile,
			final boolean keyStoreFormat) throws SecureIdentityException {
		if (certFile.exists() && keyFile.exists()) {
			Cert cert;
			boolean passed = true;
			try {
				cert = Cert.load(certFile);
				logger.info("{} certificate loaded from {}", logPrefix, certFile);
			} catch (final CertificateException e1) {
				throw new SecureIdentityException("Failed to load " + logPrefix + " certificate from " + certFile, e1);
			} catch (final IOException e1) {
				throw new SecureIdentityException("Failed to load " + logPrefix + " certificate from " + certFile, e1);
			}
			try {
				cert.getCertificate().checkValidity();
			} catch (final CertificateExpiredException e) {
				logger.info("{} certificate expired.", logPrefix);
				// With renewal allowed, the key is not read, because the caller replaces both
				// files.
				passed = false;
				if (!renewIfExpired) {
					throw new SecureIdentityException(logPrefix + " certificate expired", e);
				}
			} catch (final CertificateException e) {
				throw new SecureIdentityException("Failed to load " + logPrefix + " certificate from " + certFile, e);
			}
			if (passed) {
				final PrivKey key;
				try {
					if (keyStoreFormat) {
						logger.debug("Reading private key in PKCS12 format");
						key = PrivKey.loadFromKeyStore(keyFile, password);
					} else {
						logger.debug("Reading private key in PEM format");
						key = PrivKey.load(keyFile, password);
					}
					logger.info("{} private key loaded from {}", logPrefix, keyFile);
				} catch (final GeneralSecurityException e) {
					throw new SecureIdentityException("Failed to load " + logPrefix + " private key from " + keyFile, e);
				} catch (final IOException e) {
					throw new SecureIdentityException("Failed to load " + logPrefix + " private key from " + keyFile, e);
				}
				return new KeyPair(cert, key);
			}
		}
		// Failed to load from existing files
		return null;
	}

	/**
	 * Loads a certificate for the application from a protected key store or creates it if it cannot be loaded.
	 * <p>
	 * If the key pair cannot be loaded, a NEW certificate will be created and saved to the key store.
	 *
	 * @param applicationDescription
	 * @param organisation
	 * @param userStore
	 * @param machineStoreFile
	 * @param password
	 * @param issuer
	 *        Issuer Certificate for self-singed certificates, may be null for a self-signed certificate.
	 * @param hostNames
	 *        Alternate IP addresses or Hostnames this certificate is created for (DNS names or IP addresses).
	 * @return
	 * @throws SecureIdentityException
	 * @throws IOException
	 */
	protected static ApplicationIdentity loadOrCreateFromProtectedStore(ApplicationDescription applicationDescription, String organisation,
			String userStore, String machineStoreFile, String password, KeyPair issuer, String... hostNames) throws IOException,
	SecureIdentityException {
		// Runs first so the URI used for a new certificate has localhost replaced.
		checkApplicationDescription(applicationDescription);

		final String applicationName = applicationDescription.getApplicationName().getText();
		KeyPair ai;
		try {
			// Any load failure, not only a missing entry, leads to a new key pair saved under
			// applicationName.
			ai = CertificateUtils.loadKeyPairFromProtectedStore(machineStoreFile, applicationName, password, userStore);
		} catch (final Exception e1) {
			// Did not load, create a new key pair
			ai = createKeyPair(applicationName, organisation, defaultCertificateDays, issuer, applicationDescription
					.getApplicationUri(), hostNames);

			try {
				CertificateUtils.saveKeyPairToProtectedStore(ai, machineStoreFile, applicationName, password, userStore);
			} catch (final KeyStoreException e) {
				throw new SecureIdentityException("Cannot save key pair to key store " + machineStoreFile, e);
			} catch (final NoSuchAlgorithmException e) {
				throw new SecureIdentityException("Cannot save key pair to key store " + machineStoreFile, e);
			} catch (final CertificateException e) {
				throw new SecureIdentityException("Cannot save key pair to key store " + machineStoreFile, e);
			}
		}

		final ApplicationIdentity applicationIdentity = new ApplicationIdentity(
				ai.getCertificate(),
				ai.getPrivateKey());
		applicationIdentity.setApplicationDescription(applicationDescription);
		applicationIdentity.setOrganisation(organisation);
		return applicationIdentity;
	}

	protected static void saveCertificate(final String logPrefix, final KeyPair keyPair, final File certFile, final File keyFile,
			final String password, final boolean keyStoreFormat)
					throws IOException, GeneralSecurityException {
		// Folders are created first, because either file may be the first in a new folder.
		createParentDirectories(certFile);
		createParentDirectories(keyFile);
		keyPair.getCertificate().save(certFile);
		logger.info("{} certificate saved to {}", logPrefix, certFile);
		if (keyStoreFormat) {
			// The same password is used for the store and the entry.
			keyPair.getPrivateKey().saveToKeyStore(keyPair.getCertificate(), keyFile, password, password, "PKCS12");
		} else {
			keyPair.getPrivateKey().save(keyFile, password);
		}
		logger.info("{} private key saved to {}", logPrefix, keyFile);
	}

	/**
	 * Certificates used for signing the software specified in the application description.
	 */
	private final List<SignedSoftwareCertificate> softwareCertificates = new ArrayList<>();

	/**
	 * Never null: it starts empty and the setter rejects null.
	 */
	private ApplicationDescription applicationDescription = new ApplicationDescription();

	/**
	 * If certificates are not loaded from file, or create is used to define the identity, this field may not be used.
	 */
	private KeyPair[] certificates;

	/**
	 * The certificate used for HTTPS connections
	 */
	private KeyPair httpsCertificate;

	/**
	 * The organisation of the application.
	 */
	private String organisation;

	/**
	 * Construct an identity with no application description.
	 */
	public ApplicationIdentity() {
		super();
	}

	/**
	 * @param cert
	 * @param key
	 */
	public ApplicationIdentity(Cert cert, PrivKey key) {
		super(cert, key);
	}

	/**
	 * Loads a certificate for the application from Cert and PrivKey objects constructed using the given key file.
	 *
	 * @param cert
	 *        the file with certificate data
	 * @param key
	 *        the file with private key data
	 * @param password
	 * @throws IOException
	 * @throws SecureIdentityException
	 */
	public ApplicationIdentity(File cert, File key, String password) throws IOException, SecureIdentityException {
		super(cert, key, password);
	}

	/**
	 * Loads or creates a certificate for the application using the given certificate stores.
	 *
	 * @param windowsStorePath
	 * @param userStore
	 * @param machineStore
	 * @param password
	 * @param hostNames
	 *        Alternate IP addresses or Hostnames this certificate is created for (DNS names or IP addresses).
	 * @throws IOException
	 * @throws SecureIdentityException
	 */
	public ApplicationIdentity(File windowsStorePath, String userStore, String machineStore, String password, String... hostNames) throws IOException,
	SecureIdentityException {
		super(windowsStorePath, userStore, machineStore, password, hostNames);
	}

	/**
	 * Construct using the given certificate and key. This is used for creating the identity.
	 *
	 * @param certificates
	 */
	public ApplicationIdentity(KeyPair... certificates) {
		// The first pair supplies the primary certificate and key; null or empty input leaves both
		// null. The array is stored as given.
		super(certificates != null &&
				(certificates.length > 0) ? certificates[0].getCertificate() : null, certificates != null && (certificates.length > 0) ? certificates[0]
						.getPrivateKey() : null);
		this.certificates = certificates;
	}

	/**
	 * Loads a certificate for the application from Cert and PrivKey objects constructed using the given key file.
	 *
	 * @param cert
	 *        the file (URL) with certificate data
	 * @param key
	 *        the file (URL) with private key data
	 * @param password
	 * @throws IOException
	 * @throws SecureIdentityException
	 */
	public ApplicationIdentity(URL cert, URL key, String password) throws IOException, SecureIdentityException {
		super(cert, key, password);
	}

	/**
	 * Add certificates that define the software that this application (or server/client) represents.
	 *
	 * @param certificates
	 */
	public void addSoftwareCertificates(SignedSoftwareCertificate[] certificates) {
		if (certificates != null) {
			// A null array is ignored; duplicates are kept.
			softwareCertificates.addAll(Arrays.asList(certificates));
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Of this class's own fields, only softwareCertificates takes part, matching hashCode.
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final ApplicationIdentity other = (ApplicationIdentity) obj;
		if (softwareCertificates == null) {
			return other.softwareCertificates == null;
		} else {
			return softwareCertificates.equals(other.softwareCertificates);
		}
	}

	/**
	 * Get the application description
	 *
	 * @return the description
	 */
	public ApplicationDescription getApplicationDescription() {
		return applicationDescription;
	}

	/**
	 * Get the certificates (if used).
	 *
	 * @return the certificates
	 */
	public KeyPair[] getCertificates() {
		if (certificates != null) {
			return certificates;
		}
		// Without a stored array, the primary certificate and key are wrapped as one pair in a new
		// array on each call.
		return new KeyPair[] { new KeyPair(getCertificate(), getPrivateKey()) };
	}

	/**
	 * @return the httpsCertificate
	 */
	public KeyPair getHttpsCertificate() {
		return httpsCertificate;
	}

	/**
	 * Get the organisation
	 *
	 * @return the organisation
	 */
	public String getOrganisation() {
		return organisation;
	}

	/**
	 * @return softwareCertificates the software certificates
	 */
	public SignedSoftwareCertificate[] getSoftwareCertificates() {
		// Returns a new array, so changing it does not affect the identity.
		return softwareCertificates.toArray(new SignedSoftwareCertificate[softwareCertificates.size()]);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = (prime * result) + ((softwareCertificates == null) ? 0 : softwareCertificates.hashCode());
		return result;
	}

	/**
	 * Set the application description
	 *
	 * @param applicationDescription the applicationDescription to set
	 */
	public void setApplicationDescription(ApplicationDescription applicationDescription) {
		// Throws NullPointerException for null, and rewrites a localhost ApplicationUri in the
		// passed object.
		checkApplicationDescription(applicationDescription);
		this.applicationDescription = applicationDescription;
	}

	/**
	 * @param httpsCertificate the httpsCertificate to set
	 */
	public void setHttpsCertificate(KeyPair httpsCertificate) {
		this.httpsCertificate = httpsCertificate;
	}

	/**
	 * Set the organisation
	 *
	 * @param organisation the organisation to set
	 */
	public void setOrganisation(String organisation) {
		this.organisation = organisation;
	}
}
