package com.galbevo.ua.nodes;

import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.Variant;

/**
 * Base-interface for all VariableTypes
 * 
 */
public interface UaVariableType extends UaType {

	/**
	 * ArrayDimensions gives the size of each dimension; its length should match a positive
	 * ValueRank.
	 */
	UnsignedInteger[] getArrayDimensions();

	UaType getDataType();

	/**
	 * @return the dataType as a nodeId
	 */
	NodeId getDataTypeId();

	Variant getValue();

	/**
	 * By the OPC UA convention, -1 means scalar, 0 means one or more dimensions, and n > 0 means
	 * exactly n dimensions.
	 */
	Integer getValueRank();

	void setArrayDimensions(UnsignedInteger[] arrayDimensions);

	void setDataType(UaType dataType);

	/**
	 * Note that the type-safety for all Variables is controlled using the
	 * dataType-field
	 * 
	 * @param dataTypeId
	 *            the dataTypeId to set
	 */
	void setDataTypeId(NodeId dataTypeId);

	/**
	 * @param value
	 */
	void setValue(Variant value);

	/**
	 * Takes a primitive int, so a null rank cannot be set here even though getValueRank returns
	 * Integer.
	 */
	void setValueRank(int valueRank);

}
