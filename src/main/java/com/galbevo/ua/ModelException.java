package com.galbevo.ua;

import java.util.List;

/**
 * Indicates that the model was inconsistent in some way. This class assumes the individual errors in the model have
 * already been logged, and just provides a general notification that such errors exist as well as a convenient method
 * for still accessing the error list.
 * <p>
 * The message is formatted as a list of individual errors. An extremely long list is truncated to prevent excessive
 * amounts of data being stored by the exception handler. When this happens a message is appended to assist in
 * interpretation.
 * 
 * @see #getMessage()
 */
public class ModelException extends Exception {
	private static final long serialVersionUID = 1L;

	private List<String> errorList = null;

	/**
	 * Null when no line was given; getMessage then adds no line suffix.
	 */
	private Integer nearLine = null;

	/**
	 * @param errorList
	 *            the individual model errors
	 */
	public ModelException(List<String> errorList) {
		// No detail message is set; getMessage builds the text from errorList instead.
		super();
		this.errorList = errorList;
	}

	public ModelException(String message) {
		super(message);
	}

	/**
	 * Constructs a new exception with the specified detail message, cause and the line near which the error occurred.
	 * <p>
	 * Note that the detail message associated with <code>cause</code> is <i>not</i> automatically incorporated in this
	 * exception's detail message.
	 * 
	 * @param message
	 *            the detail message (which is saved for later retrieval by the {@link #getMessage()} method).
	 * @param cause
	 *            the cause (which is saved for later retrieval by the {@link #getCause()} method). (A <tt>null</tt>
	 *            value is permitted, and indicates that the cause is nonexistent or unknown.)
	 * @param nearLine
	 *            the line near which the error occurred
	 */
	public ModelException(String message, Exception cause, int nearLine) {
		super(message, cause);
		this.nearLine = nearLine;
	}

	/**
	 * Constructs a new exception with the specified detail message and cause.
	 * <p>
	 * Note that the detail message associated with <code>cause</code> is <i>not</i> automatically incorporated in this
	 * exception's detail message.
	 * 
	 * @param message
	 *            the detail message (which is saved for later retrieval by the {@link #getMessage()} method).
	 * @param cause
	 *            the cause (which is saved for later retrieval by the {@link #getCause()} method). (A <tt>null</tt>
	 *            value is permitted, and indicates that the cause is nonexistent or unknown.)
	 */
	public ModelException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Constructs a new exception with the specified cause and a detail message of <tt>(cause==null ? null :
	 * cause.toString())</tt> (which typically contains the class and detail message of <tt>cause</tt>).
	 * <p>
	 * This constructor is useful for exceptions that are little more than wrappers for other throwables.
	 * 
	 * @param cause
	 *            the cause (which is saved for later retrieval by the {@link #getCause()} method). (A <tt>null</tt>
	 *            value is permitted, and indicates that the cause is nonexistent or unknown.)
	 */
	public ModelException(Throwable cause) {
		super(cause);
	}

	/**
	 * @return the errorList
	 */
	public List<String> getErrorList() {
		return errorList;
	}

	/**
	 * @see java.lang.Throwable#getMessage()
	 */
	@Override
	public String getMessage() {
		// An error list takes precedence over both the detail message and nearLine.
		if (errorList != null) {
			final StringBuilder msg = new StringBuilder(errorList.size() + " individual model errors:");

			if (errorList.size() > 20) {
				msg.append("\n(only 50 first included in message; read ErrorList of the exception for a full list)");
			}

			// limit the maximum amount of errors added to the description
			int ncount = 0;
			for (String err : errorList) {
				// At most 50 errors are listed. For example, 60 errors list the first 50, followed
				// by "10 more errors".
				if (++ncount > 50) {
					msg.append("\n" + (errorList.size() - 50) + " more errors - read ErrorList of the exception for a full list");
					break;
				}
				msg.append("\n" + err);
			}
			return msg.toString();
		} else if (nearLine != null) {
			// For example, "Unexpected element (near line 12)".
			return super.getMessage() + " (near line " + nearLine + ")";
		} else
			return super.getMessage();
	}
}
