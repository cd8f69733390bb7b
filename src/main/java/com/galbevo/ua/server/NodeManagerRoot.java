package com.galbevo.ua.server;

import com.galbevo.ua.DataTypeConverter;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.ValueRanks;
import com.galbevo.ua.nodes.UaDataType;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaNodeFactoryException;
import com.galbevo.ua.nodes.UaObjectType;
import com.galbevo.ua.nodes.UaReferenceType;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.nodes.UaVariableType;
import com.galbevo.ua.types.opcua.FolderType;
import com.galbevo.ua.types.opcua.GeneralModelChangeEventType;
import com.galbevo.ua.types.opcua.SemanticChangeEventType;
import com.galbevo.ua.types.opcua.server.GeneralModelChangeEventTypeNode;
import com.galbevo.ua.types.opcua.server.SemanticChangeEventTypeNode;
import com.galbevo.ua.types.opcua.server.ServerTypeNode;

import java.net.URISyntaxException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.common.NamespaceTable;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.NodeAttributes;
import org.opcfoundation.ua.core.NodeClass;
import org.opcfoundation.ua.core.StatusCodes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * NodeManager implementation for the standard namespace, i.e. NodeId namespace
 * index 0.
 */
public final class NodeManagerRoot extends NodeManagerUaNode {
	private static Logger logger = LoggerFactory.getLogger(NodeManagerRoot.class);

	/**
	 * Nesting depth of beginModelChange/endModelChange pairs. The event is triggered only when the
	 * depth returns to zero. For example, begin, begin, end leaves the depth at 1 and sends
	 * nothing; the next end brings it to 0 and triggers the event.
	 */
	private final AtomicInteger modelChangeDepth = new AtomicInteger(0);
	/**
	 * Holds the event that collects model changes. While it is null, addModelChange drops its
	 * changes instead of queuing them.
	 */
	private final AtomicReference<GeneralModelChangeEventTypeNode> modelChangeEventNode = new AtomicReference<GeneralModelChangeEventTypeNode>(
			null);
	/**
	 * Nesting depth of semantic change sequences, counted the same way as modelChangeDepth.
	 */
	private final AtomicInteger semanticChangeDepth = new AtomicInteger(0);
	/**
	 * Null outside a semantic change sequence, because endSemanticChange always takes the event
	 * out at depth zero.
	 */
	private final AtomicReference<SemanticChangeEventTypeNode> semanticChangeEventNode = new AtomicReference<SemanticChangeEventTypeNode>(
			null);

	public NodeManagerRoot(UaServer server) {
		super(server, NamespaceTable.OPCUA_NAMESPACE);
	}

	/**
	 * Add an entry into the next {@link GeneralModelChangeEventType} Event.
	 * <b>Note!</b> The Event will not be generated until
	 * {@link #endModelChange()} is called after the first call of
	 * {@link #beginModelChange()}.
	 *
	 * @param node
	 *            the modified node
	 * @param parent
	 *            the parent of the modified node
	 * @param changeType
	 *            the type of the change
	 */
	public final void addModelChange(NodeId node, NodeId parent,
			ModelChangeType... changeType) {
		// Changes added while no event exists are discarded, not buffered.
		GeneralModelChangeEventTypeNode mce = modelChangeEventNode.get();
		if (mce != null) {
			mce.addChange(node, parent, changeType);
		}
	}

	/**
	 * Add an entry into the next {@link GeneralModelChangeEventType} Event.
	 * <b>Note!</b> The Event will not be generated until
	 * {@link #endModelChange()} is called after the first call of
	 * {@link #beginModelChange()}. Nodes without a NodeVersion are ignored.
	 *
	 * @param node
	 *            the modified node
	 * @param changeType
	 *            the type of the change
	 */
	public final void addModelChange(UaNode node, ModelChangeType... changeType) {
		GeneralModelChangeEventTypeNode mce = modelChangeEventNode.get();
		// Nodes without a NodeVersion are skipped even when a sequence is open.
		if ((mce != null) && (node.getNodeVersion() != null)) {
			mce.addChange(node, changeType);
		}
	}

	/**
	 * Add an semantic entry into the next {@link SemanticChangeEventType}
	 * Event. <b>Note!</b> The Event will not be generated until
	 * {@link #endSemanticChange()} is called after the first call of
	 * {@link #beginSemanticChange()}.
	 *
	 * @param node
	 *            the modified node
	 */
	public final void addSemanticChange(UaNode node) {
		SemanticChangeEventTypeNode se = semanticChangeEventNode.get();
		if (se != null) {
			se.addChange(node);
		}
	}

	/**
	 * Call to start a sequence of model changes. This starts the next
	 * {@link GeneralModelChangeEventType}.
	 *
	 * @see #endModelChange()
	 */
	public final void beginModelChange() {
		// The depth is counted on every call, but only the first call of a sequence creates the
		// event.
		modelChangeDepth.incrementAndGet();
		GeneralModelChangeEventType mce = modelChangeEventNode.get();
		if (mce == null) {
			mce = createEvent(GeneralModelChangeEventTypeNode.class);
			// If another thread installed an event first, that one is kept and the one created
			// here is discarded.
			modelChangeEventNode.compareAndSet(null,
					(GeneralModelChangeEventTypeNode) mce);
		}
	}

	/**
	 * Call to start a sequence of semantic changes. This starts the next
	 * {@link SemanticChangeEventType}.
	 *
	 * @see #endSemanticChange()
	 */
	public final void beginSemanticChange() {
		semanticChangeDepth.incrementAndGet();
		SemanticChangeEventType se = semanticChangeEventNode.get();
		if (se == null) {
			se = createEvent(SemanticChangeEventTypeNode.class);
			semanticChangeEventNode.compareAndSet(null,
					(SemanticChangeEventTypeNode) se);
		}
	}

	/**
	 * Call to end a sequence of model changes. If all the nested model changes
	 * have ended, generates the next {@link GeneralModelChangeEventType} from
	 * the collected {@link #addModelChange(NodeId, NodeId, ModelChangeType...)}
	 * s.
	 *
	 * @throws RuntimeException
	 *             if called more times than {@link #beginModelChange()}
	 */
	public final void endModelChange() {
		// Zero means the outermost sequence ended. A negative value means more ends than begins.
		int modelDepth = modelChangeDepth.decrementAndGet();
		if (modelDepth == 0) {
			GeneralModelChangeEventTypeNode mce = modelChangeEventNode.get();
			// Without changes the event node stays in place, so the next sequence reuses it and
			// keeps collecting into it.
			if (mce.hasChanges()) {
				// Replace with a new event, as soon as possible
				mce = modelChangeEventNode.getAndSet(null);
				// NOTE: We use triggerEvent() without a MonitoredItem
				mce.triggerEvent(DateTime.currentTime(), null, null);
			}
		} else if (modelDepth < 0) {
			// The counter has already been decremented when this is thrown.
			throw new RuntimeException(
					"endModelChange() called more times than beginModelChange()");
		}
	}

	/**
	 * Call to end a sequence of semantic changes. If all the nested semantic
	 * changes have ended, triggers the collected {@link SemanticChangeEventType}.
	 * 
	 * @return the id of the triggered event, or null if no event was triggered
	 * @throws RuntimeException
	 *             if called more times than {@link #beginSemanticChange()}
	 */
	public final byte[] endSemanticChange() {
		// Unlike endModelChange, the event is removed at depth zero even when it is empty, so
		// every sequence starts with a fresh event.
		int semDepth = semanticChangeDepth.decrementAndGet();
		if (semDepth == 0) {
			// Replace with a new event, as soon as possible
			SemanticChangeEventTypeNode se = semanticChangeEventNode
					.getAndSet(null);

			// An empty sequence triggers nothing.
			if (se.getChanges().length == 0) {
				return null;
			}
			// NOTE: We use triggerEvent() without a MonitoredItem
			byte[] eventId = se.triggerEvent(DateTime.currentTime(), null, null);
			return eventId;
		} else if (semDepth < 0) {
			throw new RuntimeException(
					"endSemanticChange() called more times than beginModelChange()");
		}

		// Inner ends of a nested sequence never trigger, so only the outermost end can return an
		// event id.
		return null;
	}

	/**
	 * Returns the default data type converter of the server.
	 *
	 * @return the data type converter
	 */
	public final DataTypeConverter getDataTypeConverter() {
		return getNodeManagerTable().getDataTypeConverter();
	}

	final public FolderType getDataTypesFolder() {
		return getFolder(Identifiers.DataTypesFolder);
	}

	final public FolderType getEventTypesFolder() {
		return getFolder(Identifiers.EventTypesFolder);
	}

	/**
	 * Null when no model change event has been created since the last one was triggered.
	 */
	final public GeneralModelChangeEventTypeNode getModelChangeEvent() {
		return modelChangeEventNode.get();
	}

	@Override
	final public int getNamespaceIndex() {
		// Always 0, matching the standard namespace passed to the constructor.
		return 0;
	}

	final public FolderType getObjectsFolder() {
		return getFolder(Identifiers.ObjectsFolder);
	}

	final public FolderType getObjectTypesFolder() {
		return getFolder(Identifiers.ObjectTypesFolder);
	}

	final public FolderType getReferenceTypesFolder() {
		return getFolder(Identifiers.ReferenceTypesFolder);
	}

	final public FolderType getRoot() {
		return getFolder(Identifiers.RootFolder);
	}

	final public SemanticChangeEventType getSemanticChangeEvent() {
		return semanticChangeEventNode.get();
	}

	/**
	 * The Server node holds the data specific for a server. This is currently
	 * only a wrapper for getNode(Identifiers.Server).
	 *
	 * @return the Server node
	 */
	final public ServerTypeNode getServerData() {
		try {
			// The cast relies on the standard model, loaded in init(), having created the Server
			// node as a ServerTypeNode.
			return (ServerTypeNode) getNode(Identifiers.Server);
		} catch (StatusException e) {
			// Server cannot be missing
			throw new RuntimeException(e);
		}
	}

	final public FolderType getTypesFolder() {
		return getFolder(Identifiers.TypesFolder);
	}

	final public FolderType getVariableTypesFolder() {
		return getFolder(Identifiers.VariableTypesFolder);
	}

	final public FolderType getViewsFolder() {
		return getFolder(Identifiers.ViewsFolder);
	}

	/**
	 * Gets the specified standard folder in casted form.
	 *
	 * @param nodeId
	 *            the NodeId of the folder
	 * @return the folder node
	 */
	private FolderType getFolder(NodeId nodeId) {
		try {
			// The standard folders come from the model loaded in init(), so a lookup failure is
			// turned into an unchecked exception.
			return (FolderType) getNode(nodeId);
		} catch (StatusException e) {
			// Always defined in our own namespace
			throw new RuntimeException(e);
		}
	}

	/**
	 * Replace the value ranks of the given node and its components, where the
	 * value rank is missing or equal to the old value rank.
	 *
	 * @param nodeId
	 *            the node to start from
	 * @param oldValueRank
	 *            the value rank to replace
	 * @param newValueRank
	 *            the value rank to set
	 */
	private void replaceValueRank(NodeId nodeId, int oldValueRank,
			int newValueRank) {
		try {
			UaNode node = getNode(nodeId);
			if (node instanceof UaVariable) {
				Integer vr = ((UaVariable) node).getValueRank();
				// A missing value rank counts as a match. With -2 to -1, a node with rank -2 or no
				// rank becomes -1, and a node with rank 1 keeps 1.
				if ((vr == null) || (oldValueRank == vr)) {
					((UaVariable) node).setValueRank(newValueRank);
				}
			} else if (node instanceof UaVariableType) {
				Integer vr = ((UaVariableType) node).getValueRank();
				if ((vr == null) || (oldValueRank == vr)) {
					((UaVariableType) node).setValueRank(newValueRank);
				}
			}
			// Recurses only through components, depth first, so nodes reached by other references
			// are left unchanged.
			for (UaNode c : node.getComponents()) {
				replaceValueRank(c.getNodeId(), oldValueRank, newValueRank);
			}
		} catch (StatusException e) {
			// The node should always exist
			throw new RuntimeException(e);
		}
	}

	/**
	 * Must run after the standard model is loaded, because every NodeId used here comes from that
	 * model.
	 */
	private void initializeServerNodes() {
		/*
		 * Replace the ValueRank -2 (any) with -1 (scalar)
		 * in the server status and diagnostics nodes loaded from the
		 * NodeSet2.xml.
		 */
		replaceValueRank(Identifiers.ServerStatusType, ValueRanks.Any, ValueRanks.Scalar);
		replaceValueRank(Identifiers.Server_ServerStatus, ValueRanks.Any, ValueRanks.Scalar);
		replaceValueRank(Identifiers.SessionSecurityDiagnosticsType, ValueRanks.Any, ValueRanks.Scalar);
		replaceValueRank(Identifiers.SessionDiagnosticsVariableType, ValueRanks.Any, ValueRanks.Scalar);
		replaceValueRank(Identifiers.SubscriptionDiagnosticsType, ValueRanks.Any, ValueRanks.Scalar);
		replaceValueRank(Identifiers.SessionDiagnosticsObjectType, ValueRanks.Any, ValueRanks.Scalar);
		replaceValueRank(
				Identifiers.Server_ServerDiagnostics_ServerDiagnosticsSummary,
				ValueRanks.Any, ValueRanks.Scalar);
		replaceValueRank(Identifiers.ServerDiagnosticsSummaryType, ValueRanks.Any, ValueRanks.Scalar);

		/*
		 * Perform some additional configurations for the Server node
		 */
		try {
			ServerTypeNode sn = (ServerTypeNode) getNode(Identifiers.Server);
			// Runs after the value ranks above are adjusted, so the Server node is configured with
			// the corrected ranks.
			sn.afterCreate();
		} catch (StatusException e) {
			throw new RuntimeException("Server node not found", e);
		}
	}

	/**
	 * Only internal calls may add nodes to this NodeManager.
	 */
	@Override
	protected final NodeId addNode(ServiceContext context, NodeId parentId,
			NodeId referenceTypeId, QualifiedName requestedBrowseName,
			NodeClass nodeClass, ExpandedNodeId typeDefinition,
			NodeAttributes attributes, NodeId requestedNewNodeId)
			throws StatusException {
		// Callers that are not internal get Bad_UserAccessDenied, so clients cannot add nodes to
		// namespace 0.
		if (!context.isInternal()) {
			throw new StatusException(StatusCodes.Bad_UserAccessDenied);
		}
		return super.addNode(context, parentId, referenceTypeId,
				requestedBrowseName, nodeClass, typeDefinition, attributes,
				requestedNewNodeId);
	}

	/**
	 * Not restricted to internal calls, unlike addNode; overridden only to make it final.
	 */
	@Override
	protected final void addReference(ServiceContext context, NodeId sourceId,
			ExpandedNodeId targetId, NodeId referenceTypeId,
			boolean isForward, NodeClass targetNodeClass,
			String targetServerUri) throws StatusException {
		super.addReference(context, sourceId, targetId, referenceTypeId,
				isForward, targetNodeClass, targetServerUri);
	}

	/**
	 * Only internal calls may delete nodes from this NodeManager.
	 */
	@Override
	protected final void deleteNode(ServiceContext context, NodeId nodeId,
			Boolean deleteTargetReferences) throws StatusException {
		if (!context.isInternal()) {
			throw new StatusException(StatusCodes.Bad_UserAccessDenied);
		}
		super.deleteNode(context, nodeId, deleteTargetReferences);
	}

	/**
	 * Not restricted to internal calls, unlike deleteNode; overridden only to make it final.
	 */
	@Override
	protected final void deleteReference(ServiceContext context,
			NodeId sourceId, ExpandedNodeId targetId, NodeId referenceTypeId,
			Boolean isForward, Boolean deleteBidirectional)
			throws StatusException {
		super.deleteReference(context, sourceId, targetId, referenceTypeId,
				isForward, deleteBidirectional);
	}

	/**
	 * A convenience method for getting the BaseDataType of the server
	 *
	 * @return the BaseDataType node
	 */
	protected final UaDataType getBaseDataType() {
		try {
			// These base types come from the standard model, so a missing type is reported as an
			// unchecked exception.
			return (UaDataType) getType(Identifiers.BaseDataType);
		} catch (StatusException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * A convenience method for getting the BaseDataVariableType of the server
	 *
	 * @return the BaseDataVariableType node
	 */
	protected final UaVariableType getBaseDataVariableType() {
		try {
			return (UaVariableType) getType(Identifiers.BaseDataVariableType);
		} catch (StatusException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * A convenience method for getting the BaseObjectType of the server
	 *
	 * @return the BaseObjectType node
	 */
	protected final UaObjectType getBaseObjectType() {
		try {
			return (UaObjectType) getType(Identifiers.BaseObjectType);
		} catch (StatusException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * A convenience method for getting the References type of the server
	 *
	 * @return the References node
	 */
	protected final UaReferenceType getBaseReferenceType() {
		try {
			return (UaReferenceType) getType(Identifiers.References);
		} catch (StatusException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * A convenience method for getting the BaseVariableType of the server
	 *
	 * @return the BaseVariableType node
	 */
	protected final UaVariableType getBaseVariableType() {
		try {
			return (UaVariableType) getType(Identifiers.BaseVariableType);
		} catch (StatusException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Loads the standard model into the server and initializes the Server
	 * node.
	 *
	 * @throws RuntimeException
	 *             if any error occurs
	 */
	@Override
	protected final void init() throws RuntimeException {
		try {
			// Resolved relative to this class's package on the classpath.
			final String standardModelResourceName = "Opc.Ua.NodeSet2.xml";

			try {
				// If the resource is missing, getResource returns null and the resulting exception
				// is caught and wrapped below.
				getNodeManagerTable().loadModel(
						NodeManagerRoot.class.getResource(
								standardModelResourceName).toURI(), null, true);
			} catch (URISyntaxException e) {
				throw new RuntimeException(e);
			}

			// Order matters: the model must exist before the server nodes are adjusted, and both
			// happen before super.init().
			initializeServerNodes();

			super.init();

		} catch (Exception e) {
			// Every failure, including checked ones, is logged and rethrown unchecked, with this
			// class's simple name as the message.
			logger.error("RuntimeException from init(): ", e);
			throw new RuntimeException(NodeManagerRoot.class.getSimpleName(), e);
		}
	}

	/**
	 * Shuts down the server through the Server node.
	 *
	 * @param secondsTillShutdown
	 *            the delay before the shutdown
	 * @param shutdownReason
	 *            the reason for the shutdown
	 */
	protected final void shutdown(int secondsTillShutdown,
			LocalizedText shutdownReason) {
		getServerData().shutdown(secondsTillShutdown, shutdownReason);
	}

	/**
	 * Starts the NodeManager and the Server node.
	 */
	@Override
	protected final void start() throws StatusException, UaNodeFactoryException {
		// The node manager starts before the Server node does.
		super.start();
		getServerData().start();
	}
}
