package com.galbevo.ua;

import java.util.EnumSet;

import org.opcfoundation.ua.core.ApplicationDescription;
import org.opcfoundation.ua.transport.security.Cert;

/**
 * This class can be used in applications to customize the certificate validation to be performed by
 * {@link PkiFileBasedCertificateValidator}, or to provide more interactive decisions about the
 * certificate trust.
 * <p>
 * For example, a GUI application may use this to update a GUI with information about certificates
 * being validate, including any validation problems found, or prompting the user if the certificate
 * should be trusted.
 * <p>
 * This implementation will be called whenever a certificate needs to be validated. At that time it
 * may do some custom checks either instead of or in addition to the checks done in
 * {@link PkiFileBasedCertificateValidator}. After the checks, it should return whether or not the
 * certificate should be trusted. {@link ValidationResult#Ignore} indicates that the validation
 * result done in {@link PkiFileBasedCertificateValidator} should be used as such.
 * {@link PkiFileBasedCertificateValidator.ValidationResult#Reject} will cause the certificate to be
 * rejected. Only {@link PkiFileBasedCertificateValidator.ValidationResult#AcceptOnce} or
 * {@link PkiFileBasedCertificateValidator.ValidationResult#AcceptPermanently} will cause the
 * certificate to be trusted, if the checks in
 * {@link PkiFileBasedCertificateValidator} indicated that it should be rejected. You should be
 * aware that {@link PkiFileBasedCertificateValidator} may put the certificate to the rejected
 * certificates store, so if you do not want that to happen, you should take care of that in your
 * own implementation.
 *
 * @see PkiFileBasedCertificateValidator
 */
public interface CertificateValidationListener {
  /**
   * A method to be called, when a certificate is to be validated. At that time, the listener may do
   * custom checks before returning the result or {@link ValidationResult#Ignore} to indicate that
   * the {@link PkiFileBasedCertificateValidator} result should be used as such.
   *
   * @param certificate
   * @param applicationDescription
   *        - the description of the application related to the certificate
   * @param result
   *        - the result of the validation done using the PkiFileBasedCertificateValidator
   * @return the result of the validation done by this CertificateValidationListener;
   *         {@link ValidationResult#Ignore} to use the standard validation result
   *         {@link PkiFileBasedCertificateValidator}.
   */
  public PkiFileBasedCertificateValidator.ValidationResult onValidate(Cert certificate,
      ApplicationDescription applicationDescription,
      EnumSet<PkiFileBasedCertificateValidator.CertificateCheck> result);
}
