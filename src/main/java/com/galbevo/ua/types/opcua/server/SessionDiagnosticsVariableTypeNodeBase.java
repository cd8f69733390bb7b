package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.SessionDiagnosticsVariableType;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.ApplicationDescription;
import org.opcfoundation.ua.core.ServiceCounterDataType;

/**
 * An abstract base class for {@link SessionDiagnosticsVariableType}.
 */
public abstract class SessionDiagnosticsVariableTypeNodeBase extends BaseDataVariableTypeNode implements SessionDiagnosticsVariableType {

  /**
   * The constructor is protected so only subclasses create the node. All four arguments go
   * straight to the parent, and no property component is created or looked up here. The getters
   * below therefore find only what is later attached under these browse names.
   */
  protected SessionDiagnosticsVariableTypeNodeBase(final NodeManagerUaNode nodeManager,
      final NodeId nodeId, final QualifiedName browseName, final LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * This hook runs after this node has been created and forwards it to all 43 property components
   * in a fixed order.
   */
  @Override
  public void afterCreate() {
    // The inherited hook runs before any component's hook, so no component is notified ahead of
    // this node's own step.
    super.afterCreate();
    // Each getter's result is passed along as it is, including null when the component with that
    // browse name is absent. The calls run in the order listed. A component added to this type
    // needs its own line here, or this node never forwards the hook to it.
    callAfterCreateIfExists(getSessionIdNode());
    callAfterCreateIfExists(getSessionNameNode());
    callAfterCreateIfExists(getClientDescriptionNode());
    callAfterCreateIfExists(getServerUriNode());
    callAfterCreateIfExists(getEndpointUrlNode());
    callAfterCreateIfExists(getLocaleIdsNode());
    callAfterCreateIfExists(getActualSessionTimeoutNode());
    callAfterCreateIfExists(getMaxResponseMessageSizeNode());
    callAfterCreateIfExists(getClientConnectionTimeNode());
    callAfterCreateIfExists(getClientLastContactTimeNode());
    callAfterCreateIfExists(getCurrentSubscriptionsCountNode());
    callAfterCreateIfExists(getCurrentMonitoredItemsCountNode());
    callAfterCreateIfExists(getCurrentPublishRequestsInQueueNode());
    callAfterCreateIfExists(getTotalRequestCountNode());
    callAfterCreateIfExists(getUnauthorizedRequestCountNode());
    callAfterCreateIfExists(getReadCountNode());
    callAfterCreateIfExists(getHistoryReadCountNode());
    callAfterCreateIfExists(getWriteCountNode());
    callAfterCreateIfExists(getHistoryUpdateCountNode());
    callAfterCreateIfExists(getCallCountNode());
    callAfterCreateIfExists(getCreateMonitoredItemsCountNode());
    callAfterCreateIfExists(getModifyMonitoredItemsCountNode());
    callAfterCreateIfExists(getSetMonitoringModeCountNode());
    callAfterCreateIfExists(getSetTriggeringCountNode());
    callAfterCreateIfExists(getDeleteMonitoredItemsCountNode());
    callAfterCreateIfExists(getCreateSubscriptionCountNode());
    callAfterCreateIfExists(getModifySubscriptionCountNode());
    callAfterCreateIfExists(getSetPublishingModeCountNode());
    callAfterCreateIfExists(getPublishCountNode());
    callAfterCreateIfExists(getRepublishCountNode());
    callAfterCreateIfExists(getTransferSubscriptionsCountNode());
    callAfterCreateIfExists(getDeleteSubscriptionsCountNode());
    callAfterCreateIfExists(getAddNodesCountNode());
    callAfterCreateIfExists(getAddReferencesCountNode());
    callAfterCreateIfExists(getDeleteNodesCountNode());
    callAfterCreateIfExists(getDeleteReferencesCountNode());
    callAfterCreateIfExists(getBrowseCountNode());
    callAfterCreateIfExists(getBrowseNextCountNode());
    callAfterCreateIfExists(getTranslateBrowsePathsToNodeIdsCountNode());
    callAfterCreateIfExists(getQueryFirstCountNode());
    callAfterCreateIfExists(getQueryNextCountNode());
    callAfterCreateIfExists(getRegisterNodesCountNode());
    callAfterCreateIfExists(getUnregisterNodesCountNode());
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the SessionId property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getSessionIdNode() {
    // The browse name is built from the namespace URI and the plain name, and the component must
    // match both. The cast throws ClassCastException if the component under that name is another
    // node class. An absent component comes back as null, since a null reference casts without
    // error.
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "SessionId"));
  }

  /**
   * Returns the value of the SessionId property.
   * <p>
   *
   * @return a NodeId
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public NodeId getSessionId() {
    // The Mandatory mark does not stop this method from handling an absent component. Reading an
    // absent SessionId returns null instead of throwing, unlike the setter, so a caller cannot
    // tell an absent component from one whose value is null.
    final UaVariable n = getSessionIdNode();
    if (n == null) {
      // This null means the component is absent, not that its value is unset.
      return null;
    }
    // The chain unwraps the DataValue, then its Variant, down to the plain Java object. The cast
    // throws ClassCastException if the variable holds a value of another Java type. A null value
    // passes the cast and is returned as null.
    final NodeId value = (NodeId) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the SessionId property.
   * <p>
   *
   * Value is available as type NodeId in the Java model.
   * @param value
   *        a NodeId
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setSessionId(final NodeId value) {
    // Writing requires the component to exist. If it is absent, an unchecked RuntimeException is
    // thrown, whereas the getter returns null for the same case.
    final UaVariable n = getSessionIdNode();
    if (n == null) {
      // The message points to configuring optional nodes, the usual case in which the lookup above
      // returns null.
      throw new RuntimeException("Setting SessionId failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      // The value is passed on as given, null included, because this method checks neither type
      // nor range. Any StatusException from setValue is rethrown unchecked with the original as
      // its cause, so the status can still be reached through getCause.
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting SessionId failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the SessionName property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getSessionNameNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "SessionName"));
  }

  /**
   * Returns the value of the SessionName property.
   * <p>
   *
   * @return a String
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public String getSessionName() {
    final UaVariable n = getSessionNameNode();
    if (n == null) {
      return null;
    }
    // The cast throws ClassCastException if the variable holds anything other than a String, and a
    // null value is returned as null.
    final String value = (String) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the SessionName property.
   * <p>
   *
   * Value is available as type String in the Java model.
   * @param value
   *        a String
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setSessionName(final String value) {
    final UaVariable n = getSessionNameNode();
    if (n == null) {
      throw new RuntimeException("Setting SessionName failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting SessionName failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the ClientDescription property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getClientDescriptionNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "ClientDescription"));
  }

  /**
   * Returns the value of the ClientDescription property.
   * <p>
   *
   * @return a org.opcfoundation.ua.core.ApplicationDescription
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public ApplicationDescription getClientDescription() {
    final UaVariable n = getClientDescriptionNode();
    if (n == null) {
      return null;
    }
    // ApplicationDescription is a structure type of the stack. The stored value must be that class
    // or a subclass of it, or the cast throws.
    final ApplicationDescription value = (ApplicationDescription) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the ClientDescription property.
   * <p>
   *
   * Value is available as type org.opcfoundation.ua.core.ApplicationDescription in the Java model.
   * @param value
   *        a org.opcfoundation.ua.core.ApplicationDescription
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setClientDescription(final ApplicationDescription value) {
    final UaVariable n = getClientDescriptionNode();
    if (n == null) {
      throw new RuntimeException("Setting ClientDescription failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting ClientDescription failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the ServerUri property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getServerUriNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "ServerUri"));
  }

  /**
   * Returns the value of the ServerUri property.
   * <p>
   *
   * @return a String
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public String getServerUri() {
    final UaVariable n = getServerUriNode();
    if (n == null) {
      return null;
    }
    final String value = (String) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the ServerUri property.
   * <p>
   *
   * Value is available as type String in the Java model.
   * @param value
   *        a String
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setServerUri(final String value) {
    final UaVariable n = getServerUriNode();
    if (n == null) {
      throw new RuntimeException("Setting ServerUri failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting ServerUri failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the EndpointUrl property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getEndpointUrlNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "EndpointUrl"));
  }

  /**
   * Returns the value of the EndpointUrl property.
   * <p>
   *
   * @return a String
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public String getEndpointUrl() {
    final UaVariable n = getEndpointUrlNode();
    if (n == null) {
      return null;
    }
    final String value = (String) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the EndpointUrl property.
   * <p>
   *
   * Value is available as type String in the Java model.
   * @param value
   *        a String
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setEndpointUrl(final String value) {
    final UaVariable n = getEndpointUrlNode();
    if (n == null) {
      throw new RuntimeException("Setting EndpointUrl failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting EndpointUrl failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the LocaleIds property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getLocaleIdsNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "LocaleIds"));
  }

  /**
   * Returns the value of the LocaleIds property.
   * <p>
   *
   * @return a String[]
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public String[] getLocaleIds() {
    final UaVariable n = getLocaleIdsNode();
    if (n == null) {
      return null;
    }
    // The cast needs the stored value to be a String[] itself. An Object[] fails with
    // ClassCastException even when every element is a String, and a value that is not an array
    // fails the same way.
    final String[] value = (String[]) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the LocaleIds property.
   * <p>
   *
   * Value is available as type String[] in the Java model.
   * @param value
   *        a String[]
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setLocaleIds(final String[] value) {
    final UaVariable n = getLocaleIdsNode();
    if (n == null) {
      throw new RuntimeException("Setting LocaleIds failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      // The array is handed to setValue as is, and a null array is passed on unchanged.
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting LocaleIds failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the ActualSessionTimeout property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getActualSessionTimeoutNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "ActualSessionTimeout"));
  }

  /**
   * Returns the value of the ActualSessionTimeout property.
   * <p>
   *
   * @return a Double
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public Double getActualSessionTimeout() {
    final UaVariable n = getActualSessionTimeoutNode();
    if (n == null) {
      return null;
    }
    // The boxed Double lets an unset value come back as null. Unboxing it to double at the call
    // site then throws NullPointerException.
    final Double value = (Double) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the ActualSessionTimeout property.
   * <p>
   *
   * Value is available as type Double in the Java model.
   * @param value
   *        a Double
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setActualSessionTimeout(final Double value) {
    final UaVariable n = getActualSessionTimeoutNode();
    if (n == null) {
      throw new RuntimeException("Setting ActualSessionTimeout failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting ActualSessionTimeout failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the MaxResponseMessageSize property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getMaxResponseMessageSizeNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "MaxResponseMessageSize"));
  }

  /**
   * Returns the value of the MaxResponseMessageSize property.
   * <p>
   *
   * @return a UnsignedInteger
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public UnsignedInteger getMaxResponseMessageSize() {
    final UaVariable n = getMaxResponseMessageSizeNode();
    if (n == null) {
      return null;
    }
    // This is the stack's UnsignedInteger, not an int, because the property is unsigned 32-bit. A
    // value such as 3000000000 fits here but overflows a Java int, so convert with care.
    final UnsignedInteger value = (UnsignedInteger) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the MaxResponseMessageSize property.
   * <p>
   *
   * Value is available as type UnsignedInteger in the Java model.
   * @param value
   *        a UnsignedInteger
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setMaxResponseMessageSize(final UnsignedInteger value) {
    final UaVariable n = getMaxResponseMessageSizeNode();
    if (n == null) {
      throw new RuntimeException("Setting MaxResponseMessageSize failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      // Only UnsignedInteger is accepted, so an int or Long must be wrapped before the call.
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting MaxResponseMessageSize failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the ClientConnectionTime property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getClientConnectionTimeNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "ClientConnectionTime"));
  }

  /**
   * Returns the value of the ClientConnectionTime property.
   * <p>
   *
   * @return a DateTime
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public DateTime getClientConnectionTime() {
    final UaVariable n = getClientConnectionTimeNode();
    if (n == null) {
      return null;
    }
    // This is the stack's DateTime type, not java.util.Date. A value stored as another date class
    // fails the cast.
    final DateTime value = (DateTime) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the ClientConnectionTime property.
   * <p>
   *
   * Value is available as type DateTime in the Java model.
   * @param value
   *        a DateTime
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setClientConnectionTime(final DateTime value) {
    final UaVariable n = getClientConnectionTimeNode();
    if (n == null) {
      throw new RuntimeException("Setting ClientConnectionTime failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      // The setter's signature accepts only DateTime, so other date types must be converted before
      // this call.
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting ClientConnectionTime failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the ClientLastContactTime property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getClientLastContactTimeNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "ClientLastContactTime"));
  }

  /**
   * Returns the value of the ClientLastContactTime property.
   * <p>
   *
   * @return a DateTime
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public DateTime getClientLastContactTime() {
    final UaVariable n = getClientLastContactTimeNode();
    if (n == null) {
      return null;
    }
    final DateTime value = (DateTime) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the ClientLastContactTime property.
   * <p>
   *
   * Value is available as type DateTime in the Java model.
   * @param value
   *        a DateTime
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setClientLastContactTime(final DateTime value) {
    final UaVariable n = getClientLastContactTimeNode();
    if (n == null) {
      throw new RuntimeException("Setting ClientLastContactTime failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting ClientLastContactTime failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the CurrentSubscriptionsCount property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getCurrentSubscriptionsCountNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "CurrentSubscriptionsCount"));
  }

  /**
   * Returns the value of the CurrentSubscriptionsCount property.
   * <p>
   *
   * @return a UnsignedInteger
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public UnsignedInteger getCurrentSubscriptionsCount() {
    final UaVariable n = getCurrentSubscriptionsCountNode();
    if (n == null) {
      return null;
    }
    // The three current counts are UnsignedInteger, while the per-service counters further down
    // are ServiceCounterDataType structures.
    final UnsignedInteger value = (UnsignedInteger) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the CurrentSubscriptionsCount property.
   * <p>
   *
   * Value is available as type UnsignedInteger in the Java model.
   * @param value
   *        a UnsignedInteger
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setCurrentSubscriptionsCount(final UnsignedInteger value) {
    final UaVariable n = getCurrentSubscriptionsCountNode();
    if (n == null) {
      throw new RuntimeException("Setting CurrentSubscriptionsCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting CurrentSubscriptionsCount failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the CurrentMonitoredItemsCount property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getCurrentMonitoredItemsCountNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "CurrentMonitoredItemsCount"));
  }

  /**
   * Returns the value of the CurrentMonitoredItemsCount property.
   * <p>
   *
   * @return a UnsignedInteger
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public UnsignedInteger getCurrentMonitoredItemsCount() {
    final UaVariable n = getCurrentMonitoredItemsCountNode();
    if (n == null) {
      return null;
    }
    final UnsignedInteger value = (UnsignedInteger) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the CurrentMonitoredItemsCount property.
   * <p>
   *
   * Value is available as type UnsignedInteger in the Java model.
   * @param value
   *        a UnsignedInteger
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setCurrentMonitoredItemsCount(final UnsignedInteger value) {
    final UaVariable n = getCurrentMonitoredItemsCountNode();
    if (n == null) {
      throw new RuntimeException("Setting CurrentMonitoredItemsCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting CurrentMonitoredItemsCount failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the CurrentPublishRequestsInQueue property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getCurrentPublishRequestsInQueueNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "CurrentPublishRequestsInQueue"));
  }

  /**
   * Returns the value of the CurrentPublishRequestsInQueue property.
   * <p>
   *
   * @return a UnsignedInteger
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public UnsignedInteger getCurrentPublishRequestsInQueue() {
    final UaVariable n = getCurrentPublishRequestsInQueueNode();
    if (n == null) {
      return null;
    }
    final UnsignedInteger value = (UnsignedInteger) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the CurrentPublishRequestsInQueue property.
   * <p>
   *
   * Value is available as type UnsignedInteger in the Java model.
   * @param value
   *        a UnsignedInteger
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setCurrentPublishRequestsInQueue(final UnsignedInteger value) {
    final UaVariable n = getCurrentPublishRequestsInQueueNode();
    if (n == null) {
      throw new RuntimeException("Setting CurrentPublishRequestsInQueue failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting CurrentPublishRequestsInQueue failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the TotalRequestCount property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getTotalRequestCountNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "TotalRequestCount"));
  }

  /**
   * Returns the value of the TotalRequestCount property.
   * <p>
   *
   * @return a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public ServiceCounterDataType getTotalRequestCount() {
    final UaVariable n = getTotalRequestCountNode();
    if (n == null) {
      return null;
    }
    // TotalRequestCount holds a ServiceCounterDataType structure, not a number. The cast fails if
    // a bare integer was stored in its place.
    final ServiceCounterDataType value = (ServiceCounterDataType) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the TotalRequestCount property.
   * <p>
   *
   * Value is available as type org.opcfoundation.ua.core.ServiceCounterDataType in the Java model.
   * @param value
   *        a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setTotalRequestCount(final ServiceCounterDataType value) {
    final UaVariable n = getTotalRequestCountNode();
    if (n == null) {
      throw new RuntimeException("Setting TotalRequestCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      // The whole ServiceCounterDataType is replaced in one write, and no field is merged with the
      // previous value.
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting TotalRequestCount failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the UnauthorizedRequestCount property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getUnauthorizedRequestCountNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "UnauthorizedRequestCount"));
  }

  /**
   * Returns the value of the UnauthorizedRequestCount property.
   * <p>
   *
   * @return a UnsignedInteger
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public UnsignedInteger getUnauthorizedRequestCount() {
    final UaVariable n = getUnauthorizedRequestCountNode();
    if (n == null) {
      return null;
    }
    // Unlike the counters around it, this one holds a plain UnsignedInteger, not a
    // ServiceCounterDataType structure. Code that copies the counter pattern must change the cast.
    final UnsignedInteger value = (UnsignedInteger) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the UnauthorizedRequestCount property.
   * <p>
   *
   * Value is available as type UnsignedInteger in the Java model.
   * @param value
   *        a UnsignedInteger
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setUnauthorizedRequestCount(final UnsignedInteger value) {
    final UaVariable n = getUnauthorizedRequestCountNode();
    if (n == null) {
      throw new RuntimeException("Setting UnauthorizedRequestCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting UnauthorizedRequestCount failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the ReadCount property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getReadCountNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "ReadCount"));
  }

  /**
   * Returns the value of the ReadCount property.
   * <p>
   *
   * @return a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public ServiceCounterDataType getReadCount() {
    final UaVariable n = getReadCountNode();
    if (n == null) {
      return null;
    }
    final ServiceCounterDataType value = (ServiceCounterDataType) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the ReadCount property.
   * <p>
   *
   * Value is available as type org.opcfoundation.ua.core.ServiceCounterDataType in the Java model.
   * @param value
   *        a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setReadCount(final ServiceCounterDataType value) {
    final UaVariable n = getReadCountNode();
    if (n == null) {
      throw new RuntimeException("Setting ReadCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting ReadCount failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the HistoryReadCount property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getHistoryReadCountNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "HistoryReadCount"));
  }

  /**
   * Returns the value of the HistoryReadCount property.
   * <p>
   *
   * @return a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public ServiceCounterDataType getHistoryReadCount() {
    final UaVariable n = getHistoryReadCountNode();
    if (n == null) {
      return null;
    }
    final ServiceCounterDataType value = (ServiceCounterDataType) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the HistoryReadCount property.
   * <p>
   *
   * Value is available as type org.opcfoundation.ua.core.ServiceCounterDataType in the Java model.
   * @param value
   *        a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setHistoryReadCount(final ServiceCounterDataType value) {
    final UaVariable n = getHistoryReadCountNode();
    if (n == null) {
      throw new RuntimeException("Setting HistoryReadCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting HistoryReadCount failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the WriteCount property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getWriteCountNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "WriteCount"));
  }

  /**
   * Returns the value of the WriteCount property.
   * <p>
   *
   * @return a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public ServiceCounterDataType getWriteCount() {
    final UaVariable n = getWriteCountNode();
    if (n == null) {
      return null;
    }
    final ServiceCounterDataType value = (ServiceCounterDataType) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the WriteCount property.
   * <p>
   *
   * Value is available as type org.opcfoundation.ua.core.ServiceCounterDataType in the Java model.
   * @param value
   *        a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setWriteCount(final ServiceCounterDataType value) {
    final UaVariable n = getWriteCountNode();
    if (n == null) {
      throw new RuntimeException("Setting WriteCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting WriteCount failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the HistoryUpdateCount property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getHistoryUpdateCountNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "HistoryUpdateCount"));
  }

  /**
   * Returns the value of the HistoryUpdateCount property.
   * <p>
   *
   * @return a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public ServiceCounterDataType getHistoryUpdateCount() {
    final UaVariable n = getHistoryUpdateCountNode();
    if (n == null) {
      return null;
    }
    final ServiceCounterDataType value = (ServiceCounterDataType) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the HistoryUpdateCount property.
   * <p>
   *
   * Value is available as type org.opcfoundation.ua.core.ServiceCounterDataType in the Java model.
   * @param value
   *        a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setHistoryUpdateCount(final ServiceCounterDataType value) {
    final UaVariable n = getHistoryUpdateCountNode();
    if (n == null) {
      throw new RuntimeException("Setting HistoryUpdateCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting HistoryUpdateCount failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the CallCount property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getCallCountNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "CallCount"));
  }

  /**
   * Returns the value of the CallCount property.
   * <p>
   *
   * @return a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public ServiceCounterDataType getCallCount() {
    final UaVariable n = getCallCountNode();
    if (n == null) {
      return null;
    }
    final ServiceCounterDataType value = (ServiceCounterDataType) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the CallCount property.
   * <p>
   *
   * Value is available as type org.opcfoundation.ua.core.ServiceCounterDataType in the Java model.
   * @param value
   *        a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setCallCount(final ServiceCounterDataType value) {
    final UaVariable n = getCallCountNode();
    if (n == null) {
      throw new RuntimeException("Setting CallCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting CallCount failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the CreateMonitoredItemsCount property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getCreateMonitoredItemsCountNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "CreateMonitoredItemsCount"));
  }

  /**
   * Returns the value of the CreateMonitoredItemsCount property.
   * <p>
   *
   * @return a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public ServiceCounterDataType getCreateMonitoredItemsCount() {
    final UaVariable n = getCreateMonitoredItemsCountNode();
    if (n == null) {
      return null;
    }
    final ServiceCounterDataType value = (ServiceCounterDataType) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the CreateMonitoredItemsCount property.
   * <p>
   *
   * Value is available as type org.opcfoundation.ua.core.ServiceCounterDataType in the Java model.
   * @param value
   *        a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setCreateMonitoredItemsCount(final ServiceCounterDataType value) {
    final UaVariable n = getCreateMonitoredItemsCountNode();
    if (n == null) {
      throw new RuntimeException("Setting CreateMonitoredItemsCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting CreateMonitoredItemsCount failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the ModifyMonitoredItemsCount property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getModifyMonitoredItemsCountNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "ModifyMonitoredItemsCount"));
  }

  /**
   * Returns the value of the ModifyMonitoredItemsCount property.
   * <p>
   *
   * @return a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public ServiceCounterDataType getModifyMonitoredItemsCount() {
    final UaVariable n = getModifyMonitoredItemsCountNode();
    if (n == null) {
      return null;
    }
    final ServiceCounterDataType value = (ServiceCounterDataType) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the ModifyMonitoredItemsCount property.
   * <p>
   *
   * Value is available as type org.opcfoundation.ua.core.ServiceCounterDataType in the Java model.
   * @param value
   *        a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setModifyMonitoredItemsCount(final ServiceCounterDataType value) {
    final UaVariable n = getModifyMonitoredItemsCountNode();
    if (n == null) {
      throw new RuntimeException("Setting ModifyMonitoredItemsCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting ModifyMonitoredItemsCount failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the SetMonitoringModeCount property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getSetMonitoringModeCountNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "SetMonitoringModeCount"));
  }

  /**
   * Returns the value of the SetMonitoringModeCount property.
   * <p>
   *
   * @return a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public ServiceCounterDataType getSetMonitoringModeCount() {
    final UaVariable n = getSetMonitoringModeCountNode();
    if (n == null) {
      return null;
    }
    final ServiceCounterDataType value = (ServiceCounterDataType) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the SetMonitoringModeCount property.
   * <p>
   *
   * Value is available as type org.opcfoundation.ua.core.ServiceCounterDataType in the Java model.
   * @param value
   *        a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setSetMonitoringModeCount(final ServiceCounterDataType value) {
    final UaVariable n = getSetMonitoringModeCountNode();
    if (n == null) {
      throw new RuntimeException("Setting SetMonitoringModeCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting SetMonitoringModeCount failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the SetTriggeringCount property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getSetTriggeringCountNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "SetTriggeringCount"));
  }

  /**
   * Returns the value of the SetTriggeringCount property.
   * <p>
   *
   * @return a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public ServiceCounterDataType getSetTriggeringCount() {
    final UaVariable n = getSetTriggeringCountNode();
    if (n == null) {
      return null;
    }
    final ServiceCounterDataType value = (ServiceCounterDataType) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the SetTriggeringCount property.
   * <p>
   *
   * Value is available as type org.opcfoundation.ua.core.ServiceCounterDataType in the Java model.
   * @param value
   *        a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setSetTriggeringCount(final ServiceCounterDataType value) {
    final UaVariable n = getSetTriggeringCountNode();
    if (n == null) {
      throw new RuntimeException("Setting SetTriggeringCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting SetTriggeringCount failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the DeleteMonitoredItemsCount property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getDeleteMonitoredItemsCountNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "DeleteMonitoredItemsCount"));
  }

  /**
   * Returns the value of the DeleteMonitoredItemsCount property.
   * <p>
   *
   * @return a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public ServiceCounterDataType getDeleteMonitoredItemsCount() {
    final UaVariable n = getDeleteMonitoredItemsCountNode();
    if (n == null) {
      return null;
    }
    final ServiceCounterDataType value = (ServiceCounterDataType) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the DeleteMonitoredItemsCount property.
   * <p>
   *
   * Value is available as type org.opcfoundation.ua.core.ServiceCounterDataType in the Java model.
   * @param value
   *        a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setDeleteMonitoredItemsCount(final ServiceCounterDataType value) {
    final UaVariable n = getDeleteMonitoredItemsCountNode();
    if (n == null) {
      throw new RuntimeException("Setting DeleteMonitoredItemsCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting DeleteMonitoredItemsCount failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the CreateSubscriptionCount property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getCreateSubscriptionCountNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "CreateSubscriptionCount"));
  }

  /**
   * Returns the value of the CreateSubscriptionCount property.
   * <p>
   *
   * @return a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public ServiceCounterDataType getCreateSubscriptionCount() {
    final UaVariable n = getCreateSubscriptionCountNode();
    if (n == null) {
      return null;
    }
    final ServiceCounterDataType value = (ServiceCounterDataType) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the CreateSubscriptionCount property.
   * <p>
   *
   * Value is available as type org.opcfoundation.ua.core.ServiceCounterDataType in the Java model.
   * @param value
   *        a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setCreateSubscriptionCount(final ServiceCounterDataType value) {
    final UaVariable n = getCreateSubscriptionCountNode();
    if (n == null) {
      throw new RuntimeException("Setting CreateSubscriptionCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting CreateSubscriptionCount failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the ModifySubscriptionCount property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getModifySubscriptionCountNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "ModifySubscriptionCount"));
  }

  /**
   * Returns the value of the ModifySubscriptionCount property.
   * <p>
   *
   * @return a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public ServiceCounterDataType getModifySubscriptionCount() {
    final UaVariable n = getModifySubscriptionCountNode();
    if (n == null) {
      return null;
    }
    final ServiceCounterDataType value = (ServiceCounterDataType) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the ModifySubscriptionCount property.
   * <p>
   *
   * Value is available as type org.opcfoundation.ua.core.ServiceCounterDataType in the Java model.
   * @param value
   *        a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setModifySubscriptionCount(final ServiceCounterDataType value) {
    final UaVariable n = getModifySubscriptionCountNode();
    if (n == null) {
      throw new RuntimeException("Setting ModifySubscriptionCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting ModifySubscriptionCount failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the SetPublishingModeCount property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getSetPublishingModeCountNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "SetPublishingModeCount"));
  }

  /**
   * Returns the value of the SetPublishingModeCount property.
   * <p>
   *
   * @return a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public ServiceCounterDataType getSetPublishingModeCount() {
    final UaVariable n = getSetPublishingModeCountNode();
    if (n == null) {
      return null;
    }
    final ServiceCounterDataType value = (ServiceCounterDataType) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the SetPublishingModeCount property.
   * <p>
   *
   * Value is available as type org.opcfoundation.ua.core.ServiceCounterDataType in the Java model.
   * @param value
   *        a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setSetPublishingModeCount(final ServiceCounterDataType value) {
    final UaVariable n = getSetPublishingModeCountNode();
    if (n == null) {
      throw new RuntimeException("Setting SetPublishingModeCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting SetPublishingModeCount failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the PublishCount property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getPublishCountNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "PublishCount"));
  }

  /**
   * Returns the value of the PublishCount property.
   * <p>
   *
   * @return a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public ServiceCounterDataType getPublishCount() {
    final UaVariable n = getPublishCountNode();
    if (n == null) {
      return null;
    }
    final ServiceCounterDataType value = (ServiceCounterDataType) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the PublishCount property.
   * <p>
   *
   * Value is available as type org.opcfoundation.ua.core.ServiceCounterDataType in the Java model.
   * @param value
   *        a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setPublishCount(final ServiceCounterDataType value) {
    final UaVariable n = getPublishCountNode();
    if (n == null) {
      throw new RuntimeException("Setting PublishCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting PublishCount failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the RepublishCount property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getRepublishCountNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "RepublishCount"));
  }

  /**
   * Returns the value of the RepublishCount property.
   * <p>
   *
   * @return a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public ServiceCounterDataType getRepublishCount() {
    final UaVariable n = getRepublishCountNode();
    if (n == null) {
      return null;
    }
    final ServiceCounterDataType value = (ServiceCounterDataType) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the RepublishCount property.
   * <p>
   *
   * Value is available as type org.opcfoundation.ua.core.ServiceCounterDataType in the Java model.
   * @param value
   *        a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setRepublishCount(final ServiceCounterDataType value) {
    final UaVariable n = getRepublishCountNode();
    if (n == null) {
      throw new RuntimeException("Setting RepublishCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting RepublishCount failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the TransferSubscriptionsCount property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getTransferSubscriptionsCountNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "TransferSubscriptionsCount"));
  }

  /**
   * Returns the value of the TransferSubscriptionsCount property.
   * <p>
   *
   * @return a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public ServiceCounterDataType getTransferSubscriptionsCount() {
    final UaVariable n = getTransferSubscriptionsCountNode();
    if (n == null) {
      return null;
    }
    final ServiceCounterDataType value = (ServiceCounterDataType) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the TransferSubscriptionsCount property.
   * <p>
   *
   * Value is available as type org.opcfoundation.ua.core.ServiceCounterDataType in the Java model.
   * @param value
   *        a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setTransferSubscriptionsCount(final ServiceCounterDataType value) {
    final UaVariable n = getTransferSubscriptionsCountNode();
    if (n == null) {
      throw new RuntimeException("Setting TransferSubscriptionsCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting TransferSubscriptionsCount failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the DeleteSubscriptionsCount property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getDeleteSubscriptionsCountNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "DeleteSubscriptionsCount"));
  }

  /**
   * Returns the value of the DeleteSubscriptionsCount property.
   * <p>
   *
   * @return a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public ServiceCounterDataType getDeleteSubscriptionsCount() {
    final UaVariable n = getDeleteSubscriptionsCountNode();
    if (n == null) {
      return null;
    }
    final ServiceCounterDataType value = (ServiceCounterDataType) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the DeleteSubscriptionsCount property.
   * <p>
   *
   * Value is available as type org.opcfoundation.ua.core.ServiceCounterDataType in the Java model.
   * @param value
   *        a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setDeleteSubscriptionsCount(final ServiceCounterDataType value) {
    final UaVariable n = getDeleteSubscriptionsCountNode();
    if (n == null) {
      throw new RuntimeException("Setting DeleteSubscriptionsCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting DeleteSubscriptionsCount failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the AddNodesCount property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getAddNodesCountNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "AddNodesCount"));
  }

  /**
   * Returns the value of the AddNodesCount property.
   * <p>
   *
   * @return a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public ServiceCounterDataType getAddNodesCount() {
    final UaVariable n = getAddNodesCountNode();
    if (n == null) {
      return null;
    }
    final ServiceCounterDataType value = (ServiceCounterDataType) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the AddNodesCount property.
   * <p>
   *
   * Value is available as type org.opcfoundation.ua.core.ServiceCounterDataType in the Java model.
   * @param value
   *        a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setAddNodesCount(final ServiceCounterDataType value) {
    final UaVariable n = getAddNodesCountNode();
    if (n == null) {
      throw new RuntimeException("Setting AddNodesCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting AddNodesCount failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the AddReferencesCount property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getAddReferencesCountNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "AddReferencesCount"));
  }

  /**
   * Returns the value of the AddReferencesCount property.
   * <p>
   *
   * @return a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public ServiceCounterDataType getAddReferencesCount() {
    final UaVariable n = getAddReferencesCountNode();
    if (n == null) {
      return null;
    }
    final ServiceCounterDataType value = (ServiceCounterDataType) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the AddReferencesCount property.
   * <p>
   *
   * Value is available as type org.opcfoundation.ua.core.ServiceCounterDataType in the Java model.
   * @param value
   *        a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setAddReferencesCount(final ServiceCounterDataType value) {
    final UaVariable n = getAddReferencesCountNode();
    if (n == null) {
      throw new RuntimeException("Setting AddReferencesCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting AddReferencesCount failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the DeleteNodesCount property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getDeleteNodesCountNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "DeleteNodesCount"));
  }

  /**
   * Returns the value of the DeleteNodesCount property.
   * <p>
   *
   * @return a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public ServiceCounterDataType getDeleteNodesCount() {
    final UaVariable n = getDeleteNodesCountNode();
    if (n == null) {
      return null;
    }
    final ServiceCounterDataType value = (ServiceCounterDataType) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the DeleteNodesCount property.
   * <p>
   *
   * Value is available as type org.opcfoundation.ua.core.ServiceCounterDataType in the Java model.
   * @param value
   *        a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setDeleteNodesCount(final ServiceCounterDataType value) {
    final UaVariable n = getDeleteNodesCountNode();
    if (n == null) {
      throw new RuntimeException("Setting DeleteNodesCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting DeleteNodesCount failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the DeleteReferencesCount property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getDeleteReferencesCountNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "DeleteReferencesCount"));
  }

  /**
   * Returns the value of the DeleteReferencesCount property.
   * <p>
   *
   * @return a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public ServiceCounterDataType getDeleteReferencesCount() {
    final UaVariable n = getDeleteReferencesCountNode();
    if (n == null) {
      return null;
    }
    final ServiceCounterDataType value = (ServiceCounterDataType) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the DeleteReferencesCount property.
   * <p>
   *
   * Value is available as type org.opcfoundation.ua.core.ServiceCounterDataType in the Java model.
   * @param value
   *        a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setDeleteReferencesCount(final ServiceCounterDataType value) {
    final UaVariable n = getDeleteReferencesCountNode();
    if (n == null) {
      throw new RuntimeException("Setting DeleteReferencesCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting DeleteReferencesCount failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the BrowseCount property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getBrowseCountNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "BrowseCount"));
  }

  /**
   * Returns the value of the BrowseCount property.
   * <p>
   *
   * @return a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public ServiceCounterDataType getBrowseCount() {
    final UaVariable n = getBrowseCountNode();
    if (n == null) {
      return null;
    }
    final ServiceCounterDataType value = (ServiceCounterDataType) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the BrowseCount property.
   * <p>
   *
   * Value is available as type org.opcfoundation.ua.core.ServiceCounterDataType in the Java model.
   * @param value
   *        a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setBrowseCount(final ServiceCounterDataType value) {
    final UaVariable n = getBrowseCountNode();
    if (n == null) {
      throw new RuntimeException("Setting BrowseCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting BrowseCount failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the BrowseNextCount property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getBrowseNextCountNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "BrowseNextCount"));
  }

  /**
   * Returns the value of the BrowseNextCount property.
   * <p>
   *
   * @return a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public ServiceCounterDataType getBrowseNextCount() {
    final UaVariable n = getBrowseNextCountNode();
    if (n == null) {
      return null;
    }
    final ServiceCounterDataType value = (ServiceCounterDataType) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the BrowseNextCount property.
   * <p>
   *
   * Value is available as type org.opcfoundation.ua.core.ServiceCounterDataType in the Java model.
   * @param value
   *        a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setBrowseNextCount(final ServiceCounterDataType value) {
    final UaVariable n = getBrowseNextCountNode();
    if (n == null) {
      throw new RuntimeException("Setting BrowseNextCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting BrowseNextCount failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the TranslateBrowsePathsToNodeIdsCount property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getTranslateBrowsePathsToNodeIdsCountNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "TranslateBrowsePathsToNodeIdsCount"));
  }

  /**
   * Returns the value of the TranslateBrowsePathsToNodeIdsCount property.
   * <p>
   *
   * @return a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public ServiceCounterDataType getTranslateBrowsePathsToNodeIdsCount() {
    final UaVariable n = getTranslateBrowsePathsToNodeIdsCountNode();
    if (n == null) {
      return null;
    }
    final ServiceCounterDataType value = (ServiceCounterDataType) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the TranslateBrowsePathsToNodeIdsCount property.
   * <p>
   *
   * Value is available as type org.opcfoundation.ua.core.ServiceCounterDataType in the Java model.
   * @param value
   *        a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setTranslateBrowsePathsToNodeIdsCount(final ServiceCounterDataType value) {
    final UaVariable n = getTranslateBrowsePathsToNodeIdsCountNode();
    if (n == null) {
      throw new RuntimeException("Setting TranslateBrowsePathsToNodeIdsCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting TranslateBrowsePathsToNodeIdsCount failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the QueryFirstCount property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getQueryFirstCountNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "QueryFirstCount"));
  }

  /**
   * Returns the value of the QueryFirstCount property.
   * <p>
   *
   * @return a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public ServiceCounterDataType getQueryFirstCount() {
    final UaVariable n = getQueryFirstCountNode();
    if (n == null) {
      return null;
    }
    final ServiceCounterDataType value = (ServiceCounterDataType) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the QueryFirstCount property.
   * <p>
   *
   * Value is available as type org.opcfoundation.ua.core.ServiceCounterDataType in the Java model.
   * @param value
   *        a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setQueryFirstCount(final ServiceCounterDataType value) {
    final UaVariable n = getQueryFirstCountNode();
    if (n == null) {
      throw new RuntimeException("Setting QueryFirstCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting QueryFirstCount failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the QueryNextCount property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getQueryNextCountNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "QueryNextCount"));
  }

  /**
   * Returns the value of the QueryNextCount property.
   * <p>
   *
   * @return a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public ServiceCounterDataType getQueryNextCount() {
    final UaVariable n = getQueryNextCountNode();
    if (n == null) {
      return null;
    }
    final ServiceCounterDataType value = (ServiceCounterDataType) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the QueryNextCount property.
   * <p>
   *
   * Value is available as type org.opcfoundation.ua.core.ServiceCounterDataType in the Java model.
   * @param value
   *        a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setQueryNextCount(final ServiceCounterDataType value) {
    final UaVariable n = getQueryNextCountNode();
    if (n == null) {
      throw new RuntimeException("Setting QueryNextCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting QueryNextCount failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the RegisterNodesCount property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getRegisterNodesCountNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "RegisterNodesCount"));
  }

  /**
   * Returns the value of the RegisterNodesCount property.
   * <p>
   *
   * @return a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public ServiceCounterDataType getRegisterNodesCount() {
    final UaVariable n = getRegisterNodesCountNode();
    if (n == null) {
      return null;
    }
    final ServiceCounterDataType value = (ServiceCounterDataType) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the RegisterNodesCount property.
   * <p>
   *
   * Value is available as type org.opcfoundation.ua.core.ServiceCounterDataType in the Java model.
   * @param value
   *        a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setRegisterNodesCount(final ServiceCounterDataType value) {
    final UaVariable n = getRegisterNodesCountNode();
    if (n == null) {
      throw new RuntimeException("Setting RegisterNodesCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting RegisterNodesCount failed unexpectedly", e);
    }
  }

  /**
   * Returns the BaseDataVariableTypeNode node of the UnregisterNodesCount property.
   * <p>
   *
   * @return a BaseDataVariableTypeNode
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public BaseDataVariableTypeNode getUnregisterNodesCountNode() {
    return (BaseDataVariableTypeNode) getComponent(
        getQualifiedName("http://opcfoundation.org/UA/", "UnregisterNodesCount"));
  }

  /**
   * Returns the value of the UnregisterNodesCount property.
   * <p>
   *
   * @return a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public ServiceCounterDataType getUnregisterNodesCount() {
    final UaVariable n = getUnregisterNodesCountNode();
    if (n == null) {
      return null;
    }
    final ServiceCounterDataType value = (ServiceCounterDataType) n.getValue().getValue().getValue();
    return value;
  }

  /**
   * Sets the value of the UnregisterNodesCount property.
   * <p>
   *
   * Value is available as type org.opcfoundation.ua.core.ServiceCounterDataType in the Java model.
   * @param value
   *        a org.opcfoundation.ua.core.ServiceCounterDataType
   */
  @Override
  @com.galbevo.ua.nodes.Mandatory
  public void setUnregisterNodesCount(final ServiceCounterDataType value) {
    final UaVariable n = getUnregisterNodesCountNode();
    if (n == null) {
      throw new RuntimeException("Setting UnregisterNodesCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (final StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting UnregisterNodesCount failed unexpectedly", e);
    }
  }
}
