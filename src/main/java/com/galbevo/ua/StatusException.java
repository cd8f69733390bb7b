/*
 * Checked exception carrying an OPC UA StatusCode and optional DiagnosticInfo, closely matching
 * ServiceException. Constructors without a message use the status code's text as the message, and
 * a message alone defaults the status to Bad_UnexpectedError. Diagnostics come from one of three
 * places: a ServiceFault found in the cause, an explicit argument, or a DiagnosticInfo built from
 * the message.
 */
package com.galbevo.ua;

import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.common.ServiceFaultException;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.ServiceFault;
import org.opcfoundation.ua.core.StatusCodes;

/**
 * An exception containing both the StatusCode and the DiagnosticInfo, in
 * connection with a Service Call failure, for instance.
 * 
 * @see ServiceFaultException
 * @see ServiceResultException
 * @see ServiceException
 */
public class StatusException extends Exception {

	/**
	 * Gives the fault's response-header diagnostics, or null when there is no fault; used by the
	 * constructors that take a fault or a Throwable.
	 */
	public static DiagnosticInfo toDiagnosticInfo(final ServiceFault sfe) {
		if (sfe == null)
			return null;
		return sfe.getResponseHeader().getServiceDiagnostics();
	}

	private final DiagnosticInfo diagnosticInfo;

	private final StatusCode statusCode;

	public StatusException(ServiceFaultException e) {
		this(e.getMessage(), e);
	}

	public StatusException(ServiceResultException e) {
		this(e.getMessage(), e);
	}

	/**
	 * The message comes from serviceResult.toString(), so a null status code throws
	 * NullPointerException here.
	 */
	public StatusException(final StatusCode serviceResult) {
		super(serviceResult.toString());
		this.statusCode = serviceResult;
		diagnosticInfo = null;
	}

	public StatusException(final StatusCode serviceResult,
			final DiagnosticInfo diagnosticInfo) {
		this(serviceResult.toString(), serviceResult, diagnosticInfo, null);
	}

	public StatusException(final StatusCode serviceResult, Throwable t) {
		super(serviceResult.toString(), t);
		this.statusCode = serviceResult;
		// Diagnostics are taken from a ServiceFault derived from t; toDiagnosticInfo yields null
		// when that fault is null.
		final ServiceFault sfe = ServiceFault.toServiceFault(t);
		diagnosticInfo = toDiagnosticInfo(sfe);
	}

	/**
	 * Status defaults to Bad_UnexpectedError, so getStatusCode is never null for this constructor.
	 */
	public StatusException(String message) {
		this(message, StatusCodes.Bad_UnexpectedError);
	}

	public StatusException(String message, ServiceFaultException cause) {
		this(message, cause.getStatusCode(), toDiagnosticInfo(cause
				.getServiceFault()), cause);
	}

	public StatusException(final String message,
			final ServiceResultException cause) {
		this(message, cause.getStatusCode(), null, cause);
	}

	public StatusException(final String message, final StatusCode serviceResult) {
		super(message);
		this.statusCode = serviceResult;
		// As in ServiceException, the diagnostics are built from the message with every other
		// argument null.
		diagnosticInfo = new DiagnosticInfo(message, null, null, null, null,
				null, null);
	}

	public StatusException(final String message,
			final StatusCode serviceResult,
			final DiagnosticInfo diagnosticInfo, final Throwable exception) {
		super(message, exception);
		this.statusCode = serviceResult;
		this.diagnosticInfo = diagnosticInfo;
	}

	public StatusException(final String message,
			final UnsignedInteger serviceResult) {
		this(message, new StatusCode(serviceResult));
	}

	public StatusException(final String message,
			final UnsignedInteger serviceResult,
			final DiagnosticInfo diagnosticInfo, final Throwable exception) {
		this(message, new StatusCode(serviceResult), diagnosticInfo, exception);
	}

	public StatusException(final UnsignedInteger serviceResult) {
		this(new StatusCode(serviceResult));
	}

	public StatusException(final UnsignedInteger serviceResult,
			final DiagnosticInfo diagnosticInfo) {
		// The message here is the raw unsigned number's text, not the StatusCode's text used by
		// the StatusCode variant.
		this(serviceResult.toString(), serviceResult, diagnosticInfo, null);
	}

	public StatusException(final UnsignedInteger serviceResult,
			final Throwable throwable) {
		this(new StatusCode(serviceResult), throwable);
	}

	/**
	 * @return the diagnosticInfo
	 */
	public DiagnosticInfo getDiagnosticInfo() {
		return diagnosticInfo;
	}

	/**
	 * @return the statusCode
	 */
	public StatusCode getStatusCode() {
		return statusCode;
	}

	@Override
	public String toString() {
		String sDiagnosticInfo = diagnosticInfo == null ? "" : diagnosticInfo
				.toString();
		if (sDiagnosticInfo.length() > 0)
			sDiagnosticInfo = " Diagnostics=" + sDiagnosticInfo;
		// Unlike ServiceException, the StatusCode part is always printed, showing "null" when
		// there is no code.
		return String.format("%s StatusCode=%s%s", super.toString(),
				statusCode, sDiagnosticInfo);
	}
}
