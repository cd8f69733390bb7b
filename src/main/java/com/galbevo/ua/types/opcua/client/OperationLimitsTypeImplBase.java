package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.OperationLimitsType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public abstract class OperationLimitsTypeImplBase extends BaseObjectTypeImpl implements OperationLimitsType {

  /**
   * Forwards the address space, node id, browse name and display name to the base class untouched;
   * no limit value is read at construction.
   */
  protected OperationLimitsTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  @Override
  @Optional
  public UaProperty getMaxNodesPerReadNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "MaxNodesPerRead"));
  }

  @Override
  @Optional
  public UnsignedInteger getMaxNodesPerRead() {
    // A null node yields null instead of a number, so an absent limit stays distinguishable from a
    // limit of 0.
    final UaProperty n = getMaxNodesPerReadNode();
    // The stored value is unwrapped three levels deep and cast; a stored value of any type other
    // than UnsignedInteger would raise ClassCastException here.
    return n==null?null:(UnsignedInteger)n.getValue().getValue().getValue();
  }

  @Override
  @Optional
  public void setMaxNodesPerRead(UnsignedInteger value) throws StatusException {
    // Assigning the UaProperty result to a UaVariable compiles because a property is a kind of
    // variable, so the write goes through the general variable interface.
    final UaVariable n = getMaxNodesPerReadNode();
    // An absent property is reported with an unchecked RuntimeException rather than a
    // StatusException, so callers that catch only StatusException will not handle this case.
    if (n==null)
      throw new RuntimeException("Setting MaxNodesPerRead failed, the Optional node does not exist");
    // A StatusException from the write itself propagates to the caller, as the method signature
    // declares.
    n.setValue(value);
  }

  @Override
  @Optional
  public UaProperty getMaxNodesPerHistoryReadDataNode() {
    // Only the browse name differs from the other lookups, so a typo in this string makes the
    // getter return null and the setter throw, instead of failing at compile time.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "MaxNodesPerHistoryReadData"));
  }

  @Override
  @Optional
  public UnsignedInteger getMaxNodesPerHistoryReadData() {
    final UaProperty n = getMaxNodesPerHistoryReadDataNode();
    return n==null?null:(UnsignedInteger)n.getValue().getValue().getValue();
  }

  @Override
  @Optional
  public void setMaxNodesPerHistoryReadData(UnsignedInteger value) throws StatusException {
    final UaVariable n = getMaxNodesPerHistoryReadDataNode();
    if (n==null)
      throw new RuntimeException("Setting MaxNodesPerHistoryReadData failed, the Optional node does not exist");
    n.setValue(value);
  }

  @Override
  @Optional
  public UaProperty getMaxNodesPerHistoryReadEventsNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "MaxNodesPerHistoryReadEvents"));
  }

  @Override
  @Optional
  public UnsignedInteger getMaxNodesPerHistoryReadEvents() {
    final UaProperty n = getMaxNodesPerHistoryReadEventsNode();
    return n==null?null:(UnsignedInteger)n.getValue().getValue().getValue();
  }

  @Override
  @Optional
  public void setMaxNodesPerHistoryReadEvents(UnsignedInteger value) throws StatusException {
    final UaVariable n = getMaxNodesPerHistoryReadEventsNode();
    if (n==null)
      throw new RuntimeException("Setting MaxNodesPerHistoryReadEvents failed, the Optional node does not exist");
    n.setValue(value);
  }

  @Override
  @Optional
  public UaProperty getMaxNodesPerWriteNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "MaxNodesPerWrite"));
  }

  @Override
  @Optional
  public UnsignedInteger getMaxNodesPerWrite() {
    final UaProperty n = getMaxNodesPerWriteNode();
    // Example: a property holding UnsignedInteger 1000 returns 1000, while a missing
    // MaxNodesPerWrite property returns null.
    return n==null?null:(UnsignedInteger)n.getValue().getValue().getValue();
  }

  @Override
  @Optional
  public void setMaxNodesPerWrite(UnsignedInteger value) throws StatusException {
    final UaVariable n = getMaxNodesPerWriteNode();
    if (n==null)
      throw new RuntimeException("Setting MaxNodesPerWrite failed, the Optional node does not exist");
    // The value is passed to setValue as given, including null; no range check is made here.
    n.setValue(value);
  }

  @Override
  @Optional
  public UaProperty getMaxNodesPerHistoryUpdateDataNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "MaxNodesPerHistoryUpdateData"));
  }

  @Override
  @Optional
  public UnsignedInteger getMaxNodesPerHistoryUpdateData() {
    final UaProperty n = getMaxNodesPerHistoryUpdateDataNode();
    return n==null?null:(UnsignedInteger)n.getValue().getValue().getValue();
  }

  @Override
  @Optional
  public void setMaxNodesPerHistoryUpdateData(UnsignedInteger value) throws StatusException {
    final UaVariable n = getMaxNodesPerHistoryUpdateDataNode();
    if (n==null)
      throw new RuntimeException("Setting MaxNodesPerHistoryUpdateData failed, the Optional node does not exist");
    n.setValue(value);
  }

  @Override
  @Optional
  public UaProperty getMaxNodesPerHistoryUpdateEventsNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "MaxNodesPerHistoryUpdateEvents"));
  }

  @Override
  @Optional
  public UnsignedInteger getMaxNodesPerHistoryUpdateEvents() {
    final UaProperty n = getMaxNodesPerHistoryUpdateEventsNode();
    return n==null?null:(UnsignedInteger)n.getValue().getValue().getValue();
  }

  @Override
  @Optional
  public void setMaxNodesPerHistoryUpdateEvents(UnsignedInteger value) throws StatusException {
    final UaVariable n = getMaxNodesPerHistoryUpdateEventsNode();
    if (n==null)
      throw new RuntimeException("Setting MaxNodesPerHistoryUpdateEvents failed, the Optional node does not exist");
    n.setValue(value);
  }

  @Override
  @Optional
  public UaProperty getMaxNodesPerMethodCallNode() {
    // The method-call limit is looked up by its browse name in the same namespace as every other
    // limit in this class.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "MaxNodesPerMethodCall"));
  }

  @Override
  @Optional
  public UnsignedInteger getMaxNodesPerMethodCall() {
    final UaProperty n = getMaxNodesPerMethodCallNode();
    return n==null?null:(UnsignedInteger)n.getValue().getValue().getValue();
  }

  @Override
  @Optional
  public void setMaxNodesPerMethodCall(UnsignedInteger value) throws StatusException {
    final UaVariable n = getMaxNodesPerMethodCallNode();
    if (n==null)
      throw new RuntimeException("Setting MaxNodesPerMethodCall failed, the Optional node does not exist");
    n.setValue(value);
  }

  @Override
  @Optional
  public UaProperty getMaxNodesPerBrowseNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "MaxNodesPerBrowse"));
  }

  @Override
  @Optional
  public UnsignedInteger getMaxNodesPerBrowse() {
    final UaProperty n = getMaxNodesPerBrowseNode();
    return n==null?null:(UnsignedInteger)n.getValue().getValue().getValue();
  }

  @Override
  @Optional
  public void setMaxNodesPerBrowse(UnsignedInteger value) throws StatusException {
    final UaVariable n = getMaxNodesPerBrowseNode();
    if (n==null)
      throw new RuntimeException("Setting MaxNodesPerBrowse failed, the Optional node does not exist");
    n.setValue(value);
  }

  @Override
  @Optional
  public UaProperty getMaxNodesPerRegisterNodesNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "MaxNodesPerRegisterNodes"));
  }

  @Override
  @Optional
  public UnsignedInteger getMaxNodesPerRegisterNodes() {
    final UaProperty n = getMaxNodesPerRegisterNodesNode();
    return n==null?null:(UnsignedInteger)n.getValue().getValue().getValue();
  }

  @Override
  @Optional
  public void setMaxNodesPerRegisterNodes(UnsignedInteger value) throws StatusException {
    final UaVariable n = getMaxNodesPerRegisterNodesNode();
    if (n==null)
      throw new RuntimeException("Setting MaxNodesPerRegisterNodes failed, the Optional node does not exist");
    n.setValue(value);
  }

  @Override
  @Optional
  public UaProperty getMaxNodesPerTranslateBrowsePathsToNodeIdsNode() {
    // The setter's error message repeats this browse name, so both strings should be kept in step
    // if the property is renamed.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "MaxNodesPerTranslateBrowsePathsToNodeIds"));
  }

  @Override
  @Optional
  public UnsignedInteger getMaxNodesPerTranslateBrowsePathsToNodeIds() {
    final UaProperty n = getMaxNodesPerTranslateBrowsePathsToNodeIdsNode();
    return n==null?null:(UnsignedInteger)n.getValue().getValue().getValue();
  }

  @Override
  @Optional
  public void setMaxNodesPerTranslateBrowsePathsToNodeIds(UnsignedInteger value) throws StatusException {
    final UaVariable n = getMaxNodesPerTranslateBrowsePathsToNodeIdsNode();
    if (n==null)
      throw new RuntimeException("Setting MaxNodesPerTranslateBrowsePathsToNodeIds failed, the Optional node does not exist");
    n.setValue(value);
  }

  @Override
  @Optional
  public UaProperty getMaxNodesPerNodeManagementNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "MaxNodesPerNodeManagement"));
  }

  @Override
  @Optional
  public UnsignedInteger getMaxNodesPerNodeManagement() {
    final UaProperty n = getMaxNodesPerNodeManagementNode();
    return n==null?null:(UnsignedInteger)n.getValue().getValue().getValue();
  }

  @Override
  @Optional
  public void setMaxNodesPerNodeManagement(UnsignedInteger value) throws StatusException {
    final UaVariable n = getMaxNodesPerNodeManagementNode();
    if (n==null)
      throw new RuntimeException("Setting MaxNodesPerNodeManagement failed, the Optional node does not exist");
    n.setValue(value);
  }

  @Override
  @Optional
  public UaProperty getMaxMonitoredItemsPerCallNode() {
    // This browse name counts monitored items rather than nodes, but it is read and written
    // exactly like the other UnsignedInteger limits.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "MaxMonitoredItemsPerCall"));
  }

  @Override
  @Optional
  public UnsignedInteger getMaxMonitoredItemsPerCall() {
    final UaProperty n = getMaxMonitoredItemsPerCallNode();
    return n==null?null:(UnsignedInteger)n.getValue().getValue().getValue();
  }

  @Override
  @Optional
  public void setMaxMonitoredItemsPerCall(UnsignedInteger value) throws StatusException {
    final UaVariable n = getMaxMonitoredItemsPerCallNode();
    if (n==null)
      throw new RuntimeException("Setting MaxMonitoredItemsPerCall failed, the Optional node does not exist");
    // The new limit goes straight to the property node; the object holds no copy of the value that
    // would also need updating.
    n.setValue(value);
  }
}
