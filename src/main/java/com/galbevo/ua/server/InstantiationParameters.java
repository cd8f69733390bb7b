package com.galbevo.ua.server;

import com.galbevo.ua.EventNotifierClass;
import com.galbevo.ua.nodes.UaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.NodeAttributes;
import org.opcfoundation.ua.core.ObjectAttributes;
import org.opcfoundation.ua.core.ObjectTypeAttributes;
import org.opcfoundation.ua.core.VariableAttributes;
import org.opcfoundation.ua.core.VariableTypeAttributes;

/**
 * Common parameters for the instantiation of node hierarchies, for example the attributes are used as rules for the typical implementations,
 * but can be totally ignored by the user if needed.
 *
 *
 */
public class InstantiationParameters {
	private final QualifiedName browseName;
	private final LocalizedText displayName;
	private final InstanceDeclaration declaration;
	private final NodeAttributes nodeAttributes;
	private final NodeId nodeId;
	private final NodeManagerUaNode nodeManager;
	private final UaNode parent;

	/**
	 * Browse name and display name come from the declaration's node. Note the argument order
	 * differs from the protected constructor, where nodeManager comes before nodeId.
	 */
	public InstantiationParameters(InstanceDeclaration declaration,
			NodeId nodeId, NodeManagerUaNode nodeManager, UaNode parent) {
		this(declaration, nodeManager, nodeId, parent, declaration.getNode()
				.getBrowseName(), declaration.getNode().getDisplayName());
	}

	/**
	 * Lets subclasses supply their own browse name and display name. The display name inside
	 * nodeAttributes is still the one copied from the declaration's node.
	 */
	protected InstantiationParameters(InstanceDeclaration declaration,
			NodeManagerUaNode nodeManager, NodeId nodeId, UaNode parent,
			QualifiedName browseName, LocalizedText displayName) {
		this.declaration = declaration;
		this.browseName = browseName;
		this.displayName = displayName;
		// Derive the instance attributes from the declaration's node attributes:
		// type attributes are converted to the matching instance attributes, others are cloned
		final NodeAttributes a1 = declaration.getNode().getAttributes();
		NodeAttributes a2 = null;
		// Type attributes become matching instance attributes. For an ObjectType, description,
		// display name and both write masks are copied, and the event notifier is set to the NONE
		// mask.
		if (a1 instanceof ObjectTypeAttributes) {
			final ObjectAttributes oa = new ObjectAttributes();
			oa.setDescription(a1.getDescription());
			oa.setDisplayName(a1.getDisplayName());
			oa.setUserWriteMask(a1.getUserWriteMask());
			oa.setWriteMask(a1.getWriteMask());
			oa.setEventNotifier(EventNotifierClass.getMask(EventNotifierClass.NONE));
			a2 = oa;
		} else if (a1 instanceof VariableTypeAttributes) {
			// For a VariableType, array dimensions, value rank, data type and value are carried
			// over as well. Fields not set here stay as the new VariableAttributes constructs
			// them.
			final VariableAttributes va = new VariableAttributes();
			va.setArrayDimensions(((VariableTypeAttributes) a1).getArrayDimensions());
			va.setValueRank(((VariableTypeAttributes) a1).getValueRank());
			va.setDataType(((VariableTypeAttributes) a1).getDataType());
			va.setValue(((VariableTypeAttributes) a1).getValue());
			va.setDescription(a1.getDescription());
			va.setDisplayName(a1.getDisplayName());
			va.setUserWriteMask(a1.getUserWriteMask());
			va.setWriteMask(a1.getWriteMask());
			a2 = va;
		} else {
			// Other attribute kinds are cloned rather than shared with the declaration's node.
			a2 = a1.clone();
		}
		this.nodeAttributes = a2;
		this.nodeId = nodeId;
		this.nodeManager = nodeManager;
		this.parent = parent;
	}

	/**
	 * @return the browseName
	 */
	public QualifiedName getBrowseName() {
		return browseName;
	}

	/**
	 * @return the displayName
	 */
	public LocalizedText getDisplayName() {
		return displayName;
	}

	/**
	 * @return the declaration
	 */
	public InstanceDeclaration getInstanceDeclaration() {
		return this.declaration;
	}

    /**
     * Original node, which is instantiated
     *
     * @return the node
     */
    public UaNode getNode() {
        // Read through the declaration on each call rather than stored.
        return this.declaration.getNode();
    }

    /**
	 * @return the nodeAttributes
	 */
	public NodeAttributes getNodeAttributes() {
		return nodeAttributes;
	}

	/**
	 * @return the nodeId
	 */
	public NodeId getNodeId() {
		return nodeId;
	}

	/**
	 * @return the nodeManager
	 */
	public NodeManagerUaNode getNodeManager() {
		return nodeManager;
	}

	/**
	 * @return the parent
	 */
	public UaNode getParent() {
		return parent;
	}

}
