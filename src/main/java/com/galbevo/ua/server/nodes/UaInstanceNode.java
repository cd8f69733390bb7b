package com.galbevo.ua.server.nodes;

import com.galbevo.ua.nodes.UaInstance;
import com.galbevo.ua.nodes.UaMethod;
import com.galbevo.ua.nodes.UaReference;
import com.galbevo.ua.nodes.UaType;
import com.galbevo.ua.server.ModellingRule;
import com.galbevo.ua.server.NodeManagerUaNode;

import java.util.Locale;

import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.Identifiers;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for instance nodes. It keeps at most one forward HasTypeDefinition reference, which
 * it tracks in typeDefinitionReference.
 */
public abstract class UaInstanceNode extends BaseNode implements UaInstance {
	private static final Logger logger = LoggerFactory
			.getLogger(UaInstanceNode.class);

	/**
	 * This field is assigned only in beforeAddReference and cleared only in
	 * setTypeDefinitionId(NodeId). It is volatile so that readers on other threads see the latest
	 * reference without locking.
	 */
	private volatile UaReference typeDefinitionReference = null;

	/**
	 * Creates an instance with a qualified browseName and a localized
	 * displayName.
	 */
	public UaInstanceNode(NodeManagerUaNode nm, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nm, nodeId, browseName, displayName);
		// This call runs before subclass field initializers, because it calls the overridable
		// getDefaultTypeDefinition and supportsTypeDefinitionNode. Overrides of those methods must
		// not depend on subclass instance fields.
		initTypeDefinition();
	}

	/**
	 * Creates an instance with a string browseName.
	 *
	 * @param locale
	 *            The locale to be used for the display name
	 */
	public UaInstanceNode(NodeManagerUaNode nm, NodeId nodeId, String browseName,
			Locale locale) {
		super(nm, nodeId, browseName, locale);
		initTypeDefinition();
	}

	public UaReference addModellingRule(ModellingRule mr) {
		return addReference(mr.getNodeId(), Identifiers.HasModellingRule, false);
	}

	@Override
	public UaType getTypeDefinition() {
		if (typeDefinitionReference != null) {
			return (UaType) typeDefinitionReference.getTargetNode();
		}
		return null;
	}

	@Override
	public ExpandedNodeId getTypeDefinitionId() {
		// Falls back to the default type when type nodes are unsupported or no reference exists.
		// The result is null only if the default itself is null.
		ExpandedNodeId nodeId = getDefaultTypeDefinition();
		if (supportsTypeDefinitionNode()) {
			final UaType def = getTypeDefinition();
			if (def != null) {
				nodeId = new ExpandedNodeId(def.getNodeId());
			}
		}
		return nodeId;
	}

	@Override
	public boolean hasTypeDefinition() {
		return typeDefinitionReference != null;
	}

	@Override
	public void setTypeDefinition(UaType type) {
		// Goes through addReference, so beforeAddReference replaces any earlier type definition
		// instead of adding a second one.
		addReference(type, Identifiers.HasTypeDefinition, false);
	}

	@Override
	public void setTypeDefinitionId(ExpandedNodeId typeDefinitionId) {
		try {
			// A namespace conversion failure is rethrown unchecked, because the interface method
			// declares no checked exception.
			setTypeDefinitionId(nodeManager.getNamespaceTable().toNodeId(
					typeDefinitionId));
		} catch (final ServiceResultException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public final void setTypeDefinitionId(NodeId typeDefinitionId) {
		// A null id, a null NodeId, or an unsupported type node removes the current reference
		// instead of setting one.
		if (supportsTypeDefinitionNode() && typeDefinitionId != null
				&& !typeDefinitionId.isNullNodeId()) {
			// The node found for the id must be a UaType, otherwise this cast throws
			// ClassCastException.
			this.setTypeDefinition((UaType) nodeManager
					.getNodeOrExternal(typeDefinitionId));
		} else {
			if (typeDefinitionReference != null) {
				deleteReference(typeDefinitionReference);
				typeDefinitionReference = null;
			}
			typeDefinitionReference = null;
		}
	}

	@Override
	public String toString() {
		if (!hasTypeDefinition())
			return super.toString();
		return super.toString() + "; Type={" + getTypeDefinition() + "}";
	}

	/**
	 * Initialize the type definition reference to the default type definition.
	 */
	private void initTypeDefinition() {
		setTypeDefinitionId(getDefaultTypeDefinition());
	}

	@Override
	protected boolean beforeAddReference(UaReference reference) {
		// Only forward HasTypeDefinition references are tracked. Re-adding the current reference
		// returns false without reaching the superclass. Any other such reference deletes the
		// previous one first, so only one is kept.
		if (reference.getReferenceTypeId().equals(
				Identifiers.HasTypeDefinition)
				&& !reference.getIsInverse(this)) {
			// Check that the reference has not already been added
			if (reference.equals(typeDefinitionReference))
				return false;
			// Remove previous references
			if (typeDefinitionReference != null)
				deleteReference(typeDefinitionReference);
			typeDefinitionReference = reference;
		}
		return super.beforeAddReference(reference);
	}

	/**
	 * Get the default type definition to be used in case the setTypeDefinition
	 * is not called explicitly.
	 */
	protected abstract ExpandedNodeId getDefaultTypeDefinition();

	/**
	 * Returns the method component with the given browse name from the type
	 * definition of this node. If no such method is found, a new basic "plain"
	 * method is created.
	 *
	 * @param browseName
	 * @return The UaMethod object
	 */
	protected UaMethod registerOverridePlainMethod(String browseName) {
		UaMethod method;
		UaType typeDef = getTypeDefinition();
		String typeStr = (typeDef == null) ? "null" : typeDef.getBrowseName()
				.toString();
		logger.debug("createPlainMethod: name={} typeDefinition={}", browseName,
				typeStr);
		// Looks the method up on the type by its standard browse name. If it is missing, a new
		// PlainMethod is built whose node id is derived from this node and browseName. A found
		// component must be a UaMethod.
		QualifiedName methodBrowseName = getStandardBrowseName(browseName);
		if (typeDef == null
				|| (method = (UaMethod) typeDef.getComponent(methodBrowseName)) == null) {
			logger.warn("Method {} not found from the type {}", browseName,
					typeStr);
			method = new PlainMethod(nodeManager, createNodeId(this, browseName),
					methodBrowseName, getStandardDisplayText(browseName));
		}
		return method;
	}

	/**
	 * Returning false makes getTypeDefinitionId always return the default, and makes
	 * setTypeDefinitionId(NodeId) only clear. The constructor already consults this method.
	 */
	protected boolean supportsTypeDefinitionNode() {
		return true;
	}

}
