/*
 * Abstract base for vendor capability variables, combining BaseDataVariableTypeNode behaviour with
 * the ServerVendorCapabilityType interface; it declares nothing of its own, and afterCreate only
 * delegates upward.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.ServerVendorCapabilityType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class ServerVendorCapabilityTypeNodeBase extends BaseDataVariableTypeNode implements ServerVendorCapabilityType {

	protected ServerVendorCapabilityTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		super.afterCreate();
	}

}
