// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class ModelChangeStructureDataType implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(877L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(879L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(878L)));

	protected NodeId affected;
	protected NodeId affectedType;
	protected UnsignedByte verb;

	public ModelChangeStructureDataType() {
	}

	public ModelChangeStructureDataType(NodeId affected, NodeId affectedType, UnsignedByte verb) {
		this.affected = affected;
		this.affectedType = affectedType;
		this.verb = verb;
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

	public UnsignedByte getVerb() {
		return verb;
	}

	public void setVerb(UnsignedByte verb) {
		this.verb = verb;
	}

	@Override
	public ModelChangeStructureDataType clone() {
		ModelChangeStructureDataType result = new ModelChangeStructureDataType();
		result.affected = affected;
		result.affectedType = affectedType;
		result.verb = verb;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ModelChangeStructureDataType other = (ModelChangeStructureDataType) obj;
		return Objects.equals(affected, other.affected)
				&& Objects.equals(affectedType, other.affectedType)
				&& Objects.equals(verb, other.verb);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(affected);
		h = 31 * h + Objects.hashCode(affectedType);
		h = 31 * h + Objects.hashCode(verb);
		return h;
	}

	@Override
	public String toString() {
		return "ModelChangeStructureDataType: " + "Affected=" + affected + ", "
				+ "AffectedType=" + affectedType + ", "
				+ "Verb=" + verb;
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
