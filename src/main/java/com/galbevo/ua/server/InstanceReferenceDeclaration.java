package com.galbevo.ua.server;

import com.galbevo.ua.nodes.UaReferenceType;

/**
 * Contains a reference to a node which is within the ObjectType's
 * instance declaration hierarchy, as declared in the UA information model.
 * 
 */
public class InstanceReferenceDeclaration extends ReferenceDeclaration {
	private final InstanceDeclaration instance;

	/**
	 * Constructs a representation of a reference in an ObjectType declaration.
	 * 
	 * @param r
	 *            The reference type.
	 * @param instance
	 *            Reference target.
	 */
	public InstanceReferenceDeclaration(UaReferenceType r,
			InstanceDeclaration instance) {
		super(r);
		this.instance = instance;
	}

	@Override
	public boolean equals(Object o) {
		return super.equals(o);
	}

	/**
	 * @return the target
	 */
	public InstanceDeclaration getInstance() {
		return instance;
	}

	/**
	 * Hash depends only on the target. targetsAreEqual compares targets by identity (==), not by
	 * NodeId as InstanceDeclarationImpl.equals does.
	 */
	@Override
	public int hashCode() {
		return instance.hashCode();
	}

	@Override
	protected String getTargetName() {
		return getInstance().getNode().getBrowseName().getName();
	}

	@Override
	protected boolean targetsAreEqual(ReferenceDeclaration d) {
		if (d instanceof InstanceReferenceDeclaration) {
			InstanceReferenceDeclaration ir = (InstanceReferenceDeclaration) d;
			return instance == ir.instance;
		} else {
			return false;
		}
	}

}
