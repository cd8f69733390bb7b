/*
 * Provides the server node for a DI configurable object. After creation, afterCreate runs the base
 * setup and then the SupportedTypes folder's own step, and getSupportedTypesNode finds that folder
 * by browse name in the DI namespace.
 */
package com.galbevo.ua.types.di.server;

import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.di.ConfigurableObjectType;
import com.galbevo.ua.types.opcua.server.BaseObjectTypeNode;
import com.galbevo.ua.types.opcua.server.FolderTypeNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A server-side node representing an instance of {@link ConfigurableObjectType}.
 */
public abstract class ConfigurableObjectTypeNodeBase extends BaseObjectTypeNode implements
		ConfigurableObjectType {

	protected ConfigurableObjectTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		super.afterCreate();
		// Looks the folder up through getSupportedTypesNode and hands it on, so the child's
		// post-creation step runs after this node's.
		callAfterCreateIfExists(getSupportedTypesNode());
	}

	@Override
	@Mandatory
	public FolderTypeNode getSupportedTypesNode() {
		// Narrows the interface's FolderType return to FolderTypeNode, and the cast throws
		// ClassCastException if the child is another kind of node.
		return (FolderTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/DI/", "SupportedTypes"));
	}
}
