package com.galbevo.ua.server;

import com.galbevo.ua.nodes.UaReferenceType;
import com.galbevo.ua.nodes.UaType;

import org.opcfoundation.ua.core.Identifiers;

/**
 * Base class for UA ReferenceDeclarations. A UA ReferenceDeclaration could be
 * either a class [ <code>(local)Target=NodeId</code>
 * <code>ReferenceType=NodeId</code>], i.e. the target of the reference is a
 * fixed NodeId, or an instance [
 * <code>(type)Target=TypeDefinition(NodeId)</code>
 * <code>ReferenceType=NodeId</code> ], i.e. the target of the reference is a
 * type.
 */
public abstract class ReferenceDeclaration implements
		Comparable<ReferenceDeclaration> {

	private final UaReferenceType referenceType;

	public ReferenceDeclaration(UaReferenceType referenceType) {
		this.referenceType = referenceType;
	}

	/**
	 * Compares two ReferenceDeclarations lexicographically by name and
	 * ReferenceType's NodeId.
	 */
	@Override
	public int compareTo(ReferenceDeclaration other) {
		// Orders by target name, then by the reference type's NodeId. Unlike equals, this tells a
		// reference type apart from its subtypes.
		int cmp = getTargetName().compareTo(other.getTargetName());
		if (cmp != 0) {
			return cmp;
		}
		return getReferenceType().getNodeId().compareTo(
				other.getReferenceType().getNodeId());
	}

	/**
	 * Two {@link ReferenceDeclaration}s are equal if their targets are equal
	 * and one reference type inherits from the other.
	 * 
	 * @return true if the targets are equal and the reference types are
	 *         related
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ReferenceDeclaration) {
			ReferenceDeclaration that = (ReferenceDeclaration) obj;
			final UaType thisReferenceType = this.referenceType;
			final UaType thatReferenceType = that.referenceType;
			// TODO: Is this the correct definition of reference type equality?
			boolean areSameReferenceType = thisReferenceType
					.inheritsFrom(thatReferenceType)
					|| thatReferenceType.inheritsFrom(thisReferenceType);
			return areSameReferenceType
					&& targetsAreEqual(that);
		} else {
			// Any other object falls back to identity comparison.
			return super.equals(obj);
		}
	}

	public UaReferenceType getReferenceType() {
		return referenceType;
	}

	/**
	 * Subclasses must keep this consistent with equals, so it cannot depend on the exact reference
	 * type, because related types are equal.
	 */
	@Override
	public abstract int hashCode();

	@Override
	public String toString() {
		return String.format(
				"%s [Target=%s, ReferenceType=%s, IsHierarchical=%b]",
				getClass().getSimpleName(), getTargetName(),
				referenceType.getBrowseName(), this.isHierarchical());
	}

	protected abstract String getTargetName();

	/**
	 * Checks whether the targets of the two {@link ReferenceDeclaration}s are
	 * the same.
	 * 
	 * @param that
	 *            the declaration to compare with
	 * @return true if the NodeId's are the same for classes and TypeDefinition
	 *         NodeId's for instances.
	 */
	protected abstract boolean targetsAreEqual(ReferenceDeclaration that);

	/**
	 * @return true if the reference type is hierarchical (inherits from
	 *         HierarchicalReferences)
	 */
	final boolean isHierarchical() {
		// Also true for any subtype of HierarchicalReferences.
		return referenceType.inheritsFrom(Identifiers.HierarchicalReferences);
	}
}
