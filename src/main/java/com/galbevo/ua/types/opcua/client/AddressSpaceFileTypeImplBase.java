package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.MethodCallStatusException;
import com.galbevo.ua.ServiceException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.AddressSpaceFileType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A type information class for AddressSpaceFileType.
 */
public abstract class AddressSpaceFileTypeImplBase extends FileTypeImpl implements AddressSpaceFileType {

    protected AddressSpaceFileTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }

    /**
     * This method is used to export a namespace model of the server.
     *
     * @throws MethodCallStatusException
     *             if the method is called and it fails.
     * @throws ServiceException
     *             if there is an error while preparing or invoking the method.
     */
    @Override
    public void exportNamespace() throws MethodCallStatusException, ServiceException {
        // ExportNamespace takes no input arguments, so an empty array is passed rather than null.
        Object[] args = new Object[] {
        };
        // The method is resolved by browse name in the standard UA namespace and called on this
        // file object.
        callMethod(getQualifiedName("http://opcfoundation.org/UA/", "ExportNamespace"), args);
    }

}
