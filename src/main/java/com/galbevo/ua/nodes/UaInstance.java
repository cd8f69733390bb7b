package com.galbevo.ua.nodes;

import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;

/**
 * The Client side interface for base Node instances Nodes
 */
public interface UaInstance extends UaNode {

	/**
	 * Returns the TypeDefinition of the Node.
	 *
	 * @return
	 */
	public UaType getTypeDefinition();

	/**
	 * Returns the id of the TypeDefinition of the Node.
	 *
	 * @return
	 */
	public ExpandedNodeId getTypeDefinitionId();

	/**
	 * Sets the TypeDefinition for the Node and adds a HasTypeDefinition
	 * reference to it
	 *
	 * @param typeDefinition
	 */
	public void setTypeDefinition(UaType typeDefinition);

	/**
	 * Sets the typeDefinitionId
	 *
	 * @param typeDefinitionId
	 */
	public void setTypeDefinitionId(ExpandedNodeId typeDefinitionId);

	/**
	 * Sets the typeDefinitionId
	 *
	 * @param typeDefinitionId
	 */
	public void setTypeDefinitionId(NodeId typeDefinitionId);
}
