/*
 * Decides whether a peer's X.509 certificate is accepted, using three on-disk folders of DER files
 * (trusted, rejected, revoked) and an optional CRL. Each validation first re-reads the folders
 * into thumbprint-keyed maps. It then checks revocation, trust, validity, signature (self-signed
 * or issued by a trusted CA) and application URI, collecting the checks that pass in a set. A
 * validation listener, or the compulsory set when no listener is set, turns that set into accept
 * or reject. The outcome is written back to disk, and store listeners are told of each certificate
 * added.
 */
package com.galbevo.ua;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.core.ApplicationDescription;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.transport.security.Cert;
import org.opcfoundation.ua.utils.CertificateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class PkiFileBasedCertificateValidator implements a disk-based certificate
 * validator. This can be used for both UA-Applications and Servers.
 */
public class PkiFileBasedCertificateValidator implements UaCertificateValidator {

    /**
     * Values to control certificate validation
     */
    public enum CertificateCheck {
        /**
         * Each constant names a check that validateCertificate records as passed. SelfSigned and
         * UriValid are not in the compulsory set. UriValid is only set on an exact URI match,
         * while Uri can also be set when parsing fails but the raw URI text matches.
         */
        SelfSigned,
        Signature,
        Trusted,
        Uri,
        UriValid,
        Validity;

        /**
         * Compulsory conditions
         */
        public static EnumSet<CertificateCheck> COMPULSORY = EnumSet.of(Trusted, Validity, Signature, Uri);
    }

    /**
     * Values to control reply from listener
     */
    public enum ValidationResult {
        /**
         * Decision returned by the validation listener; without a listener only AcceptPermanently
         * or Reject is produced.
         */
        AcceptOnce,
        AcceptPermanently,
        Reject
    }


    private static final Logger logger = LoggerFactory
            .getLogger(PkiFileBasedCertificateValidator.class);
    /**
     * trustedDir, rejectedDir and revocationDir are resolved relative to baseDir, not to the
     * working directory.
     */
    private final File baseDir, trustedDir, rejectedDir, revocationDir;

    /**
     * If true, certificates that are accepted once by the {@link #validationListener} are
     * also stored in the {@link #rejectedDir}, so that they can be reviewed later on.
     *
     * <p>
     * Default is true.
     */
    private boolean storeAcceptOnceCertificates = true;
    private final CopyOnWriteArraySet<PublicKey> trustedPublicKeys = new CopyOnWriteArraySet<PublicKey>();

    /**
     * The listeners which are notified when certificates are added to the store
     */
    private final List<PkiFileBasedCertificateListener> listeners;
    /**
     * Set by setCrl or by the last .crl file read from revocationDir. When it is null, only the
     * revoked map counts for revocation.
     */
    private X509CRL crl;

    /**
     * When null, validation falls back to requiring every compulsory check.
     */
    private CertificateValidationListener validationListener;
    /**
     * These maps are keyed by the uppercase hex thumbprint, and the same key names the DER file in
     * the matching folder.
     */
    private CertMap rejectedCerts = new CertMapImpl();
    private CertMap revokedCerts = new CertMapImpl();
    private CertMap trustedCerts = new CertMapImpl();

    /**
     * Create a Validator using the default directories
     */
    public PkiFileBasedCertificateValidator() {
        // The trusted, rejected and revoked folders become PKI/CA/certs, PKI/CA/rejected and
        // PKI/CA/crl.
        this("PKI/CA", "certs", "rejected", "crl");
    }

    /**
     * Create a Validator
     *
     * @param baseDir The base directory where trusted,rejected, and revoked
     * certificates are stored
     */
    public PkiFileBasedCertificateValidator(String baseDir) {
        this(baseDir, "certs", "rejected", "crl");
    }

    /**
     * Create a Validator
     *
     * @param baseDir
     * @param trustedDir
     * @param rejectedDir
     * @param revocationDir
     */
    public PkiFileBasedCertificateValidator(String baseDir,
            String trustedDir, String rejectedDir, String revocationDir) {
        // The listener list exists before loading runs, although loading itself never notifies
        // listeners.
        this.listeners = new ArrayList<PkiFileBasedCertificateListener>();
        this.baseDir = new File(baseDir);
        this.trustedDir = new File(baseDir, trustedDir);
        this.rejectedDir = new File(baseDir, rejectedDir);
        this.revocationDir = new File(baseDir, revocationDir);
        // Creates any missing folders and fills the maps from disk, so the store can be used right
        // after construction.
        loadCertificates();
    }

    /**
     * Add a listener to listen to certificate validation events
     * @param l the listener to add
     */
    public void addListener(PkiFileBasedCertificateListener l){
        if (l == null){
            //nothing to do here
            return;
        }
        //not thread safe but not vital for anything
        if (!(this.listeners.contains(l))){
            // Duplicates are ignored, so a listener registered twice is notified once.
            this.listeners.add(l);
        }
    }

    /**
     * Add a certificate to the rejected list.
     *
     * @param certificate The Certificate to be added to rejected list
     * @throws IOException
     */
    public void addRejectedCertificate(Cert certificate) throws IOException {
        // A certificate that is already revoked is not copied into the rejected folder, but it is
        // still dropped from trusted and listeners are still notified.
        if (!containsCertificate(revokedCerts, certificate)) {
            addCertificate(rejectedCerts, rejectedDir, certificate);
        }
        // Runs even if the certificate was never trusted; it deletes the matching file path if one
        // is present.
        removeCertificate(trustedCerts, trustedDir, certificate);
        logger.info("Certificate '{}' added to rejected certificates.", thumbprint(certificate));
        for (PkiFileBasedCertificateListener listener : this.listeners) {
            listener.onRejectedCertificateAdded(certificate);
        }
    }

    /**
     * Add a certificate to the revoked list.
     *
     * @param certificate The Certificate to be added to revoked list
     * @throws IOException
     */
    public void addRevokedCertificate(Cert certificate) throws IOException {
        // Revocation wins over both other states: the certificate is written to the revoked folder
        // and removed from trusted and rejected, both on disk and in memory.
        addCertificate(revokedCerts, revocationDir, certificate);
        removeCertificate(trustedCerts, trustedDir, certificate);
        removeCertificate(rejectedCerts, rejectedDir, certificate);
        logger.info("Certificate '{}' added to revoked certificates.", thumbprint(certificate));
        for (PkiFileBasedCertificateListener listener : this.listeners) {
            listener.onRevokedCertificateAdded(certificate);
        }
    }

    /**
     * Trust a certificate
     *
     * @param certificate The Certificate to be trusted
     * @throws IOException
     */
    public void addTrustedCertificate(Cert certificate) throws IOException {
        logger.debug("addTrustedCertificate");
        // The revoked map is not touched, so a revoked certificate is still refused, because
        // validation checks revocation first.
        addCertificate(trustedCerts, trustedDir, certificate);
        removeCertificate(rejectedCerts, rejectedDir, certificate);
        logger.info("Certificate '{}' added to trusted certificates.", thumbprint(certificate));
        // Listeners are notified on every call, including each AcceptPermanently validation of a
        // certificate that is already trusted.
        for (PkiFileBasedCertificateListener listener : this.listeners) {
            listener.onTrustedCertificateAdded(certificate);
        }
    }

    /**
     * Delete all trusted, rejected and revoked certificates of this CertificateStore.
     */
    public void clear(boolean removeListener) {
        // Delete all trusted certificates
        for (File f : trustedDir.listFiles()) {
            // Deletes every file, including .crl files in the revocation folder, but the crl field
            // keeps whatever was loaded.
            f.delete();
        }
        // The next reload finds empty folders, so the maps stay empty until certificates are added
        // again.
        trustedCerts.clear();

        // Delete all rejected certificates
        for (File f : rejectedDir.listFiles()) {
            f.delete();
        }
        rejectedCerts.clear();

        // Delete all revoked certificates
        for (File f : revocationDir.listFiles()) {
            f.delete();
        }
        revokedCerts.clear();
    }

    /**
     * @return the baseDir
     */
    public File getBaseDir() {
        return baseDir;
    }

    /**
     * @return the crl
     */
    public X509CRL getCrl() {
        return crl;
    }

    /**
     * Find the stored certificate file with the same thumbprint as the
     * certificate received. Useful, if you need to access the certificate file
     * outside this class, e.g. to setup rights.
     *
     * @param certificate the Certificate to find.
     * @return the certificate File
     */
    public File getFileForCert(Cert certificate) {
        if (certificate == null) {
            return null;
        }

        // Lookup order is trusted, rejected, then revoked, and the first map holding the
        // thumbprint decides the folder. The path is built from the thumbprint and is not checked
        // for existence.
        if (trustedCerts.containsKey(thumbprint(certificate))) {
            return certFile(trustedDir, certificate);
        }
        if (rejectedCerts.containsKey(thumbprint(certificate))) {
            return certFile(rejectedDir, certificate);
        }
        if (revokedCerts.containsKey(thumbprint(certificate))) {
            return certFile(revocationDir, certificate);
        }

        return null;
    }

    /**
     * Obtains a list of the rejected certificates.
     *
     * @return array containing the rejected certs
     */
    public Cert[] getRejectedCertificates() {
        // Builds a new array on each call, so changing it does not affect the store.
        return rejectedCerts.values().toArray(new Cert[]{});
    }

    /**
     * @return the rejectedDir
     */
    public File getRejectedDir() {
        return rejectedDir;
    }

    /**
     * @return the revocationDir
     */
    public File getRevocationDir() {
        return revocationDir;
    }

    /**
     * Obtains a list of the certificates revoked by CA.
     *
     * @return array containing the revoked certs
     */
    public Cert[] getRevokedCertificates() {
        return revokedCerts.values().toArray(new Cert[]{});
    }

    /**
     * Obtains a list of the trusted certificates.
     *
     * @return array containing the trusted certs
     */
    public Cert[] getTrustedCertificates() {
        return trustedCerts.values().toArray(new Cert[]{});
    }

    /**
     * @return the trustedDir
     */
    public File getTrustedDir() {
        return trustedDir;
    }

    /**
     * If listener is set, it is used for user intervention in certificate
     * validation. If listener returns {@link ValidationResult} AcceptPermanently, the certificate
     * is included in the {@link UaCertificateValidator}
     *
     * @return the validationListener
     */
    public CertificateValidationListener getValidationListener() {
        return validationListener;
    }

    /**
     * @return the storeAcceptOnceCertificates
     */
    public boolean isStoreAcceptOnceCertificates() {
        return storeAcceptOnceCertificates;
    }

    /**
     * Removes the listener from the list of listeners
     * @param l the listener to remove
     */
    public void removeListener(PkiFileBasedCertificateListener l){
        if (l == null){
            //nothing to do here
            return;
        }
        //not thread safe but not vital for anything
        this.listeners.remove(l);

    }

    /**
     * @param crl the crl to set
     */
    public void setCrl(X509CRL crl) {
        // The next loadCertificates call, run by every validation, replaces this value again if a
        // .crl file is present in revocationDir.
        this.crl = crl;
    }

    /**
     * @param storeAcceptOnceCertificates the storeAcceptOnceCertificates to set
     */
    public void setStoreAcceptOnceCertificates(boolean storeAcceptOnceCertificates) {
        this.storeAcceptOnceCertificates = storeAcceptOnceCertificates;
    }

    /**
     * @param validationListener the validationListener to set
     */
    public void setValidationListener(
            CertificateValidationListener validationListener) {
        this.validationListener = validationListener;
    }

    /**
     * Validates the certificate
     *
     * @param applicationDescription the ApplicationDescription for the
     * application to check against, or null, if the application has not yet
     * been announced
     * @param certificate the Certificate to validate
     * @return Returns a good status code if valid, otherwise a bad status
     * code describing the failed check.
     */
    @Override
    public StatusCode validateCertificate(
            ApplicationDescription applicationDescription, Cert certificate) {

        // Reloads all three folders on each validation, so certificates copied into them by hand
        // are picked up without a restart.
        loadCertificates();

        logger.debug("validateCertificate: applicationDescription={}",
                applicationDescription);
        logger.debug("cert={}", certificate);
        // Revocation is decided before anything else and returns at once. The certificate must be
        // non-null here; the one-argument overload handles null.
        boolean isRevoked = (crl != null
                && crl.isRevoked(certificate.getCertificate()))
                || containsCertificate(revokedCerts, certificate);
        logger.debug("isRevoked={}", isRevoked);
        if (isRevoked) {
            return new StatusCode(StatusCodes.Bad_CertificateRevoked);
        }

        StatusCode result = StatusCode.GOOD;
        EnumSet<CertificateCheck> checksPassed = EnumSet
                .noneOf(CertificateCheck.class);

        X509Certificate xc = certificate.getCertificate();

        logger.debug("trustedCertificates={}", trustedCerts.keySet());

        // A certificate in the rejected map is never counted as trusted, even if it also sits in
        // the trusted map.
        if (!containsCertificate(rejectedCerts, certificate)) {
            if (containsCertificate(trustedCerts, certificate)) {
                logger.debug("trusted=yes");
                checksPassed.add(CertificateCheck.Trusted);
            }
        }
        logger.debug("trusted={}",
                checksPassed.contains(CertificateCheck.Trusted));
        // Validity
        try {
            // checkValidity compares against the current time. An expired or not-yet-valid
            // certificate just leaves Validity out of the set.
            xc.checkValidity();
            logger.debug("valid=yes");
            checksPassed.add(CertificateCheck.Validity);
        } catch (CertificateExpiredException e) {
        } catch (CertificateNotYetValidException e) {
        }
        logger.debug("valid={}",
                checksPassed.contains(CertificateCheck.Validity));
        // Self-signed if it verifies itself
        try {
            // Verifying with its own public key succeeds only for a self-signed certificate, which
            // then passes both Signature and SelfSigned.
            xc.verify(xc.getPublicKey());
            logger.debug("signature=yes");
            logger.debug("self-signed=yes");
            checksPassed.add(CertificateCheck.Signature);
            checksPassed.add(CertificateCheck.SelfSigned);
        } catch (GeneralSecurityException e1) {
            // Otherwise each trusted certificate is tried as issuer. getBasicConstraints returns
            // -1 for certificates that are not CAs, so those are skipped.
            for (Cert ic : trustedCerts.values()) {
                if (ic.getCertificate().getBasicConstraints() < 0) {
                    continue;
                }
                try {
                    // A failed verify throws and moves on to the next candidate; a success
                    // continues into the issuer checks below.
                    xc.verify(ic.getCertificate().getPublicKey());


                    // Check that the issuer has not been revoked
                    if (containsCertificate(revokedCerts, ic)
                            || (crl != null && crl.isRevoked(ic.getCertificate()))) {
                        // An issuer that is revoked or expired ends validation at once with an
                        // issuer-specific code, before the listener is consulted.
                        return new StatusCode(
                                StatusCodes.Bad_CertificateIssuerRevoked);
                    }

                    // Check that the issuer certificate is not expired
                    try {
                        ic.getCertificate().checkValidity();
                    } catch (GeneralSecurityException e) {
                        return new StatusCode(
                                StatusCodes.Bad_CertificateIssuerTimeInvalid);
                    }

                    logger.debug("signature=yes");
                    // Being signed by a trusted CA counts as trusted even when the certificate
                    // itself is not in the trusted folder. The loop keeps going, so later matching
                    // issuers are checked too.
                    checksPassed.add(CertificateCheck.Signature);
                    checksPassed.add(CertificateCheck.Trusted);
                } catch (GeneralSecurityException e) {
                }
            }
        }
        logger.debug("signature={}",
                checksPassed.contains(CertificateCheck.Signature));
        logger.debug("self-signed={}",
                checksPassed.contains(CertificateCheck.SelfSigned));
        // A null application description leaves no URI to compare, so both URI checks pass by
        // default.
        boolean uriFound = applicationDescription == null;
        String applicationUri = applicationDescription == null ? null
                : applicationDescription.getApplicationUri();
        if (!uriFound) {
            try {
                String subjectUri = CertificateUtils
                        .getApplicationUriOfCertificate(xc);
                // The match must be exact: for example, "urn:a:b" against "urn:a:B" fails.
                if (subjectUri.equals(applicationUri)) {
                    uriFound = true;
                }
            } catch (CertificateParsingException e) {
                // When the library rejects the URI as malformed, the text after "invalid URI
                // name:" in the cause message is compared with the expected URI. A match passes
                // Uri but not UriValid.
                if (e.getCause().getMessage()
                        .contains("invalid URI name:")) {
                    final String[] parts = e.getCause().getMessage()
                            .split("invalid URI name:");
                    if (parts.length == 2 && parts[1].equals(applicationUri)) {
                        logger.warn(
                                "The provided certificate contains an invalid ApplicationURI: {}",
                                parts[1]);
                        checksPassed.add(CertificateCheck.Uri);
                    } else {
                        logger.warn("The provided certificate does not define the ApplicationURI", e);
                    }
                } else {
                    logger.warn(
                            "The provided certificate has an invalid SubjectAlternativeNames field",
                            e);
                }
            }
        }

        if (uriFound) {
            checksPassed.add(CertificateCheck.Uri);
            checksPassed.add(CertificateCheck.UriValid);
        }
        logger.debug("uri={}", checksPassed.contains(CertificateCheck.Uri));
        logger.debug("uriValid={}",
                checksPassed.contains(CertificateCheck.UriValid));

        ValidationResult action;
        if (this.validationListener != null) {
            action = this.validationListener.onValidate(certificate,
                    applicationDescription, checksPassed);
        } else {
            // Example: a valid, self-signed certificate in the trusted folder with a matching URI
            // passes Trusted, Validity, Signature and Uri, and is accepted permanently. Missing
            // any one of these leads to rejection.
            action = checksPassed.containsAll(CertificateCheck.COMPULSORY)
                    ? ValidationResult.AcceptPermanently
                    : ValidationResult.Reject;
        }
        logger.debug("action={}", action);

        try {
            switch (action) {
                case AcceptPermanently:
                    result = StatusCode.GOOD;
                    // Re-adding a certificate that is already trusted keeps its existing file and
                    // removes any rejected copy.
                    addTrustedCertificate(certificate);
                    break;

                case AcceptOnce:
                    result = StatusCode.GOOD;
                    // Only certificates that are not already trusted are copied to the rejected
                    // folder.
                    if (storeAcceptOnceCertificates && !checksPassed.contains(CertificateCheck.Trusted)) {
                        addRejectedCertificate(certificate);
                    }
                    break;

                case Reject:
                    // The reported code follows a fixed priority: missing trust or signature gives
                    // Bad_SecurityChecksFailed, then time validity, then URI. For example, a
                    // trusted, signed but expired certificate gives Bad_CertificateTimeInvalid.
                    if (!checksPassed.contains(CertificateCheck.Trusted)) {
                        result = new StatusCode(StatusCodes.Bad_SecurityChecksFailed);
                    } else if (!checksPassed.contains(CertificateCheck.Signature)) {
                        result = new StatusCode(StatusCodes.Bad_SecurityChecksFailed);
                    } else if (!checksPassed.contains(CertificateCheck.Validity)) {
                        result = new StatusCode(
                                StatusCodes.Bad_CertificateTimeInvalid);
                    } else if (!checksPassed.contains(CertificateCheck.Uri)) {
                        result = new StatusCode(
                                StatusCodes.Bad_CertificateUriInvalid);
                    } else {
                        result = new StatusCode(StatusCodes.Bad_SecurityChecksFailed);
                    }
                    // A trusted certificate rejected by a listener is not moved to the rejected
                    // folder.
                    if (!checksPassed.contains(CertificateCheck.Trusted)) {
                        addRejectedCertificate(certificate);
                    }
                    break;
            }
        } catch (IOException e) {
        }
        // A failed disk write in the switch is ignored, so the status computed above is returned
        // anyway.
        return result;
    }

    @Override
    public StatusCode validateCertificate(ApplicationIdentity owner) {
        // Delegates using the identity's own description and certificate.
        return validateCertificate(owner.getApplicationDescription(),
                owner.getCertificate());
    }


    /**
     * Validates the certificate
     *
     * @param certificate the Certificate to validate
     * @return Returns a good status code if valid, otherwise a bad status
     * code describing the failed check.
     */
    public StatusCode validateCertificate(Cert certificate) {
        logger.debug("validateCertificate: Cert={}", certificate);
        if (certificate == null)
        // We accept null, since the UaClient will then send null
        // as the certificate.
        {
            return StatusCode.GOOD;
        }

        // No application description is passed, so the URI checks pass by default.
        return validateCertificate(null, certificate);
    }

    private static String thumbprint(Cert certificate) {
        byte[] digest = certificate.getEncodedThumbprint();
        // A null digest gives a null key.
        if (digest == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder(2 * digest.length);

        for (byte b : digest) {
            // Writes two uppercase hex characters per byte, high nibble first; for example, byte
            // 0xA7 gives "A7".
            sb.append(HEX_DIGITS.charAt((b & 0xF0) >> 4)).append(HEX_DIGITS.charAt(b & 0x0F));
        }

        return sb.toString();
    }

    private File certFile(File dir, Cert certificate) {
        // The file name is the hex thumbprint plus .der, so the file can be found from the
        // certificate alone.
        return new File(dir, thumbprint(certificate) + ".der");
    }

    /**
     * Order matters. Rejected is loaded after trusted and removes matching thumbprints from the
     * trusted map, so a certificate in both folders ends up only in rejected. Revoked files also
     * clear trusted entries. The maps are merged into and never cleared here.
     */
    private void loadCertificates() {
        // Load trusted certificates
        loadDirectory(trustedCerts, trustedDir, rejectedCerts);
        for (Cert c : trustedCerts.values()) {
            trustedPublicKeys.add(c.getCertificate().getPublicKey());
        }

        // Load rejected certificates
        loadDirectory(rejectedCerts, rejectedDir, trustedCerts);

        // Load revoked certificates
        loadDirectory(revokedCerts, revocationDir, trustedCerts);
    }

    /**
     * Reads every file in dir into store and removes the same thumbprint from other; a missing
     * folder is created first.
     */
    private void loadDirectory(CertMap store, File dir, CertMap other) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (dir.isDirectory()) {
            for (File f : dir.listFiles()) {
                // .crl files in the revocation folder are parsed into the crl field instead of the
                // map. With several such files, the last one read replaces the others, and a CRL
                // that cannot be read is only logged.
                if (dir.equals(revocationDir) && f.getName().endsWith(".crl")) {
                    try (FileInputStream crlStream = new FileInputStream(f)) {
                        this.crl = (X509CRL) CertificateFactory.getInstance("X.509")
                                .generateCRL(crlStream);
                        logger.info("CRL initialized from " + f + ": "
                                + (this.crl.getRevokedCertificates() == null
                                ? "no revoked certificates"
                                : this.crl.getRevokedCertificates().size() + " certificates revoked"));
                    } catch (Exception e) {
                        logger.warn("Could not read CRL file {: {}",
                                f, e.getMessage());
                    }
                } else {
                    try {
                        // A file that cannot be parsed as a certificate is logged and skipped, so
                        // the rest of the folder still loads.
                        Cert c = Cert.load(f);
                        // Uses addCertificate directly, so no listeners are notified while
                        // loading.
                        addCertificate(store, dir, c);
                        logger.debug("Certificate from '{}' added to accepted certificates", f);
                        if (other != null) {
                            other.remove(thumbprint(c));
                        }
                    } catch (IOException e) {
                        logger.info("File '{}' is not a certificate: {}", f, e.getMessage());
                    } catch (CertificateException e) {
                        logger.info(
                                "File '{}' is not a valid certificate: {}",
                                f,
                                e.getMessage());
                    }
                }
            }
        }

    }

    private void addCertificate(CertMap store, File dir, Cert certificate)
            throws IOException {
        logger.debug("listAdd: cert={}; dir={}", thumbprint(certificate), dir);
        if (!store.containsKey(certificate)) {
            try {
                File file_out = certFile(dir, certificate);
                // A file that already exists is not rewritten; only a missing file is saved.
                if (!file_out.exists()) {
                    certificate.save(file_out);
                }
            } catch (IOException e) {
                logger.warn("Cannot write to directory " + dir, e);
                // The write error is logged and rethrown, so the map is left unchanged.
                throw e;
            }
            // The key is the hex thumbprint, matching what lookups compute.
            store.put(thumbprint(certificate), certificate);
        }
        logger.debug("certificates.size()={}", store.size());
    }

    private boolean containsCertificate(CertMap store, Cert certificate) {
        // The stored entry must equal the certificate; sharing its thumbprint is not enough.
        Cert c = store.get(thumbprint(certificate));
        return certificate.equals(c);
    }

    private void removeCertificate(CertMap store, File dir, Cert certificate) {
        logger.debug("removeCertificate: cert={} dir={}",
                thumbprint(certificate), dir);
        logger.debug("certificates.size()={}", store.size());
        // The file is deleted whether or not the map held the certificate, and the result of the
        // delete is not checked.
        File file = certFile(dir, certificate);
        file.delete();
        Cert c = store.remove(thumbprint(certificate));
        if (logger.isDebugEnabled()) {
            logger.debug("c=" + (c == null ? "null" : c.getEncodedThumbprint()));
            logger.debug("certificates.size()={}", store.size());
        }
    }

    private static final String HEX_DIGITS = "0123456789ABCDEF";

    /**
     * Private alias for a map from hex thumbprint to certificate.
     */
    private interface CertMap extends Map<String, Cert> {
    }

    /**
     * ConcurrentHashMap lets validation iterate over the trusted certificates while another thread
     * adds or removes entries.
     */
    private final class CertMapImpl extends ConcurrentHashMap<String, Cert>
            implements CertMap {
    }
} // PkiFileBasedCertificateValidator
