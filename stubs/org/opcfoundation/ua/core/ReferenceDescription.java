// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class ReferenceDescription implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(518L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(520L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(519L)));

	protected NodeId referenceTypeId;
	protected Boolean isForward;
	protected ExpandedNodeId nodeId;
	protected QualifiedName browseName;
	protected LocalizedText displayName;
	protected NodeClass nodeClass;
	protected ExpandedNodeId typeDefinition;

	public ReferenceDescription() {
	}

	public ReferenceDescription(NodeId referenceTypeId, Boolean isForward, ExpandedNodeId nodeId, QualifiedName browseName, LocalizedText displayName, NodeClass nodeClass, ExpandedNodeId typeDefinition) {
		this.referenceTypeId = referenceTypeId;
		this.isForward = isForward;
		this.nodeId = nodeId;
		this.browseName = browseName;
		this.displayName = displayName;
		this.nodeClass = nodeClass;
		this.typeDefinition = typeDefinition;
	}

	public NodeId getReferenceTypeId() {
		return referenceTypeId;
	}

	public void setReferenceTypeId(NodeId referenceTypeId) {
		this.referenceTypeId = referenceTypeId;
	}

	public Boolean getIsForward() {
		return isForward;
	}

	public void setIsForward(Boolean isForward) {
		this.isForward = isForward;
	}

	public ExpandedNodeId getNodeId() {
		return nodeId;
	}

	public void setNodeId(ExpandedNodeId nodeId) {
		this.nodeId = nodeId;
	}

	public QualifiedName getBrowseName() {
		return browseName;
	}

	public void setBrowseName(QualifiedName browseName) {
		this.browseName = browseName;
	}

	public LocalizedText getDisplayName() {
		return displayName;
	}

	public void setDisplayName(LocalizedText displayName) {
		this.displayName = displayName;
	}

	public NodeClass getNodeClass() {
		return nodeClass;
	}

	public void setNodeClass(NodeClass nodeClass) {
		this.nodeClass = nodeClass;
	}

	public ExpandedNodeId getTypeDefinition() {
		return typeDefinition;
	}

	public void setTypeDefinition(ExpandedNodeId typeDefinition) {
		this.typeDefinition = typeDefinition;
	}

	@Override
	public ReferenceDescription clone() {
		ReferenceDescription result = new ReferenceDescription();
		result.referenceTypeId = referenceTypeId;
		result.isForward = isForward;
		result.nodeId = nodeId;
		result.browseName = browseName;
		result.displayName = displayName;
		result.nodeClass = nodeClass;
		result.typeDefinition = typeDefinition;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ReferenceDescription other = (ReferenceDescription) obj;
		return Objects.equals(referenceTypeId, other.referenceTypeId)
				&& Objects.equals(isForward, other.isForward)
				&& Objects.equals(nodeId, other.nodeId)
				&& Objects.equals(browseName, other.browseName)
				&& Objects.equals(displayName, other.displayName)
				&& Objects.equals(nodeClass, other.nodeClass)
				&& Objects.equals(typeDefinition, other.typeDefinition);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(referenceTypeId);
		h = 31 * h + Objects.hashCode(isForward);
		h = 31 * h + Objects.hashCode(nodeId);
		h = 31 * h + Objects.hashCode(browseName);
		h = 31 * h + Objects.hashCode(displayName);
		h = 31 * h + Objects.hashCode(nodeClass);
		h = 31 * h + Objects.hashCode(typeDefinition);
		return h;
	}

	@Override
	public String toString() {
		return "ReferenceDescription: " + "ReferenceTypeId=" + referenceTypeId + ", "
				+ "IsForward=" + isForward + ", "
				+ "NodeId=" + nodeId + ", "
				+ "BrowseName=" + browseName + ", "
				+ "DisplayName=" + displayName + ", "
				+ "NodeClass=" + nodeClass + ", "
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
