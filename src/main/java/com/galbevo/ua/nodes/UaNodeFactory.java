package com.galbevo.ua.nodes;

import java.util.Locale;

import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.NodeClass;

/**
 * Interface for all UaNodeFactories.
 */
public interface UaNodeFactory {

	/**
	 * Creates an instance of the UaNode's implementation class based on the
	 * NodeClass. No typeDefinition set.
	 *
	 * @param nodeClass
	 *            NodeClass - to identify the nodeClassType to use for the created
	 *            node
	 * @param nodeId
	 *            NodeId for the Node
	 * @param browseName
	 *            BrowseName for Node
	 * @param displayName
	 *            DisplayName for Node
	 * @return created Node
	 * @throws UaNodeFactoryException
	 *             if the Node could not be created or initialised properly
	 */
	public UaNode createNode(NodeClass nodeClass, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName)
					throws UaNodeFactoryException;

	/**
	 * Creates an instance of the UaNode's implementation class based on the
	 * NodeClass and given typeDefinition. HasTypeDefinition reference is added to
	 * the instance node accordingly.
	 *
	 * @param nodeClass
	 *            NodeClass - to identify the nodeClassType to use for the created
	 *            node
	 * @param nodeId
	 *            NodeId for the Node
	 * @param browseName
	 *            BrowseName for Node
	 * @param displayName
	 *            DisplayName for Node
	 * @param typeDefinitionId
	 *            The typeDefinition for the node. If null, nothing is set.
	 * @return created Node
	 * @throws UaNodeFactoryException
	 *             if the Node could not be created or initialised properly
	 */
	public UaNode createNode(NodeClass nodeClass, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName,
			ExpandedNodeId typeDefinitionId) throws UaNodeFactoryException;

	/**
	 * Creates an instance of the UaNode's implementation class based on the
	 * NodeClass and given typeDefinition. HasTypeDefinition reference is added to
	 * the instance node accordingly.
	 *
	 * @param nodeClass
	 *            NodeClass - to identify the nodeClassType to use for the created
	 *            node
	 * @param nodeId
	 *            NodeId for the Node
	 * @param browseName
	 *            BrowseName for Node
	 * @param displayName
	 *            DisplayName for Node
	 * @param typeDefinitionId
	 *            The typeDefinition for the node. If null, nothing is set.
	 * @return created Node
	 * @throws UaNodeFactoryException
	 *             if the Node could not be created or initialised properly
	 */
	public UaNode createNode(NodeClass nodeClass, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName,
			NodeId typeDefinitionId) throws UaNodeFactoryException;

	/**
	 * Creates an instance of the UaNode's implementation class based on the
	 * NodeClass. No typeDefinition set.
	 *
	 * @param nodeClass
	 *            NodeClass - to identify the nodeClassType to use for the created
	 *            node
	 * @param nodeId
	 *            NodeId for the Node
	 * @param browseName
	 *            BrowseName for Node
	 * @param locale
	 *            the Locale associated with the browseName and used also as the
	 *            default locale for the displayName
	 * @return created Node
	 * @throws UaNodeFactoryException
	 *             if the Node could not be created or initialised properly
	 */
	public UaNode createNode(NodeClass nodeClass, NodeId nodeId,
			String browseName, Locale locale) throws UaNodeFactoryException;

	/**
	 * Creates an instance of the UaNode's implementation class based on the
	 * NodeClass and given typeDefinition. HasTypeDefinition reference is added to
	 * the instance node accordingly.
	 *
	 * @param nodeClass
	 *            NodeClass - to identify the nodeClassType to use for the created
	 *            node
	 * @param nodeId
	 *            NodeId for the Node
	 * @param browseName
	 *            BrowseName for Node
	 * @param locale
	 *            the Locale associated with the browseName and used also as the
	 *            default locale for the displayName
	 * @param typeDefinitionId
	 *            The typeDefinition for the node. If null, nothing is set.
	 * @return created Node
	 * @throws UaNodeFactoryException
	 *             if the Node could not be created or initialised properly
	 */
	public UaNode createNode(NodeClass nodeClass, NodeId nodeId,
			String browseName, Locale locale, ExpandedNodeId typeDefinitionId)
					throws UaNodeFactoryException;

	/**
	 * Creates an instance of the UaNode's implementation class based on the
	 * NodeClass and given typeDefinition. HasTypeDefinition reference is added to
	 * the instance node accordingly.
	 *
	 * @param nodeClass
	 *            NodeClass - to identify the nodeClassType to use for the created
	 *            node
	 * @param nodeId
	 *            NodeId for the Node
	 * @param browseName
	 *            BrowseName for Node
	 * @param locale
	 *            the Locale associated with the browseName and used also as the
	 *            default locale for the displayName
	 * @param typeDefinitionId
	 *            The typeDefinition for the node. If null, nothing is set.
	 * @return created Node
	 * @throws UaNodeFactoryException
	 *             if the Node could not be created or initialised properly
	 */
	public UaNode createNode(NodeClass nodeClass, NodeId nodeId,
			String browseName, Locale locale, NodeId typeDefinitionId)
					throws UaNodeFactoryException;

	/**
	 * @param nodeClass
	 *            NodeClass to create
	 * @param typeDefinitionId
	 *            the TypeDefinitionId for the class. If null, the typeDefinitionId
	 *            used at registerTypeDefinition() is used if found for the
	 *            nodeClass.
	 * @return the corresponding UaNode class
	 */
	public Class<? extends UaNode> getClassType(NodeClass nodeClass,
			ExpandedNodeId typeDefinitionId);

	/**
	 * @param nodeClass
	 *            NodeClass to create
	 * @return the corresponding UaNode class
	 */
	public Class<? extends UaNode> getClassType(NodeClass nodeClass,
			NodeId typeDefinitionId);

	/**
	 * Registers the NodeClass to the UaNode class - typically during
	 * construction, can be used to override default settings
	 *
	 * @param nodeClass
	 *            NodeClass to register
	 * @param cls
	 *            Class to use for creating instance with the NodeClass
	 * @throws UaNodeFactoryException
	 *             if Class is abstract or interface or NodeClass exists already.
	 *             For Reference- or ObjectType, use registerTypeDefinition()
	 *             instead
	 */
	public void registerNodeClass(NodeClass nodeClass,
			Class<? extends UaNode> cls) throws UaNodeFactoryException;

	/**
	 * Registers the typeDefinitionId to the UaNode class - typically during
	 * construction. This can be used to allow using custom classes for ObjectsAs:
	 * registerTypeDefinition(MyFolderType,MyFolderTypeImpl.class).
	 *
	 * @param typeDefinitionId
	 *            TypeDefinitionId to register
	 * @param cls
	 *            Class to use for creating instance when a typeDefinitionId is
	 *            specified
	 * @throws UaNodeFactoryException
	 *             if Class is abstract or interface or typeDefinitionId exists
	 *             already.
	 */
	public void registerTypeDefinition(NodeId typeDefinitionId,
			Class<? extends UaNode> cls) throws UaNodeFactoryException;
}
