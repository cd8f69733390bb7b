// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.encoding;

import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.StatusCodes;

/**
 * Encoding failed; the status code is Bad_EncodingError unless another one is given.
 */
public class EncodingException extends ServiceResultException {

	private static final long serialVersionUID = 1L;

	public EncodingException(String message) {
		super(StatusCodes.Bad_EncodingError, message);
	}

	public EncodingException(Throwable cause) {
		super(StatusCodes.Bad_EncodingError, cause);
	}

	public EncodingException(StatusCode statusCode) {
		super(statusCode);
	}

	public EncodingException(UnsignedInteger statusCode, String message) {
		super(statusCode, message);
	}

}
