package com.galbevo.ua.client.nodes;

import com.galbevo.ua.WriteAccess;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.UaInstance;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaReference;
import com.galbevo.ua.nodes.UaType;

import java.util.EnumSet;
import java.util.Locale;

import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.Identifiers;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * UaInstance represents UA instance node. A UaInstance is a node that has a
 * type definition and a reference to the type definition node. Built-in
 * UaInstances are UaObjects, UaVariables and UaMethods.
 */
public abstract class UaInstanceImpl extends UaNodeImpl implements UaInstance {
	@SuppressWarnings("unused")
	private static final Logger logger = LoggerFactory.getLogger(UaInstanceImpl.class);

	/**
	 * Node Id of the type definition (UaType).
	 * <p>
	 * This value is returned when the type definition node is not available
	 * through a HasTypeDefinition reference.
	 */
	private ExpandedNodeId typeDefinitionId;

	public UaInstanceImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	/**
	 * Constructs an instance with values
	 */
	public UaInstanceImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName,
			LocalizedText description, EnumSet<WriteAccess> writeAccess,
			EnumSet<WriteAccess> userWriteAccess, UaClientReference[] references,
			UaProperty[] properties) {
		super(addressSpace, nodeId, browseName, displayName, description,
				writeAccess, userWriteAccess, references, properties);

	}

	public UaInstanceImpl(AddressSpace addressSpace, NodeId nodeId,
			String name, Locale locale) {
		super(addressSpace, nodeId, name, locale);
	}

	@Override
	public UaType getTypeDefinition() {
		// The first HasTypeDefinition reference wins. Its target is null when the node cannot be
		// resolved.
		for (UaReference reference : references) {
			if (reference.getReferenceTypeId().equals(
					Identifiers.HasTypeDefinition)) {
				return (UaType) reference.getTargetNode();
			}
		}
		return null;
	}

	/**
	 * Return the Node Id of the type definition (UaType).
	 * <p>
	 * Get the value by following the HasTypeDefinition reference. If the
	 * HasTypeDefinition reference is not found, the value of the
	 * typeDefinitionId attribute is returned.
	 *
	 * @return ExpandedNodeId of the type definition.
	 */
	@Override
	public ExpandedNodeId getTypeDefinitionId() {
		UaType type = getTypeDefinition();
		// The original typeDefinitionId
		if (type == null) {
			// This falls back to the stored id when no HasTypeDefinition reference resolves to a
			// node.
			return typeDefinitionId;
		}
		// The type definition node is defined
		return new ExpandedNodeId(type.getNodeId());
	}

	@Override
	public void setTypeDefinition(UaType typeDefinition) {
		// Throws exception if not supported
		if (typeDefinition != null)
			assertTypeSupport(typeDefinition.getNodeId());
		deleteTypeDefinitionReference();
		if (typeDefinition != null) {
			// Set the reference
			UaClientReference reference = new UaClientReference(
					Identifiers.HasTypeDefinition, this, typeDefinition, addressSpace);
			// The stored id is taken from the new reference, so the field and the reference agree.
			typeDefinitionId = addReference(reference).getTargetId();
		} else {
			typeDefinitionId = null;
		}
	}

	@Override
	public void setTypeDefinitionId(ExpandedNodeId typeDefinitionId) {
		// Rejects the id before anything is changed.
		assertTypeSupport(typeDefinitionId);
		// Delete the previous type definition reference (if it's present)
		deleteTypeDefinitionReference();
		// After the delete, any HasTypeDefinition reference that still resolves is cleared when
		// its id differs.
		UaType type = getTypeDefinition();
		if (type != null) {
			if (!type.getNodeId().equals(typeDefinitionId)) {
				setTypeDefinition(null);
			}
		}
		this.typeDefinitionId = typeDefinitionId;
	}

	@Override
	public final void setTypeDefinitionId(NodeId id) {
		setTypeDefinitionId(new ExpandedNodeId(id));
	}
	@Override
	public String toString() {
		if (!hasTypeDefinition())
			return super.toString();

		String typeString = "";
		UaType type = getTypeDefinition();
		if (type != null) {
			typeString = "; Type={" + getTypeDefinition().toString() + "}";
		} else {
			typeString = "; TypeDefinition={" + typeDefinitionId.toString()
					+ "}";
		}
		return super.toString() + typeString;
	}

	/**
	 * Delete the old HasTypeDefinition reference
	 */
	private void deleteTypeDefinitionReference() {
		UaReference refToDelete = null;
		// Only the first HasTypeDefinition reference is removed.
		for (UaReference ref : references) {
			if (ref.getReferenceTypeId().equals(
					Identifiers.HasTypeDefinition)) {
				refToDelete = ref;
				break;
			}
		}
		if (refToDelete != null) {
			refToDelete.delete();
		}
	}
}
