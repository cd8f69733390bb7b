/*
 * Declares the contract of a variable node: reading and writing its Value as a DataValue with
 * status code and timestamps, the attributes that describe the type and shape of that value (data
 * type, value rank, array dimensions), its two access level sets, the historizing flag and minimum
 * sampling interval, and listeners for value changes. Each attribute has a getter and a setter
 * that work as a pair, and implementations keep the state. Both setValue forms declare
 * StatusException, so a caller must be ready for a value to be refused.
 */
package com.galbevo.ua.nodes;

import com.galbevo.ua.StatusException;

import java.util.EnumSet;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.AccessLevel;

/**
 * The interface to Variable Nodes: the Value attribute as a DataValue, plus the other Variable
 * attributes.
 */
public interface UaVariable extends UaInstance {

	/**
	 * Adds a listener that is notified when the value of the variable changes.
	 *
	 * @param listener
	 */
	public void addDataChangeListener(DataChangeListener listener);

	/**
	 * @return the AccessLevel of the variable
	 */
	public EnumSet<AccessLevel> getAccessLevel();

	/**
	 * ArrayDimensions gives the size of each dimension; its length should match a positive
	 * ValueRank.
	 */
	public UnsignedInteger[] getArrayDimensions();

	/**
	 * Gives the data type as a type node, while getDataTypeId below gives it as a NodeId.
	 */
	public UaType getDataType();

	/**
	 * @return the dataType as a nodeId
	 */
	public NodeId getDataTypeId();

	/**
	 * A Boolean rather than a boolean, so the result can be null as well as true or false.
	 */
	public Boolean getHistorizing();

	/**
	 * A Double, so the result can be null. Under the OPC UA convention the interval is in
	 * milliseconds.
	 */
	public Double getMinimumSamplingInterval();

	/**
	 * The UserAccessLevel narrows the AccessLevel to what the current user may do.
	 */
	public EnumSet<AccessLevel> getUserAccessLevel();

	/**
	 * @return the Value attribute, including status code and timestamps
	 */
	public DataValue getValue();

	/**
	 * By the OPC UA convention, -1 means scalar, 0 means one or more dimensions, and n > 0 means
	 * exactly n dimensions.
	 */
	public Integer getValueRank();

	/**
	 * Counterpart of addDataChangeListener: the listener passed here should be the one that was
	 * added.
	 */
	public void removeDataChangeListener(DataChangeListener listener);

	/**
	 * Only the AccessLevel set changes here. The per-user set has its own setter,
	 * setUserAccessLevel.
	 */
	public void setAccessLevel(EnumSet<AccessLevel> accessLevel);

	/**
	 * Keep the length of this array matched to the value rank that setValueRank sets.
	 */
	public void setArrayDimensions(UnsignedInteger[] arrayDimensions);

	/**
	 * Sets the data type as a type node, while setDataTypeId sets it by NodeId.
	 */
	public void setDataType(UaType dataType);

	/**
	 * Note that the type-safety for all Variables is controlled using the
	 * dataType-field
	 *
	 * @param dataTypeId
	 *            the dataTypeId to set
	 */
	public void setDataTypeId(NodeId dataTypeId);

	/**
	 * Takes a Boolean, so null can be passed to leave the flag unset.
	 */
	public void setHistorizing(Boolean historizing);

	/**
	 * Takes a Double in the unit that getMinimumSamplingInterval returns.
	 */
	public void setMinimumSamplingInterval(Double minimumSamplingInterval);

	/**
	 * Should stay within what setAccessLevel allows, since the user level narrows the AccessLevel.
	 */
	public void setUserAccessLevel(EnumSet<AccessLevel> userAccessLevel);

	/**
	 * Sets the Value attribute.
	 *
	 * @param value
	 *            the new value with its status code and timestamps
	 * @throws StatusException
	 */
	public void setValue(DataValue value) throws StatusException;

	/**
	 * Sets the Value attribute from a DataValue, a Variant or any object that can be wrapped in a
	 * Variant.
	 *
	 * @param value
	 * @throws StatusException
	 */
	public void setValue(Object value) throws StatusException;

	/**
	 * Takes a primitive int, so a null rank cannot be set here even though getValueRank returns
	 * Integer.
	 */
	public void setValueRank(int valueRank);
}
