package com.galbevo.ua.client.nodes;

import com.galbevo.ua.WriteAccess;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaReference;
import com.galbevo.ua.nodes.UaType;

import java.util.EnumSet;
import java.util.Locale;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.AccessLevel;
import org.opcfoundation.ua.core.Identifiers;

/**
 * Every constructor sets the type definition to PropertyType, whichever data type form was used.
 */
public final class UaPropertyImpl extends UaVariableImpl implements UaProperty {

	/**
	 * Create a new node with the mandatory properties
	 * 
	 * @param addressSpace
	 * @param nodeId
	 * @param browseName
	 * @param displayName
	 */
	public UaPropertyImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
		// Set after the superclass constructor, so this is the last type definition assigned.
		setTypeDefinitionId(Identifiers.PropertyType);
	}

	public UaPropertyImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName,
			LocalizedText description, EnumSet<WriteAccess> writeAccess,
			EnumSet<WriteAccess> userWriteAccess,
			UaClientReference[] references, UaProperty[] properties,
			NodeId dataTypeId, Integer valueRank,
			UnsignedInteger[] arrayDimensions,
			EnumSet<AccessLevel> accessLevel,
			EnumSet<AccessLevel> userAccessLevel,
			Double minimumSamplingInterval, Boolean historizing) {
		// The properties argument is not passed on; null goes in its place. This matches
		// addProperty and getProperties, which refuse properties on a property.
		super(addressSpace, nodeId, browseName, displayName, description,
				writeAccess, userWriteAccess, references, null, dataTypeId,
				valueRank, arrayDimensions, accessLevel, userAccessLevel,
				minimumSamplingInterval, historizing);
		setTypeDefinitionId(Identifiers.PropertyType);
	}

	/**
	 * Leaves the value to default for the datatype
	 * 
	 * @param addressSpace
	 * @param nodeId
	 * @param browseName
	 * @param displayName
	 * @param dataTypeId
	 */
	public UaPropertyImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName,
			NodeId dataTypeId) {

		super(addressSpace, nodeId, browseName, displayName, dataTypeId);
		setTypeDefinitionId(Identifiers.PropertyType);
	}

	/**
	 * Leaves the value to default for the datatype
	 * 
	 * @param addressSpace
	 * @param nodeId
	 * @param browseName
	 * @param displayName
	 * @param dataType
	 */
	public UaPropertyImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName,
			UaType dataType) {
		super(addressSpace, nodeId, browseName, displayName, dataType);
		setTypeDefinitionId(Identifiers.PropertyType);
	}

	/**
	 * Convenience constructor with String BrowseName
	 * 
	 * @param addressSpace
	 * @param nodeId
	 * @param browseName
	 * @param locale
	 */
	public UaPropertyImpl(AddressSpace addressSpace, NodeId nodeId,
			String browseName, Locale locale, NodeId dataTypeId) {
		super(addressSpace, nodeId, browseName, locale, dataTypeId);
		setTypeDefinitionId(Identifiers.PropertyType);
	}

	/**
	 * Convenience constructor with String BrowseName
	 * 
	 * @param addressSpace
	 * @param nodeId
	 * @param browseName
	 * @param locale
	 */
	public UaPropertyImpl(AddressSpace addressSpace, NodeId nodeId,
			String browseName, Locale locale, UaType dataType) {
		super(addressSpace, nodeId, browseName, locale, dataType);
		setTypeDefinitionId(Identifiers.PropertyType);
	}

	/**
	 * Callers receive null rather than a reference and must check for it.
	 */
	@Override
	public final UaReference addProperty(UaProperty property) {
		// Overridden as final so that no properties can be added to this
		// node
		return null;
	}

	/**
	 * Returns null, not an empty array, so callers that iterate need a null check.
	 */
	@Override
	public final UaProperty[] getProperties() {
		return null;
	}

}
