package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AnalogItemType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.EUInformation;
import org.opcfoundation.ua.core.Range;

public abstract class AnalogItemTypeNodeBase
  extends
    DataItemTypeNode
  implements
    AnalogItemType {

  protected AnalogItemTypeNodeBase(final NodeManagerUaNode nodeManager,
      final NodeId nodeId, final QualifiedName browseName,
      final LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * This node has no components to visit, so afterCreate only defers to DataItemTypeNode.
   */
  @Override
  public void afterCreate() {
    super.afterCreate();

  }

  @Override
  @Optional
  public com.galbevo.ua.nodes.UaProperty getInstrumentRangeNode() {
    return getProperty(getQualifiedName(
        "http://opcfoundation.org/UA/", "InstrumentRange"));
  }

  @Override
  @Optional
  public Range getInstrumentRange() {
    // Optional: absence gives null, and a present property whose value is not a Range fails the
    // cast.
    final com.galbevo.ua.nodes.UaVariable n = getInstrumentRangeNode();
    if (n == null) {
      return null;
    }
    return (Range) n.getValue().getValue().getValue();
  }

  @Override
  @Optional
  public void setInstrumentRange(final Range instrumentRange) {
    final com.galbevo.ua.nodes.UaVariable n = getInstrumentRangeNode();
    if (n == null) {
      throw new RuntimeException(
          "Setting InstrumentRange failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(instrumentRange);
    } catch (final com.galbevo.ua.StatusException e) {
      throw new RuntimeException("Setting InstrumentRange failed unexpectedly", e);
    }
  }

  @Override
  @Mandatory
  public com.galbevo.ua.nodes.UaProperty getEuRangeNode() {
    // The browse name is spelled EURange while the accessors use EuRange; the lookup matches only
    // the exact string.
    return getProperty(getQualifiedName(
        "http://opcfoundation.org/UA/", "EURange"));
  }

  @Override
  @Mandatory
  public Range getEuRange() {
    final com.galbevo.ua.nodes.UaVariable n = getEuRangeNode();
    if (n == null) {
      // Mandatory, so absence throws instead of returning null.
      throw new RuntimeException("Mandatory node EuRange does not exist");
    }
    return (Range) n.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setEuRange(final Range euRange) {
    final com.galbevo.ua.nodes.UaVariable n = getEuRangeNode();
    if (n == null) {
      throw new RuntimeException(
          "Setting EuRange failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(euRange);
    } catch (final com.galbevo.ua.StatusException e) {
      throw new RuntimeException("Setting EuRange failed unexpectedly", e);
    }
  }

  @Override
  @Optional
  public com.galbevo.ua.nodes.UaProperty getEngineeringUnitsNode() {
    return getProperty(getQualifiedName(
        "http://opcfoundation.org/UA/", "EngineeringUnits"));
  }

  @Override
  @Optional
  public org.opcfoundation.ua.core.EUInformation getEngineeringUnits() {
    final com.galbevo.ua.nodes.UaVariable n = getEngineeringUnitsNode();
    if (n == null) {
      return null;
    }
    // Written with the fully qualified name although EUInformation is imported; it names the same
    // class.
    return (org.opcfoundation.ua.core.EUInformation) n.getValue().getValue()
        .getValue();
  }

  @Override
  @Optional
  public void setEngineeringUnits(final EUInformation engineeringUnits) {
    // The getter returns null for an absent property, but the setter throws, so a value can only
    // be stored once the property has been configured on the node.
    final com.galbevo.ua.nodes.UaVariable n = getEngineeringUnitsNode();
    if (n == null) {
      throw new RuntimeException(
          "Setting EngineeringUnits failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(engineeringUnits);
    } catch (final com.galbevo.ua.StatusException e) {
      throw new RuntimeException("Setting EngineeringUnits failed unexpectedly", e);
    }
  }
}
