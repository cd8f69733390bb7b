/*
 * A marker event type with no members beyond SystemEventType; only its type-definition annotation
 * tells it apart.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2788")
public interface RefreshEndEventType extends SystemEventType {

}
