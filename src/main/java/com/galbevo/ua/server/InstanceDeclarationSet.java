package com.galbevo.ua.server;

import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mutable collection of temporary declarations for one type, merged with its supertypes and then
 * turned into linked InstanceDeclarations by makePermanent.
 */
public final class InstanceDeclarationSet implements Iterable<TemporaryInstanceDeclaration> {

	public static InstanceDeclarationSet createFromType(final UaType type) {
		return InstanceDeclarationSetBuilder.build(type);
	}

	private final Set<TemporaryInstanceDeclaration> declarations = new HashSet<TemporaryInstanceDeclaration>();
	private Logger logger = LoggerFactory.getLogger(InstanceDeclarationSet.class);

	public final void add(final TemporaryInstanceDeclaration declaration) {
		logger.debug("add: {}", declaration);
		this.declarations.add(declaration);
	}

	public final boolean containsNode(final UaNode node) {
		if (get(node) != null) {
			return true;
		}
		return false;
	}

	/**
	 * Linear scan over a HashSet. If several declarations have the path, which one is returned is
	 * not fixed. Returns null when none has it.
	 */
	public final TemporaryInstanceDeclaration get(final BrowsePath browsePath) {
		for (final TemporaryInstanceDeclaration td : this.declarations) {
			if (td.hasPath(browsePath)) {
				return td;
			}
		}

		return null;
	}

	public final TemporaryInstanceDeclaration get(final UaNode node) {
		for (final TemporaryInstanceDeclaration td : this.declarations) {
			// Matches the node by reference identity, not by NodeId.
			if (td.getNode() == node) {
				return td;
			}
		}

		return null;
	}

	/**
	 * Collect all external references related to a declaration. This implies searching through
	 * the declarations. This is because the declaration does have its BrowsePath information, but
	 * not the actual instance.
	 *
	 * @param td the declaration whose references are collected
	 */
	public final Set<ExternalReferenceDeclaration> getExternalReferences(final TemporaryInstanceDeclaration td) {
		final Set<ExternalReferenceDeclaration> result = new HashSet<ExternalReferenceDeclaration>(td.getExternalReferences());

		// Internal references hold only a target path, so the target node is resolved through this
		// set.
		for (final InternalReferenceDeclaration r : td.getInternalReferences()) {
			result.add(new ExternalReferenceDeclaration(r.getReferenceType(), get(r.getTargetPath()).getNode()));
		}

		return result;
	}

	public final BrowsePath getPath(final UaNode child) {
		final TemporaryInstanceDeclaration td = get(child);
		if (td != null) {
			return td.getPrimaryPath();
		}
		return null;
	}

	@Override
	public final Iterator<TemporaryInstanceDeclaration> iterator() {
		return this.declarations.iterator();
	}

	/**
	 * Two passes: every wrapper exists before any reference is linked, so references can point
	 * forward or form cycles. If several type node declarations exist, the last one iterated
	 * becomes the root.
	 */
	public final InstanceDeclaration makePermanent() {
		InstanceDeclarationImpl root = null;

		// First map all declarations
		final Map<TemporaryInstanceDeclaration, InstanceDeclarationImpl> map = new HashMap<TemporaryInstanceDeclaration, InstanceDeclarationImpl>();
		for (final TemporaryInstanceDeclaration tid : this.declarations) {
			InstanceDeclarationImpl id;
			if (tid instanceof TemporaryTypeNodeInstanceDeclaration) {
				root = new TypeNodeInstanceDeclaration(tid);
				id = root;
			} else {
				id = new ModelledInstanceDeclaration(tid);
			}
			map.put(tid, id);
		}

		// Then create the circular references by connecting them from the map
		for (final TemporaryInstanceDeclaration tid : this.declarations) {
			final InstanceDeclarationImpl id = map.get(tid);

			for (final InternalReferenceDeclaration r : tid.getInternalReferences()) {
				id.addReference(new InstanceReferenceDeclaration(
						r.getReferenceType(),
						map.get(get(r.getTargetPath()))));
			}
		}

		// Return the type node declaration as the root
		return root;
	}

	/**
	 * Each inherited declaration is matched by the first of its browse paths already present here.
	 * A match is merged into the existing declaration; otherwise a copy is added, so this set does
	 * not hold the supertype's objects.
	 */
	public final void merge(final InstanceDeclarationSet set) {
		// Go through "set" items - the inherited ones
		for (final TemporaryInstanceDeclaration inherited : set) {
			final Set<BrowsePath> path = inherited.getBrowsePaths();

			// Get the declaration
			TemporaryInstanceDeclaration d = null;
			for (final BrowsePath p : path) {
				d = get(p);
				if (d != null) {
					break;
				}
			}

			if (d != null) {
				// if already declared by another "set", then just merge the
				// properties to that object
				d.merge(inherited);
			} else {
				// if not declared, clone to this set
				this.add(new TemporaryInstanceDeclaration(inherited));
			}
		}
	}

	@Override
	public final String toString() {
		return this.declarations.toString();
	}

}
