/*
 * Tagged ADI object type interface extending AccessoryType, id 1020.
 */
package com.galbevo.ua.types.adi;

import com.galbevo.ua.TypeDefinitionId;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1020")
public interface GcOvenType extends AccessoryType {

}
