// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.common;

import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.core.ResponseHeader;
import org.opcfoundation.ua.core.ServiceFault;
import org.opcfoundation.ua.core.StatusCodes;

/** A service that answered with a ServiceFault (or failed unexpectedly: then there is no fault). */
public class ServiceFaultException extends ServiceResultException {

	private static final long serialVersionUID = 1L;

	private final ServiceFault serviceFault;

	/** The fault's service result is the status code. */
	public ServiceFaultException(ServiceFault serviceFault) {
		super(resultOf(serviceFault), (Throwable) null, textOf(serviceFault));
		this.serviceFault = serviceFault;
	}

	/** Bad_UnexpectedError caused by the throwable, without a ServiceFault. */
	public ServiceFaultException(Throwable cause) {
		super(new StatusCode(StatusCodes.Bad_UnexpectedError), cause, cause == null ? null : cause.toString());
		this.serviceFault = null;
	}

	private static StatusCode resultOf(ServiceFault fault) {
		final ResponseHeader h = fault == null ? null : fault.getResponseHeader();
		final StatusCode sc = h == null ? null : h.getServiceResult();
		return sc == null ? new StatusCode(StatusCodes.Bad_UnexpectedError) : sc;
	}

	private static String textOf(ServiceFault fault) {
		final ResponseHeader h = fault == null ? null : fault.getResponseHeader();
		if (h == null || h.getServiceDiagnostics() == null)
			return null;
		return h.getServiceDiagnostics().getAdditionalInfo();
	}

	/** The fault; null when the exception was made from a throwable. */
	public ServiceFault getServiceFault() {
		return serviceFault;
	}
}
