/*
 * Base node for MVAOutputParameterType variables, giving typed access to four properties that are
 * looked up by browse name in the ADI namespace. Each getter and setter first calls its matching
 * *Node lookup, then either unwraps and casts the stored value or passes the new value to
 * setValue. The optional WarningLimits, AlarmLimits and VendorSpecificError return null from their
 * getters when the property is missing, while AlarmState, which is mandatory, throws instead. All
 * four setters throw when the property is missing, and they rethrow a StatusException as a
 * RuntimeException.
 */
package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.adi.AlarmStateEnumeration;
import com.galbevo.ua.types.adi.MVAOutputParameterType;
import com.galbevo.ua.types.opcua.server.BaseDataVariableTypeNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.Range;

/**
 * Abstract Implementation of the Standard Type "MVAOutputParameterType"
 * <p>
 * See the class documentation of {@link MVAOutputParameterType} for more information.
 */
public abstract class MVAOutputParameterTypeNodeBase extends BaseDataVariableTypeNode implements MVAOutputParameterType {

  /**
   * Constructs a new node.
   *
   * @param nodeManager the context of the node
   * @param nodeId the node id of the node
   * @param browseName the browse name of the node
   * @param displayName the display name of the node
   */
  protected MVAOutputParameterTypeNodeBase(NodeManagerUaNode nodeManager,
      NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    // All four arguments are handed to the base class unchanged.
    super(nodeManager, nodeId, browseName, displayName);
  }

  @Override
  public void afterCreate() {
    super.afterCreate();
  }

  @Override
  @Optional
  public UaProperty getWarningLimitsNode() {
    // The lookup matches both the namespace URI and the exact name, so a property created under a
    // different name or namespace reads as missing.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/ADI/", "WarningLimits"));
  }

  @Override
  @Optional
  public Range getWarningLimits() {
    // When the optional property was never created, the getter returns null rather than throwing.
    UaVariable node = getWarningLimitsNode();
    if (node == null) {
      return null;
    }
    // The value is unwrapped through three getValue calls and cast to Range, so a value of any
    // other type stored here raises a ClassCastException.
    return (Range) node.getValue().getValue().getValue();
  }

  @Override
  @Optional
  public void setWarningLimits(Range value) {
    UaVariable node = getWarningLimitsNode();
    if (node == null) {
      // Unlike the getter, a missing optional property is an error on write, because there is no
      // node to store the value into.
      throw new java.lang.RuntimeException("Setting WarningLimits failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      node.setValue(value);
    } catch (StatusException e) {
      // The checked StatusException is wrapped as unchecked, and the original is kept as the
      // cause.
      throw new java.lang.RuntimeException("Setting WarningLimits failed unexpectedly", e);
    }
  }

  @Override
  @Optional
  public UaProperty getAlarmLimitsNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/ADI/", "AlarmLimits"));
  }

  @Override
  @Optional
  public Range getAlarmLimits() {
    UaVariable node = getAlarmLimitsNode();
    if (node == null) {
      return null;
    }
    return (Range) node.getValue().getValue().getValue();
  }

  @Override
  @Optional
  public void setAlarmLimits(Range value) {
    UaVariable node = getAlarmLimitsNode();
    if (node == null) {
      throw new java.lang.RuntimeException("Setting AlarmLimits failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      node.setValue(value);
    } catch (StatusException e) {
      throw new java.lang.RuntimeException("Setting AlarmLimits failed unexpectedly", e);
    }
  }

  @Override
  @Mandatory
  public UaProperty getAlarmStateNode() {
    // The property is marked mandatory, so the getter below treats its absence as an error rather
    // than returning null.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/ADI/", "AlarmState"));
  }

  @Override
  @Mandatory
  public AlarmStateEnumeration getAlarmState() {
    UaVariable node = getAlarmStateNode();
    if (node == null) {
      throw new java.lang.RuntimeException("Mandatory node AlarmState does not exist");
    }
    // The stored value must be an Integer code, which valueOf then maps to an
    // AlarmStateEnumeration constant.
    return AlarmStateEnumeration.valueOf((Integer) node.getValue().getValue().getValue());
  }

  @Override
  @Mandatory
  public void setAlarmState(AlarmStateEnumeration value) {
    UaVariable node = getAlarmStateNode();
    if (node == null) {
      throw new java.lang.RuntimeException("Setting AlarmState failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      // The enum value is passed to setValue as given, while the getter reads the stored value
      // back as an Integer code.
      node.setValue(value);
    } catch (StatusException e) {
      throw new java.lang.RuntimeException("Setting AlarmState failed unexpectedly", e);
    }
  }

  @Override
  @Optional
  public UaProperty getVendorSpecificErrorNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/ADI/", "VendorSpecificError"));
  }

  @Override
  @Optional
  public String getVendorSpecificError() {
    UaVariable node = getVendorSpecificErrorNode();
    if (node == null) {
      return null;
    }
    // A missing property gives null, and a present one is cast to String.
    return (String) node.getValue().getValue().getValue();
  }

  @Override
  @Optional
  public void setVendorSpecificError(String value) {
    UaVariable node = getVendorSpecificErrorNode();
    if (node == null) {
      throw new java.lang.RuntimeException("Setting VendorSpecificError failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      node.setValue(value);
    } catch (StatusException e) {
      throw new java.lang.RuntimeException("Setting VendorSpecificError failed unexpectedly", e);
    }
  }

}
