// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.Variant;

public class QueryDataSet implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(577L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(579L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(578L)));

	protected ExpandedNodeId nodeId;
	protected ExpandedNodeId typeDefinitionNode;
	protected Variant[] values;

	public QueryDataSet() {
	}

	public QueryDataSet(ExpandedNodeId nodeId, ExpandedNodeId typeDefinitionNode, Variant[] values) {
		this.nodeId = nodeId;
		this.typeDefinitionNode = typeDefinitionNode;
		this.values = values;
	}

	public ExpandedNodeId getNodeId() {
		return nodeId;
	}

	public void setNodeId(ExpandedNodeId nodeId) {
		this.nodeId = nodeId;
	}

	public ExpandedNodeId getTypeDefinitionNode() {
		return typeDefinitionNode;
	}

	public void setTypeDefinitionNode(ExpandedNodeId typeDefinitionNode) {
		this.typeDefinitionNode = typeDefinitionNode;
	}

	public Variant[] getValues() {
		return values;
	}

	public void setValues(Variant[] values) {
		this.values = values;
	}

	@Override
	public QueryDataSet clone() {
		QueryDataSet result = new QueryDataSet();
		result.nodeId = nodeId;
		result.typeDefinitionNode = typeDefinitionNode;
		result.values = values == null ? null : values.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		QueryDataSet other = (QueryDataSet) obj;
		return Objects.equals(nodeId, other.nodeId)
				&& Objects.equals(typeDefinitionNode, other.typeDefinitionNode)
				&& Arrays.deepEquals(values, other.values);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(nodeId);
		h = 31 * h + Objects.hashCode(typeDefinitionNode);
		h = 31 * h + Arrays.deepHashCode(values);
		return h;
	}

	@Override
	public String toString() {
		return "QueryDataSet: " + "NodeId=" + nodeId + ", "
				+ "TypeDefinitionNode=" + typeDefinitionNode + ", "
				+ "Values=" + Arrays.deepToString(values);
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
