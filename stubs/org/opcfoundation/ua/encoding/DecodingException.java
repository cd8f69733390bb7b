// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.encoding;

import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.common.ServiceResultException;

/**
 * Decoding failed; the status code is Bad_DecodingError unless another one is given.
 */
public class DecodingException extends ServiceResultException {

	private static final long serialVersionUID = 1L;

	private static final UnsignedInteger Bad_DecodingError = UnsignedInteger.getFromBits(0x80070000);

	public DecodingException(String message) {
		super(Bad_DecodingError, message);
	}

	public DecodingException(Throwable cause) {
		super(Bad_DecodingError, cause);
	}

	public DecodingException(StatusCode statusCode) {
		super(statusCode);
	}

	public DecodingException(UnsignedInteger statusCode, String message) {
		super(statusCode, message);
	}

}
