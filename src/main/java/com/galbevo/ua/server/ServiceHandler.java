/*
 * Base for the server's service handlers. validateRequest checks the request header, the session
 * manager state, session activation and the secure channel, and turns the header into a
 * ServiceContext; the subclass then processes the request. validateResponse fills missing
 * response-header fields, filters service and operation diagnostics by the request's
 * ReturnDiagnostics bits, records the response on the session and notifies an optional listener.
 * The static helpers share one string table, which diagnostics refer to by index, and one
 * process-wide operation limit. Subclasses must override getLogger, because the base version
 * throws.
 */
package com.galbevo.ua.server;

import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaType;
import com.galbevo.ua.types.opcua.server.OperationLimitsTypeNode;

import java.util.Arrays;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.ServiceResponse;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.core.ActivateSessionRequest;
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.CreateSessionRequest;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.ReadValueId;
import org.opcfoundation.ua.core.RequestHeader;
import org.opcfoundation.ua.core.ResponseHeader;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.core.TimestampsToReturn;
import org.opcfoundation.ua.encoding.EncoderContext;
import org.opcfoundation.ua.encoding.EncodingException;
import org.opcfoundation.ua.transport.ServerSecureChannel;
import org.slf4j.Logger;

/**
 * Base class for the service handlers of the server. Provides access to the
 * Server instance, the session manager and the node manager table.
 * 
 * @see SessionManager
 */
public abstract class ServiceHandler {

  /**
   * Diagnostics refer into this table by index: setDefaultDiagnostics points locale, localized
   * text, namespace URI and symbolic id at entries 0 to 3, and responses carrying diagnostics
   * attach the table.
   */
  protected static final String[] stringTable = {
      // 0. lang
      "en",
      // 1. local text
      "Please see AdditionalInfo for a detailed description of the error",
      // 2. namespace uri
      "http://www.uavendor.example/UA",
      // 3. symbolic id
      "0" };

  /**
   * Static, so one value applies to every handler; checkRequestLength falls back to it when the
   * caller passes a limit of zero or less.
   */
  private static int maxOperationsPerRequest = 10000;

  public static int getMaxOperationsPerRequest() {
    return maxOperationsPerRequest;
  }

  public static void setMaxOperationsPerRequest(int maxOperationsPerRequest) {
    ServiceHandler.maxOperationsPerRequest = maxOperationsPerRequest;
  }

  /**
   * Returns null when the array is null, when every entry is null, or when the request asks for no
   * operation-level diagnostics; otherwise it gives each entry lacking a string table the defaults
   * and returns the same array.
   */
  public static DiagnosticInfo[] validateOperationalDiagnostics(ServiceRequest request,
      DiagnosticInfo[] operationDiagnostics) {
    // Nothing to return if there are no non-null diagnostics
    boolean allEmpty = true;
    if (operationDiagnostics != null) {
      for (DiagnosticInfo di : operationDiagnostics) {
        if (di != null) {
          allEmpty = false;
          break;
        }
      }
    }
    if (allEmpty)
      return null;

    // Bits 5-9 of ReturnDiagnostics request operation-level diagnostics. Example: 0x01 disables
    // them here but enables service-level ones.
    if (isDiagnosticDisabled(request, 0x3E0, 5)) {
      // Diagnostics for operation not requested
      return null;
    }
    if (operationDiagnostics != null) {
      for (DiagnosticInfo di : operationDiagnostics) {
        setDefaultDiagnostics(di);
      }
    }
    return operationDiagnostics;
  }

  /**
   * Makes sure the default values are there
   */
  private static void setDefaultDiagnostics(DiagnosticInfo d) {
    // Entries that already have their own string table are left as they are, so their indexes keep
    // their meaning.
    if (d != null && d.getStringTable() == null) {
      d.setStringTable(Arrays.asList(stringTable));
      d.setLocale(0);
      d.setLocalizedText(1);
      d.setNamespaceUri(2);
      d.setSymbolicId(3);
    }
  }

  /**
   * Masks the header's ReturnDiagnostics and reports true when every masked bit is zero; for
   * example, the value 0x20 with mask 0x3E0 gives 1 after shifting by 5, so operation diagnostics
   * stay enabled.
   */
  private static boolean isDiagnosticDisabled(ServiceRequest request, final int mask, final int shift) {
    return ((request.getRequestHeader().getReturnDiagnostics().intValue() & mask) >> shift) == 0;
  }

  /**
   * Convert the Structure to an extension object.
   */
  protected static ExtensionObject toExtensionObject(ServiceContext context, Structure data, QualifiedName encoding,
      EncoderContext encoderContext) throws ServiceException {
    // A null structure yields null rather than an error; a null encoding falls back to the
    // session's default, which needs a context that has a session.
    if (data == null)
      return null;

    if (encoding == null)
      encoding = context.getSession().getDefaultEncoding();
    if (encoding.equals(QualifiedName.DEFAULT_BINARY_ENCODING)) {
      try {
        return ExtensionObject.binaryEncode(data, encoderContext);
      } catch (EncodingException e) {
        // Encoding failures reach the client only as Bad_DataEncodingInvalid; the cause is not
        // attached.
        throw new ServiceException(StatusCodes.Bad_DataEncodingInvalid);
      }
    } else if (encoding.equals(QualifiedName.DEFAULT_XML_ENCODING)) {
      throw new ServiceException(StatusCodes.Bad_DataEncodingUnsupported);
    } else {
      throw new ServiceException(StatusCodes.Bad_DataEncodingInvalid);
    }
  }

  private final EncoderContext encoderContext;

  private final NodeManagerTable nodeManagerTable;

  /**
   * Volatile so that a listener set or cleared from another thread is seen by the threads handling
   * requests.
   */
  private volatile RequestResponseListener requestResponseListener;

  private final SessionManager sessionManager;

  /**
   * The encoder context is taken from the node manager table, which is why a null table is
   * rejected up front.
   */
  public ServiceHandler(SessionManager sessionManager, NodeManagerTable nodeManagerTable) {
    super();
    if (nodeManagerTable == null)
      throw new NullPointerException("NodeManager required");
    this.sessionManager = sessionManager;
    this.nodeManagerTable = nodeManagerTable;
    this.encoderContext = nodeManagerTable.getEncoderContext();
  }

  /**
   * Leaves the nodeManagerTable unset, so methods that use it will not work
   * with a handler created this way.
   */
  protected ServiceHandler(SessionManager sessionManager) {
    this.sessionManager = sessionManager;
    this.nodeManagerTable = null;
    // With no table, the encoder context comes from the server reached through the session
    // manager, so the session manager must not be null here.
    this.encoderContext = sessionManager.getServer().getEncoderContext();
  }

  public final UaNode getNode(final NodeId nodeId) throws StatusException {
    return nodeManagerTable.getNode(nodeId);
  }

  /**
   * @return the nodeManagerTable
   */
  public NodeManagerTable getNodeManagerTable() {
    return nodeManagerTable;
  }

  public UaServer getServer() {
    return getSessionManager().getServer();
  }

  /**
   * @return the sessionManager
   */
  public SessionManager getSessionManager() {
    return sessionManager;
  }

  public boolean hasNode(NodeId nodeId) {
    return nodeManagerTable.hasNode(nodeId);
  }

  /**
   * Set a listener for receiving all request handled by the handler. This is
   * commonly used to implement end-to-end monitoring of the server activity.
   * <p>
   * The connector can be unset by setting it to <code>null</code>.
   */
  public void setRequestResponseListener(RequestResponseListener l) {
    this.requestResponseListener = l;
  }

  /**
   * Only fields left unset are filled, so a service result already set, for example by
   * handleServiceResultException, is kept.
   */
  private void fillResponseHeader(ServiceRequest req, ServiceResponse res) {
    ResponseHeader h = res.getResponseHeader();
    if (h == null) {
      h = new ResponseHeader();
    }
    // DateTime.MIN_VALUE counts as unset as well as null, and is replaced with the current time.
    if (h.getTimestamp() == null || h.getTimestamp().equals(DateTime.MIN_VALUE)) {
      h.setTimestamp(new DateTime());
    }
    if (h.getServiceResult() == null) {
      h.setServiceResult(StatusCode.GOOD);
    }
    if (h.getRequestHandle() == null) {
      h.setRequestHandle(req.getRequestHeader().getRequestHandle());
    }
    // Service diagnostics are dropped unless the request asked for them; the string table is
    // attached only when some remain.
    h.setServiceDiagnostics(validateServiceDiagnostics(req, h.getServiceDiagnostics()));
    if (h.getServiceDiagnostics() != null)
      h.setStringTable(stringTable);
    res.setResponseHeader(h);
  }

  /**
   * Example: 12000 operations with maxSize 0 use the default of 10000 and fail with
   * Bad_TooManyOperations; a null or empty array fails with Bad_NothingToDo before any limit is
   * checked.
   */
  protected void checkRequestLength(Object[] inputParams, int maxSize) throws ServiceException {

    if (inputParams == null || inputParams.length == 0)
      throw new ServiceException(StatusCodes.Bad_NothingToDo);

    if (maxSize <= 0)
      maxSize = maxOperationsPerRequest;

    // If not positive, no limits
    if (maxSize > 0) {
      if (inputParams.length > maxSize)
        throw new ServiceException("Requested operations " + inputParams.length + " exceeds the OperationLimit "
            + maxSize, StatusCodes.Bad_TooManyOperations);
    }
  }

  /**
   * The session is looked up by the header's authentication token; validateRequest skips its
   * session checks when this yields no session.
   */
  protected ServiceContext createServiceContext(RequestHeader requestHeader) throws ServiceException {
    Session session = sessionManager.getSession(requestHeader.getAuthenticationToken());
    ServiceContext context = new ServiceContext(session, requestHeader);
    return context;
  }

  /**
   * Expects fillResponseHeader to have run first, since the trace output reads the response
   * header's timestamp.
   */
  protected void fireRequestResponse(ServiceRequest request, ServiceResponse response, ServiceContext context) {
    Logger logger = getLogger();
    if (logger.isTraceEnabled()) {
      DateTime rt = request.getRequestHeader().getTimestamp();
      DateTime st = response.getResponseHeader().getTimestamp();
      // dt is the response timestamp minus the request timestamp in milliseconds; for example,
      // 1000 and 1250 give 250.
      long dt = st.getTimeInMillis() - rt.getTimeInMillis();
      logger.trace("Response: (dt=" + dt + " ms) " + response);
    }
    // Recording the request-response to the client session
    if (context != null && context.getSession() != null) {
      context.getSession().recordResponse(response);
    }

    // Informing outer listeners of the request-response
    try {
      // Listener exceptions are swallowed so that a failing listener cannot change or abort the
      // response already built.
      if (requestResponseListener != null)
        requestResponseListener.onRequestResponse(request, response);
    } catch (Exception e) {
      // Not allowed to fail this..
    }
  }

  /**
   * @return the encoderContext
   */
  protected EncoderContext getEncoderContext() {
    return encoderContext;
  }

  /**
   * Every concrete handler must override this: validateRequest, validateEncoding,
   * fireRequestResponse and handleServiceResultException all call it.
   */
  protected Logger getLogger() {
    throw new RuntimeException("getLogger must be overridden");
  }

  protected OperationLimitsTypeNode getOperationLimits() {
    return getServer().getNodeManagerRoot().getServerData().getServerCapabilitiesNode().getOperationLimitsNode();
  }

  /**
   * Replaces any existing response header with a new one holding only the exception's status and
   * diagnostics; the timestamp and request handle are filled in by fillResponseHeader if
   * validateResponse is later called on this response.
   */
  protected void handleServiceResultException(ServiceResponse responseExt, ServiceException e) {
    getLogger().debug("handleServiceResultException:", e);

    ResponseHeader h = new ResponseHeader();
    h.setServiceResult(e.getServiceResult());
    h.setServiceDiagnostics(e.getDiagnosticInfo());
    responseExt.setResponseHeader(h);
  }

  protected void validateEncoding(ReadValueId item) throws StatusException {

    // Validate DataEncoding
    if (!Attributes.Value.equals(item.getAttributeId()) && !QualifiedName.isNullOrEmpty(item.getDataEncoding())) {
      throw new StatusException(StatusCodes.Bad_DataEncodingInvalid);
    } else if (!QualifiedName.isNullOrEmpty(item.getDataEncoding())) {

      UaType nodeDataTypeUaType = null;
      try {
        final DataValue dv = new DataValue();
        // The node's DataType attribute is read with the internal context and no session, then
        // resolved to its type node; any failure is logged and leaves the type unknown, so only
        // the encoding-name checks below apply.
        nodeManagerTable.readAttribute(ServiceContext.INTERNAL_OPERATION_CONTEXT, null, item.getNodeId(),
            Attributes.DataType, null, TimestampsToReturn.Neither, DateTime.MIN_VALUE, dv);
        NodeId nodeDataTypeNodeId = (NodeId) dv.getValue().getValue();
        nodeDataTypeUaType = (UaType) nodeManagerTable.getNode(nodeDataTypeNodeId);
      } catch (Exception e) {
        getLogger().error("Could not parse nodeId to UaType", e);
      }

      // Example: a Double variable read with the default binary encoding fails here with
      // Bad_DataEncodingInvalid, since Double does not inherit from Structure.
      if (nodeDataTypeUaType != null && !nodeDataTypeUaType.inheritsFrom(Identifiers.Structure)) {
        throw new StatusException(StatusCodes.Bad_DataEncodingInvalid);
      } else if (QualifiedName.DEFAULT_XML_ENCODING.equals(item.getDataEncoding())) {
        throw new StatusException(StatusCodes.Bad_DataEncodingUnsupported);
      } else if (!QualifiedName.DEFAULT_BINARY_ENCODING.equals(item.getDataEncoding())) {
        throw new StatusException(StatusCodes.Bad_DataEncodingUnsupported);
      }
    }
  }

  /**
   * Validates that the request header is valid. Returns the service context
   * that can be used to further validate the service call.
   * 
   * @param request
   *          the incoming request
   * @param serverSecureChannel
   *          the channel the request came from
   * @return a service context
   * @throws ServiceException
   */
  protected ServiceContext validateRequest(ServiceRequest request, ServerSecureChannel serverSecureChannel)
      throws ServiceException {
    // The checks run in a fixed order: header present, session manager running, then session
    // activation and channel, so the first failure decides the status code.
    final RequestHeader header = request.getRequestHeader();
    if (header == null)
      throw new ServiceException(StatusCodes.Bad_RequestHeaderInvalid);

    if (getLogger().isTraceEnabled()) {
      getLogger().trace("validateRequest: sessionManager=" + sessionManager);

      if (sessionManager != null)
        getLogger().trace("validateRequest: sessionManager.isRunning=" + sessionManager.isRunning());
    }
    if (sessionManager != null && !sessionManager.isRunning())
      throw new ServiceException(StatusCodes.Bad_SessionClosed);

    if (getLogger().isTraceEnabled()) {
      DateTime rt = header.getTimestamp();
      long dt = System.currentTimeMillis() - rt.getTimeInMillis();
      getLogger().trace(
          "validateRequest: Request=" + request.getClass().getSimpleName() + " RequestHandle="
              + header.getRequestHandle() + "; rt(ms)=" + rt + " dt(ms)=" + dt);
    }

    final ServiceContext context = createServiceContext(header);
    final Session session = context.getSession();
    if (session != null) {
      // The request is recorded on the session before the activation and channel checks, so
      // rejected requests are recorded too.
      session.recordRequest(request);
      // Create and Activate requests are exempt, since they are the requests that make a session
      // active.
      if (!session.isActive()) {
        if (!(request instanceof CreateSessionRequest || request instanceof ActivateSessionRequest)) {
          getLogger().warn(
              "validateRequest: Request=" + request.getClass().getSimpleName() + " session not active");
          throw new ServiceException(StatusCodes.Bad_SessionNotActivated);
        }
      }
      // Requests other than Create and Activate must arrive on the same secure channel id as the
      // session's channel.
      if (session.getChannel().getSecureChannelId() != serverSecureChannel.getSecureChannelId()
          && !(request instanceof CreateSessionRequest || request instanceof ActivateSessionRequest)) {
        getLogger().warn(
            "validateRequest: Request=" + request.getClass().getSimpleName() + " serverSecureChannel="
                + serverSecureChannel + " session.SecureChannelId=" + session.getChannel() + " session="
                + session);
        throw new ServiceException(StatusCodes.Bad_SecureChannelIdInvalid);
      }
    }

    if (getLogger().isTraceEnabled())
      getLogger().trace("Request: " + request.getClass().getSimpleName() + " session=" + session);

    return context;
  }

  /**
   * Used for services without per-operation diagnostics; it only fills the header and reports the
   * response.
   */
  protected void validateResponse(final ServiceRequest request, ServiceResponse response, ServiceContext context) {
    fillResponseHeader(request, response);
    fireRequestResponse(request, response, context);
  }

  /**
   * Also filters per-operation diagnostics; the caller must put the returned array, which may be
   * null, into the response, because the response is not updated with it here.
   */
  protected DiagnosticInfo[] validateResponse(final ServiceRequest request, ServiceResponse response,
      ServiceContext context, DiagnosticInfo[] diagnostics) {
    fillResponseHeader(request, response);
    diagnostics = validateOperationalDiagnostics(request, diagnostics);
    if (diagnostics != null)
      response.getResponseHeader().setStringTable(stringTable);
    fireRequestResponse(request, response, context);
    return diagnostics;
  }

  /**
   * Returns null when the low five bits are all zero, as with a ReturnDiagnostics of 0x20;
   * otherwise it returns the given info, which may itself be null, with default string table
   * indexes.
   */
  protected DiagnosticInfo validateServiceDiagnostics(ServiceRequest request, DiagnosticInfo diagnosticInfo) {
    // The low five bits of ReturnDiagnostics request service-level diagnostics.
    if (isDiagnosticDisabled(request, 0x1F, 0))
      // Diagnostics for service not requested
      return null;
    setDefaultDiagnostics(diagnosticInfo);
    return diagnosticInfo;
  }
}
