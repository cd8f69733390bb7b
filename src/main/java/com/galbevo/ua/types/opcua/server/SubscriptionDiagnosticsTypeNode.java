package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.Subscription;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * OPC UA defined type for subscription diagnostics of a single Subscription. 
<p>NodeClass : ObjectType
<p>NodeId : i=2172
*/
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2172")
public  class SubscriptionDiagnosticsTypeNode extends SubscriptionDiagnosticsTypeNodeBase {

       /**
       * @param nodeManager Reference to the node manager.
       * @param nodeId NodeId of the node, 
       * @param browseName QualifiedName of the node.
       * @param displayName LocalizedText of the node.
       */
	protected SubscriptionDiagnosticsTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

    /**
     * Copies the subscription's current settings into this node's variables; nothing here tracks
     * later changes to the subscription.
     */
    public void setSubscription(Subscription s) {
        setSessionId(s.getSession().getSessionId());
        setSubscriptionId(s.getSubscriptionId());
        // Priority is stored as an unsigned byte, range 0 to 255.
        setPriority(UnsignedByte.valueOf(s.getPriority()));
        setPublishingInterval(s.getPublishingInterval());
        // The counts are stored as UnsignedInteger, range 0 to 4294967295.
        setMaxKeepAliveCount(UnsignedInteger.valueOf(s.getMaxKeepAliveCount()));
        setMaxLifetimeCount(UnsignedInteger.valueOf(s.getLifetimeCount()));
        setMaxNotificationsPerPublish(UnsignedInteger.valueOf(s.getMaxNotificationsPerPublish()));
        setPublishingEnabled(s.isPublishingEnabled());

    }

}
