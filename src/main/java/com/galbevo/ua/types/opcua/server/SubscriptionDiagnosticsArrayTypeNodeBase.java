package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.SubscriptionDiagnosticsArrayType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Publishing and other subscription diagnostics for each Subscription owned by the Server. 
<p>NodeClass : VariableType
<p>NodeId : i=2171
*/
public abstract class SubscriptionDiagnosticsArrayTypeNodeBase extends BaseDataVariableTypeNode implements SubscriptionDiagnosticsArrayType {

       /**
       * @param nodeManager Reference to the node manager.
       * @param nodeId NodeId of the node, 
       * @param browseName QualifiedName of the node.
       * @param displayName LocalizedText of the node.
       */
	protected SubscriptionDiagnosticsArrayTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/** {@inheritDoc} */
	@Override
	public void afterCreate() {
		// Adds nothing beyond the inherited setup. SubscriptionDiagnosticsArrayTypeNode calls this
		// first and then sets the empty array value, the data type and the array shape.
		super.afterCreate();
	}
	

}
