package com.galbevo.ua.types.opcua;

import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;

/**
 * Type definition for AddressSpaceFileType interface
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11595")
public interface AddressSpaceFileType extends
    FileType {

/**
 * InstanceDeclaration AddressSpaceFileType.ExportNamespace
 */
    public static final String EXPORT_NAMESPACE = "ExportNamespace";

    /**
     * Calls the ExportNamespace Method. The declaring type for this method is AddressSpaceFileType.
     */
    public void exportNamespace() throws StatusException, ServiceException;

}
