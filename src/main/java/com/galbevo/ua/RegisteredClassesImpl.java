/*
 * Keeps a map from OPC UA type node ids to the Java classes that represent them. The map is filled
 * either from a class's TypeDefinitionId annotation or from an explicit id. A later registration
 * for the same id replaces the earlier one.
 */
package com.galbevo.ua;

import com.galbevo.ua.nodes.UaInstance;

import java.util.Collection;
import java.util.HashMap;

import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RegisteredClassesImpl implements RegisteredClasses {

    /**
     * Not synchronized; getClass returns null for an id that was never registered.
     */
    private final HashMap<ExpandedNodeId, Class<? extends UaInstance>> classes = new HashMap<ExpandedNodeId, Class<? extends UaInstance>>();

    private final Logger logger = LoggerFactory.getLogger(RegisteredClassesImpl.class);

    @Override
    public boolean containsClass(final ExpandedNodeId id) {
        return this.classes.containsKey(id);
    }

    @Override
    public Class<? extends UaInstance> getClass(final ExpandedNodeId id) {
        return this.classes.get(id);
    }

    @Override
    public void registerClass(final Class<? extends UaInstance> c) throws AnnotationException {
        ExpandedNodeId nodeId = AnnotationUtils.readTypeDefinitionId(c);
        registerClass(c, nodeId);
    }

    @Override
    public void registerClass(final Class<? extends UaInstance> c, final ExpandedNodeId type) {
        // put returns the previous class for this id, which is how a replacement is detected; the
        // new class still wins.
        Class<? extends UaInstance> old = classes.put(type, c);
        if (old != null){
            logger.warn("Class re-registered: {}", c);
        }
    }

    @Override
    public void registerClasses(Collection<Class<? extends UaInstance>> classes) {
        for (Class<? extends UaInstance> c : classes) {
            if (UaInstance.class.isAssignableFrom(c)) {
                try {
                    registerClass(c);
                } catch (AnnotationException e){
                    logger.info("Cannot register class without TypeDefinitionId annotation");
                }
            }
        }
    }
}
