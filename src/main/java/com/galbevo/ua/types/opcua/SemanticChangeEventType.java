/*
 * Declares a model-change event with one mandatory Changes property. Its value is an array of
 * SemanticChangeStructureDataType, which is read through the getter and written as a whole array
 * through the setter.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.core.SemanticChangeStructureDataType;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2738")
public interface SemanticChangeEventType extends BaseModelChangeEventType {

	public static final String CHANGES = "Changes";

	@Mandatory
	public UaProperty getChangesNode();

	@Mandatory
	public SemanticChangeStructureDataType[] getChanges();

	@Mandatory
	public void setChanges(SemanticChangeStructureDataType[] value)
			throws StatusException;
}
