// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.encoding;

import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.StatusCodes;

/**
 * Decoding failed; the status code is Bad_DecodingError unless another one is given.
 */
public class DecodingException extends ServiceResultException {

	private static final long serialVersionUID = 1L;

	public DecodingException(String message) {
		super(StatusCodes.Bad_DecodingError, message);
	}

	public DecodingException(Throwable cause) {
		super(StatusCodes.Bad_DecodingError, cause);
	}

	public DecodingException(StatusCode statusCode) {
		super(statusCode);
	}

	public DecodingException(UnsignedInteger statusCode, String message) {
		super(statusCode, message);
	}

}
