package com.galbevo.ua;

import com.galbevo.ua.nodes.UaInstance;

import java.util.Collection;

import org.opcfoundation.ua.builtintypes.ExpandedNodeId;

/**
 * Interface for a registry of registered classes used in OPC UA to
 * address type nodes.
 */
public interface RegisteredClasses {

    /**
     * Check if the registry contains a class with the specified id
     *
     * @param id - id to check
     * @return
     */
    boolean containsClass(ExpandedNodeId id);

    /**
     * Getter method for registered class (may be null)
     *
     * @param id - id of the class to retrieve
     * @return
     */
    Class<? extends UaInstance> getClass(ExpandedNodeId id);

    /**
     * Register a class to the registry. If a class is already registered for
     * this id, it is overwritten.
     *
     * This method uses the TypeDefinitionId annotation to find the Node id used
     * to register the class. It should therefore be annotated with the wished
     * type. If the annotation is not found, an AnnotationException is thrown.
     *
     * If re-registration is not wished, the containsClass(ExpandedNodeId id) method
     * can be used to check if the id is already registered. the other method
     * registerClass(Class<UaInstance> c, ExpandedNodeId id) can to be used to register class.
     *
     * @param c
     * @throws com.galbevo.ua.AnnotationException
     */
    void registerClass(Class<? extends UaInstance> c) throws AnnotationException;

    /**
     * Register a class with the given nodeId to the registry. If a class is
     * already registered for this id, it is overwritten.
     *
     * @param c
     * @param type
     */
    void registerClass(Class<? extends UaInstance> c, ExpandedNodeId type);

    /**
     * Register a collection of classes to the registry. Method refers to
     * registerClass(Class<UaInstance> c)
     *
     * @param classes
     */
    void registerClasses(Collection<Class<? extends UaInstance>> classes);

}
