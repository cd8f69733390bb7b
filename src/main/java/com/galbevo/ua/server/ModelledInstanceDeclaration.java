package com.galbevo.ua.server;

import org.opcfoundation.ua.core.Identifiers;

/**
 * InstanceDeclaration whose ModellingRule is read from its own node's
 * HasModellingRule reference.
 */
public class ModelledInstanceDeclaration extends InstanceDeclarationImpl {

	ModelledInstanceDeclaration(final TemporaryInstanceDeclaration from) {
		super(from);
	}

	@Override
	public ModellingRule getModellingRule() {
		// The rule of the declaration's own node wins over one merged in from a supertype, so a
		// subtype can make an inherited Optional declaration Mandatory. Without one, the first
		// HasModellingRule reference is taken.
		final ModellingRule own = ModellingRule.byInstanceDeclaration(getNode());
		if (own != null)
			return own;
		for (final ExternalReferenceDeclaration r : getExternalReferences())
			if (r.getReferenceType().getNodeId()
					.equals(Identifiers.HasModellingRule))
				return ModellingRule.byModellingRuleNode(r.getTarget());
		// A declaration without a rule is an error: the assert flags it when assertions are
		// enabled, and the exception is thrown otherwise.
		assert false : "Instance declaration has no modelling rule";
		throw new RuntimeException("Instance declaration has no modelling rule");
	}

}
