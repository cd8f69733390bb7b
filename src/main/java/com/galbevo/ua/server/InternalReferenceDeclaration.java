package com.galbevo.ua.server;

import com.galbevo.ua.nodes.UaReferenceType;

/**
 * Describes a reference (as in the OPC UA information model) to a node within
 * the ObjectType's declaration hierarchy (which is declared using OPC UA
 * information model).
 * <p>
 * Used in {@link TemporaryInstanceDeclaration}
 * 
 */
public final class InternalReferenceDeclaration extends ReferenceDeclaration {
	/**
	 * Path from the root of the type where the reference is declared. InstanceDeclarationSet
	 * resolves it with get(BrowsePath) in getExternalReferences and makePermanent.
	 */
	private final BrowsePath targetPath;

	/**
	 * Constructs a representation for a reference to some node within the
	 * ObjectType declaration of the source node.
	 * 
	 * @param r
	 *            The reference type.
	 * @param targetPath
	 *            The BrowsePath to target (seen from the root node of the type,
	 *            where the node is defined).
	 */
	public InternalReferenceDeclaration(final UaReferenceType r, final BrowsePath targetPath) {
		super(r);
		this.targetPath = targetPath;
	}

	@Override
	public final boolean equals(final Object o) {
		return super.equals(o);
	}

	/**
	 * @return the target path in the original type instance (seen from the root
	 *         node of the type, where the node is defined).
	 */
	public final BrowsePath getTargetPath() {
		return this.targetPath;
	}

	@Override
	public final int hashCode() {
		// Hash depends only on the target path, matching targetsAreEqual, which compares paths
		// with equals.
		return this.targetPath.hashCode();
	}

	@Override
	protected final String getTargetName() {
		// String concatenation gives "null" for a null path instead of throwing.
		return "" + getTargetPath();
	}

	@Override
	protected final boolean targetsAreEqual(final ReferenceDeclaration rd) {
		if (rd instanceof InternalReferenceDeclaration) {
			final InternalReferenceDeclaration o = (InternalReferenceDeclaration) rd;
			return this.targetPath.equals(o.targetPath);
		} else {
			return false;
		}
	}
}
