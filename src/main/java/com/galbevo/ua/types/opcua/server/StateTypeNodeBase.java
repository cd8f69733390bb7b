package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.StateType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * NodeClass : ObjectType
 * <p>
 * NodeId : i=2307
 */
public abstract class StateTypeNodeBase extends BaseObjectTypeNode implements StateType {

	/**
	 * @param nodeManager Reference to the node manager.
	 * @param nodeId NodeId of the node,
	 * @param browseName QualifiedName of the node.
	 * @param displayName LocalizedText of the node.
	 */
	protected StateTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/** {@inheritDoc} */
	@Override
	public void afterCreate() {
		super.afterCreate();
	}
	
	/** {@inheritDoc} */
	@Override
	@Mandatory
	public UaProperty getStateNumberNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "StateNumber"));
	}
	
	/** {@inheritDoc} */
	@Override
	@Mandatory
	public UnsignedInteger getStateNumber() {
		UaVariable n = getStateNumberNode();
		if (n == null) {
			// StateNumber is mandatory, so its absence throws here rather than returning null.
			throw new RuntimeException("Mandatory node StateNumber does not exist");
		}
		// The stored value must be an UnsignedInteger, range 0 to 4294967295; other types fail the
		// cast.
		return (UnsignedInteger)n.getValue().getValue().getValue();
	}
	
	/** {@inheritDoc} */
	@Override
	@Mandatory
	public void setStateNumber(UnsignedInteger value) {
		UaVariable n = getStateNumberNode();
		if (n == null) {
			throw new RuntimeException("Setting StateNumber failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			// Any StatusException from the write becomes an unchecked exception carrying it as the
			// cause.
			n.setValue(value);
		} catch (StatusException e) {
			// Not expected to happen
			throw new RuntimeException("Setting StateNumber failed unexpectedly", e);
		}
	}
	
}
