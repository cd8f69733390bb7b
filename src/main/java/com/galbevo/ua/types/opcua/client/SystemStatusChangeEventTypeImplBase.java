package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.SystemStatusChangeEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.ServerState;

/**
 * Extends the concrete SystemEventTypeImpl, so any behaviour added there also applies to this
 * event type.
 */
public abstract class SystemStatusChangeEventTypeImplBase
    extends SystemEventTypeImpl implements SystemStatusChangeEventType {

  protected SystemStatusChangeEventTypeImplBase(AddressSpace addressSpace,
      NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }

  /**
   * Get the SystemState node. Modelling Rule: Mandatory
   *
   * @return The SystemState node
   */
  @Override
  @Mandatory
  public UaProperty getSystemStateNode() {
    // SystemState is stored as an Integer and turned into a ServerState with ServerState.valueOf.
    // When it is absent, getSystemState returns null and setSystemState throws RuntimeException. A
    // value that is not an Integer throws ClassCastException.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "SystemState"));
  }

  /**
   * Get the value of SystemState node. Modelling Rule: Mandatory
   *
   * @return The SystemState value
   */
  @Override
  @Mandatory
  public ServerState getSystemState() {
    /* Get the node */
    UaProperty node = getSystemStateNode();
    /* Return null, if it does not exist */
    if (node == null) return null;
    /* Return the value */
    return ServerState
        .valueOf((Integer) node.getValue().getValue().getValue());
  }

  /**
   * Set the value of SystemState component. Modelling Rule: Mandatory
   *
   * @param value The new SystemState value
   * @exception StatusException Thrown, if the operation failed
   */
  @Override
  @Mandatory
  public void setSystemState(ServerState value) throws StatusException {
    /* Get the node */
    UaVariable node = getSystemStateNode();
    /* If it does not exist, throw an exception */
    if (node == null) throw new RuntimeException(
        "Setting SystemState failed, the Optional node does not exist");
    /* Set the value */
    node.setValue(value);
  }
}
