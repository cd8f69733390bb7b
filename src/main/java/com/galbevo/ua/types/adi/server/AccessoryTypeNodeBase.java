/*
 * Gives accessory nodes typed access to their children, on top of the topology element behaviour
 * they inherit. The Boolean properties IsHotSwappable and IsReady each have a property lookup, a
 * getter and a setter. The getter and setter reuse the lookup and throw unchecked exceptions when
 * the property is absent. Three functional group components are found by browse name in the ADI
 * namespace. afterCreate finishes them in a fixed order after the inherited children.
 */
package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.adi.AccessoryType;
import com.galbevo.ua.types.di.server.FunctionalGroupTypeNode;
import com.galbevo.ua.types.di.server.TopologyElementTypeNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A server-side node representing an instance of {@link AccessoryType}. The ParameterSet,
 * MethodSet, Identification and Lock children are finished by TopologyElementTypeNode.
 */
public abstract class AccessoryTypeNodeBase extends TopologyElementTypeNode implements
		AccessoryType {

	protected AccessoryTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		super.afterCreate();
		// Configuration, Status and FactorySettings are finished in this order, and only after the
		// inherited setup has run.
		callAfterCreateIfExists(getConfigurationNode());
		callAfterCreateIfExists(getStatusNode());
		callAfterCreateIfExists(getFactorySettingsNode());
	}

	@Override
	@Mandatory
	public UaProperty getIsHotSwappableNode() {
		// Looked up by browse name on every call rather than cached, so this always reflects the
		// current children.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/ADI/", "IsHotSwappable"));
	}

	@Override
	@Mandatory
	public Boolean isIsHotSwappable() {
		UaVariable n = getIsHotSwappableNode();
		if (n == null) {
			throw new RuntimeException("Mandatory node IsHotSwappable does not exist");
		}
		// Unwraps data value, then Variant, then the raw object. A stored value that is not a
		// Boolean or null fails the cast.
		return (Boolean) n.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setIsHotSwappable(Boolean value) {
		UaVariable n = getIsHotSwappableNode();
		if (n == null) {
			throw new RuntimeException("Setting IsHotSwappable failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			// The property must already exist, since this setter never adds it. A failed write
			// surfaces as a RuntimeException with the StatusException as its cause.
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting IsHotSwappable failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public UaProperty getIsReadyNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/ADI/", "IsReady"));
	}

	@Override
	@Mandatory
	public Boolean isIsReady() {
		UaVariable n = getIsReadyNode();
		if (n == null) {
			throw new RuntimeException("Mandatory node IsReady does not exist");
		}
		// Follows the same unwrap and cast as IsHotSwappable, so only Boolean or null values are
		// valid here.
		return (Boolean) n.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setIsReady(Boolean value) {
		UaVariable n = getIsReadyNode();
		if (n == null) {
			throw new RuntimeException("Setting IsReady failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting IsReady failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public FunctionalGroupTypeNode getConfigurationNode() {
		// Each of the three component lookups casts to FunctionalGroupTypeNode, so a child with
		// the same browse name but another node class fails here.
		return (FunctionalGroupTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/ADI/", "Configuration"));
	}

	@Override
	@Mandatory
	public FunctionalGroupTypeNode getStatusNode() {
		return (FunctionalGroupTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/ADI/", "Status"));
	}

	@Override
	@Mandatory
	public FunctionalGroupTypeNode getFactorySettingsNode() {
		return (FunctionalGroupTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/ADI/", "FactorySettings"));
	}
}
