package com.galbevo.ua.server.nodes;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.NodeId;

/**
 * An InstanceVariable, which accesses attribute values through Java Reflection.
 */
public class ReflectiveInstanceProperty extends ReflectiveInstanceVariable
        implements UaProperty {

    /**
     * @param nodeManager
     * @param nodeId
     * @param instance
     *            The Java object
     * @param getterName
     *            The name of the Java property. Used to obtain the getter name
     *            as "get<i>&lt;nodeName&gt;</i>".
     * @param typeDefinitionId
     *            The type of the variable
     * @throws SecurityException
     * @throws NoSuchMethodException
     * @throws StatusException
     */
    public ReflectiveInstanceProperty(NodeManagerUaNode nodeManager, NodeId nodeId,
            Object instance, String getterName, NodeId typeDefinitionId)
            throws SecurityException, NoSuchMethodException, StatusException {
        // Same as ReflectiveInstanceVariable; this class only adds the UaProperty marker.
        super(nodeManager, nodeId, instance, getterName, typeDefinitionId);
    }

    /**
     * The getter is looked up here unless ReflectionCallback.LAZY_INIT is set, so a missing getter
     * throws NoSuchMethodException at construction.
     */
    public ReflectiveInstanceProperty(NodeManagerUaNode nodeManager, NodeId nodeId,
            Object instance, String getterName, UaVariable typeDefinition)
            throws SecurityException, NoSuchMethodException {
        super(nodeManager, nodeId, instance, getterName, typeDefinition);
    }

}
