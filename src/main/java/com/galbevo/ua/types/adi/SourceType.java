/*
 * Tagged ADI accessory interface extending AccessoryType, id 9368, no members.
 */
package com.galbevo.ua.types.adi;

import com.galbevo.ua.TypeDefinitionId;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=9368")
public interface SourceType extends AccessoryType {

}
