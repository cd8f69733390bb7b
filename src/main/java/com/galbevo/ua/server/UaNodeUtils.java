/*
 * Reads modelling rule data from UaNode objects: the rule a declaration points to, that rule's
 * NamingRule, and whether a node is a rule. getModellingRule returns the node on which
 * getNamingRule and isModellingRule then work. All methods are static and keep no state.
 */
package com.galbevo.ua.server;

import com.galbevo.ua.nodes.UaInstance;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaReference;
import com.galbevo.ua.nodes.UaType;
import com.galbevo.ua.server.nodes.UaExternalNode;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.NamingRuleType;

/**
 * Helpers for reading the modelling rules of instance declarations from the UaNode objects.
 */
public final class UaNodeUtils {

	/**
	 * The NamingRule property name lives in namespace 0.
	 */
	private static final QualifiedName NAMING_RULE = new QualifiedName(0, "NamingRule");

	/**
	 * @param declaration
	 *            an instance declaration node
	 * @return the target of the forward HasModellingRule reference of the node, or null if it has
	 *         none
	 */
	public static UaNode getModellingRule(final UaNode declaration) {
		final UaReference ref = declaration.getReference(Identifiers.HasModellingRule, false);
		if (ref == null)
			return null;
		return ref.getTargetNode();
	}

	/**
	 * @param rule
	 *            a modelling rule node
	 * @return the value of the NamingRule property of the node, or null if it has none
	 */
	public static NamingRuleType getNamingRule(final UaNode rule) {
		final UaProperty p = rule.getProperty(NAMING_RULE);
		if (p == null)
			return null;
		final DataValue dv = p.getValue();
		// A missing value, whether the DataValue or the Variant inside it, gives null just like a
		// missing property.
		if (dv == null || dv.getValue() == null)
			return null;
		final Object value = dv.getValue().getValue();
		if (value instanceof NamingRuleType)
			return (NamingRuleType) value;
		// A numeric value is mapped through NamingRuleType.valueOf. For example, an Integer
		// holding 1 becomes the constant with that value.
		if (value instanceof Number)
			return NamingRuleType.valueOf(((Number) value).intValue());
		// Any other value type yields null rather than an error.
		return null;
	}

	/**
	 * A node is a modelling rule, if it is one of the standard modelling rules or if its type
	 * definition is ModellingRuleType.
	 *
	 * @param node
	 *            the node to check
	 * @return true if the node is a modelling rule
	 */
	public static boolean isModellingRule(final UaNode node) {
		if (node == null)
			return false;
		// Matching a standard rule's NodeId is enough on its own, so this check needs no type
		// definition.
		for (final ModellingRule r : ModellingRule.values)
			if (r.getNodeId().equals(node.getNodeId()))
				return true;
		// An external node is recognised only through the standard-rule list above; its type
		// definition is never read.
		if (node instanceof UaInstance && !(node instanceof UaExternalNode)) {
			final UaType type = ((UaInstance) node).getTypeDefinition();
			return type != null && Identifiers.ModellingRuleType.equals(type.getNodeId());
		}
		return false;
	}

	/**
	 * Private, so the class only serves its static methods and is never instantiated.
	 */
	private UaNodeUtils() {
	}
}
