package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditEventType;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * <b>Auditable events.</b>
 * <div>Base implementation of AuditEventType nodes.</div>
 */
public abstract class AuditEventTypeNodeBase extends BaseEventTypeNode implements
    AuditEventType {

  /**
   * Creates and initializes a new AuditEventTypeNodeBase
   */
  protected AuditEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    // Only hands the identity arguments to BaseEventTypeNode; this class keeps no fields of its
    // own.
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * Extending classes should override this method, call the super method, and
   * then make all necessary initializations for the added standard and/or
   * custom features in the class. The standard features may also be initialized
   * using setters/getters for the respective variables.
   */
  @Override
  public void afterCreate() {
    // Adds nothing yet, but subclasses must keep calling super here so the base event setup still
    // runs.
    super.afterCreate();
  }

  /**
   * The timestamp that the action was taken.
   */
  @Override
  @Mandatory
  public UaProperty getActionTimeStampNode() {
    // Returns null when the node was built without this property; the getters and setters below
    // turn that null into an exception.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ActionTimeStamp"));
  }

  @Override
  @Mandatory
  public DateTime getActionTimeStamp() {
    // A missing mandatory property is reported at once rather than left to fail later as a
    // NullPointerException.
    UaVariable n = getActionTimeStampNode();
    if (n == null) {
      throw new RuntimeException("Mandatory node ActionTimeStamp does not exist");
    }
    // Unwraps the nested value holders down to the raw object; the cast throws ClassCastException
    // if the property holds a value that is not a DateTime.
    return (DateTime) n.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setActionTimeStamp(DateTime actionTimeStamp) {
    // Setters use the same lookup as getters, so a write goes to the same property node that a
    // later read will return.
    UaVariable n = getActionTimeStampNode();
    if (n == null) {
      throw new RuntimeException("Setting ActionTimeStamp failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(actionTimeStamp);
    }
    catch (StatusException e) {
      // The checked StatusException from setValue is rethrown unchecked, with the original kept as
      // the cause, so callers need no throws clause.
      throw new RuntimeException("Setting ActionTimeStamp failed unexpectedly", e);
    }
  }

  /**
   * The status for the audited action.
   */
  @Override
  @Mandatory
  public UaProperty getStatusNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Status"));
  }

  /**
   * The returned value is a Boolean object taken straight from the property, not a primitive, so
   * nothing is unboxed here.
   */
  @Override
  @Mandatory
  public Boolean isStatus() {
    UaVariable n = getStatusNode();
    if (n == null) {
      throw new RuntimeException("Mandatory node Status does not exist");
    }
    // Same unwrapping as the other getters; only the cast target differs.
    return (Boolean) n.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setStatus(Boolean status) {
    UaVariable n = getStatusNode();
    if (n == null) {
      throw new RuntimeException("Setting Status failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(status);
    }
    catch (StatusException e) {
      throw new RuntimeException("Setting Status failed unexpectedly", e);
    }
  }

  /**
   * Identifier of the server related to the action.
   */
  @Override
  @Mandatory
  public UaProperty getServerIdNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ServerId"));
  }

  @Override
  @Mandatory
  public String getServerId() {
    UaVariable n = getServerIdNode();
    if (n == null) {
      throw new RuntimeException("Mandatory node ServerId does not exist");
    }
    // The cast to String throws if the property holds a value of another type.
    return (String) n.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setServerId(String serverId) {
    UaVariable n = getServerIdNode();
    if (n == null) {
      throw new RuntimeException("Setting ServerId failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(serverId);
    }
    catch (StatusException e) {
      throw new RuntimeException("Setting ServerId failed unexpectedly", e);
    }
  }

  /**
   * The audit entry id supplied by the client.
   */
  @Override
  @Mandatory
  public UaProperty getClientAuditEntryIdNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ClientAuditEntryId"));
  }

  @Override
  @Mandatory
  public String getClientAuditEntryId() {
    UaVariable n = getClientAuditEntryIdNode();
    if (n == null) {
      throw new RuntimeException("Mandatory node ClientAuditEntryId does not exist");
    }
    return (String) n.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setClientAuditEntryId(String clientAuditEntryId) {
    UaVariable n = getClientAuditEntryIdNode();
    if (n == null) {
      throw new RuntimeException("Setting ClientAuditEntryId failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(clientAuditEntryId);
    }
    catch (StatusException e) {
      throw new RuntimeException(
          "Setting ClientAuditEntryId failed unexpectedly", e);
    }
  }

  /**
   * Identifier of the user of the client.
   */
  @Override
  @Mandatory
  public UaProperty getClientUserIdNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ClientUserId"));
  }

  @Override
  @Mandatory
  public String getClientUserId() {
    UaVariable n = getClientUserIdNode();
    if (n == null) {
      throw new RuntimeException("Mandatory node ClientUserId does not exist");
    }
    return (String) n.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setClientUserId(String clientUserId) {
    UaVariable n = getClientUserIdNode();
    if (n == null) {
      throw new RuntimeException("Setting ClientUserId failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(clientUserId);
    }
    catch (StatusException e) {
      // Same wrapping as the other setters: any StatusException surfaces as a RuntimeException
      // carrying the original as its cause.
      throw new RuntimeException("Setting ClientUserId failed unexpectedly", e);
    }
  }

}
