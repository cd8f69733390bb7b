// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.common;

import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.StatusCodes;

/** A failure with an OPC UA status code. */
public class ServiceResultException extends Exception {

	private static final long serialVersionUID = 1L;

	private final StatusCode statusCode;
	private final String text;

	public ServiceResultException(StatusCode statusCode) {
		this(statusCode, null, null);
	}

	public ServiceResultException(UnsignedInteger statusCode) {
		this(new StatusCode(statusCode), null, null);
	}

	public ServiceResultException(StatusCode statusCode, String message) {
		this(statusCode, null, message);
	}

	public ServiceResultException(UnsignedInteger statusCode, String message) {
		this(new StatusCode(statusCode), null, message);
	}

	public ServiceResultException(StatusCode statusCode, Throwable cause) {
		this(statusCode, cause, cause == null ? null : cause.getMessage());
	}

	public ServiceResultException(UnsignedInteger statusCode, Throwable cause) {
		this(new StatusCode(statusCode), cause, cause == null ? null : cause.getMessage());
	}

	/** Bad_UnexpectedError with the message. */
	public ServiceResultException(String message) {
		this(new StatusCode(StatusCodes.Bad_UnexpectedError), null, message);
	}

	/** Bad_UnexpectedError caused by the throwable. */
	public ServiceResultException(Throwable cause) {
		this(new StatusCode(StatusCodes.Bad_UnexpectedError), cause, cause == null ? null : cause.toString());
	}

	public ServiceResultException(StatusCode statusCode, Throwable cause, String message) {
		super(message, cause);
		this.statusCode = statusCode == null ? new StatusCode(StatusCodes.Bad_UnexpectedError) : statusCode;
		this.text = message;
	}

	public StatusCode getStatusCode() {
		return statusCode;
	}

	/** The status code, followed by the message if there is one. */
	@Override
	public String getMessage() {
		if (text == null || text.isEmpty())
			return String.valueOf(getStatusCode());
		return getStatusCode() + ": " + text;
	}
}
