/*
 * Abstract base for vendor server info nodes that adds no properties of its own: it implements
 * VendorServerInfoType on top of BaseObjectTypeNode and forwards construction and afterCreate to
 * the superclass.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.VendorServerInfoType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class VendorServerInfoTypeNodeBase extends BaseObjectTypeNode
		implements VendorServerInfoType {

	protected VendorServerInfoTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		super.afterCreate();
	}

}
