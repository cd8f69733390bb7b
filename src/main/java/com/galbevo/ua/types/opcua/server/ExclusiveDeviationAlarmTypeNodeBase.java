/*
 * Base for exclusive deviation alarm nodes. On top of the exclusive limit alarm, it exposes the
 * mandatory SetpointNode property, whose value is itself a NodeId. A raw-node getter finds the
 * property by browse name in the standard namespace, and the typed get and set methods build on
 * it. Both typed methods throw an unchecked exception when the property is absent.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.ExclusiveDeviationAlarmType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class ExclusiveDeviationAlarmTypeNodeBase extends ExclusiveLimitAlarmTypeNode implements ExclusiveDeviationAlarmType {

	protected ExclusiveDeviationAlarmTypeNodeBase(com.galbevo.ua.server.NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		super.afterCreate();

	}

	// Modelling rule: Mandatory
	@Override
	@Mandatory
	public UaProperty getSetpointNodeNode() {
		// The doubled suffix is deliberate: the property is named SetpointNode, and this accessor
		// returns the property node rather than its value.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "SetpointNode"));
	}

	// Modelling rule: Mandatory
	@Override
	@Mandatory
	public NodeId getSetpointNode() {
		UaVariable n;
		if ((n = getSetpointNodeNode()) == null) {
			throw new RuntimeException("Mandatory node SetpointNode does not exist");
		}
		// The stored value is cast to NodeId, so any other stored type throws ClassCastException.
		return (NodeId) n.getValue().getValue().getValue();
	}

	// Modelling rule: Mandatory
	@Override
	@Mandatory
	public void setSetpointNode(NodeId value) {
		UaVariable n;
		if ((n = getSetpointNodeNode()) == null) {
			throw new RuntimeException("Setting SetpointNode failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		}
		catch (StatusException e) {
			// The checked StatusException from the write is rethrown unchecked with the original
			// kept as cause.
			throw new RuntimeException("Setting SetpointNode failed unexpectedly", e);
		}
	}

}
