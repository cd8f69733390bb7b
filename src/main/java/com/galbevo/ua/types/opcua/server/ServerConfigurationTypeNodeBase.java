/*
 * Models the standard server-configuration object as typed accessors over its properties, plus
 * dispatch of its two methods. Property access follows one pattern: find the child by browse name
 * in the standard namespace, then unwrap and cast its value or write a new one. Method calls
 * arrive through callMethod, which matches the requested method node id against the
 * UpdateCertificate and Restart components and hands the unpacked arguments to abstract handlers.
 * updateCertificate and restart reach the same handlers with the internal context, so subclasses
 * implement each behaviour once.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.ServiceContext;
import com.galbevo.ua.types.opcua.ServerConfigurationType;

import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.Variant;

public abstract class ServerConfigurationTypeNodeBase extends BaseObjectTypeNode implements ServerConfigurationType {

  /**
   * @see BaseObjectTypeNode#BaseObjectTypeNode(NodeManagerUaNode,
   *      NodeId, QualifiedName,
   *      org.opcfoundation.ua.builtintypes.LocalizedText)
   */
  protected ServerConfigurationTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName,
      LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  @Override
  public void afterCreate() {
    super.afterCreate();
    // Only the TrustList component is passed on to the creation hook; the properties are not.
    callAfterCreateIfExists(this.getTrustListNode());
  }

  /**
   * @return Returns the node that represents the ServerCapabilities property.
   * 
   */
  @Override
  @Mandatory
  public UaProperty getServerCapabilitiesNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ServerCapabilities"));
  }

  @Override
  @Mandatory
  public String[] getServerCapabilities() {
    UaVariable p = getServerCapabilitiesNode();
    if (p == null)
      throw new RuntimeException("Mandatory node ServerCapabilities does not exist");
    // Unwraps the stored value to a String array; any other stored type raises ClassCastException,
    // and a missing node throws before the unwrap.
    return (String[]) p.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setServerCapabilities(String[] value) {
    UaVariable p = getServerCapabilitiesNode();
    if (p == null)
      throw new RuntimeException(
          "Setting ServerCapabilities failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      p.setValue(value);
    } catch (StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting ServerCapabilities failed unexpectedly", e);
    }
  }

  /**
   * @return Returns the node that represents the SupportedCertificateTypes property.
   * 
   */
  @Override
  @Mandatory
  public UaProperty getSupportedCertificateTypesNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "SupportedCertificateTypes"));
  }

  @Override
  @Mandatory
  public NodeId[] getSupportedCertificateTypes() {
    UaVariable p = getSupportedCertificateTypesNode();
    if (p == null)
      throw new RuntimeException("Mandatory node SupportedCertificateTypes does not exist");
    // Certificate types are held as an array of node ids, so the cast is to NodeId[] rather than
    // to strings.
    return (NodeId[]) p.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setSupportedCertificateTypes(NodeId[] value) {
    UaVariable p = getSupportedCertificateTypesNode();
    if (p == null)
      throw new RuntimeException(
          "Setting SupportedCertificateTypes failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      p.setValue(value);
    } catch (StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting SupportedCertificateTypes failed unexpectedly", e);
    }
  }

  /**
   * @return Returns the node that represents the SupportedPrivateKeyFormats property.
   * 
   */
  @Override
  @Mandatory
  public UaProperty getSupportedPrivateKeyFormatsNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "SupportedPrivateKeyFormats"));
  }

  @Override
  @Mandatory
  public String[] getSupportedPrivateKeyFormats() {
    UaVariable p = getSupportedPrivateKeyFormatsNode();
    if (p == null)
      throw new RuntimeException("Mandatory node SupportedPrivateKeyFormats does not exist");
    return (String[]) p.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setSupportedPrivateKeyFormats(String[] value) {
    UaVariable p = getSupportedPrivateKeyFormatsNode();
    if (p == null)
      throw new RuntimeException(
          "Setting SupportedPrivateKeyFormats failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      p.setValue(value);
    } catch (StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting SupportedPrivateKeyFormats failed unexpectedly", e);
    }
  }

  /**
   * @return Returns the node that represents the MaxTrustListSize property.
   * 
   */
  @Override
  @Mandatory
  public UaProperty getMaxTrustListSizeNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "MaxTrustListSize"));
  }

  @Override
  @Mandatory
  public UnsignedInteger getMaxTrustListSize() {
    UaVariable p = getMaxTrustListSizeNode();
    if (p == null)
      throw new RuntimeException("Mandatory node MaxTrustListSize does not exist");
    // The size limit is cast to the unsigned 32-bit wrapper; a plain Integer in the node would
    // fail the cast.
    return (UnsignedInteger) p.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setMaxTrustListSize(UnsignedInteger value) {
    UaVariable p = getMaxTrustListSizeNode();
    if (p == null)
      throw new RuntimeException(
          "Setting MaxTrustListSize failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      p.setValue(value);
    } catch (StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting MaxTrustListSize failed unexpectedly", e);
    }
  }

  /**
   * @return Returns the node that represents the MulticastDnsEnabled property.
   * 
   */
  @Override
  @Mandatory
  public UaProperty getMulticastDnsEnabledNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "MulticastDnsEnabled"));
  }

  @Override
  @Mandatory
  public Boolean isMulticastDnsEnabled() {
    UaVariable p = getMulticastDnsEnabledNode();
    if (p == null)
      throw new RuntimeException("Mandatory node MulticastDnsEnabled does not exist");
    // The value is read as a boxed Boolean, so a null stored value reaches callers as null rather
    // than false; test it before unboxing.
    return (Boolean) p.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setMulticastDnsEnabled(Boolean value) {
    UaVariable p = getMulticastDnsEnabledNode();
    if (p == null)
      throw new RuntimeException(
          "Setting MulticastDnsEnabled failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      p.setValue(value);
    } catch (StatusException e) {
      // Not expected to happen
      throw new RuntimeException("Setting MulticastDnsEnabled failed unexpectedly", e);
    }
  }

  /**
   * @return Returns the node that represents the TrustList component.
   * 
   */
  @Override
  @Mandatory
  public TrustListTypeNode getTrustListNode() {
    // The component is cast to the concrete trust-list node class; afterCreate depends on this
    // getter to reach it.
    return (TrustListTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "TrustList"));
  }

  @Override
  public Variant[] callMethod(ServiceContext context, NodeId methodId, Variant[] arguments, StatusCode[] inputErrors,
      DiagnosticInfo[] inputDiagnostics) throws StatusException {
    // Each call looks the method component up by browse name and compares its node id with the
    // requested one; the first branch that matches decides which handler runs.
    if (getComponent(getQualifiedName("http://opcfoundation.org/UA/", "UpdateCertificate")).getNodeId().equals(methodId)) {
      // Arguments are taken by position: index 0 is the certificate group NodeId, indexes 1 and 3
      // are byte arrays, and index 2 is the private key String. Fewer than four arguments throw
      // ArrayIndexOutOfBoundsException, and a wrongly typed one throws ClassCastException.
      Boolean result =
          onUpdateCertificate(context, (NodeId) arguments[0].getValue(), (byte[]) arguments[1].getValue(),
              (String) arguments[2].getValue(), (byte[]) arguments[3].getValue());
      // The handler's Boolean becomes the single output argument; for example, true gives a
      // one-element array holding Variant(true).
      return new Variant[] {new Variant(result)};

    } else if (getComponent(getQualifiedName("http://opcfoundation.org/UA/", "Restart")) != null && getComponent(getQualifiedName("http://opcfoundation.org/UA/", "Restart")).getNodeId().equals(methodId)) {
      // Restart is only looked up when the UpdateCertificate branch did not match, and its
      // presence is checked before its node id is compared.
      onRestart(context);
      // Restart has no output arguments, so null is returned rather than an empty array.
      return null;

    } else {
      // Any other method id falls through to the base class dispatch, with the inputs passed on
      // unchanged.
      return super.callMethod(context, methodId, arguments, inputErrors, inputDiagnostics);
    }
  }

  @Override
  public Boolean updateCertificate(NodeId certificateGroupId, byte[] certificateTypeId, String privateKey,
      byte[] issuerCertificates) throws StatusException {
    // Internal callers go through the same handler as clients, with the internal operation context
    // in place of a client's context.
    return onUpdateCertificate(ServiceContext.INTERNAL_OPERATION_CONTEXT, certificateGroupId, certificateTypeId,
        privateKey, issuerCertificates);
  }

  /**
   * Handles the UpdateCertificate method, both for client calls and for internal calls.
   */
  protected abstract Boolean onUpdateCertificate(ServiceContext context, NodeId certificateGroupId, byte[] certificateTypeId,
      String privateKey, byte[] issuerCertificates) throws StatusException;

  @Override
  public void restart() throws StatusException {
    // Restart is routed the same way; the context passed in is the only thing that distinguishes a
    // server-side call from a client request.
    onRestart(ServiceContext.INTERNAL_OPERATION_CONTEXT);
  }

  /**
   * Handles the Restart method, both for client calls and for internal calls.
   */
  protected abstract void onRestart(ServiceContext context) throws StatusException;


}
