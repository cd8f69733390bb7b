// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class BrowsePath implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(543L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(545L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(544L)));

	protected NodeId startingNode;
	protected RelativePath relativePath;

	public BrowsePath() {
	}

	public BrowsePath(NodeId startingNode, RelativePath relativePath) {
		this.startingNode = startingNode;
		this.relativePath = relativePath;
	}

	public NodeId getStartingNode() {
		return startingNode;
	}

	public void setStartingNode(NodeId startingNode) {
		this.startingNode = startingNode;
	}

	public RelativePath getRelativePath() {
		return relativePath;
	}

	public void setRelativePath(RelativePath relativePath) {
		this.relativePath = relativePath;
	}

	@Override
	public BrowsePath clone() {
		BrowsePath result = new BrowsePath();
		result.startingNode = startingNode;
		result.relativePath = relativePath == null ? null : relativePath.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		BrowsePath other = (BrowsePath) obj;
		return Objects.equals(startingNode, other.startingNode)
				&& Objects.equals(relativePath, other.relativePath);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(startingNode);
		h = 31 * h + Objects.hashCode(relativePath);
		return h;
	}

	@Override
	public String toString() {
		return "BrowsePath: " + "StartingNode=" + startingNode + ", "
				+ "RelativePath=" + relativePath;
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
