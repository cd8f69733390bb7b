/*
 * Keeps the nodes of one namespace as UaNode objects in a NodeMapUaNode and answers browsing and
 * the NodeManagement services from them. addNode stores a node under a lock on the map, then links
 * the references that were waiting for it and records a model change. When a reference needs a
 * node that is not there yet, it is queued in pendingReferences on the NodeManagerUaNode that owns
 * that node's namespace. resolvePendingReferences links it later, from that manager's addNode. The
 * service overrides validate the request and notify listeners through super or the fire methods;
 * createInstance and createEvent build typed nodes through NodeBuilder and the node factory, then
 * add them with addNode.
 */
package com.galbevo.ua.server;

import com.galbevo.ua.AnnotationException;
import com.galbevo.ua.AnnotationUtils;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.WriteAccess;
import com.galbevo.ua.nodes.UaInstance;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaNodeFactory;
import com.galbevo.ua.nodes.UaNodeFactoryException;
import com.galbevo.ua.nodes.UaReference;
import com.galbevo.ua.nodes.UaReferenceType;
import com.galbevo.ua.nodes.UaType;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.nodes.BaseNode;
import com.galbevo.ua.server.nodes.ServerNode;
import com.galbevo.ua.server.nodes.UaExternalNode;
import com.galbevo.ua.server.nodes.UaExternalNodeImpl;
import com.galbevo.ua.server.nodes.UaServerNodeFactory;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.IdType;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.NodeAttributes;
import org.opcfoundation.ua.core.NodeClass;
import org.opcfoundation.ua.core.StatusCodes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A NodeManager that keeps its nodes as UaNode objects in a {@link NodeMapUaNode}. The nodes
 * hold their own attributes and references, and the services are answered from them: reads and
 * writes by {@link IoManagerUaNode}, calls by {@link MethodManagerUaNode}, browsing and the
 * NodeManagement services by this class.
 */
public class NodeManagerUaNode extends NodeManager {

	/**
	 * A reference that waits for a node that is not yet in the address space. It is added, from
	 * its source node, when the missing node is added.
	 */
	private static final class PendingReference {
		/**
		 * isInverse true means the missing node becomes the source of the reference and node its
		 * target; link applies this when the missing node arrives.
		 */
		private final boolean isInverse;
		private final UaNode node;
		private final NodeId referenceTypeId;

		PendingReference(UaNode node, NodeId referenceTypeId, boolean isInverse) {
			this.node = node;
			this.referenceTypeId = referenceTypeId;
			this.isInverse = isInverse;
		}
	}

	private static Logger logger = LoggerFactory.getLogger(NodeManagerUaNode.class);

	/**
	 * Adds the reference between the nodes from its source node, so that the source node decides
	 * how it is stored (for example, HasProperty targets are kept as properties).
	 */
	private static void link(UaNode node, UaNode other, NodeId referenceTypeId, boolean isInverse) {
		// Either way the call is made on the source node, with the node at the other end as the
		// target.
		if (isInverse)
			other.addReference(node, referenceTypeId, false);
		else
			node.addReference(other, referenceTypeId, false);
	}

	/**
	 * Only the Mandatory declarations are created by createInstance and createEvent.
	 */
	private final UaNodeBuilderConfiguration nodeBuilderConfiguration = new NodeBuilderConfiguration();

	/**
	 * Every check-then-change on the map synchronizes on this object (see addNode and deleteNode);
	 * findNode and hasNode read it without the lock.
	 */
	private final NodeMapUaNode nodes;

	/**
	 * Source of the identifiers of numeric NodeIds created by createNodeId.
	 */
	private final AtomicLong numericIdCounter = new AtomicLong(1000000L);

	/**
	 * References waiting for the node with the NodeId of the key to be added to this manager.
	 */
	private final Map<NodeId, List<PendingReference>> pendingReferences = new ConcurrentHashMap<NodeId, List<PendingReference>>();

	/**
	 * Creates the node manager for the namespace and its node map, node factory and the event,
	 * history, I/O and method managers, which register themselves to it.
	 *
	 * @param server
	 *            the server
	 * @param namespaceUri
	 *            the namespace of the nodes of this manager
	 */
	public NodeManagerUaNode(UaServer server, String namespaceUri) {
		super(server, namespaceUri);
		// nodes is assigned first, so findNode, hasNode and getNodeFactory already work when the
		// sub-managers below receive this manager.
		nodes = new NodeMapUaNode(new UaServerNodeFactory(this));
		// The event manager must exist before the method manager, which registers it as a call
		// listener.
		setEventManager(new EventManager(this));
		setHistoryManager(new HistoryManager(this));
		// The created objects are not stored here; getIoManager later casts what super returns to
		// IoManagerUaNode, which relies on this registration.
		new IoManagerUaNode(this);
		new MethodManagerUaNode(this);
	}

	/**
	 * Adds the node to this manager. Adding the same node object again has no effect. If the
	 * node belongs to another namespace, it is passed to the manager of that namespace.
	 *
	 * @param node
	 *            the node to add
	 * @return the node
	 * @throws StatusException
	 *             Bad_NodeIdInvalid for a null NodeId, Bad_NodeIdExists if another node has the
	 *             same NodeId
	 */
	@Override
	public UaNode addNode(UaNode node) throws StatusException {
		final NodeId nodeId = node.getNodeId();
		// A null NodeId is rejected before any lookup or forwarding.
		if (NodeId.isNull(nodeId))
			throw new StatusException("Cannot add a node without NodeId: " + node, StatusCodes.Bad_NodeIdInvalid);
		// A node with another namespace index is forwarded to the manager the table gives for it;
		// if the table answers with this manager, the node is stored here after all.
		if (nodeId.getNamespaceIndex() != getNamespaceIndex()) {
			final NodeManager nm = getNodeManagerTable().getNodeManager(nodeId);
			if (nm != this)
				return nm.addNode(node);
		}
		// Lookup and insert share the lock, so two threads cannot both pass the existence check
		// for one NodeId. The identity test makes re-adding the same object a no-op, while a
		// different object with an equal id is Bad_NodeIdExists.
		synchronized (nodes) {
			final UaNode existing = nodes.getNode(nodeId);
			if (existing == node)
				return node;
			if (existing != null)
				throw new StatusException("Node already exists: " + nodeId, StatusCodes.Bad_NodeIdExists);
			nodes.addNode(node);
		}
		logger.debug("addNode: {}", node);
		// Runs outside the lock and only for a newly stored node; a repeated add has already
		// returned and triggers neither this nor the model change.
		resolvePendingReferences(node);
		// Without a root manager in the table, no NodeAdded change is recorded.
		final NodeManagerRoot root = getNodeManagerTable().getNodeManagerRoot();
		if (root != null)
			root.addModelChange(node, ModelChangeType.NodeAdded);
		return node;
	}

	/**
	 * Creates an event node of the given type class. The node gets a new GUID NodeId and the
	 * browse name of its type, and it is added to the address space, from where one-shot events
	 * are deleted after they are triggered.
	 *
	 * @param eventClass
	 *            the class of the event, with a TypeDefinitionId annotation
	 * @return the new event node
	 * @throws UaInstantiationException
	 *             if the node cannot be created
	 */
	public <T extends UaInstance> T createEvent(Class<T> eventClass) {
		// The type comes from the TypeDefinitionId annotation of the class. The event takes the
		// type's browse name, with the type's namespace index, and a display name of the same text
		// with no locale.
		final UaType type = getTypeForClass(eventClass);
		final String name = type.getBrowseName().getName();
		final NodeBuilder<T> builder = createNodeBuilder(eventClass, type);
		// A random GUID gives every event its own NodeId, so repeated calls do not collide in
		// addNode.
		builder.setNodeId(NodeId.randomGUID(getNamespaceIndex()))
				.setBrowseName(new QualifiedName(type.getBrowseName().getNamespaceIndex(), name))
				.setDisplayName(new LocalizedText(name, LocalizedText.NO_LOCALE));
		return build(builder, eventClass);
	}

	/**
	 * Creates an instance of the type of the class, with the Mandatory child nodes of the type,
	 * and adds it to this manager.
	 *
	 * @param nodeClass
	 *            the class of the node, with a TypeDefinitionId annotation
	 * @param nodeId
	 *            the NodeId of the new node
	 * @param browseName
	 *            the browse name of the new node
	 * @param displayName
	 *            the display name of the new node
	 * @return the new node
	 * @throws UaInstantiationException
	 *             if the node cannot be created
	 */
	public <T extends UaInstance> T createInstance(Class<T> nodeClass, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		final NodeBuilder<T> builder = createNodeBuilder(nodeClass, getTypeForClass(nodeClass));
		builder.setNodeId(nodeId).setBrowseName(browseName).setDisplayName(displayName);
		return build(builder, nodeClass);
	}

	/**
	 * Creates an instance of the type of the class, with the Mandatory child nodes of the type,
	 * and adds it to this manager. The browse name is the name in the namespace of this manager;
	 * the display name is the name.
	 *
	 * @param nodeClass
	 *            the class of the node, with a TypeDefinitionId annotation
	 * @param name
	 *            the name of the new node
	 * @param nodeId
	 *            the NodeId of the new node
	 * @return the new node
	 * @throws UaInstantiationException
	 *             if the node cannot be created
	 */
	public <T extends UaInstance> T createInstance(Class<T> nodeClass, String name, NodeId nodeId) {
		final NodeBuilder<T> builder = createNodeBuilder(nodeClass, getTypeForClass(nodeClass));
		// The builder receives only a plain name, so this manager's namespace index is supplied as
		// the default for it.
		builder.setName(name).setDefaultNameSpaceIndex(getNamespaceIndex()).setNodeId(nodeId);
		return build(builder, nodeClass);
	}

	/**
	 * Creates a NodeId for a child node from the NodeId of its parent and the name of the child,
	 * for example "ns=2;s=Boiler.Drum" for the child "Drum" of "ns=2;s=Boiler", in the namespace
	 * of this manager.
	 *
	 * @param parent
	 *            the parent node, or null
	 * @param name
	 *            the browse name of the child
	 * @return the NodeId
	 */
	public NodeId createNodeId(UaNode parent, QualifiedName name) {
		// Only the text of the browse name is used; its namespace index is dropped.
		return createNodeId(parent, name.getName());
	}

	/**
	 * Creates a String NodeId for a child node from the NodeId of its parent and the name of the
	 * child, in the namespace of this manager.
	 *
	 * @param parent
	 *            the parent node, or null
	 * @param name
	 *            the name of the child
	 * @return the NodeId
	 */
	public NodeId createNodeId(UaNode parent, String name) {
		// A parent that is null or has a null NodeId yields a top-level String id that is just the
		// name.
		final NodeId parentId = parent == null ? null : parent.getNodeId();
		if (NodeId.isNull(parentId))
			return new NodeId(getNamespaceIndex(), name);
		// Byte-array identifiers are Base64-encoded to get text; any other identifier is turned
		// into text with String.valueOf. Example: parent ns=3;i=5 and name Drum give ns=<this
		// namespace>;s=5.Drum, because the parent's namespace index is always replaced by this
		// manager's.
		final Object value = parentId.getValue();
		final String parentValue = value instanceof byte[] ? Base64.getEncoder().encodeToString((byte[]) value)
				: String.valueOf(value);
		return new NodeId(getNamespaceIndex(), parentValue + "." + name);
	}

	/**
	 * Creates a NodeId of the given IdType for a new node. String ids are derived from the parent
	 * and name as in {@link #createNodeId(UaNode, String)}, Opaque ids from the same text; Guid
	 * ids are random, and Numeric ids are not yet used in this manager.
	 *
	 * @param parent
	 *            the parent node, or null
	 * @param name
	 *            the name of the child
	 * @param idType
	 *            the value of the IdType
	 * @return the NodeId
	 */
	public NodeId createNodeId(UaNode parent, String name, int idType) {
		// An idType value that IdType cannot map gives null here and falls back to a String id.
		final IdType type = IdType.valueOf(idType);
		if (type == null)
			return createNodeId(parent, name);
		switch (type) {
		case Guid:
			return NodeId.randomGUID(getNamespaceIndex());
		case Numeric:
			// incrementAndGet increments before returning, so the first numeric id issued is
			// 1000001. Ids already present in this manager are skipped, and the loop ends at the
			// first free number.
			NodeId id;
			do {
				id = new NodeId(getNamespaceIndex(), UnsignedInteger.valueOf(numericIdCounter.incrementAndGet()));
			} while (hasNode(id));
			return id;
		case Opaque:
			// Opaque ids hold the UTF-8 bytes of the String id text; parent ns=2;s=Boiler and name
			// Drum give the bytes of "Boiler.Drum".
			return NodeId.get(IdType.Opaque, getNamespaceIndex(),
					String.valueOf(createNodeId(parent, name).getValue()).getBytes(StandardCharsets.UTF_8));
		default:
			return createNodeId(parent, name);
		}
	}

	/**
	 * Deletes the node with the given NodeId from this manager.
	 *
	 * @see #deleteNode(UaNode, boolean, boolean)
	 */
	public void deleteNode(NodeId nodeId, boolean deleteTargetReferences, boolean deleteChildren)
			throws StatusException {
		// Only nodes of this manager are found, and an unknown id fails with Bad_NodeIdUnknown
		// before anything is deleted.
		final UaNode node = findNode(nodeId);
		if (node == null)
			throw new StatusException("nodeId=" + nodeId, StatusCodes.Bad_NodeIdUnknown);
		deleteNode(node, deleteTargetReferences, deleteChildren);
	}

	/**
	 * Deletes the node from the address space.
	 *
	 * @param node
	 *            the node to delete
	 * @param deleteTargetReferences
	 *            if true, the references from other nodes to this node are deleted as well;
	 *            otherwise only the references from this node are deleted
	 * @param deleteChildren
	 *            if true, the child nodes (targets of forward Aggregates references) that have no
	 *            other parent are deleted as well
	 * @throws StatusException
	 *             Bad_NodeIdUnknown if the node is null
	 */
	public void deleteNode(UaNode node, boolean deleteTargetReferences, boolean deleteChildren)
			throws StatusException {
		if (node == null)
			throw new StatusException("node==null", StatusCodes.Bad_NodeIdUnknown);
		logger.debug("deleteNode: {}", node);
		// Children are deleted first, each through its own node manager and always with
		// deleteChildren true, so the whole subtree below them goes. A child is kept if it is the
		// node itself, is external, is not a ServerNode, or has another hierarchical parent.
		if (deleteChildren) {
			for (UaReference r : node.getForwardReferences(Identifiers.Aggregates)) {
				final UaNode child = r.getTargetNode();
				if (child == null || child == node || child instanceof UaExternalNode || hasOtherParent(child, node))
					continue;
				if (child instanceof ServerNode)
					((ServerNode) child).getNodeManager().deleteNode(child, deleteTargetReferences, true);
			}
		}
		// Forward references of the node are always removed; inverse ones, held from other nodes,
		// only when deleteTargetReferences is true.
		for (UaReference r : node.getReferences()) {
			if (deleteTargetReferences || !r.getIsInverse(node))
				node.deleteReference(r);
		}
		final NodeId nodeId = node.getNodeId();
		// The map entry is removed only while it still maps to this very object, so a different
		// node stored under the same NodeId is left in place; the NodeDeleted change is recorded
		// in either case.
		synchronized (nodes) {
			if (nodes.getNode(nodeId) == node)
				nodes.remove(nodeId);
		}
		final NodeManagerRoot root = getNodeManagerTable().getNodeManagerRoot();
		if (root != null)
			root.addModelChange(node, ModelChangeType.NodeDeleted);
	}

	@Override
	public UaNode findNode(NodeId nodeId) {
		if (nodeId == null)
			return null;
		return nodes.getNode(nodeId);
	}

	/**
	 * The covariant type lets the callers add node and type listeners.
	 */
	@Override
	public IoManagerUaNode getIoManager() {
		return (IoManagerUaNode) super.getIoManager();
	}

	/**
	 * @return the node factory used for the nodes of this manager
	 */
	public UaNodeFactory getNodeFactory() {
		return nodes.getNodeFactory();
	}

	/**
	 * Returns the node from the address space, or else a placeholder for an external node. No
	 * exception is thrown: a placeholder is created if the external node manager cannot give one.
	 *
	 * @param nodeId
	 *            the NodeId of the node
	 * @return the node
	 */
	public UaNode getNodeOrExternal(NodeId nodeId) {
		// This manager is searched first, then the whole table. A StatusException from the table
		// becomes a new UaExternalNodeImpl owned by this manager, so that failure never reaches
		// the caller.
		final UaNode node = findNode(nodeId);
		if (node != null)
			return node;
		try {
			return getNodeManagerTable().getNodeOrExternal(nodeId);
		} catch (StatusException e) {
			logger.debug("getNodeOrExternal: {}", nodeId, e);
			return new UaExternalNodeImpl(this, nodeId);
		}
	}

	/**
	 * @param typeId
	 *            the NodeId of a type node
	 * @return the type node from the address space
	 * @throws StatusException
	 *             Bad_NodeIdUnknown if the node is not found, Bad_TypeDefinitionInvalid if it
	 *             is not a type
	 */
	public UaType getType(NodeId typeId) throws StatusException {
		// The instanceof test comes first, so a null result falls through to Bad_NodeIdUnknown,
		// while an existing non-type node is Bad_TypeDefinitionInvalid.
		final UaNode node = getNode(typeId);
		if (node instanceof UaType)
			return (UaType) node;
		if (node == null)
			throw new StatusException("nodeId=" + typeId, StatusCodes.Bad_NodeIdUnknown);
		throw new StatusException("Node is not a type: " + typeId, StatusCodes.Bad_TypeDefinitionInvalid);
	}

	@Override
	public NodeId getVariableDataType(NodeId nodeId, UaVariable node) throws StatusException {
		// A given node is used as is; only when it is null is the NodeId looked up, and any result
		// that is not a UaVariable, null included, is Bad_AttributeIdInvalid.
		if (node == null) {
			final UaNode n = getNode(nodeId);
			if (!(n instanceof UaVariable))
				throw new StatusException("Node is not a Variable: " + nodeId, StatusCodes.Bad_AttributeIdInvalid);
			node = (UaVariable) n;
		}
		return node.getDataTypeId();
	}

	@Override
	public boolean hasNode(NodeId nodeId) {
		if (nodeId == null)
			return false;
		return nodes.hasNode(nodeId);
	}

	@Override
	public boolean supportsUaNode() {
		return true;
	}

	/**
	 * Creates the node with the node factory, applies the attributes, adds it to this manager and
	 * links it to its parent with the reference type. If the parent or the type definition is not
	 * yet in the address space, the reference is added when it is.
	 */
	@Override
	protected NodeId addNode(ServiceContext context, NodeId nodeId, NodeId parentNodeId, QualifiedName browseName,
			NodeClass nodeClass, ExpandedNodeId typeDefinitionId, NodeAttributes attributes, NodeId referenceTypeId)
			throws StatusException {
		// A null requested NodeId gets a random GUID in this namespace. This early check only
		// rejects an id that is already taken; addNode(node) below repeats it under the lock.
		if (NodeId.isNull(nodeId))
			nodeId = NodeId.randomGUID(getNamespaceIndex());
		else if (hasNode(nodeId))
			throw new StatusException("Node already exists: " + nodeId, StatusCodes.Bad_NodeIdExists);
		if (QualifiedName.isNull(browseName))
			throw new StatusException("BrowseName missing for " + nodeId, StatusCodes.Bad_BrowseNameInvalid);
		if (nodeClass == null || nodeClass == NodeClass.Unspecified)
			throw new StatusException("NodeClass missing for " + nodeId, StatusCodes.Bad_NodeClassInvalid);
		NodeId typeDefinition = null;
		// The type definition's ExpandedNodeId is converted through the namespace table, and a
		// conversion failure is reported as Bad_TypeDefinitionInvalid.
		if (!ExpandedNodeId.isNull(typeDefinitionId))
			try {
				typeDefinition = getNamespaceTable().toNodeId(typeDefinitionId);
			} catch (ServiceResultException e) {
				throw new StatusException("Invalid TypeDefinition " + typeDefinitionId,
						StatusCodes.Bad_TypeDefinitionInvalid);
			}

		// Missing attributes, or a display name without text, fall back to the browse name's text;
		// browse name 2:Pump gives display name Pump with no locale.
		LocalizedText displayName = attributes == null ? null : attributes.getDisplayName();
		if (displayName == null || displayName.getText() == null)
			displayName = new LocalizedText(browseName.getName(), LocalizedText.NO_LOCALE);

		final UaNode node;
		try {
			// The factory picks the UaNode class from the node class and the type definition; a
			// factory exception and a null result are both Bad_NodeClassInvalid.
			node = getNodeFactory().createNode(nodeClass, nodeId, browseName, displayName, typeDefinition);
		} catch (UaNodeFactoryException e) {
			throw new StatusException("Cannot create node " + nodeId + ": " + e.getMessage(),
					StatusCodes.Bad_NodeClassInvalid);
		}
		if (node == null)
			throw new StatusException("No node class for " + nodeClass, StatusCodes.Bad_NodeClassInvalid);
		// The write masks are applied after setAttributes, converted to WriteAccess sets. A
		// RuntimeException from any of these calls becomes Bad_NodeAttributesInvalid, and the node
		// is then never added.
		if (attributes != null)
			try {
				node.setAttributes(attributes);
				if (attributes.getWriteMask() != null)
					node.setWriteMask(WriteAccess.getSet(attributes.getWriteMask()));
				if (attributes.getUserWriteMask() != null)
					node.setUserWriteMask(WriteAccess.getSet(attributes.getUserWriteMask()));
			} catch (RuntimeException e) {
				logger.debug("addNode: setAttributes failed for {}", nodeId, e);
				throw new StatusException("Invalid attributes for " + nodeId + ": " + e,
						StatusCodes.Bad_NodeAttributesInvalid);
			}

		// Adding the node here also links any references that were already queued for its NodeId.
		addNode(node);

		// A type definition that is not loaded yet is linked when it is added; the placeholder
		// that the node got meanwhile is removed.
		if (typeDefinition != null && node instanceof UaInstance
				&& getNodeManagerTable().findNode(typeDefinition) == null) {
			((UaInstance) node).setTypeDefinitionId((NodeId) null);
			// The HasTypeDefinition reference is queued on the manager of the type's namespace if
			// that is a NodeManagerUaNode; otherwise addReferenceWhenAvailable links it at once to
			// an external node.
			addReferenceWhenAvailable(node, typeDefinition, Identifiers.HasTypeDefinition, false);
		}

		UaNode parent = null;
		if (!NodeId.isNull(parentNodeId)) {
			if (NodeId.isNull(referenceTypeId))
				throw new StatusException("ReferenceType missing for the parent of " + nodeId,
						StatusCodes.Bad_ReferenceTypeIdInvalid);
			// isInverse true makes the parent the source of the reference and the new node its
			// target; parent stays null while that link is pending.
			parent = addReferenceWhenAvailable(node, parentNodeId, referenceTypeId, true);
		}

		// Listeners see the parent and the type definition node as they are now: null where the
		// link is still pending. findReferenceType also gives null for a reference type that is
		// not loaded.
		fireAddNode(context, parentNodeId, parent, nodeId, node, nodeClass, browseName, attributes,
				findReferenceType(referenceTypeId), typeDefinitionId,
				typeDefinition == null ? null : getNodeManagerTable().findNode(typeDefinition));
		// The id returned is the one actually used, which is the generated GUID when none was
		// requested.
		return nodeId;
	}

	/**
	 * Adds a reference from the source node. A target that is not yet in the address space is
	 * linked when it is added; a target in a namespace without UaNode objects is referenced
	 * through an external node.
	 */
	@Override
	protected void addReference(ServiceContext context, NodeId sourceNodeId, ExpandedNodeId targetNodeId,
			NodeId referenceTypeId, boolean isForward, NodeClass targetNodeClass, String targetServerUri)
			throws StatusException {
		// The source must be a node of this manager; only the target may be in another namespace
		// or not present yet.
		final UaNode source = findNode(sourceNodeId);
		if (source == null)
			throw new StatusException("Source node not found: " + sourceNodeId, StatusCodes.Bad_SourceNodeIdInvalid);
		if (NodeId.isNull(referenceTypeId))
			throw new StatusException("ReferenceTypeId missing", StatusCodes.Bad_ReferenceTypeIdInvalid);
		NodeId targetId = null;
		if (!ExpandedNodeId.isNull(targetNodeId))
			try {
				targetId = getNamespaceTable().toNodeId(targetNodeId);
			} catch (ServiceResultException e) {
				throw new StatusException("Target node not valid: " + targetNodeId, StatusCodes.Bad_TargetNodeIdInvalid);
			}
		// A null ExpandedNodeId and one that converts to a null NodeId are both
		// Bad_TargetNodeIdInvalid.
		if (NodeId.isNull(targetId))
			throw new StatusException("Target node not valid: " + targetNodeId, StatusCodes.Bad_TargetNodeIdInvalid);

		// isForward false becomes isInverse true, which makes the target the source of the stored
		// reference. target is null when the reference was queued, and fireAddReference receives
		// that null.
		final UaNode target = addReferenceWhenAvailable(source, targetId, referenceTypeId, !isForward);
		fireAddReference(context, sourceNodeId, source, targetNodeId, target, referenceTypeId,
				findReferenceType(referenceTypeId), isForward, null, targetServerUri);
	}

	/**
	 * The node, and its children that have no other parent, are deleted after the listeners are
	 * notified.
	 */
	@Override
	protected void deleteNode(ServiceContext context, NodeId nodeId, Boolean deleteTargetReferences)
			throws StatusException {
		// The lookup comes before the listeners are called, so an unknown node fails without
		// notification; a null deleteTargetReferences counts as false.
		final UaNode node = findNode(nodeId);
		if (node == null)
			throw new StatusException("nodeId=" + nodeId, StatusCodes.Bad_NodeIdUnknown);
		final boolean deleteTargets = deleteTargetReferences != null && deleteTargetReferences;
		// super is called before removal, while the node and its references still exist.
		super.deleteNode(context, nodeId, deleteTargets);
		// Children are always included here, limited to those without another hierarchical parent.
		deleteNode(node, deleteTargets, true);
	}

	/**
	 * A reference object is shared by both of its nodes, so deleting it from the source node
	 * deletes it from the target node as well. When the source node belongs to another namespace,
	 * the reference is looked up from the target node of this manager.
	 */
	@Override
	protected void deleteReference(ServiceContext context, NodeId sourceNodeId, ExpandedNodeId targetNodeId,
			NodeId referenceTypeId, Boolean isForward, Boolean deleteBidirectional) throws StatusException {
		// super is called before any lookup, so it runs even when no matching reference is found
		// afterwards.
		super.deleteReference(context, sourceNodeId, targetNodeId, referenceTypeId, isForward, deleteBidirectional);
		// A null isForward counts as forward.
		final boolean isInverse = isForward != null && !isForward;
		final UaNode source = findNode(sourceNodeId);
		if (source != null) {
			// When the source is a node of this manager, at least one matching reference must be
			// deleted, otherwise Bad_NotFound.
			if (!deleteReferences(source, targetNodeId, referenceTypeId, isInverse))
				throw new StatusException("Reference not found", StatusCodes.Bad_NotFound);
			return;
		}
		// A missing source in this namespace is an error; a source in another namespace is looked
		// up from the target side instead.
		if (sourceNodeId != null && sourceNodeId.getNamespaceIndex() == getNamespaceIndex())
			throw new StatusException("Source node not found: " + sourceNodeId, StatusCodes.Bad_SourceNodeIdInvalid);
		final UaNode target;
		try {
			target = findNode(targetNodeId);
		} catch (ServiceResultException e) {
			throw new StatusException("Target node not valid: " + targetNodeId, StatusCodes.Bad_TargetNodeIdInvalid);
		}
		if (target != null)
			deleteReferences(target, new ExpandedNodeId(sourceNodeId), referenceTypeId, !isInverse);
	}

	@Override
	protected QualifiedName getBrowseName(ExpandedNodeId nodeId, UaNode node) {
		node = resolve(nodeId, node);
		return node == null ? null : node.getBrowseName();
	}

	@Override
	protected LocalizedText getDisplayName(ExpandedNodeId nodeId, UaNode node, Locale locale) {
		node = resolve(nodeId, node);
		if (node == null)
			return null;
		// A BaseNode can pick the text for the locale; other nodes return their single display
		// name whatever the locale.
		if (node instanceof BaseNode)
			return ((BaseNode) node).getDisplayName(locale);
		return node.getDisplayName();
	}

	@Override
	protected NodeClass getNodeClass(NodeId nodeId, UaNode node) {
		if (node == null)
			node = findNode(nodeId);
		// External nodes report Unspecified, just as unknown ones do.
		if (node == null || node instanceof UaExternalNode)
			return NodeClass.Unspecified;
		return node.getNodeClass();
	}

	@Override
	protected UaReference[] getReferences(NodeId nodeId, UaNode node) {
		if (node == null)
			node = findNode(nodeId);
		// External nodes are not filtered here, unlike in getNodeClass; unknown ids give null.
		if (node == null)
			return null;
		return node.getReferences();
	}

	/**
	 * @return the type definition of an Object or Variable, or ExpandedNodeId.NULL for the other
	 *         nodes
	 */
	@Override
	protected ExpandedNodeId getTypeDefinition(ExpandedNodeId nodeId, UaNode node) {
		node = resolve(nodeId, node);
		// Only instances have a type definition; one whose id was cleared, as addNode does while
		// the type is pending, also gives ExpandedNodeId.NULL.
		if (node instanceof UaInstance) {
			final ExpandedNodeId typeDefinitionId = ((UaInstance) node).getTypeDefinitionId();
			if (typeDefinitionId != null)
				return typeDefinitionId;
		}
		return ExpandedNodeId.NULL;
	}

	/**
	 * Registers a reference to be added when the node with the NodeId is added to this manager.
	 */
	private void addPendingReference(NodeId missingNodeId, PendingReference reference) {
		// computeIfAbsent on the concurrent map creates one list per missing id atomically, and
		// the copy-on-write list can be iterated while other threads add to it.
		final List<PendingReference> list = pendingReferences.computeIfAbsent(missingNodeId,
				id -> new CopyOnWriteArrayList<PendingReference>());
		list.add(reference);
		// The node may have been added meanwhile
		final UaNode node = findNode(missingNodeId);
		// resolvePendingReferences removes the list before linking, so this call and the one in
		// addNode cannot both link the same list.
		if (node != null)
			resolvePendingReferences(node);
	}

	/**
	 * Links the node to the other node with the reference type (isInverse: the other node is the
	 * source). If the other node is not yet in the address space, but its namespace belongs to a
	 * NodeManagerUaNode, the reference is added when the node is added there. Otherwise an
	 * external node is the other end.
	 *
	 * @return the other node, or null if the reference is pending
	 */
	private UaNode addReferenceWhenAvailable(UaNode node, NodeId otherNodeId, NodeId referenceTypeId,
			boolean isInverse) {
		// The whole table is searched, so a target that is already present in any namespace is
		// linked at once.
		UaNode other = getNodeManagerTable().findNode(otherNodeId);
		if (other == null) {
			NodeManager nm;
			try {
				// A table error for the namespace is treated the same as a manager without UaNode
				// objects.
				nm = getNodeManagerTable().getNodeManager(otherNodeId);
			} catch (StatusException e) {
				nm = null;
			}
			// The reference is queued on the other manager, because its addNode is what runs
			// resolvePendingReferences for that id; the null return tells callers that nothing is
			// linked yet.
			if (nm instanceof NodeManagerUaNode) {
				logger.debug("addReference: {} waits for node {}", node.getNodeId(), otherNodeId);
				((NodeManagerUaNode) nm).addPendingReference(otherNodeId,
						new PendingReference(node, referenceTypeId, isInverse));
				return null;
			}
			// A namespace without a NodeManagerUaNode gets an external node from
			// getNodeOrExternal, so the reference is stored right away.
			other = getNodeOrExternal(otherNodeId);
		}
		link(node, other, referenceTypeId, isInverse);
		return other;
	}

	private <T extends UaInstance> T build(NodeBuilder<T> builder, Class<T> nodeClass) {
		final T node;
		try {
			// Both builder failures are wrapped in the unchecked UaInstantiationException.
			node = builder.build();
		} catch (NodeBuilderException e) {
			throw new UaInstantiationException("Cannot create an instance of " + nodeClass.getName(), e);
		} catch (UaNodeFactoryException e) {
			throw new UaInstantiationException("Cannot create an instance of " + nodeClass.getName(), e);
		}
		// The class check catches a factory that produced a node of another class for the type;
		// only a node that passes is added to the address space.
		if (!nodeClass.isInstance(node))
			throw new UaInstantiationException("Created node " + node + " is not an instance of " + nodeClass.getName());
		try {
			addNode(node);
		} catch (StatusException e) {
			// A NodeId conflict or other failure in addNode also surfaces as
			// UaInstantiationException.
			throw new UaInstantiationException("Cannot add the node " + node.getNodeId(), e);
		}
		return node;
	}

	/**
	 * Creates a builder for the type. The node factory is made to create nodes of the class for
	 * the type, if it does not create them already.
	 */
	private <T extends UaInstance> NodeBuilder<T> createNodeBuilder(Class<T> nodeClass, UaType type) {
		// Instances of a VariableType are Variables; a type of any other node class gives Object.
		final NodeClass instanceClass = type.getNodeClass() == NodeClass.VariableType ? NodeClass.Variable
				: NodeClass.Object;
		try {
			final UaNodeFactory factory = getNodeFactory();
			final Class<? extends UaNode> factoryClass = factory.getClassType(instanceClass, type.getNodeId());
			// A class is registered only when the factory has none for this type or has one that
			// is not a subtype of nodeClass, so an existing more specific registration is kept.
			if (factoryClass == null || !nodeClass.isAssignableFrom(factoryClass))
				factory.registerTypeDefinition(type.getNodeId(), nodeClass);
			return new NodeBuilder<T>(this, nodeBuilderConfiguration, type);
		} catch (InvalidTypeNodeException e) {
			throw new UaInstantiationException("Invalid type for " + nodeClass.getName(), e);
		} catch (UaNodeFactoryException e) {
			throw new UaInstantiationException("Cannot create nodes of " + nodeClass.getName(), e);
		}
	}

	/**
	 * Deletes the references of the node of the type, in the direction, to or from the other
	 * node.
	 *
	 * @return true if a reference was deleted
	 */
	private boolean deleteReferences(UaNode node, ExpandedNodeId otherNodeId, NodeId referenceTypeId,
			boolean isInverse) {
		// A reference matches on the exact reference type id, on the direction as seen from this
		// node, and on the other end compared with nodeIdEquals of the namespace table.
		boolean deleted = false;
		for (UaReference r : node.getReferences()) {
			if (!r.getReferenceTypeId().equals(referenceTypeId) || r.getIsInverse(node) != isInverse)
				continue;
			final ExpandedNodeId opposite = isInverse ? r.getSourceId() : r.getTargetId();
			if (!getNamespaceTable().nodeIdEquals(opposite, otherNodeId))
				continue;
			// Every matching reference is deleted, not just the first; deleted becomes true only
			// for a call that returned non-null.
			if (node.deleteReference(r) != null)
				deleted = true;
		}
		return deleted;
	}

	/**
	 * @return the reference type node, or null if it is not (yet) in the address space
	 */
	private UaReferenceType findReferenceType(NodeId referenceTypeId) {
		final UaNode node = getNodeManagerTable().findNode(referenceTypeId);
		return node instanceof UaReferenceType ? (UaReferenceType) node : null;
	}

	private UaType getTypeForClass(Class<?> nodeClass) {
		try {
			// Three failures become UaInstantiationException: a missing annotation, an id the
			// namespace table cannot convert, and an id with no type node.
			return getType(getNamespaceTable().toNodeId(AnnotationUtils.readTypeDefinitionId(nodeClass)));
		} catch (AnnotationException e) {
			throw new UaInstantiationException("No TypeDefinitionId for " + nodeClass.getName(), e);
		} catch (ServiceResultException e) {
			throw new UaInstantiationException("Invalid TypeDefinitionId for " + nodeClass.getName(), e);
		} catch (StatusException e) {
			throw new UaInstantiationException("Type not found for " + nodeClass.getName(), e);
		}
	}

	/**
	 * @return true if a node other than the given parent has a hierarchical reference to the
	 *         child
	 */
	private boolean hasOtherParent(UaNode child, UaNode parent) {
		// Sources are compared by NodeId, not identity. Any inverse reference returned for
		// HierarchicalReferences from another node keeps the child; null sources are ignored.
		for (UaReference r : child.getInverseReferences(Identifiers.HierarchicalReferences)) {
			final UaNode source = r.getSourceNode();
			if (source != null && !parent.getNodeId().equals(source.getNodeId()))
				return true;
		}
		return false;
	}

	private UaNode resolve(ExpandedNodeId nodeId, UaNode node) {
		if (node == null)
			try {
				node = findNode(nodeId);
			} catch (ServiceResultException e) {
				return null;
			}
		// External placeholders count as unknown, so callers get null for them, just as for a
		// NodeId that fails to convert.
		if (node instanceof UaExternalNode)
			return null;
		return node;
	}

	private void resolvePendingReferences(UaNode node) {
		// Removing the list first means each queued reference is linked only once; an id with
		// nothing queued returns at once.
		final List<PendingReference> list = pendingReferences.remove(node.getNodeId());
		if (list == null)
			return;
		for (PendingReference p : list) {
			logger.debug("addNode: adding pending reference from {} to {}", p.node.getNodeId(), node.getNodeId());
			// p.isInverse keeps the direction chosen when the reference was queued, with the newly
			// added node as the other end.
			link(p.node, node, p.referenceTypeId, p.isInverse);
		}
	}
}
