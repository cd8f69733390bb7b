/*
 * Abstract layer that joins BaseEventTypeNode's node behaviour to the SystemEventType interface;
 * it declares no child nodes or accessors of its own, so SystemEventTypeNode inherits everything
 * from BaseEventTypeNode.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.SystemEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class SystemEventTypeNodeBase extends BaseEventTypeNode implements SystemEventType {

    protected SystemEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(nodeManager, nodeId, browseName, displayName);
    }

    /**
     * Runs only the inherited setup; no children of this type are hooked here.
     */
    @Override
    public void afterCreate() {
        super.afterCreate();
    }
}
