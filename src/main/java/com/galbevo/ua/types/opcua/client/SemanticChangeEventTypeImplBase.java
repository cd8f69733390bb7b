/*
 * Adds the Changes property to the model change event base, holding an array of
 * SemanticChangeStructureDataType entries. The value getter and setter both go through
 * getChangesNode, which looks the property up by qualified name in the OPC UA namespace each time.
 * An absent property gives null from the getter but a RuntimeException from the setter.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.SemanticChangeEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.SemanticChangeStructureDataType;

/**
 * A semantic change has happened within a server.
 */
public abstract class SemanticChangeEventTypeImplBase extends BaseModelChangeEventTypeImpl implements SemanticChangeEventType {
  protected SemanticChangeEventTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  @Override
  @Mandatory
  public UaProperty getChangesNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Changes"));
  }

  @Override
  @Mandatory
  public SemanticChangeStructureDataType[] getChanges() {
    UaProperty node = getChangesNode();
    if (node == null) return null;
    // Casts the raw value to the array type; an array of another element type, or a single entry
    // not wrapped in an array, fails with ClassCastException, while a null value is returned as
    // null.
    SemanticChangeStructureDataType[] value = (SemanticChangeStructureDataType[]) node.getValue().getValue().getValue();
    return value;
  }

  @Override
  @Mandatory
  public void setChanges(SemanticChangeStructureDataType[] value) throws StatusException{
    UaVariable node = getChangesNode();
    if (node != null) {
      node.setValue(value);
    } else {
      throw new RuntimeException("Setting Changes failed, the Optional node does not exist");
    }
  }
}
