// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.transport.security;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;

/**
 * An X.509 certificate with its DER encoding and SHA-1 thumbprint. Equal when the encodings are
 * equal.
 */
public class Cert {

	private final X509Certificate certificate;
	private final byte[] encodedCertificate;
	private final byte[] encodedCertificateThumbprint;

	/**
	 * @param encodedCertificate DER (or PEM) encoded certificate
	 * @throws IllegalArgumentException if the bytes are not a certificate
	 */
	public Cert(byte[] encodedCertificate) {
		this(parse(encodedCertificate));
	}

	public Cert(X509Certificate certificate) {
		if (certificate == null)
			throw new IllegalArgumentException("certificate is null");
		this.certificate = certificate;
		try {
			this.encodedCertificate = certificate.getEncoded();
			this.encodedCertificateThumbprint = MessageDigest.getInstance("SHA-1").digest(encodedCertificate);
		} catch (CertificateEncodingException | NoSuchAlgorithmException e) {
			throw new IllegalArgumentException("Cannot encode certificate: " + e.getMessage(), e);
		}
	}

	private static X509Certificate parse(byte[] encoded) {
		try {
			return read(new ByteArrayInputStream(encoded));
		} catch (CertificateException e) {
			throw new IllegalArgumentException("Not a certificate: " + e.getMessage(), e);
		}
	}

	private static X509Certificate read(InputStream in) throws CertificateException {
		return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
	}

	/** Reads a DER or PEM certificate file. */
	public static Cert load(File file) throws IOException, CertificateException {
		try (InputStream in = new FileInputStream(file)) {
			return new Cert(read(in));
		}
	}

	/** Reads a DER or PEM certificate. */
	public static Cert load(URL url) throws IOException, CertificateException {
		try (InputStream in = url.openStream()) {
			return new Cert(read(in));
		}
	}

	/** Writes the certificate in DER. */
	public void save(File file) throws IOException {
		Files.write(file.toPath(), encodedCertificate);
	}

	public X509Certificate getCertificate() {
		return certificate;
	}

	/** DER encoding. */
	public byte[] getEncoded() {
		return encodedCertificate;
	}

	/** SHA-1 digest of the DER encoding. */
	public byte[] getEncodedThumbprint() {
		return encodedCertificateThumbprint;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Cert && Arrays.equals(encodedCertificate, ((Cert) obj).encodedCertificate);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(encodedCertificate);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (byte b : encodedCertificateThumbprint)
			sb.append(String.format("%02X", b));
		return certificate.getSubjectX500Principal().getName() + " [" + sb + "]";
	}
}
