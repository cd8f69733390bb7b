package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

/**
 * A discrete item is a node that represents a discrete value.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2372")
public interface DiscreteItemType extends DataItemType {
}
