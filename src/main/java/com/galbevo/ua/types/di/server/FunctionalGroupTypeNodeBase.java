/*
 * Represents a folder-type node with an optional UIElement child component, found by browse name
 * in the DI namespace. The afterCreate hook extends the parent's setup to that child, and the
 * getter and setter each resolve the child before reading or writing its value.
 */
package com.galbevo.ua.types.di.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.di.FunctionalGroupType;
import com.galbevo.ua.types.opcua.server.FolderTypeNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Base class in package com.galbevo.ua.types.di.server
 *
 */
public abstract class FunctionalGroupTypeNodeBase extends FolderTypeNode implements FunctionalGroupType {

	protected FunctionalGroupTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		super.afterCreate();
		// Runs the child's post-creation step after the folder's own, since the child may be
		// absent.
		this.callAfterCreateIfExists(getUiElementNode());
	}

	@Override
	@Optional
	public UIElementTypeNode getUiElementNode() {
		return (UIElementTypeNode) this.getComponent(getQualifiedName("http://opcfoundation.org/UA/DI/", "UIElement"));
	}

	@Override
	@Optional
	public Object getUiElement() {
		UaVariable node = getUiElementNode();
		// Returns null instead of failing when the optional child was not built.
		if (node == null) return null;
		return node.getValue().getValue().getValue();
	}

	@Override
	@Optional
	public void setUiElement(Object value) {
		UaVariable node = getUiElementNode();
		// Unlike the getter, writing to an absent child is treated as an error.
		if (node == null) throw new RuntimeException("Setting UiElement failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting UiElement failed unexpectedly", e);
		}
	}

}
