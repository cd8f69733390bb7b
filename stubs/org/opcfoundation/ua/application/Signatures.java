// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.application;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;

import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.SignatureData;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.transport.security.SecurityAlgorithm;
import org.opcfoundation.ua.transport.security.SecurityPolicy;
import org.opcfoundation.ua.utils.CertificateUtils;

/**
 * The session signatures: a signature over the other side's certificate followed by its nonce.
 */
final class Signatures {

	private Signatures() {
	}

	static byte[] concat(byte[] a, byte[] b) {
		byte[] x = a == null ? new byte[0] : a;
		byte[] y = b == null ? new byte[0] : b;
		byte[] r = new byte[x.length + y.length];
		System.arraycopy(x, 0, r, 0, x.length);
		System.arraycopy(y, 0, r, x.length, y.length);
		return r;
	}

	static SecurityPolicy policy(String policyUri) throws ServiceResultException {
		try {
			SecurityPolicy p = SecurityPolicy.getSecurityPolicy(policyUri);
			if (p == null)
				throw new ServiceResultException(StatusCodes.Bad_SecurityPolicyRejected,
						"Unknown security policy " + policyUri);
			return p;
		} catch (Exception e) {
			if (e instanceof ServiceResultException)
				throw (ServiceResultException) e;
			throw new ServiceResultException(StatusCodes.Bad_SecurityPolicyRejected, e);
		}
	}

	static SignatureData sign(PrivateKey key, SecurityAlgorithm algorithm, byte[] data) throws ServiceResultException {
		if (algorithm == null)
			return new SignatureData();
		try {
			return CertificateUtils.sign(key, algorithm, data);
		} catch (Exception e) {
			if (e instanceof ServiceResultException)
				throw (ServiceResultException) e;
			throw new ServiceResultException(StatusCodes.Bad_SecurityChecksFailed, e);
		}
	}

	/** @return whether the signature is valid for the data under the public key */
	static boolean verify(PublicKey key, SecurityAlgorithm algorithm, byte[] data, SignatureData signature)
			throws ServiceResultException {
		if (signature == null || signature.getSignature() == null)
			return false;
		try {
			Signature s = Signature.getInstance(algorithm.getTransformation());
			s.initVerify(key);
			s.update(data);
			return s.verify(signature.getSignature());
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new ServiceResultException(StatusCodes.Bad_SecurityPolicyRejected, e);
		} catch (Exception e) {
			return false;
		}
	}
}
