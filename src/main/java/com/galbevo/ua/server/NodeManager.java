/*
 * Serves as the abstract base for one namespace of an OPC UA server address space. The constructor
 * registers the instance in the server's node manager table, which hands back the namespace index,
 * and subclasses supply node classes, names, type definitions and references through the abstract
 * getters. Browsing, browse path translation and type checks are built on those getters, and they
 * hand work to other managers through the table whenever a reference leads into another namespace.
 * Node, reference and data monitored item operations are mostly forwarded to registered listeners,
 * while event monitored items go to an EventManager and method calls to a MethodManager. The
 * initialized and started flags track the lifecycle driven by init, start and close.
 */
package com.galbevo.ua.server;

import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaNodeFactoryException;
import com.galbevo.ua.nodes.UaReference;
import com.galbevo.ua.nodes.UaReferenceType;
import com.galbevo.ua.nodes.UaType;
import com.galbevo.ua.nodes.UaVariable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.common.NamespaceTable;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.AggregateFilterResult;
import org.opcfoundation.ua.core.BrowseDirection;
import org.opcfoundation.ua.core.BrowsePathTarget;
import org.opcfoundation.ua.core.BrowseResultMask;
import org.opcfoundation.ua.core.EventFilter;
import org.opcfoundation.ua.core.EventFilterResult;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.MonitoringFilter;
import org.opcfoundation.ua.core.MonitoringParameters;
import org.opcfoundation.ua.core.NodeAttributes;
import org.opcfoundation.ua.core.NodeClass;
import org.opcfoundation.ua.core.QueryFirstRequest;
import org.opcfoundation.ua.core.QueryFirstResponse;
import org.opcfoundation.ua.core.QueryNextRequest;
import org.opcfoundation.ua.core.QueryNextResponse;
import org.opcfoundation.ua.core.ReferenceDescription;
import org.opcfoundation.ua.core.RelativePath;
import org.opcfoundation.ua.core.RelativePathElement;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.core.ViewDescription;
import org.opcfoundation.ua.utils.NumericRange;
import org.opcfoundation.ua.utils.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class NodeManager extends ServiceManagerBase {

	/**
	 * Shared by every instance; the isDebugEnabled guards skip extra work such as the
	 * Arrays.toString in browseNode when debug output is off.
	 */
	private static Logger logger = LoggerFactory.getLogger(NodeManager.class);
	/**
	 * Stays LocalizedText.NO_LOCALE until setDefaultLocale is called; within this class only the
	 * getter reads it.
	 */
	private Locale defaultLocale = LocalizedText.NO_LOCALE;

	/**
	 * Receives event monitored item calls through getEventManager(NodeId); it may be null, and
	 * each of those calls is then skipped without an error.
	 */
	private EventManager eventManager;
	private HistoryManager historyManager;
	private IoManager ioManager;
	/**
	 * Copy-on-write, so each fire method iterates over a snapshot: a listener added or removed
	 * during a dispatch takes effect only on the next one, and the loops need no locking.
	 */
	private final List<NodeManagerListener> listeners = new CopyOnWriteArrayList<NodeManagerListener>();
	/**
	 * Kept in step with eventManager: when it is a MethodManagerUaNode, setMethodManager and
	 * setEventManager register the current event manager on it as a call listener.
	 */
	private MethodManager methodManager;
	private final String namespaceUri;

	/**
	 * Assigned once, in the constructor, by the node manager table.
	 */
	private final int namespaceIndex;

	/**
	 * Set by init and cleared by close; start checks it to decide whether init must run first.
	 */
	protected boolean initialized = false;
	/**
	 * Set by start; no method in this class clears it.
	 */
	protected boolean started = false;

	/**
	 * Registration in the table happens here, before any subclass constructor body runs, and the
	 * value the table returns becomes the namespace index.
	 */
	public NodeManager(UaServer server, String namespaceUri) {
		super(server);
		this.namespaceUri = namespaceUri;
		this.namespaceIndex = getNodeManagerTable().addNodeManager(-1, this);
	}

	public void addListener(NodeManagerListener listener) {
		// Duplicates are ignored by way of hasListener, which also makes a null listener throw
		// NullPointerException instead of being stored.
		if (!hasListener(listener))
			listeners.add(listener);
	}

	/**
	 * Add UaNode to this NodeManager instance.
	 * 
	 * The implementations are expected to override this method when they
	 * {@link #supportsUaNode()}.
	 * 
	 * @param node
	 *            the node to add
	 * @return the added node
	 * @throws StatusException
	 *             Bad_NotSupported by default
	 */
	public UaNode addNode(UaNode node) throws StatusException {
		// Base behaviour for managers that hold no UaNode objects; callers receive
		// Bad_NotSupported.
		throw new StatusException(StatusCodes.Bad_NotSupported);
	}

	/**
	 * Find an existing Node by NodeId.
	 * 
	 * The implementations are expected to override this method when they
	 * {@link #supportsUaNode()}.
	 * 
	 * @param nodeId
	 *            the NodeId to find
	 * @return the node, or null by default
	 */
	public UaNode findNode(NodeId nodeId) {
		// A manager that claims UaNode support must override this method, so reaching the base
		// version in that case throws java.lang.Error instead of returning null.
		if (this.supportsUaNode()) {
			throw new Error(
					"NodeManager findNode(NodeId) not implemented, even though the manager supportsUaNode: "
							+ this.getClass());
		}
		// Without UaNode support there are no node objects, so callers such as
		// getReferences(NodeId) and deleteNode pass null on to the abstract getters and listeners.
		return null;
	}

	/**
	 * Returns the default locale that is used in many functions, if the end
	 * client does not specify otherwise.
	 * 
	 * Defaults to {@link LocalizedText#NO_LOCALE}.
	 * 
	 * @return the default Locale
	 */
	public Locale getDefaultLocale() {
		return defaultLocale;
	}

	public EventManager getEventManager() {
		return eventManager;
	}

	public HistoryManager getHistoryManager() {
		return historyManager;
	}

	public IoManager getIoManager() {
		return ioManager;
	}

	/**
	 * Unlike the other manager getters, an unset method manager is reported as Bad_NotSupported
	 * instead of being returned as null.
	 */
	public MethodManager getMethodManager() throws StatusException {
		if (methodManager == null)
			throw new StatusException(StatusCodes.Bad_NotSupported);
		return methodManager;
	}

	/**
	 * The ns index of this manager, as assigned by the NodeManagerTable.
	 * 
	 * @return the ns index that is used for this NodeManager.
	 */
	public int getNamespaceIndex() {
		return namespaceIndex;
	}

	/**
	 * Get the NamespaceTable used by the server.
	 * 
	 * @return the NamespaceTable
	 */
	public NamespaceTable getNamespaceTable() {
		// Every conversion between ExpandedNodeId and NodeId in this class goes through this
		// table.
		return getNodeManagerTable().getNamespaceTable();
	}

	public String getNamespaceUri() {
		return namespaceUri;
	}

	public UaNode getNode(ExpandedNodeId nodeId) throws StatusException {
		// The expanded id is first reduced to a local NodeId; a conversion failure is reported as
		// Bad_ServerIndexInvalid with the original exception as cause, while a failure of
		// getNode(NodeId) propagates unchanged.
		try {
			return getNode(getNamespaceTable().toNodeId(nodeId));
		} catch (ServiceResultException e) {
			throw new StatusException(StatusCodes.Bad_ServerIndexInvalid, e);
		}
	}

	public NodeId getNodeId(String namespaceUri, String identifier) {
		final int ns = getNamespaceTable().getIndex(namespaceUri);
		// The URI is mapped to its index in the server namespace table and spliced into NodeId
		// text: index 3 with identifier "i=1001" gives "ns=3;i=1001", which parseNodeId then reads
		// back. The identifier must therefore already carry its type prefix such as i= or s=.
		return NodeId.parseNodeId(String.format("ns=%d;%s", ns, identifier));
	}

	public QualifiedName getQualifiedName(String namespaceUri, String name) {
		final int ns = getNamespaceTable().getIndex(namespaceUri);
		// Same namespace lookup as getNodeId, but the index is paired with a plain name instead of
		// being parsed.
		return new QualifiedName(ns, name);
	}

	/**
	 * Return all References for a single Node.
	 * 
	 * The implementations are expected to override this method unless they
	 * {@link #supportsUaNode()}.
	 * 
	 * @param nodeId
	 *            the node whose references are returned
	 * @return the references of the node
	 */
	public UaReference[] getReferences(NodeId nodeId) {
		// Bridges to the abstract two-argument getter; for managers without UaNode support
		// findNode returns null, and the subclass must work from the NodeId alone.
		return getReferences(nodeId, findNode(nodeId));
	}

	public abstract NodeId getVariableDataType(NodeId nodeId, UaVariable node)
			throws StatusException;

	public boolean hasListener(NodeManagerListener listener) {
		// Null is rejected explicitly because a CopyOnWriteArrayList would accept and store it.
		if (listener == null)
			throw new NullPointerException("null listener not allowed");
		return listeners.contains(listener);
	}

	public abstract boolean hasNode(NodeId nodeId);

	/**
	 * @return the initialized
	 */
	public boolean isInitialized() {
		return initialized;
	}

	/**
	 * This method determines if a Node is of specified type. If the
	 * typeDefinitionId exists in this NodeManager, {@link #getIsOfType} is
	 * used; otherwise the check is delegated to the NodeManagerTable.
	 * 
	 * @param typeDefinitionId
	 *            the typeDefinitionId of the node that is to be checked, if it
	 *            is of the types specified by expectedTypeId and/or
	 *            expectedType. (The Nodes actual TypeDefinition, or any of its
	 *            supertypes.)
	 * @param typeDefinition
	 *            the node that corresponds to the typeDefinitionId, if any was
	 *            found from the local NodeManager; otherwise null.
	 * @param expectedTypeId
	 *            the NodeId of UaType or UaReferenceType that is expected.
	 * @param expectedType
	 *            the UaType, if it could be found
	 * 
	 * @return true, if the Node (of typeDefinitionId) is of the expected type
	 * @throws StatusException
	 */
	public final boolean isOfType(NodeId typeDefinitionId,
			UaType typeDefinition, NodeId expectedTypeId, UaType expectedType)
					throws StatusException {
		// The local getIsOfType runs only when this manager owns the type definition node;
		// otherwise the node manager table is asked, so a check that starts here can be answered
		// by another namespace.
		if (hasNode(typeDefinitionId)) {
			return getIsOfType(typeDefinitionId, typeDefinition,
					expectedTypeId, expectedType);
		}
		return getNodeManagerTable().isTypeOf(typeDefinitionId,
				typeDefinition, expectedTypeId, expectedType);
	}

	/**
	 * @return the started
	 */
	public boolean isStarted() {
		return started;
	}

	public void removeListener(NodeManagerListener listener) {
		// Removing a listener that was never added does nothing; null is not rejected here, unlike
		// in addListener.
		listeners.remove(listener);
	}

	/**
	 * @param defaultLocale
	 *            the defaultLocale to set
	 */
	public void setDefaultLocale(Locale defaultLocale) {
		// Null is not checked, so getDefaultLocale may then return null.
		this.defaultLocale = defaultLocale;
	}

	public void setEventManager(EventManager eventManager) {
		// The call listener registration moves with the event manager: the new one is added to the
		// MethodManagerUaNode before the old one is removed. When no method manager of that type
		// is set yet, setMethodManager performs the registration later.
		if (this.methodManager instanceof MethodManagerUaNode) {
			((MethodManagerUaNode) this.methodManager)
			.addCallListener(eventManager);
			((MethodManagerUaNode) this.methodManager)
			.removeCallListener(this.eventManager);
		}
		this.eventManager = eventManager;
	}

	public void setHistoryManager(HistoryManager historyManager) {
		this.historyManager = historyManager;
	}

	public void setIoManager(IoManager ioManager) {
		this.ioManager = ioManager;
	}

	public void setMethodManager(MethodManager methodManager) {
		// The current event manager is detached from the outgoing MethodManagerUaNode and attached
		// to the incoming one, so only the active method manager reports calls to it.
		if (this.methodManager instanceof MethodManagerUaNode) {
			((MethodManagerUaNode) this.methodManager)
			.removeCallListener(eventManager);
		}
		if (methodManager instanceof MethodManagerUaNode)
			((MethodManagerUaNode) methodManager).addCallListener(eventManager);
		this.methodManager = methodManager;
	}

	/**
	 * Is the manager based on UaNode, in which case its getters do not
	 * automatically work. @see #findNode(NodeId)
	 * 
	 * @return false by default
	 */
	public boolean supportsUaNode() {
		// Returning true commits a subclass to overriding findNode(NodeId); otherwise findNode
		// throws Error.
		return false;
	}

	@Override
	public String toString() {
		return getClass() + " namespaceUri=" + namespaceUri
				+ " namespaceIndex=" + namespaceIndex;
	}

	protected NodeId addNode(ServiceContext context, NodeId nodeId,
			NodeId parentNodeId, QualifiedName browseName,
			NodeClass nodeClass, ExpandedNodeId typeDefinitionId,
			NodeAttributes attributes, NodeId referenceTypeId)
					throws StatusException {
		// Listeners are told about the request first, with null for the parent, node and type
		// definition objects. The reference type is resolved while the arguments are evaluated, so
		// an invalid one fails with Bad_ReferenceTypeIdInvalid before any listener runs. The base
		// then reports Bad_NotImplemented, so managers that create nodes must override this
		// method.
		fireAddNode(context, parentNodeId, null, nodeId, null, nodeClass,
				browseName, attributes, getReferenceType(referenceTypeId), typeDefinitionId, null);
		throw new StatusException(StatusCodes.Bad_NotImplemented);
	}

	protected void addReference(ServiceContext context, NodeId sourceNodeId,
			ExpandedNodeId targetNodeId, NodeId referenceTypeId,
			boolean isForward, NodeClass targetNodeClass, String targetServerUri)
					throws StatusException {
		// Same pattern as addNode: listeners are notified with null node objects and a null
		// reference type object, then Bad_NotImplemented is thrown for subclasses to replace.
		fireAddReference(context, sourceNodeId, null, targetNodeId, null,
				referenceTypeId, null, isForward, null, targetServerUri);
		throw new StatusException(StatusCodes.Bad_NotImplemented);
	}

	protected void afterCreateMonitoredDataItem(ServiceContext context,
			Subscription subscription, MonitoredDataItem monitoredItem) {
		// Data items reach only the listeners; event items take the separate
		// afterCreateMonitoredEventItem path.
		fireAfterCreateMonitoredDataItem(context, subscription, monitoredItem);
	}

	protected void afterCreateMonitoredEventItem(ServiceContext context,
			Subscription subscription, MonitoredEventItem monitoredItem) {
		// The event manager is chosen per node through getEventManager(NodeId), so a subclass can
		// route nodes to different managers; with none set, the notification is dropped.
		EventManager eventManager = getEventManager(monitoredItem.getNodeId());
		if (eventManager != null) {
			eventManager.afterCreateMonitoredEventItem(context, subscription,
					monitoredItem);
		}
	}

	protected void afterDeleteMonitoredItem(ServiceContext context,
			Subscription subscription, MonitoredItem monitoredItem) {
		// Whether the event manager or the listeners are told depends on the item's class; see
		// fireAfterDeleteMonitoredItem.
		fireAfterDeleteMonitoredItem(context, subscription, monitoredItem);
	}

	protected void afterModifyMonitoredDataItem(ServiceContext context,
			Subscription subscription, MonitoredDataItem monitoredItem) {
		fireAfterModifyMonitoredDataItem(context, subscription, monitoredItem);
	}

	protected void afterModifyMonitoredEventItem(ServiceContext context,
			Subscription subscription, MonitoredEventItem monitoredItem) {
		// Mirrors afterCreateMonitoredEventItem: with no event manager for the node nothing
		// happens.
		EventManager eventManager = getEventManager(monitoredItem.getNodeId());
		if (eventManager != null) {
			eventManager.afterModifyMonitoredEventItem(context, subscription,
					monitoredItem);
		}
	}

	/**
	 * Appends ReferenceDescriptions for nodeId to the caller's list in two passes. First every
	 * reference is filtered by direction, type, browse name, node class and listener veto; then
	 * the matches from startIndex on are turned into descriptions by the manager that owns each
	 * target. A null result means the browse finished, while a returned continuation point records
	 * where to resume. A maxReferencesToReturn of zero or less disables paging.
	 */
	protected BrowseContinuationPoint browseNode(ServiceContext context,
			List<ReferenceDescription> references, NodeId nodeId,
			int maxReferencesToReturn, BrowseDirection direction,
			NodeId referenceTypeId, Boolean includeSubtypes,
			QualifiedName browseName, EnumSet<NodeClass> nodeClassMask,
			EnumSet<BrowseResultMask> resultMask, ViewDescription view,
			int startIndex) throws ServiceException, StatusException {
		if (logger.isDebugEnabled()) {
			logger.debug("browseNode: ReferenceTypeId={}", referenceTypeId);
			logger.debug("browseNode: NodeId={}", nodeId);
			logger.debug("browseNode: nodeClassSet={}", nodeClassMask);
			logger.debug("browseNode: includeSubTypes={}", includeSubtypes);
			logger.debug("browseNode: browseDirection={}", direction);
		}

		// A null referenceTypeId means no type filter and leaves referenceType null; otherwise an
		// invalid type fails the whole browse with Bad_ReferenceTypeIdInvalid from
		// getReferenceType.
		UaReferenceType referenceType = NodeId.isNull(referenceTypeId) ? null
				: getReferenceType(referenceTypeId);

		if (logger.isDebugEnabled())
			logger.debug("browseNode: referenceType={}", referenceType);

		UaNode node;
		// Any StatusException from this lookup ends the browse before a reference is read.
		node = getNode(nodeId);

		if (logger.isDebugEnabled())
			logger.debug("browseNode: node={}", node);

		// A null array is treated as a node without references and leads straight to the null
		// return.
		UaReference[] allReferences = getReferences(nodeId, node);
		if (allReferences != null) {
			// Arrays.asList gives a fixed-size view over the array, so listeners in
			// onGetReferences can replace entries with set, but an add or remove throws
			// UnsupportedOperationException.
			List<UaReference> filteredReferences = Arrays.asList(allReferences);

			for (NodeManagerListener listener : listeners) {
				listener.onGetReferences(context, view, nodeId, node,
						filteredReferences);
			}

			if (logger.isDebugEnabled()) {
				logger.debug("browseNode: references of node={}",
						Arrays.toString(filteredReferences.toArray()));
			}
			List<UaReference> matchingReferences = new ArrayList<UaReference>();
			for (UaReference reference : filteredReferences) {

				// The far end depends on which side the browsed node is on: for a reference that
				// is inverse as seen from nodeId, the source is the browse target.
				ExpandedNodeId targetNodeId = reference.getIsInverse(nodeId)
						? reference.getSourceId() : reference.getTargetId();

						// Matching is delegated to the manager that owns the target, so its
						// overrides of referenceMatchesRequest and getBrowseName apply; a
						// StatusException from this lookup is not caught and ends the browse.
						NodeManager targetNodeManager = getNodeManagerTable()
								.getNodeManager(targetNodeId);

						// Check if the reference matches the conditions.
						if (!targetNodeManager.referenceMatchesRequest(
								reference, direction, referenceTypeId,
								referenceType, includeSubtypes, browseName,
								nodeId))
							continue;

						UaNode target = targetNodeManager.getNode(targetNodeId);

						NodeClass targetNodeClass = targetNodeManager
								.getNodeClass(targetNodeId, target);

						if (logger.isDebugEnabled())
							logger.debug(
									"browseNode: match found targetId={}; target={}; nodeClassSet={}; resultSet={}",
									targetNodeId, target, nodeClassMask,
									resultMask);

						// A target whose class cannot be determined (Unspecified) is always kept,
						// and neither the class mask nor the listeners are consulted for it. Any
						// other target needs its class in nodeClassMask and the approval of every
						// listener in fireBrowseNode.
						if (targetNodeClass.equals(NodeClass.Unspecified)
								|| (nodeClassMask.contains(targetNodeClass)
										&& fireBrowseNode(context, view, nodeId,
												node, reference)))
							matchingReferences.add(reference);
			}

			// Second pass: indices are positions in matchingReferences, so the startIndex from a
			// continuation point skips the references already returned. Target managers, nodes and
			// classes are looked up again, because the first pass kept only the references.
			for (int ii = startIndex; ii < matchingReferences.size(); ii++) {
				UaReference reference = matchingReferences.get(ii);

				ExpandedNodeId targetNodeId = reference.getIsInverse(nodeId)
						? reference.getSourceId() : reference.getTargetId();
						NodeManager targetNodeManager = getNodeManagerTable()
								.getNodeManager(targetNodeId);
						UaNode target = targetNodeManager.getNode(targetNodeId);

						NodeClass targetNodeClass = targetNodeManager
								.getNodeClass(targetNodeId, target);

						// Convert the reference to a description.
						boolean isInverse = reference.getIsInverse(nodeId);
						// The target's manager builds the description, so browse name, display
						// name and type definition come from the namespace that owns the target.
						ReferenceDescription referenceToReturn = targetNodeManager
								.createReferenceDescription(
										reference.getReferenceTypeId(),
										targetNodeId, target, isInverse,
										targetNodeClass, resultMask);

						if (logger.isDebugEnabled())
							logger.debug("browseNode: reference accepted");

						// Add reference found
						references.add(referenceToReturn);

						// check if a continuation point is required.
						if (maxReferencesToReturn > 0) {
							// The size compared is that of the caller's list, including any
							// entries it held before the call. Example: five matches, startIndex
							// 0, limit 2 and an empty list: after ii = 1 the list holds two
							// entries and 2 < 5, so a point with index 2 is returned. Resuming at
							// 2 adds matches 2 and 3 and returns a point with index 4.
							if (references.size() == maxReferencesToReturn) {
								// When the limit is reached exactly on the last match, no
								// continuation point is created and the method returns null.
								if ((ii + 1) < matchingReferences.size()) {
									// The point captures the request parameters together with the
									// next index to process, so a later call can resume with the
									// same filters.
									BrowseContinuationPoint cp = new BrowseContinuationPoint(
											context);
									cp.setBrowseDirection(direction);
									cp.setIncludeSubtypes(includeSubtypes);
									cp.setIndex(ii + 1);
									cp.setMaxResultsToReturn(
											maxReferencesToReturn);
									cp.setNodeClassMask(nodeClassMask);
									cp.setNode(nodeId);
									cp.setResultMask(resultMask);
									cp.setReferenceTypeId(referenceTypeId);
									cp.setView(view);
									return cp;
								}
							}
						}
			}
		}

		if (logger.isDebugEnabled())
			logger.debug("browseNode: returning referenceDescriptions={}",
					references.size());
		// Null signals that every matching reference from startIndex on has been delivered.
		return null;
	}

	protected Variant[] callMethod(ServiceContext context, NodeId objectId,
			NodeId methodId, Variant[] arguments, StatusCode[] result,
			DiagnosticInfo[] diagnosticInfos) throws StatusException {
		// getMethodManager throws Bad_NotSupported when no method manager is set, so in that case
		// the caller receives that status.
		if (getMethodManager() != null) {
			return getMethodManager().callMethod(context, objectId, methodId,
					arguments, result, diagnosticInfos);
		}
		return null;
	}

	protected void close() {
		// Only the initialized flag is cleared; started keeps its value, and a later start runs
		// init again.
		initialized = false;
	}

	protected void createMonitoredDataItem(ServiceContext context,
			Subscription subscription, NodeId nodeId,
			UnsignedInteger attributeId, NumericRange indexRange,
			MonitoringParameters parameters, MonitoringFilter filter,
			AggregateFilterResult filterResult) throws StatusException {
		// No item is created in the base class; it only notifies listeners, passing null as the
		// node object.
		fireCreateMonitoredDataItem(context, subscription, nodeId, null,
				attributeId, indexRange, parameters, filter, filterResult);
	}

	protected void createMonitoredEventItem(ServiceContext context,
			Subscription subscription, NodeId nodeId, EventFilter eventFilter,
			EventFilterResult eventFilterResult) throws StatusException {
		// Event items go to the event manager chosen for the node; without one the request is
		// ignored and no error is reported.
		EventManager eventManager = getEventManager(nodeId);
		if (eventManager != null) {
			eventManager.createMonitoredEventItem(context, subscription, nodeId,
					eventFilter, eventFilterResult);
		}
	}

	/**
	 * Creates a reference description for the referenceTarget node for the
	 * requested reference type.
	 * 
	 * @param referenceTypeId
	 *            the ReferenceType requested
	 * @param targetId
	 *            the target Node
	 * @param target
	 *            the target UaNode, if available
	 * @param isInverse
	 *            true, if the reference is inverse; the IsForward of the
	 *            description is set to the negation of this value
	 * @param targetNodeClass
	 *            the NodeClass
	 * @param resultMask
	 *            the result mask requested
	 * @return the reference description
	 */
	protected ReferenceDescription createReferenceDescription(
			NodeId referenceTypeId, ExpandedNodeId targetId, UaNode target,
			boolean isInverse, NodeClass targetNodeClass,
			EnumSet<BrowseResultMask> resultMask) {
		// NodeId is always filled in; every other field follows the result mask.
		ReferenceDescription referenceToReturn = new ReferenceDescription();
		referenceToReturn.setNodeId(targetId);
		// Fields that were not requested get neutral values: a null NodeId for the reference type
		// and false for IsForward. NodeClass, BrowseName, DisplayName and TypeDefinition are left
		// unset.
		if (resultMask.contains(BrowseResultMask.ReferenceTypeId))
			referenceToReturn.setReferenceTypeId(referenceTypeId);
		else
			referenceToReturn.setReferenceTypeId(NodeId.NULL);

		if (resultMask.contains(BrowseResultMask.IsForward))
			referenceToReturn.setIsForward(!isInverse);
		else
			referenceToReturn.setIsForward(false);

		if (resultMask.contains(BrowseResultMask.NodeClass))
			referenceToReturn.setNodeClass(targetNodeClass);
		if (resultMask.contains(BrowseResultMask.BrowseName))
			referenceToReturn.setBrowseName(getBrowseName(targetId, target));
		// A null locale is passed, which leaves the choice of language to the getDisplayName
		// implementation.
		if (resultMask.contains(BrowseResultMask.DisplayName))
			referenceToReturn
			.setDisplayName(getDisplayName(targetId, target, null));
		if (resultMask.contains(BrowseResultMask.TypeDefinition))
			referenceToReturn
			.setTypeDefinition(getTypeDefinition(targetId, target));
		return referenceToReturn;
	}

	protected void deleteMonitoredItem(ServiceContext context,
			Subscription subscription, MonitoredItem monitoredItem)
					throws StatusException {
		// Event items are routed to the event manager and data items to listeners; see
		// fireDeleteMonitoredItem.
		fireDeleteMonitoredItem(context, subscription, monitoredItem);
	}

	protected void deleteNode(ServiceContext context, NodeId nodeId,
			Boolean deleteTargetReferences) throws StatusException {
		// The base removes nothing; listeners are informed, with a null node when findNode finds
		// none. deleteTargetReferences is unboxed into the boolean parameter, so it must not be
		// null.
		fireDeleteNode(context, nodeId, findNode(nodeId),
				deleteTargetReferences);
	}

	protected void deleteReference(ServiceContext context, NodeId sourceNodeId,
			ExpandedNodeId targetNodeId, NodeId referenceTypeId,
			Boolean isForward, Boolean deleteBidirectional)
					throws StatusException {
		// findNode returns null for managers without UaNode objects, and listeners then receive a
		// null source node.
		UaNode sourceNode = findNode(sourceNodeId);
		UaReferenceType referenceType = null;
		// A reference type that cannot be found is tolerated and passed on as null, whereas a node
		// that exists but is not a UaReferenceType fails with Bad_ReferenceTypeIdInvalid.
		try {
			referenceType = (UaReferenceType) getNode(referenceTypeId);
		} catch (StatusException e) {
			referenceType = null;
		}
		catch (ClassCastException e) {
			throw new StatusException(StatusCodes.Bad_ReferenceTypeIdInvalid);
		}
		// isForward and deleteBidirectional are unboxed into boolean parameters, so null values
		// throw NullPointerException here.
		fireDeleteReference(context, sourceNodeId, sourceNode, targetNodeId,
				null, referenceTypeId, referenceType, isForward,
				deleteBidirectional);
	}

	/**
	 * Find a UaNode using an expanded ID.
	 * 
	 * This utility method may be used when writing custom NodeManager
	 * implementations that are based on UaNode.
	 * 
	 * @param nodeId
	 *            the expanded id of the node
	 * @return node
	 * @throws ServiceResultException
	 *             if the expanded id cannot be converted to a NodeId
	 */
	protected UaNode findNode(ExpandedNodeId nodeId)
			throws ServiceResultException {
		// A conversion failure is thrown as ServiceResultException instead of being mapped to a
		// status, unlike getNode(ExpandedNodeId).
		return findNode(getNamespaceTable().toNodeId(nodeId));
	}

	protected NodeClass findNodeClass(ExpandedNodeId nodeId, UaNode node) {
		// Resolves through the node manager table instead of this manager's own getNodeClass.
		return getNodeManagerTable().getNodeClass(nodeId, node);
	}

	protected void fireAddNode(ServiceContext context, NodeId parentNodeId,
			UaNode parentNode, NodeId nodeId, UaNode node,
			NodeClass nodeClass, QualifiedName browseName,
			NodeAttributes attributes, UaReferenceType referenceType,
			ExpandedNodeId typeDefinitionId, UaNode typeDefinitionNode)
					throws StatusException {
		// Only a RuntimeException from a listener is caught and handed to listenerError, after
		// which the next listener still runs; any other exception leaves the loop. Entries need no
		// null check, since addListener rejects null.
		for (NodeManagerListener listener : listeners) {
			try {
				listener.onAddNode(context, parentNodeId, parentNode, nodeId,
						node, nodeClass, browseName, attributes, referenceType,
						typeDefinitionId, typeDefinitionNode);
			} catch (RuntimeException e) {
				listenerError("onAddNode", listener, e);
			}
		}
	}

	protected void fireAddReference(ServiceContext context,
			NodeId sourceNodeId, UaNode sourceNode,
			ExpandedNodeId targetNodeId, UaNode targetNode,
			NodeId referenceTypeId, UaReferenceType referenceType,
			boolean isForward, UaNode targetType, String targetServerUri)
					throws StatusException {
		// Same error isolation as fireAddNode: one failing listener does not stop the others.
		for (NodeManagerListener listener : listeners) {
			if (listener != null) {
				try {
					listener.onAddReference(context, sourceNodeId, sourceNode,
							targetNodeId, targetNode, referenceTypeId,
							referenceType, isForward);
				} catch (RuntimeException e) {
					listenerError("onAddReference", listener, e);
				}
			}
		}
	}

	protected void fireAfterCreateMonitoredDataItem(ServiceContext context,
			Subscription subscription, MonitoredDataItem monitoredItem) {
		// Runs after the item already exists; listener failures are logged through listenerError,
		// and nothing here reverses the creation.
		for (NodeManagerListener listener : listeners) {
			if (listener != null) {
				try {
					listener.onAfterCreateMonitoredDataItem(context,
							subscription, monitoredItem);
				} catch (RuntimeException e) {
					listenerError("onAfterCreateMonitoredDataItem", listener,
							e);
				}
			}
		}
	}

	protected void fireAfterDeleteMonitoredItem(ServiceContext context,
			Subscription subscription, MonitoredItem monitoredItem) {
		// Event items go only to the event manager for the item's node, and listeners never see
		// them. Every other item is cast to MonitoredDataItem, so a MonitoredItem of any other
		// kind would throw ClassCastException.
		if (monitoredItem instanceof MonitoredEventItem) {
			EventManager eventManager = getEventManager(
					monitoredItem.getNodeId());
			if (eventManager != null) {
				eventManager.afterDeleteMonitoredEventItem(context,
						subscription, (MonitoredEventItem) monitoredItem);
			}
		} else {
			for (NodeManagerListener listener : listeners) {
				if (listener != null) {
					try {
						listener.onAfterDeleteMonitoredDataItem(context,
								subscription, (MonitoredDataItem) monitoredItem);
					} catch (RuntimeException e) {
						listenerError("onAfterDeleteMonitoredDataItem",
								listener, e);
					}
				}
			}
		}
	}

	protected void fireAfterModifyMonitoredDataItem(ServiceContext context,
			Subscription subscription, MonitoredDataItem monitoredItem) {
		for (NodeManagerListener listener : listeners) {
			if (listener != null) {
				try {
					listener.onAfterModifyMonitoredDataItem(context,
							subscription, monitoredItem);
				} catch (RuntimeException e) {
					listenerError("onAfterModifyMonitoredDataItem", listener,
							e);
				}
			}
		}
	}

	protected boolean fireBrowseNode(ServiceContext context,
			ViewDescription view, NodeId nodeId, UaNode node,
			UaReference reference) {
		logger.debug("fireBrowseNode");
		// Every listener can veto: the first one returning false stops the loop and the reference
		// is dropped, so later listeners are not asked. A listener that throws is logged and
		// counts as accepting, and with no listeners the result is true.
		for (NodeManagerListener listener : listeners) {
			if (listener != null) {
				try {
					if (!listener.onBrowseNode(context, view, nodeId, node,
							reference))
						return false;
				} catch (RuntimeException e) {
					listenerError("onBrowseNode", listener, e);
				}
			}
		}
		return true;
	}

	protected void fireCreateMonitoredDataItem(ServiceContext context,
			Subscription subscription, NodeId nodeId, UaNode node,
			UnsignedInteger attributeId, NumericRange indexRange,
			MonitoringParameters parameters, MonitoringFilter filter,
			AggregateFilterResult filterResult) throws StatusException {
		// Each listener is called in its own try block, so a RuntimeException is logged and the
		// remaining listeners still run.
		for (NodeManagerListener listener : listeners) {
			if (listener != null) {
				try {
					listener.onCreateMonitoredDataItem(context, subscription,
							node, attributeId, indexRange, parameters, filter,
							filterResult);
				} catch (RuntimeException e) {
					listenerError("onCreateMonitoredDataItem", listener, e);
				}
			}
		}
	}

	protected void fireDeleteMonitoredItem(ServiceContext context,
			Subscription subscription, MonitoredItem monitoredItem) {
		// Same split as fireAfterDeleteMonitoredItem: event items go to the node's event manager,
		// and every other item is cast to MonitoredDataItem for the listeners.
		if (monitoredItem instanceof MonitoredEventItem) {
			EventManager eventManager = getEventManager(
					monitoredItem.getNodeId());
			if (eventManager != null) {
				eventManager.deleteMonitoredEventItem(context, subscription,
						(MonitoredEventItem) monitoredItem);
			}
		} else {
			for (NodeManagerListener listener : listeners) {
				if (listener != null) {
					try {
						listener.onDeleteMonitoredDataItem(context,
								subscription, (MonitoredDataItem) monitoredItem);
					} catch (RuntimeException e) {
						listenerError("onDeleteMonitoredDataItem", listener, e);
					}
				}
			}
		}
	}

	protected void fireDeleteNode(ServiceContext context, NodeId nodeId,
			UaNode node, boolean deleteTargetReferences)
					throws StatusException {
		// In the base class, listeners are the only place where a node deletion can have any
		// effect.
		for (NodeManagerListener listener : listeners) {
			if (listener != null) {
				try {
					listener.onDeleteNode(context, nodeId, node,
							deleteTargetReferences);
				} catch (RuntimeException e) {
					listenerError("onDeleteNode", listener, e);
				}
			}
		}
	}

	protected void fireDeleteReference(ServiceContext context,
			NodeId sourceNodeId, UaNode sourceNode,
			ExpandedNodeId targetNodeId, UaNode targetNode,
			NodeId referenceTypeId, UaReferenceType referenceType,
			boolean isForward, boolean deleteBidirectional)
					throws StatusException {
		// Errors are isolated per listener, as in the other fire methods.
		for (NodeManagerListener listener : listeners) {
			if (listener != null) {
				try {
					listener.onDeleteReference(context, sourceNodeId,
							sourceNode, targetNodeId, targetNode,
							referenceTypeId, referenceType, isForward,
							deleteBidirectional);
				} catch (RuntimeException e) {
					listenerError("onDeleteReference", listener, e);
				}
			}
		}
	}

	protected void fireModifyMonitoredDataItem(ServiceContext context,
			Subscription subscription, MonitoredDataItem monitoredItem,
			UaNode node, MonitoringParameters parameters,
			MonitoringFilter filter, AggregateFilterResult filterResult)
					throws StatusException {
		for (NodeManagerListener listener : listeners) {
			if (listener != null) {
				try {
					listener.onModifyMonitoredDataItem(context, subscription,
							monitoredItem, node, parameters, filter,
							filterResult);
				} catch (RuntimeException e) {
					listenerError("onModifyMonitoredDataItem", listener, e);
				}
			}
		}
	}

	protected abstract QualifiedName getBrowseName(
			ExpandedNodeId nodeId, UaNode node);

	protected abstract LocalizedText getDisplayName(ExpandedNodeId nodeId,
			UaNode node, Locale locale);

	protected EventManager getEventManager(NodeId nodeId) {
		// One event manager serves all nodes by default. Each event item path in this class goes
		// through this method, so an override can choose a manager per node.
		return eventManager;
	}

	protected boolean getIsOfType(NodeId typeDefinitionId, UaType typeDefinition,
			NodeId expectedTypeId, UaType expectedType)
					throws StatusException {

		// Null on either side gives false at once, before any lookup is attempted.
		if (typeDefinitionId == null) {
			if (logger.isDebugEnabled())
				logger.debug("isOfType: typeDefinitionId == null: return=false");
			return false;
		}

		if (expectedTypeId == null) {
			if (logger.isDebugEnabled())
				logger.debug("isOfType: expectedTypeId == null: return=false");
			return false;
		}

		// An exact id match answers the common case without touching any references.
		if (typeDefinitionId.equals(expectedTypeId)) {
			if (logger.isDebugEnabled())
				logger.debug("isOfType: typeDefinitionId equals expectedTypeId: return=true");
			return true;

		} // typeDefinitionId equals expectedTypeId

		// When both UaType objects are present, inheritsFrom decides alone and the reference walk
		// is skipped, so a false answer here is final.
		if (expectedType != null && typeDefinition != null) {
			if (typeDefinition.inheritsFrom(expectedType)) {
				if (logger.isDebugEnabled())
					logger.debug("isOfType: typeDefinition inherits expectedType: return=true");
				return true;

			} // typeDefinition inherits expectedType
		} else {
			// Test the supertype of the TypeDefinition
			UaReference[] allReferences = getReferences(typeDefinitionId,
					typeDefinition);
			// Without both objects the supertype chain is walked through references: the first
			// inverse HasSubtype reference names the supertype, and the check restarts from it
			// through isOfType, which may hand it to another manager. Example: for type A with an
			// inverse HasSubtype from B and expected type B, the recursive call sees B equal to B
			// and returns true. Only the first such reference is followed.
			if (allReferences != null) {
				for (UaReference reference : allReferences) {

					// Find the supertype of the typeDefinition
					if (reference.getIsInverse(typeDefinitionId)
							&& reference.getReferenceTypeId()
							.equals(Identifiers.HasSubtype)) {
						try {
							// The recursion passes the original typeDefinition and expectedType
							// objects along unchanged; a supertype id that cannot be made local
							// ends the check with false.
							return isOfType(getNamespaceTable()
									.toNodeId(reference.getSourceId()),
									typeDefinition, expectedTypeId,
									expectedType);

						} catch (ServiceResultException e) {
							if (logger.isDebugEnabled())
								logger.debug(
										"isOfType: cannot convert SourceId of reference inverse HasSubtype reference ({}) to NodeId: return=false",
										reference.getSourceId());
							return false;
						}
					}
				}
			}
		}

		if (logger.isDebugEnabled())
			logger.debug("isOfType: return=false");
		return false;
	}

	protected NodeClass getNodeClass(ExpandedNodeId nodeId, UaNode node) {
		// An available node supplies its own NodeId, which skips the namespace conversion.
		// Otherwise an id that cannot be converted yields Unspecified, which browseNode keeps
		// whatever the node class mask says.
		if (node != null) {
			return getNodeClass(node.getNodeId(), node);
		}
		try {
			return getNodeClass(getNamespaceTable().toNodeId(nodeId), node);
		} catch (ServiceResultException e) {
			return NodeClass.Unspecified;
		}
	}

	protected abstract NodeClass getNodeClass(NodeId nodeId,
			UaNode node);

	/**
	 * Implementations may return null; browseNode and getIsOfType both treat null as having no
	 * references.
	 */
	protected abstract UaReference[] getReferences(NodeId nodeId, UaNode node);

	protected UaReferenceType getReferenceType(NodeId referenceTypeId)
			throws StatusException {
					try {
						// The cast throws ClassCastException when the node exists but is not a
						// UaReferenceType; the catch below reports that as
						// Bad_ReferenceTypeIdInvalid.
						UaReferenceType referenceType = ((UaReferenceType) getNode(
								referenceTypeId));
						// A null node is accepted only when getNodeClass confirms the id is a
						// ReferenceType, so managers without UaNode objects can still validate
						// reference types, and the method then returns null. The StatusException
						// thrown here is caught by the catch below and rethrown with the same
						// code, wrapping the first one.
						if (referenceType == null) {
							NodeClass referenceNodeClass = getNodeClass(referenceTypeId,
									null);
							if (NodeClass.ReferenceType
									.equals(referenceNodeClass)) {
								// We know the NodeClass is correct
							} else {
								throw new StatusException(
										StatusCodes.Bad_ReferenceTypeIdInvalid);
							}
						}
						return referenceType;
					} catch (StatusException e) {
						// getNode throws if the node is not found
						logger.debug("Failed to get the ReferenceType", e);
						throw new StatusException(
								StatusCodes.Bad_ReferenceTypeIdInvalid, e);
					} catch (ClassCastException e) {
						// the node is not a ReferenceType
						logger.debug("Failed to get the ReferenceType", e);
						throw new StatusException(
								StatusCodes.Bad_ReferenceTypeIdInvalid, e);
					}
	}

	protected abstract ExpandedNodeId getTypeDefinition(
			ExpandedNodeId nodeId, UaNode node);

	protected void init()
			throws StatusException, UaNodeFactoryException {
		// start runs init only while the flag is false, so an override that does not call this
		// version leaves start calling init on every start.
		initialized = true;
	}

	protected void modifyMonitoredDataItem(ServiceContext context,
			Subscription subscription, MonitoredDataItem monitoredItem,
			MonitoringParameters parameters, MonitoringFilter filter,
			AggregateFilterResult filterResult) throws StatusException {
		// getNode is evaluated before any listener runs, so a StatusException from it ends the
		// modification.
		fireModifyMonitoredDataItem(context, subscription, monitoredItem,
				getNode(monitoredItem.getNodeId()), parameters, filter,
				filterResult);

	}

	protected void modifyMonitoredEventItem(ServiceContext context,
			Subscription subscription, MonitoredEventItem monitoredItem,
			EventFilter eventFilter, EventFilterResult eventFilterResult)
					throws StatusException {
		// Same routing as createMonitoredEventItem; without an event manager the modification is
		// ignored.
		EventManager eventManager = getEventManager(monitoredItem.getNodeId());
		if (eventManager != null) {
			eventManager.modifyMonitoredEventItem(context, subscription,
					monitoredItem, eventFilter, eventFilterResult);
		}
	}

	protected void queryFirst(ServiceContext context,
			QueryFirstRequest request, QueryFirstResponse result)
					throws ServiceException {
		// Query services are not offered by the base class; both report Bad_NotImplemented as a
		// ServiceException rather than a StatusException.
		throw new ServiceException(StatusCodes.Bad_NotImplemented);
	}

	protected void queryNext(ServiceContext context, QueryNextRequest request,
			QueryNextResponse result) throws ServiceException {
		throw new ServiceException(StatusCodes.Bad_NotImplemented);
	}

	protected boolean referenceMatchesRequest(UaReference reference,
			BrowseDirection browseDirection, NodeId referenceTypeId,
			UaReferenceType referenceType, Boolean includeSubtypes,
			QualifiedName browseName, NodeId requestedNodeId) {

		// Called on the manager that owns the browse target. It checks reference type, then
		// direction, then browse name, and returns false at the first check that fails.
		if (logger.isDebugEnabled())
			logger.debug("referenceMatchesRequest: n={}", reference);

		if (logger.isDebugEnabled())
			logger.debug("referenceMatchesRequest: referenceType={}",
					referenceType);

		// check the reference type.
		if ((referenceType != null) && (!referenceType.getNodeId().equals(reference.getReferenceTypeId()))) {
			// The type check runs only when a type filter exists and the reference's type id
			// differs from it; an exact id match passes at once. Otherwise the reference's own
			// type is resolved and must inherit from the requested type, or equal it when
			// includeSubtypes is false. A type that cannot be resolved makes the reference not
			// match instead of failing the browse, and includeSubtypes is unboxed, so it must not
			// be null.
			UaReferenceType r = null;

			try {
				r = getReferenceType(reference.getReferenceTypeId());

				if (logger.isDebugEnabled())
					logger.debug("referenceMatchesRequest: r={}", r);

				if (includeSubtypes) {
					if (!r.inheritsFrom(referenceType))
						return false;
				} else {
					if (!r.equals(referenceType))
						return false;
				}
			} catch (StatusException e) {
				// getReferenceType failed
				return false;
			}

		}

		// check the reference direction.
		if ((browseDirection == BrowseDirection.Forward)
				&& (reference.getIsInverse(requestedNodeId))) {
			// Forward accepts only references whose source is the requested node, and Inverse only
			// those whose target is; any other direction passes both kinds.
			return false;
		}

		if ((browseDirection == BrowseDirection.Inverse)
				&& (!reference.getIsInverse(requestedNodeId))) {
			return false;
		}

		// fetch the target browsename.
		if (!QualifiedName.isNull(browseName)) {
			// Forward reads the browse name from the target side and any other direction from the
			// source side; the name is asked of the manager that owns that node.
			ExpandedNodeId target = (browseDirection == BrowseDirection.Forward)
					? reference.getTargetId() : reference.getSourceId();

					// get the manager for the target node.
					NodeManager targetManager;
					try {
						// A node whose manager cannot be found has no readable browse name, so the
						// reference is treated as not matching.
						targetManager = getNodeManagerTable()
								.getNodeManager(target);
					} catch (StatusException e) {
						if (logger.isDebugEnabled())
							logger.debug(
									"referenceMatchesRequest: targetNodeManager not found for targetId={}",
									target);
						return false;
					}

					// get the target browse name.
					QualifiedName targetBrowseName = targetManager
							.getBrowseName(
									target,
									(browseDirection == BrowseDirection.Forward)
									? reference.getTargetNode()
											: reference.getSourceNode());

					// must match the one specified.
					if (!browseName.equals(targetBrowseName)) {
						return false;
					}

		}
		if (logger.isDebugEnabled())
			logger.debug("referenceMatchesRequest: true");
		return true;
	}

	protected NodeId registerNode(ServiceContext context, NodeId nodeId)
			throws StatusException {
		// Just check if it is found
		getNode(nodeId);
		// Registration keeps no state: the lookup is made only so that its StatusException, if
		// any, fails the call, and the same id is returned.
		return nodeId;
	}

	protected void start() throws StatusException, UaNodeFactoryException {
		// init runs on the first start, and again after close, because close clears initialized.
		if (!initialized)
			init();
		started = true;
	}

	/**
	 * Resolve a browse path.
	 * 
	 * This is a default implementation using {@link #browseNode} in each node
	 * used in the relativePath. NodeManagers may override it with an
	 * implementation specific to the nature of their storage.
	 */
	protected BrowsePathTarget[] translateBrowsePath(ServiceContext context,
			NodeId nodeId, RelativePath relativePath)
					throws StatusException, ServiceException {
		if (logger.isDebugEnabled()) {
			logger.debug("translateBrowsePath: startingNodeId={}", nodeId);
			logger.debug("translateBrowsePath: relativePath={}",
					ObjectUtils.toString(relativePath));
		}

		// The walk keeps one current node and one result target; each path element moves
		// currentNodeId forward and records the reached id in the single BrowsePathTarget.
		NodeId currentNodeId = nodeId;
		// Exactly one target is returned. With an empty path the loop does not run, and the target
		// comes back as freshly constructed.
		BrowsePathTarget[] targets = new BrowsePathTarget[] { new BrowsePathTarget() };
		try {
			// Each element is browsed through the manager that owns the current node, so a path
			// can cross namespaces on this server. getIsInverse is unboxed below, so it must not
			// be null.
			for (int ii = 0; ii < relativePath.getElements().length; ii++) {
				RelativePathElement relativePathElement = relativePath
						.getElements()[ii];

				// create the browse descripton.
				BrowseDirection direction = (relativePathElement.getIsInverse()
						.booleanValue()) ? BrowseDirection.Inverse
								: BrowseDirection.Forward;

						// set up a dummy to collect the references.
						List<ReferenceDescription> references = new ArrayList<ReferenceDescription>();

						// use the NodeManager of the current node to process the references.
						NodeManager nodeManager = getNodeManagerTable()
								.getNodeManager(currentNodeId);

						// The browse asks for up to 1000 references of all node classes, with only
						// the BrowseName field, from index 0; any continuation point it returns is
						// discarded, so matches beyond the first 1000 are not seen.
						try {
							// browse the the node.
							nodeManager.browseNode(
									context,
									references,
									currentNodeId,
									1000,
									direction,
									relativePathElement.getReferenceTypeId(),
									relativePathElement.getIncludeSubtypes(),
									relativePathElement.getTargetName(),
									NodeClass.ALL,
									EnumSet.of(BrowseResultMask.BrowseName),
									// no view
									null, 0
									);
						} catch (StatusException e) {
							// An invalid reference type in the path is reported as Bad_NoMatch;
							// every other StatusException is rethrown as it is.
							if (e.getStatusCode().getValue().equals(StatusCodes.Bad_ReferenceTypeIdInvalid)) {
								// Thrown also if ReferenceType is not a ReferenceType
								throw new StatusException("Reference Type Invalid", StatusCodes.Bad_NoMatch);
							}
							throw e;
						}

						// An empty result means the element cannot be followed, and the whole
						// translation fails with Bad_NoMatch naming the target.
						if (references.size() == 0) {
							throw new StatusException(
									"Target not found: "
											+ relativePathElement.getTargetName(),
											StatusCodes.Bad_NoMatch);
						}

						// Every reference matching the target name updates
						// the target; the last match is used.
						for (ReferenceDescription reference : references) {
							// Every match that passes the name check overwrites currentNodeId and
							// the target id, so with several matches the last one in browse order
							// is followed.
							if (relativePathElement.getTargetName() != null
									&& !relativePathElement.getTargetName()
									.equals(reference
											.getBrowseName())) {
								continue;
							}
							try {
								// A target that cannot be made a local NodeId stops the walk, and
								// the index of the element being processed becomes the remaining
								// path index. Example: in a three element path whose second hop
								// leads off this server, the index is 1 and the target id is the
								// last one converted.
								currentNodeId = getNamespaceTable()
										.toNodeId(reference.getNodeId());
								targets[0].setTargetId(reference.getNodeId());
							} catch (ServiceResultException e) {
								// Target is not local - it is used as
								// the remaining path in the result.
								throw new RemainingPathException(ii);
							}
						}
						// MAX_VALUE marks the path as fully resolved; it is written after every
						// element, so only the value after the last element, or from a
						// RemainingPathException, is returned.
						targets[0].setRemainingPathIndex(UnsignedInteger.MAX_VALUE);
			}
		} catch (RemainingPathException e) {
			// Other exceptions, including the Bad_NoMatch cases above, are not caught here and
			// propagate without any target.
			targets[0].setRemainingPathIndex(e.getRemainingPathIndex());
		}

		return targets;
	}

	/**
	 * Registration holds no state, so there is nothing to release.
	 */
	protected void unregisterNode(ServiceContext context, NodeId nodeId) {
	}

	/**
	 * Inner exception that leaves both loops of translateBrowsePath at once while carrying the
	 * index of the element that could not be resolved.
	 */
	final class RemainingPathException extends Exception {
		private final UnsignedInteger remainingPathIndex;

		public RemainingPathException(int remainingPathIndex) {
			// Stored in the UnsignedInteger form that BrowsePathTarget takes; the loop index
			// passed in is never negative.
			this.remainingPathIndex = UnsignedInteger
					.valueOf(remainingPathIndex);
		}

		public final UnsignedInteger getRemainingPathIndex() {
			return remainingPathIndex;
		}
	}

}
