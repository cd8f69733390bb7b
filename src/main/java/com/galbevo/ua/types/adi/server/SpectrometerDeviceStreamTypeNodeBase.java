/*
 * Spectrometer stream node built on StreamTypeNode. Five getters repeat the lookups
 * StreamTypeNodeBase already defines: ParameterSet, Configuration, AcquisitionSettings,
 * AcquisitionStatus and AcquisitionData. FactorySettings is new at this level. Status,
 * ChemometricModelSettings and Context are inherited unchanged. After the parent chain runs,
 * afterCreate passes each of the six children declared here to callAfterCreateIfExists, in
 * declaration order.
 */
package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.adi.SpectrometerDeviceStreamType;
import com.galbevo.ua.types.di.server.FunctionalGroupTypeNode;
import com.galbevo.ua.types.opcua.server.BaseObjectTypeNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * &lt;b&gt;nsu=http://opcfoundation.org/UA/ADI/;i=1030&lt;/b&gt;
 *
 * @see com.galbevo.ua.types.adi.SpectrometerDeviceStreamType
 */
public abstract class SpectrometerDeviceStreamTypeNodeBase extends StreamTypeNode implements SpectrometerDeviceStreamType {
  protected SpectrometerDeviceStreamTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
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
    // Looked up under the DI namespace URI, unlike the others here, which use the ADI namespace. A
    // null result survives the cast, while an object of another class makes it throw
    // ClassCastException.
    return (BaseObjectTypeNode) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/DI/", "ParameterSet"));
  }

  /**
   * Configuration (Mandatory)
   *
   * @return the FunctionalGroupTypeNode
   */
  @Mandatory
  @Override
  public FunctionalGroupTypeNode getConfigurationNode() {
    // Same browse name and cast as in StreamTypeNodeBase, so this override resolves the same
    // child.
    return (FunctionalGroupTypeNode) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/ADI/", "Configuration"));
  }

  /**
   * AcquisitionSettings (Mandatory)
   *
   * @return the FunctionalGroupTypeNode
   */
  @Mandatory
  @Override
  public FunctionalGroupTypeNode getAcquisitionSettingsNode() {
    // Identical to the StreamTypeNodeBase lookup, so the result is the same node.
    return (FunctionalGroupTypeNode) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/ADI/", "AcquisitionSettings"));
  }

  /**
   * AcquisitionStatus (Mandatory)
   *
   * @return the FunctionalGroupTypeNode
   */
  @Mandatory
  @Override
  public FunctionalGroupTypeNode getAcquisitionStatusNode() {
    // Resolves the same AcquisitionStatus child that StreamTypeNodeBase returns.
    return (FunctionalGroupTypeNode) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/ADI/", "AcquisitionStatus"));
  }

  /**
   * AcquisitionData (Mandatory)
   *
   * @return the FunctionalGroupTypeNode
   */
  @Mandatory
  @Override
  public FunctionalGroupTypeNode getAcquisitionDataNode() {
    // Resolves the same AcquisitionData child that StreamTypeNodeBase returns.
    return (FunctionalGroupTypeNode) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/ADI/", "AcquisitionData"));
  }

  /**
   * FactorySettings (Mandatory)
   *
   * @return the BaseObjectTypeNode
   */
  @Mandatory
  @Override
  public BaseObjectTypeNode getFactorySettingsNode() {
    // The only child new at this level. It is cast to BaseObjectTypeNode, whereas
    // SpectrometerDeviceTypeNodeBase casts its own FactorySettings to FunctionalGroupTypeNode.
    return (BaseObjectTypeNode) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/ADI/", "FactorySettings"));
  }

  @Override
  public void afterCreate() {
    // Parent hooks run first. Through StreamTypeNodeBase they already reach ParameterSet,
    // Configuration, AcquisitionSettings, AcquisitionStatus and AcquisitionData, so the next five
    // calls pass those nodes again.
    super.afterCreate();
    callAfterCreateIfExists(getParameterSetNode());
    callAfterCreateIfExists(getConfigurationNode());
    callAfterCreateIfExists(getAcquisitionSettingsNode());
    callAfterCreateIfExists(getAcquisitionStatusNode());
    callAfterCreateIfExists(getAcquisitionDataNode());
    // Of the six calls, only FactorySettings is handed over for the first time here.
    callAfterCreateIfExists(getFactorySettingsNode());
  }
}
