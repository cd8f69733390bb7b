/*
 * Exposes the OptionSetValues and BitMask properties of an option-set variable node as typed Java
 * values. Each value is reached through a node getter that looks up the child property by browse
 * name in the standard OPC UA namespace, and both the typed getter and the setter start from that
 * lookup. OptionSetValues is treated as required, so a missing node makes reading and writing
 * throw. BitMask is treated as optional: reading a missing node yields null, while writing it
 * throws.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.OptionSetType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class OptionSetTypeNodeBase extends BaseDataVariableTypeNode
    implements OptionSetType {

  protected OptionSetTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  @Override
  public void afterCreate() {
    super.afterCreate();
  }

  @Override
  @Mandatory
  public UaProperty getOptionSetValuesNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "OptionSetValues"));
  }

  @Override
  @Mandatory
  public LocalizedText[] getOptionSetValues() {
    UaVariable optionSetValues = getOptionSetValuesNode();
    // A missing required node is raised as an unchecked exception instead of being returned as a
    // null array.
    if (optionSetValues == null) throw new RuntimeException("Mandatory node OptionSetValues does not exist");
    // Unwraps the stored value down to the raw object and casts it; a value of another type fails
    // with ClassCastException.
    return (LocalizedText[]) optionSetValues.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setOptionSetValues(LocalizedText[] value) {
    UaVariable optionSetValues = getOptionSetValuesNode();
    if (optionSetValues == null) throw new RuntimeException("Setting OptionSetValues failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      optionSetValues.setValue(value);
    } catch (StatusException e) {
      // This method declares no checked exceptions, so the StatusException from the write is
      // wrapped, keeping its cause.
      throw new RuntimeException("Setting OptionSetValues failed unexpectedly", e);
    }
  }

  @Override
  @Optional
  public UaProperty getBitMaskNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "BitMask"));
  }

  @Override
  @Optional
  public Boolean[] getBitMask() {
    UaVariable bitMask = getBitMaskNode();
    // Unlike OptionSetValues, an absent optional BitMask node reads as null rather than throwing.
    if (bitMask == null) return null;
    return (Boolean[]) bitMask.getValue().getValue().getValue();
  }

  @Override
  @Optional
  public void setBitMask(Boolean[] value) {
    UaVariable bitMask = getBitMaskNode();
    if (bitMask == null) throw new RuntimeException("Setting BitMask failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      bitMask.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting BitMask failed unexpectedly", e);
    }
  }
}
