package com.galbevo.ua.server.nodes;

import com.galbevo.ua.EventData;
import com.galbevo.ua.EventListener;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.DataChangeListener;
import com.galbevo.ua.nodes.UaInstance;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaObject;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaReference;
import com.galbevo.ua.nodes.UaReferenceType;
import com.galbevo.ua.nodes.UaType;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.ModelChangeType;
import com.galbevo.ua.server.NodeManagerRoot;
import com.galbevo.ua.server.NodeManagerTable;
import com.galbevo.ua.server.NodeManagerUaNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArrayList;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.AccessLevel;
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.BrowsePathTarget;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.NodeClass;
import org.opcfoundation.ua.core.RelativePath;
import org.opcfoundation.ua.core.RelativePathElement;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.utils.AttributesUtil;
import org.opcfoundation.ua.utils.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <P>
 * UA Stack equivalent of the Base Node Class
 * </P>
 */
public abstract class ServerNode implements UaNode {

	/**
	 * Static, so the setting applies to every node at once. validateHasEventSourceChain reads it.
	 */
	private static boolean addNotifierReferences = true;

	public static boolean isAddNotifierReferencesToServerObject() {
		return addNotifierReferences;
	}

	/**
	 * HasNotifier references from the Server object will be created to nodes
	 * that have no other event source parents, if this value is set to true.
	 * 
	 * @param addHasNotifierReferencesToServerObject
	 */
	public static void setAddNotifierReferencesToServerObject(
			boolean addHasNotifierReferencesToServerObject) {
		ServerNode.addNotifierReferences = addHasNotifierReferencesToServerObject;
	}

	static final private Logger logger = LoggerFactory
			.getLogger(ServerNode.class);

	/**
	 * Initialization time of ServerNode DateTime.
	 */
	protected static final DateTime INITIALIZATION_TIME = DateTime
			.currentTime();

	/**
	 * Supported Attributes for this Node class.
	 */
	protected static final Map<Class<? extends UaNode>, List<UnsignedInteger>> supportedAttributesMap = new ConcurrentHashMap<Class<? extends UaNode>, List<UnsignedInteger>>();

	/**
	 * List of DataChanges Listeners that will be notified if the value of the
	 * node changes.
	 */
	private List<DataChangeListener> dataChangeListeners;

	/**
	 * NodeId of this node.
	 */
	private NodeId nodeId;
	/**
	 * References to other nodes.
	 */
	private Collection<UaReference> references;

	/**
	 * List of Event Listeners that will be notified if someone fires a event
	 * and this node.
	 */
	protected List<EventListener> eventListeners;

	/**
	 * Used to resolve node ids and to reach the node manager table and root for model changes.
	 */
	protected final NodeManagerUaNode nodeManager;

	/**
	 * Constructor.
	 * 
	 * @param nodeId
	 *            the unique id for this node.
	 */
	public ServerNode(NodeManagerUaNode nodeManager, final NodeId nodeId) {
		super();
		this.nodeManager = nodeManager;
		this.nodeId = nodeId;
	}

	@Override
	public UaReference addComponent(UaNode node) {
		return this.addReference(node, Identifiers.HasComponent, false);
	}

	/**
	 * Adds the data change listener.
	 * 
	 * @param listener
	 *            the new data change listener.
	 */
	public synchronized void addDataChangeListener(DataChangeListener listener) {
		// Listener lists are created lazily under the node lock. The copy-on-write list lets
		// fireDataChange and fireEvent iterate without holding the lock.
		if (getDataChangeListeners() == null)
			this.dataChangeListeners = new CopyOnWriteArrayList<DataChangeListener>();
		getDataChangeListeners().add(listener);
	}

	/**
	 * Adds the event listener.
	 * 
	 * @param listener
	 *            the new event listener.
	 */
	public synchronized void addEventListener(EventListener listener) {
		if (getEventListeners() == null)
			this.eventListeners = new CopyOnWriteArrayList<EventListener>();
		getEventListeners().add(listener);
	}

	/**
	 * Add a new reference to this node.
	 * 
	 * @param remoteNodeId
	 *            the id of the other node.
	 * @param referenceTypeId
	 *            the reference type id.
	 * @param isInverse
	 *            boolean for if it is inverse.
	 * @return the UaReference
	 */
	public UaReference addNewReference(NodeId remoteNodeId,
			NodeId referenceTypeId, boolean isInverse) {
		// Resolved through the node manager, which can yield an external node.
		return addNewReference(nodeManager.getNodeOrExternal(remoteNodeId),
				referenceTypeId, isInverse);
	}

	/**
	 * Add a new reference between this node and the remote node.
	 * 
	 * @param remoteNode
	 *            the other node.
	 * @param referenceTypeId
	 *            the reference type id.
	 * @param isInverse
	 *            boolean for if it is inverse.
	 * @return the UaReference
	 */
	public UaReference addNewReference(UaNode remoteNode,
			NodeId referenceTypeId, boolean isInverse) {
		// The stored reference always runs from source to target; isInverse only decides which of
		// the two nodes is the source.
		UaNode startNode = isInverse ? remoteNode : this;
		UaNode endNode = isInverse ? this : remoteNode;
		UaServerReference r = new UaServerReference(referenceTypeId, startNode,
				endNode);

		// Both ends get the same reference object directly through addToReferences, so neither
		// node runs beforeAddReference or afterAddReference. The remote node is also registered in
		// its address space.
		addToReferences(r);

		if (remoteNode instanceof ServerNode) {
			((ServerNode) remoteNode).addToReferences(r);
			ServerNode n = (ServerNode) remoteNode;
			n.getAddressSpace().addNode(n);
		}

		// HasEventSource reference fix
		if (r.getTargetNode().equals(this))
			validateHasEventSourceChain(r);

		NodeManagerRoot root = this.getNodeManager().getNodeManagerTable()
				.getNodeManagerRoot();
		// The model change is reported for this node only.
		root.addModelChange(this, ModelChangeType.ReferenceAdded);

		return r;
	}

	/**
	 * Adds an Array of properties associated with this object.
	 * 
	 * @param properties
	 *            the new properties
	 */
	public void addProperties(UaProperty[] properties) {
		for (UaProperty property : properties)
			addProperty(property);
	}

	/**
	 * Adds a property associated with this object
	 * 
	 * @param property
	 *            the new property
	 */
	@Override
	public UaReference addProperty(UaProperty property) {
		logger.debug("addProperty: property={}", property.getBrowseName());
		return this.addReference(property, Identifiers.HasProperty, false);
	}

	@Override
	public UaReference addReference(NodeId nodeId, NodeId referenceType,
			boolean isInverse) {
		return addReference(nodeManager.getNodeOrExternal(nodeId),
				referenceType, isInverse);
	}

	@Override
	public UaReference addReference(UaNode targetNode, NodeId referenceType,
			boolean isInverse) {
		return addReference(UaServerReference.getReferenceInstance(
				referenceType, isInverse ? targetNode : this,
				isInverse ? this : targetNode));
	}

	public UaReference addReference(UaNode targetNode,
			UaReferenceType referenceType, boolean isInverse) {
		return addReference(UaServerReference.getReferenceInstance(
				referenceType, isInverse ? targetNode : this,
				isInverse ? this : targetNode));
	}

	@Override
	public UaReference deleteReference(ExpandedNodeId nodeId,
			NodeId referenceTypeId, boolean isInverse) {

		logger.debug("deleteReference targetNodeId : {}", nodeId);

		for (UaReference ref : getReferenceList()) {

			// Only the first reference with the given type and both endpoints is deleted; null is
			// returned when none matches.
			Object testTargetId = isInverse ? this.getNodeId() : nodeId;
			Object testSourceId = isInverse ? nodeId : this.getNodeId();

			if (ref.getTargetId().equals(testTargetId)
					&& ref.getSourceId().equals(testSourceId)
					&& ref.getReferenceTypeId().equals(referenceTypeId)) {
				return doDeleteReference(ref);
			}
		}

		return null;
	}

	@Override
	public UaReference deleteReference(NodeId nodeId, NodeId referenceTypeId,
			boolean isInverse) {
		return deleteReference(new ExpandedNodeId(nodeId), referenceTypeId,
				isInverse);
	}

	@Override
	public UaReference deleteReference(UaNode externalNode,
			NodeId referenceTypeId, boolean isInverse) {
		return deleteReference(externalNode.getNodeId(), referenceTypeId,
				isInverse);
	}

	@Override
	public UaReference deleteReference(UaReference reference) {
		return doDeleteReference(reference);
	}

	public void deleteReferences(NodeId targetNodeId) {

		logger.debug("deleteReferences targetNodeId : {}", targetNodeId);

		// Removes every reference whose target is the given node, whichever node is the source.
		for (UaReference ref : getReferenceList()) {
			if (targetNodeId.equals(ref.getTargetId())) {
				doDeleteReference(ref);
			}
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Instances of different classes are never equal, even with the same node id.
		if (getClass() != obj.getClass())
			return false;
		final UaNode other = (UaNode) obj;
		// Two nodes of the same class with null ids are equal; otherwise the node ids decide.
		if (NodeId.isNull(nodeId)) {
			if (!NodeId.isNull(other.getNodeId()))
				return false;
		} else if (!nodeId.equals(other.getNodeId()))
			return false;
		return true;
	}

	@Override
	public NodeManagerTable getAddressSpace() {
		return this.nodeManager.getNodeManagerTable();
	}

	@Override
	public UaReference[] getForwardReferences(NodeId... referenceTypeId) {
		return getReferences(false, referenceTypeId);
	}

	@Override
	public UaReference[] getInverseReferences(NodeId... referenceTypeIds) {
		return getReferences(true, referenceTypeIds);
	}

	@Override
	public NodeId getNodeId() {
		return this.nodeId;
	}

	public NodeManagerUaNode getNodeManager() {
		return this.nodeManager;
	}

	@Override
	public UaReference getReference(NodeId referenceTypeId, boolean isInverse) {
		Collection<UaReference> rl = getReferenceList();
		if (rl == null)
			return null;
		for (UaReference r : rl) {
			// Here the type must match exactly, with subtypes excluded; a null id matches any
			// type. The first match in set order is returned.
			if (!NodeId.isNull(referenceTypeId)
					&& !r.getReferenceTypeId().equals(referenceTypeId))
				continue;
			if (r.getIsInverse(this) != isInverse)
				continue;
			return r;
		}
		return null;
	}

	@Override
	public UaReference[] getReferences() {
		final List<UaReference> foundReferences = getReferencesAsList(null);
		return foundReferences.toArray(new UaReference[] {});
	}

	@Override
	public UaReference[] getReferences(NodeId referenceTypeId, boolean isInverse) {
		final List<UaReference> foundReferences = getReferencesAsList(
				isInverse, referenceTypeId);
		return foundReferences.toArray(new UaReference[foundReferences.size()]);
	}

	@Override
	public UnsignedInteger[] getSupportedAttributes() {
		List<UnsignedInteger> atrs = getSupportedAttributeIds();
		return atrs.toArray(new UnsignedInteger[atrs.size()]);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Uses only nodeId, in line with equals.
		result = prime * result + (nodeId == null ? 0 : nodeId.hashCode());
		return result;
	}

	public boolean isMandatory() {
		return isMandatoryInParents(this, new ArrayList<QualifiedName>());
	}

	@Override
	public UaNode removeComponent(UaNode component) {
		UaReference r = this.deleteReference(component, Identifiers.HasComponent, false);
		// Null when this node held no forward HasComponent reference to the component.
		if(r==null) return null;			
		return component;
	}

	/**
	 * Removes the data change listener.
	 * 
	 * @param listener
	 *            the data change listener.
	 */
	public synchronized void removeDataChangeListener(DataChangeListener listener) {
		List<DataChangeListener> dcl = getDataChangeListeners();
		if (dcl != null) {
			dcl.remove(listener);
			// A null list is the state with no listeners; the next add creates a new list.
			if (dcl.isEmpty())
				this.dataChangeListeners = null;
		}
	}

	/**
	 * Removes the event listener.
	 * 
	 * @param listener
	 *            the event listener.
	 */
	public synchronized void removeEventListener(EventListener listener) {
		if (getEventListeners() != null) {
			getEventListeners().remove(listener);
			if (getEventListeners().isEmpty())
				this.eventListeners = null;
		}
	}

	/**
	 * Set Refereces
	 * 
	 * @param references
	 *            the references to set
	 */
	@Override
	public synchronized void setReferences(UaReference[] references) {
		// Replaces the whole reference set without running delete hooks or reporting model
		// changes. Duplicates in the array are stored once.
		createReferenceList();
		this.references.addAll(Arrays.asList(references));
	}

	@Override
	public boolean supportsAttribute(UnsignedInteger attributeId) {
		return getSupportedAttributeIds().contains(attributeId);
	}

	@Override
	public String toString() {
		return String.format("NodeId=%s, NodeClass=%s", nodeId, getNodeClass());
	}

	/**
	 * Add reference to collection. Reference is added only if it is a new one.
	 * 
	 * @param reference
	 */
	private synchronized void addToReferences(UaReference reference) {
		if (this.references == null)
			createReferenceList();
		this.references.add(reference);
	}

	/**
	 * Gets the data change listeners.
	 * 
	 * @return the data change listeners.
	 */
	private synchronized List<DataChangeListener> getDataChangeListeners() {
		return this.dataChangeListeners;
	}

	/**
	 * Gets the event listeners.
	 * 
	 * @return the event listeners.
	 */
	private synchronized List<EventListener> getEventListeners() {
		return this.eventListeners;
	}

	/**
	 * Get the supported attributes for this node.
	 * 
	 * @return List<UnsignedInteger> of supported attributes.
	 */
	private List<UnsignedInteger> getSupportedAttributeIds() {
		// Computed once per concrete class from initSupportedAttributes and shared by all its
		// instances through a static map. An override must give the same list for every instance
		// of that class.
		List<UnsignedInteger> attributeIds = supportedAttributesMap
				.get(this.getClass());
		if (attributeIds == null) {
			attributeIds = new ArrayList<UnsignedInteger>();
			initSupportedAttributes(attributeIds);
			supportedAttributesMap.put(this.getClass(), attributeIds);
		}

		return attributeIds;
	}

	/**
	 * Create a list for references if the object is not yet initialized
	 */
	private void createReferenceList() {
		// The set is ordered and concurrent. References must be mutually comparable, and two that
		// compare equal are stored once. Its iterators are weakly consistent, so loops in this
		// class may delete references while iterating.
		this.references = new ConcurrentSkipListSet<UaReference>();
	}

	/**
	 * Walks up the first hierarchical parent of each node and checks whether
	 * the collected browse path is mandatory in the type definition of any
	 * instance on the way.
	 * 
	 * @param rootNode
	 * @param path
	 * @return true if a mandatory declaration is found
	 */
	private boolean isMandatoryInParents(UaNode rootNode,
			List<QualifiedName> path) {
		// Example: for a variable Temp under instance Sensor under instance Device, Sensor's type
		// definition is checked with path [Temp], then Device's with [Sensor, Temp]. Only the
		// first inverse hierarchical reference of each node is followed. Properties are never
		// checked as path roots.
		UaNode currentNode = rootNode;
		while (currentNode != null) {

			if (currentNode instanceof UaInstance
					&& !(currentNode instanceof UaProperty)) {
				if (isMandatoryPath(
						((UaInstance) currentNode).getTypeDefinition(), path))
					return true;
			}

			UaReference[] parentRefs = currentNode.getReferences(Identifiers.HierarchicalReferences, true);
			if(parentRefs.length<=0) return false;
			UaReference parentRef = parentRefs[0];
			
			ArrayList<QualifiedName> newPath = new ArrayList<QualifiedName>();
			newPath.add(currentNode.getBrowseName());
			for (QualifiedName name : path) {
				newPath.add(name);
			}
			currentNode = parentRef.getSourceNode();
			path = newPath;
		}

		return false;
	}

	/**
	 * Checks whether any node found along the path from the type has the
	 * Mandatory modelling rule.
	 * 
	 * @param type
	 * @param path
	 * @return true if the path leads to a mandatory node
	 */
	private boolean isMandatoryPath(UaType type, List<QualifiedName> path) {
		if (type == null)
			return false;

		NodeId[] targetNodes = translateBrowsePathToNodeIds(type.getNodeId(), path
				.toArray(new QualifiedName[] {}));
		if (targetNodes.length == 0)
			return false;

		for (NodeId nodeId : targetNodes) {
			try {
				UaNode n = getNodeManager().getNodeManagerTable().getNode(
						nodeId);
				// Only the first forward HasModellingRule reference is checked, and a node that
				// fails to load is skipped.
				UaReference ref = n.getReference(Identifiers.HasModellingRule,
						false);
				if (ref != null
						&& ref.getTargetId().equals(
								Identifiers.ModellingRule_Mandatory)) {
					return true;
				}
			} catch (Exception e) {
				// ignore all errors
			}
		}

		return false;
	}

	/**
	 * Adds the reference.
	 * 
	 * @param newReference
	 *            the new reference.
	 * @return the existing equal reference, or the new reference.
	 */
	final protected UaReference addReference(UaReference newReference) {

		// An equal reference that is already held is returned as is, before the type check, so the
		// hooks do not run again for duplicates.
		UaReference existing = this.hasReference(newReference);
		if (existing != null)
			return existing;
		if (!(newReference instanceof UaServerReference)) {
			throw new IllegalArgumentException(
					"BaseNode.addReference() requires an instance of UaServerReference");
		}

		if (beforeAddReference(newReference)) {
			addToReferences(newReference);
		}

		// Runs whether or not beforeAddReference accepted the reference.
		afterAddReference(newReference);

		return newReference;
	}

	/**
	 * This method is applied after a new reference has been successfully added
	 * to the reference list. Adds the inverse reference if necessary.
	 * 
	 * @param reference
	 */
	protected void afterAddReference(UaReference reference) {
		// call opposite node
		UaNode opp = reference.getOppositeNode(this);

		// hierarchical reference fix, node needs to be added according
		// to the address space mapping policy
		if (!reference.getIsInverse(this)) {
			UaReferenceType type = reference.getReferenceType();
			// A forward hierarchical reference registers its target in the target's address space,
			// unless the target is external or has a null id.
			if (type != null
					&& type.inheritsFrom(Identifiers.HierarchicalReferences)
					&& !(opp instanceof UaExternalNode)) {
				if (!NodeId.isNull(opp.getNodeId()))
					opp.getAddressSpace().addNode(opp);
			}
		}

		// Mirrors the reference on the opposite node. When that node calls back, hasReference
		// finds the reference already held here, and the exchange stops.
		if (!(reference instanceof ServerReferenceImpl)) {
			opp.addReference(this, reference.getReferenceTypeId(),
					reference.getIsInverse(opp));
		}

		// HasEventSource reference fix
		if (reference.getTargetNode().equals(this))
			validateHasEventSourceChain(reference);

		NodeManagerRoot root = getNodeManager().getNodeManagerTable()
				.getNodeManagerRoot();
		root.addModelChange(this, ModelChangeType.ReferenceAdded);
	}

	protected void afterDeleteReference(UaReference reference) {
		NodeManagerRoot root = getNodeManager().getNodeManagerTable()
				.getNodeManagerRoot();
		root.addModelChange(this, ModelChangeType.ReferenceDeleted);

		// call opposite node
		UaNode oppositeNode = reference.getOppositeNode(this);
		// The opposite node removes its copy and calls back here. By then remove() fails in
		// doDeleteReference, which returns null without another callback, so the exchange ends.
		oppositeNode.deleteReference(reference);
	}

	/**
	 * Virtual method that is called in addReference before the new reference is
	 * added to the reference list. If this methods should return false, the new
	 * reference will not be added.
	 * 
	 * @param newReference
	 * @return
	 */
	protected boolean beforeAddReference(UaReference newReference) {

		// Only forward HasProperty references, by exact type id, must target a UaProperty.
		// doAddProperty may veto one, and a vetoed reference is not stored.
		if (!newReference.getIsInverse(this)) {
			UaNode target = newReference.getTargetNode();
			if (newReference.getReferenceTypeId().equals(
					Identifiers.HasProperty)) {

				if (!(target instanceof UaProperty)) {
					logger.debug(
							"could not cast to UaReference:{} ..with referenceId: {}",
							target, newReference.getReferenceTypeId()
									.getValue());
					throw new IllegalArgumentException(
							"Target of HasProperty reference must be a UaProperty");
				}
				return doAddProperty((UaProperty) target);
			}
		}

		return true;
	}

	protected void dataChange(UnsignedInteger attributeId, 
			DataValue oldValue, DataValue newValue) {
			
		fireDataChange(oldValue, newValue);
		
		// Data change listeners are always notified first. The semantic change below applies only
		// to variables whose access level includes SemanticChange.
		if (this instanceof UaVariable) {
			UaVariable v = (UaVariable) this;
			// A write counts as unchanged and returns early only when both values are non-null and
			// value, status code, source timestamp and source picoseconds all match. The server
			// timestamp is not compared.
			if (v.getAccessLevel().contains(AccessLevel.SemanticChange)) {
				// ignore when nothing changes in DataValue
				if(oldValue!=null && newValue!=null && 
						ObjectUtils.equals(newValue.getValue(), oldValue.getValue()) && 
						ObjectUtils.equals(newValue.getStatusCode(),oldValue.getStatusCode()) &&
						ObjectUtils.equals(newValue.getSourceTimestamp(), oldValue.getSourceTimestamp()) &&
						ObjectUtils.equals(newValue.getSourcePicoseconds(),oldValue.getSourcePicoseconds()))
					return;
				
				// Every node that holds this variable as a property is reported, all within one
				// begin/end bracket.
				final UaReference[] refs = getInverseReferences(Identifiers.HasProperty);
				if (refs != null && refs.length != 0) {
					getNodeManager().getNodeManagerTable().getNodeManagerRoot().beginSemanticChange();
					for(UaReference r : refs){
						UaNode n = r.getSourceNode();
						getNodeManager().getNodeManagerTable().getNodeManagerRoot().addSemanticChange(n);
					}
					getNodeManager().getNodeManagerTable().getNodeManagerRoot().endSemanticChange();
				}
			}
		}

	}
	
	/**
	 * Virtual method that will be called if a new property is added. If this
	 * method returns false, the property will not be added.
	 * 
	 * @param property
	 * @return
	 */
	protected boolean doAddProperty(UaProperty property) {
		return true;
	};

	/**
	 * Delete a reference from this node. It is possible that this node is the
	 * source or the target node.
	 * 
	 * @param reference
	 */
	protected UaReference doDeleteReference(UaReference reference) {
		Collection<UaReference> references = getReferenceList();
		if (references == null)
			return null;
		if (!references.remove(reference))
			return null;
		afterDeleteReference(reference);

		return reference;

	}

	/**
	 * Fires the data change event to all registered data change listeners.
	 * 
	 * @param oldValue
	 *            the old value.
	 * @param newValue
	 *            the new value.
	 */
	protected void fireDataChange(DataValue oldValue, 
			DataValue newValue) {
		List<DataChangeListener> cl = getDataChangeListeners();
		if (cl != null)
			for (DataChangeListener l : cl)
				l.onDataChange(this, oldValue, newValue);
	}

	/**
	 * <P>
	 * Method invoked by fire events from Events.
	 * </P>
	 * 
	 * @param event
	 *            the event to fire.
	 */
	protected void fireEvent(EventData event, List<ServerNode> preprocessedNodes) {
		// The processed list keeps a node reached over several parent paths from getting the event
		// twice, and ends recursion on cycles. This node is added after its own listeners run and
		// before its parents are visited.
		if (preprocessedNodes.contains(this))
			return;

		if (logger.isDebugEnabled())
			logger.debug("fireEvent: Name={} ID={}", this.getBrowseName(),
					this.getNodeId());

		// Fire to event listeners registered to this NodeId
		{
			List<EventListener> el = getEventListeners();
			if (el != null)
				for (EventListener l : el)
					l.onEvent(this, event);
		}

		preprocessedNodes.add(this);

		// Fire to parents
		fireEventInParents(event, preprocessedNodes, Identifiers.HasEventSource,
				Identifiers.HasNotifier, Identifiers.HasCondition);
		
		// The same processed list is passed on to the server data.
		this.getAddressSpace().getNodeManagerRoot().getServerData().fireEvent(event,preprocessedNodes);
	}

	final protected void fireEventInParents(EventData event,
			List<ServerNode> preprocessedNodes, NodeId... types) {
		// Parent references are matched including subtypes; only sources that are UaInstanceNode
		// get the event.
		for (UaReference ref : this.getReferences(true, types)) {
			if (ref.getSourceNode() instanceof UaInstanceNode) {
				((UaInstanceNode) ref.getSourceNode()).fireEvent(event,
						preprocessedNodes);
			}
		}
	}

	/**
	 * Obtain a default browse name, built from the namespace index of the type
	 * definition and a string value.
	 * 
	 * @param typeDefinition
	 * @param defaultName
	 * @return
	 */
	protected QualifiedName getDefaultBrowseName(NodeId typeDefinition,
			String defaultName) {
		// Namespace index 0 when no type definition is given.
		return new QualifiedName(typeDefinition == null ? 0 : typeDefinition
				.getNamespaceIndex(), defaultName);
	}

	/**
	 * Returns the reference list.
	 * 
	 * @return
	 */
	protected synchronized Collection<UaReference> getReferenceList() {
		// Null until the first reference is added or setReferences is called.
		return this.references;
	}

	/**
	 * Gets the references.
	 * 
	 * @param inverse
	 *            the inverse.
	 * @param referenceTypeIds
	 *            the reference type ids.
	 * @return the references.
	 */
	protected UaReference[] getReferences(boolean inverse,
			NodeId... referenceTypeIds) {
		List<UaReference> references = getReferencesAsList(inverse,
				referenceTypeIds);
		return references.toArray(new UaReference[references.size()]);
	}

	/**
	 * Gets the references.
	 * 
	 * @param inverseMatch
	 *            - if true, inverse references (inbound references towards this
	 *            node) are matched, if false, forward references (outbound
	 *            references from this node) are matched
	 * @param referenceTypeIds
	 *            the reference type ids.
	 * @return the references.
	 */
	protected List<UaReference> getReferencesAsList(Boolean inverseMatch,
			NodeId... referenceTypeIds) {
		// A null inverseMatch matches both directions, and no referenceTypeIds matches every type.
		List<UaReference> foundReferences = new ArrayList<UaReference>();
		Collection<UaReference> references = this.getReferenceList();
		if (references != null) {
			for (UaReference r : references) {
				if (referenceTypeInherits(r.getReferenceTypeId(),
						referenceTypeIds)
						&& (inverseMatch == null || r.getIsInverse(this) == inverseMatch))
					foundReferences.add(r);
			}
		}
		return foundReferences;
	}

	protected List<UaNode> getTargetNodes(NodeId referenceTypeId) {
		UaReference[] refs = getForwardReferences(referenceTypeId);
		List<UaNode> list = new ArrayList<UaNode>(refs.length);
		for (UaReference r : refs) {
			list.add(r.getTargetNode());
		}
		return list;
	}

	/**
	 * Check if we have a reference.
	 * 
	 * @param reference
	 *            the reference path.
	 * @return the reference if we have it, null otherwise.
	 */
	protected UaReference hasReference(UaReference reference) {
		Collection<UaReference> rl = getReferenceList();
		if (rl == null)
			return null;
		// Returns the argument, not the stored element equal to it.
		return rl.contains(reference) ? reference : null;
	}

	/**
	 * Collect the Supported Attributes for this node.
	 * 
	 * @param attributeIds
	 *            List of UnsignedIntegers.
	 */
	protected void initSupportedAttributes(List<UnsignedInteger> attributeIds) {
		// Base attribute set; subclasses add their own.
		attributeIds.addAll(Arrays.asList(new UnsignedInteger[] { Attributes.NodeId,
				Attributes.NodeClass, Attributes.BrowseName,
				Attributes.DisplayName, Attributes.Description, Attributes.WriteMask,
				Attributes.UserWriteMask }));
	}

	protected boolean isFalseOrNull(Boolean value) {
		// Null counts as false.
		return (value != null && value) ? false : true;
	}

	/**
	 * Check if an event listener of this node or of its event source parents
	 * is monitoring the given node.
	 * 
	 * @param node
	 *            the node to check
	 * @return boolean - true the Notifier is monitored
	 */
	protected boolean isMonitoredForEvents(UaObject node) {
		List<EventListener> el = getEventListeners();
		if (el != null)
			for (EventListener l : el) {
				if (l.isMonitored(node))
					return true;
			}

		for (UaReference r : getInverseReferences(Identifiers.HasEventSource,
				Identifiers.HasCondition)) {
			// Goes up through event source and condition parents, so a listener on any ancestor
			// counts.
			if (((ServerNode) r.getSourceNode()).isMonitoredForEvents(node))
				return true;
		}

		return false;
	}

	protected boolean isTrueOrNull(Boolean value) {
		// Null counts as true.
		return (value != null && !value) ? false : true;
	}

	/**
	 * Check whether this node is a type.
	 * 
	 * @return true if node is type else not.
	 */
	protected final boolean isType() {

		// Only the four type node classes count as types.
		if (!(getNodeClass().equals(NodeClass.ObjectType)
				|| getNodeClass().equals(NodeClass.VariableType)
				|| getNodeClass().equals(NodeClass.DataType) || getNodeClass()
				.equals(NodeClass.ReferenceType)))
			return false;

		return true;
	}

	/**
	 * Check if reference inherits type
	 * 
	 * @param referenceType
	 * @param types
	 * @return
	 */
	protected boolean referenceTypeInherits(NodeId referenceType,
			NodeId... types) {
		// An id that resolves to something other than a reference type counts as no match. An
		// unknown id falls back to the exact comparison below.
		try {
			return referenceTypeInherits(
					(UaReferenceType) nodeManager.getType(referenceType), types);
		} catch (ClassCastException e) {
			return false;
		} catch (StatusException e) {
			// Reference type not found in this implementation, make a trivial
			// check on equalness with the given types
			// Also return true if types is empty to be able to process
			// inherited references!
			if (types == null || types.length == 0)
				return true;
			for (NodeId tid : types)
				if (referenceType.equals(tid))
					return true;
			return false;
		}
	}

	/**
	 * Check if reference inherits type
	 * 
	 * @param referenceType
	 * @param types
	 * @return
	 */
	protected boolean referenceTypeInherits(UaReferenceType referenceType,
			NodeId... types) {

		// No types given means any reference type matches. With types given, a null reference type
		// never matches.
		if (types == null || types.length == 0)
			return true;

		for (NodeId type : types) {
			if (referenceType != null && referenceType.inheritsFrom(type))
				return true;
		}

		return false;
	}

	/**
	 * Translates a path of browse names, followed along hierarchical
	 * references, to the ids of the target nodes.
	 * 
	 * @param startingNode
	 * @param pathForBrowsePath
	 * @return the found node ids, or an empty array
	 */
	protected NodeId[] translateBrowsePathToNodeIds(NodeId startingNode,
			QualifiedName... pathForBrowsePath) {
		List<RelativePathElement> elements = new ArrayList<RelativePathElement>();

		if (pathForBrowsePath != null) {
			for (QualifiedName element : pathForBrowsePath) {
				// Each step follows forward hierarchical references, subtypes included, to a child
				// with the given browse name.
				elements.add(new RelativePathElement(
						Identifiers.HierarchicalReferences, Boolean.FALSE,
						Boolean.TRUE, element));
			}
		}

		final RelativePath pathForBrowser = new RelativePath(elements
				.toArray(new RelativePathElement[0]));
		BrowsePathTarget[] browsePaths = null;
		List<NodeId> targets = new ArrayList<NodeId>();

		try {

			browsePaths = getNodeManager().getNodeManagerTable()
					.translateBrowsePathToNodeIds(startingNode, pathForBrowser);

		} catch (StatusException e) {
			// No match is an expected outcome and returns an empty array without logging.
			if (e.getStatusCode().isStatusCode(StatusCodes.Bad_NoMatch)) {
				return new NodeId[0];
			}
			logger.warn(
					"translateBrowsePathToNodeIds failed, startingNode="
							+ startingNode + " ,path="
							+ Arrays.toString(pathForBrowsePath), e);
			return new NodeId[0];
		} catch (Exception e) {
			logger.warn("translateBrowsePathToNodeIds failed, startingNode="
					+ startingNode + " ,path="
					+ Arrays.toString(pathForBrowsePath), e);
			return new NodeId[0];
		}

		for (BrowsePathTarget path : browsePaths) {
			// Only fully resolved targets are kept. A remaining path index of null or
			// UnsignedInteger.MAX_VALUE means the whole path was followed.
			if (path.getRemainingPathIndex() == null
					|| path.getRemainingPathIndex().equals(
							UnsignedInteger.MAX_VALUE)) {
				ExpandedNodeId targetNodeId = path.getTargetId();
				try {
					// Targets that cannot be turned into a local NodeId are logged and skipped.
					targets.add(getNodeManager().getNamespaceTable()
							.toNodeId(targetNodeId));
				} catch (ServiceResultException e) {
					logger.warn("Could not translate ExpandedNodeId to NodeId: "
							+ targetNodeId, e);
				}
			}
		}

		return targets.toArray(new NodeId[0]);
	}

	/**
	 * Validates the HasEventSource / HasCondition parents of this node and of
	 * its parents. A reference from the Server object is removed if the node
	 * has other parents, and a HasNotifier reference from the Server object is
	 * added if the node has no parents at all.
	 * 
	 * @param visited
	 *            nodes already validated
	 */
	protected void validateHasEventSourceChain(Set<NodeId> visited) {

		// The visited set stops the walk on cycles in the event source graph and keeps each node
		// from being validated twice.
		if (visited.contains(this.getNodeId()))
			return;
		else {
			visited.add(this.getNodeId());
		}

		logger.trace("validateHasEventSourceChain: node={}", this);

		UaReference[] references = getInverseReferences(
				Identifiers.HasEventSource, Identifiers.HasCondition);

		UaReference serverReference = null;

		// If several references come from the Server object, the last one found is kept.
		for (UaReference ref : references) {
		
			if (ref.getSourceId().equals(Identifiers.Server)) {
				serverReference = ref;
			}			
		}
		
		// delete the reference from the Server object if there are other parents
		if (serverReference!=null && references.length>1) {
			// The Server reference is dropped only when another parent exists. The array is then
			// read again, so the loop and the check below see the current parents.
			serverReference.delete();
			// update references if reference deleted.
			references = getInverseReferences(
					Identifiers.HasEventSource, Identifiers.HasCondition);
		}
		
		// call here all references
		for (UaReference ref : references) {
			UaNode parent = ref.getSourceNode();
			((ServerNode) parent).validateHasEventSourceChain(visited);
		}
		
		// add reference to Server object if allowed and the parents list is empty 
		if (isAddNotifierReferencesToServerObject()
				&& references.length == 0 && !this.isType()
				&& !getNodeId().equals(Identifiers.Server)) {
			// Reached only for a node with no event source parents left, while the static flag is
			// set. Types and the Server object itself never get this reference.
			logger.debug(
					"validateHasEventSourceChain: addReference from Server to node={}",
					this);
			// Goes through addReference, so the usual hooks and model change apply to the new
			// HasNotifier reference.
			addReference(UaServerReference
					.getReferenceInstance(Identifiers.HasNotifier,
							nodeManager.getNodeOrExternal(Identifiers.Server),
							this));
		}

	}

	/**
	 * Validates the event source chain of this node, if the type of the new
	 * reference inherits from HasEventSource.
	 * 
	 * @param newReference
	 */
	protected void validateHasEventSourceChain(UaReference newReference) {
		UaType type = (UaType) nodeManager.getNodeOrExternal(newReference
				.getReferenceTypeId());
		// External type nodes are skipped.
		if (type != null && !(type instanceof UaExternalNode)
				&& type.inheritsFrom(Identifiers.HasEventSource)) {
			// Each new reference starts with a fresh visited set. HasNotifier also passes the
			// check above, since it inherits from HasEventSource.
			validateHasEventSourceChain(new HashSet<NodeId>());
		}
	}

	protected void writeAttributeValue(UnsignedInteger attributeId, Object value,
			StatusCode statusCode, DateTime sourceTime, UnsignedShort sourcePicoSeconds)
			throws StatusException {
		logger.debug("writeAttributeValue attributeId={}value={}", attributeId,
				value);

		if (attributeId.equals(Attributes.NodeId)) // 1
		{
			// equals and hashCode depend on nodeId, so rewriting it changes both for this node.
			this.nodeId = (NodeId) value;
		} else if (attributeId.equals(Attributes.NodeClass)) // 2
		{
			throw new StatusException(StatusCodes.Bad_WriteNotSupported);
		} else {
			// Only NodeId is writable at this level; every other attribute id is rejected.
			logger.info("writeAttributeValue: Invalid attribute {{}}: {}",
					this.getClass(), AttributesUtil.toString(attributeId));
			throw new StatusException(StatusCodes.Bad_AttributeIdInvalid);
		}
	}
}
