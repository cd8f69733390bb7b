/*
 * Exposes three axis-definition properties of an array item, X, Y and Z, as typed AxisInformation
 * values. Each axis has a node getter that looks up the property by its browse name in the
 * standard namespace. Each also has a value getter and setter built on that node getter. Every
 * read or write calls the node getter again, and no node reference is kept in a field. A missing
 * property reads as null and makes a write throw an unchecked RuntimeException.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.CubeItemType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.AxisInformation;

/**
 * Client-side implementation for CubeItemType.
 * 
 * @see com.galbevo.ua.types.opcua.CubeItemType CubeItemType in the
 *          specification.
 */
public abstract class CubeItemTypeImplBase
	extends
		com.galbevo.ua.types.opcua.client.ArrayItemTypeImpl
	implements
		CubeItemType {
	protected CubeItemTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	/**
	 * Get the XAxisDefinition Property node.
	 * 
	 * @return the node
	 */
	@Override
	@Mandatory
	public UaProperty getXAxisDefinitionNode() {
		// The namespace URI and the browse name together form the qualified name; the three axis
		// node getters differ only in that name.
		return getProperty(getQualifiedName(
				"http://opcfoundation.org/UA/",
				"XAxisDefinition"));
	}

	/**
	 * Get the XAxisDefinition Property value.
	 */
	@Override
	@Mandatory
	public AxisInformation getXAxisDefinition() {
		UaProperty node = getXAxisDefinitionNode();
		if (node == null) {
			return null;
		}
		// Three getValue calls unwrap the node's value down to the raw object, which is cast to
		// AxisInformation; a stored value of another type fails with a ClassCastException.
		final AxisInformation value = (AxisInformation) node
				.getValue().getValue().getValue();
		return value;
	}

	/**
	 * Set the XAxisDefinition Property value.
	 */
	@Override
	@Mandatory
	public void setXAxisDefinition(AxisInformation value)
			throws StatusException {
		final UaVariable node = getXAxisDefinitionNode();
		// The check comes before setValue, so a missing property gives a message that names the
		// axis instead of a NullPointerException.
		if (node == null) {
			throw new RuntimeException(
					"Setting XAxisDefinition failed, the Optional node does not exist");
		}
		node.setValue(value);
	}

	/**
	 * Get the YAxisDefinition Property node.
	 * 
	 * @return the node
	 */
	@Override
	@Mandatory
	public UaProperty getYAxisDefinitionNode() {
		return getProperty(getQualifiedName(
				"http://opcfoundation.org/UA/",
				"YAxisDefinition"));
	}

	/**
	 * Get the YAxisDefinition Property value.
	 */
	@Override
	@Mandatory
	public AxisInformation getYAxisDefinition() {
		UaProperty node = getYAxisDefinitionNode();
		if (node == null) {
			return null;
		}
		// Same unwrap and cast as for the X axis, so the same ClassCastException applies.
		final AxisInformation value = (AxisInformation) node
				.getValue().getValue().getValue();
		return value;
	}

	/**
	 * Set the YAxisDefinition Property value.
	 */
	@Override
	@Mandatory
	public void setYAxisDefinition(AxisInformation value)
			throws StatusException {
		final UaVariable node = getYAxisDefinitionNode();
		if (node == null) {
			throw new RuntimeException(
					"Setting YAxisDefinition failed, the Optional node does not exist");
		}
		node.setValue(value);
	}

	/**
	 * Get the ZAxisDefinition Property node.
	 * 
	 * @return the node
	 */
	@Override
	@Mandatory
	public UaProperty getZAxisDefinitionNode() {
		return getProperty(getQualifiedName(
				"http://opcfoundation.org/UA/",
				"ZAxisDefinition"));
	}

	/**
	 * Get the ZAxisDefinition Property value.
	 */
	@Override
	@Mandatory
	public AxisInformation getZAxisDefinition() {
		UaProperty node = getZAxisDefinitionNode();
		// A null result here cannot be told apart from a property that exists but stores a null
		// value, and this holds for all three axes.
		if (node == null) {
			return null;
		}
		final AxisInformation value = (AxisInformation) node
				.getValue().getValue().getValue();
		return value;
	}

	/**
	 * Set the ZAxisDefinition Property value.
	 */
	@Override
	@Mandatory
	public void setZAxisDefinition(AxisInformation value)
			throws StatusException {
		final UaVariable node = getZAxisDefinitionNode();
		if (node == null) {
			throw new RuntimeException(
					"Setting ZAxisDefinition failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
}
