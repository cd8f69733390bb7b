/*
 * Particle size monitor stream node, layered on StreamTypeNode. It declares ParameterSet and
 * AcquisitionData again, with the same browse-name lookups that StreamTypeNodeBase uses. It then
 * starts their after-create hooks once the parent chain has finished. Each getter resolves a child
 * through getComponent and casts it to the declared node class.
 */
package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.adi.ParticleSizeMonitorDeviceStreamType;
import com.galbevo.ua.types.di.server.FunctionalGroupTypeNode;
import com.galbevo.ua.types.opcua.server.BaseObjectTypeNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * &lt;b&gt;nsu=http://opcfoundation.org/UA/ADI/;i=1032&lt;/b&gt;
 *
 * @see com.galbevo.ua.types.adi.ParticleSizeMonitorDeviceStreamType
 */
public abstract class ParticleSizeMonitorDeviceStreamTypeNodeBase extends StreamTypeNode implements ParticleSizeMonitorDeviceStreamType {
  protected ParticleSizeMonitorDeviceStreamTypeNodeBase(NodeManagerUaNode nodeManager,
      NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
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
    // The browse name is built from the DI namespace URI, not the ADI one. If getComponent returns
    // null, null passes through the cast unchanged. An object of another class makes the cast
    // throw ClassCastException.
    return (BaseObjectTypeNode) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/DI/", "ParameterSet"));
  }

  /**
   * AcquisitionData (Mandatory)
   *
   * @return the FunctionalGroupTypeNode
   */
  @Mandatory
  @Override
  public FunctionalGroupTypeNode getAcquisitionDataNode() {
    // Same lookup pattern, but in the ADI namespace. The result is cast to
    // FunctionalGroupTypeNode.
    return (FunctionalGroupTypeNode) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/ADI/", "AcquisitionData"));
  }

  @Override
  public void afterCreate() {
    // Runs the parent chain first. Through StreamTypeNodeBase this already passes ParameterSet and
    // AcquisitionData, among other children, to callAfterCreateIfExists, so the two lines below
    // hand over the same nodes a second time.
    super.afterCreate();
    callAfterCreateIfExists(getParameterSetNode());
    callAfterCreateIfExists(getAcquisitionDataNode());
  }
}
