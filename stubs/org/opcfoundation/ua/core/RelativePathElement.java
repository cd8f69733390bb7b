// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class RelativePathElement implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(537L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(539L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(538L)));

	protected NodeId referenceTypeId;
	protected Boolean isInverse;
	protected Boolean includeSubtypes;
	protected QualifiedName targetName;

	public RelativePathElement() {
	}

	public RelativePathElement(NodeId referenceTypeId, Boolean isInverse, Boolean includeSubtypes, QualifiedName targetName) {
		this.referenceTypeId = referenceTypeId;
		this.isInverse = isInverse;
		this.includeSubtypes = includeSubtypes;
		this.targetName = targetName;
	}

	public NodeId getReferenceTypeId() {
		return referenceTypeId;
	}

	public void setReferenceTypeId(NodeId referenceTypeId) {
		this.referenceTypeId = referenceTypeId;
	}

	public Boolean getIsInverse() {
		return isInverse;
	}

	public void setIsInverse(Boolean isInverse) {
		this.isInverse = isInverse;
	}

	public Boolean getIncludeSubtypes() {
		return includeSubtypes;
	}

	public void setIncludeSubtypes(Boolean includeSubtypes) {
		this.includeSubtypes = includeSubtypes;
	}

	public QualifiedName getTargetName() {
		return targetName;
	}

	public void setTargetName(QualifiedName targetName) {
		this.targetName = targetName;
	}

	@Override
	public RelativePathElement clone() {
		RelativePathElement result = new RelativePathElement();
		result.referenceTypeId = referenceTypeId;
		result.isInverse = isInverse;
		result.includeSubtypes = includeSubtypes;
		result.targetName = targetName;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		RelativePathElement other = (RelativePathElement) obj;
		return Objects.equals(referenceTypeId, other.referenceTypeId)
				&& Objects.equals(isInverse, other.isInverse)
				&& Objects.equals(includeSubtypes, other.includeSubtypes)
				&& Objects.equals(targetName, other.targetName);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(referenceTypeId);
		h = 31 * h + Objects.hashCode(isInverse);
		h = 31 * h + Objects.hashCode(includeSubtypes);
		h = 31 * h + Objects.hashCode(targetName);
		return h;
	}

	@Override
	public String toString() {
		return "RelativePathElement: " + "ReferenceTypeId=" + referenceTypeId + ", "
				+ "IsInverse=" + isInverse + ", "
				+ "IncludeSubtypes=" + includeSubtypes + ", "
				+ "TargetName=" + targetName;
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
