/*
 * Wraps an InstanceDeclarationHierarchy built from a type node and exposes only its root
 * declaration. Instances come only from fromUaType, because the constructor is private.
 */
package com.galbevo.ua.server;

import com.galbevo.ua.server.nodes.UaTypeNode;

/**
 * The instance declaration hierarchy of a type node, including the declarations inherited from
 * its supertypes. A thin wrapper of {@link InstanceDeclarationHierarchy}, which builds it.
 */
public final class UaTypeInstanceDeclarationHierarchy {

	/**
	 * Builds the hierarchy of the given type from its current declarations.
	 *
	 * @param type
	 *            the type node
	 * @return a new hierarchy
	 */
	public static UaTypeInstanceDeclarationHierarchy fromUaType(UaTypeNode type) {
		return new UaTypeInstanceDeclarationHierarchy(new InstanceDeclarationHierarchy(type));
	}

	/**
	 * Set once in the constructor and never replaced.
	 */
	private final InstanceDeclarationHierarchy hierarchy;

	private UaTypeInstanceDeclarationHierarchy(InstanceDeclarationHierarchy hierarchy) {
		this.hierarchy = hierarchy;
	}

	/**
	 * @return the declaration of the type node itself, from which the child declarations are
	 *         reached
	 */
	public InstanceDeclaration getRoot() {
		// Each call returns whatever the wrapped hierarchy holds as its root; no copy is made
		// here.
		return hierarchy.getRoot();
	}
}
