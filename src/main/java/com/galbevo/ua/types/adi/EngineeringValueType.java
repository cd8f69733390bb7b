/*
 * A DataItemType subtype with its own ADI type id and one name constant.
 */
package com.galbevo.ua.types.adi;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.types.opcua.DataItemType;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=9380")
public interface EngineeringValueType extends DataItemType {

  String IDENTIFIER = "&lt;Identifier&gt;";

}
