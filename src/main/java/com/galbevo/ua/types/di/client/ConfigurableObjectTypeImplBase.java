package com.galbevo.ua.types.di.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.types.di.ConfigurableObjectType;
import com.galbevo.ua.types.opcua.FolderType;
import com.galbevo.ua.types.opcua.client.BaseObjectTypeImpl;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The ConfigurableObjectType corresponds to one implemented interface of an object.
 * A Device supports at least one ConfigurableObjectInstance.
 */

public abstract class ConfigurableObjectTypeImplBase extends BaseObjectTypeImpl implements ConfigurableObjectType {
    /**
     * Protected because the class is abstract: only a concrete subclass is created, and it passes
     * all four arguments through unchanged.
     */
    protected ConfigurableObjectTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }

    /**
     * A Device provides a folder with the same name that contains all its supported
     * Types. Each entry in the folder shall be FolderType Object representing the
     * declared types, including their addresses in the address space. The name of the
     * type shall correspond to the BrowseName of the Object that represents the type.
     * The SupportedTypes Folder shall reference all Types supported by the Device. It
     * shall not contain information from any other subaddress space. See Clause 5.1
     * for more details. All Types shall exist in the AddressSpace.
     * @return the Mandatory node for generating a Browsename of the node
     */
    @java.lang.Override
    @Mandatory()
    public FolderType getSupportedTypesNode() {
        // The browse name is built from the DI namespace URI, so it matches whatever index the
        // server uses. A component of another type makes the cast throw ClassCastException. Unlike
        // the optional getters, this method has no null handling.
        return (FolderType)getComponent(this.getQualifiedName("http://opcfoundation.org/UA/DI/", "SupportedTypes"));
    }
}
