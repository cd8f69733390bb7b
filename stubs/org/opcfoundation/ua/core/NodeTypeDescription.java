// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class NodeTypeDescription implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(573L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(575L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(574L)));

	protected ExpandedNodeId typeDefinitionNode;
	protected Boolean includeSubTypes;
	protected QueryDataDescription[] dataToReturn;

	public NodeTypeDescription() {
	}

	public NodeTypeDescription(ExpandedNodeId typeDefinitionNode, Boolean includeSubTypes, QueryDataDescription[] dataToReturn) {
		this.typeDefinitionNode = typeDefinitionNode;
		this.includeSubTypes = includeSubTypes;
		this.dataToReturn = dataToReturn;
	}

	public ExpandedNodeId getTypeDefinitionNode() {
		return typeDefinitionNode;
	}

	public void setTypeDefinitionNode(ExpandedNodeId typeDefinitionNode) {
		this.typeDefinitionNode = typeDefinitionNode;
	}

	public Boolean getIncludeSubTypes() {
		return includeSubTypes;
	}

	public void setIncludeSubTypes(Boolean includeSubTypes) {
		this.includeSubTypes = includeSubTypes;
	}

	public QueryDataDescription[] getDataToReturn() {
		return dataToReturn;
	}

	public void setDataToReturn(QueryDataDescription[] dataToReturn) {
		this.dataToReturn = dataToReturn;
	}

	@Override
	public NodeTypeDescription clone() {
		NodeTypeDescription result = new NodeTypeDescription();
		result.typeDefinitionNode = typeDefinitionNode;
		result.includeSubTypes = includeSubTypes;
		if (dataToReturn != null) {
			result.dataToReturn = new QueryDataDescription[dataToReturn.length];
			for (int i = 0; i < dataToReturn.length; i++)
				result.dataToReturn[i] = dataToReturn[i] == null ? null : dataToReturn[i].clone();
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		NodeTypeDescription other = (NodeTypeDescription) obj;
		return Objects.equals(typeDefinitionNode, other.typeDefinitionNode)
				&& Objects.equals(includeSubTypes, other.includeSubTypes)
				&& Arrays.deepEquals(dataToReturn, other.dataToReturn);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(typeDefinitionNode);
		h = 31 * h + Objects.hashCode(includeSubTypes);
		h = 31 * h + Arrays.deepHashCode(dataToReturn);
		return h;
	}

	@Override
	public String toString() {
		return "NodeTypeDescription: " + "TypeDefinitionNode=" + typeDefinitionNode + ", "
				+ "IncludeSubTypes=" + includeSubTypes + ", "
				+ "DataToReturn=" + Arrays.deepToString(dataToReturn);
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
