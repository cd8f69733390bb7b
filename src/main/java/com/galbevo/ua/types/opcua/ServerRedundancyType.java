/*
 * Describes a server redundancy object with one mandatory RedundancySupport property. The property
 * is typed by the library enumeration of that name and accessed through a node getter, a value
 * getter and a setter.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.core.RedundancySupport;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2034")
public interface ServerRedundancyType extends BaseObjectType {

	public static final String REDUNDANCY_SUPPORT = "RedundancySupport";

	@Mandatory
	public UaProperty getRedundancySupportNode();

	@Mandatory
	public RedundancySupport getRedundancySupport();

	@Mandatory
	public void setRedundancySupport(RedundancySupport value)
			throws StatusException;
}
