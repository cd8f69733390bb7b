/*
 * Exposes the Changes property of a general model change event as an array of
 * ModelChangeStructureDataType. The property is looked up by browse name in the standard
 * namespace. The getter returns the locally held array, or null when the property is absent. The
 * setter writes a whole array through UaVariable.setValue.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.GeneralModelChangeEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.ModelChangeStructureDataType;

/**
 * A type from the OPC UA model &lt;http://opcfoundation.org/UA/&gt;.
 * <p>
 * Represents a collection of model changes.
 */
public abstract class GeneralModelChangeEventTypeImplBase extends BaseModelChangeEventTypeImpl
		implements GeneralModelChangeEventType {

	protected GeneralModelChangeEventTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	@Override
	@Mandatory
	public UaProperty getChangesNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Changes"));
	}

	@Override
	@Mandatory
	public ModelChangeStructureDataType[] getChanges() {
		// Null is returned both when the property is absent and when its held value is null.
		UaProperty n = getChangesNode();
		if (n == null) {
			return null;
		}
		// The held value is cast straight to the structure array; a value of another type raises
		// ClassCastException.
		return (ModelChangeStructureDataType[]) n.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setChanges(ModelChangeStructureDataType[] value) throws StatusException {
		// The whole array replaces the previous value in a single setValue call.
		final UaVariable n = getChangesNode();
		if (n == null) {
			throw new RuntimeException("Setting Changes failed, the Optional node does not exist");
		}
		n.setValue(value);
	}
}
