package com.galbevo.ua;

import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaNodeFactory;
import com.galbevo.ua.nodes.UaNodeFactoryException;
import com.galbevo.ua.nodes.UaType;

import java.util.Locale;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.NodeClass;

/**
 * The base class for a Node dictionary with the default locale that should be used for the node names and descriptions;
 */
public abstract class NodeMap {
    /**
     * @param nodeFactory
     *            the node factory to be used for creating new nodes and references
     */
    public NodeMap(UaNodeFactory nodeFactory) {
        super();
        this.nodeFactory = nodeFactory;
    }

    /**
     * Used as the locale of the DisplayName for every type created by addType.
     */
    protected final Locale defaultLocale = Locale.ENGLISH;
    protected UaNodeFactory nodeFactory;

    /**
     * Adds the given node to the map
     *
     * @param node the node to add
     * @return the previous node associated with node.getNodeId(), or null if there was no mapping for node.getNodeId().
     */
    public abstract UaNode addNode(UaNode node);

    /**
     * Helper that creates a type node with the given name and adds it to this map. It does not associate the created
     * node in any way to the map, other than storing it.
     *
     * @param nodeClass
     * @param typeId
     *            the id of the new type node
     * @param typeName
     *            the name of the type to create
     * @param javaClass
     *            the java class representing this type (primitive dataTypes may be null)
     * @return The new type
     * @throws UaNodeFactoryException
     */
    @SuppressWarnings("unchecked")
    public <T extends UaType> T addType(NodeClass nodeClass, NodeId typeId, String typeName,
                                        Class<?> javaClass)
            throws UaNodeFactoryException {
        // BrowseName and DisplayName both come from typeName. T is not checked, so a wrong T fails
        // with ClassCastException at the caller.
        UaType nextType = (UaType) nodeFactory.createNode(nodeClass, typeId, new QualifiedName(
                        typeName),
                new LocalizedText(typeName, defaultLocale));
        nextType.setJavaClass(javaClass);
        // Any node returned by addNode for an existing id is discarded.
        addNode(nextType);
        return (T) nextType;
    }

    /**
     * Helper that creates a type node with the given name as a subtype of another and adds it to this map. It does not
     * associate the created node in any way to the map, other than storing it.
     *
     * @param parentType
     *            The type the new type should be derived from
     * @param typeId
     *            the id of the new type node
     * @param typeName
     *            the name of the type to create
     * @param javaClass
     *            the java class representing this type (primitive dataTypes may be null)
     * @return The new type
     * @throws UaNodeFactoryException
     */
    @SuppressWarnings("unchecked")
    public <T extends UaType> T addType(T parentType, NodeId typeId, String typeName, Class<?> javaClass)
            throws UaNodeFactoryException {
        // The subtype takes its NodeClass from the parent and is added to the map before it is
        // linked.
        UaType nextType = addType(parentType.getNodeClass(), typeId, typeName, javaClass);
        // Links both directions, so the parent lists the subtype and the subtype knows its parent.
        nextType.setSuperType(parentType);
        parentType.addSubType(nextType);
        return (T) nextType;
    }

    /**
     * Removes all of the elements from this map. The map will be empty after this call returns.
     */
    public abstract void clear();

    /**
     * Gets a node stored in this dictionary, without maintaining any associations from the node to the dictionary.
     *
     * @param nodeId
     *            The id of the target node
     * @return The node with the identifier, or null if no such node were found.
     */
    public abstract UaNode getNode(NodeId nodeId);

    /**
     * @return the nodeFactory
     */
    public UaNodeFactory getNodeFactory() {
        return nodeFactory;
    }

    /**
     * @param nodeId
     *            the NodeId of interest
     * @return true if a node with this NodeId has been added to the dictionary
     */
    public abstract boolean hasNode(NodeId nodeId);

    /**
     * Removes the mapping for this node id from this map if present.
     *
     * @param nodeId the id whose mapping is to be removed from the map
     * @return the previous node associated with nodeId, or null if there was no mapping for nodeId.
     */
    public abstract UaNode remove(NodeId nodeId);

    /**
     * Removes the mapping for the given node, by its id
     *
     * @param node the node whose mapping is to be removed from the map
     * @return the previous node associated with node.getNodeId(), or null if there was no mapping for node.getNodeId().
     */
    public UaNode remove(UaNode node) {
        // Removes whatever node is mapped under this id, even if it is a different instance from
        // the one given.
        return remove(node.getNodeId());
    }

}
