/*
 * Exposes the standard server-capabilities object of an OPC UA address space as typed Java
 * accessors over its child nodes. Each child is looked up on demand by its browse name in the
 * standard OPC UA namespace, so nothing is cached and every call sees whichever child node exists
 * at that moment. Value getters unwrap the child's stored value and cast it to the expected Java
 * type. Setters write through the child node and turn its checked StatusException into an
 * unchecked RuntimeException. Mandatory and optional members differ only in how a missing child is
 * reported on read, and afterCreate extends the parent's creation hook to the three child
 * components.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.ServerCapabilitiesType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.core.SignedSoftwareCertificate;

public abstract class ServerCapabilitiesTypeNodeBase extends BaseObjectTypeNode implements ServerCapabilitiesType {

  /**
   * @see BaseObjectTypeNode#BaseObjectTypeNode(NodeManagerUaNode,
   *      NodeId, QualifiedName,
   *      org.opcfoundation.ua.builtintypes.LocalizedText)
   */
  protected ServerCapabilitiesTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName,
      LocalizedText displayName) {
    // Only forwards to the base object node; no child properties or components are created here,
    // and every accessor below finds them by name later.
    super(nodeManager, nodeId, browseName, displayName);
  }

  @Override
  public void afterCreate() {
    // The base hook runs before the children's hooks, so anything it sets up on this node is
    // already in place when the three components run theirs.
    super.afterCreate();
    // OperationLimits is marked optional, so this getter may yield no node; the call is made
    // anyway and the absent case is left to the helper.
    callAfterCreateIfExists(this.getOperationLimitsNode());
    callAfterCreateIfExists(this.getModellingRulesNode());
    callAfterCreateIfExists(this.getAggregateFunctionsNode());
  }

  /**
   * @return Returns the node that represents the ServerProfileArray property.
   * 
   */
  @Override
  @Mandatory
  public UaProperty getServerProfileArrayNode() {
    // The property is looked up afresh on each call by name and namespace URI; a misspelt name or
    // URI makes the lookup find nothing, and the value accessors then throw or return null.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ServerProfileArray"));
  }

  @Override
  @Mandatory
  public String[] getServerProfileArray() {
    UaVariable p = getServerProfileArrayNode();
    // A missing mandatory child is reported as an unchecked exception rather than as a null value,
    // so callers never have to null-check mandatory reads.
    if (p == null)
      throw new RuntimeException("Mandatory node ServerProfileArray does not exist");
    // Unwraps the stored value layer by layer down to the raw Java object and casts it; a stored
    // value of another type throws ClassCastException, while a null innermost value passes through
    // the cast as null.
    return (String[]) p.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setServerProfileArray(String[] value) {
    UaVariable p = getServerProfileArrayNode();
    // Setters reject a missing child for mandatory and optional members alike; unlike the optional
    // getters, they never skip the write silently.
    if (p == null)
      throw new RuntimeException(
          "Setting ServerProfileArray failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    // This setter declares no checked exceptions, so a StatusException from the write is rethrown
    // unchecked with the original kept as its cause.
    try {
      p.setValue(value);
    } catch (StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting ServerProfileArray failed unexpectedly", e);
    }
  }

  /**
   * @return Returns the node that represents the LocaleIdArray property.
   * 
   */
  @Override
  @Mandatory
  public UaProperty getLocaleIdArrayNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "LocaleIdArray"));
  }

  @Override
  @Mandatory
  public String[] getLocaleIdArray() {
    // Same lookup, existence check, unwrap and cast as ServerProfileArray; a missing node or a
    // non-String-array value fails in the same ways.
    UaVariable p = getLocaleIdArrayNode();
    if (p == null)
      throw new RuntimeException("Mandatory node LocaleIdArray does not exist");
    return (String[]) p.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setLocaleIdArray(String[] value) {
    UaVariable p = getLocaleIdArrayNode();
    if (p == null)
      throw new RuntimeException(
          "Setting LocaleIdArray failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      p.setValue(value);
    } catch (StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting LocaleIdArray failed unexpectedly", e);
    }
  }

  /**
   * @return Returns the node that represents the MinSupportedSampleRate property.
   * 
   */
  @Override
  @Mandatory
  public UaProperty getMinSupportedSampleRateNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "MinSupportedSampleRate"));
  }

  @Override
  @Mandatory
  public Double getMinSupportedSampleRate() {
    UaVariable p = getMinSupportedSampleRateNode();
    if (p == null)
      throw new RuntimeException("Mandatory node MinSupportedSampleRate does not exist");
    // The value comes back as a boxed Double, so a null stored value reaches callers as null
    // rather than 0.0; unboxing it directly would throw NullPointerException.
    return (Double) p.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setMinSupportedSampleRate(Double value) {
    UaVariable p = getMinSupportedSampleRateNode();
    if (p == null)
      throw new RuntimeException(
          "Setting MinSupportedSampleRate failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      p.setValue(value);
    } catch (StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting MinSupportedSampleRate failed unexpectedly", e);
    }
  }

  /**
   * @return Returns the node that represents the MaxBrowseContinuationPoints property.
   * 
   */
  @Override
  @Mandatory
  public UaProperty getMaxBrowseContinuationPointsNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "MaxBrowseContinuationPoints"));
  }

  @Override
  @Mandatory
  public UnsignedShort getMaxBrowseContinuationPoints() {
    UaVariable p = getMaxBrowseContinuationPointsNode();
    if (p == null)
      throw new RuntimeException("Mandatory node MaxBrowseContinuationPoints does not exist");
    // Continuation-point limits use the unsigned 16-bit wrapper, so the cast expects
    // UnsignedShort; a plain Integer stored in the node would fail here with ClassCastException.
    return (UnsignedShort) p.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setMaxBrowseContinuationPoints(UnsignedShort value) {
    UaVariable p = getMaxBrowseContinuationPointsNode();
    if (p == null)
      throw new RuntimeException(
          "Setting MaxBrowseContinuationPoints failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      p.setValue(value);
    } catch (StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting MaxBrowseContinuationPoints failed unexpectedly", e);
    }
  }

  /**
   * @return Returns the node that represents the MaxQueryContinuationPoints property.
   * 
   */
  @Override
  @Mandatory
  public UaProperty getMaxQueryContinuationPointsNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "MaxQueryContinuationPoints"));
  }

  @Override
  @Mandatory
  public UnsignedShort getMaxQueryContinuationPoints() {
    UaVariable p = getMaxQueryContinuationPointsNode();
    if (p == null)
      throw new RuntimeException("Mandatory node MaxQueryContinuationPoints does not exist");
    // Same unsigned 16-bit cast as the browse limit; the two limits live in separate child nodes
    // and are read independently.
    return (UnsignedShort) p.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setMaxQueryContinuationPoints(UnsignedShort value) {
    UaVariable p = getMaxQueryContinuationPointsNode();
    if (p == null)
      throw new RuntimeException(
          "Setting MaxQueryContinuationPoints failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      p.setValue(value);
    } catch (StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting MaxQueryContinuationPoints failed unexpectedly", e);
    }
  }

  /**
   * @return Returns the node that represents the MaxHistoryContinuationPoints property.
   * 
   */
  @Override
  @Mandatory
  public UaProperty getMaxHistoryContinuationPointsNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "MaxHistoryContinuationPoints"));
  }

  @Override
  @Mandatory
  public UnsignedShort getMaxHistoryContinuationPoints() {
    UaVariable p = getMaxHistoryContinuationPointsNode();
    if (p == null)
      throw new RuntimeException("Mandatory node MaxHistoryContinuationPoints does not exist");
    // Also cast to UnsignedShort; reading any of the three continuation-point limits never
    // converts between numeric types.
    return (UnsignedShort) p.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setMaxHistoryContinuationPoints(UnsignedShort value) {
    UaVariable p = getMaxHistoryContinuationPointsNode();
    if (p == null)
      throw new RuntimeException(
          "Setting MaxHistoryContinuationPoints failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      p.setValue(value);
    } catch (StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting MaxHistoryContinuationPoints failed unexpectedly", e);
    }
  }

  /**
   * @return Returns the node that represents the SoftwareCertificates property.
   * 
   */
  @Override
  @Mandatory
  public UaProperty getSoftwareCertificatesNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "SoftwareCertificates"));
  }

  @Override
  @Mandatory
  public SignedSoftwareCertificate[] getSoftwareCertificates() {
    UaVariable p = getSoftwareCertificatesNode();
    if (p == null)
      throw new RuntimeException("Mandatory node SoftwareCertificates does not exist");
    // Entries come back as an array of certificate structures; the cast fails if the stored value
    // is anything else, such as a single certificate rather than an array.
    return (SignedSoftwareCertificate[]) p.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setSoftwareCertificates(SignedSoftwareCertificate[] value) {
    UaVariable p = getSoftwareCertificatesNode();
    if (p == null)
      throw new RuntimeException(
          "Setting SoftwareCertificates failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      // The whole array replaces the stored value in one write; no element-level merge happens
      // here.
      p.setValue(value);
    } catch (StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting SoftwareCertificates failed unexpectedly", e);
    }
  }

  /**
   * @return Returns the node that represents the MaxArrayLength property.
   * 
   */
  @Override
  @Optional
  public UaProperty getMaxArrayLengthNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "MaxArrayLength"));
  }

  @Override
  @Optional
  public UnsignedInteger getMaxArrayLength() {
    UaVariable p = getMaxArrayLengthNode();
    // An absent optional child yields null instead of an exception, so callers must treat null as
    // not configured rather than as a zero limit.
    if (p == null)
      return null;
    // Array and string length limits use the unsigned 32-bit wrapper, so the cast is to
    // UnsignedInteger rather than Integer or Long.
    return (UnsignedInteger) p.getValue().getValue().getValue();
  }

  @Override
  @Optional
  public void setMaxArrayLength(UnsignedInteger value) {
    UaVariable p = getMaxArrayLengthNode();
    // Even for this optional member, writing to an absent child throws; the child node has to
    // exist on the object before any value can be set.
    if (p == null)
      throw new RuntimeException(
          "Setting MaxArrayLength failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      p.setValue(value);
    } catch (StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting MaxArrayLength failed unexpectedly", e);
    }
  }

  /**
   * @return Returns the node that represents the MaxStringLength property.
   * 
   */
  @Override
  @Optional
  public UaProperty getMaxStringLengthNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "MaxStringLength"));
  }

  @Override
  @Optional
  public UnsignedInteger getMaxStringLength() {
    // Same null-on-absence rule as MaxArrayLength: a missing child gives null, and a present one
    // is cast to UnsignedInteger.
    UaVariable p = getMaxStringLengthNode();
    if (p == null)
      return null;
    return (UnsignedInteger) p.getValue().getValue().getValue();
  }

  @Override
  @Optional
  public void setMaxStringLength(UnsignedInteger value) {
    UaVariable p = getMaxStringLengthNode();
    if (p == null)
      throw new RuntimeException(
          "Setting MaxStringLength failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      p.setValue(value);
    } catch (StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting MaxStringLength failed unexpectedly", e);
    }
  }

  /**
   * @return Returns the node that represents the OperationLimits component.
   * 
   */
  @Override
  @Optional
  public OperationLimitsTypeNode getOperationLimitsNode() {
    // Components are fetched with getComponent and cast to their concrete node class; a component
    // of another class under this name raises ClassCastException, while an absent one passes
    // through the cast as null.
    return (OperationLimitsTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "OperationLimits"));
  }

  /**
   * @return Returns the node that represents the ModellingRules component.
   * 
   */
  @Override
  @Mandatory
  public FolderTypeNode getModellingRulesNode() {
    // Marked mandatory, but unlike the value getters this returns whatever the lookup gives
    // without an existence check.
    return (FolderTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "ModellingRules"));
  }

  /**
   * @return Returns the node that represents the AggregateFunctions component.
   * 
   */
  @Override
  @Mandatory
  public FolderTypeNode getAggregateFunctionsNode() {
    // Same unchecked lookup and cast as ModellingRules; afterCreate reaches both folders only
    // through these two getters.
    return (FolderTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "AggregateFunctions"));
  }


}
