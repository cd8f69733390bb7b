/*
 * Wraps the twelve optional operation-limit properties of an object node, each holding an
 * UnsignedInteger and found by its browse name in the OPC UA base namespace. Every property
 * follows one pattern. A node getter does the name lookup. A value getter calls it and returns
 * null when the property is missing. A setter calls it, throws a RuntimeException when the
 * property is missing, and wraps any StatusException from the write. The class holds no fields, so
 * each call repeats the lookup rather than reusing an earlier result.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.OperationLimitsType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Base node class for OperationLimitsTypeNode
 * 
 */
public abstract class OperationLimitsTypeNodeBase extends BaseObjectTypeNode
		implements OperationLimitsType {

	/**
	 * Constructs a new instance.
	 */
	protected OperationLimitsTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		// Passes all four arguments unchanged to the object-node constructor.
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * Adds no steps of its own; OperationLimitsTypeNode calls it before writing its limits.
	 */
	@Override
	public void afterCreate() {
		super.afterCreate();
	}

	@Override
	@Optional
	public UaProperty getMaxNodesPerReadNode() {
		// Returns null when no property named MaxNodesPerRead exists under this node; the value
		// getter and the setter both use that null to detect absence.
		final UaProperty v = getProperty(getQualifiedName(
				"http://opcfoundation.org/UA/", "MaxNodesPerRead"));
		return v;
	}

	@Override
	@Optional
	public UnsignedInteger getMaxNodesPerRead() {
		final UaProperty v = this.getMaxNodesPerReadNode();
		// A missing optional property reads as null rather than as an error, so callers must tell
		// null apart from a real limit such as zero.
		if (v == null) {
			return null;
		}
		// Unwraps the stored value to its raw object; the cast expects an UnsignedInteger, and any
		// other stored type raises ClassCastException.
		return (UnsignedInteger) v.getValue().getValue().getValue();
	}

	@Override
	@Optional
	public void setMaxNodesPerRead(final UnsignedInteger MaxNodesPerRead) {
		final UaProperty v = this.getMaxNodesPerReadNode();
		// Unlike the getter, writing to a missing property is an error, because there is no node
		// to hold the value.
		if (v == null) {
			throw new RuntimeException(
					"Setting MaxNodesPerRead failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		// A failed write surfaces as an unchecked exception that keeps the StatusException as its
		// cause.
		try {
			v.setValue(MaxNodesPerRead);
		} catch (final StatusException e) {
			throw new RuntimeException(
					"Setting MaxNodesPerRead failed unexpectedly", e);
		}
	}

	@Override
	@Optional
	public UaProperty getMaxNodesPerHistoryReadDataNode() {
		// Same lookup as for MaxNodesPerRead, keyed by MaxNodesPerHistoryReadData.
		final UaProperty v = getProperty(getQualifiedName(
				"http://opcfoundation.org/UA/", "MaxNodesPerHistoryReadData"));
		return v;
	}

	@Override
	@Optional
	public UnsignedInteger getMaxNodesPerHistoryReadData() {
		final UaProperty v = this.getMaxNodesPerHistoryReadDataNode();
		// A node built without this property yields null here; one built with the value 500 yields
		// UnsignedInteger 500.
		if (v == null) {
			return null;
		}
		return (UnsignedInteger) v.getValue().getValue().getValue();
	}

	@Override
	@Optional
	public void setMaxNodesPerHistoryReadData(
			final UnsignedInteger MaxNodesPerHistoryReadData) {
		final UaProperty v = this.getMaxNodesPerHistoryReadDataNode();
		// The check happens before any write, so a missing property leaves nothing partly changed.
		if (v == null) {
			throw new RuntimeException(
					"Setting MaxNodesPerHistoryReadData failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			v.setValue(MaxNodesPerHistoryReadData);
		} catch (final StatusException e) {
			throw new RuntimeException(
					"Setting MaxNodesPerHistoryReadData failed unexpectedly", e);
		}
	}

	@Override
	@Optional
	public UaProperty getMaxNodesPerHistoryReadEventsNode() {
		// The name string must match the browse name exactly; a mismatch makes all three accessors
		// behave as if the property were missing.
		final UaProperty v = getProperty(getQualifiedName(
				"http://opcfoundation.org/UA/",
				"MaxNodesPerHistoryReadEvents"));
		return v;
	}

	@Override
	@Optional
	public UnsignedInteger getMaxNodesPerHistoryReadEvents() {
		final UaProperty v = this.getMaxNodesPerHistoryReadEventsNode();
		if (v == null) {
			return null;
		}
		// The property is read fresh on each call, so the result reflects the latest value written
		// through the setter.
		return (UnsignedInteger) v.getValue().getValue().getValue();
	}

	@Override
	@Optional
	public void setMaxNodesPerHistoryReadEvents(
			final UnsignedInteger MaxNodesPerHistoryReadEvents) {
		final UaProperty v = this.getMaxNodesPerHistoryReadEventsNode();
		if (v == null) {
			// The exception message names the property, so the failing limit can be identified
			// from the stack trace alone.
			throw new RuntimeException(
					"Setting MaxNodesPerHistoryReadEvents failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			v.setValue(MaxNodesPerHistoryReadEvents);
		} catch (final StatusException e) {
			throw new RuntimeException(
					"Setting MaxNodesPerHistoryReadEvents failed unexpectedly",
					e);
		}
	}

	@Override
	@Optional
	public UaProperty getMaxNodesPerWriteNode() {
		// Looked up under MaxNodesPerWrite in the base namespace, like every property in this
		// class.
		final UaProperty v = getProperty(getQualifiedName(
				"http://opcfoundation.org/UA/", "MaxNodesPerWrite"));
		return v;
	}

	@Override
	@Optional
	public UnsignedInteger getMaxNodesPerWrite() {
		final UaProperty v = this.getMaxNodesPerWriteNode();
		// The null here comes only from a failed lookup, not from the stored value.
		if (v == null) {
			return null;
		}
		return (UnsignedInteger) v.getValue().getValue().getValue();
	}

	@Override
	@Optional
	public void setMaxNodesPerWrite(final UnsignedInteger MaxNodesPerWrite) {
		// Throws before calling setValue, so the write never reaches a missing node.
		final UaProperty v = this.getMaxNodesPerWriteNode();
		if (v == null) {
			throw new RuntimeException(
					"Setting MaxNodesPerWrite failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			v.setValue(MaxNodesPerWrite);
		} catch (final StatusException e) {
			throw new RuntimeException(
					"Setting MaxNodesPerWrite failed unexpectedly", e);
		}
	}

	@Override
	@Optional
	public UaProperty getMaxNodesPerHistoryUpdateDataNode() {
		// Keyed by MaxNodesPerHistoryUpdateData; no other namespace is searched.
		final UaProperty v = getProperty(getQualifiedName(
				"http://opcfoundation.org/UA/",
				"MaxNodesPerHistoryUpdateData"));
		return v;
	}

	@Override
	@Optional
	public UnsignedInteger getMaxNodesPerHistoryUpdateData() {
		final UaProperty v = this.getMaxNodesPerHistoryUpdateDataNode();
		if (v == null) {
			return null;
		}
		// Same three-step unwrap and cast as the other value getters.
		return (UnsignedInteger) v.getValue().getValue().getValue();
	}

	@Override
	@Optional
	public void setMaxNodesPerHistoryUpdateData(
			final UnsignedInteger MaxNodesPerHistoryUpdateData) {
		final UaProperty v = this.getMaxNodesPerHistoryUpdateDataNode();
		// The getter tolerates absence but the setter does not, so a value can be read as null yet
		// not written back.
		if (v == null) {
			throw new RuntimeException(
					"Setting MaxNodesPerHistoryUpdateData failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			v.setValue(MaxNodesPerHistoryUpdateData);
		} catch (final StatusException e) {
			throw new RuntimeException(
					"Setting MaxNodesPerHistoryUpdateData failed unexpectedly",
					e);
		}
	}

	@Override
	@Optional
	public UaProperty getMaxNodesPerHistoryUpdateEventsNode() {
		// Keyed by MaxNodesPerHistoryUpdateEvents; absent unless the node was built with it.
		final UaProperty v = getProperty(getQualifiedName(
				"http://opcfoundation.org/UA/",
				"MaxNodesPerHistoryUpdateEvents"));
		return v;
	}

	@Override
	@Optional
	public UnsignedInteger getMaxNodesPerHistoryUpdateEvents() {
		// Returns null rather than throwing, matching the optional status of the property.
		final UaProperty v = this.getMaxNodesPerHistoryUpdateEventsNode();
		if (v == null) {
			return null;
		}
		return (UnsignedInteger) v.getValue().getValue().getValue();
	}

	@Override
	@Optional
	public void setMaxNodesPerHistoryUpdateEvents(
			final UnsignedInteger MaxNodesPerHistoryUpdateEvents) {
		// A setter call on a node without this property always fails, whatever value is given.
		final UaProperty v = this.getMaxNodesPerHistoryUpdateEventsNode();
		if (v == null) {
			throw new RuntimeException(
					"Setting MaxNodesPerHistoryUpdateEvents failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			v.setValue(MaxNodesPerHistoryUpdateEvents);
		} catch (final StatusException e) {
			throw new RuntimeException(
					"Setting MaxNodesPerHistoryUpdateEvents failed unexpectedly",
					e);
		}
	}

	@Override
	@Optional
	public UaProperty getMaxNodesPerMethodCallNode() {
		// Keyed by MaxNodesPerMethodCall.
		final UaProperty v = getProperty(getQualifiedName(
				"http://opcfoundation.org/UA/", "MaxNodesPerMethodCall"));
		return v;
	}

	@Override
	@Optional
	public UnsignedInteger getMaxNodesPerMethodCall() {
		final UaProperty v = this.getMaxNodesPerMethodCallNode();
		if (v == null) {
			return null;
		}
		// The cast assumes the property was created with an UnsignedInteger value.
		return (UnsignedInteger) v.getValue().getValue().getValue();
	}

	@Override
	@Optional
	public void setMaxNodesPerMethodCall(
			final UnsignedInteger MaxNodesPerMethodCall) {
		final UaProperty v = this.getMaxNodesPerMethodCallNode();
		// Resolves the property again instead of reusing an earlier lookup.
		if (v == null) {
			throw new RuntimeException(
					"Setting MaxNodesPerMethodCall failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			v.setValue(MaxNodesPerMethodCall);
		} catch (final StatusException e) {
			throw new RuntimeException(
					"Setting MaxNodesPerMethodCall failed unexpectedly", e);
		}
	}

	@Override
	@Optional
	public UaProperty getMaxNodesPerBrowseNode() {
		// Keyed by MaxNodesPerBrowse.
		final UaProperty v = getProperty(getQualifiedName(
				"http://opcfoundation.org/UA/", "MaxNodesPerBrowse"));
		return v;
	}

	@Override
	@Optional
	public UnsignedInteger getMaxNodesPerBrowse() {
		final UaProperty v = this.getMaxNodesPerBrowseNode();
		// Example: a stored limit of 100 comes back as UnsignedInteger 100, and a missing property
		// comes back as null.
		if (v == null) {
			return null;
		}
		return (UnsignedInteger) v.getValue().getValue().getValue();
	}

	@Override
	@Optional
	public void setMaxNodesPerBrowse(final UnsignedInteger MaxNodesPerBrowse) {
		final UaProperty v = this.getMaxNodesPerBrowseNode();
		if (v == null) {
			// Raised as a RuntimeException, so callers need no checked-exception handling.
			throw new RuntimeException(
					"Setting MaxNodesPerBrowse failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			v.setValue(MaxNodesPerBrowse);
		} catch (final StatusException e) {
			throw new RuntimeException(
					"Setting MaxNodesPerBrowse failed unexpectedly", e);
		}
	}

	@Override
	@Optional
	public UaProperty getMaxNodesPerRegisterNodesNode() {
		// Keyed by MaxNodesPerRegisterNodes.
		final UaProperty v = getProperty(getQualifiedName(
				"http://opcfoundation.org/UA/", "MaxNodesPerRegisterNodes"));
		return v;
	}

	@Override
	@Optional
	public UnsignedInteger getMaxNodesPerRegisterNodes() {
		final UaProperty v = this.getMaxNodesPerRegisterNodesNode();
		if (v == null) {
			return null;
		}
		// Returns the raw stored object after the cast, with no conversion.
		return (UnsignedInteger) v.getValue().getValue().getValue();
	}

	@Override
	@Optional
	public void setMaxNodesPerRegisterNodes(
			final UnsignedInteger MaxNodesPerRegisterNodes) {
		final UaProperty v = this.getMaxNodesPerRegisterNodesNode();
		// The write goes only to the property found under this node's browse name.
		if (v == null) {
			throw new RuntimeException(
					"Setting MaxNodesPerRegisterNodes failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			v.setValue(MaxNodesPerRegisterNodes);
		} catch (final StatusException e) {
			throw new RuntimeException(
					"Setting MaxNodesPerRegisterNodes failed unexpectedly", e);
		}
	}

	@Override
	@Optional
	public UaProperty getMaxNodesPerTranslateBrowsePathsToNodeIdsNode() {
		// Keyed by the longest name in this class, MaxNodesPerTranslateBrowsePathsToNodeIds, which
		// must match exactly.
		final UaProperty v = getProperty(getQualifiedName(
				"http://opcfoundation.org/UA/",
				"MaxNodesPerTranslateBrowsePathsToNodeIds"));
		return v;
	}

	@Override
	@Optional
	public UnsignedInteger getMaxNodesPerTranslateBrowsePathsToNodeIds() {
		// Delegates the lookup to the node getter above so the name is spelled in one place.
		final UaProperty v = this.getMaxNodesPerTranslateBrowsePathsToNodeIdsNode();
		if (v == null) {
			return null;
		}
		return (UnsignedInteger) v.getValue().getValue().getValue();
	}

	@Override
	@Optional
	public void setMaxNodesPerTranslateBrowsePathsToNodeIds(
			final UnsignedInteger MaxNodesPerTranslateBrowsePathsToNodeIds) {
		// Same guard as the other setters, applied before any write.
		final UaProperty v = this.getMaxNodesPerTranslateBrowsePathsToNodeIdsNode();
		if (v == null) {
			throw new RuntimeException(
					"Setting MaxNodesPerTranslateBrowsePathsToNodeIds failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			// Any StatusException raised by setValue is caught below and rethrown unchecked.
			v.setValue(MaxNodesPerTranslateBrowsePathsToNodeIds);
		} catch (final StatusException e) {
			throw new RuntimeException(
					"Setting MaxNodesPerTranslateBrowsePathsToNodeIds failed unexpectedly",
					e);
		}
	}

	@Override
	@Optional
	public UaProperty getMaxNodesPerNodeManagementNode() {
		// Keyed by MaxNodesPerNodeManagement.
		final UaProperty v = getProperty(getQualifiedName(
				"http://opcfoundation.org/UA/", "MaxNodesPerNodeManagement"));
		return v;
	}

	@Override
	@Optional
	public UnsignedInteger getMaxNodesPerNodeManagement() {
		final UaProperty v = this.getMaxNodesPerNodeManagementNode();
		if (v == null) {
			return null;
		}
		// The value passes through the same unwrap chain as every other limit.
		return (UnsignedInteger) v.getValue().getValue().getValue();
	}

	@Override
	@Optional
	public void setMaxNodesPerNodeManagement(
			final UnsignedInteger MaxNodesPerNodeManagement) {
		final UaProperty v = this.getMaxNodesPerNodeManagementNode();
		// Throws before writing, so no partial state is left behind.
		if (v == null) {
			throw new RuntimeException(
					"Setting MaxNodesPerNodeManagement failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			v.setValue(MaxNodesPerNodeManagement);
		} catch (final StatusException e) {
			throw new RuntimeException(
					"Setting MaxNodesPerNodeManagement failed unexpectedly", e);
		}
	}

	@Override
	@Optional
	public UaProperty getMaxMonitoredItemsPerCallNode() {
		// Keyed by MaxMonitoredItemsPerCall; unlike the others, its name counts monitored items
		// rather than nodes.
		final UaProperty v = getProperty(getQualifiedName(
				"http://opcfoundation.org/UA/", "MaxMonitoredItemsPerCall"));
		return v;
	}

	@Override
	@Optional
	public UnsignedInteger getMaxMonitoredItemsPerCall() {
		// The result is null only when the lookup fails.
		final UaProperty v = this.getMaxMonitoredItemsPerCallNode();
		if (v == null) {
			return null;
		}
		return (UnsignedInteger) v.getValue().getValue().getValue();
	}

	@Override
	@Optional
	public void setMaxMonitoredItemsPerCall(
			final UnsignedInteger MaxMonitoredItemsPerCall) {
		// Both failure paths, a missing property and a failed write, end in a RuntimeException.
		final UaProperty v = this.getMaxMonitoredItemsPerCallNode();
		if (v == null) {
			throw new RuntimeException(
					"Setting MaxMonitoredItemsPerCall failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			// StatusException is the only exception caught here; any other exception from setValue
			// propagates unchanged.
			v.setValue(MaxMonitoredItemsPerCall);
		} catch (final StatusException e) {
			throw new RuntimeException(
					"Setting MaxMonitoredItemsPerCall failed unexpectedly", e);
		}
	}

}
