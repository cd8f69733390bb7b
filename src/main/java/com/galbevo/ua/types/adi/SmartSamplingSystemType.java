/*
 * Tagged ADI accessory interface extending AccessoryType, id 9359, no members.
 */
package com.galbevo.ua.types.adi;

import com.galbevo.ua.TypeDefinitionId;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=9359")
public interface SmartSamplingSystemType extends AccessoryType {

}
