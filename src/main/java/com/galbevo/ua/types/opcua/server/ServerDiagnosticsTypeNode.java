package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.DataChangeListener;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The ServerDiagnosticsType contains diagnostic information about the server.
 *
 * NamespaceUri: http://opcfoundation.org/UA/
 * <br/>
 * NodeId: nsu=http://opcfoundation.org/UA/;i=2020
 * <br/>
 * Name: ServerDiagnosticsType
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2020")
public class ServerDiagnosticsTypeNode extends ServerDiagnosticsTypeNodeBase {

	public ServerDiagnosticsTypeNode(
			NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * Adds a listener to EnabledFlag variable
	 *
	 * @param listener
	 *            the listener to add
	 */
	public void addEnabledChangeListener(DataChangeListener listener) {
		// Listeners go on the EnabledFlag component itself. isEnabled and setEnabled read and
		// write that same flag.
		getEnabledFlagNode().addDataChangeListener(listener);
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Diagnostics are disabled by default.
	 * </p>
	 */
	@Override
	public void afterCreate() {
		super.afterCreate();
		// Runs after the base setup, so every new node starts disabled whatever value the base
		// setup left in EnabledFlag.
		setEnabled(false);
	}
	/**
	 * Get Enabled variable
	 *
	 * @return the current value
	 */
	public boolean isEnabled() {
		return isEnabledFlag();
	}
	/**
	 * Removes a listener from EnabledFlag variable
	 *
	 * @param listener
	 *            the listener to remove
	 */
	public void removeEnabledChangeListener(DataChangeListener listener) {
		getEnabledFlagNode().removeDataChangeListener(listener);
	}
	/**
	 * Set Enabled variable
	 *
	 * @param enabled
	 *            new value
	 */
	public void setEnabled(boolean enabled) {
		setEnabledFlag(enabled);
	}

}
