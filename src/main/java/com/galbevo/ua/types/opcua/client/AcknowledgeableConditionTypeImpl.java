package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Objects of this ObjectType represent the current state of a Condition or
 * can be used in an Event to acknowledge a state of condition.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2881")
public class AcknowledgeableConditionTypeImpl extends AcknowledgeableConditionTypeImplBase {

    /**
     * Concrete client class bound to the type definition id above. It only forwards its arguments;
     * all accessors and method calls live in the base class.
     */
    public AcknowledgeableConditionTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }

}
