/*
 * Adds the SystemState property to the system event node chain by extending the concrete
 * SystemEventTypeNode. Each accessor looks the property up afresh by its qualified name in the
 * standard UA namespace, so nothing is cached. The getter and the setter both throw unchecked
 * exceptions when the property is absent, and the setter also wraps write failures.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.SystemStatusChangeEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.ServerState;

public abstract class SystemStatusChangeEventTypeNodeBase extends SystemEventTypeNode implements SystemStatusChangeEventType {

    protected SystemStatusChangeEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(nodeManager, nodeId, browseName, displayName);
    }

    @Override
    public void afterCreate() {
        super.afterCreate();
    }

    @Override
    @Mandatory
    public UaProperty getSystemStateNode() {
        // May return null when the property was not created for this node; both accessors below
        // check for that.
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "SystemState"));
    }

    @Override
    @Mandatory
    public ServerState getSystemState() {
        UaVariable node = getSystemStateNode();
        if (node == null) {
            throw new RuntimeException("Mandatory node SystemState does not exist");
        }
        // The stored value is expected to be an Integer, which ServerState.valueOf turns into the
        // matching enum constant.
        return ServerState.valueOf((Integer) node.getValue().getValue().getValue());
    }

    @Override
    @Mandatory
    public void setSystemState(ServerState value) {
        UaVariable node = getSystemStateNode();
        if (node == null) {
            throw new RuntimeException("Setting SystemState failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        }
        try {
                node.setValue(value);
        }
        catch (StatusException e) {
            // The checked StatusException is rethrown unchecked, keeping it as the cause.
            throw new RuntimeException("Setting SystemState failed unexpectedly", e);
        }
    }
}
