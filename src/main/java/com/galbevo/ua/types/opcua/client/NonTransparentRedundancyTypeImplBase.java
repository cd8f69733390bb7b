/*
 * Adds typed access to the ServerUriArray property of a redundancy node, on top of
 * ServerRedundancyTypeImpl. The node method finds the property by qualified name, the getter casts
 * its value to a String array, and the setter writes an array through it. The
 * NonTransparentNetworkRedundancyType classes extend this one, so they also inherit these
 * accessors.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.NonTransparentRedundancyType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Base class for NonTransparentRedundancyType 
 * @see com.galbevo.ua.types.opcua.NonTransparentRedundancyType
 **/
public abstract class NonTransparentRedundancyTypeImplBase extends ServerRedundancyTypeImpl implements NonTransparentRedundancyType {
	
	protected NonTransparentRedundancyTypeImplBase(final AddressSpace addressSpace,
		final NodeId nodeId, final QualifiedName browseName, final LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
	
	/**
	* ServerUriArray
	*/
	@Override
	@Mandatory
	public UaProperty getServerUriArrayNode() {
		// The namespace URI and the name ServerUriArray together form the key that getProperty
		// matches.
		final QualifiedName name = this.getQualifiedName("http://opcfoundation.org/UA/", "ServerUriArray");
		return this.getProperty(name);
	}

	/**
	* ServerUriArray
	*/
	@Override
	@Mandatory
	public String[] getServerUriArray() {
		final UaProperty node = this.getServerUriArrayNode();
		if (node == null) {
			// A missing property gives null rather than an exception.
			return null;
		}
		// The value must be stored as a String array; anything else throws ClassCastException.
		return (String[]) node.getValue().getValue().getValue();
	}

	/**
	* ServerUriArray
	*/
	@Override
	@Mandatory
	public void setServerUriArray(final String[] value)
			throws StatusException {
		final UaVariable node = this.getServerUriArrayNode();
		if (node == null) {
			// Throws before writing if the property cannot be found.
			throw new RuntimeException("Setting ServerUriArray failed, the Optional node does not exist");
		}
		// Any StatusException raised by the write passes through to the caller.
		node.setValue(value);
	}
}
