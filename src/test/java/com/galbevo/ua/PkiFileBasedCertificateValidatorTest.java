/*
 * Exercises PkiFileBasedCertificateValidator on a temporary folder with freshly created client
 * certificates. Trusted certificates pass, and unknown ones fail and are filed as rejected.
 * Trusting a certificate moves its file, and that trust holds for a new validator on the same
 * folder. A URI mismatch, revocation, a non-CA issuer and the validation listener each change the
 * outcome. Results are read from the status code and from the files under the trusted and rejected
 * directories.
 */
package com.galbevo.ua;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.core.ApplicationDescription;
import org.opcfoundation.ua.core.ApplicationType;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.transport.security.Cert;

import com.galbevo.ua.PkiFileBasedCertificateValidator.ValidationResult;

public class PkiFileBasedCertificateValidatorTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Creates the certificate in memory only; its ApplicationUri is urn:test: plus the name, which
	 * the URI check compares against.
	 */
	private static ApplicationIdentity identity(String name) throws Exception {
		ApplicationDescription description = new ApplicationDescription();
		description.setApplicationName(new LocalizedText(name, Locale.ENGLISH));
		description.setApplicationUri("urn:test:" + name);
		description.setApplicationType(ApplicationType.Client);
		return ApplicationIdentity.createCertificate(description, "Org", "localhost");
	}

	private static File file(File dir, Cert cert) {
		// Gives the validator's file name for a certificate, its thumbprint in upper-case hex plus
		// .der; thumbprint bytes 0x0a 0xff would give 0AFF.der.
		return new File(dir, java.util.HexFormat.of().withUpperCase().formatHex(cert.getEncodedThumbprint()) + ".der");
	}

	@Test
	public void acceptsTrustedRejectsAndFilesUnknown() throws Exception {
		PkiFileBasedCertificateValidator validator = new PkiFileBasedCertificateValidator(tmp.getRoot().getPath());
		ApplicationIdentity trusted = identity("Trusted");
		ApplicationIdentity unknown = identity("Unknown");
		validator.addTrustedCertificate(trusted.getCertificate());
		assertTrue(validator.validateCertificate(trusted).isGood());

		assertEquals(StatusCodes.Bad_SecurityChecksFailed, validator.validateCertificate(unknown).getValue());
		// Only the unknown certificate is listed, so accepting the trusted one filed nothing as
		// rejected.
		assertArrayEquals(new Cert[] { unknown.getCertificate() }, validator.getRejectedCertificates());
		assertTrue(file(validator.getRejectedDir(), unknown.getCertificate()).isFile());

		// Trusting it moves the file from rejected to trusted; a new validator on the folder trusts it too
		validator.addTrustedCertificate(unknown.getCertificate());
		assertFalse(file(validator.getRejectedDir(), unknown.getCertificate()).exists());
		assertTrue(file(validator.getTrustedDir(), unknown.getCertificate()).isFile());
		// The new validator can only know the certificate from the trusted directory on disk, so
		// the trust was persisted.
		assertTrue(new PkiFileBasedCertificateValidator(tmp.getRoot().getPath()).validateCertificate(unknown).isGood());
	}

	@Test
	public void uriRevocationAndListenerRules() throws Exception {
		PkiFileBasedCertificateValidator validator = new PkiFileBasedCertificateValidator(tmp.getRoot().getPath());
		ApplicationIdentity app = identity("App");
		validator.addTrustedCertificate(app.getCertificate());
		ApplicationDescription other = new ApplicationDescription();
		other.setApplicationUri("urn:test:Other");
		// The certificate is trusted, yet a description whose URI differs from the one in the
		// certificate is refused.
		assertEquals(StatusCodes.Bad_CertificateUriInvalid,
				validator.validateCertificate(other, app.getCertificate()).getValue());

		validator.addRevokedCertificate(app.getCertificate());
		// Revocation outweighs trust: the same certificate, added as trusted earlier, is now
		// refused.
		assertEquals(StatusCodes.Bad_CertificateRevoked, validator.validateCertificate(app).getValue());

		// A listener may accept an unknown certificate once: it is then filed as rejected, not trusted
		ApplicationIdentity once = identity("Once");
		validator.setValidationListener((cert, description, checks) -> ValidationResult.AcceptOnce);
		assertTrue(validator.validateCertificate(once).isGood());
		// Only the accepted-once certificate is listed; the revoked one was refused without being
		// filed as rejected.
		assertArrayEquals(new Cert[] { once.getCertificate() }, validator.getRejectedCertificates());
	}

	@Test
	public void nonCaIssuerAndRejectingListenerAreRefused() throws Exception {
		PkiFileBasedCertificateValidator validator = new PkiFileBasedCertificateValidator(tmp.getRoot().getPath());
		ApplicationIdentity app = identity("App");
		validator.addTrustedCertificate(app.getCertificate());
		// A certificate signed by a trusted application certificate, which is no CA, is not trusted
		ApplicationIdentity signed = ApplicationIdentity.createCertificate(identity("Signed").getApplicationDescription(),
				"Org", app.getCertificates()[0], "localhost");
		assertEquals(StatusCodes.Bad_SecurityChecksFailed, validator.validateCertificate(signed).getValue());
		// The signed certificate was not added to the trusted store, which still holds only the
		// application's own.
		assertEquals(1, validator.getTrustedCertificates().length);

		validator.setValidationListener((cert, description, checks) -> ValidationResult.Reject);
		// A rejecting listener overrides even a trusted certificate and gives the same status as
		// an unknown one.
		assertEquals(StatusCodes.Bad_SecurityChecksFailed, validator.validateCertificate(app).getValue());
	}
}
