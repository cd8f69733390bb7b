package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AggregateConfigurationType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedByte;

/**
 * A type information class for AggregateConfigurationType.
 */
public abstract class AggregateConfigurationTypeImplBase extends BaseObjectTypeImpl implements AggregateConfigurationType {
	
	protected AggregateConfigurationTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
	

	/**
	 * <b>TreatUncertainAsBad</b>
	 * If TRUE then Uncertain values shall be treated as Bad.
	 * 
	 * @return the component, or null if not found.
	 */
	@Override
	@Mandatory	
	public UaProperty getTreatUncertainAsBadNode() {
		// These children are looked up with getProperty rather than getComponent, because they are
		// properties, not state variables.
		UaProperty localNode = getProperty(getQualifiedName("http://opcfoundation.org/UA/", "TreatUncertainAsBad"));
		return localNode;
	}

	/**
	 * Get the value of the Mandatory <b>TreatUncertainAsBad</b> .
	 * A null return value may also indicate that the Mandatory node does not exist.
	 * <p>
	 * If TRUE then Uncertain values shall be treated as Bad.
	 * 
	 * @return the value or null if not set.
	 */
	@Override
	@Mandatory	
	public Boolean isTreatUncertainAsBad() {
		UaVariable node = getTreatUncertainAsBadNode();
		// Although the property is mandatory, a missing node returns null here instead of
		// throwing. Null therefore covers both an absent node and an unset value.
		if (node == null) {
			return null;
		}
		// A stored value that is not a Boolean makes the cast throw ClassCastException.
		Object value = node.getValue().getValue().getValue();
		return (Boolean) value;
	}

	/**
	 * Set the value of the Mandatory <b>TreatUncertainAsBad</b>.
	 * To remove a Mandatory Component (instance declaration), make 
	 * it non-Mandatory in the information model or ignore Mandatory Children from the type generator.
	 * <p>
	 * If TRUE then Uncertain values shall be treated as Bad.
	 * 
	 * @param treatUncertainAsBad
	 * @throws StatusException if the operation fails.
	 */
	@Override
	@Mandatory
	public void setTreatUncertainAsBad(Boolean treatUncertainAsBad) throws StatusException {
		UaVariable node = getTreatUncertainAsBadNode();
		// Setting an absent node raises an unchecked RuntimeException, not the declared
		// StatusException.
		if (node == null) {
			throw new RuntimeException("Setting TreatUncertainAsBad failed, the Optional node does not exist");
		}
		node.setValue(treatUncertainAsBad);		
	}

	/**
	 * <b>PercentDataBad</b>
	 * Defines a percentage of bad data in the raw data that makes the aggregated data bad.
	 * 
	 * @return the component, or null if not found.
	 */
	@Override
	@Mandatory	
	public UaProperty getPercentDataBadNode() {
		// PercentDataBad is an UnsignedByte percentage. For example, 80 means that 80% bad raw
		// data makes the aggregate bad.
		UaProperty localNode = getProperty(getQualifiedName("http://opcfoundation.org/UA/", "PercentDataBad"));
		return localNode;
	}

	/**
	 * Get the value of the Mandatory <b>PercentDataBad</b> .
	 * A null return value may also indicate that the Mandatory node does not exist.
	 * <p>
	 * Defines a percentage of bad data in the raw data that makes the aggregated data bad.
	 * 
	 * @return the value or null if not set.
	 */
	@Override
	@Mandatory	
	public UnsignedByte getPercentDataBad() {
		UaVariable node = getPercentDataBadNode();
		if (node == null) {
			return null;
		}
		Object value = node.getValue().getValue().getValue();
		// A stored value of any type other than UnsignedByte makes this cast throw
		// ClassCastException.
		return (UnsignedByte) value;
	}

	/**
	 * Set the value of the Mandatory <b>PercentDataBad</b>.
	 * To remove a Mandatory Component (instance declaration), make 
	 * it non-Mandatory in the information model or ignore Mandatory Children from the type generator.
	 * <p>
	 * Defines a percentage of bad data in the raw data that makes the aggregated data bad.
	 * 
	 * @param percentDataBad
	 * @throws StatusException if the operation fails.
	 */
	@Override
	@Mandatory
	public void setPercentDataBad(UnsignedByte percentDataBad) throws StatusException {
		UaVariable node = getPercentDataBadNode();
		if (node == null) {
			throw new RuntimeException("Setting PercentDataBad failed, the Optional node does not exist");
		}
		// The value is written as given. No check is made that it lies within 0 to 100, although
		// UnsignedByte allows up to 255.
		node.setValue(percentDataBad);		
	}

	/**
	 * <b>PercentDataGood</b>
	 * Defines a percentage of good data in the raw data that makes the aggregated data good.
	 * 
	 * @return the component, or null if not found.
	 */
	@Override
	@Mandatory	
	public UaProperty getPercentDataGoodNode() {
		// PercentDataGood is the matching UnsignedByte percentage of good raw data needed to make
		// the aggregate good.
		UaProperty localNode = getProperty(getQualifiedName("http://opcfoundation.org/UA/", "PercentDataGood"));
		return localNode;
	}

	/**
	 * Get the value of the Mandatory <b>PercentDataGood</b> .
	 * A null return value may also indicate that the Mandatory node does not exist.
	 * <p>
	 * Defines a percentage of good data in the raw data that makes the aggregated data good.
	 * 
	 * @return the value or null if not set.
	 */
	@Override
	@Mandatory	
	public UnsignedByte getPercentDataGood() {
		UaVariable node = getPercentDataGoodNode();
		if (node == null) {
			return null;
		}
		Object value = node.getValue().getValue().getValue();
		return (UnsignedByte) value;
	}

	/**
	 * Set the value of the Mandatory <b>PercentDataGood</b>.
	 * To remove a Mandatory Component (instance declaration), make 
	 * it non-Mandatory in the information model or ignore Mandatory Children from the type generator.
	 * <p>
	 * Defines a percentage of good data in the raw data that makes the aggregated data good.
	 * 
	 * @param percentDataGood
	 * @throws StatusException if the operation fails.
	 */
	@Override
	@Mandatory
	public void setPercentDataGood(UnsignedByte percentDataGood) throws StatusException {
		UaVariable node = getPercentDataGoodNode();
		if (node == null) {
			throw new RuntimeException("Setting PercentDataGood failed, the Optional node does not exist");
		}
		// The value is written unchecked, just as for PercentDataBad.
		node.setValue(percentDataGood);		
	}

	/**
	 * <b>UseSlopedExtrapolation</b>
	 * If TRUE then the slope of the last two values shall be used to extrapolate values after the last value.
	 * 
	 * @return the component, or null if not found.
	 */
	@Override
	@Mandatory	
	public UaProperty getUseSlopedExtrapolationNode() {
		// When UseSlopedExtrapolation is TRUE, the slope of the last two values is used to
		// extrapolate past the last value.
		UaProperty localNode = getProperty(getQualifiedName("http://opcfoundation.org/UA/", "UseSlopedExtrapolation"));
		return localNode;
	}

	/**
	 * Get the value of the Mandatory <b>UseSlopedExtrapolation</b> .
	 * A null return value may also indicate that the Mandatory node does not exist.
	 * <p>
	 * If TRUE then the slope of the last two values shall be used to extrapolate values after the last value.
	 * 
	 * @return the value or null if not set.
	 */
	@Override
	@Mandatory	
	public Boolean isUseSlopedExtrapolation() {
		UaVariable node = getUseSlopedExtrapolationNode();
		if (node == null) {
			// A missing node returns null, the same as an unset value.
			return null;
		}
		Object value = node.getValue().getValue().getValue();
		return (Boolean) value;
	}

	/**
	 * Set the value of the Mandatory <b>UseSlopedExtrapolation</b>.
	 * To remove a Mandatory Component (instance declaration), make 
	 * it non-Mandatory in the information model or ignore Mandatory Children from the type generator.
	 * <p>
	 * If TRUE then the slope of the last two values shall be used to extrapolate values after the last value.
	 * 
	 * @param useSlopedExtrapolation
	 * @throws StatusException if the operation fails.
	 */
	@Override
	@Mandatory
	public void setUseSlopedExtrapolation(Boolean useSlopedExtrapolation) throws StatusException {
		UaVariable node = getUseSlopedExtrapolationNode();
		if (node == null) {
			throw new RuntimeException("Setting UseSlopedExtrapolation failed, the Optional node does not exist");
		}
		node.setValue(useSlopedExtrapolation);		
	}

}
