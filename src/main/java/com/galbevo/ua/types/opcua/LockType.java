package com.galbevo.ua.types.opcua;

import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;

/**
 * The LockType defines an interface that makes it possible for a Client to
 * lock an Object Node.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=8921")
public interface LockType extends BaseObjectType {
    /**
     * These are names of Methods, not properties. Lock and unlock take no arguments, so the lock
     * applies to the object this instance represents.
     */
    public static final String LOCK = "Lock";
    public static final String UNLOCK = "Unlock";

    /**
     * An executable Method Node to acquire a lock on an object.
     */
    void lock() throws StatusException, ServiceException;

    /**
     * An executable Method Node that is used to release a held lock.
     */
    void unlock() throws StatusException, ServiceException;
}
