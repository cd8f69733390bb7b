/*
 * Gives typed access to two optional String properties of a data type dictionary: DataTypeVersion
 * and NamespaceUri. Each has a node getter that looks up the property by browse name in the
 * standard namespace. Each also has a value getter and setter that repeat that lookup on every
 * call, with no node held in a field. A missing property reads as null and makes a write throw an
 * unchecked RuntimeException.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.DataTypeDictionaryType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Client-side implementation for DataTypeDictionaryType.
 * 
 * @see com.galbevo.ua.types.opcua.DataTypeDictionaryType
 *      DataTypeDictionaryType in the specification.
 */
public abstract class DataTypeDictionaryTypeImplBase
	extends
		com.galbevo.ua.types.opcua.client.BaseDataVariableTypeImpl
	implements
		DataTypeDictionaryType {
	protected DataTypeDictionaryTypeImplBase(AddressSpace addressSpace,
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
		// Three getValue calls unwrap to the raw object and cast it to String; a value of another
		// type fails with a ClassCastException.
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
		// The check runs before setValue, so a missing property gives a named message instead of a
		// NullPointerException.
		if (node == null) {
			throw new RuntimeException(
					"Setting DataTypeVersion failed, the Optional node does not exist");
		}
		node.setValue(value);
	}

	/**
	 * Get the NamespaceUri Property node.
	 * 
	 * @return the node
	 */
	@Override
	@Optional
	public UaProperty getNamespaceUriNode() {
		// NamespaceUri here is the property's browse name; the lookup namespace is still the fixed
		// standard URI, the same as for every property in this class.
		return getProperty(getQualifiedName(
				"http://opcfoundation.org/UA/",
				"NamespaceUri"));
	}

	/**
	 * Get the NamespaceUri Property value.
	 */
	@Override
	@Optional
	public String getNamespaceUri() {
		UaProperty node = getNamespaceUriNode();
		if (node == null) {
			return null;
		}
		// Same three-level unwrap and String cast as DataTypeVersion, with the same
		// ClassCastException on a mismatched type.
		final String value = (String) node.getValue().getValue().getValue();
		return value;
	}

	/**
	 * Set the NamespaceUri Property value.
	 */
	@Override
	@Optional
	public void setNamespaceUri(String value) throws StatusException {
		final UaVariable node = getNamespaceUriNode();
		if (node == null) {
			throw new RuntimeException(
					"Setting NamespaceUri failed, the Optional node does not exist");
		}
		node.setValue(value);
	}
}
