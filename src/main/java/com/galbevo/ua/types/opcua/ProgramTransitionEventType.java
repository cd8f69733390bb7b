/*
 * Declares a program transition event with one mandatory IntermediateResult property, reachable as
 * its UaProperty node, as an untyped Object value, or through a setter that may throw
 * StatusException.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2378")
public interface ProgramTransitionEventType extends TransitionEventType {

	public static final String INTERMEDIATE_RESULT = "IntermediateResult";

	@Mandatory
	public UaProperty getIntermediateResultNode();

	@Mandatory
	public Object getIntermediateResult();

	@Mandatory
	public void setIntermediateResult(Object value) throws StatusException;
}
