package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.adi.ChromatographDeviceStreamType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * StreamTypeNode comes from this same package, so it needs no import. This type adds no components
 * of its own.
 */
public abstract class ChromatographDeviceStreamTypeNodeBase extends StreamTypeNode implements ChromatographDeviceStreamType {


  protected ChromatographDeviceStreamTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }


  @Override
  public void afterCreate() {
    // Required so the inherited stream components get their post-creation setup.
    super.afterCreate();
  }


  //start section - generated source for getter methods of component variables
  //end section - generated source for getter methods of component variables
}
