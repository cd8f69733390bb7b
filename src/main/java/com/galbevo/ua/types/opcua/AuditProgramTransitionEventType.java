package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Extends AuditUpdateStateEventType, so it inherits MethodId, InputArguments, OldStateId and
 * NewStateId.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11856")
public interface AuditProgramTransitionEventType extends AuditUpdateStateEventType {

  /**
   * TransitionNumber is an UnsignedInteger, not an int, so values above Integer.MAX_VALUE fit.
   */
  public static final String TRANSITION_NUMBER = "TransitionNumber";

  /**
   * Get the property node, which provides access to the DataValue and other
   * child nodes of the property.
   */
  @Mandatory
  UaProperty getTransitionNumberNode();

  /**
   * Get the value of the AuditProgramTransitionEventType/TransitionNumber property.
   */
  @Mandatory
  UnsignedInteger getTransitionNumber();

  /**
   * Set the value of the AuditProgramTransitionEventType/TransitionNumber property.
   * @param value The value to set
   */
  @Mandatory
  void setTransitionNumber(UnsignedInteger value) throws StatusException;
}
