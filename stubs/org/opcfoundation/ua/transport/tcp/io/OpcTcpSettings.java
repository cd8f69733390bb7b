// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.transport.tcp.io;

import org.opcfoundation.ua.transport.security.CertificateValidator;

/**
 * Settings of an application's opc.tcp endpoints: the validator that checks the certificate a
 * client presents when it opens a signed or encrypted secure channel.
 */
public class OpcTcpSettings {

	private volatile CertificateValidator certificateValidator;

	public OpcTcpSettings() {
	}

	public CertificateValidator getCertificateValidator() {
		return certificateValidator;
	}

	public void setCertificateValidator(CertificateValidator certificateValidator) {
		this.certificateValidator = certificateValidator;
	}
}
