/*
 * Gives client code typed read and write access to the metadata properties of a namespace metadata
 * object node, and to its optional NamespaceFile component. Every property follows the same
 * three-step pattern: a node getter looks the property up by browse name in the standard OPC UA
 * namespace, the value getter unwraps and casts that property's value, and the setter writes
 * through the same node. When the lookup gives null, getters return null and setters throw an
 * unchecked RuntimeException before writing. Only StaticNodeIdIdentifierTypes converts its value
 * instead of casting it directly.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AddressSpaceFileType;
import com.galbevo.ua.types.opcua.NamespaceMetadataType;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.IdType;

public abstract class NamespaceMetadataTypeImplBase extends BaseObjectTypeImpl implements NamespaceMetadataType {

  protected NamespaceMetadataTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  @Mandatory
  @Override
  public UaProperty getNamespaceUriNode() {
    // The browse name is qualified with the standard OPC UA namespace URI rather than given as a
    // bare name.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "NamespaceUri"));
  }

  @Mandatory
  @Override
  public String getNamespaceUri() {
    final UaProperty node = getNamespaceUriNode();
    if (node == null)
      return null;
    // Unwraps the property value through three nested getValue calls and casts the raw object to
    // String; a stored value of another type raises ClassCastException.
    return (String)node.getValue().getValue().getValue();
  }

  @Mandatory
  @Override
  public void setNamespaceUri(String value) throws StatusException {
    // Lookup failure is reported with an unchecked exception, not the declared StatusException, so
    // callers catching only StatusException will not see it.
    final UaVariable node = getNamespaceUriNode();
    if(node == null)
      throw new RuntimeException("Setting NamespaceUri failed, the Optional node does not exist");
    node.setValue(value);
  }

  @Mandatory
  @Override
  public UaProperty getNamespaceVersionNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "NamespaceVersion"));
  }

  @Mandatory
  @Override
  public String getNamespaceVersion() {
    final UaProperty node = getNamespaceVersionNode();
    if (node == null)
      return null;
    return (String)node.getValue().getValue().getValue();
  }

  @Mandatory
  @Override
  public void setNamespaceVersion(String value) throws StatusException {
    final UaVariable node = getNamespaceVersionNode();
    if(node == null)
      throw new RuntimeException("Setting NamespaceVersion failed, the Optional node does not exist");
    node.setValue(value);
  }

  @Mandatory
  @Override
  public UaProperty getNamespacePublicationDateNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "NamespacePublicationDate"));
  }

  @Mandatory
  @Override
  public DateTime getNamespacePublicationDate() {
    final UaProperty node = getNamespacePublicationDateNode();
    if (node == null)
      return null;
    // Cast to the DateTime builtin type of the OPC UA library, not to a java.time type.
    return (DateTime)node.getValue().getValue().getValue();
  }

  @Mandatory
  @Override
  public void setNamespacePublicationDate(DateTime value) throws StatusException {
    final UaVariable node = getNamespacePublicationDateNode();
    if(node == null)
      throw new RuntimeException("Setting NamespacePublicationDate failed, the Optional node does not exist");
    node.setValue(value);
  }

  @Mandatory
  @Override
  public UaProperty getIsNamespaceSubsetNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "IsNamespaceSubset"));
  }

  @Mandatory
  @Override
  public Boolean isIsNamespaceSubset() {
    final UaProperty node = getIsNamespaceSubsetNode();
    if (node == null)
      return null;
    return (Boolean)node.getValue().getValue().getValue();
  }

  @Mandatory
  @Override
  public void setIsNamespaceSubset(Boolean value) throws StatusException {
    final UaVariable node = getIsNamespaceSubsetNode();
    if(node == null)
      throw new RuntimeException("Setting IsNamespaceSubset failed, the Optional node does not exist");
    node.setValue(value);
  }

  @Mandatory
  @Override
  public UaProperty getStaticNodeIdIdentifierTypesNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "StaticNodeIdIdentifierTypes"));
  }

  @Mandatory
  @Override
  public IdType[] getStaticNodeIdIdentifierTypes() {
    final UaProperty node = getStaticNodeIdIdentifierTypesNode();
    if (node == null)
      return null;
    // The value is read as integers; map each one to its IdType
    Integer[] vs = (Integer[])node.getValue().getValue().getValue();
    // The result array has the same length and order as the integers read, so an input of three
    // integers yields three IdType entries at the same positions.
    IdType[] ida = new IdType[vs.length];
    for(int i = 0; i < vs.length; i++) {
      // Each integer is converted on its own through IdType.valueOf, so position i of the result
      // always comes from position i of the input.
      ida[i] = IdType.valueOf(vs[i]);
    }
    return ida;
  }

  @Mandatory
  @Override
  public void setStaticNodeIdIdentifierTypes(IdType[] value) throws StatusException {
    final UaVariable node = getStaticNodeIdIdentifierTypesNode();
    if(node == null)
      throw new RuntimeException("Setting StaticNodeIdIdentifierTypes failed, the Optional node does not exist");
    node.setValue(value);
  }

  @Mandatory
  @Override
  public UaProperty getStaticNumericNodeIdRangeNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "StaticNumericNodeIdRange"));
  }

  @Mandatory
  @Override
  public String[] getStaticNumericNodeIdRange() {
    final UaProperty node = getStaticNumericNodeIdRangeNode();
    if (node == null)
      return null;
    // Unwraps to a String array in the same way as the single-string getters above.
    return (String[])node.getValue().getValue().getValue();
  }

  @Mandatory
  @Override
  public void setStaticNumericNodeIdRange(String[] value) throws StatusException {
    final UaVariable node = getStaticNumericNodeIdRangeNode();
    if(node == null)
      throw new RuntimeException("Setting StaticNumericNodeIdRange failed, the Optional node does not exist");
    node.setValue(value);
  }

  @Mandatory
  @Override
  public UaProperty getStaticStringNodeIdPatternNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "StaticStringNodeIdPattern"));
  }

  @Mandatory
  @Override
  public String[] getStaticStringNodeIdPattern() {
    final UaProperty node = getStaticStringNodeIdPatternNode();
    if (node == null)
      return null;
    // Same String array unwrapping as the numeric range getter.
    return (String[])node.getValue().getValue().getValue();
  }

  @Mandatory
  @Override
  public void setStaticStringNodeIdPattern(String[] value) throws StatusException {
    final UaVariable node = getStaticStringNodeIdPatternNode();
    if(node == null)
      throw new RuntimeException("Setting StaticStringNodeIdPattern failed, the Optional node does not exist");
    node.setValue(value);
  }

  @Optional
  @Override
  public AddressSpaceFileType getNamespaceFileNode() {
    // Unlike the property accessors, this looks up a component rather than a property and casts it
    // to AddressSpaceFileType; it has no value getter or setter, and a component of another node
    // type raises ClassCastException.
    return (AddressSpaceFileType)getComponent(getQualifiedName("http://opcfoundation.org/UA/", "NamespaceFile"));
  }
}
