package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AggregateConfigurationType;
import com.galbevo.ua.types.opcua.FolderType;
import com.galbevo.ua.types.opcua.HistoricalDataConfigurationType;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.ExceptionDeviationFormat;

/**
 * Client side base implementation of the HistoricalDataConfigurationType.
 * <p>
 * <b>Namespace:</b>
 * <blockquote>
 * <a href="http://opcfoundation.org/UA/">http://opcfoundation.org/UA/</a>
 * </blockquote>
 */
public abstract class HistoricalDataConfigurationTypeImplBase extends BaseObjectTypeImpl
    implements HistoricalDataConfigurationType {

  /**
   * Create an instance of a HistoricalDataConfigurationType
   *
   */
  protected HistoricalDataConfigurationTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  /**
   * Get the Stepped node.
   *
   * @return Node
   * @see #isStepped()
   */
  @Override
  @Mandatory
  public UaProperty getSteppedNode() {
    // The property is looked up by browse name in the standard OPC UA namespace. Although it is
    // marked Mandatory, the accessors below treat a null result as the property being absent.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Stepped"));
  }

  /**
   * Get the value of Stepped node.
   *
   * @return Value
   * @see #getSteppedNode()
   * @see #setStepped(Boolean)
   */
  @Override
  @Mandatory
  public Boolean isStepped() {
    UaProperty n;

    if ((n = getSteppedNode()) == null) {
      return null;
    } else {
      // The three getValue() calls unwrap the DataValue, then its Variant, then the raw object. A
      // stored value of another type throws ClassCastException here rather than returning null.
      Boolean value = (Boolean) n.getValue().getValue().getValue();
      return value;
    }
  }

  /**
   * Set the Stepped value, in the property node.
   *
   * @param value New value for the Stepped
   * @throws StatusException Bad if the operation fails
   * @see #getSteppedNode()
   * @see #isStepped()
   */
  @Override
  @Mandatory
  public void setStepped(Boolean value) throws StatusException {
    UaVariable n;

    if ((n = getSteppedNode()) == null) {
      // An absent node raises an unchecked RuntimeException, not StatusException, so callers that
      // catch only StatusException will not handle it.
      throw new RuntimeException("Setting Stepped failed, the Optional node does not exist");
    } else {
      // The UaProperty from getSteppedNode is written through its UaVariable type. A
      // StatusException from the write propagates to the caller.
      n.setValue(value);
    }
  }

  /**
   * Get the Definition node.
   *
   * @return Node
   * @see #getDefinition()
   */
  @Override
  @Optional
  public UaProperty getDefinitionNode() {
    // This is an optional property, so null is an expected result. When it is null, getDefinition
    // returns null while setDefinition throws.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Definition"));
  }

  /**
   * Get the value of Definition node.
   *
   * @return Value
   * @see #getDefinitionNode()
   * @see #setDefinition(String)
   */
  @Override
  @Optional
  public String getDefinition() {
    UaProperty n;

    if ((n = getDefinitionNode()) == null) {
      return null;
    } else {
      String value = (String) n.getValue().getValue().getValue();
      return value;
    }
  }

  /**
   * Set the Definition value, in the property node.
   *
   * @param value New value for the Definition
   * @throws StatusException Bad if the operation fails
   * @see #getDefinitionNode()
   * @see #getDefinition()
   */
  @Override
  @Optional
  public void setDefinition(String value) throws StatusException {
    UaVariable n;

    if ((n = getDefinitionNode()) == null) {
      throw new RuntimeException("Setting Definition failed, the Optional node does not exist");
    } else {
      // As with the other setters, a missing node throws before anything is written, and a failed
      // write surfaces as StatusException.
      n.setValue(value);
    }
  }

  /**
   * Get the MaxTimeInterval node.
   *
   * @return Node
   * @see #getMaxTimeInterval()
   */
  @Override
  @Optional
  public UaProperty getMaxTimeIntervalNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "MaxTimeInterval"));
  }

  /**
   * Get the value of MaxTimeInterval node.
   *
   * @return Value
   * @see #getMaxTimeIntervalNode()
   * @see #setMaxTimeInterval(Double)
   */
  @Override
  @Optional
  public Double getMaxTimeInterval() {
    UaProperty n;

    // When the property is absent the result is null, not 0.0, so unboxing it without a check
    // throws NullPointerException.
    if ((n = getMaxTimeIntervalNode()) == null) {
      return null;
    } else {
      Double value = (Double) n.getValue().getValue().getValue();
      return value;
    }
  }

  /**
   * Set the MaxTimeInterval value, in the property node.
   *
   * @param value New value for the MaxTimeInterval
   * @throws StatusException Bad if the operation fails
   * @see #getMaxTimeIntervalNode()
   * @see #getMaxTimeInterval()
   */
  @Override
  @Optional
  public void setMaxTimeInterval(Double value) throws StatusException {
    UaVariable n;

    if ((n = getMaxTimeIntervalNode()) == null) {
      throw new RuntimeException("Setting MaxTimeInterval failed, the Optional node does not exist");
    } else {
      n.setValue(value);
    }
  }

  /**
   * Get the MinTimeInterval node.
   *
   * @return Node
   * @see #getMinTimeInterval()
   */
  @Override
  @Optional
  public UaProperty getMinTimeIntervalNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "MinTimeInterval"));
  }

  /**
   * Get the value of MinTimeInterval node.
   *
   * @return Value
   * @see #getMinTimeIntervalNode()
   * @see #setMinTimeInterval(Double)
   */
  @Override
  @Optional
  public Double getMinTimeInterval() {
    UaProperty n;

    if ((n = getMinTimeIntervalNode()) == null) {
      return null;
    } else {
      Double value = (Double) n.getValue().getValue().getValue();
      return value;
    }
  }

  /**
   * Set the MinTimeInterval value, in the property node.
   *
   * @param value New value for the MinTimeInterval
   * @throws StatusException Bad if the operation fails
   * @see #getMinTimeIntervalNode()
   * @see #getMinTimeInterval()
   */
  @Override
  @Optional
  public void setMinTimeInterval(Double value) throws StatusException {
    UaVariable n;

    if ((n = getMinTimeIntervalNode()) == null) {
      throw new RuntimeException("Setting MinTimeInterval failed, the Optional node does not exist");
    } else {
      n.setValue(value);
    }
  }

  /**
   * Get the ExceptionDeviation node.
   *
   * @return Node
   * @see #getExceptionDeviation()
   */
  @Override
  @Optional
  public UaProperty getExceptionDeviationNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ExceptionDeviation"));
  }

  /**
   * Get the value of ExceptionDeviation node.
   *
   * @return Value
   * @see #getExceptionDeviationNode()
   * @see #setExceptionDeviation(Double)
   */
  @Override
  @Optional
  public Double getExceptionDeviation() {
    UaProperty n;

    if ((n = getExceptionDeviationNode()) == null) {
      return null;
    } else {
      Double value = (Double) n.getValue().getValue().getValue();
      return value;
    }
  }

  /**
   * Set the ExceptionDeviation value, in the property node.
   *
   * @param value New value for the ExceptionDeviation
   * @throws StatusException Bad if the operation fails
   * @see #getExceptionDeviationNode()
   * @see #getExceptionDeviation()
   */
  @Override
  @Optional
  public void setExceptionDeviation(Double value) throws StatusException {
    UaVariable n;

    if ((n = getExceptionDeviationNode()) == null) {
      throw new RuntimeException("Setting ExceptionDeviation failed, the Optional node does not exist");
    } else {
      n.setValue(value);
    }
  }

  /**
   * Get the ExceptionDeviationFormat node.
   *
   * @return Node
   * @see #getExceptionDeviationFormat()
   */
  @Override
  @Optional
  public UaProperty getExceptionDeviationFormatNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ExceptionDeviationFormat"));
  }

  /**
   * Get the value of ExceptionDeviationFormat node.
   *
   * @return Value
   * @see #getExceptionDeviationFormatNode()
   * @see #setExceptionDeviationFormat(ExceptionDeviationFormat)
   */
  @Override
  @Optional
  public ExceptionDeviationFormat getExceptionDeviationFormat() {
    UaProperty n;

    if ((n = getExceptionDeviationFormatNode()) == null) {
      return null;
    } else {
      // The property holds the enumeration as an Integer, which valueOf maps back to
      // ExceptionDeviationFormat. Any other stored type fails the cast with ClassCastException.
      ExceptionDeviationFormat value = ExceptionDeviationFormat
          .valueOf((Integer) n.getValue().getValue().getValue());
      return value;
    }
  }

  /**
   * Set the ExceptionDeviationFormat value, in the property node.
   *
   * @param value New value for the ExceptionDeviationFormat
   * @throws StatusException Bad if the operation fails
   * @see #getExceptionDeviationFormatNode()
   * @see #getExceptionDeviationFormat()
   */
  @Override
  @Optional
  public void setExceptionDeviationFormat(ExceptionDeviationFormat value) throws StatusException {
    UaVariable n;

    if ((n = getExceptionDeviationFormatNode()) == null) {
      throw new RuntimeException(
          "Setting ExceptionDeviationFormat failed, the Optional node does not exist");
    } else {
      n.setValue(value);
    }
  }

  /**
   * Get the StartOfArchive node.
   *
   * @return Node
   * @see #getStartOfArchive()
   */
  @Override
  @Optional
  public UaProperty getStartOfArchiveNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "StartOfArchive"));
  }

  /**
   * Get the value of StartOfArchive node.
   *
   * @return Value
   * @see #getStartOfArchiveNode()
   * @see #setStartOfArchive(DateTime)
   */
  @Override
  @Optional
  public DateTime getStartOfArchive() {
    UaProperty n;

    if ((n = getStartOfArchiveNode()) == null) {
      return null;
    } else {
      DateTime value = (DateTime) n.getValue().getValue().getValue();
      return value;
    }
  }

  /**
   * Set the StartOfArchive value, in the property node.
   *
   * @param value New value for the StartOfArchive
   * @throws StatusException Bad if the operation fails
   * @see #getStartOfArchiveNode()
   * @see #getStartOfArchive()
   */
  @Override
  @Optional
  public void setStartOfArchive(DateTime value) throws StatusException {
    UaVariable n;

    if ((n = getStartOfArchiveNode()) == null) {
      throw new RuntimeException("Setting StartOfArchive failed, the Optional node does not exist");
    } else {
      n.setValue(value);
    }
  }

  /**
   * Get the StartOfOnlineArchive node.
   *
   * @return Node
   * @see #getStartOfOnlineArchive()
   */
  @Override
  @Optional
  public UaProperty getStartOfOnlineArchiveNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "StartOfOnlineArchive"));
  }

  /**
   * Get the value of StartOfOnlineArchive node.
   *
   * @return Value
   * @see #getStartOfOnlineArchiveNode()
   * @see #setStartOfOnlineArchive(DateTime)
   */
  @Override
  @Optional
  public DateTime getStartOfOnlineArchive() {
    UaProperty n;

    if ((n = getStartOfOnlineArchiveNode()) == null) {
      return null;
    } else {
      DateTime value = (DateTime) n.getValue().getValue().getValue();
      return value;
    }
  }

  /**
   * Set the StartOfOnlineArchive value, in the property node.
   *
   * @param value New value for the StartOfOnlineArchive
   * @throws StatusException Bad if the operation fails
   * @see #getStartOfOnlineArchiveNode()
   * @see #getStartOfOnlineArchive()
   */
  @Override
  @Optional
  public void setStartOfOnlineArchive(DateTime value) throws StatusException {
    UaVariable n;

    if ((n = getStartOfOnlineArchiveNode()) == null) {
      throw new RuntimeException(
          "Setting StartOfOnlineArchive failed, the Optional node does not exist");
    } else {
      n.setValue(value);
    }
  }

  /**
   * Get the AggregateConfiguration node.
   *
   * @return Node
   */
  @Override
  @Mandatory
  public AggregateConfigurationType getAggregateConfigurationNode() {
    // This is fetched as a component, not a property. The cast throws ClassCastException if the
    // component has another type, while a null result passes through unchanged.
    return (AggregateConfigurationType) getComponent(
            getQualifiedName("http://opcfoundation.org/UA/", "AggregateConfiguration"));
  }

  /**
   * Get the AggregateFunctions node.
   *
   * @return Node
   */
  @Override
  @Optional
  public FolderType getAggregateFunctionsNode() {
    // This is the same component lookup as for AggregateConfiguration. Since this folder is
    // Optional, callers must handle null.
    return (FolderType) getComponent(
            getQualifiedName("http://opcfoundation.org/UA/", "AggregateFunctions"));
  }
}
