package com.galbevo.ua;

import org.opcfoundation.ua.transport.security.Cert;

/**
 * A listener which can be registered to listen to the changes to the contents of the CertificateStore
 */
public interface PkiFileBasedCertificateListener {
    /**
     *
     * A rejected certificate has been added to the store
     *
     * @param certificate
     */
    void onRejectedCertificateAdded(Cert certificate);

    /**
     * A revoked certificate has been added to the store
     *
     * @param certificate
     */
    void onRevokedCertificateAdded(Cert certificate);

    /**
     * A trusted certificate has been added to the store
     *
     * @param certificate
     */
    void onTrustedCertificateAdded(Cert certificate);
}
