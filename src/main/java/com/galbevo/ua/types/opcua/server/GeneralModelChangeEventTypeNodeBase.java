/*
 * Gives a GeneralModelChangeEventType node typed access to its mandatory Changes property, an
 * array of ModelChangeStructureDataType found by browse name in the OPC UA namespace. The getter
 * unwraps the stored value and casts it, and the setter writes through setValue. If the property
 * is missing, both accessors throw a RuntimeException. A StatusException from setValue is wrapped
 * in one too, so callers handle no checked exceptions.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.GeneralModelChangeEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.ModelChangeStructureDataType;

public abstract class GeneralModelChangeEventTypeNodeBase extends
		BaseModelChangeEventTypeNode implements GeneralModelChangeEventType {

	protected GeneralModelChangeEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * Adds no children of its own to initialise; only the parent class's creation step runs.
	 */
	@Override
	public void afterCreate() {
		super.afterCreate();

	}

	@Override
	@Mandatory
	public UaProperty getChangesNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Changes"));
	}

	@Override
	@Mandatory
	public ModelChangeStructureDataType[] getChanges() {
		UaVariable n = getChangesNode();
		if (n == null) {
			throw new RuntimeException(
					"Mandatory node Changes does not exist");
		}
		// The cast throws ClassCastException if the property holds anything other than a
		// ModelChangeStructureDataType array.
		return (ModelChangeStructureDataType[]) n.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setChanges(ModelChangeStructureDataType[] value) {
		UaVariable n = getChangesNode();
		if (n == null) {
			throw new RuntimeException(
					"Setting Changes failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting Changes failed unexpectedly"
					, e);
		}
	}
}
