package com.galbevo.ua.types.opcua;

import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.UnsignedShort;

/**
 * ConditionType defines condition subtypes used to notify clients related to
 * the state of a given object or system.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2782")
public interface ConditionType extends BaseEventType {
  /**
   * This list mixes property names with the method names Disable, Enable, AddComment and
   * ConditionRefresh, which map to the methods at the end.
   */
  public static final String CONDITION_CLASS_ID = "ConditionClassId";

  public static final String CONDITION_CLASS_NAME = "ConditionClassName";

  public static final String CONDITION_NAME = "ConditionName";

  public static final String BRANCH_ID = "BranchId";

  public static final String RETAIN = "Retain";

  public static final String CLIENT_USER_ID = "ClientUserId";

  public static final String ENABLED_STATE = "EnabledState";

  public static final String QUALITY = "Quality";

  public static final String LAST_SEVERITY = "LastSeverity";

  public static final String COMMENT = "Comment";

  public static final String DISABLE = "Disable";

  public static final String ENABLE = "Enable";

  public static final String ADD_COMMENT = "AddComment";

  public static final String CONDITION_REFRESH = "ConditionRefresh";

  @Mandatory
  UaProperty getConditionClassIdNode();

  @Mandatory
  NodeId getConditionClassId();

  @Mandatory
  void setConditionClassId(NodeId conditionClassId) throws StatusException;

  @Mandatory
  UaProperty getConditionNameNode();

  @Mandatory
  String getConditionName();

  @Mandatory
  void setConditionName(String conditionName) throws StatusException;

  @Mandatory
   UaProperty getConditionClassNameNode();

  @Mandatory
  LocalizedText getConditionClassName();

  @Mandatory
  void setConditionClassName(LocalizedText conditionClassName)
      throws StatusException;

  @Mandatory
  UaProperty getBranchIdNode();

  @Mandatory
  NodeId getBranchId();

  /**
   * In OPC UA a null BranchId marks the main condition. A non-null value identifies a branch.
   */
  @Mandatory
  void setBranchId(NodeId branchId) throws StatusException;

  @Mandatory
  UaProperty getRetainNode();

  /**
   * The boxed Boolean admits null, so check before unboxing.
   */
  @Mandatory
  Boolean isRetain();

  @Mandatory
  void setRetain(Boolean retain) throws StatusException;

  @Mandatory
  UaProperty getClientUserIdNode();

  @Mandatory
  String getClientUserId();

  @Mandatory
  void setClientUserId(String clientUserId) throws StatusException;

  @Mandatory
  void setEnabledState(LocalizedText enabledState) throws StatusException;

  /**
   * EnabledState is a two-state variable. setEnabledState and getEnabledState work with its
   * LocalizedText state text, not a boolean.
   */
  @Mandatory
  TwoStateVariableType getEnabledStateNode();

  @Mandatory
  LocalizedText getEnabledState();

  @Mandatory
  StatusCode getQuality();

  /**
   * Quality, LastSeverity and Comment are ConditionVariableType nodes. Each carries its own
   * SourceTimestamp beside the value.
   */
  @Mandatory
  ConditionVariableType getQualityNode();

  @Mandatory
  void setQuality(StatusCode quality) throws StatusException;

  @Mandatory
  ConditionVariableType getLastSeverityNode();

  /**
   * LastSeverity holds the previous Severity value and uses the same unsigned 16-bit range.
   */
  @Mandatory
  void setLastSeverity(UnsignedShort lastSeverity) throws StatusException;

  @Mandatory
  UnsignedShort getLastSeverity();

  @Mandatory
  ConditionVariableType getCommentNode();

  @Mandatory
  void setComment(LocalizedText comment) throws StatusException;

  @Mandatory
  LocalizedText getComment();

  /** Method of Condition type.
   *
   * @throws StatusException An exception with a StatusCode for the method call.
   * @throws ServiceException An exception with a ServiceResult for the method
   *           call.
   */
  void disable() throws StatusException, ServiceException;

  /** Method of Condition type.
   *
   * @throws StatusException An exception with a StatusCode for the method call.
   * @throws ServiceException An exception with a ServiceResult for the method
   *           call.
   */
  void enable() throws StatusException, ServiceException;

  /** Method of Condition type.
   *
   * @throws StatusException An exception with a StatusCode for the method call.
   * @throws ServiceException An exception with a ServiceResult for the method
   *           call.
   */
  void addComment(byte[] eventId, LocalizedText comment) throws StatusException,
                                                        ServiceException;

  /** Method of Condition type.
   *
   * @throws StatusException An exception with a StatusCode for the method call.
   * @throws ServiceException An exception with a ServiceResult for the method
   *           call.
   */
  void conditionRefresh(UnsignedInteger subscriptionId) throws StatusException,
                                                       ServiceException;
}
