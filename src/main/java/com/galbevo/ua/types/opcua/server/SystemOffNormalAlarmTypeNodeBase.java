/*
 * Abstract layer that puts the SystemOffNormalAlarmType interface on top of the concrete
 * OffNormalAlarmTypeNode, inheriting all its children and accessors without adding any.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.SystemOffNormalAlarmType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class SystemOffNormalAlarmTypeNodeBase extends OffNormalAlarmTypeNode implements SystemOffNormalAlarmType {

    protected SystemOffNormalAlarmTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(nodeManager, nodeId, browseName, displayName);
    }

    /**
     * The creation hook adds nothing beyond the parent's setup.
     */
    @Override
    public void afterCreate() {
        super.afterCreate();
    }
}
