/*
 * Exposes four child variables of a sampling-interval diagnostics node, one interval (Double) and
 * three counts (UnsignedInteger), through typed getters and setters. Each value has three methods:
 * one finds the child component by its qualified name in the OPC UA namespace, a getter unwraps
 * that child's current value, and a setter writes it. afterCreate finishes this node and then each
 * child. Lookups run on every call, so nothing is cached and each access sees whatever component
 * is attached at that moment.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.SamplingIntervalDiagnosticsType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public abstract class SamplingIntervalDiagnosticsTypeNodeBase extends BaseDataVariableTypeNode implements SamplingIntervalDiagnosticsType {

	protected SamplingIntervalDiagnosticsTypeNodeBase(
			NodeManagerUaNode nodeManager,
			NodeId nodeId,
			QualifiedName browseName,
			LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		super.afterCreate();
		// The parent's afterCreate runs first, then each child in this order; the helper is handed
		// whatever the lookup returns, which can be null when a component is absent.
		callAfterCreateIfExists(getSamplingIntervalNode());
		callAfterCreateIfExists(getSampledMonitoredItemsCountNode());
		callAfterCreateIfExists(getMaxSampledMonitoredItemsCountNode());
		callAfterCreateIfExists(getDisabledMonitoredItemsSamplingCountNode());
	}

	@Mandatory
	@Override
	public BaseDataVariableTypeNode getSamplingIntervalNode() {
		// Looks up the component by browse name and casts it; a null result passes through the
		// cast, which the getter and setter check, while a component of another class throws
		// ClassCastException.
		return (BaseDataVariableTypeNode)getComponent(getQualifiedName("http://opcfoundation.org/UA/", "SamplingInterval"));
	}

	@Mandatory
	@Override
	public Double getSamplingInterval() {
		UaVariable node = getSamplingIntervalNode();
		// A missing component yields null here instead of an exception.
		if(node == null) return null;
		// Unwraps the node's data value, then its variant, then the object inside; the cast
		// requires a Double and throws ClassCastException for any other stored type.
		return (Double)node.getValue().getValue().getValue();
	}

	@Mandatory
	@Override
	public void setSamplingInterval(Double value) {
		UaVariable node = getSamplingIntervalNode();
		// Unlike the getter, a missing component is an error here, raised as an unchecked
		// exception.
		if(node == null) throw new RuntimeException("Setting SamplingInterval failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			// The StatusException is kept as the cause, so its status code stays reachable to
			// callers.
			throw new RuntimeException("Setting SamplingInterval failed unexpectedly", e);
		}
	}

	@Mandatory
	@Override
	public BaseDataVariableTypeNode getSampledMonitoredItemsCountNode() {
		return (BaseDataVariableTypeNode)getComponent(getQualifiedName("http://opcfoundation.org/UA/", "SampledMonitoredItemsCount"));
	}

	@Mandatory
	@Override
	public UnsignedInteger getSampledMonitoredItemsCount() {
		UaVariable node = getSampledMonitoredItemsCountNode();
		if(node == null) return null;
		// Same unwrapping as the interval getter, cast to UnsignedInteger instead.
		return (UnsignedInteger)node.getValue().getValue().getValue();
	}

	@Mandatory
	@Override
	public void setSampledMonitoredItemsCount(UnsignedInteger value) {
		UaVariable node = getSampledMonitoredItemsCountNode();
		if(node == null) throw new RuntimeException("Setting SampledMonitoredItemsCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting SampledMonitoredItemsCount failed unexpectedly", e);
		}
	}

	@Mandatory
	@Override
	public BaseDataVariableTypeNode getMaxSampledMonitoredItemsCountNode() {
		return (BaseDataVariableTypeNode)getComponent(getQualifiedName("http://opcfoundation.org/UA/", "MaxSampledMonitoredItemsCount"));
	}

	@Mandatory
	@Override
	public UnsignedInteger getMaxSampledMonitoredItemsCount() {
		UaVariable node = getMaxSampledMonitoredItemsCountNode();
		if(node == null) return null;
		return (UnsignedInteger)node.getValue().getValue().getValue();
	}

	@Mandatory
	@Override
	public void setMaxSampledMonitoredItemsCount(UnsignedInteger value) {
		UaVariable node = getMaxSampledMonitoredItemsCountNode();
		if(node == null) throw new RuntimeException("Setting MaxSampledMonitoredItemsCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting MaxSampledMonitoredItemsCount failed unexpectedly", e);
		}
	}

	@Mandatory
	@Override
	public BaseDataVariableTypeNode getDisabledMonitoredItemsSamplingCountNode() {
		// Same lookup pattern as the other three components; only the browse name differs.
		return (BaseDataVariableTypeNode)getComponent(getQualifiedName("http://opcfoundation.org/UA/", "DisabledMonitoredItemsSamplingCount"));
	}

	@Mandatory
	@Override
	public UnsignedInteger getDisabledMonitoredItemsSamplingCount() {
		UaVariable node = getDisabledMonitoredItemsSamplingCountNode();
		if(node == null) return null;
		return (UnsignedInteger)node.getValue().getValue().getValue();
	}

	@Mandatory
	@Override
	public void setDisabledMonitoredItemsSamplingCount(UnsignedInteger value) {
		UaVariable node = getDisabledMonitoredItemsSamplingCountNode();
		if(node == null) throw new RuntimeException("Setting DisabledMonitoredItemsSamplingCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting DisabledMonitoredItemsSamplingCount failed unexpectedly", e);
		}
	}

}
