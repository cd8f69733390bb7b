/*
 * Adds typed access to the three axis definition properties of a cube item on top of the array
 * item node. X, Y and Z follow the same pattern: the property is looked up by browse name in the
 * standard namespace on every call, the getter casts the raw value to AxisInformation, and the
 * setter writes the given object. A missing property makes either call throw an unchecked
 * exception. A StatusException from writing is rethrown unchecked with its cause kept.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.CubeItemType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.AxisInformation;

/**
 * Abstract so that the concrete CubeItemTypeNode carries the type definition binding, while this
 * class holds the axis accessors.
 */
public abstract class CubeItemTypeNodeBase extends
		ArrayItemTypeNode implements
		CubeItemType {

	protected CubeItemTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		// Only chains to the parent, because the three axis definitions are properties and need no
		// creation hook here.
		super.afterCreate();
	}

	/**
	 * Defines the semantics of the X-axis.
	 */
	@Override
	@Mandatory
	public UaProperty getXAxisDefinitionNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "XAxisDefinition"));
	}

	// **** Simple Getters and Setters for Property values **** //

	@Override // XAxisDefinition
	@Mandatory
	public AxisInformation getXAxisDefinition() {
		UaVariable node;
		// An absent XAxisDefinition is treated as a broken node, so the getter throws instead of
		// returning null.
		if ((node = getXAxisDefinitionNode()) == null)
			throw new RuntimeException("Mandatory node XAxisDefinition does not exist");
		// The raw value must already be an AxisInformation structure; any other stored type raises
		// ClassCastException.
		return (AxisInformation) node.getValue().getValue().getValue();
	}

	@Override // XAxisDefinition
	@Mandatory
	public void setXAxisDefinition(AxisInformation value) {
		UaVariable node;
		if ((node = getXAxisDefinitionNode()) == null)
			throw new RuntimeException("Setting XAxisDefinition failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			// The setter's signature has no throws clause, so the checked StatusException from
			// setValue is wrapped in a RuntimeException.
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting XAxisDefinition failed unexpectedly", e);
		}
	}

	/**
	 * Defines the semantics of the Y-axis.
	 */
	@Override
	@Mandatory
	public UaProperty getYAxisDefinitionNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "YAxisDefinition"));
	}

	// **** Simple Getters and Setters for Property values **** //

	@Override // YAxisDefinition
	@Mandatory
	public AxisInformation getYAxisDefinition() {
		UaVariable node;
		if ((node = getYAxisDefinitionNode()) == null)
			throw new RuntimeException("Mandatory node YAxisDefinition does not exist");
		// Same unwrap and cast as the X axis; the three axes are read independently, so one
		// missing axis does not affect the others.
		return (AxisInformation) node.getValue().getValue().getValue();
	}

	@Override // YAxisDefinition
	@Mandatory
	public void setYAxisDefinition(AxisInformation value) {
		UaVariable node;
		if ((node = getYAxisDefinitionNode()) == null)
			throw new RuntimeException("Setting YAxisDefinition failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting YAxisDefinition failed unexpectedly", e);
		}
	}

	/**
	 * Defines the semantics of the Z-axis.
	 */
	@Override
	@Mandatory
	public UaProperty getZAxisDefinitionNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ZAxisDefinition"));
	}

	// **** Simple Getters and Setters for Property values **** //

	@Override // ZAxisDefinition
	@Mandatory
	public AxisInformation getZAxisDefinition() {
		UaVariable node;
		if ((node = getZAxisDefinitionNode()) == null)
			throw new RuntimeException("Mandatory node ZAxisDefinition does not exist");
		// Same unwrap and cast as the X and Y axes.
		return (AxisInformation) node.getValue().getValue().getValue();
	}

	@Override // ZAxisDefinition
	@Mandatory
	public void setZAxisDefinition(AxisInformation value) {
		UaVariable node;
		if ((node = getZAxisDefinitionNode()) == null)
			throw new RuntimeException("Setting ZAxisDefinition failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting ZAxisDefinition failed unexpectedly", e);
		}
	}

}
