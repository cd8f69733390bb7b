/*
 * Adds access to the NodesToDelete property of a delete-nodes audit event, on top of the
 * node-management audit event implementation. The node getter resolves the property by qualified
 * name, and the value getter casts its unwrapped value to a DeleteNodesItem array. The setter
 * writes an array back through the same node, which it looks up again on each call.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AuditDeleteNodesEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.DeleteNodesItem;

/**
 * The base implementation of AuditDeleteNodesEventType.
 * 
 * @see com.galbevo.ua.types.opcua.AuditDeleteNodesEventType
 */
public abstract class AuditDeleteNodesEventTypeImplBase extends AuditNodeManagementEventTypeImpl implements AuditDeleteNodesEventType {

  protected AuditDeleteNodesEventTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditDeleteNodesEventType#getNodesToDeleteNode}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public UaProperty getNodesToDeleteNode() {
    // Resolved by the browse name NodesToDelete in the OPC UA namespace, and not cached between
    // calls.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "NodesToDelete"));
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditDeleteNodesEventType#getNodesToDelete}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public DeleteNodesItem[] getNodesToDelete() {
    // An absent node gives null, and so can a stored null value, so callers must check before
    // iterating; a value of another type throws ClassCastException at the cast.
    UaProperty varNodesToDelete = null;
    if ((varNodesToDelete = getNodesToDeleteNode()) == null)
      return null;
    else
      return (DeleteNodesItem[]) varNodesToDelete.getValue().getValue().getValue();
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditDeleteNodesEventType#setNodesToDelete}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public void setNodesToDelete(DeleteNodesItem[] nodesToDelete)
      throws StatusException {
    final UaVariable prop;
    prop = getNodesToDeleteNode();
    // A missing node throws RuntimeException before any write; otherwise the whole array is handed
    // to setValue in one call.
    if (prop == null) throw new RuntimeException("Setting NodesToDelete failed, the Optional node does not exist");
    prop.setValue(nodesToDelete);
  }
}
