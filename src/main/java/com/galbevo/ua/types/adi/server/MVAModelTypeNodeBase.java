package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.adi.MVAModelType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Abstract Implementation of the Standard Type "MVAModelType"
 * <p>
 * See the class documentation of {@link MVAModelType} for more information.
 */
public abstract class MVAModelTypeNodeBase extends ChemometricModelTypeNode implements MVAModelType {

  /**
   * Constructs a new node.
   *
   * @param nodeManager the context of the node
   * @param nodeId the node id of the node
   * @param browseName the browse name of the node
   * @param displayName the display name of the node
   */
  protected MVAModelTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    // Builds on ChemometricModelTypeNode, so an MVA model inherits the chemometric model's members
    // and adds MainDataIndex.
    super(nodeManager, nodeId, browseName, displayName);
  }

  @Override
  public void afterCreate() {
    super.afterCreate();
  }

  @Override
  @Mandatory
  public UaProperty getMainDataIndexNode() {
    // Finds the property by browse name in the ADI namespace; callers treat a null result as a
    // missing node.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/ADI/", "MainDataIndex"));
  }

  @Override
  @Mandatory
  public Integer getMainDataIndex() {
    UaVariable node = getMainDataIndexNode();
    // MainDataIndex is mandatory, so a missing node is an error here instead of a null result.
    if (node == null) {
      throw new java.lang.RuntimeException("Mandatory node MainDataIndex does not exist");
    }
    // Unwraps the stored DataValue to its raw value; a stored value that is not an Integer fails
    // the cast.
    return (Integer) node.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setMainDataIndex(Integer value) {
    UaVariable node = getMainDataIndexNode();
    if (node == null) {
      throw new java.lang.RuntimeException("Setting MainDataIndex failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    }
    // A StatusException from the write is rethrown unchecked, so the setter keeps the interface's
    // signature.
    try {
      node.setValue(value);
    } catch (StatusException e) {
      throw new java.lang.RuntimeException("Setting MainDataIndex failed unexpectedly", e);
    }
  }

}
