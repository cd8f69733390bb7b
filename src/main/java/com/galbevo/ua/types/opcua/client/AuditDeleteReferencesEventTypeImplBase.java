/*
 * Adds access to the ReferencesToDelete property of a delete-references audit event, on top of the
 * node-management audit event implementation. The node getter finds the property by qualified
 * name, and the value getter unwraps its value and casts it to a DeleteReferencesItem array. The
 * setter writes a whole array back through the same node. No state is kept between calls.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AuditDeleteReferencesEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.DeleteReferencesItem;

/**
 * The base implementation of AuditDeleteReferencesEventType.
 * 
 * @see com.galbevo.ua.types.opcua.AuditDeleteReferencesEventType
 */
public abstract class AuditDeleteReferencesEventTypeImplBase extends AuditNodeManagementEventTypeImpl implements AuditDeleteReferencesEventType {

  /**
   * Protected and abstract, so this runs only through a subclass constructor, which must supply
   * all four values.
   */
  protected AuditDeleteReferencesEventTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
      LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditDeleteReferencesEventType#getReferencesToDeleteNode}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public UaProperty getReferencesToDeleteNode() {
    // Looked up by the browse name ReferencesToDelete in the OPC UA namespace on each call.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ReferencesToDelete"));
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditDeleteReferencesEventType#getReferencesToDelete}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public DeleteReferencesItem[] getReferencesToDelete() {
    UaProperty varReferencesToDelete = null;
    // Null means either that the node is absent or that the stored value is null; a stored value
    // of another type throws ClassCastException.
    if ((varReferencesToDelete = getReferencesToDeleteNode()) == null)
      return null;
    else
      return (DeleteReferencesItem[]) varReferencesToDelete.getValue().getValue().getValue();
  }

  /**
   * see {@link com.galbevo.ua.types.opcua.AuditDeleteReferencesEventType#setReferencesToDelete}
   * 
   * Mandatory
   */
  @Override
  @Mandatory
  public void setReferencesToDelete(DeleteReferencesItem[] referencesToDelete)
      throws StatusException {
    final UaVariable prop;
    prop = getReferencesToDeleteNode();
    // Throws RuntimeException when the node is absent, so nothing is written in that case.
    if (prop == null) throw new RuntimeException("Setting ReferencesToDelete failed, the Optional node does not exist");
    prop.setValue(referencesToDelete);
  }
}
