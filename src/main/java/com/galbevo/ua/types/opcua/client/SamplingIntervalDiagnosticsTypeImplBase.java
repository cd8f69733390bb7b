/*
 * Exposes the sampling-rate diagnostics of a variable as child components: one interval as a
 * Double and three counts as UnsignedInteger values. Each value getter and setter resolves its
 * node afresh through the matching node getter, which finds the component by qualified name in the
 * OPC UA namespace and casts it to BaseDataVariableType, so nothing is cached between calls.
 * Unlike the property-based event types, a missing component makes the value getters as well as
 * the setters throw a RuntimeException, so an absent node never comes back as null from a value
 * getter.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.BaseDataVariableType;
import com.galbevo.ua.types.opcua.SamplingIntervalDiagnosticsType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Summary information for sampling rates maintained by the server.
 */
public abstract class SamplingIntervalDiagnosticsTypeImplBase extends BaseDataVariableTypeImpl implements SamplingIntervalDiagnosticsType {
  protected SamplingIntervalDiagnosticsTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  @Override
  @Mandatory
  public BaseDataVariableType getSamplingIntervalNode() {
    // The cast throws ClassCastException if the component found is not a BaseDataVariableType,
    // while a null lookup result passes the cast and reaches the caller as null.
    return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "SamplingInterval"));
  }

  @Override
  @Mandatory
  public Double getSamplingInterval() {
    UaVariable node = getSamplingIntervalNode();
    // An absent component is an error here rather than a null result, so callers of the value
    // getter need no null check for the node.
    if (node == null) throw new RuntimeException("Mandatory node SamplingInterval does not exist");
    // Unwraps the node's value through three nested getValue calls and casts it; a stored value of
    // another type fails with ClassCastException, and a null innermost value is returned as null.
    Double value = (Double) node.getValue().getValue().getValue();
    return value;
  }

  @Override
  @Mandatory
  public void setSamplingInterval(Double value) throws StatusException{
    UaVariable node = getSamplingIntervalNode();
    if (node != null) {
      // The value is handed to the node as given, and a StatusException from setValue propagates
      // to the caller unchanged.
      node.setValue(value);
    } else {
      throw new RuntimeException("Setting SamplingInterval failed, the Optional node does not exist");
    }
  }

  @Override
  @Mandatory
  public BaseDataVariableType getSampledMonitoredItemsCountNode() {
    return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "SampledMonitoredItemsCount"));
  }

  @Override
  @Mandatory
  public UnsignedInteger getSampledMonitoredItemsCount() {
    UaVariable node = getSampledMonitoredItemsCountNode();
    if (node == null) throw new RuntimeException("Mandatory node SampledMonitoredItemsCount does not exist");
    // Same unwrap and cast as the interval getter, but expecting an UnsignedInteger, so a Double
    // or other stored type fails with ClassCastException.
    UnsignedInteger value = (UnsignedInteger) node.getValue().getValue().getValue();
    return value;
  }

  @Override
  @Mandatory
  public void setSampledMonitoredItemsCount(UnsignedInteger value) throws StatusException{
    UaVariable node = getSampledMonitoredItemsCountNode();
    if (node != null) {
      node.setValue(value);
    } else {
      throw new RuntimeException("Setting SampledMonitoredItemsCount failed, the Optional node does not exist");
    }
  }

  @Override
  @Mandatory
  public BaseDataVariableType getMaxSampledMonitoredItemsCountNode() {
    // The maximum and the current sampled count are separate components found by different names,
    // so each is read and written independently.
    return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "MaxSampledMonitoredItemsCount"));
  }

  @Override
  @Mandatory
  public UnsignedInteger getMaxSampledMonitoredItemsCount() {
    UaVariable node = getMaxSampledMonitoredItemsCountNode();
    if (node == null) throw new RuntimeException("Mandatory node MaxSampledMonitoredItemsCount does not exist");
    UnsignedInteger value = (UnsignedInteger) node.getValue().getValue().getValue();
    return value;
  }

  @Override
  @Mandatory
  public void setMaxSampledMonitoredItemsCount(UnsignedInteger value) throws StatusException{
    UaVariable node = getMaxSampledMonitoredItemsCountNode();
    if (node != null) {
      node.setValue(value);
    } else {
      throw new RuntimeException("Setting MaxSampledMonitoredItemsCount failed, the Optional node does not exist");
    }
  }

  @Override
  @Mandatory
  public BaseDataVariableType getDisabledMonitoredItemsSamplingCountNode() {
    return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "DisabledMonitoredItemsSamplingCount"));
  }

  @Override
  @Mandatory
  public UnsignedInteger getDisabledMonitoredItemsSamplingCount() {
    UaVariable node = getDisabledMonitoredItemsSamplingCountNode();
    // Throws when the component is absent, like the other three value getters, rather than
    // returning null.
    if (node == null) throw new RuntimeException("Mandatory node DisabledMonitoredItemsSamplingCount does not exist");
    UnsignedInteger value = (UnsignedInteger) node.getValue().getValue().getValue();
    return value;
  }

  @Override
  @Mandatory
  public void setDisabledMonitoredItemsSamplingCount(UnsignedInteger value) throws StatusException{
    UaVariable node = getDisabledMonitoredItemsSamplingCountNode();
    if (node != null) {
      node.setValue(value);
    } else {
      throw new RuntimeException("Setting DisabledMonitoredItemsSamplingCount failed, the Optional node does not exist");
    }
  }
}
