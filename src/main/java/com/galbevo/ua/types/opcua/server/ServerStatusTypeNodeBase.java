/*
 * Gives typed access to the six component variables of a server status variable node, each found
 * by its browse name in the standard OPC UA namespace. Each child has a node getter that casts the
 * found component, a value getter that returns null when the child is missing, and a setter that
 * throws RuntimeException when the child is missing or the write fails. afterCreate runs the
 * superclass hook, then forwards the hook to every child. ServerStatusTypeNode builds on these
 * accessors to set StartTime, attach a listener to CurrentTime and write the shutdown fields.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.server.NodeManagerUaNode;

public abstract class ServerStatusTypeNodeBase extends
		com.galbevo.ua.types.opcua.server.BaseDataVariableTypeNode implements
		com.galbevo.ua.types.opcua.ServerStatusType {

	protected ServerStatusTypeNodeBase(NodeManagerUaNode nodeManager,
			org.opcfoundation.ua.builtintypes.NodeId nodeId,
			org.opcfoundation.ua.builtintypes.QualifiedName browseName,
			org.opcfoundation.ua.builtintypes.LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		super.afterCreate();
		// The hook goes to the children in declaration order, after the superclass hook has run.
		callAfterCreateIfExists(getStartTimeNode());
		callAfterCreateIfExists(getCurrentTimeNode());
		callAfterCreateIfExists(getStateNode());
		callAfterCreateIfExists(getBuildInfoNode());
		callAfterCreateIfExists(getSecondsTillShutdownNode());
		callAfterCreateIfExists(getShutdownReasonNode());
	}

	@Override
	@Mandatory
	public com.galbevo.ua.types.opcua.server.BaseDataVariableTypeNode getStartTimeNode() {
		// The cast assumes the StartTime component is a BaseDataVariableTypeNode; a child of
		// another type raises ClassCastException.
		return (com.galbevo.ua.types.opcua.server.BaseDataVariableTypeNode) getComponent(getQualifiedName(
				"http://opcfoundation.org/UA/", "StartTime"));
	}

	@Override
	@Mandatory
	public org.opcfoundation.ua.builtintypes.DateTime getStartTime() {
		final com.galbevo.ua.nodes.UaVariable _tmp = getStartTimeNode();
		// Returns null for a missing child even though the accessor is marked Mandatory; every
		// value getter in this class does the same.
		if (_tmp == null)
			return null;
		// Unwraps three levels of getValue() down to the raw object, which must already be a
		// DateTime.
		return (org.opcfoundation.ua.builtintypes.DateTime) _tmp.getValue()
				.getValue().getValue();
	}

	@Override
	@Mandatory
	public void setStartTime(org.opcfoundation.ua.builtintypes.DateTime value) {
		final com.galbevo.ua.nodes.UaVariable _tmp = getStartTimeNode();
		if (_tmp == null)
			throw new RuntimeException(
					"Setting StartTime failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		// A StatusException from the write is rewrapped as an unchecked RuntimeException that
		// keeps it as its cause; the other setters here do the same.
		try {
			_tmp.setValue(value);
		} catch (final StatusException e) {
			throw new RuntimeException("Setting StartTime failed unexpectedly",
					e);
		}
	}

	@Override
	@Mandatory
	public com.galbevo.ua.types.opcua.server.BaseDataVariableTypeNode getCurrentTimeNode() {
		// ServerStatusTypeNode attaches its read listener to the node returned here.
		return (com.galbevo.ua.types.opcua.server.BaseDataVariableTypeNode) getComponent(getQualifiedName(
				"http://opcfoundation.org/UA/", "CurrentTime"));
	}

	@Override
	@Mandatory
	public org.opcfoundation.ua.builtintypes.DateTime getCurrentTime() {
		final com.galbevo.ua.nodes.UaVariable _tmp = getCurrentTimeNode();
		if (_tmp == null)
			return null;
		return (org.opcfoundation.ua.builtintypes.DateTime) _tmp.getValue()
				.getValue().getValue();
	}

	@Override
	@Mandatory
	public void setCurrentTime(org.opcfoundation.ua.builtintypes.DateTime value) {
		final com.galbevo.ua.nodes.UaVariable _tmp = getCurrentTimeNode();
		if (_tmp == null)
			throw new RuntimeException(
					"Setting CurrentTime failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			_tmp.setValue(value);
		} catch (final StatusException e) {
			throw new RuntimeException(
					"Setting CurrentTime failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public com.galbevo.ua.types.opcua.server.BaseDataVariableTypeNode getStateNode() {
		return (com.galbevo.ua.types.opcua.server.BaseDataVariableTypeNode) getComponent(getQualifiedName(
				"http://opcfoundation.org/UA/", "State"));
	}

	@Override
	@Mandatory
	public org.opcfoundation.ua.core.ServerState getState() {
		final com.galbevo.ua.nodes.UaVariable _tmp = getStateNode();
		if (_tmp == null)
			return null;
		// The stored state is read as an Integer and mapped to the enum with ServerState.valueOf;
		// a stored value of another type raises ClassCastException.
		return org.opcfoundation.ua.core.ServerState
				.valueOf((java.lang.Integer) _tmp.getValue().getValue()
						.getValue());
	}

	@Override
	@Mandatory
	public void setState(org.opcfoundation.ua.core.ServerState value) {
		final com.galbevo.ua.nodes.UaVariable _tmp = getStateNode();
		if (_tmp == null)
			throw new RuntimeException(
					"Setting State failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			// The enum object itself is passed to setValue, not its integer value.
			_tmp.setValue(value);
		} catch (final StatusException e) {
			throw new RuntimeException("Setting State failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public com.galbevo.ua.types.opcua.server.BuildInfoTypeNode getBuildInfoNode() {
		// BuildInfo is cast to BuildInfoTypeNode, unlike the other five children, which are cast
		// to BaseDataVariableTypeNode.
		return (com.galbevo.ua.types.opcua.server.BuildInfoTypeNode) getComponent(getQualifiedName(
				"http://opcfoundation.org/UA/", "BuildInfo"));
	}

	@Override
	@Mandatory
	public org.opcfoundation.ua.core.BuildInfo getBuildInfo() {
		final com.galbevo.ua.nodes.UaVariable _tmp = getBuildInfoNode();
		if (_tmp == null)
			return null;
		return (org.opcfoundation.ua.core.BuildInfo) _tmp.getValue().getValue()
				.getValue();
	}

	@Override
	@Mandatory
	public void setBuildInfo(org.opcfoundation.ua.core.BuildInfo value) {
		final com.galbevo.ua.nodes.UaVariable _tmp = getBuildInfoNode();
		if (_tmp == null)
			throw new RuntimeException(
					"Setting BuildInfo failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			_tmp.setValue(value);
		} catch (final StatusException e) {
			throw new RuntimeException("Setting BuildInfo failed unexpectedly",
					e);
		}
	}

	@Override
	@Mandatory
	public com.galbevo.ua.types.opcua.server.BaseDataVariableTypeNode getSecondsTillShutdownNode() {
		return (com.galbevo.ua.types.opcua.server.BaseDataVariableTypeNode) getComponent(getQualifiedName(
				"http://opcfoundation.org/UA/", "SecondsTillShutdown"));
	}

	@Override
	@Mandatory
	public org.opcfoundation.ua.builtintypes.UnsignedInteger getSecondsTillShutdown() {
		final com.galbevo.ua.nodes.UaVariable _tmp = getSecondsTillShutdownNode();
		if (_tmp == null)
			return null;
		// The countdown is stored as an UnsignedInteger, so the cast fails on any other numeric
		// type.
		return (org.opcfoundation.ua.builtintypes.UnsignedInteger) _tmp
				.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setSecondsTillShutdown(
			org.opcfoundation.ua.builtintypes.UnsignedInteger value) {
		// ServerStatusTypeNode.setShutdown calls this setter after setting the shutdown reason.
		final com.galbevo.ua.nodes.UaVariable _tmp = getSecondsTillShutdownNode();
		if (_tmp == null)
			throw new RuntimeException(
					"Setting SecondsTillShutdown failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			_tmp.setValue(value);
		} catch (final StatusException e) {
			throw new RuntimeException(
					"Setting SecondsTillShutdown failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public com.galbevo.ua.types.opcua.server.BaseDataVariableTypeNode getShutdownReasonNode() {
		return (com.galbevo.ua.types.opcua.server.BaseDataVariableTypeNode) getComponent(getQualifiedName(
				"http://opcfoundation.org/UA/", "ShutdownReason"));
	}

	@Override
	@Mandatory
	public org.opcfoundation.ua.builtintypes.LocalizedText getShutdownReason() {
		final com.galbevo.ua.nodes.UaVariable _tmp = getShutdownReasonNode();
		if (_tmp == null)
			return null;
		// The reason is stored as a LocalizedText; a missing child gives null, not an empty text.
		return (org.opcfoundation.ua.builtintypes.LocalizedText) _tmp
				.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setShutdownReason(
			org.opcfoundation.ua.builtintypes.LocalizedText value) {
		final com.galbevo.ua.nodes.UaVariable _tmp = getShutdownReasonNode();
		// A missing ShutdownReason child makes setShutdown fail before the countdown is written.
		if (_tmp == null)
			throw new RuntimeException(
					"Setting ShutdownReason failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			_tmp.setValue(value);
		} catch (final StatusException e) {
			throw new RuntimeException(
					"Setting ShutdownReason failed unexpectedly", e);
		}
	}

}
