package com.galbevo.ua.client;

import com.galbevo.ua.ApplicationIdentity;
import com.galbevo.ua.MethodCallStatusException;
import com.galbevo.ua.ServiceException;
import com.galbevo.ua.SessionActivationException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.SubscriptionBase;
import com.galbevo.ua.UaAddress;
import com.galbevo.ua.UaApplication;
import com.galbevo.ua.UserIdentity;
import com.galbevo.ua.types.opcua.OperationLimitsType;
import com.galbevo.ua.types.opcua.client.InformationModel;
import com.galbevo.ua.types.opcua.client.OperationLimitsTypeImpl;

import java.net.InetAddress;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.opcfoundation.ua.application.Application;
import org.opcfoundation.ua.application.Client;
import org.opcfoundation.ua.application.Session;
import org.opcfoundation.ua.application.SessionChannel;
import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.ServiceResponse;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.common.NamespaceTable;
import org.opcfoundation.ua.common.ServerTable;
import org.opcfoundation.ua.common.ServiceFaultException;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.ActivateSessionResponse;
import org.opcfoundation.ua.core.AggregateConfiguration;
import org.opcfoundation.ua.core.ApplicationDescription;
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.BuildInfo;
import org.opcfoundation.ua.core.CallMethodRequest;
import org.opcfoundation.ua.core.CallMethodResult;
import org.opcfoundation.ua.core.CallRequest;
import org.opcfoundation.ua.core.CallResponse;
import org.opcfoundation.ua.core.CreateSubscriptionResponse;
import org.opcfoundation.ua.core.DeleteAtTimeDetails;
import org.opcfoundation.ua.core.DeleteEventDetails;
import org.opcfoundation.ua.core.DeleteRawModifiedDetails;
import org.opcfoundation.ua.core.DeleteSubscriptionsResponse;
import org.opcfoundation.ua.core.EndpointConfiguration;
import org.opcfoundation.ua.core.EndpointDescription;
import org.opcfoundation.ua.core.EventFilter;
import org.opcfoundation.ua.core.GetEndpointsRequest;
import org.opcfoundation.ua.core.GetEndpointsResponse;
import org.opcfoundation.ua.core.HistoryData;
import org.opcfoundation.ua.core.HistoryEvent;
import org.opcfoundation.ua.core.HistoryEventFieldList;
import org.opcfoundation.ua.core.HistoryModifiedData;
import org.opcfoundation.ua.core.HistoryReadDetails;
import org.opcfoundation.ua.core.HistoryReadResponse;
import org.opcfoundation.ua.core.HistoryReadResult;
import org.opcfoundation.ua.core.HistoryReadValueId;
import org.opcfoundation.ua.core.HistoryUpdateDetails;
import org.opcfoundation.ua.core.HistoryUpdateResponse;
import org.opcfoundation.ua.core.HistoryUpdateResult;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.MessageSecurityMode;
import org.opcfoundation.ua.core.ModificationInfo;
import org.opcfoundation.ua.core.ModifySubscriptionResponse;
import org.opcfoundation.ua.core.PerformUpdateType;
import org.opcfoundation.ua.core.PublishRequest;
import org.opcfoundation.ua.core.PublishResponse;
import org.opcfoundation.ua.core.ReadAtTimeDetails;
import org.opcfoundation.ua.core.ReadEventDetails;
import org.opcfoundation.ua.core.ReadProcessedDetails;
import org.opcfoundation.ua.core.ReadRawModifiedDetails;
import org.opcfoundation.ua.core.ReadRequest;
import org.opcfoundation.ua.core.ReadResponse;
import org.opcfoundation.ua.core.ReadValueId;
import org.opcfoundation.ua.core.RequestHeader;
import org.opcfoundation.ua.core.ResponseHeader;
import org.opcfoundation.ua.core.ServerState;
import org.opcfoundation.ua.core.ServerStatusDataType;
import org.opcfoundation.ua.core.SetPublishingModeResponse;
import org.opcfoundation.ua.core.SignatureData;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.core.SubscriptionAcknowledgement;
import org.opcfoundation.ua.core.TimestampsToReturn;
import org.opcfoundation.ua.core.TransferResult;
import org.opcfoundation.ua.core.TransferSubscriptionsResponse;
import org.opcfoundation.ua.core.UpdateDataDetails;
import org.opcfoundation.ua.core.UpdateEventDetails;
import org.opcfoundation.ua.core.UpdateStructureDataDetails;
import org.opcfoundation.ua.core.UserIdentityToken;
import org.opcfoundation.ua.core.UserTokenPolicy;
import org.opcfoundation.ua.core.WriteRequest;
import org.opcfoundation.ua.core.WriteResponse;
import org.opcfoundation.ua.core.WriteValue;
import org.opcfoundation.ua.encoding.DecodingException;
import org.opcfoundation.ua.encoding.EncoderContext;
import org.opcfoundation.ua.encoding.EncodingException;
import org.opcfoundation.ua.transport.AsyncResult;
import org.opcfoundation.ua.transport.ChannelService;
import org.opcfoundation.ua.transport.ResultListener;
import org.opcfoundation.ua.transport.SecureChannel;
import org.opcfoundation.ua.transport.TransportChannelSettings;
import org.opcfoundation.ua.transport.https.HttpsSettings;
import org.opcfoundation.ua.transport.impl.AsyncResultImpl;
import org.opcfoundation.ua.transport.security.Cert;
import org.opcfoundation.ua.transport.security.HttpsSecurityPolicy;
import org.opcfoundation.ua.transport.security.SecurityMode;
import org.opcfoundation.ua.transport.security.SecurityPolicy;
import org.opcfoundation.ua.utils.EndpointUtil;
import org.opcfoundation.ua.utils.MultiDimensionArrayUtils;
import org.opcfoundation.ua.utils.NumericRange;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * OPC UA Client for accessing OPC UA servers.
 *
 * <p>
 * Each application should use its own instance of the class.
 * </p>
 * 
 * <p>
 * A typical use case would be the following:
 *
 * <pre>
 * UaClient client = new UaClient("opc.tcp://localhost:52520");
 * client.setSecurityMode(...);
 * client.connect();
 * // add subscriptions ...
 * // read and write values
 * client.readAttribute(...);
 * client.readValue(...);
 * client.writeAttribute(...);
 * client.writeValue(...);
 * // read with full control
 * client.read(maxAge, TimestampsToReturn.Both, attributesToRead);
 * // remove subscriptions, if necessary
 * client.removeSubscription(subscription);
 * ...
 * client.disconnect();
 * </pre>
 * </p>
 */
public class UaClient extends UaApplication {

  /**
   * MaxAge value requesting the server to return a cached value.
   */
  public static final Double MAX_CACHE_AGE = new Double(
      Integer.MAX_VALUE);

  private static UaApplication.Protocol defaultProtocol = Protocol.OpcTcp;

  /**
   * Returns the default protocol.
   * 
   * @see #setDefaultProtocol
   */
  public static UaApplication.Protocol getDefaultProtocol() {
    return defaultProtocol;
  }

  /**
   * Sets the default protocol.
   * 
   * @see #getDefaultProtocol
   */
  public static void setDefaultProtocol(UaApplication.Protocol defaultProtocol) {
    UaClient.defaultProtocol = defaultProtocol;
  }

  private static Logger logger = LoggerFactory.getLogger(UaClient.class);

  /**
   * Contains Acks to be sent with the next PublishRequest.
   */
  private List<SubscriptionAcknowledgement> subscriptionAcks = new ArrayList<SubscriptionAcknowledgement>();
  private UaAddress address;
  private AddressSpace addressSpace;
  private ApplicationIdentity applicationIdentity = new ApplicationIdentity();
  private String auditEntryId = null;

  /**
   * volatile because the publish thread reads it while other threads may set it.
   */
  private volatile boolean autoReconnect = true;
  private final AtomicReference<SessionChannel> sessionChannelRef = new AtomicReference<SessionChannel>(
      null);
  private Client clientApplication;

  private UnsignedInteger diagnosticsMask = UnsignedInteger.ZERO;
  /**
   * The list of endpoints received in the latest endpoint discovery.
   */
  private EndpointDescription[] discoveredEndpoints;
  private EndpointDescription endpoint;
  private final EndpointConfiguration endpointConfiguration = EndpointConfiguration
      .defaults();

  /**
   * Set to true, if createSubscriptions has failed. The status checker thread
   * will execute createSubscriptions, when this is true.
   */
  private volatile boolean subscriptionsPending;

  private final HttpsSettings httpsSettings = new HttpsSettings();
  private boolean keepSubscriptions;
  private final AtomicReference<DiagnosticInfo[]> lastOperationDiagnostics = new AtomicReference<DiagnosticInfo[]>(
      null);

  private final AtomicLong requestHandleCounter = new AtomicLong();

  private final AtomicReference<ResponseHeader> lastResponseHeader = new AtomicReference<ResponseHeader>(
      null);

  private OperationLimitsType operationLimits;

  private UaClientListener listener = null;

  /**
   * The locale used in the session.
   */
  private Locale locale = Locale.getDefault();

  private UnsignedInteger maxResponseMessageSize = UnsignedInteger.ZERO;

  private boolean namespaceTableLoaded;

  private EnumSet<DiagnosticMask> operationDiagnosticMask = EnumSet
      .noneOf(DiagnosticMask.class);

  /**
   * PublishRequests kept outstanding per Subscription. ceil(count * factor) is the target.
   */
  private double publishRequestFactor = 2;

  /**
   * Timeout hint sent in PublishRequests, in ms. The maximum value is the default.
   */
  private UnsignedInteger publishRequestTimeout = UnsignedInteger.MAX_VALUE;

  private PublishTask publishTask;
  private volatile Thread publishThread;

  private SecureChannel secureChannel;
  private SecurityMode securityMode = SecurityMode.BASIC128RSA15_SIGN_ENCRYPT;
  private ApplicationIdentity serverIdentity = new ApplicationIdentity();
  private final AtomicReference<ServerStatusDataType> serverStatus = new AtomicReference<ServerStatusDataType>(
      null);
  // The error of the latest server status read, if any
  private final AtomicReference<StatusCode> serverStatusError = new AtomicReference<StatusCode>(
      null);
  // Listeners for server status (non-subscription) notifications
  private final List<ServerStatusListener> serverStatusListeners = new CopyOnWriteArrayList<ServerStatusListener>();

  private boolean serverTableLoaded;
  private final AtomicLong serverTimeDifference = new AtomicLong(0);

  private EnumSet<DiagnosticMask> serviceDiagnosticMask = EnumSet
      .noneOf(DiagnosticMask.class);

  private volatile Session session;

  private String sessionName;

  /**
   * Requested session timeout in ms. 3600000 ms is one hour.
   */
  private Double sessionTimeout = 3600000D;

  /**
   * Time in ms after which PublishTask reconnects to a server that reported Shutdown.
   */
  private long serverShutdownDeadline;
  /**
   * Interval between status reads, in ms. 0 disables both status checks and automatic reconnect.
   */
  private long statusCheckInterval = 1000;

  private long statusCheckTimeout = 10000;

  private UnsignedInteger timeout = null;

  private UserIdentity userIdentity = new UserIdentity();

  /**
   * When true, the endpoints found at connect time are passed to session creation.
   */
  private boolean validateDiscoveredEndpoints = true;

  /**
   * List of configured subscriptions
   */
  final List<Subscription> subscriptions = new CopyOnWriteArrayList<Subscription>();

  public UaClient() {
    super();
  }

  public UaClient(String uri) throws URISyntaxException {
    this();
    setUri(uri);
  }

  public UaClient(UaAddress address) {
    this();
    setAddress(address);
  }

  /**
   * Add a new Server status listener.
   *
   * @param listener
   */
  public void addServerStatusListener(ServerStatusListener listener) {
    // Duplicates are ignored, so each listener is called once per event.
    if (!hasServerStatusListener(listener)) {
      serverStatusListeners.add(listener);
    }
  }

  /**
   * Add a new Subscription.
   * <p>
   * If the client is not connected, the Subscription will be added to a list of
   * subscriptions to be automatically created when the Client connects to the
   * Server.
   * </p>
   * <p>
   * If the client is connected, the Subscription will be created on the Server
   * immediately.
   * </p>
   * <p>
   * If the Subscription has already a client, it will be transferred to this
   * client.
   * </p>
   * 
   * @param subscription
   *          Subscription to add.
   * @return This Subscription.
   * 
   * @see Subscription#createItems()
   */
  public Subscription addSubscription(Subscription subscription)
      throws ServiceException, StatusException {
    logger.debug("addSubscription ID was:{}", subscription.getSubscriptionId());
    // A Subscription owned by another client is moved by transferTo, which also registers it here.
    if (subscription.getClient() != null)
      // transferTo takes care of adding the subscription
      subscription.transferTo(this);
    else {
      subscription.setClient(this);
      // Adding the same Subscription twice keeps a single entry.
      if (!subscriptions.contains(subscription))
        subscriptions.add(subscription);

      // replaceIfPresent false: a Subscription that already has an ID is not modified here.
      if (isConnected())
        createSubscription(subscription, false);
    }

    logger.debug("addSubscription: added subscription={}", subscription);
    // Waking the thread lets it recompute the publish request target for the new count.
    wakePublishThread();

    return subscription;
  }

  /**
   * Call Method Node.
   * <p>
   * This general Call Method Service allows all types of Methods (global and
   * object-specific) to be called. The type of method to be called is
   * identified by its MethodId, and this MethodId may globally or
   * object-specific. References with the HasComponent ReferenceType are used to
   * expose the relationship between an object and its methods.
   * </p>
   * 
   * @param requests
   *          List of method call requests
   * @return The list of method results
   * @throws ServiceException
   */
  public CallResponse call(CallMethodRequest... requests)
      throws ServiceException {
    try {
      CallResponse response = getSessionChannel().Call(newRequestHeader(),
          requests);
      checkResponse(response, response.getDiagnosticInfos());
      return response;
    } catch (ServiceFaultException e) {
      throw new ServiceException(e);
    } catch (ServiceResultException e) {
      throw new ServiceException(e);
    }
  }

  /**
   * Call a single Method Node.
   * <p>
   * This general Service allows Methods be called. A Method is a component of
   * an Object. A Method shall be a child of an Object or ObjectType using the
   * HasComponent reference or subtype of the HasComponent reference.
   * </p>
   * 
   * @param parentNodeId
   *          The instance of the NodeClass Object or a NodeClass ObjectType
   *          that is the source of a HasComponent reference to the Method.
   * @param methodNodeId
   *          The Method to call, identified when using a HasComponent reference
   *          to the Object or ObjectType specified by objectId.
   * @param arguments
   *          List of the input arguments required for the Method to execute.
   * @return A list of Variants that correspond to the outputArguments defined
   *         for the Method.
   * @throws ServiceException
   * @throws MethodCallStatusException
   *           In case the method call fails.
   */
  public Variant[] call(NodeId parentNodeId, NodeId methodNodeId,
      Variant... arguments) throws ServiceException, MethodCallStatusException {
    CallMethodRequest request = new CallMethodRequest(parentNodeId,
        methodNodeId, arguments);
    CallResponse response = call(request);
    // Exactly one request was sent, so the first result belongs to it. Diagnostics may be absent.
    CallMethodResult result = response.getResults()[0];
    DiagnosticInfo[] diagnosticInfos = response.getDiagnosticInfos();
    DiagnosticInfo diagnosticInfo = diagnosticInfos == null
        || diagnosticInfos.length == 0 ? null : diagnosticInfos[0];
    // Only a bad status throws. Uncertain results still return the output arguments.
    if (result.getStatusCode().isBad()) {
      throw new MethodCallStatusException(result.getStatusCode(),
          diagnosticInfo, result.getInputArgumentResults(),
          result.getInputArgumentDiagnosticInfos());
    }
    return result.getOutputArguments();
  }

  /**
   * Add an acknowledgement to be sent to the server with the next
   * PublishRequest.
   *
   * @param ack
   *          Ack request to add
   */
  protected synchronized void addSubscriptionAck(
      SubscriptionAcknowledgement ack) {
    // Guarded by the client monitor together with takeSubscriptionAcks, so no ack is lost between
    // add and drain.
    subscriptionAcks.add(ack);
  }

  /**
   * Asynchronous call to {@link #call(CallMethodRequest...)}.
   * 
   * @param requests
   *          to execute
   * @return call handle to inspect status
   * @throws ServiceException
   */
  public AsyncResult<ServiceResponse> callAsync(CallMethodRequest... requests)
      throws ServiceException {
    return getSessionChannel().CallAsync(
        new CallRequest(newRequestHeader(), requests));
  }

  /**
   * Connect the client to the server using the settings specified to
   * {@link #setAddress(UaAddress)} and {@link #setSecurityMode(SecurityMode)},
   * and subsequently {@link #discoverEndpoints()}.
   *
   * <p>
   * If you have already provided an Endpoint, its security settings will be
   * used instead (see {@link #setEndpoint(EndpointDescription)}).
   * </p>
   * <p>
   * Subscriptions registered to this client will be transferred from an
   * earlier session, if available, or created after the connection has been
   * established.
   * </p>
   * <p>
   * The status checker thread may automatically reconnect, if the connection
   * to the server is lost (see {@link #setAutoReconnect(boolean)}).
   * </p>
   *
   * @throws InvalidServerEndpointException
   * @throws SessionActivationException
   *
   * @see #setAddress(UaAddress)
   * @see #setSecurityMode(SecurityMode)
   * @see #setEndpoint(EndpointDescription)
   * @see #setSessionName
   * @see #discoverEndpoints
   * @see #setStatusCheckInterval
   * @see #setAutoReconnect(boolean)
   */
  public synchronized void connect() throws ServiceException, ConnectException,
  SessionActivationException, InvalidServerEndpointException {
    // Connection order matters. The application description must be set before the secure channel,
    // the session must be activated before subscriptions, and subscriptions come before
    // publishing.
    logger.debug("connect");

    // Calling connect() while connected does nothing, even if settings have changed since.
    if (isConnected())
      return;

    try {
      initClientApplication();

      // A preset endpoint, from setEndpoint or an earlier connect, skips discovery.
      if (endpoint == null) {
        initEndpoint();
      }
      updateApplicationDescription();
      createSecureChannel();
      createSessionChannel();
      if (listener != null)
        listener.onAfterCreateSessionChannel(this, getSession());
      activateSession();

      // Read server certificate
      try {
        Cert serverCert = getSession().getServerCertificate();
        // A certificate is required whenever message security is not None. With None, a
        // certificate sent anyway is only logged.
        if (serverCert == null
            && !securityMode.getMessageSecurityMode().equals(
                MessageSecurityMode.None))
          throw new StatusException("Missing server certificate",
              StatusCodes.Bad_CertificateInvalid);
        else if (!this.getEndpoint().needsCertificate() && serverCert != null)
          logger
          .info("Server sent a certificate, although SecurityPolicy NONE is used");

        serverIdentity = new ApplicationIdentity(serverCert, null);
        serverIdentity.addSoftwareCertificates(getSession()
            .getServerSoftwareCertificates());
        final ApplicationDescription serverAppDesc = getSession().getEndpoint()
            .getServer();
        serverIdentity.setApplicationDescription(serverAppDesc);

        // Validate server certificate
        if (!securityMode.getMessageSecurityMode().equals(
            MessageSecurityMode.None)) {
          // The certificate is validated only for signed or encrypted modes.
          final StatusCode validationResult = validateApplicationCertificate(serverIdentity);
          if (validationResult.isBad())
            throw new StatusException("Invalid server certificate",
                validationResult);
        }
      } catch (StatusException e) {
        // A certificate failure becomes a ServiceException, which the outer handler turns into a
        // disconnect.
        throw new ServiceException("Invalid server certificate",
            e.getStatusCode());
      }

      // Subscriptions must exist before the publish thread starts, so its first pass has requests
      // to queue.
      connectSubscriptions();

      startPublishing();
      getAddressSpace().initCache();

      registerModel(InformationModel.MODEL);

      try {
        // A failure here leaves operationLimits null, and read() and write() then send each call
        // as one request.
        operationLimits = (OperationLimitsTypeImpl) getAddressSpace().getNode(
            Identifiers.Server_ServerCapabilities_OperationLimits);
      } catch (Exception e) {
        logger.debug("Failed to init OperationLimits: " + e);
      }

    } catch (final ServiceException e) {
      // Any ServiceException or RuntimeException tears the partial connection down before
      // rethrowing, so a failed connect leaves no session behind.
      disconnect();
      throw e;
    } catch (final RuntimeException e) {
      disconnect();
      throw e;
    }
  }

  /**
   * Disconnect the client from the Server.
   * <p>
   * Uses a timeout of 60 seconds for closing the session (Subscriptions will
   * only be deleted when {@link #setKeepSubscriptions(boolean)} is false).
   * </p>
   *
   * @see #disconnect(UnsignedInteger)
   */
  public void disconnect() {
    disconnect(60000L);
  }

  /**
   * Disconnect the client from the Server.
   * <p>
   * Subscriptions will only be deleted when
   * {@link #setKeepSubscriptions(boolean)} is false.
   * </p>
   *
   * @param duration
   *          timeout in milliseconds for closing the session
   *
   * @see #removeSubscription(Subscription)
   */
  public void disconnect(long duration) {
    disconnect(UnsignedInteger.valueOf(duration));
  }

  /**
   * Disconnect the client from the Server.
   *
   * @param duration
   *          timeout for closing the session
   * @param unit
   *          the unit of the duration
   */
  public void disconnect(long duration, TimeUnit unit) {
    disconnect(unit.toMillis(duration));
  }

  /**
   * Disconnect the client from the Server.
   * <p>
   * Subscriptions will only be deleted when
   * {@link #setKeepSubscriptions(boolean)} is false.
   * </p>
   *
   * @param timeout
   *          timeout in milliseconds for closing the session
   */
  public synchronized void disconnect(UnsignedInteger timeout) {
    // Publishing is stopped before the session is closed, so no new PublishRequests go to a
    // closing channel.
    stopPublishing();
    closeSession(timeout);
    serverStatus.set(null);
    serverStatusError.set(null);
    serverTimeDifference.set(0);
    // serverIdentity and operationLimits are null after disconnect until the next connect sets
    // them.
    serverIdentity = null;
    operationLimits = null;
  }

  /**
   * Discover endpoints for the current connect URI, by creating a secure
   * channel to the server and calling GetEndpoints service on it.
   *
   * @throws InvalidServerEndpointException
   * @throws ConnectException
   *           if establishing the connection fails
   * @throws ServiceException
   *           if GetEndpoints service fails
   */
  public EndpointDescription[] discoverEndpoints()
      throws InvalidServerEndpointException, ConnectException, ServiceException {
    return discoverEndpoints(getProtocol());
  }

  /**
   * Discover endpoints for the current connect URI, by creating a secure
   * channel to the server and calling GetEndpoints service on it.
   * <p>
   * If no endpoints are returned for the given protocols, the endpoints are
   * requested again without any filtering.
   * </p>
   *
   * @throws InvalidServerEndpointException
   * @throws ConnectException
   *           if establishing the connection fails
   * @throws ServiceException
   *           if GetEndpoints service fails
   */
  public EndpointDescription[] discoverEndpoints(
      final UaApplication.Protocol... protocols)
          throws InvalidServerEndpointException, ConnectException,
          ServiceException {
    try {
      // Discovery works before connect, using a temporary client application without keys when
      // none exists yet.
      Client clientApp = clientApplication != null
          ? clientApplication
              : Client.createClientApplication(null);
      final String connectUri = getUri();
      if (logger.isDebugEnabled())
        logger.debug("discoverEndpoints: connectUri=" + connectUri
            + " protocols=" + Arrays.toString(protocols));

      // Discovery always uses an unsecured channel, whatever the configured security mode.
      SecureChannel secureChannel = clientApp.createSecureChannel(connectUri,
          "", SecurityMode.NONE, null);
      ChannelService channel = new ChannelService(secureChannel);

      try {
        EndpointDescription[] result = getEndpoints(channel, connectUri,
            protocols);
        if (result == null || result.length == 0) {
          // The retry passes no URI and no profile filter, so it asks for every endpoint the
          // server has.
          result = getEndpoints(channel, null);
        }
        return result;
      } finally {
        // The discovery channel is closed and disposed even when GetEndpoints fails.
        secureChannel.close();
        secureChannel.dispose();

      }
    } catch (ServiceResultException e) {
      logger.debug("Connection failed", e);
      // Only Bad_ServerUriInvalid is reported as an invalid endpoint, and every other failure as
      // server unavailable.
      if (e.getStatusCode().getValue()
          .equals(StatusCodes.Bad_ServerUriInvalid)) {
        throw new InvalidServerEndpointException("Server URI invalid",
            getUri(), null, e);
      }
      throw new ConnectException(
          "Failed to retrieve endpoints. The server is not available", getUri(),
          null, e);
    }
  }

  /**
   * Read values from the server with a single Read request.
   *
   * @throws ServiceException
   *           if the Read operation itself fails
   * @see #read(Double, TimestampsToReturn, ReadValueId...)
   */
  public ReadResponse doRead(Double maxAge, TimestampsToReturn timestamps,
      ReadValueId... attributesToRead) throws ServiceException {
    try {
      ReadResponse response = getSessionChannel().Read(newRequestHeader(),
          maxAge, timestamps, attributesToRead);
      checkResponse(response, response.getDiagnosticInfos());
      // A result count different from the request throws, so callers can rely on index matching.
      checkResultsSize(response.getResults(), attributesToRead);
      return response;
    } catch (ServiceFaultException e) {
      throw new ServiceException(e);
    } catch (ServiceResultException e) {
      throw new ServiceException(e);
    }
  }

  /**
   * Returns the AddressSpace, creating it on first use.
   */
  @Override
  public AddressSpace getAddressSpace() {
    if (addressSpace == null)
      addressSpace = new AddressSpace(this);
    return addressSpace;
  }

  public ApplicationIdentity getApplicationIdentity() {
    return applicationIdentity;
  }

  public String getAuditEntryId() {
    return auditEntryId;
  }

  @Override
  public EncoderContext getEncoderContext() {
    // Before the first connect there is no encoder context, and the caller gets
    // IllegalStateException.
    if (clientApplication == null)
      throw new IllegalStateException(
          "EncoderContext is not available before the client is initialized (i.e. connected)");
    initClientApplication();
    return clientApplication.getEncoderContext();
  }

  public EndpointDescription getEndpoint() {
    return endpoint;
  }

  public EndpointConfiguration getEndpointConfiguration() {
    return endpointConfiguration;
  }

  public String getHost() {
    return address == null ? "" : address.getHost();
  }

  public HttpsSettings getHttpsSettings() {
    // Before initialization the local copy is returned, and connect copies it into the
    // application.
    if (clientApplication != null) {
      return clientApplication.getApplicationHttpsSettings();
    }
    return httpsSettings;
  }

  /**
   * Returns the diagnostics returned for the last service request
   */
  public DiagnosticInfo[] getLastOperationDiagnostics() {
    return lastOperationDiagnostics.get();
  }

  /**
   * The timestamp for the last service request
   */
  public DateTime getLastResponseTimestamp() {
    // Valid only after at least one response has passed checkResponse. Before that the stored
    // header is null.
    return lastResponseHeader.get().getTimestamp();
  }

  /**
   * The Service Diagnostic for the last service request
   */
  public DiagnosticInfo getLastServiceDiagnostics() {
    return lastResponseHeader.get().getServiceDiagnostics();
  }

  /**
   * The Service Result for the last service request
   */
  public StatusCode getLastServiceResult() {
    return lastResponseHeader.get().getServiceResult();
  }

  public UaClientListener getListener() {
    return listener;
  }

  /**
   * Get the locale conveyed to the server in ActivateSession call.
   */
  public Locale getLocale() {
    return locale;
  }

  public UnsignedInteger getMaxResponseMessageSize() {
    return maxResponseMessageSize;
  }

  /**
   * Get the cached namespace table.
   *
   * If no namespace table has been loaded, it is loaded from the server.
   * Refresh the namespace table with {@link #getNamespaceTable(boolean)
   * getNamespaceTable(true)}.
   *
   * @return the current NamespaceTable
   */
  @Override
  public NamespaceTable getNamespaceTable() {
    // A failed load is only logged, and the parent's table is returned unchanged.
    if (!namespaceTableLoaded) {
      try {
        loadNamespaceTable();
      } catch (Exception e) {
        logger.error("Could not get namespace table from server", e);
      }
    }
    return super.getNamespaceTable();
  }

  /**
   * Read the value of Server NamespaceArray.
   *
   * Returns the cached namespace table, unless <code>force=true</code> is given.
   * In that case, the namespace table will be loaded from the server.
   *
   * @param force
   *          Load the namespace table even if it is cached.
   * @return the {@link NamespaceTable}
   * @throws ServiceException
   *           if the Read operation itself fails
   * @throws StatusException
   *           if the Read operation fails to read the NamespaceTable
   */
  public NamespaceTable getNamespaceTable(boolean force)
      throws ServiceException, StatusException {
    if (!namespaceTableLoaded || force) {
      loadNamespaceTable();
    }
    // The table is loaded by now, so this returns it without another read.
    return getNamespaceTable();
  }

  public EnumSet<DiagnosticMask> getOperationDiagnosticMask() {
    return operationDiagnosticMask;
  }

  public OperationLimitsType getOperationLimits() {
    return operationLimits;
  }

  public int getPort() {
    return address == null ? 0 : address.getPort();
  }

  public Protocol getProtocol() {
    return address == null ? Protocol.OpcTcp : address.getProtocol();
  }

  public double getPublishRequestFactor() {
    return publishRequestFactor;
  }

  public UnsignedInteger getPublishRequestTimeout() {
    return publishRequestTimeout;
  }

  public SecureChannel getSecureChannel() throws ServerConnectionException {
    return getSessionChannel().getSecureChannel();
  }

  public SecurityMode getSecurityMode() {
    return securityMode;
  }

  /**
   * Get the server's identity, as received from the server.
   */
  public ApplicationIdentity getServerIdentity() {
    return serverIdentity;
  }

  public String getServerName() {
    return address == null ? "" : address.getServerName();
  }

  /**
   * Get the current Server State.
   * <p>
   * Returns the state of the last read server status. If there is no status,
   * returns {@link ServerState#CommunicationFault} if the last status read
   * failed with an error other than BAD, and {@link ServerState#Unknown}
   * otherwise. This method does not throw an Exception.
   * </p>
   */
  public ServerState getServerState() {
    final ServerStatusDataType status = this.currentServerStatus();
    final StatusCode error = currentStatusError();
    if (status != null)
      return status.getState();
    // Only the exact code BAD maps to Unknown. Every other stored error, whether good or bad,
    // yields CommunicationFault when no status is stored.
    if (error != null && !error.equals(StatusCode.BAD))
      return ServerState.CommunicationFault;
    return ServerState.Unknown;
  }

  /**
   * Get the last status that has been read from the Server.
   * <p>
   * In case the server is not connected, a ServerConnectionException is
   * thrown. In case the last status read failed, a StatusException is thrown.
   * See also {@link #setStatusCheckInterval}, {@link #setStatusCheckTimeout}.
   * </p>
   *
   * @return the current status
   * @throws StatusException
   *           if the server status could not be read successfully.
   * @throws ServerConnectionException
   *           if there is no connection
   */
  public ServerStatusDataType getServerStatus() throws StatusException,
  ServerConnectionException {
    if (!isConnected())
      throw new ServerConnectionException("Not connected to server", getUri(),
          securityMode);
    StatusCode error = currentStatusError();
    // Only a bad stored error throws. A good error value, as stored by a normal update, passes
    // through.
    if (error != null && error.isBad())
      throw new StatusException("ServerStatus not available", error);
    if (statusCheckInterval > 0) {
      // Waits at most 1000 / 100 = 10 polls of 100 ms, about one second. It stops early when a
      // status arrives or the connection drops.
      final int timeout = 1000;
      final int sleep = 100;
      int i = 0;
      // Try to ensure that the serverStatus has a value before returning
      // it.
      try {
        // An interrupt ends the wait silently and the current, possibly null, status is returned.
        while (currentServerStatus() == null && isConnected()
            && i++ < timeout / sleep)
          Thread.sleep(sleep);
      } catch (InterruptedException e) {
      }
    }
    return currentServerStatus();
  }

  /**
   * Get the error of the last server status read, if any.
   */
  public StatusCode getServerStatusError() {
    return serverStatusError.get();
  }

  /**
   * Get the cached server table.
   *
   * If no server table has been loaded, it is loaded from the server. In order
   * to ensure that the value is up-to-date use
   * {@link #getServerTable(boolean) getServerTable(true)}.
   *
   * @see #getServerTable(boolean)
   */
  public ServerTable getServerTable() {
    if (!serverTableLoaded)
      try {
        loadServerTable();
      } catch (Exception e) {
        logger.error("Could not get namespace table from server", e);
      }
    return getEncoderContext().getServerTable();
  }

  /**
   * Read the value of Server ServerArray.
   *
   * Returns the cached server table, unless <code>force=true</code> is given.
   * In that case, the server table will be loaded from the server.
   *
   * @param force
   *          Load the server table even if it is cached.
   * @see #getServerTable()
   * @throws ServiceException
   *           if the Read operation itself fails
   * @throws StatusException
   *           if the Read operation fails to read the ServerTable
   */
  public ServerTable getServerTable(boolean force) throws ServiceException,
  StatusException {
    if (!serverTableLoaded || force) {
      loadServerTable();
    }
    return getEncoderContext().getServerTable();
  }

  /**
   * Get the latest server time difference, if it has been calculated.
   * <p>
   * This is the difference calculated from the serverStatus.currentTime and
   * local System.currentTimeMillis().
   * </p>
   *
   * @return server time difference in milliseconds
   */
  public long getServerTimeDifference() {
    return serverTimeDifference.get();
  }

  public EnumSet<DiagnosticMask> getServiceDiagnosticMask() {
    return serviceDiagnosticMask;
  }

  /**
   * Returns the Session, if a connection has been established.
   *
   * @return the Session, or null.
   */
  public Session getSession() {
    final SessionChannel sessionChannel = sessionChannelRef.get();
    logger.trace("getSession: sessionChannel={}", sessionChannel);
    return sessionChannel == null ? null : sessionChannel.getSession();
  }

  public String getSessionName() {
    return sessionName;
  }

  public double getSessionTimeout() {
    return sessionTimeout;
  }

  public long getStatusCheckInterval() {
    return statusCheckInterval;
  }

  public long getStatusCheckTimeout() {
    return statusCheckTimeout;
  }

  public Subscription getSubscription(int index) {
    return subscriptions.get(index);
  }

  public Subscription getSubscriptionById(UnsignedInteger subscriptionId) {
    if (subscriptionId != null)
      for (Subscription s : subscriptions) {
        if (subscriptionId.equals(s.getSubscriptionId()))
          return s;
      }
    return null;
  }

  public int getSubscriptionCount() {
    return subscriptions.size();
  }

  public Subscription[] getSubscriptions() {
    return subscriptions.toArray(new Subscription[subscriptions.size()]);
  }

  /**
   * Return the security modes supported by the server (if it can be connected
   * successfully)
   *
   * @return a list of supported security modes, according to the endpoint
   *         information returned by the server.
   * @throws InvalidServerEndpointException
   * @throws ServerConnectionException
   * @throws ServiceException
   */
  public List<SecurityMode> getSupportedSecurityModes()
      throws InvalidServerEndpointException, ServerConnectionException,
      ServiceException {
    final EndpointDescription[] endpoints = discoverEndpoints();
    final List<SecurityMode> modes = new ArrayList<SecurityMode>();
    // An endpoint counts only if its URL equals the configured URI, ignoring case. Endpoints with
    // unknown policies are skipped, and duplicate modes are listed once.
    final String lcUri = getUri().toLowerCase();
    for (final EndpointDescription ed : endpoints) {
      if (ed.getEndpointUrl().toLowerCase().equals(lcUri))
        try {
          final SecurityPolicy securityPolicy = SecurityPolicy
              .getSecurityPolicy(ed.getSecurityPolicyUri());
          final SecurityMode securityMode = new SecurityMode(securityPolicy,
              ed.getSecurityMode());
          if (!modes.contains(securityMode))
            modes.add(securityMode);
        } catch (ServiceResultException e) {
          logger.info("Unknown security policy supported by the server.", e);
        }
    }
    return modes;
  }

  /**
   * Return the token types supported by the server (using the current endpoint
   * information)
   */
  public UserTokenPolicy[] getSupportedUserIdentityTokens()
      throws ServerConnectionException, ServiceException {
    // The endpoint is restored in finally, so a client without an endpoint stays without one.
    // Discovery still updates discoveredEndpoints.
    final EndpointDescription oldEndpoint = endpoint;
    try {
      if (endpoint == null)
        initEndpoint();
      return endpoint.getUserIdentityTokens();
    } finally {
      endpoint = oldEndpoint;
    }
  }

  public int getTimeout() {
    // -1 means unset. In that case no timeout hint is sent in new headers.
    return timeout == null ? -1 : timeout.intValue();
  }

  public String getUri() {
    return address == null ? "" : address.getAddress();
  }

  public UserIdentity getUserIdentity() {
    return userIdentity;
  }

  /**
   * Check if the given listener has been added to the Client
   *
   * @param listener
   * @return true, if the listener has been added
   */
  public boolean hasServerStatusListener(ServerStatusListener listener) {
    // null is rejected here, so addServerStatusListener also rejects null.
    if (listener == null)
      throw new NullPointerException("null listener not allowed");
    return serverStatusListeners.contains(listener);
  }

  /**
   * Checks if a Subscription with the given ID is registered to the Client.
   *
   * @param subscriptionId
   * @return true, if subscriptionId matches the ID of a local Subscription.
   */
  public boolean hasSubscription(UnsignedInteger subscriptionId) {
    if (getSubscriptionById(subscriptionId) != null) {
      return true;
    }
    return false;
  }

  public HistoryUpdateResult historyDeleteAtTimes(NodeId nodeId,
      DateTime[] reqTimes) throws StatusException, ServerConnectionException,
      ServiceException {
    final DeleteAtTimeDetails details = new DeleteAtTimeDetails(nodeId,
        reqTimes);
    final HistoryUpdateResult[] results = historyUpdate(details);
    // Each helper sends one detail and checks the first result. A bad status throws
    // StatusException.
    checkStatus(results[0].getStatusCode());
    return results[0];
  }

  public HistoryUpdateResult historyDeleteEvents(NodeId nodeId,
      List<byte[]> eventids) throws StatusException,
      ServerConnectionException, ServiceException {
    // Each event ID becomes one row of the byte[][] the service expects.
    final DeleteEventDetails details = new DeleteEventDetails(nodeId,
        eventids.toArray(new byte[eventids.size()][]));
    final HistoryUpdateResult[] results = historyUpdate(details);
    checkStatus(results[0].getStatusCode());
    return results[0];
  }

  public HistoryUpdateResult historyDeleteModified(NodeId nodeId,
      DateTime startTime, DateTime endTime) throws StatusException,
      ServerConnectionException, ServiceException {
    // true selects deletion of modified values, and false in historyDeleteRaw selects raw values.
    final DeleteRawModifiedDetails details = new DeleteRawModifiedDetails(
        nodeId, true, startTime, endTime);
    final HistoryUpdateResult[] results = historyUpdate(details);
    checkStatus(results[0].getStatusCode());
    return results[0];
  }

  public HistoryUpdateResult historyDeleteRaw(NodeId nodeId,
      DateTime startTime, DateTime endTime) throws StatusException,
      ServerConnectionException, ServiceException {
    final DeleteRawModifiedDetails details = new DeleteRawModifiedDetails(
        nodeId, false, startTime, endTime);
    final HistoryUpdateResult[] results = historyUpdate(details);
    checkStatus(results[0].getStatusCode());
    return results[0];
  }

  public HistoryReadResult[] historyRead(HistoryReadDetails details,
      TimestampsToReturn timestamps, Boolean releaseContinuationPoints,
      HistoryReadValueId... nodesToRead) throws ServerConnectionException,
      ServiceException {
    // Null details or nodes are rejected before any service call.
    if (details == null)
      throw new NullPointerException("details");
    if (nodesToRead == null)
      throw new NullPointerException("nodesToRead");
    try {
      HistoryReadResponse response = getSessionChannel().HistoryRead(
          newRequestHeader(),
          ExtensionObject.binaryEncode(details, clientApplication
              .getEncoderContext()), timestamps, releaseContinuationPoints,
              nodesToRead);
      checkResponse(response, response.getDiagnosticInfos());
      checkResultsSize(response.getResults(), nodesToRead);
      return response.getResults();
    } catch (ServiceFaultException e) {
      throw new ServiceException(e);
    } catch (EncodingException e) {
      // A detail that cannot be encoded is a caller error and is reported as
      // IllegalArgumentException.
      throw new IllegalArgumentException(e);
    } catch (ServiceResultException e) {
      throw new ServiceException(e);
    }
  }

  public DataValue[] historyReadAtTimes(NodeId nodeId, DateTime[] reqTimes,
      NumericRange range, TimestampsToReturn timestamps)
      throws StatusException, ServerConnectionException, ServiceException,
      DecodingException {
    return historyReadAtTimes(nodeId, reqTimes, range, timestamps, false);
  }

  public DataValue[] historyReadAtTimes(NodeId nodeId, DateTime[] reqTimes,
      NumericRange range, TimestampsToReturn timestamps,
      Boolean useSimpleBounds) throws StatusException,
      ServerConnectionException, ServiceException, DecodingException {
    final ReadAtTimeDetails atTimeDetails = new ReadAtTimeDetails(reqTimes,
        useSimpleBounds);
    return historyReadAll(nodeId, range, timestamps, atTimeDetails);

  }

  public HistoryEventFieldList[] historyReadEvents(NodeId nodeId,
      DateTime startTime, DateTime endTime, UnsignedInteger numValuesPerNode,
      EventFilter eventFilter, TimestampsToReturn timestamps)
          throws StatusException, ServerConnectionException, ServiceException,
          DecodingException {
    final ReadEventDetails eventDetails = new ReadEventDetails(
        numValuesPerNode, startTime, endTime, eventFilter);
    return historyReadAllEvents(nodeId, null, timestamps, eventDetails);
  }

  public HistoryModifiedData historyReadModified(NodeId nodeId,
      DateTime startTime, DateTime endTime,
      UnsignedInteger numValuesPerNode, NumericRange range,
      TimestampsToReturn timestamps) throws StatusException,
      ServerConnectionException, ServiceException, DecodingException {
    // true asks the server for modified values instead of raw ones, and bounds are never requested
    // here.
    final ReadRawModifiedDetails rawDetails = new ReadRawModifiedDetails(true,
        startTime, endTime, numValuesPerNode, false);
    return historyReadAllModified(nodeId, range, timestamps, rawDetails);
  }

  public DataValue[] historyReadProcessed(NodeId nodeId, DateTime startTime,
      DateTime endTime, Double interval, NodeId aggregate,
      AggregateConfiguration aggregateConfiguration, NumericRange range,
      TimestampsToReturn timestamps) throws ServerConnectionException,
      ServiceException, DecodingException, StatusException {
    final ReadProcessedDetails processedDetails = new ReadProcessedDetails(
        startTime, endTime, interval, new NodeId[] { aggregate },
        aggregateConfiguration);
    return historyReadAll(nodeId, range, timestamps, processedDetails);
  }

  public DataValue[] historyReadRaw(NodeId nodeId, DateTime startTime,
      DateTime endTime, long numValuesPerNode, Boolean useSimpleBounds,
      NumericRange range, TimestampsToReturn timestamps)
          throws ServerConnectionException, DecodingException, ServiceException,
          StatusException {
    return historyReadRaw(nodeId, startTime, endTime,
        UnsignedInteger.valueOf(numValuesPerNode), useSimpleBounds, range,
        timestamps);
  }

  public DataValue[] historyReadRaw(NodeId nodeId, DateTime startTime,
      DateTime endTime, UnsignedInteger numValuesPerNode,
      Boolean useSimpleBounds, NumericRange range, TimestampsToReturn timestamps)
          throws ServerConnectionException, ServiceException, DecodingException,
          StatusException {
    final ReadRawModifiedDetails rawDetails = new ReadRawModifiedDetails(false,
        startTime, endTime, numValuesPerNode, useSimpleBounds);
    return historyReadAll(nodeId, range, timestamps, rawDetails);
  }

  public HistoryUpdateResult[] historyUpdate(HistoryUpdateDetails... details)
      throws ServerConnectionException, ServiceException {
    if (details == null)
      throw new NullPointerException("details");
    try {
      // Details are encoded with the client application's context, so this needs a client that has
      // been connected at least once.
      final ExtensionObject[] detailsExtO = new ExtensionObject[details.length];
      for (int i = 0; i < details.length; i++) {
        detailsExtO[i] = ExtensionObject.binaryEncode(details[i],
            clientApplication.getEncoderContext());
      }
      HistoryUpdateResponse response = getSessionChannel().HistoryUpdate(
          newRequestHeader(), detailsExtO);
      checkResponse(response, response.getDiagnosticInfos());
      // The result count must equal the number of details sent.
      checkResultsSize(response.getResults(), details);
      return response.getResults();
    } catch (ServiceFaultException e) {
      throw new ServiceException(e);
    } catch (EncodingException e) {
      throw new IllegalArgumentException(e);
    } catch (ServiceResultException e) {
      throw new ServiceException(e);
    }
  }

  public HistoryUpdateResult historyUpdateData(NodeId nodeId,
      PerformUpdateType performUpdateType, DataValue[] dataValues)
          throws StatusException, ServerConnectionException, ServiceException {
    final UpdateDataDetails details = new UpdateDataDetails(nodeId,
        performUpdateType, dataValues);
    final HistoryUpdateResult[] results = historyUpdate(details);
    checkStatus(results[0].getStatusCode());
    return results[0];
  }

  public HistoryUpdateResult historyUpdateEvent(NodeId nodeId,
      PerformUpdateType performUpdateType, EventFilter eventFilter,
      HistoryEventFieldList[] eventData) throws StatusException,
      ServerConnectionException, ServiceException {
    final UpdateEventDetails details = new UpdateEventDetails(nodeId,
        performUpdateType, eventFilter, eventData);
    final HistoryUpdateResult[] results = historyUpdate(details);
    checkStatus(results[0].getStatusCode());
    return results[0];

  }

  public HistoryUpdateResult historyUpdateStructureData(NodeId nodeId,
      PerformUpdateType performUpdateType, DataValue[] dataValues)
          throws StatusException, ServerConnectionException, ServiceException {
    final UpdateStructureDataDetails details = new UpdateStructureDataDetails(
        nodeId, performUpdateType, dataValues);
    final HistoryUpdateResult[] results = historyUpdate(details);
    checkStatus(results[0].getStatusCode());
    return results[0];
  }

  /**
   * @return the autoReconnect
   * @see #setAutoReconnect(boolean)
   */
  public boolean isAutoReconnect() {
    return autoReconnect;
  }

  /**
   * @return true, if there is a Session to the server
   */
  public boolean isConnected() {
    // A session that is created but not yet activated already counts as connected.
    if (getSession() != null) {
      return true;
    } else {
      return false;
    }
  }

  public boolean isKeepSubscriptions() {
    return keepSubscriptions;
  }

  /**
   * @return the validateDiscoveredEndpoints
   * @see #setValidateDiscoveredEndpoints(boolean)
   */
  public boolean isValidateDiscoveredEndpoints() {
    return validateDiscoveredEndpoints;
  }

  /**
   * Read values from the server.
   *
   * Splits the high-level request into several calls to maxNodesPerRead, if
   * {@link OperationLimitsType#getMaxNodesPerRead()} is defined in the address
   * space. The user may assume that this method will return a valid response
   * for all nodes.
   *
   * Use doRead, in case you need full control over the batching of the read
   * request.
   *
   * @param maxAge
   *          is the maximum age to return. Servers should periodically read
   *          cached variables and if the maxAge is older than the cache, the
   *          server will return a new value.
   * @param timestamps
   *          which timestamps to return with the read
   * @param attributesToRead
   *          The list of attributes to read
   * @throws ServiceException
   *           if the Read operation itself fails
   * @see #doRead(Double, TimestampsToReturn, ReadValueId...)
   */
  public ReadResponse read(Double maxAge, TimestampsToReturn timestamps,
      ReadValueId... attributesToRead) throws ServiceException {
    // Check Read Size Limits:
    int serverMaxNodesPerRead = 0;
    // Operation limits are consulted only for more than one attribute and only after connect has
    // loaded them. Any failure reading them falls back to a single request.
    if (attributesToRead.length > 1 && getOperationLimits() != null)
      try {
        serverMaxNodesPerRead = getOperationLimits().getMaxNodesPerRead()
            .intValue();
      } catch (Exception e) {
        logger.debug(
            "read: Failed to get operationLimits.MaxNodesPerRead: ", e);
      }
    // A limit of 0 or less, or one not smaller than the request size, sends everything in one
    // request.
    if (serverMaxNodesPerRead <= 0 || serverMaxNodesPerRead >= attributesToRead.length)
      return doRead(maxAge, timestamps, attributesToRead);
    // Read in multiple requests
    ResponseHeader header = null;
    DataValue[] results = new DataValue[attributesToRead.length];
    DiagnosticInfo[] info = new DiagnosticInfo[attributesToRead.length];
    // Example: 250 attributes with a limit of 100 are sent as batches 0–99, 100–199 and 200–249.
    // The results are written back at their original positions.
    for (int i = 0; i < attributesToRead.length; i += serverMaxNodesPerRead) {
      int l = Math.min(serverMaxNodesPerRead, attributesToRead.length - i);
      ReadValueId[] batch = Arrays.copyOfRange(attributesToRead, i, i + l);
      ReadResponse r = doRead(maxAge, timestamps, batch);
      // Only the header of the last batch is kept in the combined response.
      header = r.getResponseHeader();
      for (int j = 0; j < l; j++)
        results[i + j] = r.getResults()[j];
      DiagnosticInfo[] rInfos = r.getDiagnosticInfos();
      // Diagnostics stay null for a batch whose response carries none.
      if (rInfos != null && rInfos.length >= l)
        for (int j = 0; j < l; j++)
          info[i + j] = rInfos[j];
    }
    // The merged response keeps the request order, so callers can index results exactly as for a
    // single Read.
    return new ReadResponse(header, results, info);
  }

  /**
   * Asynchronous call to {@link #read(Double, TimestampsToReturn, ReadValueId...)}
   * 
   * @param maxAge
   *          of values to accept
   * @param timestamps
   *          to return
   * @param attributesToRead
   *          list of nodes and attributes to read
   * @return call handle to inspect status and result
   */
  public AsyncResult<ServiceResponse> readAsync(Double maxAge,
      TimestampsToReturn timestamps, ReadValueId... attributesToRead) {
    ReadRequest request = new ReadRequest(newRequestHeader(), new Double(
        maxAge), timestamps, attributesToRead);
    return getSessionChannel().ReadAsync(request);
  }

  /**
   * Read a single attribute.
   *
   * @param nodeId
   *          node to read the attribute from
   * @param attributeId
   *          attribute identifier
   * @return attribute value
   * @throws ServiceException
   *           if the Read operation fails
   * @throws StatusException
   */
  public DataValue readAttribute(NodeId nodeId, UnsignedInteger attributeId)
      throws ServiceException, StatusException {
    // Reads with MAX_CACHE_AGE, so the server may answer from its cache.
    DataValue value = readAttributes(nodeId, attributeId)[0];
    checkStatus(value.getStatusCode());
    return value;
  }

  /**
   * Read a single attribute.
   *
   * @param nodeId
   *          node to read the attribute from
   * @param attributeId
   *          attribute id to read
   * @param range
   *          indexRange of the data to be read. null means all data is
   *          returned.
   * @param maxAge
   *          the maximum age of the value to be read in milliseconds. If maxAge
   *          is set to 0, the Server shall attempt to read a new value from the
   *          data source. If maxAge is set to the max Int32 value or greater,
   *          the Server shall attempt to get a cached value.
   * @return attribute value
   * @throws ServiceException
   *           if the Read operation fails
   * @throws StatusException
   * @see #readAttributes(org.opcfoundation.ua.builtintypes.NodeId,
   *      org.opcfoundation.ua.builtintypes.UnsignedInteger[],
   *      org.opcfoundation.ua.utils.NumericRange[],
   *      Double)
   */
  public DataValue readAttribute(NodeId nodeId, UnsignedInteger attributeId,
      NumericRange range, Double maxAge) throws ServiceException,
      StatusException {
    // A null range sends no range array at all instead of an array holding null.
    DataValue value = readAttributes(nodeId,
        new UnsignedInteger[] { attributeId },
        range == null ? null : new NumericRange[] { range }, maxAge)[0];
    checkStatus(value.getStatusCode());
    return value;
  }

  /**
   * Read single node attributes.
   *
   * @param nodeId
   *          the node
   * @param attributeIds
   *          list of attribute Ids to read
   * @return the list of attribute values.
   * @throws ServiceException
   */
  public DataValue[] readAttributes(NodeId nodeId,
      UnsignedInteger... attributeIds) throws ServiceException {
    return readAttributes(nodeId, attributeIds, null, MAX_CACHE_AGE);
  }

  /**
   * Read single node attributes.
   *
   * @param nodeId
   *          the node
   * @param attributeIds
   *          list of attribute Ids to read
   * @param ranges
   *          indexRange of the data to be read. null means all data is
   *          returned.
   * @param maxAge
   *          the maximum age of the value to be read in milliseconds. If maxAge
   *          is set to 0, the Server shall attempt to read a new value from the
   *          data source. If maxAge is set to the max Int32 value or greater,
   *          the Server shall attempt to get a cached value.
   * @return the list of attribute values.
   * @throws ServiceException
   */
  public DataValue[] readAttributes(NodeId nodeId,
      UnsignedInteger[] attributeIds, NumericRange[] ranges, Double maxAge)
          throws ServiceException {
    ReadValueId[] reqs = new ReadValueId[attributeIds.length];
    // When ranges is given, it must have an entry for each attribute ID, matched by index.
    for (int i = 0; i < attributeIds.length; ++i)
      reqs[i] = new ReadValueId(nodeId, attributeIds[i],
          ranges == null ? null : NumericRange.toString(ranges[i]), null);
    ReadResponse response = read(maxAge, TimestampsToReturn.Both, reqs);
    DataValue[] results = response.getResults();
    return results;
  }

  /**
   * Read the Value of a single Node.
   * <p>
   * This is a shortcut for just reading the {@link Attributes#Value} attribute
   * of a particular NodeId.
   * </p>
   *
   * @see #readValue(NodeId, Double)
   * @throws StatusException
   */
  public DataValue readValue(NodeId nodeId) throws ServiceException,
  StatusException {
    return readAttribute(nodeId, Attributes.Value);
  }

  /**
   * Read the Value of a single Node.
   * <p>
   * This is a shortcut for just reading the {@link Attributes#Value} attribute
   * of a particular NodeId.
   * </p>
   *
   * @param nodeId
   *          the Node
   * @param maxAge
   *          the maximum age of the value to be read, in milliseconds. Note,
   *          that the default is {@link #MAX_CACHE_AGE}. To ensure that the
   *          value is read directly from the server, use maxAge=0
   * @see #readValue(NodeId)
   * @throws StatusException
   */
  public DataValue readValue(NodeId nodeId, Double maxAge)
      throws ServiceException, StatusException {
    return readAttribute(nodeId, Attributes.Value, null, maxAge);
  }

  /**
   * Read a part of the value of a single Node.
   * <p>
   * This is a shortcut for just reading the {@link Attributes#Value} attribute
   * of a particular NodeId.
   * </p>
   *
   * @param nodeId
   *          the Node
   * @param range
   *          the range
   * @see #readValue(NodeId, NumericRange, Double)
   * @see #readAttribute(NodeId, UnsignedInteger, NumericRange, Double)
   * @throws StatusException
   */
  public DataValue readValue(NodeId nodeId, NumericRange range)
      throws ServiceException, StatusException {
    return readValue(nodeId, range, MAX_CACHE_AGE);
  }

  /**
   * Read a part of the value of a single Node.
   * <p>
   * This is a shortcut for just reading the {@link Attributes#Value} attribute
   * of a particular NodeId.
   * </p>
   *
   * @param nodeId
   *          the Node
   * @param range
   *          the range
   * @param maxAge
   *          the maximum age of the value to be read, in milliseconds. Note,
   *          that the default is {@link #MAX_CACHE_AGE}. To ensure that the
   *          value is read directly from the server, use maxAge=0
   * @see #readValue(NodeId)
   * @see #readAttribute(NodeId, UnsignedInteger, NumericRange, Double)
   * @throws StatusException
   */
  public DataValue readValue(NodeId nodeId, NumericRange range, Double maxAge)
      throws ServiceException, StatusException {
    return readAttribute(nodeId, Attributes.Value, range, maxAge);
  }

  /**
   * Read the Value Attribute from multiple Nodes.
   * <p>
   * Splits the high-level request into several calls to maxNodesPerRead, if
   * configured. The user may assume that this method will return a valid
   * response for all nodes.
   * </p>
   *
   * @param nodeIds
   *          The list of Nodes
   * @see #readValue(NodeId)
   * @see #doRead(Double, TimestampsToReturn, ReadValueId...)
   * @throws ServiceException
   *           If the read fails
   */
  public DataValue[] readValues(NodeId[] nodeIds) throws ServiceException {
    return readValues(nodeIds, TimestampsToReturn.Both);

  }

  /**
   * Read the Value Attribute from multiple Nodes.
   * <p>
   * Splits the high-level request into several calls to maxNodesPerRead, if
   * configured. The user may assume that this method will return a valid
   * response for all nodes.
   * </p>
   *
   * @param nodeIds
   *          The list of Nodes
   * @param ranges
   *          the ranges (null is replaced with a null range)
   * @see #readValue(NodeId)
   * @see #doRead(Double, TimestampsToReturn, ReadValueId...)
   * @throws ServiceException
   *           If the read fails
   */
  public DataValue[] readValues(NodeId[] nodeIds, NumericRange[] ranges)
      throws ServiceException {
    ReadValueId[] reqs = new ReadValueId[nodeIds.length];
    // Same index matching for ranges. The read uses MAX_CACHE_AGE and both timestamps.
    for (int i = 0; i < nodeIds.length; ++i) {
      reqs[i] = new ReadValueId(nodeIds[i], Attributes.Value,
          ranges == null ? null : NumericRange.toString(ranges[i]), null);
    }
    ReadResponse response = read(MAX_CACHE_AGE, TimestampsToReturn.Both, reqs);
    DataValue[] results = response.getResults();
    return results;
  }

  /**
   * Read the Value Attribute from multiple Nodes, with control of the ranges
   * and timestamps.
   * <p>
   * Uses {@link #MAX_CACHE_AGE} as maxAge.
   * </p>
   *
   * @param nodeIds
   *          The list of Nodes
   * @param ranges
   *          the ranges (null is replaced with a null range)
   * @param timestamps
   *          which timestamps to return with the read
   * @see #readValues(NodeId[], NumericRange[], TimestampsToReturn, Double)
   * @throws ServiceException
   *           If the read fails
   */
  public DataValue[] readValues(NodeId[] nodeIds, NumericRange[] ranges,
      TimestampsToReturn timestamps) throws ServiceException {
    return readValues(nodeIds, ranges, timestamps, MAX_CACHE_AGE);
  }

  /**
   * Read the Value Attribute from multiple Nodes, with control of the ranges,
   * timestamps and maxAge.
   * <p>
   * Splits the high-level request into several calls to maxNodesPerRead, if
   * configured. The user may assume that this method will return a valid
   * response for all nodes.
   * </p>
   *
   * @param nodeIds
   *          The list of Nodes
   * @param ranges
   *          the ranges (null is replaced with a null range)
   * @param timestamps
   *          which timestamps to return with the read
   * @param maxAge
   *          the maximum age of the value to be read, in milliseconds. Note,
   *          that the default is {@link #MAX_CACHE_AGE}. To ensure that the
   *          value is read directly from the server, use maxAge=0
   * @see #readValue(NodeId)
   * @see #doRead(Double, TimestampsToReturn, ReadValueId...)
   * @throws ServiceException
   *           If the read fails
   */
  public DataValue[] readValues(NodeId[] nodeIds, NumericRange[] ranges,
      TimestampsToReturn timestamps, Double maxAge) throws ServiceException {
    ReadValueId[] reqs = new ReadValueId[nodeIds.length];
    for (int i = 0; i < nodeIds.length; ++i) {
      // Ranges, when given, must be as long as nodeIds.
      reqs[i] = new ReadValueId(nodeIds[i], Attributes.Value,
          ranges == null ? null : NumericRange.toString(ranges[i]), null);
    }
    ReadResponse response = read(maxAge, timestamps, reqs);
    DataValue[] results = response.getResults();
    return results;
  }

  /**
   * Read the Value Attribute from multiple Nodes, with control of the time
   * stamps.
   * <p>
   * Splits the high-level request into several calls to maxNodesPerRead, if
   * configured. The user may assume that this method will return a valid
   * response for all nodes.
   * </p>
   *
   * @param nodeIds
   *          The list of Nodes
   * @param timestamps
   *          which timestamps to return with the read
   * @see #readValue(NodeId)
   * @see #read(Double, TimestampsToReturn, ReadValueId...)
   * @throws ServiceException
   *           If the read fails
   */
  public DataValue[] readValues(NodeId[] nodeIds, TimestampsToReturn timestamps)
      throws ServiceException {
    return readValues(nodeIds, null, timestamps);
  }

  /**
   * Reconnect to the same server.
   *
   * <p>
   * If there is no current session, or it cannot be reactivated, a new Session
   * will be created instead and this will return false.
   * </p>
   *
   * @return true if the old session was reactivated, false if a new session was
   *         created
   * @throws ServiceException
   *           if creating the secure channel fails. Also in this case, you may
   *           call reconnect to try again
   * @throws SessionActivationException
   *           if activating the new session fails.
   *
   */
  public boolean reconnect() throws ServiceException, ConnectException,
  SessionActivationException {
    logger.debug("reconnect: Reconnecting to server");

    try {
      // A new secure channel is always created first, whether or not an old session can be reused.
      createSecureChannel();
    } catch (Exception e) {
      logger.debug("Failed to create secure channel: {}", e);
      // The status of a wrapped ServiceResultException is kept. Other failures are reported as
      // Bad_ServerNotConnected.
      if (e.getCause() instanceof ServiceResultException) {
        throw new ServiceException((ServiceResultException) e.getCause());
      } else {
        throw new ServiceException(e.getMessage(), new StatusCode(
            StatusCodes.Bad_ServerNotConnected), null, e);
      }
    }
    logger.debug("reconnect: secure channel created");
    boolean activated = false;
    if (session == null) {
      createAndActivateSessionChannel();
    } else {
      // The old session is bound to the new secure channel and activated again, so server-side
      // subscriptions may survive.
      setSessionChannel(session.createSessionChannel(secureChannel,
          clientApplication));
      logger.debug("reconnect: setting channel ok");
      try {
        activateSession();
        logger.debug("reconnect: Old session re-activated");
        // Reactivated session: existing subscriptions are modified with their current settings,
        // and those without an ID are created.
        createSubscriptions(true);
        activated = true;
      } catch (SessionActivationException e) {
        // Any activation failure falls back to a new session, so the return value is false in that
        // case.
        createAndActivateSessionChannel();
      }
    }
    logger
    .info("reconnect: Reconnected to server "
        + (activated ? "(session reactivated)" : "(new session)"));
    return activated;
  }

  /**
   * Remove a Server status listener.
   *
   * @param listener
   * @return true if the listener was removed.
   */
  public boolean removeServerStatusListener(ServerStatusListener listener) {
    return serverStatusListeners.remove(listener);
  }

  /**
   * Remove a Subscription. The Subscription is deleted from the server, if the
   * Client is connected, and removed from the Client. In case Client is not
   * connected, no service call to the server will be made.
   *
   * @param subscription
   *          Subscription to remove
   *
   * @return the result of the delete from the server; if not available, GOOD
   *         if the subscription was removed and Good_NoData if it was not
   *         registered.
   * @throws ServiceException
   *           if deleteSubscriptions fails
   */
  public StatusCode removeSubscription(Subscription subscription)
      throws ServiceException {
    logger.debug("removeSubscription: {}", subscription);
    // null is answered with Good_NoData without any service call.
    if (subscription == null)
      return new StatusCode(StatusCodes.Good_NoData);
    StatusCode statusCode = null;
    try {
      StatusCode[] results = deleteSubscriptions(subscription);
      if (results != null && results.length > 0) {
        statusCode = results[0];
      }
    }
    finally {
      // The local cleanup runs in finally, so the Subscription is reset and removed even when the
      // server call throws.
      if (subscription.getClient() == this)
        subscription.reset();
      boolean removed = subscriptions.remove(subscription);
      logger.debug("removed: {}", removed);
      // Without a server result, GOOD means it was registered here, and Good_NoData means it was
      // not.
      if (statusCode == null)
        statusCode = removed ? StatusCode.GOOD : new StatusCode(
            StatusCodes.Good_NoData);
    }
    return statusCode;
  }

  public StatusCode[] removeSubscriptions(Subscription[] toRemove)
      throws ServiceException {
    StatusCode[] status = deleteSubscriptions(toRemove);
    if (status != null) {
      resetSubscriptionsAfterRemove(toRemove, status);
    }
    else {
      // Not connected: an all-null status array is filled with GOOD or Good_NoData by the reset.
      status = new StatusCode[toRemove.length];
      resetSubscriptionsAfterRemove(toRemove, status);
    }
    return status;
  }

  public AsyncResult<StatusCode[]> removeSubscriptionsAsync(
      final Subscription... subscriptions) throws ServiceException {
    final AsyncResultImpl<StatusCode[]> statusResult = new AsyncResultImpl<StatusCode[]>();
    AsyncResult<ServiceResponse> asyncResult = deleteSubscriptionsAsync(subscriptions);
    // Not connected: the result is completed at once with local statuses.
    if (asyncResult == null) {
      StatusCode[] status = new StatusCode[subscriptions.length];
      resetSubscriptionsAfterRemove(subscriptions, status);
      statusResult.setResult(status);
    }
    else {
      asyncResult
      .setListener(new ResultListener<ServiceResponse>() {

        @Override
        public void onCompleted(ServiceResponse r) {
          try {
            DeleteSubscriptionsResponse response = (DeleteSubscriptionsResponse) r;
            StatusCode[] status = response.getResults();
            // A bad service result completes the handle with an error, and the Subscriptions then
            // stay registered.
            checkResponse(response, response.getDiagnosticInfos());
            resetSubscriptionsAfterRemove(subscriptions, status);
            statusResult.setResult(status);
          } catch (ServiceException e) {
            statusResult.setError(new ServiceResultException(e.getServiceResult()));
          }
        }

        @Override
        public void onError(ServiceResultException e) {
          statusResult.setError(e);
        }
      });
    }
    return statusResult;
  }

  public void resetEndpoint() {
    endpoint = null;
  }

  /**
   * Calls a single service and returns the service response, if there is no
   * exception.
   * <p>
   * Note: No checking is done for Activation of the session. If there is no
   * session this will throw an Exception
   * </p>
   *
   * @return a {@link ServiceResponse}
   * @throws ServiceException
   */
  public ServiceResponse serviceRequest(final ServiceRequest req)
      throws ServiceException {
    try {
      // A caller-supplied header is kept, and only a missing one is filled in.
      if (req.getRequestHeader() == null)
        req.setRequestHeader(newRequestHeader());
      ServiceResponse res = getSessionChannel().serviceRequest(req);
      // Only the service result is checked. Per-operation results and diagnostics are left to the
      // caller.
      checkResponse(res, null);
      return res;
    } catch (ServiceResultException e) {
      throw new ServiceException(e);
    }
  }

  public AsyncResult<ServiceResponse> serviceRequestAsync(
      ServiceRequest request) throws ServiceException {
    if (request.getRequestHeader() == null)
      request.setRequestHeader(newRequestHeader());
    return getSessionChannel().serviceRequestAsync(request);
  }

  /**
   * Send a service request without creating a session. Only a secure channel is
   * used and is closed in the end. If the client is connected, the request is
   * sent using the session.
   *
   * @return a {@link ServiceResponse}
   * @throws InvalidServerEndpointException
   * @throws ServerConnectionException
   * @throws ServiceException
   */
  public ServiceResponse sessionlessRequest(final ServiceRequest req)
      throws InvalidServerEndpointException, ServerConnectionException,
      ServiceException {
    // When connected, the request goes through the session as usual and nothing is disconnected.
    if (isConnected())
      return serviceRequest(req);

    initClientApplication();
    // Discovery runs only when no endpoint is set, so a preset endpoint is used as given.
    if (endpoint == null) {
      initEndpoint();
      updateApplicationDescription();
    }
    createSecureChannel();
    try {
      return secureChannel.serviceRequest(req);
    } catch (final ServiceResultException e) {
      throw new ServiceException(e);
    }
    finally {
      // disconnect() runs even after a successful response, so status and identity fields are
      // cleared afterwards.
      secureChannel.close();
      secureChannel.dispose();
      disconnect();
    }
  }

  public void setAddress(UaAddress address) {
    // Changing the address clears the address-space cache and the endpoint, so the next connect
    // discovers again.
    this.address = address;
    getAddressSpace().clearCache();
    resetEndpoint();
  }

  public void setApplicationIdentity(ApplicationIdentity applicationIdentity) {
    this.applicationIdentity = applicationIdentity;
  }

  public void setAuditEntryId(String auditEntryId) {
    this.auditEntryId = auditEntryId;
  }

  /**
   * Set whether the client should try to reconnect in case of a lost
   * connection.
   *
   * <p>
   * Default is <code>true</code>.
   * </p>
   * <p>
   * The reconnect will be initiated as a part of Status check, when it
   * realizes, that the connection has been lost.
   * </p>
   *
   * @see #setStatusCheckInterval
   */
  public void setAutoReconnect(boolean autoReconnect) {
    this.autoReconnect = autoReconnect;
  }

  /**
   * Set the Endpoint to be used. You may use the {@link #discoverEndpoints()}
   * service first to obtain a list of endpoints, after which the selected
   * endpoint may be used again in a new connect().
   *
   * <p>
   * This may only be called, if the client is disconnected from the server.
   * </p>
   *
   * Use of this method will set the connect Uri to the one returned by the
   * endpoint.
   *
   * @param endpoint
   * @throws URISyntaxException
   *
   * @see #discoverEndpoints()
   */
  public void setEndpoint(EndpointDescription endpoint) throws URISyntaxException {
    // Must be called while disconnected.
    assertDisconnected();
    if (endpoint != null)
      setUri(endpoint.getEndpointUrl());
    // Assigned after setUri, because setUri resets the endpoint and would discard it otherwise.
    this.endpoint = endpoint;
  }

  /**
   * Set whether you wish to keep the existing subscriptions on the server
   * when the session is closed. If set to false, the subscriptions are
   * deleted when the session is closed.
   */
  public void setKeepSubscriptions(boolean keepSubscriptions) {
    this.keepSubscriptions = keepSubscriptions;

  }

  public void setListener(UaClientListener listener) {
    this.listener = listener;
  }

  /**
   * Sets the locale conveyed to the server in ActivateSession call.
   */
  public void setLocale(Locale locale) {
    this.locale = locale;
  }

  /**
   * Sets the Max Response Message Size.
   *
   * <p>
   * Value is sent to the server when invoking CreateSession request.
   * </p>
   *
   * @param newMaxResponseMessageSize
   *          The new Max Response Message size to be set
   * @see #setMaxResponseMessageSize(UnsignedInteger)
   */
  public void setMaxResponseMessageSize(final int newMaxResponseMessageSize) {
    setMaxResponseMessageSize(UnsignedInteger.valueOf(newMaxResponseMessageSize));
  }

  /**
   * Sets the Max Response Message Size. null is replaced with 0, which is the
   * default.
   *
   * <p>
   * Value is sent to the server when invoking CreateSession request.
   * </p>
   *
   * @param newMaxResponseMessageSize
   *          The new Max Response Message size to be set
   */
  public void setMaxResponseMessageSize(
      final UnsignedInteger newMaxResponseMessageSize) {
    // null maps to 0.
    this.maxResponseMessageSize = newMaxResponseMessageSize == null ? UnsignedInteger.ZERO
        : newMaxResponseMessageSize;
  }

  public void setOperationDiagnosticMask(EnumSet<DiagnosticMask> enumSet) {
    this.operationDiagnosticMask = enumSet;
    updateDiagnosticMask();
  }

  public void setPublishRequestFactor(double publishRequestFactor) {
    logger.debug("setPublishRequestFactor: {}", publishRequestFactor);
    this.publishRequestFactor = publishRequestFactor;
  }

  /**
   * Set the time to wait for publishResponse in PublishRequest.
   *
   * @param publishRequestTimeout
   *          time to wait in milliSeconds.
   * @see #setPublishRequestTimeout(org.opcfoundation.ua.builtintypes.UnsignedInteger)
   */
  public void setPublishRequestTimeout(long publishRequestTimeout) {
    setPublishRequestTimeout(UnsignedInteger.valueOf(publishRequestTimeout));
  }

  /**
   * Set the time to wait for publishResponse in PublishRequest.
   *
   * @param duration
   * @param unit
   * @see #setPublishRequestTimeout(org.opcfoundation.ua.builtintypes.UnsignedInteger)
   */
  public void setPublishRequestTimeout(long duration, TimeUnit unit) {
    this.setPublishRequestTimeout(unit.toMillis(duration));
  }

  /**
   * Set the time to wait for publishResponse in PublishRequest.
   *
   * @param publishRequestTimeout
   *          time to wait in milliSeconds. Defaults to
   *          UnsignedInteger.MAX_VALUE.
   */
  public void setPublishRequestTimeout(UnsignedInteger publishRequestTimeout) {
    this.publishRequestTimeout = publishRequestTimeout;
  }

  /**
   * Set the Security mode which defines whether signing and / or encrypting
   * should be used for the established connection. In addition the selected
   * Security Policy defines the algorithms and key lengths which are used. By
   * default Basic128Rsa15 with SignAndEncrypt is used.
   *
   * <p>
   * This may only be called, if the client is disconnected from the server.
   * </p>
   *
   * @param securityMode
   *          the securityMode to set
   * @see #connect()
   * @throws ServerConnectionException
   */
  public void setSecurityMode(final SecurityMode securityMode)
      throws ServerConnectionException {
    // Setting the same mode again is accepted even while connected. Only a real change requires a
    // disconnected client. A null mode throws NullPointerException.
    if (!securityMode.equals(this.securityMode)) {
      assertDisconnected();
      this.securityMode = securityMode;
      resetEndpoint();
    }
  }

  public void setServiceDiagnosticMask(EnumSet<DiagnosticMask> enumSet) {
    this.serviceDiagnosticMask = enumSet;
    updateDiagnosticMask();
  }

  public void setSessionName(String sessionName) {
    this.sessionName = sessionName;
  }

  /**
   * Set the session timeout in milliseconds.
   * <p>
   * The session timeout is negotiated between the client and the server during
   * the creation of session.
   * </p>
   *
   * @param sessionTimeout
   */
  public void setSessionTimeout(double sessionTimeout) {
    this.sessionTimeout = sessionTimeout;
  }

  /**
   * Set the session timeout.
   * <p>
   * The session timeout is negotiated between the client and the server during
   * the creation of session.
   * </p>
   *
   * @param duration
   * @param unit
   */
  public void setSessionTimeout(long duration, TimeUnit unit) {
    double ms;
    // Sub-millisecond units are divided as double to keep fractions, since toMillis truncates. For
    // example, 1500 µs gives 1.5 ms instead of 1.
    switch (unit) {
      case MICROSECONDS:
        ms = (double) duration / 1000;
        break;
      case NANOSECONDS:
        ms = (double) duration / 1000000;
        break;
      default:
        ms = unit.toMillis(duration);
        break;
    }
    this.setSessionTimeout(ms);
  }

  /**
   * Establish status checking interval.
   * <p>
   * The server status is read in the publish thread in the given interval.
   * </p>
   *
   * @param autoStatusCheckMilliSeconds
   *          milliseconds to wait between successive status checks. Use 0 to
   *          disable the checks.
   * @see #setAutoReconnect
   * @see #getServerStatus
   */
  public void setStatusCheckInterval(final long autoStatusCheckMilliSeconds) {
    // The publish thread is woken only when the interval actually changes, so a new interval takes
    // effect without waiting out the sleep.
    if (autoStatusCheckMilliSeconds != statusCheckInterval) {
      statusCheckInterval = autoStatusCheckMilliSeconds;
      wakePublishThread();
    }
  }

  public void setStatusCheckInterval(long duration, TimeUnit unit) {
    this.setStatusCheckInterval(unit.toMillis(duration));
  }

  /**
   * Set the status check timeout in milliseconds.
   * <p>
   * The server status checking is performed using the timeout given here.
   * </p>
   *
   * @param statusCheckTimeout
   *          milliseconds to use as timeout for the status check.
   * @see #getServerStatus()
   */
  public void setStatusCheckTimeout(long statusCheckTimeout) {
    this.statusCheckTimeout = statusCheckTimeout;
  }

  public void setStatusCheckTimeout(long duration, TimeUnit unit) {
    this.statusCheckTimeout = unit.toMillis(duration);
  }

  /**
   * Set the timeout hint for service requests. This is used by
   * newRequestHeader().
   *
   * @param timeout
   *          time in milliseconds to wait
   */
  public void setTimeout(long timeout) {
    this.setTimeout(new UnsignedInteger(timeout));
  }

  /**
   * Set the timeout hint for service requests. This is used by
   * newRequestHeader().
   *
   * @param duration
   * @param unit
   */
  public void setTimeout(long duration, TimeUnit unit) {
    this.setTimeout(unit.toMillis(duration));
  }

  /**
   * Set the timeout hint for service requests. This is used for the
   * RequestHeader, see {@link #newRequestHeader()}. When not set,
   * {@link #getTimeout()} returns -1.
   *
   * @param timeout
   */
  public void setTimeout(final UnsignedInteger timeout) {
    this.timeout = timeout;
  }

  /**
   * Set the address of the server to connect to.
   *
   * @param uri
   *          server address with protocol prefix
   * @see #setAddress(UaAddress)
   */
  public void setUri(String uri) throws URISyntaxException {
    this.setAddress(new UaAddress(uri));
  }

  /**
   * Set the Identity to be used for authentication.
   *
   * <p>
   * null is replaced with a new {@link UserIdentity#UserIdentity()}. If the
   * client is connected and the identity changes, the session is activated
   * again with the new identity.
   * </p>
   *
   * @param userIdentity
   *          the Identity to set.
   * @see UserIdentity
   * @see #getSupportedUserIdentityTokens()
   * @see #connect()
   */
  public void setUserIdentity(UserIdentity userIdentity)
      throws SessionActivationException {
    if (userIdentity == null)
      userIdentity = new UserIdentity();
    // An equal identity does nothing. A different one reactivates a connected session at once, and
    // activation failure throws.
    if (!this.userIdentity.equals(userIdentity)) {
      this.userIdentity = userIdentity;
      if (isConnected())
        activateSession();
    }
  }

  /**
   * @param validateDiscoveredEndpoints
   *          whether the discovered endpoint list is passed to session
   *          creation for validation.
   */
  public void setValidateDiscoveredEndpoints(boolean validateDiscoveredEndpoints) {
    this.validateDiscoveredEndpoints = validateDiscoveredEndpoints;
  }

  /**
   * Update the current server status information. Executed regularly by the
   * {@link PublishTask}.
   */
  public void updateServerStatus() {
    final StatusCode lastStatusError = currentStatusError();
    // The old state is taken before the read, so the comparison below sees the transition this
    // call causes.
    ServerState oldState = getServerState();

    logger.trace("updateServerStatus: oldState={} error={}", oldState,
        lastStatusError);
    ServerState result = ServerState.Unknown;
    try {
      DataValue value = null;
      ReadValueId rvi = new ReadValueId(Identifiers.Server_ServerStatus,
          Attributes.Value, null, null);
      // The status read uses a zero diagnostics mask, statusCheckTimeout as the timeout hint, and
      // no audit entry, independent of the per-request settings.
      RequestHeader header = createRequestHeader(UnsignedInteger.ZERO,
          UnsignedInteger.valueOf(statusCheckTimeout), null);
      // maxAge 0 asks the server for a fresh value rather than a cached one.
      ReadResponse response = getSessionChannel().Read(header, 0D,
          TimestampsToReturn.Both, new ReadValueId[] { rvi });
      checkResponse(response, response.getDiagnosticInfos());
      // An empty results array is treated like a missing value and stored as plain BAD, which
      // getServerState maps to Unknown.
      if (response.getResults().length > 0) {
        value = response.getResults()[0];
      }

      if (value == null) {
        setServerStatusAndError(null, StatusCode.BAD);
      }

      // If value is null, there is some sort of communication error
      else if (value.isNull() && value.getStatusCode().isBad()) {
        // A null value with a bad code clears the status and the time difference, and leaves
        // result Unknown.
        setServerStatusAndError(null, value.getStatusCode());
        serverTimeDifference.set(0);
      }
      else {
        // A ServerStatusDataType whose fields are all null counts as not decoded. In that case the
        // fields are read one by one from their own nodes.
        boolean complexType = false;
        Object serverStatusObject = value.getValue().getValue();
        if (serverStatusObject != null
            && serverStatusObject instanceof ServerStatusDataType) {
          ServerStatusDataType serverStatusData = (ServerStatusDataType) serverStatusObject;
          complexType |= serverStatusData.getBuildInfo() != null;
          complexType |= serverStatusData.getCurrentTime() != null;
          complexType |= serverStatusData.getSecondsTillShutdown() != null;
          complexType |= serverStatusData.getShutdownReason() != null;
          complexType |= serverStatusData.getStartTime() != null;
          complexType |= serverStatusData.getState() != null;
        }

        if (complexType) {
          setServerStatusAndError((ServerStatusDataType) serverStatusObject,
              value.getStatusCode());
        }
        else {
          // Read the fields separately and create the server status
          // manually
          DataValue[] values = readValues(new NodeId[] {
              Identifiers.Server_ServerStatus_StartTime,
              Identifiers.Server_ServerStatus_CurrentTime,
              Identifiers.Server_ServerStatus_State,
              Identifiers.Server_ServerStatus_SecondsTillShutdown,
              Identifiers.Server_ServerStatus_ShutdownReason,
              Identifiers.Server_ServerStatus_BuildInfo },
              TimestampsToReturn.Neither);
          DateTime startTime = null;
          DateTime currentTime = null;
          ServerState state = null;
          BuildInfo buildInfo = null;
          UnsignedInteger secondsTillShutdown = null;
          LocalizedText shutdownReason = null;
          try {
            startTime = (DateTime) values[0].getValue().asClass(
                DateTime.class, null);
            currentTime = (DateTime) values[1].getValue().asClass(
                DateTime.class, null);
            // The State node may deliver an enum or a plain number. A number is mapped through
            // ServerState.valueOf, and a missing value becomes Unknown's numeric value.
            if ((state = (ServerState) values[2].getValue().asClass(
                ServerState.class, null)) == null) {
              state = ServerState.valueOf(((Number) values[2].getValue().asClass(
                  Number.class, ServerState.Unknown.getValue())).intValue());
            }
            if ((secondsTillShutdown = (UnsignedInteger) values[3].getValue().asClass(
                UnsignedInteger.class, null)) == null) {
              // A number that is not an UnsignedInteger is converted through intValue. A missing
              // value becomes 0 seconds.
              secondsTillShutdown = UnsignedInteger.valueOf(((Number) values[3].getValue().asClass(
                  Number.class, 0)).intValue());
            }
            if ((shutdownReason = (LocalizedText) values[4].getValue().asClass(
                LocalizedText.class, null)) == null) {
              // A plain string reason is wrapped with the JVM default locale, not the session
              // locale.
              shutdownReason = new LocalizedText((String) values[4].getValue().asClass(
                  String.class, null), Locale.getDefault());
            }
            // If BuildInfo is not readable as a structure, it is assembled from its six child
            // nodes with a second read.
            if ((buildInfo = (BuildInfo) values[5].getValue().asClass(
                BuildInfo.class, null)) == null) {
              DataValue[] bvalues = readValues(new NodeId[] {
                  Identifiers.Server_ServerStatus_BuildInfo_ProductUri,
                  Identifiers.Server_ServerStatus_BuildInfo_ManufacturerName,
                  Identifiers.Server_ServerStatus_BuildInfo_ProductName,
                  Identifiers.Server_ServerStatus_BuildInfo_SoftwareVersion,
                  Identifiers.Server_ServerStatus_BuildInfo_BuildNumber,
                  Identifiers.Server_ServerStatus_BuildInfo_BuildDate },
                  TimestampsToReturn.Neither);
              buildInfo = new BuildInfo((String) bvalues[0].getValue().asClass(
                  String.class, null), (String) bvalues[1].getValue().asClass(
                      String.class, null), (String) bvalues[2].getValue().asClass(
                          String.class, null), (String) bvalues[3].getValue().asClass(
                              String.class, null), (String) bvalues[4].getValue().asClass(
                                  String.class, null), (DateTime) bvalues[5].getValue().asClass(
                                      DateTime.class, null));
            }
          } catch (Exception e) {
            // Ignore...
          } finally {
            // This runs in finally, so a status is always stored even when a conversion above
            // failed. Fields not reached stay null, except State, which falls back to Unknown, and
            // the error is set to GOOD regardless.
            setServerStatusAndError(new ServerStatusDataType(startTime,
                currentTime, state != null ? state : ServerState.Unknown, buildInfo,
                secondsTillShutdown, shutdownReason), StatusCode.GOOD);
          }
        }
        // Both branches above store a non-null status before this point, so this read returns the
        // status just set.
        ServerStatusDataType serverStatus = currentServerStatus();
        // The difference is server time minus local time, in ms. For example, a server reading
        // 10:00:05.000 against a local 10:00:00.000 gives +5000.
        DateTime serverCurrentTime = serverStatus.getCurrentTime();
        if (serverCurrentTime != null)
          serverTimeDifference.set(serverCurrentTime.getTimeInMillis()
              - System.currentTimeMillis());
        result = serverStatus.getState();

      }
    } catch (ServiceException e) {
      logger.debug("updateServerStatus", e);
      setServerStatusAndError(null, e.getServiceResult());
      // Service failures count as CommunicationFault. Whether a reconnect follows depends on the
      // code list in PublishTask.
      result = ServerState.CommunicationFault;
    } catch (ServerConnectionException e) {
      logger.debug("updateServerStatus", e);
      setServerStatusAndError(null, new StatusCode(
          StatusCodes.Bad_ServerNotConnected));
      result = ServerState.CommunicationFault;
    } catch (ServiceResultException e) {
      logger.debug("updateServerStatus", e);
      setServerStatusAndError(null, e.getStatusCode());
      // Bad_SessionNotActivated leaves result Unknown, so listeners are told Unknown rather than
      // CommunicationFault for that code.
      if (!e.getStatusCode().getValue()
          .equals(StatusCodes.Bad_SessionNotActivated))
        result = ServerState.CommunicationFault;
    }
    // Status listeners are called on every update, even when nothing changed. State listeners are
    // called only on an actual change.
    notifyStatusChange();
    if (!result.equals(oldState))
      notifyStateChange(oldState, result);
    ServerStatusDataType serverStatus = currentServerStatus();
    // Shutdown handling runs only when the server reports a positive secondsTillShutdown. A status
    // of 0 seconds changes nothing here.
    if (result.equals(ServerState.Shutdown)) {
      long secondsTillShutdown = serverStatus == null ? 0 : serverStatus.getSecondsTillShutdown().getValue();
      if (secondsTillShutdown > 0) {
        LocalizedText shutdownReason = serverStatus.getShutdownReason();
        notifyShutdown(secondsTillShutdown, shutdownReason);
        // The session is closed with no timeout hint. The deadline set below is
        // secondsTillShutdown plus 10 s; for example, 30 s gives now + 40000 ms. PublishTask
        // reconnects only after that deadline.
        closeSession(null);

        // Set the wait until the shutdown deadline
        serverShutdownDeadline = System.currentTimeMillis()
            + TimeUnit.SECONDS.toMillis(secondsTillShutdown + 10);
      }
    }

  }

  /**
   * Write values into a list of nodes.
   * <p>
   * The {@link WriteValue#setAttributeId(UnsignedInteger)} determines which
   * attribute of the Node is updated by the service.
   * </p>
   *
   * <p>
   * Splits the high-level request into several calls to maxNodesPerWrite, if
   * configured. The user may assume that this method will return a valid
   * response for all nodes.
   * </p>
   *
   * @param nodesToWrite
   *          The values, attributeId, and indexRange to use in the Write
   *          operation. A response is generated for each item in the list.
   * @return Same ordered list as in the nodesToWrite containing the resulting
   *         validation codes as StatusCode.
   * @throws ServiceException
   *           if the Write operation itself fails
   */
  public WriteResponse write(WriteValue... nodesToWrite)
      throws ServiceException {
    // Check Write Size Limits:
    int serverMaxNodesPerWrite = 0;
    // Same batching rule as read(): the limit is used only for more than one node and only when it
    // can be read.
    if (nodesToWrite.length > 1 && getOperationLimits() != null)
      try {
        serverMaxNodesPerWrite = getOperationLimits()
            .getMaxNodesPerWrite().intValue();
      } catch (Exception e) {
        logger.debug("Error while parsing operation limits", e);
      }
    if (serverMaxNodesPerWrite <= 0 || serverMaxNodesPerWrite >= nodesToWrite.length) {
      return doWrite(nodesToWrite);
    }

    // Write in multiple requests
    ResponseHeader header = null;
    StatusCode[] results = new StatusCode[nodesToWrite.length];
    DiagnosticInfo[] info = new DiagnosticInfo[nodesToWrite.length];
    // Example: 7 writes with a limit of 3 go out as batches of 3, 3 and 1. A failing batch throws,
    // and earlier batches stay written.
    for (int i = 0; i < nodesToWrite.length; i += serverMaxNodesPerWrite) {
      int l = Math.min(serverMaxNodesPerWrite, nodesToWrite.length - i);
      WriteValue[] batch = Arrays.copyOfRange(nodesToWrite, i, i + l);
      WriteResponse r = doWrite(batch);
      // Only the header of the last batch survives in the combined response.
      header = r.getResponseHeader();
      for (int j = 0; j < l; j++)
        results[i + j] = r.getResults()[j];
      DiagnosticInfo[] rInfos = r.getDiagnosticInfos();
      if (rInfos != null && rInfos.length >= l)
        for (int j = 0; j < l; j++)
          info[i + j] = rInfos[j];
    }
    return new WriteResponse(header, results, info);
  }

  /**
   * Asynchronous call to write.
   * 
   * @param nodesToWrite
   *          list of values to be written
   * @return call handle to inspect status and result
   */
  public AsyncResult<ServiceResponse> writeAsync(WriteValue... nodesToWrite) {
    WriteRequest request = new WriteRequest(newRequestHeader(), nodesToWrite);
    return getSessionChannel().WriteAsync(request);
  }

  /**
   * Write Attribute of a single Node.
   *
   * @param nodeId
   *          The ID of the node to write
   * @param attributeId
   *          The ID of the node attribute
   * @param value
   *          The new value.
   * @return true, if the result is GOOD
   * @throws ServiceException
   *           if the Write operation fails
   * @throws StatusException
   *           if the result is bad
   */
  public boolean writeAttribute(NodeId nodeId, UnsignedInteger attributeId,
      Object value) throws ServiceException, StatusException {
    WriteResponse response = write(new WriteValue[] { new WriteValue(nodeId,
        attributeId, null, toDataValue(value)) });
    // Only the single result exists. A bad code throws, and any good code other than exactly GOOD
    // returns false.
    StatusCode result = response.getResults()[0];
    checkStatus(result);
    return result.equals(StatusCode.GOOD);
  }

  /**
   * Write an Attribute of a single Node.
   *
   * @param nodeId
   *          The ID of the node to write
   * @param attributeId
   *          The ID of the node attribute
   * @param value
   *          The new value.
   * @param range
   *          Used to indicate the subset of an array that needs to be written
   *          to.
   * @return true, if the result is GOOD
   * @throws ServiceException
   *           if the Write operation fails
   * @throws StatusException
   *           if the result is bad
   */
  public boolean writeAttribute(NodeId nodeId, UnsignedInteger attributeId,
      Object value, NumericRange range) throws ServiceException,
      StatusException {
    WriteResponse response = write(new WriteValue[] { new WriteValue(nodeId,
        attributeId, NumericRange.toString(range), toDataValue(value)) });
    StatusCode result = response.getResults()[0];
    checkStatus(result);
    return result.equals(StatusCode.GOOD);
  }

  /**
   * Write the Value of a single Node.
   * <p>
   * This is a shortcut for just writing the {@link Attributes#Value} attribute
   * of a particular NodeId.
   * </p>
   *
   * @param nodeId
   *          The ID of the Node
   * @param value
   *          The new value
   * @throws ServiceException
   *           if writing fails
   * @throws StatusException
   * @see #writeValue(NodeId, Object, NumericRange)
   */
  public boolean writeValue(NodeId nodeId, Object value)
      throws ServiceException, StatusException {
    return writeAttribute(nodeId, Attributes.Value, value);
  }

  /**
   * Write a part of the Value of a single Node.
   * <p>
   * This is a shortcut for just writing the {@link Attributes#Value} attribute
   * of a particular NodeId.
   * </p>
   *
   * @param nodeId
   *          The ID of the Node
   * @param value
   *          The new value
   * @param range
   *          Used to indicate the subset of an array that needs to be written
   *          to.
   * @throws ServiceException
   *           if writing fails
   * @throws StatusException
   * @see #writeValue(NodeId, Object)
   */
  public boolean writeValue(NodeId nodeId, Object value, NumericRange range)
      throws ServiceException, StatusException {
    return writeAttribute(nodeId, Attributes.Value, value, range);
  }

  /**
   * Write the Value to a list of nodes.
   * <p>
   * Splits the high-level request into several calls to maxNodesPerWrite, if
   * configured. The user may assume that this method will return a valid
   * response for all nodes.
   * </p>
   *
   * @param nodeIds
   *          Nodes to write to
   * @param values
   *          Values to write
   * @return the results of the individual writes
   * @throws ServiceException
   *           if the Write operation itself fails
   * @throws StatusException
   * @see #writeValue(NodeId, Object)
   */
  public StatusCode[] writeValues(NodeId[] nodeIds, Object[] values)
      throws ServiceException, StatusException {
    WriteValue[] nodesToWrite = new WriteValue[values.length];
    // Iterates over values. nodeIds must be at least as long as values.
    for (int i = 0; i < values.length; ++i)
      nodesToWrite[i] = new WriteValue(nodeIds[i], Attributes.Value, null,
          toDataValue(values[i]));
    WriteResponse response = write(nodesToWrite);
    return response.getResults();
  }

  /**
   * Write the Value to a list of nodes.
   * <p>
   * Splits the high-level request into several calls to maxNodesPerWrite, if
   * configured. The user may assume that this method will return a valid
   * response for all nodes.
   * </p>
   *
   * @param nodeIds
   *          Nodes to write to
   * @param values
   *          Values to write
   * @param ranges
   *          Used to indicate the subset of arrays that need to be written to.
   * @return the results of the individual writes
   * @throws ServiceException
   *           if the Write operation itself fails
   * @throws StatusException
   * @see #writeValue(NodeId, Object, NumericRange)
   */
  public StatusCode[] writeValues(NodeId[] nodeIds, Object[] values,
      NumericRange[] ranges) throws ServiceException, StatusException {
    WriteValue[] nodesToWrite = new WriteValue[values.length];
    // ranges must be non-null and as long as values.
    for (int i = 0; i < values.length; ++i)
      nodesToWrite[i] = new WriteValue(nodeIds[i], Attributes.Value, NumericRange.toString(ranges[i]),
          toDataValue(values[i]));
    WriteResponse response = write(nodesToWrite);
    return response.getResults();
  }

  private void activateSession() throws SessionActivationException {
    UserIdentityToken token = null;
    logger.debug("activateSessionChannel: endpoint={}", getSession().getEndpoint()
        .getEndpointUrl());
    SignatureData serverSignature = null;
    try {
      // Anonymous, certificate, issued and user-name identities get a token. Any other type sends
      // a null token.
      switch (userIdentity.getType()) {
        case Anonymous:
          token = EndpointUtil.createAnonymousIdentityToken(getSession()
              .getEndpoint());
          break;
        case Certificate:
          // createX509IdentityToken fills this signature, which is passed to activate below.
          serverSignature = new SignatureData();
          token = EndpointUtil.createX509IdentityToken(getSession()
              .getEndpoint(), getSession().getServerNonce(), userIdentity
              .getCertificate(), userIdentity
              .getPrivateKey().getPrivateKey(), serverSignature);
          break;
        case IssuedToken:
          token = EndpointUtil.createIssuedIdentityToken(getSession()
              .getEndpoint(), getSession().getServerNonce(), userIdentity
              .getIssuedIdentityToken());
          break;
        case UserName:
          token = EndpointUtil.createUserNameIdentityToken(getSession()
              .getEndpoint(), getSession().getServerNonce(), userIdentity
              .getName(), userIdentity.getPassword());
          break;
        default:
          break;
      }
    } catch (final ServiceResultException e) {
      logger.debug("ServiceResultException: ", e);
      throw new SessionActivationException(
          "Failed to initialize User Identity Token: " + e.getMessage(),
          userIdentity, e);
    }

    try {
      Application app = clientApplication.getApplication();
      // All application locales are replaced by the single session locale before activation.
      for (Locale l : app.getLocales()) {
        app.removeLocale(l);
      }
      app.addLocale(locale);

      ActivateSessionResponse response = getSessionChannel().activate(token,
          serverSignature);
      StatusCode result = response.getResponseHeader().getServiceResult();
      // A bad service result that did not throw is turned into an activation failure.
      if (result.isBad()) {
        throw new SessionActivationException("Failed to activate Session.",
            userIdentity, result);
      }
    } catch (final ServiceResultException e) {
      logger.debug("ServiceResultException: ", e);
      throw new SessionActivationException("Failed to activate Session.",
          userIdentity, e);
    }
  }

  private void assertDisconnected() throws ServerConnectionException {
    // Settings that shape the connection may only change while no session exists.
    if (isConnected())
      throw new ServerConnectionException(
          "Cannot change connection or security settings when connected.",
          getUri(), securityMode);
  }

  /**
   * Close the session if exists. Do not throw exceptions.
   */
  private void closeSession(UnsignedInteger timeout) {
    SessionChannel sessionChannel = sessionChannelRef.get();
    // CloseSession is sent only when a session exists. Its failure is only logged, so the local
    // cleanup below always runs.
    if (sessionChannel != null && sessionChannel.getSession() != null) {
      try {
        sessionChannel.CloseSession(createRequestHeader(null, timeout,
            null),
            !keepSubscriptions);
      } catch (ServiceResultException e) {
        logger.info("Failed to CloseSession: ", e);
      }
      // Without keepSubscriptions, every local Subscription loses its ID, because the server
      // deleted them along with the session.
      if (!keepSubscriptions) {
        disconnectSubscriptions(null);
      }
    }
    if (sessionChannel != null) {
      sessionChannel.closeSecureChannel();
    }
    // Clearing the reference is what makes isConnected() return false.
    setSessionChannel(null);
  }

  private void connectSubscriptions() throws ServiceException {
    logger.debug("connectSubscriptions");
    try {
      // Transfer is tried first so that server-side subscriptions from an earlier session are
      // kept.
      transferSubscriptions();
    } catch (ServiceException e) {
      logger.debug("transferSubscriptions: ", e);
      // If the transfer fails as a whole, every ID is reset, and all subscriptions are created
      // anew below.
      disconnectSubscriptions(null);
    }
    // replaceIfPresent true: transferred subscriptions are modified to the current settings, and
    // reset ones are created.
    createSubscriptions(true);
  }

  /**
   * Unable to reactivate the old session -> create a new one
   * <p>
   * If creating the session fails, the endpoint is initialized again and the
   * creation is retried.
   * </p>
   *
   * @throws ServiceException
   * @throws ConnectException
   * @throws SessionActivationException
   */
  private void createAndActivateSessionChannel() throws ConnectException,
  SessionActivationException, ServiceException {
    logger
    .debug("createAndActivateSessionChannel: unable to activate old session");
    // A failed session creation is retried exactly once, after a new secure channel and a new
    // endpoint discovery.
    try {
      createSessionChannel();
    } catch (final Exception e) {
      logger
      .debug(
          "createAndActivateSessionChannel: re-init endpoint and retry.",
          e);
      createSecureChannel();
      // Force re-init endpoint
      initEndpoint();
      // initEndpoint either sets an endpoint or throws, so this branch is reached only if that
      // changes.
      if (endpoint == null)
        throw new ConnectException("No endpoint found", getUri(), securityMode);
      createSessionChannel();
    }

    // Activation must follow creation and come before connectSubscriptions, because the
    // subscription services need an active session.
    activateSession();
    connectSubscriptions();
    logger
    .debug("createAndActivateSessionChannel: New session created and activated");
  }

  private void createSecureChannel() throws ConnectException {
    TransportChannelSettings channelSettings = new TransportChannelSettings();
    channelSettings.setConfiguration(endpointConfiguration);
    channelSettings.setDescription(endpoint);
    // The session channel reference is cleared before its secure channel is closed, so
    // isConnected() is already false while the old channel shuts down.
    SessionChannel oldChannel = sessionChannelRef.get();
    setSessionChannel(null);
    if (oldChannel != null) {
      oldChannel.closeSecureChannel();
    }
    // secureChannel is replaced under the client monitor. On failure it is set to null so no stale
    // channel is reused.
    synchronized (this) {
      try {

        // Create the channel
        SecureChannel result = clientApplication.createSecureChannel(getUri(),
            channelSettings);
        secureChannel = result;
      } catch (ServiceResultException e) {
        secureChannel = null;
        throw new ConnectException("Failed to create secure channel to server: ",
            endpoint.getEndpointUrl(), securityMode, e);
      }
    }
  }

  /**
   * Create a new Session channel.
   *
   * @throws ConnectException
   */
  private void createSessionChannel() throws ConnectException {
    logger.debug("createSessionChannel");
    synchronized (this) {
      // The session is cleared first. If creation fails it stays null, and reconnect() then
      // creates a fresh session instead of reactivating.
      session = null;
      try {
        // discoveredEndpoints is only assigned by initEndpoints. With a manually set endpoint and
        // no prior connect-time discovery, null is passed here.
        EndpointDescription[] validateEndpointsArray = (validateDiscoveredEndpoints) ? discoveredEndpoints
            : null;

        Session session = clientApplication.createSession(
            secureChannel,
            getMaxResponseMessageSize(),
            getSessionTimeout(),
            getSessionName(),
            validateEndpointsArray
            );

        this.session = session;
      }
      catch (final ServiceResultException e) {
        // Make sure we close the secureChannel that is not used
        secureChannel.closeAsync();
        secureChannel = null;
        // Bad_UnexpectedError from session creation is reported as an invalid endpoint, and every
        // other code as a connection failure.
        if (StatusCodes.Bad_UnexpectedError.equals(e.getStatusCode().getValue()))
          throw new InvalidServerEndpointException(
              "Failed to create session channel to server: ", getUri(),
              securityMode, e);
        throw new ConnectException(
            "Failed to create session channel to server: ", getUri(),
            securityMode, e);
      }
    }
    // The session channel is published only after the session exists. Until activateSession
    // succeeds, the client already counts as connected.
    setSessionChannel(session.createSessionChannel(secureChannel,
        clientApplication));
  }

  /**
   * Create a new Subscription on the server, or modify an existing one.
   *
   * @return true, if a new Subscription was created
   * @throws ServiceException
   * @see Subscription#createItems()
   * @see Subscription
   */
  private boolean createSubscription(Subscription subscription,
      boolean replaceIfPresent) throws ServiceException {
    logger.debug("createSubscription: subscription={}", subscription);
    // An ID that is non-null and non-zero means the Subscription exists on the server. A zero ID
    // is the mark set by disconnectSubscriptions.
    if (subscription.getSubscriptionId() != null && subscription.getSubscriptionId().getValue() != 0) {
      try {
        if (replaceIfPresent)
          modifySubscription(subscription);
        // With replaceIfPresent false, an existing Subscription is left untouched and nothing is
        // sent.
        return false;
      }
      catch (ServiceException e) {
        logger
        .debug(
            "createSubscription: cannot modify: invalid subscription={} Exception={}",
            subscription.getSubscriptionId(), e);
        // A Subscription the server no longer accepts loses its ID and is created as a new one
        // below.
        subscription.setSubscriptionId(null);
      }
    }

    CreateSubscriptionResponse response;
    try {
      response = getSessionChannel().CreateSubscription(
          newRequestHeader(),
          subscription.getPublishingInterval(),
          UnsignedInteger.valueOf(subscription.getLifetimeCount()),
          UnsignedInteger.valueOf(subscription.getMaxKeepAliveCount()),
          UnsignedInteger.valueOf(subscription
              .getMaxNotificationsPerPublish()),
              subscription.isPublishingEnabled(),
              UnsignedByte.valueOf(subscription.getPriority()));
    } catch (ServiceFaultException e) {
      throw new ServiceException(e);
    } catch (ServiceResultException e) {
      throw new ServiceException(e);
    }
    checkResponse(response, null);
    logger.debug("createSubscription: response.getSubscriptionId()={}",
        response.getSubscriptionId());

    // The server's revised interval and counts replace the requested ones before the items are
    // created.
    subscription.setSubscriptionId(response.getSubscriptionId());
    subscription.setPublishingInterval(response.getRevisedPublishingInterval().doubleValue());
    subscription.setLifetimeCount(response.getRevisedLifetimeCount());
    subscription.setMaxKeepAliveCount(response.getRevisedMaxKeepAliveCount());
    subscription.setClient(this);
    subscription.createItems();

    return true;
  }

  /**
   * Creates all Subscriptions on the server.
   */
  private void createSubscriptions(boolean replaceIfPresent) {
    // The flag is cleared before the attempt and set again by any failure, so PublishTask retries
    // only after a failed pass.
    subscriptionsPending = false;
    for (Subscription s : subscriptions)
      try {
        createSubscription(s, replaceIfPresent);
      } catch (Exception e) {
        // Assume that if this is disconnected, the client will attempt to
        // reconnect.
        logger
        .warn(
            "Failed to create subscription to the server: {} Exception={}",
            s, e);
        // A failure does not stop the loop, and the remaining Subscriptions are still created.
        subscriptionsPending = true;
      }
  }

  /**
   * Delete Subscriptions from the server.
   * <p>
   * This method will not reset the subscriptions themselves.
   * </p>
   *
   * @param subscriptions
   *          subscriptions to delete
   * @return list of status codes of the individual Remove operations, or null
   *         if not connected.
   * @throws ServiceException
   */
  private StatusCode[] deleteSubscriptions(SubscriptionBase... subscriptions)
      throws ServiceException {
    // When not connected, null is returned and callers treat every Subscription as removed without
    // a server result.
    if (isConnected()) {
      UnsignedInteger[] ids = new UnsignedInteger[subscriptions.length];
      for (int i = 0; i < subscriptions.length; ++i)
        ids[i] = subscriptions[i].getSubscriptionId();
      DeleteSubscriptionsResponse response;
      try {
        response = getSessionChannel()
            .DeleteSubscriptions(newRequestHeader(), ids);
        logger.debug("deleteSubscriptions: response={}", response);
      } catch (ServiceFaultException e) {
        throw new ServiceException(e);
      } catch (ServiceResultException e) {
        throw new ServiceException(e);
      }
      // Check response (and throw Exception if defective)
      checkResponse(response, null);
      StatusCode[] results = response.getResults();
      // A result count that differs from the request is only logged. Callers indexing by position
      // must handle that themselves.
      if (results != null && results.length != subscriptions.length
          && logger.isWarnEnabled())
        logger
        .warn(
            "Received {} DeleteSubscriptions results when expecting {}, received StatusCodes: {}",
            new Object[] { results.length, subscriptions.length,
                MultiDimensionArrayUtils.toString(results) });
      return results;
    } else
      // We assume that disconnect has handled taking care of removing the
      // subscriptions under the disconnected Session.
      return null;
  }

  private AsyncResult<ServiceResponse> deleteSubscriptionsAsync(SubscriptionBase... subscriptions) throws ServiceException {
    if (isConnected()) {
      UnsignedInteger[] ids = new UnsignedInteger[subscriptions.length];
      for (int i = 0; i < subscriptions.length; ++i)
        ids[i] = subscriptions[i].getSubscriptionId();
      return getSessionChannel().DeleteSubscriptionsAsync(newRequestHeader(), ids);
    }
    return null;
  }

  /**
   * Resets the ID of every Subscription whose transfer result is missing or
   * bad. With null results, all Subscriptions are reset.
   */
  private void disconnectSubscriptions(TransferResult[] results) {
    if (logger.isDebugEnabled())
      logger.debug("disconnectSubscriptions: " + Arrays.toString(results));
    for (int i = 0; i < subscriptions.size(); ++i) {
      // Results are matched to the local list by index. A non-null array must be at least as long
      // as the list. A null array, a null entry or a bad entry resets the ID to 0.
      if (results == null || results[i] == null || results[i].getStatusCode().isBad()) {
        Subscription s = subscriptions.get(i);
        s.setSubscriptionId(0);
      }
    }
  }

  private EndpointDescription[] getEndpoints(ChannelService channel,
      String connectUri, Protocol... protocols)
          throws ServiceFaultException, ServiceResultException, ServiceException {
    // The same transport profile list is sent for both the locale and the profile filters of
    // GetEndpoints.
    String[] profileUris = new String[protocols.length];
    for (int i = 0; i < protocols.length; ++i)
      profileUris[i] = protocols[i].getTransportProfileUri();
    GetEndpointsResponse response = channel.GetEndpoints(new GetEndpointsRequest(
        newRequestHeader(), connectUri, profileUris, profileUris));
    checkResponse(response, null);
    EndpointDescription[] result = response.getEndpoints();
    return result;
  }

  private WriteResponse doWrite(WriteValue... nodesToWrite)
      throws ServiceException {
    try {
      WriteResponse response = getSessionChannel().Write(newRequestHeader(),
          nodesToWrite);
      checkResponse(response, response.getDiagnosticInfos());
      checkResultsSize(response.getResults(), nodesToWrite);
      return response;
    } catch (ServiceFaultException e) {
      throw new ServiceException(e);
    } catch (ServiceResultException e) {
      throw new ServiceException(e);
    }
  }

  private void notifyShutdown(long secondsTillShutdown, LocalizedText reason) {
    for (ServerStatusListener l : serverStatusListeners)
      try {
        l.onShutdown(this, secondsTillShutdown, reason);
      } catch (Exception e) {
        logger.error("Exception in ServerStatusListener", e);
      }
  }

  private void notifyStateChange(ServerState oldState, ServerState newState) {
    for (ServerStatusListener l : serverStatusListeners)
      try {
        l.onStateChange(this, oldState, newState);
      } catch (Exception e) {
        logger.error("Exception in ServerStatusListener", e);
      }
  }

  /**
   * Notify listeners on status change
   */
  private void notifyStatusChange() {
    for (ServerStatusListener l : serverStatusListeners)
      try {
        l.onStatusChange(this, serverStatus.get());
      } catch (Exception e) {
        logger.error("Exception in ServerStatusListener", e);
      }
  }

  private EndpointDescription[] initEndpoints()
      throws InvalidServerEndpointException, ConnectException, ServiceException {
    // Get Endpoints using current URL
    discoveredEndpoints = discoverEndpoints();
    if (logger.isDebugEnabled())
      logger.debug("endpoints:" + Arrays.toString(discoveredEndpoints));
    // Both a null and an empty endpoint list end discovery with Bad_UnexpectedError.
    if (discoveredEndpoints == null || discoveredEndpoints.length == 0)
      throw new ServiceException(
          "GetEndpointsResponse, endpoint list received from the server is empty.",
          new StatusCode(StatusCodes.Bad_UnexpectedError));
    // Try restrict to the exact address
    EndpointDescription[] serverEndpoints = selectEndpoints(
        discoveredEndpoints, getUri());

    // The fallback applies only to an empty host or "localhost". The first "localhost" in the URI
    // is replaced by the local host name, then by the canonical name.
    if (serverEndpoints.length == 0
        && (getHost().isEmpty() || (getHost().toLowerCase().equals("localhost")))) {
      try {
        InetAddress localHost = InetAddress.getLocalHost();
        serverEndpoints = selectEndpoints(discoveredEndpoints,
            getUri().replaceFirst("localhost", localHost.getHostName()));
        if (serverEndpoints.length == 0)
          serverEndpoints = selectEndpoints(discoveredEndpoints,
              getUri().replaceFirst("localhost", localHost.getCanonicalHostName()));
      } catch (UnknownHostException e) {
        logger.info("Cannot convert localhost to HostName: ", e);
      }
    }

    // As a last resort, any address is accepted that matches the protocol and security mode.
    if (serverEndpoints.length == 0)
      // Try any address
      serverEndpoints = selectEndpoints(discoveredEndpoints, null);
    // The security mode in the error is only that of the configuration for OpcTcp, and NONE for
    // other protocols.
    if (serverEndpoints.length == 0)
      throw new InvalidServerEndpointException(
          "Requested endpoint not supported by the server", getUri(),

          getProtocol().equals(UaApplication.Protocol.OpcTcp)
          ? getSecurityMode()
              : SecurityMode.NONE);
    // Sort them by security level
    serverEndpoints = EndpointUtil.sortBySecurityLevel(serverEndpoints);
    return serverEndpoints;
  }

  private RequestHeader createRequestHeader(UnsignedInteger returnDiagnosticMask, UnsignedInteger timeoutHint, String auditEntry) {
    RequestHeader header = new RequestHeader();
    header.setReturnDiagnostics(returnDiagnosticMask);
    header.setTimeoutHint(timeoutHint);
    header.setAuditEntryId(auditEntry);
    header.setTimestamp(DateTime.currentTime());
    // Request handles keep only the low 16 bits of a counter shared by all headers from this
    // client. They run 1, 2, … 65535, then 0, then 1 again. For example, counter value 65536 gives
    // handle 0 and 65537 gives 1. Handles therefore repeat after 65536 requests.
    header.setRequestHandle(UnsignedInteger.valueOf(requestHandleCounter.incrementAndGet() & 0xFFFF));
    return header;
  }

  private StatusCode currentStatusError() {
    return serverStatusError.get();
  }

  private ServerStatusDataType currentServerStatus() {
    return serverStatus.get();
  }

  /**
   * Return all pending acknowledgements and reset the list.
   */
  private synchronized SubscriptionAcknowledgement[] takeSubscriptionAcks() {
    // The list is replaced, not cleared, so the returned array stays unaffected by later adds.
    SubscriptionAcknowledgement[] result = subscriptionAcks
        .toArray(new SubscriptionAcknowledgement[] {});
    subscriptionAcks = new ArrayList<SubscriptionAcknowledgement>();
    return result;
  }

  /**
   * Common method for historyRead of data values, following continuation
   * points until all values are read.
   */
  private DataValue[] historyReadAll(NodeId nodeId, NumericRange range,
      TimestampsToReturn timestamps, HistoryReadDetails details)
          throws ServiceException, StatusException, DecodingException {
    // Build the historyReadValue
    HistoryReadValueId historyReadValueId = new HistoryReadValueId();
    historyReadValueId.setNodeId(nodeId);
    if (range != null) {
      historyReadValueId.setIndexRange(range.toString());
    }
    List<DataValue> l = null;
    HistoryReadResult[] results;
    // Continuation points are followed until the server returns none. Results are gathered in the
    // order received.
    do {
      results = historyRead(details, timestamps, false, historyReadValueId);
      // A bad status on any page throws, and pages already read are dropped.
      checkStatus(results[0].getStatusCode());
      if (results[0].getStatusCode().getValue()
          .equals(StatusCodes.Good_NoData)) {
        break;
      }
      ExtensionObject histdata = results[0].getHistoryData();
      if (histdata == null) {
        break;
      }
      HistoryData historyData = (HistoryData) histdata
          .decode(clientApplication.getEncoderContext());
      byte[] continuationPoint = results[0].getContinuationPoint();
      // A single page without a continuation point is returned directly, without copying.
      if (continuationPoint == null && l == null)
        return historyData.getDataValues();
      if (l == null)
        l = new ArrayList<DataValue>();
      l
      .addAll(Arrays.asList(historyData.getDataValues()));
      historyReadValueId.setContinuationPoint(continuationPoint);
      // An empty page that still carries a continuation point ends the loop, so such a server
      // cannot make it run forever.
      if (historyData.getDataValues().length == 0 && continuationPoint != null) {
        logger
        .info("historyReadAll: Received empty HistoryData with continuationPoint");
        break;
      }
      logger.debug("historyReadAll: got {} values",
          historyData.getDataValues().length);
    } while (results[0].getContinuationPoint() != null && results[0].getContinuationPoint().length > 0);
    // Good_NoData or missing history data before any page was kept yields an empty array, never
    // null.
    if (l == null)
      return new DataValue[0];
    return l.toArray(new DataValue[l.size()]);
  }

  private HistoryEventFieldList[] historyReadAllEvents(NodeId nodeId,
      NumericRange range, TimestampsToReturn timestamps,
      HistoryReadDetails details) throws ServiceException, StatusException,
      DecodingException {
    // Build the historyReadValue
    HistoryReadValueId historyReadValueId = new HistoryReadValueId();
    historyReadValueId.setNodeId(nodeId);
    List<HistoryEventFieldList> l = null;
    HistoryReadResult[] results;
    do {
      results = historyRead(details, timestamps, false, historyReadValueId);
      checkStatus(results[0].getStatusCode());
      if (results[0].getStatusCode().getValue()
          .equals(StatusCodes.Good_NoData)) {
        break;
      }
      ExtensionObject histdata = results[0].getHistoryData();
      if (histdata == null) {
        break;
      }
      HistoryEvent historyEvent = (HistoryEvent) histdata
          .decode(clientApplication.getEncoderContext());
      byte[] continuationPoint = results[0].getContinuationPoint();
      // Same paging rule as historyReadAll. The range argument is not applied to event reads.
      if (continuationPoint == null && l == null)
        return historyEvent.getEvents();
      if (l == null)
        l = new ArrayList<HistoryEventFieldList>();
      l.addAll(Arrays.asList(historyEvent.getEvents()));
      historyReadValueId.setContinuationPoint(continuationPoint);
    } while (results[0].getContinuationPoint() != null && results[0].getContinuationPoint().length > 0);
    if (l == null)
      return new HistoryEventFieldList[0];
    return l.toArray(new HistoryEventFieldList[l.size()]);
  }

  private HistoryModifiedData historyReadAllModified(NodeId nodeId,
      NumericRange range, TimestampsToReturn timestamps,
      HistoryReadDetails details) throws ServiceException, StatusException,
      DecodingException {
    // Build the historyReadValue
    HistoryReadValueId historyReadValueId = new HistoryReadValueId();
    historyReadValueId.setNodeId(nodeId);
    if (range != null)
      historyReadValueId.setIndexRange(range.toString());
    List<DataValue> l = null;
    List<ModificationInfo> ml = null;
    HistoryReadResult[] results;
    do {
      results = historyRead(details, timestamps, false, historyReadValueId);
      checkStatus(results[0].getStatusCode());
      if (results[0].getStatusCode().getValue()
          .equals(StatusCodes.Good_NoData)) {
        break;
      }
      ExtensionObject histdata = results[0].getHistoryData();
      if (histdata == null) {
        break;
      }
      HistoryModifiedData historyData = (HistoryModifiedData)histdata
          .decode(clientApplication.getEncoderContext());
      byte[] continuationPoint = results[0].getContinuationPoint();
      if (continuationPoint == null && l == null)
        return historyData;
      if (l == null) {
        l = new ArrayList<DataValue>();
        ml = new ArrayList<ModificationInfo>();
      }
      l
      .addAll(Arrays.asList(historyData.getDataValues()));
      ml.addAll(Arrays.asList(historyData.getModificationInfos()));
      historyReadValueId.setContinuationPoint(continuationPoint);
    } while (results[0].getContinuationPoint() != null && results[0].getContinuationPoint().length > 0);
    // No data on the first page yields empty arrays in both fields.
    if (l == null)
      return new HistoryModifiedData(new DataValue[0], new ModificationInfo[0]);
    return new HistoryModifiedData(l.toArray(new DataValue[l.size()]),
        ml.toArray(new ModificationInfo[ml.size()]));
  }

  /**
   * Initialize applicationDescription to ClientApplication.
   */
  private void updateApplicationDescription() {
    Application app = clientApplication.getApplication();
    // The client application takes name and URIs from applicationIdentity each time before a
    // channel is created.
    app.setApplicationName(getApplicationIdentity().getApplicationDescription()
        .getApplicationName());
    app.setApplicationUri(getApplicationIdentity().getApplicationDescription()
        .getApplicationUri());
    app.setProductUri(getApplicationIdentity().getApplicationDescription().getProductUri());
  }

  /**
   * Initialize ClientApplication, if uninitialized
   */
  private void initClientApplication() {
    // Created once per client. Keys and HTTPS settings are taken only at this point, and later
    // changes to applicationIdentity keys do not reach it.
    if (clientApplication == null) {
      clientApplication = Client.createClientApplication(applicationIdentity
          .getKeys());

      // The local HTTPS settings are copied once. Afterwards getHttpsSettings returns the
      // application's own settings.
      clientApplication.getApplicationHttpsSettings().readFrom(httpsSettings);
      clientApplication.getApplicationHttpsSettings()
      .setKeyPair(applicationIdentity.getHttpsCertificate(), new Cert[0]);
    }
  }

  /**
   * Initialize endpoint from the endpoints discovered from the server
   *
   * @throws InvalidServerEndpointException
   * @throws ConnectException
   * @throws ServiceException
   */
  private void initEndpoint() throws InvalidServerEndpointException,
  ConnectException, ServiceException {
    // getUri() returns "" when no address is set, never null, so this check does not catch a
    // missing address.
    if (getUri() == null)
      throw new NullPointerException("Uri not defined.");
    final EndpointDescription[] serverEndpoints = initEndpoints();
    // The last element of the list sorted by security level is used.
    endpoint = serverEndpoints[serverEndpoints.length - 1];
    // A different URL is only logged. The server's endpoint URL is used for the channel
    // description.
    if (!endpoint.getEndpointUrl().equals(getUri()))
      logger
      .info(
          "Using an alternate endpoint URL '{}' instead of the requested '{}'",
          endpoint.getEndpointUrl(), getUri());
    logger.debug("initEndpoint: endpoint={}", endpoint);
  }

  /**
   * Wake up publishThread, if connected.
   */
  private void wakePublishThread() {
    // Only a running, connected publish thread is woken. Otherwise there is nothing to wake.
    if (!isConnected()) {
      return;
    }
    if (publishThread != null) {
      synchronized (this) {
        this.notify();
      }
    }
  }

  private static DataValue toDataValue(Object obj) {
    // DataValues pass unchanged. Variants are wrapped, and any other object is first wrapped in a
    // Variant. The status is always GOOD.
    if (obj instanceof DataValue) {
      return (DataValue) obj;
    }
    final Variant v = obj instanceof Variant ? (Variant) obj : new Variant(obj);
    return new DataValue(v, StatusCode.GOOD);
  }

  private synchronized void loadNamespaceTable() throws ServiceException,
  StatusException {
    // The NamespaceArray value must decode to a String array.
    final DataValue dv = readValue(Identifiers.Server_NamespaceArray);
    getEncoderContext().setNamespaceTable(
        NamespaceTable.createFromArray((String[]) dv.getValue().getValue()));
    namespaceTableLoaded = true;
  }

  private void loadServerTable() throws ServiceException, StatusException {
    final DataValue dv = readValue(Identifiers.Server_ServerArray);
    getEncoderContext().setServerTable(
        ServerTable.createFromArray((String[]) dv.getValue().getValue()));
    serverTableLoaded = true;
  }

  private EndpointDescription[] selectEndpoints(
      EndpointDescription[] endpoints, String uri) {
    // Matches protocol, message security mode and policy. A null uri accepts any endpoint address.
    return EndpointUtil.select(endpoints, uri, getProtocol()
        .toString(), securityMode.getMessageSecurityMode(),
        securityMode.getSecurityPolicy(),
        null);
  }

  /**
   * Set the CurrentSessionChannel
   *
   * @param channel
   */
  private void setSessionChannel(SessionChannel channel) {
    sessionChannelRef.set(channel);
  }

  /**
   * Establish current Status and error.
   *
   * @param status
   * @param error
   */
  private synchronized void setServerStatusAndError(
      final ServerStatusDataType status, final StatusCode error) {
    if (logger.isTraceEnabled())
      logger.trace(
          "setServerStatusAndError: "
              + "Status="
              + (status == null ? "null" : status.getState()) + " Code="
              + error);
    // Status and error are replaced together under the monitor, so readers of the pair see one
    // update.
    serverStatus.set(status);
    serverStatusError.set(error);
  }

  private synchronized void startPublishing() {
    logger.debug("startPublishing");
    // At most one publish thread runs per client.
    if (publishThread == null) {
      publishTask = new PublishTask();
      publishThread = new Thread(publishTask);
      publishThread.setName("PublishTask-" + this.toString());
      publishThread.start();
    }

  }

  /**
   * Stop the publish thread.
   */
  private synchronized void stopPublishing() {
    if (publishThread != null) {
      logger.debug("stopPublishing: interrupting publishThread");
      // Tell the thread to stop
      this.notify();
      // notify() is issued before stop(), but the woken thread can only leave wait() after this
      // synchronized method returns. By then stopped is already true, so the loop ends on its next
      // check. The thread is not joined, so a response already in flight may still arrive after
      // this returns.
      publishTask.stop();
      publishTask = null;
      publishThread = null;
    }
  }

  /**
   * Transfers Subscriptions to the current session using the
   * TransferSubscriptions call. No service call is made if there are no
   * Subscriptions in the local list. Subscriptions that could not be
   * transferred are reset.
   *
   * @throws ServiceException
   * @see #createSubscription(Subscription, boolean)
   */
  private TransferResult[] transferSubscriptions() throws ServiceException {
    if (logger.isDebugEnabled())
      logger.debug("transferSubscriptions: subscriptions.size()={}",
          subscriptions.size());
    // With no local Subscriptions, no service call is made.
    if (subscriptions.size() > 0) {
      // Make the service call
      TransferSubscriptionsResponse response;
      UnsignedInteger[] ids = new UnsignedInteger[subscriptions.size()];
      for (int i = 0; i < subscriptions.size(); ++i) {
        Subscription s = subscriptions.get(i);
        ids[i] = s.getSubscriptionId();
      }
      try {
        // The IDs are sent in list order, which is the order disconnectSubscriptions relies on
        // when it matches the results.
        response = getSessionChannel().TransferSubscriptions(
            newRequestHeader(), ids, true);
      } catch (ServiceFaultException e) {
        throw new ServiceException(e);
      } catch (ServiceResultException e) {
        throw new ServiceException(e);
      }
      // Check response (and throw Exception if defective)
      checkResponse(response, response.getDiagnosticInfos());

      TransferResult[] results = response.getResults();

      // Subscriptions the server refused to transfer get ID 0 and are created again by
      // createSubscriptions.
      disconnectSubscriptions(results);
      return results;
    } else
      return new TransferResult[0];
  }

  private void updateDiagnosticMask() {
    // Calculate the mask
    int operationMaskInt = 0;
    for (DiagnosticMask d : operationDiagnosticMask)
      operationMaskInt += d.getValue();
    // Operation-level diagnostic values are shifted five bits up, and service-level values are
    // added unshifted in the low bits. Example: operation values summing to 3 give 3 << 5 = 96,
    // and service values summing to 4 then give a mask of 100. The result is only used by headers
    // built after this call.
    int mask = operationMaskInt << 5;
    for (DiagnosticMask d : serviceDiagnosticMask)
      mask += d.getValue();
    diagnosticsMask = UnsignedInteger.valueOf(mask);
  }

  @Override
  protected void finalize() throws Throwable {
    // Only warns. The session is not closed here.
    if (isConnected())
      System.err
      .println("UaClient.close() was never called. Still connected to "
          + getUri()
          + " at finalize(). Check that you disconnect your connection properly.");
    super.finalize();
  }

  protected HttpsSecurityPolicy[] getHttpsSecurityPolicies() {
    // Use the settings defined for this Client.
    return getHttpsSettings().getHttpsSecurityPolicies();
  }

  protected void resetSubscriptionsAfterRemove(Subscription[] subscriptions,
      StatusCode[] statuses) {
    // statuses must be at least as long as subscriptions, matched by index. Only Subscriptions
    // owned by this client are reset.
    for (int i = 0; i < subscriptions.length; i++) {
      if (subscriptions[i].getClient() == this)
        subscriptions[i].reset();
      boolean removed = this.subscriptions.remove(subscriptions[i]);
      if (statuses[i] == null)
        statuses[i] = removed ? StatusCode.GOOD : new StatusCode(
            StatusCodes.Good_NoData);
    }
  }

  protected void setHttpsSecurityPolicies(
      HttpsSecurityPolicy[] httpsSecurityPolicies) {
    getHttpsSettings().setHttpsSecurityPolicies(httpsSecurityPolicies);
  }

  /**
   * If the status is bad, throw an Exception
   *
   * @param statusCode
   *          the statusCode to check
   * @throws StatusException
   *           if the statusCode is BAD
   */
  final void checkStatus(StatusCode statusCode) throws StatusException {
    if (statusCode.isBad()) {
      // The diagnostic attached is the first from the most recently checked response.
      DiagnosticInfo[] diagnosticInfos = lastOperationDiagnostics.get();
      if (diagnosticInfos != null && diagnosticInfos.length != 0)
        throw new StatusException(statusCode, diagnosticInfos[0]);
      else
        throw new StatusException(statusCode);
    }
  }

  /**
   * Check for errors in the resulting structure
   *
   * @param results
   *          the result
   * @param requested
   *          the requested structure, checks just the size
   * @throws ServiceException
   *           if results is null or of different size than requested
   */
  static void checkResultsSize(Object[] results, Object[] requested)
      throws ServiceException {
    if (results == null)
      throw new ServiceException("Results == null");
    if (results.length != requested.length)
      throw new ServiceException("Size of results differs from requested");
  }

  final void checkResponse(ServiceResponse response,
      DiagnosticInfo[] diagnosticInfos) throws ServiceException {
    ResponseHeader header = response.getResponseHeader();
    // Header and diagnostics are stored before the result is checked, so the getLast* methods also
    // reflect failed calls.
    lastResponseHeader.set(header);
    lastOperationDiagnostics.set(diagnosticInfos);
    if (header.getServiceResult().isBad()) {
      throw new ServiceException(header.getServiceResult(),
          header.getServiceDiagnostics());
    }
  }

  /**
   * Returns the Session Channel
   *
   * @throws ServerConnectionException
   *           if not connected
   */
  final SessionChannel getSessionChannel() throws ServerConnectionException {
    logger.trace("getChannel");
    // Throws when not connected, so callers never get a channel from a closed session.
    if (!isConnected()) {
      throw new ServerConnectionException("Server not connected", getUri(),
          securityMode);
    }
    return sessionChannelRef.get();
  }

  /**
   * Initialize RequestHeader for service call with the centralized parameters
   *
   * @return header
   */
  final RequestHeader newRequestHeader() {
    // Every header carries the current diagnostics mask, timeout hint and audit entry, and changes
    // apply to the next request.
    RequestHeader header = createRequestHeader(diagnosticsMask, timeout, auditEntryId);
    return header;
  }

  /**
   * On Client, modifies a Subscription. Does nothing if not connected.
   *
   * @return the newly modified subscription
   * @throws ServiceException
   * @see Subscription
   */
  final SubscriptionBase modifySubscription(SubscriptionBase subscription)
      throws ServiceException, ServerConnectionException {
    logger.debug("modifySubscription: isConnected={}", isConnected());
    // Not connected: the Subscription is returned unchanged and nothing is sent.
    if (isConnected()) {
      ModifySubscriptionResponse response = null;
      try {
        response = getSessionChannel().ModifySubscription(
            newRequestHeader(), subscription.getSubscriptionId(),
            subscription.getPublishingInterval(),
            UnsignedInteger.valueOf(subscription.getLifetimeCount()),
            UnsignedInteger.valueOf(subscription
                .getMaxKeepAliveCount()),
                UnsignedInteger.valueOf(subscription
                    .getMaxNotificationsPerPublish()),
                    UnsignedByte.valueOf(subscription.getPriority()));
      } catch (ServiceFaultException e) {
        throw new ServiceException(e);
      } catch (ServiceResultException e) {
        throw new ServiceException(e);
      }
      // Check response (and throw Exception if defective)
      checkResponse(response, null);
      subscription.setPublishingInterval(response.getRevisedPublishingInterval().doubleValue());
      subscription.setLifetimeCount(response.getRevisedLifetimeCount());
      subscription.setMaxKeepAliveCount(response.getRevisedMaxKeepAliveCount());
    }
    return subscription;
  }

  final void setPublishingMode(SubscriptionBase subscription)
      throws ServiceException, StatusException {
    if (isConnected()) {
      SetPublishingModeResponse response = null;
      try {
        response = getSessionChannel().SetPublishingMode(
            newRequestHeader(),
            subscription.isPublishingEnabled(),
            new UnsignedInteger[] { subscription.getSubscriptionId() });
      } catch (ServiceFaultException e) {
        throw new ServiceException(e);
      } catch (ServiceResultException e) {
        throw new ServiceException(e);
      }
      // Check response (and throw Exception if defective)
      checkResponse(response, response.getDiagnosticInfos());
      // Only one Subscription ID was sent, so only the first result is checked.
      checkStatus(response.getResults()[0]);
    }
  }

  /**
   * Handle PublishResponse notifications
   *
   * @param response
   *          response data to handle
   * @return whether more requests should be sent right now
   * @throws ServiceException
   */
  static boolean handlePublishResponse(UaClient client, PublishResponse response)
      throws ServiceException {
    logger.debug("handlePublishResponse: response={}", response
        .getNotificationMessage().getSequenceNumber());
    logger.trace("handlePublishResponse: response={}", response);
    // Responses that arrive after disconnect are dropped without touching any Subscription.
    if (!client.isConnected()) {
      logger
      .debug("handlePublishResponse: not connected; response discarded");
      return false;
    }

    // Check response (and throw Exception if defective)
    client.checkResponse(response, response.getDiagnosticInfos());

    // Checkout the result with listener before handling it
    if (client.listener != null) {
      // A listener returning false drops the response, and no replacement request is sent for it.
      if (!client.listener.validatePublishResponse(client, response))
        return false;
    }
    Subscription subscription = client.getSubscriptionById(response
        .getSubscriptionId());
    // Responses for unknown IDs, for example after removeSubscription, are dropped.
    if (subscription == null) {
      logger
      .info(
          "handlePublishResponse: no subscription with ID={} SequenceNumber={}; response discarded",
          response.getSubscriptionId(),
          response.getNotificationMessage().getSequenceNumber());
      return false;
    }
    subscription.onPublishResponse(response);
    return true;
  }

  /**
   * Runs on the publish thread. It keeps PublishRequests outstanding, delivers notifications,
   * checks timeouts and polls server status, sleeping up to one second per pass.
   */
  private class PublishTask implements Runnable, ResultListener<ServiceResponse> {

    private long lastCheckTime;
    private final Logger logger;
    private final AtomicInteger pendingRequests;

    /**
     * volatile so stop() from another thread is seen by the loop.
     */
    private volatile boolean stopped;

    /**
     * volatile because response callbacks and the loop thread both read and write it.
     */
    private volatile boolean busy;
    private UaClient client;

    public PublishTask() {
      client = UaClient.this;
      logger = LoggerFactory.getLogger(PublishTask.class);
      this.pendingRequests = new AtomicInteger(0);
      this.stopped = false;
      this.busy = false;
    }

    @Override
    public void onError(ServiceResultException failure) {
      logger.debug("onError: {}", failure);
      // A failed request also frees a slot, so the loop can send a replacement.
      pendingRequests.decrementAndGet();
    }

    @Override
    public void run() {
      logger.debug("run");
      while (!stopped) {
        ////////////////////////////////////////////////////////////////////////////////////////////
        // Queue publish requests
        logger.trace("queuePublishRequests: #subscriptions={}", client.subscriptions.size());
        // The target number of outstanding PublishRequests is ceil(subscriptionCount *
        // publishRequestFactor). For example, 3 subscriptions with the default factor 2 give 6,
        // and 3 with factor 1.5 give ceil(4.5) = 5. With no subscriptions, no requests are queued
        // at all.
        if (!client.subscriptions.isEmpty()) {
          // Calculate how many publishRequests we want to have outstanding
          int n = (int) Math.ceil(client.subscriptions.size() * client.getPublishRequestFactor());
          logger.trace("queuePublishRequests: n={}", n);
          // The loop stops as soon as the server is not Running, the target is reached, or one
          // send is refused. A refused send includes the busy state set after
          // Bad_TooManyPublishRequests, so this loop cannot spin on a server that rejects
          // requests.
          while (true) {
            // Try to make sure that we have n requests outstanding
            if (!isActive())
              break;
            if (pendingRequests.get() >= n)
              break;
            logger.trace("queuePublishRequests: requestCount={}", pendingRequests.get());
            if (!sendPublishRequest())
              break;
          }
        }
        ////////////////////////////////////////////////////////////////////////////////////////////
        // Allow subscriptions to handle their messages
        for (Subscription subscription : client.subscriptions)
          try {
            // A failure in one Subscription's handler is logged and does not keep the remaining
            // Subscriptions from handling their data.
            subscription.handleNotificationDatas();
          } catch (Exception e) {
            logger.error("handlePublishResponses", e);
          }
        ////////////////////////////////////////////////////////////////////////////////////////////
        // Check for timed out Subscriptions
        for (Subscription subscription : client.subscriptions)
          subscription.checkTimeout();
        ////////////////////////////////////////////////////////////////////////////////////////////
        // Check ServerStatus
        logger.trace("checkServerStatus: statusCheckInterval={}", client.statusCheckInterval);
        if (client.statusCheckInterval > 0) {
          // Check whether there's a comm error
          boolean hasStatus = client.currentServerStatus() != null;
          // getServerState reports CommunicationFault for any stored error other than exactly BAD
          // while no status is present. The list below then narrows which of those errors count as
          // a lost connection.
          ServerState state = client.getServerState();
          boolean commError = state.equals(ServerState.CommunicationFault);
          if (commError) {
            StatusCode error = client.currentStatusError();
            if (error != null) {
              UnsignedInteger statusCodeVal = error.getValue();
              // Only these status codes trigger an automatic reconnect. Other communication faults
              // leave the client as it is and are retried through the periodic status read.
              commError = statusCodeVal.equals(StatusCodes.Bad_ServerNotConnected)
                  || statusCodeVal.equals(StatusCodes.Bad_Timeout)
                  || statusCodeVal.equals(StatusCodes.Bad_SessionClosed)
                  || statusCodeVal.equals(StatusCodes.Bad_SecureChannelIdInvalid)
                  || statusCodeVal.equals(StatusCodes.Bad_SecureChannelClosed)
                  || statusCodeVal.equals(StatusCodes.Bad_SessionIdInvalid);
            }
          }
          // Reconnect on a communication error, or after the shutdown deadline
          // of a server that is shutting down.
          boolean timeToReconnect = commError || (state.equals(ServerState.Shutdown) && System.currentTimeMillis() > client.serverShutdownDeadline);
          // timeToCheck is true once more than statusCheckInterval ms have passed since the last
          // status read. With interval 1000 and lastCheckTime 0, the first pass always checks.
          boolean timeToCheck = System.currentTimeMillis() - lastCheckTime > client.statusCheckInterval;
          logger.trace("checkServerStatus: hasStatus={} commError={} isConnected={} timeToCheck={} timeToReconnect", hasStatus, commError, client.isConnected(), timeToCheck);
          // Reconnect is attempted on every loop pass while the condition holds. A failed
          // reconnect is only logged and retried on the next pass, roughly once per second when
          // idle.
          if (client.isAutoReconnect() && timeToReconnect) {
            try {
              client.reconnect();
              // A successful reconnect forces an immediate status read, so a stale
              // CommunicationFault does not trigger a second reconnect.
              timeToCheck = true;
            } catch (Exception e) {
              logger.debug("checkServerStatus: reconnect failed: ", e);
            }
          }
          // The status is read when none is stored yet, even before the interval elapses, so
          // getServerStatus gets a value soon after connect.
          if (client.isConnected() && (!hasStatus || timeToCheck)) {
            client.updateServerStatus();
            // Subscriptions that failed to be created are retried here with replaceIfPresent
            // false, so already existing ones are left as they are.
            lastCheckTime = System.currentTimeMillis();
            // Retry creating failed subscriptions, if any
            if (client.subscriptionsPending)
              client.createSubscriptions(false);
          }
        }
        ////////////////////////////////////////////////////////////////////////////////////////////
        try {
          logger.trace("sleep");
          boolean noPublishes;
          // wait() needs the client monitor. wakePublishThread and stopPublishing notify on the
          // same monitor to cut the one-second sleep short.
          synchronized (client) {
            noPublishes = true;
            for (Subscription s : client.subscriptions)
              if (s.hasPublishResponses()) {
                noPublishes = false;
                break;
              }
            // The thread sleeps only when no Subscription holds unhandled publish responses.
            // Otherwise it loops again at once to deliver them.
            if (noPublishes)
              client.wait(1000);
          }
        } catch (InterruptedException e) {
          // Ignore
          logger.debug("interrupted");
        }
      }
      logger.debug("terminated");
    }

    public final void stop() {
      stopped = true;
    }

    private boolean isActive() {
      try {
        // getServerStatus may block up to one second while no status has been read yet, so the
        // first pass of the loop can stall briefly.
        ServerStatusDataType status = client.getServerStatus();
        logger.trace("isActive: status={}", status);
        // With status checks disabled (interval 0) no status is ever read. Publishing then
        // proceeds without knowing the server state.
        if (status == null && client.statusCheckInterval == 0)
          return true;
        // Any state other than Running, including Unknown before the first successful status read,
        // stops queueing of PublishRequests.
        return (status != null && status.getState().equals(ServerState.Running));
      }
      catch (ServerConnectionException e) {
        logger.trace("isActive: exception=", e);
        return false;
      }
      catch (StatusException e) {
        logger.trace("isActive: exception=", e);
        return false;
      }
    }

    private boolean sendPublishRequest() {
      // busy is cleared once nothing is outstanding, because no later response would arrive to
      // clear it.
      if (pendingRequests.get() == 0)
        busy = false;

      // busy is set only after Bad_TooManyPublishRequests while other requests were pending. It
      // holds back new requests until the next response completes, and onCompleted resets it.
      if (busy)
        return false;

      try {
        SessionChannel channel = client.getSessionChannel();
        logger.debug("sendPublishRequest: channel={} secureChannel.isOpen={}", channel, channel.getSecureChannel().isOpen());
        if (channel == null)
          return false;
        RequestHeader requestHeader = client.createRequestHeader(null, client.getPublishRequestTimeout(), null);
        // Pending acknowledgements are drained into this request, so each ack is sent with exactly
        // one PublishRequest.
        PublishRequest publishRequest = new PublishRequest(requestHeader, client.takeSubscriptionAcks());
        if (client.listener != null)
          client.listener.onBeforePublishRequest(client, publishRequest);
        AsyncResult<ServiceResponse> publishResponse = channel.PublishAsync(publishRequest);
        publishResponse.setListener(this);
        // The counter is raised only after the request was handed to the channel. A
        // ServerConnectionException therefore leaves it unchanged.
        pendingRequests.incrementAndGet();
        logger.trace("request sent: publishRequest");
        return true;
      }
      catch (ServerConnectionException e) {
        logger.debug("ServerConnectionException: ", e);
        return false;
      }
    }

    @Override
    public void onCompleted(ServiceResponse response) {
      // Every completion or error lowers the pending count once, matching the single increment in
      // sendPublishRequest.
      pendingRequests.decrementAndGet();
      busy = false;
      if (response instanceof PublishResponse)
        try {
          PublishResponse publishResponse = (PublishResponse) response;
          if (logger.isDebugEnabled())
            logger.debug("onCompleted: ServiceResult={} Results={}", publishResponse.getResponseHeader().getServiceResult(), Arrays.toString(publishResponse.getResults()));
          // A handled response is replaced at once by a new request. Discarded or vetoed responses
          // are not replaced here, and the main loop refills them on its next pass.
          if (UaClient.handlePublishResponse(client, publishResponse))
            sendPublishRequest();
        } catch (ServiceException fault) {
          logger.debug("ServiceException: ", fault);
          if (StatusCodes.Bad_TooManyPublishRequests.equals(fault.getServiceResult().getValue())) {
            logger.info("Got Bad_TooManyPublishRequest from the server, waiting until one returns before sending another");
            // If no other request is outstanding, busy is not set. The code falls through, so the
            // loop may send again immediately instead of waiting for a response that will never
            // come.
            if (pendingRequests.get() > 0) {
              busy = true;
              return;
            }
          } else if (StatusCodes.Bad_NoSubscription.equals(fault.getServiceResult().getValue())) {
            // Bad_NoSubscription is only logged when some local Subscription still reports itself
            // connected. In either case no replacement request is sent.
            boolean hasConnected = false;
            for (Subscription s : client.getSubscriptions())
              if (s.isConnected()) {
                hasConnected = true;
                break;
              }
            if (hasConnected) {
              logger.info("Got Bad_NoSubscription as a PublishResponse, although we have connected Subscriptions");
            }
            return;
          }
        }
        catch (Exception e) {
          logger.error("Failed to handle a complete publish message", e);
        }
      else
        logger.info("Response to PublishRequest was: {}", response);
    }

  }

}
