package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.core.ModelChangeStructureDataType;

/**
 * Indicates that changes have occurred to the address space model.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2133")
public interface GeneralModelChangeEventType extends BaseModelChangeEventType {
    /**
     * This is a mandatory array property. One event carries a ModelChangeStructureDataType entry
     * for each change, so several changes are reported together.
     */
    public static final String CHANGES = "Changes";

    /**
     * The Node responsible for reflecting and setting the value of the
     * "Changes" elementary Property.
     */
    @Mandatory
    UaProperty getChangesNode();

    /**
     * The changes that occurred.
     */
    @Mandatory
    ModelChangeStructureDataType[] getChanges();

    /**
     * The changes that occurred.
     */
    @Mandatory
    void setChanges(ModelChangeStructureDataType[] value) throws StatusException;
}
