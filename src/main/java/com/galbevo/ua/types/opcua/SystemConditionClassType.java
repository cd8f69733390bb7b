/*
 * Empty interface that ties BaseConditionClassType to one OPC UA type definition id.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11166")
public interface SystemConditionClassType extends BaseConditionClassType {

}
