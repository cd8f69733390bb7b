/*
 * Adds runtime alarm behaviour on top of the generated alarm condition base. It keeps a direct
 * reference to the input variable alongside the InputNode property, and getInputNode prefers that
 * reference when one is set. Setting the alarm from active to inactive unshelves it if it is
 * one-shot shelved. afterCreate resets InputNode and links the shelving state machine back to this
 * condition.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.apache.log4j.Logger;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2915")
public class AlarmConditionTypeNode extends AlarmConditionTypeNodeBase {

	private static final Logger logger = Logger
	.getLogger(AlarmConditionTypeNode.class);

	private UaVariable inputVariable;

	protected AlarmConditionTypeNode(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		super.afterCreate();
		// super is called to bypass this class's override, which would try to resolve NodeId.NULL
		// through the node manager; InputNode therefore starts as NULL with no input variable
		// held.
		super.setInputNode(NodeId.NULL);
		ShelvedStateMachineTypeNode shelvingStateNode=getShelvingStateNode();
		// The shelving state machine is optional; when present it gets a back reference to this
		// condition.
		if (shelvingStateNode!=null) shelvingStateNode.setCondition(this);
	}

	public UaVariable getInput() {
		return inputVariable;
	}

	@Override
	public NodeId getInputNode() {
		// When a variable is held, its id wins over the stored property. setInput does not update
		// the property, so the property can differ from what this returns.
		if (inputVariable != null) {
			return inputVariable.getNodeId();
		}
		return super.getInputNode();
	}

	public boolean isActive() {
		return getActiveStateNode().isId();
	}

	public void setActive(boolean isActive) {
		setActive(isActive, null);
	}

	public void setActive(boolean isActive, DateTime time) {
		// The previous state is read before the write so that a true-to-false change can be
		// detected. For example, wasActive=true, isActive=false and one-shot shelved triggers
		// unshelve. An unshelve failure is only logged, and the active state stays changed.
		final boolean wasActive = isActive();
		getActiveStateNode().setId(isActive, time);
		final ShelvedStateMachineTypeNode shelvingStateNode = getShelvingStateNode();
		if (wasActive && !isActive && (shelvingStateNode != null)
				&& shelvingStateNode.isOneshotShelved()) {
			try {
				shelvingStateNode.unshelve();
			} catch (final StatusException e) {
				logger.error("Error with unshelving on setActive: " + e);
			}
		}
	}

	public void setInput(UaVariable inputVariable) {
		this.inputVariable = inputVariable;
	}

	@Override
	public void setInputNode(NodeId inputNode) {
		try {
			// An id that cannot be resolved, or that names a node other than a variable, leaves
			// inputVariable null. The property is still written, so getInputNode then returns that
			// id.
			this.inputVariable = (UaVariable)getNodeManager().getNode(inputNode);
		} catch (final StatusException e) {
			this.inputVariable = null;
		}
		catch (ClassCastException e) {
			this.inputVariable = null;
		}

		super.setInputNode(inputNode);
	}

	public void setMaxTimeShelved(double maxTimeShelved) {
		super.setMaxTimeShelved(maxTimeShelved);
	}

	public void setSuppressed(boolean isSuppressed) {
		// No timestamp is passed, unlike setActive(boolean, DateTime).
		getSuppressedStateNode().setId(isSuppressed);
	}

	public void setSuppressedOrShelved(boolean isSuppressedOrShelved) {
		super.setSuppressedOrShelved(isSuppressedOrShelved);
	}

}
