/*
 * Stream node shared by the stream types in this package, built on TopologyElementTypeNode. Eight
 * getters each resolve one child by browse name through getComponent and cast it to its declared
 * node class. ParameterSet is looked up in the DI namespace and the other seven in the ADI
 * namespace. afterCreate runs the topology setup first, then passes every child to
 * callAfterCreateIfExists in declaration order. Subclasses that override a getter still reach this
 * afterCreate through super, so their children go through these calls.
 */
package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.adi.StreamType;
import com.galbevo.ua.types.di.server.FunctionalGroupTypeNode;
import com.galbevo.ua.types.di.server.TopologyElementTypeNode;
import com.galbevo.ua.types.opcua.server.BaseObjectTypeNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * &lt;b&gt;nsu=http://opcfoundation.org/UA/ADI/;i=1010&lt;/b&gt;
 *
 * @see com.galbevo.ua.types.adi.StreamType
 */
public abstract class StreamTypeNodeBase extends TopologyElementTypeNode implements StreamType {
  protected StreamTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName,
      LocalizedText displayName) {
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
    // Marked Optional, unlike every other getter here. A null from getComponent passes through the
    // cast, while a node that is not a BaseObjectTypeNode makes the cast throw ClassCastException.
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
    // The ADI namespace URI plus the name Configuration identify the child. The cast requires a
    // FunctionalGroupTypeNode.
    return (FunctionalGroupTypeNode) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/ADI/", "Configuration"));
  }

  /**
   * Status (Mandatory)
   *
   * @return the FunctionalGroupTypeNode
   */
  @Mandatory
  @Override
  public FunctionalGroupTypeNode getStatusNode() {
    // Status is not overridden by either stream subclass shown, so this lookup serves them as
    // well.
    return (FunctionalGroupTypeNode) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/ADI/", "Status"));
  }

  /**
   * AcquisitionSettings (Mandatory)
   *
   * @return the FunctionalGroupTypeNode
   */
  @Mandatory
  @Override
  public FunctionalGroupTypeNode getAcquisitionSettingsNode() {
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
    return (FunctionalGroupTypeNode) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/ADI/", "AcquisitionData"));
  }

  /**
   * ChemometricModelSettings (Mandatory)
   *
   * @return the FunctionalGroupTypeNode
   */
  @Mandatory
  @Override
  public FunctionalGroupTypeNode getChemometricModelSettingsNode() {
    // Like Status and Context, this getter is not redeclared by the stream subclasses shown.
    return (FunctionalGroupTypeNode) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/ADI/", "ChemometricModelSettings"));
  }

  /**
   * Context (Mandatory)
   *
   * @return the FunctionalGroupTypeNode
   */
  @Mandatory
  @Override
  public FunctionalGroupTypeNode getContextNode() {
    // Context is the last child, so its hook runs after all the others.
    return (FunctionalGroupTypeNode) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/ADI/", "Context"));
  }

  @Override
  public void afterCreate() {
    // Topology-level setup must finish before the stream children are handed on. For a
    // ParticleSizeMonitorDeviceStreamTypeNode, the chain goes from the concrete class through its
    // base and StreamTypeNode to here, and then on to TopologyElementTypeNode.
    super.afterCreate();
    // These calls go through the virtual getters, so a subclass override of a getter decides which
    // node is passed here.
    callAfterCreateIfExists(getParameterSetNode());
    callAfterCreateIfExists(getConfigurationNode());
    callAfterCreateIfExists(getStatusNode());
    callAfterCreateIfExists(getAcquisitionSettingsNode());
    callAfterCreateIfExists(getAcquisitionStatusNode());
    callAfterCreateIfExists(getAcquisitionDataNode());
    callAfterCreateIfExists(getChemometricModelSettingsNode());
    // Eight children in total are handed on, ending with Context.
    callAfterCreateIfExists(getContextNode());
  }
}
