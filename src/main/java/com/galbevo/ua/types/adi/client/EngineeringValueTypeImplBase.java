/*
 * Abstract layer that joins the EngineeringValueType interface to the data-item variable
 * implementation from the base OPC UA client types. It declares no fields or accessors of its own,
 * so every read and write on such a node comes from DataItemTypeImpl and its ancestors.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.adi.EngineeringValueType;
import com.galbevo.ua.types.opcua.client.DataItemTypeImpl;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * EngineeringValueType VariableType
 */
public abstract class EngineeringValueTypeImplBase extends DataItemTypeImpl implements EngineeringValueType {
    /** Instantiates an existing node as EngineeringValueType */
    protected EngineeringValueTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
            LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }
}
