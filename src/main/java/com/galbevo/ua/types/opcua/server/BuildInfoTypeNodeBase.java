/*
 * Gives a server-side BuildInfo variable node typed access to its six mandatory child variables,
 * each found by browse name in the standard OPC UA namespace. Each child has three methods that
 * work together: a node lookup, a getter that reads the child's current value through that lookup,
 * and a setter that writes through the same lookup. afterCreate runs the parent's setup first and
 * then hands each child node, in a fixed order, to callAfterCreateIfExists.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.BuildInfoType;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Node Base class for BuildInfoType
 */
public abstract class BuildInfoTypeNodeBase
  extends BaseDataVariableTypeNode implements BuildInfoType
{
  
  /**
   * Protected, so instances come from subclasses or code in the same package; all four arguments
   * go unchanged to the parent constructor.
   */
  protected BuildInfoTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName)
  {
    super(nodeManager, nodeId, browseName, displayName);
  }
  
  @Override
  public void afterCreate() {
    super.afterCreate();
    // Each lookup here can return null when the child is absent, as the getters below allow, so
    // the helper may receive a null node.
    callAfterCreateIfExists(getProductUriNode());
    callAfterCreateIfExists(getManufacturerNameNode());
    callAfterCreateIfExists(getProductNameNode());
    callAfterCreateIfExists(getSoftwareVersionNode());
    callAfterCreateIfExists(getBuildNumberNode());
    callAfterCreateIfExists(getBuildDateNode());
  }
  /**
   * Mandatory Child Node ProductUri
   */
  @Override
  @Mandatory
  public BaseDataVariableTypeNode getProductUriNode() {
    // Finds the child by qualified name; an absent child gives null, which the getter and setter
    // below check for, while a child of another node class fails the cast with ClassCastException.
    return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/","ProductUri"));
  }
  
  /**
   * Mandatory Child Value ProductUri
   */
  @Override
  @Mandatory
  public String getProductUri() {
    UaVariable node = getProductUriNode();
    // A missing child reads as null instead of failing, unlike the setter below.
    if (node == null)
      return null;
    // Unwraps the DataValue, then its Variant, then the raw object; a non-String value fails the
    // cast, and a null DataValue or Variant would throw NullPointerException in this chain.
    return (String) node.getValue().getValue().getValue();
  }
  /**
   * Set Mandatory Child Value ProductUri
   */
  @Override
  @Mandatory
  public void setProductUri(final String value) {
    UaVariable node = getProductUriNode();
    // Writing to an absent child is an error, while reading it only returns null.
    if (node == null)
      throw new RuntimeException("Setting ProductUri failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    // The checked StatusException from setValue is rethrown unchecked with its cause kept, as this
    // overriding setter declares no checked exception.
    try {
      node.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting ProductUri failed unexpectedly", e);
    }
  }
  /**
   * Mandatory Child Node ManufacturerName
   */
  @Override
  @Mandatory
  public BaseDataVariableTypeNode getManufacturerNameNode() {
    // Same lookup and cast rules as getProductUriNode, for the ManufacturerName child.
    return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/","ManufacturerName"));
  }
  
  /**
   * Mandatory Child Value ManufacturerName
   */
  @Override
  @Mandatory
  public String getManufacturerName() {
    UaVariable node = getManufacturerNameNode();
    if (node == null)
      return null;
    // Same DataValue, Variant, object unwrapping as getProductUri; the child must hold a String.
    return (String) node.getValue().getValue().getValue();
  }
  /**
   * Set Mandatory Child Value ManufacturerName
   */
  @Override
  @Mandatory
  public void setManufacturerName(final String value) {
    UaVariable node = getManufacturerNameNode();
    if (node == null)
      throw new RuntimeException("Setting ManufacturerName failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      // A StatusException here is rethrown as RuntimeException with the original as cause.
      node.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting ManufacturerName failed unexpectedly", e);
    }
  }
  /**
   * Mandatory Child Node ProductName
   */
  @Override
  @Mandatory
  public BaseDataVariableTypeNode getProductNameNode() {
    // Same lookup and cast rules as getProductUriNode, for the ProductName child.
    return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/","ProductName"));
  }
  
  /**
   * Mandatory Child Value ProductName
   */
  @Override
  @Mandatory
  public String getProductName() {
    UaVariable node = getProductNameNode();
    if (node == null)
      return null;
    return (String) node.getValue().getValue().getValue();
  }
  /**
   * Set Mandatory Child Value ProductName
   */
  @Override
  @Mandatory
  public void setProductName(final String value) {
    UaVariable node = getProductNameNode();
    if (node == null)
      throw new RuntimeException("Setting ProductName failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      node.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting ProductName failed unexpectedly", e);
    }
  }
  /**
   * Mandatory Child Node SoftwareVersion
   */
  @Override
  @Mandatory
  public BaseDataVariableTypeNode getSoftwareVersionNode() {
    // Same lookup and cast rules as getProductUriNode, for the SoftwareVersion child.
    return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/","SoftwareVersion"));
  }
  
  /**
   * Mandatory Child Value SoftwareVersion
   */
  @Override
  @Mandatory
  public String getSoftwareVersion() {
    UaVariable node = getSoftwareVersionNode();
    if (node == null)
      return null;
    return (String) node.getValue().getValue().getValue();
  }
  /**
   * Set Mandatory Child Value SoftwareVersion
   */
  @Override
  @Mandatory
  public void setSoftwareVersion(final String value) {
    UaVariable node = getSoftwareVersionNode();
    if (node == null)
      throw new RuntimeException("Setting SoftwareVersion failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      node.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting SoftwareVersion failed unexpectedly", e);
    }
  }
  /**
   * Mandatory Child Node BuildNumber
   */
  @Override
  @Mandatory
  public BaseDataVariableTypeNode getBuildNumberNode() {
    // Same lookup and cast rules as getProductUriNode, for the BuildNumber child.
    return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/","BuildNumber"));
  }
  
  /**
   * Mandatory Child Value BuildNumber
   */
  @Override
  @Mandatory
  public String getBuildNumber() {
    UaVariable node = getBuildNumberNode();
    if (node == null)
      return null;
    // BuildNumber is read as a String, not a number, so the child must hold a String value.
    return (String) node.getValue().getValue().getValue();
  }
  /**
   * Set Mandatory Child Value BuildNumber
   */
  @Override
  @Mandatory
  public void setBuildNumber(final String value) {
    UaVariable node = getBuildNumberNode();
    if (node == null)
      throw new RuntimeException("Setting BuildNumber failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      node.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting BuildNumber failed unexpectedly", e);
    }
  }
  /**
   * Mandatory Child Node BuildDate
   */
  @Override
  @Mandatory
  public BaseDataVariableTypeNode getBuildDateNode() {
    return (BaseDataVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/","BuildDate"));
  }
  
  /**
   * Mandatory Child Value BuildDate
   */
  @Override
  @Mandatory
  public DateTime getBuildDate() {
    UaVariable node = getBuildDateNode();
    if (node == null)
      return null;
    // The only child cast to DateTime instead of String, so the BuildDate child must hold a
    // DateTime value or the cast fails.
    return (DateTime) node.getValue().getValue().getValue();
  }
  /**
   * Set Mandatory Child Value BuildDate
   */
  @Override
  @Mandatory
  public void setBuildDate(final DateTime value) {
    UaVariable node = getBuildDateNode();
    if (node == null)
      throw new RuntimeException("Setting BuildDate failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      // The DateTime goes to setValue as given; this method adds no null check on the value.
      node.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting BuildDate failed unexpectedly", e);
    }
  }
}
