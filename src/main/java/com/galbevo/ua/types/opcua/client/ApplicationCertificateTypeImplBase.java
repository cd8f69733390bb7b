/*
 * Client-side application certificate node type that declares no members of its own; it inherits
 * everything from the certificate node class and joins that class to the
 * ApplicationCertificateType interface.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.ApplicationCertificateType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
* This type represents the application certificate.
*/
public abstract class ApplicationCertificateTypeImplBase extends CertificateTypeImpl implements ApplicationCertificateType {
    /**
     * Forwards the four identifying arguments unchanged to the certificate base.
     */
    protected ApplicationCertificateTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }

}
