// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.transport.security;

import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.core.ApplicationDescription;

/**
 * Decides whether a peer's certificate is accepted.
 */
public interface CertificateValidator {

	StatusCode validateCertificate(Cert certificate);

	StatusCode validateCertificate(ApplicationDescription applicationDescription, Cert certificate);
}
