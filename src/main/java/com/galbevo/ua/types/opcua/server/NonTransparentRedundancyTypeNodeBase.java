/*
 * Adds the mandatory ServerUriArray property to the server redundancy node. Both typed accessors
 * resolve the property by browse name on each call. The getter unwraps the stored value to a
 * String array, and the setter writes a new array. A missing property makes both throw.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.NonTransparentRedundancyType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class NonTransparentRedundancyTypeNodeBase extends ServerRedundancyTypeNode
    implements NonTransparentRedundancyType {

  protected NonTransparentRedundancyTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  @Override
  public void afterCreate() {
    super.afterCreate();
  }

  @Override
  @Mandatory
  public com.galbevo.ua.nodes.UaProperty getServerUriArrayNode() {
    return this
        .getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ServerUriArray"));
  }

  @Override
  @Mandatory
  public java.lang.String[] getServerUriArray() {

    com.galbevo.ua.nodes.UaVariable n =
        (com.galbevo.ua.nodes.UaVariable) getServerUriArrayNode();
    if (n == null) {
      throw new RuntimeException("Mandatory node ServerUriArray does not exist");
    }
    // DataValue, Variant and raw object are unwrapped in turn, and the result is cast to String[].
    // A stored value of another type fails with ClassCastException.
    return (java.lang.String[]) n.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setServerUriArray(java.lang.String[] value) {

    com.galbevo.ua.nodes.UaVariable n =
        (com.galbevo.ua.nodes.UaVariable) getServerUriArrayNode();
    if (n == null) {
      throw new RuntimeException("Setting ServerUriArray failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    try {
      n.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting ServerUriArray failed unexpectedly", e);
    }
  }
}
