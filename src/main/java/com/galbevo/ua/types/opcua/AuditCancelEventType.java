/*
 * Typed view of an audit event for a cancel request, adding one Mandatory RequestHandle property
 * held as an UnsignedInteger.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Type definition for AuditCancelEventType interface
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2078")
public interface AuditCancelEventType extends
    AuditSessionEventType {

/**
 * Mandatory InstanceDeclaration AuditCancelEventType.RequestHandle
 */
    public static final String REQUEST_HANDLE = "RequestHandle";

    @Mandatory
    public UaProperty getRequestHandleNode();

    /**
     * UnsignedInteger holds values from 0 to 4294967295, beyond a Java int's range, which is why
     * the stack's wrapper is used rather than Integer.
     */
    @Mandatory
    public UnsignedInteger getRequestHandle();

    @Mandatory
    public void setRequestHandle(UnsignedInteger value) throws StatusException;

}
