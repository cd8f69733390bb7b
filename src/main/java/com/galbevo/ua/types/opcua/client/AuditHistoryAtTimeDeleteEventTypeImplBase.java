/*
 * Adds access to two array properties of an at-time history delete audit event: ReqTimes, as a
 * DateTime array, and OldValues, as a DataValue array. Because it extends the history delete event
 * implementation, the UpdatedNode accessors are inherited alongside these. Each property has a
 * node getter that resolves it by qualified name, a value getter that returns null for an absent
 * node and otherwise unwraps and casts, and a setter that fails with RuntimeException when the
 * node is absent. The two arrays are read and written independently, and no pairing between their
 * elements is enforced here.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AuditHistoryAtTimeDeleteEventType;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The base implementation of AuditHistoryAtTimeDeleteEventType.
 * 
 * @see com.galbevo.ua.types.opcua.AuditHistoryAtTimeDeleteEventType
 */
public abstract class AuditHistoryAtTimeDeleteEventTypeImplBase extends AuditHistoryDeleteEventTypeImpl implements
    AuditHistoryAtTimeDeleteEventType {

  /**
   * Protected and abstract, so this runs only through a subclass constructor, which passes the
   * four values upward unchanged.
   */
  protected AuditHistoryAtTimeDeleteEventTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
      LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditHistoryAtTimeDeleteEventType#getReqTimesNode}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public UaProperty getReqTimesNode() {
    // Resolved by the browse name ReqTimes in the OPC UA namespace on each call.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ReqTimes"));
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditHistoryAtTimeDeleteEventType#getReqTimes}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public DateTime[] getReqTimes() {
    // The unwrapped value is cast to DateTime[], so a stored value of another type throws
    // ClassCastException, and an absent node gives null.
    UaProperty varReqTimes = null;
    if ((varReqTimes = getReqTimesNode()) == null)
      return null;
    else
      return (DateTime[]) varReqTimes.getValue().getValue().getValue();
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditHistoryAtTimeDeleteEventType#setReqTimes}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public void setReqTimes(DateTime[] reqTimes)
      throws StatusException {
    final UaVariable prop;
    prop = getReqTimesNode();
    // A missing node throws RuntimeException before any write, so the array is not stored.
    if (prop == null) throw new RuntimeException("Setting ReqTimes failed, the Optional node does not exist");
    prop.setValue(reqTimes);
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditHistoryAtTimeDeleteEventType#getOldValuesNode}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public UaProperty getOldValuesNode() {
    // Resolved by the browse name OldValues, separately from ReqTimes.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "OldValues"));
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditHistoryAtTimeDeleteEventType#getOldValues}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public DataValue[] getOldValues() {
    // Null for an absent node or a stored null; otherwise the value is cast to DataValue[].
    UaProperty varOldValues = null;
    if ((varOldValues = getOldValuesNode()) == null)
      return null;
    else
      return (DataValue[]) varOldValues.getValue().getValue().getValue();
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditHistoryAtTimeDeleteEventType#setOldValues}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public void setOldValues(DataValue[] oldValues)
      throws StatusException {
    final UaVariable prop;
    prop = getOldValuesNode();
    // Setting OldValues does not touch ReqTimes; keeping the two arrays consistent is up to the
    // caller.
    if (prop == null) throw new RuntimeException("Setting OldValues failed, the Optional node does not exist");
    prop.setValue(oldValues);
  }
}
