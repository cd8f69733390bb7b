/*
 * Adds one Integer property, MainDataIndex, to the chemometric model implementation. The node
 * getter looks the property up by its ADI qualified name, and both the value getter and the setter
 * repeat that lookup on every call instead of caching the node.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.adi.MVAModelType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * MVAModelType ObjectType
 */
public abstract class MVAModelTypeImplBase extends ChemometricModelTypeImpl implements MVAModelType {
    /** Instantiates an existing node as MVAModelType */
    protected MVAModelTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
            LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }

    @Override
    @Mandatory
    public UaProperty getMainDataIndexNode() {
        // A null result is read by the value getter as no value and by the setter as an error.
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/ADI/", "MainDataIndex"));
    }

    @Override
    @Mandatory
    public Integer getMainDataIndex() {
        UaProperty node = getMainDataIndexNode();
        if (node == null) {
            return null;
        }
        // Unwraps three nested getValue layers to the raw object and casts it to Integer; a stored
        // value of another type makes the cast throw ClassCastException.
        return (Integer) node.getValue().getValue().getValue();
    }

    @Override
    @Mandatory
    public void setMainDataIndex(Integer value) throws StatusException {
        UaVariable node = getMainDataIndexNode();
        if (node == null) {
            throw new RuntimeException("Setting MainDataIndex failed, the Optional node does not exist");
        }
        node.setValue(value);
    }
}
