/*
 * Adds no members to AccessoryType, only its own ADI type id.
 */
package com.galbevo.ua.types.adi;

import com.galbevo.ua.TypeDefinitionId;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=9350")
public interface DetectorType extends AccessoryType {


}
