package com.galbevo.ua.server;

import com.galbevo.ua.nodes.UaNode;

import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.NamingRuleType;

/**
 * Methods for checking the ModellingRule value for a Node or an
 * InstanceDeclaration.
 */
public final class ModellingRule {

	/**
	 * Standard modelling rules
	 */
	public static final ModellingRule ExposesItsArray = new ModellingRule(
			Identifiers.ModellingRule_ExposesItsArray,
			NamingRuleType.Constraint);
	public static final ModellingRule Mandatory = new ModellingRule(
			Identifiers.ModellingRule_Mandatory, NamingRuleType.Mandatory);
	public static final ModellingRule MandatoryPlaceholder = new ModellingRule(
			Identifiers.ModellingRule_MandatoryPlaceholder,
			NamingRuleType.Constraint);
	public static final ModellingRule MandatoryShared = new ModellingRule(
			Identifiers.ModellingRule_MandatoryShared, NamingRuleType.Mandatory);
	public static final ModellingRule Optional = new ModellingRule(
			Identifiers.ModellingRule_Optional, NamingRuleType.Optional);
	public static final ModellingRule OptionalPlaceholder = new ModellingRule(
			Identifiers.ModellingRule_OptionalPlaceholder,
			NamingRuleType.Constraint);
	/**
	 * This array must come after the constants, because static initialization runs in textual
	 * order and an earlier array would hold nulls. A standard rule missing from this list is
	 * wrapped in a new instance by byModellingRuleNode.
	 */
	public static final ModellingRule[] values = { Mandatory, Optional,
			ExposesItsArray, MandatoryShared, OptionalPlaceholder,
			MandatoryPlaceholder };

	/**
	 * Gets the ModellingRule for the Node that contains the instance
	 * declaration
	 * 
	 * @param declaration
	 * @return the ModellingRule, if available, or otherwise null.
	 */
	public static ModellingRule byInstanceDeclaration(final UaNode declaration) {
		if (declaration == null)
			return null;
		final UaNode rule = UaNodeUtils.getModellingRule(declaration);
		if (rule == null)
			return null;
		return byModellingRuleNode(rule);
	}

	/**
	 * Gets the ModellingRule for the node that represents the ModellingRule
	 * 
	 * @param rule
	 * @return the ModellingRule for the standard modelling rules, or otherwise
	 *         a new ModellingRule that presents the given rule
	 */
	public static ModellingRule byModellingRuleNode(final UaNode rule) {
		// Precondition: the node must be a modelling rule; otherwise IllegalArgumentException is
		// thrown.
		if (!UaNodeUtils.isModellingRule(rule))
			throw new IllegalArgumentException("Node is not a modelling rule");
		// Standard rules return the shared constant, so identity comparison works for them. Other
		// rules get a new instance on every call, so compare those by getNodeId().
		final ModellingRule standard = findByNodeId(rule.getNodeId());
		if (standard == null)
			return new ModellingRule(rule);
		return standard;
	}
	private static ModellingRule findByNodeId(final NodeId nodeId) {
		for (final ModellingRule r : values)
			if (r.nodeId.equals(nodeId))
				return r;
		return null;
	}
	private final NamingRuleType namingRule;
	private final NodeId nodeId;

	private ModellingRule(final NodeId nodeId, final NamingRuleType namingRule) {
		this.nodeId = nodeId;
		this.namingRule = namingRule;
	}
	private ModellingRule(final UaNode rule) {
		this.nodeId = rule.getNodeId();
		// For non-standard rules, the naming rule is read from the rule node itself.
		this.namingRule = UaNodeUtils.getNamingRule(rule);
	}

	public final NamingRuleType getNamingRule() {
		return namingRule;
	}

	public final NodeId getNodeId() {
		return nodeId;
	}
}
