package com.galbevo.ua.server;

import com.galbevo.ua.nodes.UaNode;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.opcfoundation.ua.builtintypes.NodeId;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implement the InstanceDeclaration recursively, structured to where the hierarchical references modelling rules (and NodeId)
 * are gained from the nodes, and explicitly added non-hierarchical references are maintained to this instance.
 */
public abstract class InstanceDeclarationImpl implements InstanceDeclaration,
		Comparable<InstanceDeclaration> {
	/**
	 * Holds the same set object as the temporary declaration it was built from. getBrowsePaths
	 * returns it without wrapping.
	 */
	private final Set<BrowsePath> browsePaths;
	private final Set<ExternalReferenceDeclaration> externalReferences = new HashSet<ExternalReferenceDeclaration>();
	private final Set<InstanceReferenceDeclaration> instanceReferences = new HashSet<InstanceReferenceDeclaration>();
	private final Logger logger = LoggerFactory
			.getLogger(InstanceDeclarationImpl.class);
	private final UaNode node;

	/**
	 * Only external references and browse paths are taken here. Instance references are added
	 * later through addReference, once every declaration of the set has been wrapped, so targets
	 * can point back at this one.
	 */
	InstanceDeclarationImpl(TemporaryInstanceDeclaration t) {
		node = t.getNode();
		externalReferences.addAll(t.getExternalReferences());
		browsePaths = t.getBrowsePaths();
	}

	/**
	 * @param r the reference to add to the instance references
	 */
	public void addReference(InstanceReferenceDeclaration r) {
		instanceReferences.add(r);
	}

	/**
	 * When this node exists, declarations are ordered by browse name text, and a null other node
	 * sorts first. Otherwise NodeId order is used. Two nodes with equal names compare as 0 even
	 * when equals is false.
	 */
	@Override
	public int compareTo(InstanceDeclaration o) {
		final UaNode o1 = getNode();
		final UaNode o2 = o.getNode();
		if (o1 != null) {
			if (o2 == null) {
				return 1;
			}

			return o1.getBrowseName().getName()
					.compareTo(o2.getBrowseName().getName());
		}

		return getNodeId().compareTo(o.getNodeId());
	}

	/**
	 * Equal only to another InstanceDeclarationImpl wrapping a node with the same NodeId. hashCode
	 * uses the same NodeId.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof InstanceDeclarationImpl) {
			InstanceDeclarationImpl v = (InstanceDeclarationImpl) o;
			// Just check that the node is the same...
			return node.getNodeId().equals(v.node.getNodeId());
		}

		return super.equals(o);
	}

	@Override
	public Set<BrowsePath> getBrowsePaths() {
		return browsePaths;
	}

	@Override
	public Set<ExternalReferenceDeclaration> getExternalReferences() {
		return Collections.unmodifiableSet(externalReferences);
	}

	@Override
	public Set<InstanceReferenceDeclaration> getInstanceReferences() {
		return Collections.unmodifiableSet(instanceReferences);
	}

	@Override
	public Set<InstanceDeclaration> getNextDeclarations() {
		final Set<InstanceDeclaration> result = new HashSet<InstanceDeclaration>();

		// Recursively to the hierarchical subnodes
		for (InstanceReferenceDeclaration r : collectHierarchicalReferences()) {
			result.add(r.getInstance());
		}

		return result;
	}

	@Override
	public Set<InstanceDeclaration> getNextMandatoryDeclarations() {
		// With no known paths, only Mandatory children are returned.
		return getNextMandatoryDeclarations(Collections
				.<BrowsePath> emptySet());
	}

	/**
	 * Optional children are included when any of their browse paths is in knownBrowsePaths. For
	 * example, an Optional child with paths {A/B, C} is included for {C} and left out for {D}.
	 */
	@Override
	public Set<InstanceDeclaration> getNextMandatoryDeclarations(
			Set<BrowsePath> knownBrowsePaths) {
		final Set<InstanceDeclaration> result = new HashSet<InstanceDeclaration>();

		// Recursively to the hierarchical subnodes
		for (InstanceReferenceDeclaration r : collectMandatoryReferences(knownBrowsePaths)) {
			result.add(r.getInstance());
		}

		return result;
	}

	@Override
	public UaNode getNode() {
		return node;
	}

	@Override
	public NodeId getNodeId() {
		return node.getNodeId();
	}

	@Override
	public int hashCode() {
		return node.getNodeId().hashCode();
	}

	@Override
	public String toString() {
		return String.format("%s [ModellingRule=%s, NodeId=%s]", node
				.getDisplayName().getText(), getModellingRule() == null ? null
				: getModellingRule().getNamingRule(), node.getNodeId());
	}

	/**
	 * @return hierarchical references to instances that have a modelling rule
	 */
	private Set<InstanceReferenceDeclaration> collectHierarchicalReferences() {
		final Set<InstanceReferenceDeclaration> result = new HashSet<InstanceReferenceDeclaration>();

		for (InstanceReferenceDeclaration r : instanceReferences) {
			logger.debug("getHierarchicalReferences: r={}", r);

			// An instance, which contains modellingrule is seen as a child
			if (r.getInstance().getModellingRule() != null
					&& r.isHierarchical()) {
				result.add(r);
			}
		}

		return result;
	}

	/**
	 * @return collected optional and mandatory references
	 */
	private Set<InstanceReferenceDeclaration> collectMandatoryReferences(Set<BrowsePath> knownBrowsePaths) {
		final Set<InstanceReferenceDeclaration> result = new HashSet<InstanceReferenceDeclaration>();

		// For each next declaration, the logic is the following:
		// - mandatory ones are used always
		// - optional ones are used if knownBrowsePaths includes any BrowsePath of the target
		// - others are skipped
		// Only hierarchical references are collected.
		for (InstanceReferenceDeclaration r : instanceReferences) {

			// ModellingRule values are compared by identity.
			if (r.getInstance().getModellingRule() != ModellingRule.Mandatory) {
				if (r.getInstance().getModellingRule() != ModellingRule.Optional) {
					continue;
				}
				final Set<BrowsePath> instancePaths = r.getInstance()
						.getBrowsePaths();
				// Works on a copy, so retainAll does not change the target's own browse path set.
				final Set<BrowsePath> common = new HashSet<BrowsePath>(
						instancePaths);
				common.retainAll(knownBrowsePaths);

				if (common.isEmpty()) {
					continue;
				}
			}
			if (r.isHierarchical()) {
				result.add(r);
			}
		}

		return result;
	}
}
