package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.adi.EngineeringValueType;
import com.galbevo.ua.types.opcua.server.DataItemTypeNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Abstract Implementation of the Standard Type "EngineeringValueType"
 * <p>
 * See the class documentation of {@link EngineeringValueType} for more information.
 */
public abstract class EngineeringValueTypeNodeBase extends DataItemTypeNode implements EngineeringValueType {

  /**
   * Constructs a new node.
   *
   * @param nodeManager the context of the node
   * @param nodeId the node id of the node
   * @param browseName the browse name of the node
   * @param displayName the display name of the node
   */
  protected EngineeringValueTypeNodeBase(NodeManagerUaNode nodeManager,
      NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    // Hands the identity to DataItemTypeNode, so this type behaves as a data item variable rather
    // than an object; it declares no members itself.
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * Adds nothing yet; dropping the super call would skip the data item's own after-create steps.
   */
  @Override
  public void afterCreate() {
    super.afterCreate();
  }

}
