package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.BaseEventType;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.core.TimeZoneDataType;

@SuppressWarnings({  "rawtypes",  "unused" })
public abstract class BaseEventTypeNodeBase
extends BaseObjectTypeNode
implements BaseEventType {

  // Hands all four arguments to BaseObjectTypeNode unchanged; being protected, it is reached only
  // through subclasses or code in this package.
  protected BaseEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * @see com.galbevo.ua.nodes.UaNode#afterCreate()
   */
  @Override
  public void afterCreate() {
    // BaseObjectTypeNode's afterCreate has an empty body, so this adds nothing today, but it keeps
    // the chain intact for subclasses that override and call super.
    super.afterCreate();
  }

  /**
   * Get the EventIdNode node.
   * @return the BaseEventType EventId node
   */
  @Override
  @Mandatory
  public UaProperty getEventIdNode() {
    // Builds the qualified name from the standard namespace URI and the browse name "EventId"; a
    // null result means the property is absent, which both accessors below check before use.
    return this.getProperty(this.getQualifiedName("http://opcfoundation.org/UA/", "EventId"));
  }

  // The stored value is cast directly, so a property holding anything other than a byte array
  // fails with ClassCastException.
  @Override
  @Mandatory
  public byte[] getEventId() {
    UaVariable node = null;
    // Fetching and null-checking in one condition means a missing property fails here with a clear
    // message instead of failing later on the value chain.
    if ((node = getEventIdNode()) == null)
    throw new RuntimeException("Mandatory node EventId does not exist");
    // Unwraps the node's DataValue to its Variant and then to the raw Java object before the cast.
    return (byte[]) node.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setEventId(final byte[] value) {
    // Setters share the same lookup, so an absent property can only be set once it exists on the
    // node.
    UaVariable node = null;
    if ((node = getEventIdNode()) == null)
    throw new RuntimeException("Setting EventId failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      // The raw Java value is passed as is; the property node handles wrapping it.
      node.setValue(value);
    } catch (StatusException e) {
      // Rethrowing unchecked lets the setter match the interface signature, which declares no
      // checked exception; the StatusException stays as the cause.
      throw new RuntimeException("Setting EventId failed unexpectedly", e);
    }
  }

  /**
   * Get the EventTypeNode node.
   * @return the BaseEventType EventType node
   */
  @Override
  @Mandatory
  public UaProperty getEventTypeNode() {
    // Same lookup as the other getXNode methods, only with the browse name "EventType".
    return this.getProperty(this.getQualifiedName("http://opcfoundation.org/UA/", "EventType"));
  }

  @Override
  @Mandatory
  public NodeId getEventType() {
    UaVariable node = null;
    if ((node = getEventTypeNode()) == null)
    throw new RuntimeException("Mandatory node EventType does not exist");
    // The value is expected to be a NodeId; any other stored type fails this cast with
    // ClassCastException.
    return (NodeId) node.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setEventType(final NodeId value) {
    UaVariable node = null;
    if ((node = getEventTypeNode()) == null)
    throw new RuntimeException("Setting EventType failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      node.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting EventType failed unexpectedly", e);
    }
  }

  /**
   * Get the SourceNodeNode node.
   * @return the BaseEventType SourceNode node
   */
  @Override
  @Mandatory
  public UaProperty getSourceNodeNode() {
    return this.getProperty(this.getQualifiedName("http://opcfoundation.org/UA/", "SourceNode"));
  }

  @Override
  @Mandatory
  public NodeId getSourceNode() {
    UaVariable node = null;
    if ((node = getSourceNodeNode()) == null)
    throw new RuntimeException("Mandatory node SourceNode does not exist");
    // SourceNode is read as a NodeId, like EventType, with the same cast rule.
    return (NodeId) node.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setSourceNode(final NodeId value) {
    UaVariable node = null;
    if ((node = getSourceNodeNode()) == null)
    throw new RuntimeException("Setting SourceNode failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      node.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting SourceNode failed unexpectedly", e);
    }
  }

  /**
   * Get the SourceNameNode node.
   * @return the BaseEventType SourceName node
   */
  @Override
  @Mandatory
  public UaProperty getSourceNameNode() {
    return this.getProperty(this.getQualifiedName("http://opcfoundation.org/UA/", "SourceName"));
  }

  @Override
  @Mandatory
  public String getSourceName() {
    UaVariable node = null;
    if ((node = getSourceNameNode()) == null)
    throw new RuntimeException("Mandatory node SourceName does not exist");
    // SourceName is read as a plain Java String, not as LocalizedText.
    return (String) node.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setSourceName(final String value) {
    UaVariable node = null;
    if ((node = getSourceNameNode()) == null)
    throw new RuntimeException("Setting SourceName failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      node.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting SourceName failed unexpectedly", e);
    }
  }

  /**
   * Get the TimeNode node.
   * @return the BaseEventType Time node
   */
  @Override
  @Mandatory
  public UaProperty getTimeNode() {
    return this.getProperty(this.getQualifiedName("http://opcfoundation.org/UA/", "Time"));
  }

  @Override
  @Mandatory
  public DateTime getTime() {
    UaVariable node = null;
    if ((node = getTimeNode()) == null)
    throw new RuntimeException("Mandatory node Time does not exist");
    // Time and ReceiveTime are both returned as DateTime with no conversion between them.
    return (DateTime) node.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setTime(final DateTime value) {
    UaVariable node = null;
    if ((node = getTimeNode()) == null)
    throw new RuntimeException("Setting Time failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      node.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting Time failed unexpectedly", e);
    }
  }

  /**
   * Get the ReceiveTimeNode node.
   * @return the BaseEventType ReceiveTime node
   */
  @Override
  @Mandatory
  public UaProperty getReceiveTimeNode() {
    return this.getProperty(this.getQualifiedName("http://opcfoundation.org/UA/", "ReceiveTime"));
  }

  @Override
  @Mandatory
  public DateTime getReceiveTime() {
    UaVariable node = null;
    if ((node = getReceiveTimeNode()) == null)
    throw new RuntimeException("Mandatory node ReceiveTime does not exist");
    // Reads ReceiveTime exactly as Time is read, from its own property.
    return (DateTime) node.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setReceiveTime(final DateTime value) {
    UaVariable node = null;
    if ((node = getReceiveTimeNode()) == null)
    throw new RuntimeException("Setting ReceiveTime failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      node.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting ReceiveTime failed unexpectedly", e);
    }
  }

  /**
   * Get the LocalTimeNode node.
   * @return the BaseEventType LocalTime node
   */
  @Override
  @Mandatory
  public UaProperty getLocalTimeNode() {
    return this.getProperty(this.getQualifiedName("http://opcfoundation.org/UA/", "LocalTime"));
  }

  @Override
  @Mandatory
  public TimeZoneDataType getLocalTime() {
    UaVariable node = null;
    if ((node = getLocalTimeNode()) == null)
    throw new RuntimeException("Mandatory node LocalTime does not exist");
    // LocalTime holds a TimeZoneDataType structure rather than a time stamp, and the cast requires
    // that exact type.
    return (TimeZoneDataType) node.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setLocalTime(final TimeZoneDataType value) {
    UaVariable node = null;
    if ((node = getLocalTimeNode()) == null)
    throw new RuntimeException("Setting LocalTime failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      node.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting LocalTime failed unexpectedly", e);
    }
  }

  /**
   * Get the MessageNode node.
   * @return the BaseEventType Message node
   */
  @Override
  @Mandatory
  public UaProperty getMessageNode() {
    return this.getProperty(this.getQualifiedName("http://opcfoundation.org/UA/", "Message"));
  }

  @Override
  @Mandatory
  public LocalizedText getMessage() {
    UaVariable node = null;
    if ((node = getMessageNode()) == null)
    throw new RuntimeException("Mandatory node Message does not exist");
    // Message is stored as LocalizedText, so a plain String in the property fails this cast.
    return (LocalizedText) node.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setMessage(final LocalizedText value) {
    UaVariable node = null;
    if ((node = getMessageNode()) == null)
    throw new RuntimeException("Setting Message failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      node.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting Message failed unexpectedly", e);
    }
  }

  /**
   * Get the SeverityNode node.
   * @return the BaseEventType Severity node
   */
  @Override
  @Mandatory
  public UaProperty getSeverityNode() {
    return this.getProperty(this.getQualifiedName("http://opcfoundation.org/UA/", "Severity"));
  }

  @Override
  @Mandatory
  public UnsignedShort getSeverity() {
    UaVariable node = null;
    if ((node = getSeverityNode()) == null)
    throw new RuntimeException("Mandatory node Severity does not exist");
    // Severity is an UnsignedShort object; callers needing an int must convert it themselves.
    return (UnsignedShort) node.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setSeverity(final UnsignedShort value) {
    UaVariable node = null;
    if ((node = getSeverityNode()) == null)
    throw new RuntimeException("Setting Severity failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      // The value written here must fit the property's data type, or setValue may throw
      // StatusException, which reaches the caller wrapped as below.
      node.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting Severity failed unexpectedly", e);
    }
  }

}
