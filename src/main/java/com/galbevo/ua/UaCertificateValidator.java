package com.galbevo.ua;

import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.core.ApplicationDescription;
import org.opcfoundation.ua.transport.security.Cert;
import org.opcfoundation.ua.transport.security.CertificateValidator;

/**
 * A validator for application certificates.
 * <p>
 * This can be set to {@link UaApplication} for validating application
 * certificates.
 * </p>
 */
public interface UaCertificateValidator extends CertificateValidator {

	/**
	 * Validates the client certificate for application instance entry.
	 *
	 * @param callerCertificate
	 *            - the client application that has a certificate that needs to
	 *            be verified
	 * @param sessionCertificate
	 *            the session certificate of the caller
	 * @return the validation status
	 * @see #validateCertificate(ApplicationIdentity)
	 */
	StatusCode validateCertificate(ApplicationDescription callerCertificate,
			Cert sessionCertificate);

	/**
	 * Validates the application certificate.
	 *
	 * @param applicationIdentity
	 *            Application identification.
	 * @return the validation status
	 * @see #validateCertificate(ApplicationDescription, Cert)
	 */
	StatusCode validateCertificate(ApplicationIdentity applicationIdentity);

}
