/*
 * Gives access to the two child properties of an option-set variable: OptionSetValues, an array of
 * LocalizedText, and BitMask, an array of Boolean. Each has a node accessor that looks it up by
 * qualified name in the standard namespace, a getter that unwraps and casts the stored value, and
 * a setter that writes through the node.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.OptionSetType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Client code for OPC UA Type 'http://opcfoundation.org/UA/:OptionSetType'
 * with nodeId 'nsu=http://opcfoundation.org/UA/;i=11487'
 */
public abstract class OptionSetTypeImplBase extends BaseDataVariableTypeImpl implements OptionSetType {

  protected OptionSetTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  @Override
  @Mandatory
  public UaProperty getOptionSetValuesNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "OptionSetValues"));
  }

  @Override
  @Mandatory
  public LocalizedText[] getOptionSetValues() {
    final UaProperty n = getOptionSetValuesNode();
    // Although marked @Mandatory, this getter still returns null when the property lookup finds
    // nothing, so callers cannot assume a non-null array.
    return n==null?null:(LocalizedText[])n.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setOptionSetValues(LocalizedText[] value) throws StatusException {
    final UaVariable n = getOptionSetValuesNode();
    if (n==null)
      throw new RuntimeException("Setting OptionSetValues failed, the Optional node does not exist");
    n.setValue(value);
  }

  @Override
  @Optional
  public UaProperty getBitMaskNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "BitMask"));
  }

  @Override
  @Optional
  public Boolean[] getBitMask() {
    final UaProperty n = getBitMaskNode();
    // The cast needs the stored value to be a boxed Boolean array; a primitive boolean array would
    // raise ClassCastException.
    return n==null?null:(Boolean[])n.getValue().getValue().getValue();
  }

  @Override
  @Optional
  public void setBitMask(Boolean[] value) throws StatusException {
    final UaVariable n = getBitMaskNode();
    if (n==null)
      throw new RuntimeException("Setting BitMask failed, the Optional node does not exist");
    n.setValue(value);
  }
}
