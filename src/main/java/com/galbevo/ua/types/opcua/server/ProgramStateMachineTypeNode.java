/*
 * Concrete node for the program state machine type, bound by its TypeDefinitionId annotation to a
 * type in the standard OPC UA namespace. It overrides the five control handlers for halting,
 * resetting, resuming, starting and suspending, and each one rejects the request by throwing a
 * StatusException with Bad_NotSupported. A subclass that supports a transition must override the
 * matching handler.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.ServiceContext;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.StatusCodes;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2391")
public class ProgramStateMachineTypeNode extends ProgramStateMachineTypeNodeBase {

  protected ProgramStateMachineTypeNode(NodeManagerUaNode nodeManager,
      NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  @Override
  protected void onHalt(ServiceContext serviceContext) throws StatusException {
    // Throwing a status code instead of returning lets the unsupported result leave the handler
    // through its declared throws clause.
    throw new StatusException(StatusCodes.Bad_NotSupported);
  }

  @Override
  protected void onReset(ServiceContext serviceContext) throws StatusException {
    throw new StatusException(StatusCodes.Bad_NotSupported);
  }

  @Override
  protected void onResume(ServiceContext serviceContext) throws StatusException {
    throw new StatusException(StatusCodes.Bad_NotSupported);
  }

  @Override
  protected void onStart(ServiceContext serviceContext) throws StatusException {
    // Start is rejected like the others, so a program built on this class cannot be started until
    // a subclass overrides this handler.
    throw new StatusException(StatusCodes.Bad_NotSupported);
  }

  @Override
  protected void onSuspend(ServiceContext serviceContext) throws StatusException {
    throw new StatusException(StatusCodes.Bad_NotSupported);
  }
}
