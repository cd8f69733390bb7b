/*
 * Serves the four OPC UA session services (create, activate, cancel and close) by checking each
 * request, passing it to the shared SessionManager and filling a typed response. Every handler
 * takes the same path: validateRequest, the manager call, the response fields, then
 * validateResponse and sendResponse. A ServiceException raised inside the try block is turned into
 * a fault status on that same response by handleServiceResultException, so the client still
 * receives a reply carrying the error. CreateSession also signs the client certificate and nonce,
 * and both create and activate ask the session for a new server nonce sized by
 * minServerNonceLength.
 */
package com.galbevo.ua.server;

import com.galbevo.ua.ApplicationIdentity;
import com.galbevo.ua.ServiceException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;

import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.common.ServiceFaultException;
import org.opcfoundation.ua.core.ActivateSessionRequest;
import org.opcfoundation.ua.core.ActivateSessionResponse;
import org.opcfoundation.ua.core.CancelRequest;
import org.opcfoundation.ua.core.CancelResponse;
import org.opcfoundation.ua.core.CloseSessionRequest;
import org.opcfoundation.ua.core.CloseSessionResponse;
import org.opcfoundation.ua.core.CreateSessionRequest;
import org.opcfoundation.ua.core.CreateSessionResponse;
import org.opcfoundation.ua.core.RequestHeader;
import org.opcfoundation.ua.core.SessionServiceSetHandler;
import org.opcfoundation.ua.core.SignatureData;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.core.UserIdentityToken;
import org.opcfoundation.ua.encoding.DecodingException;
import org.opcfoundation.ua.transport.endpoint.EndpointServiceRequest;
import org.opcfoundation.ua.transport.security.SecurityPolicy;
import org.opcfoundation.ua.utils.CertificateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * SessionServiceHandler class.
 * </p>
 */
public class SessionServiceHandler extends ServiceHandler implements SessionServiceSetHandler {
  private static Logger logger = LoggerFactory.getLogger(SessionServiceHandler.class);
  /**
   * Passed to Session.getNewServerNonce on both create and activate; the default of 32 matches the
   * client nonce bound that createServerSignature enforces.
   */
  private int minServerNonceLength = 32;

  /**
   * <p>
   * Constructor for SessionServiceHandler.
   * </p>
   *
   * @param sessionManager
   *          a {@link com.galbevo.ua.server.SessionManager} object.
   */
  public SessionServiceHandler(final SessionManager sessionManager) {
    super(sessionManager);
  }

  /**
   * <p>
   * Getter for the field <code>minServerNonceLength</code>.
   * </p>
   *
   * @return the minimum length of the server nonce
   */
  public int getMinServerNonceLength() {
    return this.minServerNonceLength;
  }

  /** {@inheritDoc} */
  @Override
  public final void onActivateSession(final EndpointServiceRequest<ActivateSessionRequest, ActivateSessionResponse> req)
      throws ServiceFaultException {
    final ActivateSessionRequest request = req.getRequest();
    final ActivateSessionResponse response = new ActivateSessionResponse();
    try {
      validateRequest(request, req.getChannel());
      final ExtensionObject userIdentity = request.getUserIdentityToken();
      // Stays null when the request carries no identity token, and is then handed to
      // activateSession as null.
      UserIdentityToken id = null;
      if (userIdentity != null) {
        try {
          id = (UserIdentityToken) userIdentity.decode(getEncoderContext());
        } catch (final DecodingException e) {
          // A token that cannot be decoded with this handler's encoder context is reported as
          // Bad_IdentityTokenInvalid instead of letting the decoding error escape.
          throw new ServiceException(StatusCodes.Bad_IdentityTokenInvalid);
        }
      }
      // The session is found by the authentication token in the request header, the same token
      // that onCreateSession placed in its response; the signatures, certificates and locale ids
      // are forwarded unchanged.
      final Session session = getSessionManager().activateSession(req.getChannel(), request.getRequestHeader()
          .getAuthenticationToken(),
          id, request.getClientSignature(), request.getClientSoftwareCertificates(),
          request.getUserTokenSignature(),
          request.getLocaleIds());
      // Each activation replaces the server nonce, so the nonce from CreateSession is not reused
      // here.
      response.setServerNonce(session.getNewServerNonce(this.minServerNonceLength));
    } catch (final ServiceException e) {
      handleServiceResultException(response, e);
    }
    // Runs after the catch as well, so fault responses go through the same response validation
    // before being sent.
    validateResponse(request, response, null);
    req.sendResponse(response);
  }

  /** {@inheritDoc} */
  @Override
  public final void onCancel(final EndpointServiceRequest<CancelRequest, CancelResponse> req) throws ServiceFaultException {
    final CancelRequest request = req.getRequest();
    final CancelResponse response = new CancelResponse();
    try {
      validateRequest(request, req.getChannel());
      // Cancel is forwarded to the manager using only the authentication token from the header.
      getSessionManager().cancelSession(request.getRequestHeader().getAuthenticationToken());
    } catch (final ServiceException e) {
      handleServiceResultException(response, e);
    }
    validateResponse(request, response, null);
    req.sendResponse(response);
  }

  /** {@inheritDoc} */
  @Override
  public final void onCloseSession(
      final EndpointServiceRequest<CloseSessionRequest, CloseSessionResponse> req)
          throws ServiceFaultException {
    final CloseSessionRequest request = req.getRequest();
    final CloseSessionResponse response = new CloseSessionResponse();
    try {
      validateRequest(request, req.getChannel());
      // The client's delete-subscriptions flag is forwarded as given.
      getSessionManager().closeSession(request.getRequestHeader().getAuthenticationToken(),
          request.getDeleteSubscriptions());
    } catch (final ServiceException e) {
      handleServiceResultException(response, e);
    }
    validateResponse(request, response, null);
    req.sendResponse(response);
  }

  /** {@inheritDoc} */
  @Override
  public final void onCreateSession(final EndpointServiceRequest<CreateSessionRequest, CreateSessionResponse> req)
      throws ServiceFaultException {
    final CreateSessionRequest request = req.getRequest();
    final CreateSessionResponse response = new CreateSessionResponse();
    try {
      validateRequest(request, req.getChannel());

      final Session session = getSessionManager().createSession(req.getChannel(), request.getClientCertificate(),
          request.getClientDescription(), request.getMaxResponseMessageSize(), request.getRequestedSessionTimeout(),
          request.getSessionName());

      response.setServerNonce(session.getNewServerNonce(this.minServerNonceLength));
      // The timeout is read back from the created session rather than copied from the request, so
      // the client sees the value the manager settled on.
      response.setRevisedSessionTimeout(session.getSessionTimeout());
      response.setSessionId(session.getSessionId());
      response.setAuthenticationToken(session.getAuthenticationToken());
      // The request size limit comes from the manager's configuration, not from anything in the
      // request.
      response.setMaxRequestMessageSize(getSessionManager().getMaxRequestMessageSize());

      final ApplicationIdentity appIdentity = getSessionManager().getApplicationIdentity();
      response.setServerCertificate(appIdentity.getCertificate().getEncoded());
      if (logger.isDebugEnabled()) {
        logger.debug("getEndpoints(): " + getSessionManager().getEndpoints());
      }
      response.setServerEndpoints(getSessionManager().getEndpoints());
      response.setServerSoftwareCertificates(appIdentity.getSoftwareCertificates());
      // Create the serverSignature
      final SignatureData serverSignature = createServerSignature(request.getClientCertificate(), request.getClientNonce(),
          req.getChannel().getSecurityPolicy(), appIdentity);
      // Null when the request had no client certificate, in which case the response carries no
      // server signature.
      response.setServerSignature(serverSignature);
    } catch (final ServiceException e) {
      handleServiceResultException(response, e);
    }
    validateResponse(request, response, null);
    req.sendResponse(response);
  }

  /**
   * <p>
   * Setter for the field <code>minServerNonceLength</code>.
   * </p>
   *
   * @param minServerNonceLength
   *          the minimum length of the server nonce
   */
  public void setMinServerNonceLength(int minServerNonceLength) {
    this.minServerNonceLength = minServerNonceLength;
  }

  /**
   * Checks the client nonce, then signs the client certificate bytes followed by the nonce bytes
   * using the server's private key and the channel policy's asymmetric signature algorithm. For
   * example, a 16-byte nonce fails with Bad_NonceInvalid under any policy, while an empty or null
   * nonce passes only on a NONE channel and a 32-byte nonce passes on any channel. Without a
   * client certificate nothing is signed and null is returned.
   */
  private static SignatureData createServerSignature(byte[] clientCertificate, byte[] clientNonce,
      SecurityPolicy securityPolicy,
      ApplicationIdentity appIdentity)
          throws ServiceException {

    final boolean emptyNonce = clientNonce == null || clientNonce.length == 0;
    if (emptyNonce) {
      if (securityPolicy != SecurityPolicy.NONE) {
        throw new ServiceException(StatusCodes.Bad_NonceInvalid);
      }
    } else if (clientNonce.length < 32) {
      throw new ServiceException(StatusCodes.Bad_NonceInvalid);
    }
    if (clientCertificate != null) {
      // The order of the writes fixes the signed data: certificate first, nonce second.
      final ByteArrayOutputStream bos = new ByteArrayOutputStream();
      try {
        bos.write(clientCertificate);
      } catch (final IOException e) {
        throw new ServiceException(StatusCodes.Bad_SecurityChecksFailed);
      } catch (final Exception e) {
        throw new ServiceException(StatusCodes.Bad_NonceInvalid);
      }
      try {
        bos.write(clientNonce);
      } catch (final IOException e) {
        throw new ServiceException(StatusCodes.Bad_NonceInvalid);
      } catch (final Exception e) {
        throw new ServiceException(StatusCodes.Bad_NonceInvalid);
      }
      try {
        // Key or signing failures map to Bad_SecurityChecksFailed; an algorithm the JVM cannot
        // provide maps to Bad_SecurityPolicyRejected.
        return CertificateUtils.sign(appIdentity.getPrivateKey().getPrivateKey(),
            securityPolicy.getAsymmetricSignatureAlgorithm(), bos.toByteArray());
      } catch (final InvalidKeyException e) {
        throw new ServiceException(StatusCodes.Bad_SecurityChecksFailed);
      } catch (final SignatureException e) {
        throw new ServiceException(StatusCodes.Bad_SecurityChecksFailed);
      } catch (final NoSuchAlgorithmException e) {
        throw new ServiceException(StatusCodes.Bad_SecurityPolicyRejected);
      }
    }
    return null;
  }

  /** {@inheritDoc} */
  @Override
  protected ServiceContext createServiceContext(final RequestHeader header) throws ServiceException {
    // The context is built from the request header alone, with null as its first argument.
    return new ServiceContext(null, header);
  }

  @Override
  protected Logger getLogger() {
    // Hands the shared static logger to ServiceHandler.
    return logger;
  }
}
