// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class SemanticChangeStructureDataType implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(897L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(899L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(898L)));

	protected NodeId affected;
	protected NodeId affectedType;

	public SemanticChangeStructureDataType() {
	}

	public SemanticChangeStructureDataType(NodeId affected, NodeId affectedType) {
		this.affected = affected;
		this.affectedType = affectedType;
	}

	public NodeId getAffected() {
		return affected;
	}

	public void setAffected(NodeId affected) {
		this.affected = affected;
	}

	public NodeId getAffectedType() {
		return affectedType;
	}

	public void setAffectedType(NodeId affectedType) {
		this.affectedType = affectedType;
	}

	@Override
	public SemanticChangeStructureDataType clone() {
		SemanticChangeStructureDataType result = new SemanticChangeStructureDataType();
		result.affected = affected;
		result.affectedType = affectedType;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		SemanticChangeStructureDataType other = (SemanticChangeStructureDataType) obj;
		return Objects.equals(affected, other.affected)
				&& Objects.equals(affectedType, other.affectedType);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(affected);
		h = 31 * h + Objects.hashCode(affectedType);
		return h;
	}

	@Override
	public String toString() {
		return "SemanticChangeStructureDataType: " + "Affected=" + affected + ", "
				+ "AffectedType=" + affectedType;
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
