/*
 * Spectrometer device node on top of AnalyserDeviceTypeNode. It adds getters for the ParameterSet
 * and FactorySettings children. Each getter resolves the child by browse name through getComponent
 * and casts it. afterCreate runs the analyser-device setup first and then passes both children, in
 * that order, to callAfterCreateIfExists.
 */
package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.adi.SpectrometerDeviceType;
import com.galbevo.ua.types.di.server.FunctionalGroupTypeNode;
import com.galbevo.ua.types.opcua.server.BaseObjectTypeNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * &lt;b&gt;nsu=http://opcfoundation.org/UA/ADI/;i=1011&lt;/b&gt;
 *
 * @see com.galbevo.ua.types.adi.SpectrometerDeviceType
 */
public abstract class SpectrometerDeviceTypeNodeBase extends AnalyserDeviceTypeNode implements SpectrometerDeviceType {
  protected SpectrometerDeviceTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * ParameterSet (Optional)
   *
   * @return the BaseObjectTypeNode
   */
  @Optional
  @Override
  public BaseObjectTypeNode getParameterSetNode() {
    // The browse name uses the DI namespace URI. A null from getComponent passes the cast
    // unchanged, while a node of another class throws ClassCastException.
    return (BaseObjectTypeNode) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/DI/", "ParameterSet"));
  }

  /**
   * FactorySettings (Mandatory)
   *
   * @return the FunctionalGroupTypeNode
   */
  @Mandatory
  @Override
  public FunctionalGroupTypeNode getFactorySettingsNode() {
    // Cast to FunctionalGroupTypeNode here, not to the BaseObjectTypeNode used by
    // SpectrometerDeviceStreamTypeNodeBase for its own FactorySettings child.
    return (FunctionalGroupTypeNode) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/ADI/", "FactorySettings"));
  }

  @Override
  public void afterCreate() {
    // Runs the inherited analyser setup before these two children's hooks.
    super.afterCreate();
    callAfterCreateIfExists(getParameterSetNode());
    callAfterCreateIfExists(getFactorySettingsNode());
  }
}
