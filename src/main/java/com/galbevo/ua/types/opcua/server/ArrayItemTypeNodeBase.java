package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.ArrayItemType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.AxisScaleEnumeration;
import org.opcfoundation.ua.core.EUInformation;
import org.opcfoundation.ua.core.Range;

public abstract class ArrayItemTypeNodeBase
  extends
    DataItemTypeNode
  implements
    ArrayItemType {

  protected ArrayItemTypeNodeBase(final NodeManagerUaNode nodeManager,
      final NodeId nodeId, final QualifiedName browseName,
      final LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  @Override
  public void afterCreate() {
    // No components are handled here, so creation setup is exactly that of DataItemTypeNode.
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
    // Optional, so a missing property yields null rather than an exception.
    final com.galbevo.ua.nodes.UaVariable n = getInstrumentRangeNode();
    if (n == null) {
      return null;
    }
    return (Range) n.getValue().getValue().getValue();
  }

  @Override
  @Optional
  public void setInstrumentRange(final Range instrumentRange) {
    // Even the optional property must exist before a write, otherwise this throws.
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
    // The lookup uses the exact browse name EURange, which differs in case from the accessor
    // names.
    return getProperty(getQualifiedName(
        "http://opcfoundation.org/UA/", "EURange"));
  }

  @Override
  @Mandatory
  public Range getEuRange() {
    // Mandatory: absence throws, and a value that is not a Range fails the cast.
    final com.galbevo.ua.nodes.UaVariable n = getEuRangeNode();
    if (n == null) {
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
  @Mandatory
  public com.galbevo.ua.nodes.UaProperty getEngineeringUnitsNode() {
    // EngineeringUnits is mandatory here, so getEngineeringUnits throws on absence, whereas the
    // AnalogItemTypeNodeBase getter returns null.
    return getProperty(getQualifiedName(
        "http://opcfoundation.org/UA/", "EngineeringUnits"));
  }

  @Override
  @Mandatory
  public org.opcfoundation.ua.core.EUInformation getEngineeringUnits() {
    final com.galbevo.ua.nodes.UaVariable n = getEngineeringUnitsNode();
    if (n == null) {
      throw new RuntimeException("Mandatory node EngineeringUnits does not exist");
    }
    return (org.opcfoundation.ua.core.EUInformation) n.getValue().getValue()
        .getValue();
  }

  @Override
  @Mandatory
  public void setEngineeringUnits(final EUInformation engineeringUnits) {
    final com.galbevo.ua.nodes.UaVariable n = getEngineeringUnitsNode();
    if (n == null) {
      throw new RuntimeException(
          "Setting EngineeringUnits failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      // A StatusException from setValue is rethrown unchecked with the original as its cause.
      n.setValue(engineeringUnits);
    } catch (final com.galbevo.ua.StatusException e) {
      throw new RuntimeException("Setting EngineeringUnits failed unexpectedly", e);
    }
  }

  @Override
  @Mandatory
  public com.galbevo.ua.nodes.UaProperty getTitleNode() {
    return getProperty(getQualifiedName(
        "http://opcfoundation.org/UA/", "Title"));
  }

  @Override
  @Mandatory
  public LocalizedText getTitle() {
    // Title is read as a LocalizedText; a missing property throws rather than returning null.
    final com.galbevo.ua.nodes.UaVariable n = getTitleNode();
    if (n == null) {
      throw new RuntimeException("Mandatory node Title does not exist");
    }
    return (LocalizedText) n.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setTitle(final LocalizedText title) {
    final com.galbevo.ua.nodes.UaVariable n = getTitleNode();
    if (n == null) {
      throw new RuntimeException(
          "Setting Title failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      // The same wrap-and-rethrow pattern as the other setters, so callers never see a checked
      // exception.
      n.setValue(title);
    } catch (final com.galbevo.ua.StatusException e) {
      throw new RuntimeException("Setting Title failed unexpectedly", e);
    }
  }

  @Override
  @Mandatory
  public com.galbevo.ua.nodes.UaProperty getAxisScaleTypeNode() {
    return getProperty(getQualifiedName(
        "http://opcfoundation.org/UA/", "AxisScaleType"));
  }

  @Override
  @Mandatory
  public org.opcfoundation.ua.core.AxisScaleEnumeration getAxisScaleType() {
    final com.galbevo.ua.nodes.UaVariable n = getAxisScaleTypeNode();
    if (n == null) {
      throw new RuntimeException("Mandatory node AxisScaleType does not exist");
    }
    // The stored value is read as an Integer and mapped through AxisScaleEnumeration.valueOf; a
    // stored value that is not an Integer fails the cast before valueOf runs.
    return org.opcfoundation.ua.core.AxisScaleEnumeration.valueOf((Integer) n
        .getValue().getValue().getValue());
  }

  @Override
  @Mandatory
  public void setAxisScaleType(final AxisScaleEnumeration axisScaleType) {
    // A missing AxisScaleType property throws before any write is tried.
    final com.galbevo.ua.nodes.UaVariable n = getAxisScaleTypeNode();
    if (n == null) {
      throw new RuntimeException(
          "Setting AxisScaleType failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(axisScaleType);
    } catch (final com.galbevo.ua.StatusException e) {
      throw new RuntimeException("Setting AxisScaleType failed unexpectedly", e);
    }
  }
}
