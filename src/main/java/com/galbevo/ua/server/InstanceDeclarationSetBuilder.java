/*
 * Collects the declarations of one type in two passes. build starts with the type node as the root
 * and calls addChildren. addChildren walks forward hierarchical references depth-first and keeps
 * each target that is present, is not external and has a valid modelling rule, recording the
 * browse path that reached it. addReferences then runs over the finished set and attaches to each
 * declaration its references: internal ones by browse path, the rest by target node. Telling
 * internal from external needs the complete set, so the second pass must run after the first.
 */
package com.galbevo.ua.server;

import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaReference;
import com.galbevo.ua.nodes.UaReferenceType;
import com.galbevo.ua.nodes.UaType;
import com.galbevo.ua.server.nodes.UaExternalNode;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds the InstanceDeclarationSet of a single type (without its supertypes) from the nodes of
 * the type.
 */
final class InstanceDeclarationSetBuilder {

	private static final Logger logger = LoggerFactory.getLogger(InstanceDeclarationSetBuilder.class);

	/**
	 * The type node itself is the root declaration. Every node reached from it through forward
	 * Aggregates references that has a modelling rule is a declaration, at the browse path of
	 * the names on the way. Then the references of each declaration are recorded: those to other
	 * declarations by their browse path, the others by their target node.
	 *
	 * @param type
	 *            the type whose own declarations are collected
	 * @return the declaration set of the type
	 */
	static InstanceDeclarationSet build(final UaType type) {
		final InstanceDeclarationSet set = new InstanceDeclarationSet();
		final TemporaryInstanceDeclaration root = new TemporaryTypeNodeInstanceDeclaration(type);
		set.add(root);
		addChildren(set, root, TemporaryTypeNodeInstanceDeclaration.RootBrowsePath);

		// The set is complete here, so the references can be classified as internal or external.
		final List<TemporaryInstanceDeclaration> declarations = new ArrayList<TemporaryInstanceDeclaration>();
		// The declarations are copied into a list first, so addReferences runs while no iteration
		// over the set itself is open.
		for (final TemporaryInstanceDeclaration d : set)
			declarations.add(d);
		for (final TemporaryInstanceDeclaration d : declarations)
			addReferences(set, d);
		return set;
	}

	private static void addChildren(final InstanceDeclarationSet set, final TemporaryInstanceDeclaration parent,
			final BrowsePath parentPath) {
		for (final UaReference ref : parent.getForwardHierarchicalReferences()) {
			final UaNode child = ref.getTargetNode();
			// A filtered child is skipped together with everything below it, since the recursion
			// only continues from declarations that were added.
			if (child == null || child instanceof UaExternalNode || !hasModellingRule(child))
				continue;
			// For example, a child Drum reached through a child Boiler gets the root path followed
			// by Boiler and then Drum.
			final BrowsePath path = parentPath.append(child.getBrowseName());
			final TemporaryInstanceDeclaration existing = set.get(child);
			if (existing != null) {
				// A node reached by another path is the same declaration. Its children were
				// already collected through the first path.
				existing.addBrowsePath(path);
				continue;
			}
			final TemporaryInstanceDeclaration declaration = new TemporaryInstanceDeclaration(child, path);
			// The declaration is added before recursing, so a path that leads back to it ends in
			// the existing branch instead of recursing again.
			set.add(declaration);
			addChildren(set, declaration, path);
		}
	}

	private static void addReferences(final InstanceDeclarationSet set, final TemporaryInstanceDeclaration declaration) {
		// Internal references store the primary path of the target, however many browse paths that
		// declaration has collected.
		for (final UaReference ref : declaration.getForwardHierarchicalReferences()) {
			final UaReferenceType referenceType = ref.getReferenceType();
			final TemporaryInstanceDeclaration target = set.get(ref.getTargetNode());
			// Children without a modelling rule are not part of the instances
			if (referenceType != null && target != null)
				declaration.addReference(new InternalReferenceDeclaration(referenceType, target.getPrimaryPath()));
		}
		for (final UaReference ref : declaration.getForwardNonHierarchicalReferences()) {
			final UaReferenceType referenceType = ref.getReferenceType();
			final UaNode targetNode = ref.getTargetNode();
			// Only non-hierarchical references are logged when skipped; hierarchical ones to
			// non-declarations are dropped silently.
			if (referenceType == null || targetNode == null) {
				logger.debug("build: reference skipped, type or target not known: {}", ref);
				continue;
			}
			// A target outside the set is kept as an external reference that points at the node
			// itself rather than at a browse path.
			final TemporaryInstanceDeclaration target = set.get(targetNode);
			if (target != null)
				declaration.addReference(new InternalReferenceDeclaration(referenceType, target.getPrimaryPath()));
			else
				declaration.addReference(new ExternalReferenceDeclaration(referenceType, targetNode));
		}
	}

	private static boolean hasModellingRule(final UaNode node) {
		try {
			// A null result from byInstanceDeclaration means the node has no modelling rule, so it
			// is not a declaration.
			return ModellingRule.byInstanceDeclaration(node) != null;
		} catch (final IllegalArgumentException e) {
			// The HasModellingRule target is not a modelling rule
			logger.debug("build: invalid modelling rule for {}", node.getNodeId());
			return false;
		}
	}

	private InstanceDeclarationSetBuilder() {
	}
}
