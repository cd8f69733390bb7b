/*
 * Checked exception pairing an OPC UA status code with optional diagnostic info for a failed
 * service call. Constructors that take a ServiceFaultException or ServiceResultException copy its
 * status code and keep it as the cause. A fault also supplies the diagnostics from its response
 * header. UnsignedInteger variants wrap the code in a StatusCode, and toString appends whichever
 * values are present.
 */
package com.galbevo.ua;

import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.common.ServiceFaultException;
import org.opcfoundation.ua.common.ServiceResultException;

/**
 * An exception that contains both the ServiceResult and the DiagnosticInfo, in
 * connection with a Service Call failure.
 * 
 * @see ServiceFaultException
 * @see ServiceResultException
 * @see StatusException
 */
public class ServiceException extends Exception {

	private final DiagnosticInfo diagnosticInfo;

	private final StatusCode serviceResult;

	/**
	 * Reuses the cause's message and passes e on, so it stays the cause.
	 */
	public ServiceException(ServiceFaultException e) {
		this(e.getMessage(), e);
	}

	public ServiceException(ServiceResultException e) {
		this(e.getMessage(), e);
	}

	/**
	 * Has no message and no cause, so getMessage returns null.
	 */
	public ServiceException(final StatusCode serviceResult) {
		this.serviceResult = serviceResult;
		diagnosticInfo = null;
	}

	public ServiceException(final StatusCode serviceResult,
			final DiagnosticInfo diagnosticInfo) {
		this.serviceResult = serviceResult;
		this.diagnosticInfo = diagnosticInfo;
	}

	/**
	 * The cast picks the (String, StatusCode) overload, since a bare null would match several
	 * two-argument constructors. The result has a null status code but diagnostics built from the
	 * message.
	 */
	public ServiceException(String message) {
		this(message, (StatusCode) null);
	}

	public ServiceException(String message, ServiceFaultException cause) {
		// Diagnostics are null when the exception carries no ServiceFault.
		this(message, cause.getStatusCode(), cause.getServiceFault() == null ? null :
				
				cause.getServiceFault().getResponseHeader()
				.getServiceDiagnostics(), cause);
	}

	public ServiceException(String message, ServiceResultException cause) {
		this(message, cause.getStatusCode(), null, cause);
	}

	public ServiceException(final String message,
			final StatusCode serviceResult) {
		super(message);
		this.serviceResult = serviceResult;
		// The diagnostics are built from the message with every other argument null, so
		// getDiagnosticInfo is non-null for this constructor.
		diagnosticInfo = new DiagnosticInfo(message, null, null, null, null,
				null, null);
	}

	public ServiceException(final String message,
			final StatusCode serviceResult,
			final DiagnosticInfo diagnosticInfo, final Throwable exception) {
		super(message, exception);
		this.serviceResult = serviceResult;
		this.diagnosticInfo = diagnosticInfo;
	}

	public ServiceException(final String message,
			final UnsignedInteger serviceResult) {
		this(message, new StatusCode(serviceResult));
	}

	public ServiceException(final String message,
			final UnsignedInteger serviceResult,
			final DiagnosticInfo diagnosticInfo, final Throwable exception) {
		this(message, new StatusCode(serviceResult), diagnosticInfo, exception);
	}

	public ServiceException(final UnsignedInteger serviceResult) {
		this(new StatusCode(serviceResult));
	}

	/**
	 * @return the diagnosticInfo
	 */
	public DiagnosticInfo getDiagnosticInfo() {
		return diagnosticInfo;
	}

	public StatusCode getServiceResult() {
		return serviceResult;
	}

	@Override
	public String toString() {
		// Empty parts are dropped, giving for example the base text followed by " ServiceResult=X
		// Diagnostics=Y". The space after the base text stays even when both parts are absent.
		String sDiagnosticInfo = diagnosticInfo == null ? "" : diagnosticInfo
				.toString();
		if (sDiagnosticInfo.length() > 0)
			sDiagnosticInfo = " Diagnostics=" + sDiagnosticInfo;
		String sServiceResult = serviceResult == null ? "" : "ServiceResult="
				+ serviceResult;
		return String.format("%s %s%s", super.toString(), sServiceResult,
				sDiagnosticInfo);
	}
}
