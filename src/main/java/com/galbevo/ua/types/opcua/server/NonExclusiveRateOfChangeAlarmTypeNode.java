/*
 * Concrete node class that the annotation binds to a NodeId in the OPC UA foundation namespace.
 * Its constructor only delegates upward, so rate-of-change alarm instances behave exactly like
 * NonExclusiveRateOfChangeAlarmTypeNodeBase.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=10214")
public class NonExclusiveRateOfChangeAlarmTypeNode extends NonExclusiveRateOfChangeAlarmTypeNodeBase {

  protected NonExclusiveRateOfChangeAlarmTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

}
