/*
 * Gives typed access to two optional properties of a data type description: DataTypeVersion as a
 * String and DictionaryFragment as a byte array. For each one, the node getter finds the property
 * by browse name in the standard namespace. The value getter and setter call that node getter anew
 * each time. A missing property reads as null and makes a write throw an unchecked
 * RuntimeException.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.DataTypeDescriptionType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Client-side implementation for DataTypeDescriptionType.
 * 
 * @see com.galbevo.ua.types.opcua.DataTypeDescriptionType
 *      DataTypeDescriptionType in the specification.
 */
public abstract class DataTypeDescriptionTypeImplBase
	extends
		com.galbevo.ua.types.opcua.client.BaseDataVariableTypeImpl
	implements
		DataTypeDescriptionType {
	protected DataTypeDescriptionTypeImplBase(AddressSpace addressSpace,
			NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	/**
	 * Get the DataTypeVersion Property node.
	 * 
	 * @return the node
	 */
	@Override
	@Optional
	public UaProperty getDataTypeVersionNode() {
		return getProperty(getQualifiedName(
				"http://opcfoundation.org/UA/",
				"DataTypeVersion"));
	}

	/**
	 * Get the DataTypeVersion Property value.
	 */
	@Override
	@Optional
	public String getDataTypeVersion() {
		UaProperty node = getDataTypeVersionNode();
		if (node == null) {
			return null;
		}
		// Three getValue calls reach the raw stored object, which is cast to String; a value of
		// another type fails with a ClassCastException.
		final String value = (String) node.getValue().getValue().getValue();
		return value;
	}

	/**
	 * Set the DataTypeVersion Property value.
	 */
	@Override
	@Optional
	public void setDataTypeVersion(String value) throws StatusException {
		final UaVariable node = getDataTypeVersionNode();
		// The check comes before setValue, so a missing property surfaces with a message that
		// names it rather than as a NullPointerException.
		if (node == null) {
			throw new RuntimeException(
					"Setting DataTypeVersion failed, the Optional node does not exist");
		}
		node.setValue(value);
	}

	/**
	 * Get the DictionaryFragment Property node.
	 * 
	 * @return the node
	 */
	@Override
	@Optional
	public UaProperty getDictionaryFragmentNode() {
		return getProperty(getQualifiedName(
				"http://opcfoundation.org/UA/",
				"DictionaryFragment"));
	}

	/**
	 * Get the DictionaryFragment Property value.
	 */
	@Override
	@Optional
	public byte[] getDictionaryFragment() {
		UaProperty node = getDictionaryFragmentNode();
		if (node == null) {
			return null;
		}
		// The byte array is cast and returned directly, and this method makes no copy of it; a
		// null stored value returns null.
		final byte[] value = (byte[]) node.getValue().getValue().getValue();
		return value;
	}

	/**
	 * Set the DictionaryFragment Property value.
	 */
	@Override
	@Optional
	public void setDictionaryFragment(byte[] value) throws StatusException {
		final UaVariable node = getDictionaryFragmentNode();
		// Throws the unchecked RuntimeException rather than StatusException, so a missing fragment
		// property escapes any handler written only for StatusException.
		if (node == null) {
			throw new RuntimeException(
					"Setting DictionaryFragment failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
}
