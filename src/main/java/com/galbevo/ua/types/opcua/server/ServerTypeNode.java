package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.MonitoredItemBase;
import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.ServiceContext;
import com.galbevo.ua.server.Subscription;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.AccessLevel;
import org.opcfoundation.ua.core.ServerState;
import org.opcfoundation.ua.core.StatusCodes;

/**
 * Maps this class to the ServerType definition in the standard namespace, so nodes of that type
 * are created as this class.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2004")
public class ServerTypeNode extends ServerTypeNodeBase {

	protected ServerTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		// The base call already runs afterCreate on the standard child components that exist; the
		// lines below then run it on three of them directly.
		super.afterCreate();

		// Initialize the basic components of the server
		getServerCapabilitiesNode().afterCreate();
		getServerDiagnosticsNode().afterCreate();
		getServerStatusNode().afterCreate();

		// Start with the highest possible service level
		setServiceLevel(UnsignedByte.MAX_VALUE);
		// Service level should not be written from the clients
		getServiceLevelNode().setAccessLevel(AccessLevel.READONLY);

		// By default the auditing flag is false and read-only
		setAuditing(false);

		// Prevent clients from writing to ServerStatus..
		setAccessLevelRecursively(getServerStatusNode(), AccessLevel.READONLY);
		// .. nor to Auditing
		setAccessLevelRecursively(getAuditingNode(), AccessLevel.READONLY);
	}

	/**
	 * Sets the ServiceLevel of the Server
	 * 
	 * @param i
	 *            the value of ServiceLevel (0-255)
	 */
	public void setServiceLevel(int i) {
		// The ServiceLevel property holds a UA Byte, so callers of this overload should pass
		// 0-255.
		this.setServiceLevel(UnsignedByte.valueOf(i));
	}

	/**
	 * Sets the ServiceLevel of the Server
	 * 
	 * @param b
	 *            the value of ServiceLevel
	 */
	@Override
	public void setServiceLevel(UnsignedByte b) {
		super.setServiceLevel(b);
	}

	/**
	 * Shuts down the server
	 * 
	 * @param secondsTillShutdown
	 *            time in seconds when shutdown occurs
	 * @param reason
	 *            reason for shutdown
	 */
	public void shutdown(long secondsTillShutdown, LocalizedText reason) {
		// Shutdown is set as the state before the countdown and reason are written.
		getServerStatusNode().setState(ServerState.Shutdown);
		getServerStatusNode().setShutdown(secondsTillShutdown, reason);
	}

	/**
	 * Start the server. Updates the NamespaceArray and changes the server state into Running.
	 */
	public void start() {
		// The namespace table is published before the state turns Running, so a client that sees
		// Running also sees the current NamespaceArray.
		updateNamespaceArray();
		getServerStatusNode().setState(ServerState.Running);
		// Clears any countdown and reason left by an earlier shutdown().
		getServerStatusNode().setShutdown(0L, null);
	}

	/**
	 * Updates the server NamespaceArray
	 */
	public void updateNamespaceArray() {
		try {
			getNamespaceArrayNode().setValue(nodeManager.getNamespaceTable().toArray());
		} catch (StatusException e) {
			// Rethrown unchecked, so callers of start() need not handle StatusException.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Updates the server ServerArray
	 */
	public void updateServerArray() {
		try {
			getServerArrayNode().setValue(nodeManager.getNodeManagerTable().getServerTable().toArray());
		} catch (StatusException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected UnsignedInteger[][] onGetMonitoredItems(ServiceContext ctx, UnsignedInteger subscriptionId) throws StatusException {
		MonitoredItemBase[] items;
		UnsignedInteger[] monitoredItemId;
		UnsignedInteger[] clientHandle;

		try {
			Subscription subscription = getNodeManager().getNodeManagerTable().getServer().getSubscriptionManager().getSubscription(subscriptionId);

			// Only allow to get list of subscription's items if they belong to
			// the session
			if (subscription.getSession() == null || subscription.getSession() != ctx.getSession()) {
				throw new StatusException(StatusCodes.Bad_UserAccessDenied);
			}
			items = subscription.getItems();

			// The two arrays are parallel: index i in both describes the same monitored item.
			monitoredItemId = new UnsignedInteger[items.length];
			clientHandle = new UnsignedInteger[items.length];

			for (int i = 0; i < items.length; i++) {
				monitoredItemId[i] = items[i].getMonitoredItemId();
				clientHandle[i] = items[i].getClientHandle();
			}
		} catch (ServiceException e) {
			// Keeps the service result of the lookup failure as the status returned to the caller.
			throw new StatusException(e.getServiceResult());
		}

		// Row 0 holds the monitored item ids and row 1 the client handles, the order callMethod
		// returns them in.
		return new UnsignedInteger[][] { monitoredItemId, clientHandle };
	}
}
