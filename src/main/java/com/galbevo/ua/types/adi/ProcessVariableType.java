/*
 * Tagged variable interface extending DataItemType, id 2008, adding no members.
 */
package com.galbevo.ua.types.adi;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.types.opcua.DataItemType;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=2008")
public interface ProcessVariableType extends DataItemType {

}
