/*
 * Gives typed access to the mandatory NormalState property of an off-normal alarm node, stored as
 * a NodeId. getNormalStateNode looks the property up by name in the OPC UA base namespace.
 * getNormalState and setNormalState both go through that lookup and throw a RuntimeException when
 * the property is missing, instead of returning null or ignoring the write.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.OffNormalAlarmType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Base node class for OffNormalAlarmTypeNode
 * 
 */
public abstract class OffNormalAlarmTypeNodeBase extends
		DiscreteAlarmTypeNode implements OffNormalAlarmType {

	/**
	 * Constructs a new instance.
	 */
	protected OffNormalAlarmTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		super.afterCreate();
	}

	@Override
	@Mandatory
	public UaProperty getNormalStateNode() {
		// The lookup matches the browse name exactly, so the property must exist under this node
		// as NormalState in the base namespace; otherwise null is returned.
		final UaProperty v = getProperty(getQualifiedName(
				"http://opcfoundation.org/UA/", "NormalState"));
		return v;
	}

	/**
	 * @throws RuntimeException
	 *             if the NormalState node does not exist
	 */
	@Override
	@Mandatory
	public NodeId getNormalState() {
		final UaProperty v = this.getNormalStateNode();
		if (v == null) {
			throw new RuntimeException(
					"Mandatory node NormalState does not exist");
		}
		// Unwraps the stored value down to its raw object and casts it, so a stored value that is
		// not a NodeId raises ClassCastException.
		return (NodeId) v.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setNormalState(final NodeId NormalState) {
		final UaProperty v = this.getNormalStateNode();
		if (v == null) {
			throw new RuntimeException(
					"Setting NormalState failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		// The checked StatusException from the write is rethrown unchecked with the original as
		// cause, so callers need no throws clause and still see the reason.
		try {
			v.setValue(NormalState);
		} catch (final StatusException e) {
			throw new RuntimeException("Setting NormalState failed unexpectedly", e);
		}
	}
}
