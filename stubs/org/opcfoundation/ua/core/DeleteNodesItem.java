// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class DeleteNodesItem implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(382L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(384L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(383L)));

	protected NodeId nodeId;
	protected Boolean deleteTargetReferences;

	public DeleteNodesItem() {
	}

	public DeleteNodesItem(NodeId nodeId, Boolean deleteTargetReferences) {
		this.nodeId = nodeId;
		this.deleteTargetReferences = deleteTargetReferences;
	}

	public NodeId getNodeId() {
		return nodeId;
	}

	public void setNodeId(NodeId nodeId) {
		this.nodeId = nodeId;
	}

	public Boolean getDeleteTargetReferences() {
		return deleteTargetReferences;
	}

	public void setDeleteTargetReferences(Boolean deleteTargetReferences) {
		this.deleteTargetReferences = deleteTargetReferences;
	}

	@Override
	public DeleteNodesItem clone() {
		DeleteNodesItem result = new DeleteNodesItem();
		result.nodeId = nodeId;
		result.deleteTargetReferences = deleteTargetReferences;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		DeleteNodesItem other = (DeleteNodesItem) obj;
		return Objects.equals(nodeId, other.nodeId)
				&& Objects.equals(deleteTargetReferences, other.deleteTargetReferences);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(nodeId);
		h = 31 * h + Objects.hashCode(deleteTargetReferences);
		return h;
	}

	@Override
	public String toString() {
		return "DeleteNodesItem: " + "NodeId=" + nodeId + ", "
				+ "DeleteTargetReferences=" + deleteTargetReferences;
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
