// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class AddNodesItem implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(376L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(378L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(377L)));

	protected ExpandedNodeId parentNodeId;
	protected NodeId referenceTypeId;
	protected ExpandedNodeId requestedNewNodeId;
	protected QualifiedName browseName;
	protected NodeClass nodeClass;
	protected ExtensionObject nodeAttributes;
	protected ExpandedNodeId typeDefinition;

	public AddNodesItem() {
	}

	public AddNodesItem(ExpandedNodeId parentNodeId, NodeId referenceTypeId, ExpandedNodeId requestedNewNodeId, QualifiedName browseName, NodeClass nodeClass, ExtensionObject nodeAttributes, ExpandedNodeId typeDefinition) {
		this.parentNodeId = parentNodeId;
		this.referenceTypeId = referenceTypeId;
		this.requestedNewNodeId = requestedNewNodeId;
		this.browseName = browseName;
		this.nodeClass = nodeClass;
		this.nodeAttributes = nodeAttributes;
		this.typeDefinition = typeDefinition;
	}

	public ExpandedNodeId getParentNodeId() {
		return parentNodeId;
	}

	public void setParentNodeId(ExpandedNodeId parentNodeId) {
		this.parentNodeId = parentNodeId;
	}

	public NodeId getReferenceTypeId() {
		return referenceTypeId;
	}

	public void setReferenceTypeId(NodeId referenceTypeId) {
		this.referenceTypeId = referenceTypeId;
	}

	public ExpandedNodeId getRequestedNewNodeId() {
		return requestedNewNodeId;
	}

	public void setRequestedNewNodeId(ExpandedNodeId requestedNewNodeId) {
		this.requestedNewNodeId = requestedNewNodeId;
	}

	public QualifiedName getBrowseName() {
		return browseName;
	}

	public void setBrowseName(QualifiedName browseName) {
		this.browseName = browseName;
	}

	public NodeClass getNodeClass() {
		return nodeClass;
	}

	public void setNodeClass(NodeClass nodeClass) {
		this.nodeClass = nodeClass;
	}

	public ExtensionObject getNodeAttributes() {
		return nodeAttributes;
	}

	public void setNodeAttributes(ExtensionObject nodeAttributes) {
		this.nodeAttributes = nodeAttributes;
	}

	public ExpandedNodeId getTypeDefinition() {
		return typeDefinition;
	}

	public void setTypeDefinition(ExpandedNodeId typeDefinition) {
		this.typeDefinition = typeDefinition;
	}

	@Override
	public AddNodesItem clone() {
		AddNodesItem result = new AddNodesItem();
		result.parentNodeId = parentNodeId;
		result.referenceTypeId = referenceTypeId;
		result.requestedNewNodeId = requestedNewNodeId;
		result.browseName = browseName;
		result.nodeClass = nodeClass;
		result.nodeAttributes = nodeAttributes;
		result.typeDefinition = typeDefinition;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		AddNodesItem other = (AddNodesItem) obj;
		return Objects.equals(parentNodeId, other.parentNodeId)
				&& Objects.equals(referenceTypeId, other.referenceTypeId)
				&& Objects.equals(requestedNewNodeId, other.requestedNewNodeId)
				&& Objects.equals(browseName, other.browseName)
				&& Objects.equals(nodeClass, other.nodeClass)
				&& Objects.equals(nodeAttributes, other.nodeAttributes)
				&& Objects.equals(typeDefinition, other.typeDefinition);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(parentNodeId);
		h = 31 * h + Objects.hashCode(referenceTypeId);
		h = 31 * h + Objects.hashCode(requestedNewNodeId);
		h = 31 * h + Objects.hashCode(browseName);
		h = 31 * h + Objects.hashCode(nodeClass);
		h = 31 * h + Objects.hashCode(nodeAttributes);
		h = 31 * h + Objects.hashCode(typeDefinition);
		return h;
	}

	@Override
	public String toString() {
		return "AddNodesItem: " + "ParentNodeId=" + parentNodeId + ", "
				+ "ReferenceTypeId=" + referenceTypeId + ", "
				+ "RequestedNewNodeId=" + requestedNewNodeId + ", "
				+ "BrowseName=" + browseName + ", "
				+ "NodeClass=" + nodeClass + ", "
				+ "NodeAttributes=" + nodeAttributes + ", "
				+ "TypeDefinition=" + typeDefinition;
	}

	@Override
	public ExpandedNodeId getTypeId() {
		return ID;
	}

	@Override
	public ExpandedNodeId getBinaryEncodeId() {
		return BINARY;
	}

	@Override
	public ExpandedNodeId getXmlEncodeId() {
		return XML;
	}

}
