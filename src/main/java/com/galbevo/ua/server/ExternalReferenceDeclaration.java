/*
 * Declares a reference from an instance declaration to a node outside the type's declaration
 * hierarchy, keeping the reference type in the base class and the target node here. Equality and
 * hashing rest on the target's NodeId, not on the node object.
 */
package com.galbevo.ua.server;

import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaReferenceType;

/**
 * A reference of an instance declaration to a node outside the declaration hierarchy of the
 * type, such as a modelling rule, a type definition or a shared node. The target is compared by
 * its NodeId.
 */
public final class ExternalReferenceDeclaration extends ReferenceDeclaration {
	private final UaNode target;

	public ExternalReferenceDeclaration(final UaReferenceType r, final UaNode target) {
		super(r);
		this.target = target;
	}

	@Override
	public final boolean equals(final Object o) {
		return super.equals(o);
	}

	public final UaNode getTarget() {
		return this.target;
	}

	@Override
	public final int hashCode() {
		// Only the target's NodeId feeds the hash, the same value targetsAreEqual compares, so two
		// declarations whose targets have equal NodeIds hash alike even when the node objects
		// differ.
		return this.target.getNodeId().hashCode();
	}

	@Override
	protected final String getTargetName() {
		return "" + this.target.getNodeId();
	}

	@Override
	protected final boolean targetsAreEqual(final ReferenceDeclaration rd) {
		// A declaration of any other subclass never matches, even if it names the same node.
		if (rd instanceof ExternalReferenceDeclaration) {
			final ExternalReferenceDeclaration o = (ExternalReferenceDeclaration) rd;
			return this.target.getNodeId().equals(o.target.getNodeId());
		} else {
			return false;
		}
	}
}
