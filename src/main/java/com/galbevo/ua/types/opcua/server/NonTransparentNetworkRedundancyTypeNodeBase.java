/*
 * Extends the non-transparent redundancy node with the mandatory ServerNetworkGroups property. The
 * getter and setter each resolve that property by browse name on every call and then read or write
 * the variable value. A missing property makes both methods throw rather than return null.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.NonTransparentNetworkRedundancyType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class NonTransparentNetworkRedundancyTypeNodeBase
    extends NonTransparentRedundancyTypeNode implements NonTransparentNetworkRedundancyType {

  protected NonTransparentNetworkRedundancyTypeNodeBase(NodeManagerUaNode nodeManager,
      NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  @Override
  public void afterCreate() {
    super.afterCreate();
  }

  @Override
  @Mandatory
  public com.galbevo.ua.nodes.UaProperty getServerNetworkGroupsNode() {
    return this
        .getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ServerNetworkGroups"));
  }

  @Override
  @Mandatory
  public org.opcfoundation.ua.core.NetworkGroupDataType[] getServerNetworkGroups() {

    com.galbevo.ua.nodes.UaVariable n =
        (com.galbevo.ua.nodes.UaVariable) getServerNetworkGroupsNode();
    if (n == null) {
      throw new RuntimeException("Mandatory node ServerNetworkGroups does not exist");
    }
    return (org.opcfoundation.ua.core.NetworkGroupDataType[]) n.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setServerNetworkGroups(org.opcfoundation.ua.core.NetworkGroupDataType[] value) {

    com.galbevo.ua.nodes.UaVariable n =
        (com.galbevo.ua.nodes.UaVariable) getServerNetworkGroupsNode();
    if (n == null) {
      throw new RuntimeException("Setting ServerNetworkGroups failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting ServerNetworkGroups failed unexpectedly", e);
    }
  }
}
