/*
 * Exposes four mandatory properties of an aggregate configuration as typed getter and setter
 * pairs: two Boolean flags and two UnsignedByte percentages. Each *Node method finds a property
 * child by qualified name in the standard OPC UA namespace on every call. Getters throw
 * RuntimeException when that property is missing, then cast the raw value. Setters write through
 * setValue and wrap any StatusException. No state is kept outside the property nodes themselves.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AggregateConfigurationType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedByte;

public abstract class AggregateConfigurationTypeNodeBase extends
		BaseObjectTypeNode implements AggregateConfigurationType {

	protected AggregateConfigurationTypeNodeBase(
			NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		super.afterCreate();
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.AggregateConfigurationType#getTreatUncertainAsBadNode()
	 */
	@Override
	@Mandatory
	public UaProperty getTreatUncertainAsBadNode() {
		// The property is found by browse name each time, so a renamed or absent property makes
		// both the getter and the setter fail.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "TreatUncertainAsBad"));
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.AggregateConfigurationType#isTreatUncertainAsBad()
	 */
	@Override
	@Mandatory
	public Boolean isTreatUncertainAsBad() {
		// Unlike the optional-style getters elsewhere, this throws when the property is missing
		// instead of returning null. The cast throws ClassCastException if the stored value is not
		// a Boolean.
		UaVariable n = getTreatUncertainAsBadNode();
		if (n==null) throw new RuntimeException(
				"Mandatory node TreatUncertainAsBad does not exist");
		return (Boolean)n.getValue().getValue().getValue();
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.AggregateConfigurationType#setTreatUncertainAsBad(java.lang.Boolean)
	 */
	@Override
	@Mandatory
	public void setTreatUncertainAsBad(Boolean value) {
		UaVariable n = getTreatUncertainAsBadNode();
		// A missing property throws unchecked; a failed write is rethrown unchecked with the
		// StatusException as its cause.
		if (n == null)
			throw new RuntimeException(
					"Setting TreatUncertainAsBad failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException(
					"Setting TreatUncertainAsBad failed unexpectedly", e);
		}
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.AggregateConfigurationType#getPercentDataBadNode()
	 */
	@Override
	@Mandatory
	public UaProperty getPercentDataBadNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "PercentDataBad"));
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.AggregateConfigurationType#getPercentDataBad()
	 */
	@Override
	@Mandatory
	public UnsignedByte getPercentDataBad() {
		UaVariable n = getPercentDataBadNode();
		if (n==null) throw new RuntimeException(
				"Mandatory node PercentDataBad does not exist");
		// Nothing here checks the range: any UnsignedByte value from 0 to 255 is returned as
		// stored.
		return (UnsignedByte)n.getValue().getValue().getValue();
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.AggregateConfigurationType#setPercentDataBad(org.opcfoundation.ua.builtintypes.UnsignedByte)
	 */
	@Override
	@Mandatory
	public void setPercentDataBad(UnsignedByte value) {
		UaVariable n = getPercentDataBadNode();
		if (n == null)
			throw new RuntimeException(
					"Setting PercentDataBad failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			// The value is written as given; nothing here keeps it within 0 to 100.
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException(
					"Setting PercentDataBad failed unexpectedly", e);
		}
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.AggregateConfigurationType#getPercentDataGoodNode()
	 */
	@Override
	@Mandatory
	public UaProperty getPercentDataGoodNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "PercentDataGood"));
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.AggregateConfigurationType#getPercentDataGood()
	 */
	@Override
	@Mandatory
	public UnsignedByte getPercentDataGood() {
		UaVariable n = getPercentDataGoodNode();
		if (n==null) throw new RuntimeException(
				"Mandatory node PercentDataGood does not exist");
		// This follows the same pattern as PercentDataBad: it throws if the property is missing
		// and casts the value to UnsignedByte.
		return (UnsignedByte)n.getValue().getValue().getValue();
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.AggregateConfigurationType#setPercentDataGood(org.opcfoundation.ua.builtintypes.UnsignedByte)
	 */
	@Override
	@Mandatory
	public void setPercentDataGood(UnsignedByte value) {
		UaVariable n = getPercentDataGoodNode();
		if (n == null)
			throw new RuntimeException(
					"Setting PercentDataGood failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException(
					"Setting PercentDataGood failed unexpectedly", e);
		}
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.AggregateConfigurationType#getUseSlopedExtrapolationNode()
	 */
	@Override
	@Mandatory
	public UaProperty getUseSlopedExtrapolationNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "UseSlopedExtrapolation"));
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.AggregateConfigurationType#isUseSlopedExtrapolation()
	 */
	@Override
	@Mandatory
	public Boolean isUseSlopedExtrapolation() {
		UaVariable n = getUseSlopedExtrapolationNode();
		if (n==null) throw new RuntimeException(
				"Mandatory node UseSlopedExtrapolation does not exist");
		// A stored value that is not a Boolean throws ClassCastException here.
		return (Boolean)n.getValue().getValue().getValue();
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.AggregateConfigurationType#setUseSlopedExtrapolation(java.lang.Boolean)
	 */
	@Override
	@Mandatory
	public void setUseSlopedExtrapolation(Boolean value) {
		UaVariable n = getUseSlopedExtrapolationNode();
		if (n == null)
			throw new RuntimeException(
					"Setting UseSlopedExtrapolation failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			// A failed write is rethrown as a RuntimeException that carries the original
			// StatusException.
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException(
					"Setting UseSlopedExtrapolation failed unexpectedly", e);
		}
	}
}
