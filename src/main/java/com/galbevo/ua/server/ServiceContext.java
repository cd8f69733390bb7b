/*
 * Bundles the session and request header of an incoming service call so that code modifying nodes
 * and variables can read the caller's session, audit id, diagnostics flags and deadline. Two
 * contexts are equal when their headers match by request handle, or by timestamp when the handle
 * is zero, whatever their sessions; a shared constant with a null header stands for internal
 * operations, and isInternal compares against it.
 */
package com.galbevo.ua.server;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.RequestHeader;

/**
 * This is used for preserving information about the Request context to the
 * modifications in Variables.
 */
public class ServiceContext {

  /**
   * Its null header makes equals match any context built without a header, whatever its session.
   */
  public static final ServiceContext INTERNAL_OPERATION_CONTEXT = new ServiceContext(Session.INTERNAL_SESSION,
      null);

  private RequestHeader requestHeader;

  private Session session;

  public ServiceContext(Session session, RequestHeader requestHeader) {
    super();
    this.session = session;
    this.requestHeader = requestHeader;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this)
      return true;
    if (obj == null)
      return false;
    if (!(obj instanceof ServiceContext))
      return false;
    ServiceContext other = (ServiceContext) obj;
    if (this.requestHeader == null) {
      if (other.requestHeader != null)
        return false;
    } else {
      if (other.requestHeader == null)
        return false;
      // Without a usable request handle, compare the timestamps instead
      if (requestHeader.getRequestHandle() == null || requestHeader.getRequestHandle().getValue() == 0) {
        if (requestHeader.getRequestHandle() == null || requestHeader.getTimestamp() == null)
          return false;
        return requestHeader.getTimestamp().equals(other.requestHeader.getTimestamp());
      }
      if (!requestHeader.getRequestHandle().equals(other.requestHeader.getRequestHandle()))
        return false;
    }
    return true;
  }

  /**
   * The header getters read through the request header, so they need a context created with one.
   */
  public String getAuditEntryId() {
    return requestHeader.getAuditEntryId();
  }

  public UnsignedInteger getReturnDiagnostics() {
    return requestHeader.getReturnDiagnostics();
  }

  public Session getSession() {
    return session;
  }

  public UnsignedInteger getTimeoutHint() {
    return requestHeader.getTimeoutHint();
  }

  public DateTime getTimestamp() {
    return requestHeader.getTimestamp();
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // equals() ignores the session and may match on handle or on timestamp, so only the presence of a header is hashed
    result = prime * result + ((this.requestHeader == null) ? 0 : 1);
    return result;
  }

  public boolean isInternal() {
    return this.equals(INTERNAL_OPERATION_CONTEXT);
  }

  /**
   * Example: with a timestamp at T and a hint of 5000 ms, any time after T + 5000 ms reports a
   * timeout; a hint of 0 never does.
   */
  public boolean isTimeout() {
    if (getTimeoutHint().getValue() != 0
        && ((System.currentTimeMillis()) > getTimestamp().getTimeInMillis() + getTimeoutHint().getValue())) {
      return true;
    } else {
      return false;
    }
  }

}
