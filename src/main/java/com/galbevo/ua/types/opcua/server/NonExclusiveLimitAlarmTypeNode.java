/*
 * Concrete non-exclusive limit alarm node that adds boolean setters for the four limit sub-states.
 * Each setter passes the flag to setId on the matching two-state component, whereas the setters of
 * the same name in the base class take LocalizedText and write the variable value.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=9906")
public class NonExclusiveLimitAlarmTypeNode extends NonExclusiveLimitAlarmTypeNodeBase {

  protected NonExclusiveLimitAlarmTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  public void setHighHighState(final boolean value) {
    // The optional HighHighState getter returns null when the component was never created, and
    // this line then fails with NullPointerException.
    getHighHighStateNode().setId(value);
  }

  public void setHighState(final boolean value) {
    getHighStateNode().setId(value);
  }

  public void setLowLowState(final boolean value) {
    getLowLowStateNode().setId(value);
  }

  public void setLowState(final boolean value) {
    getLowStateNode().setId(value);
  }

}
