package com.galbevo.ua.client;

import com.galbevo.ua.DataTypeConverter;
import com.galbevo.ua.ModelException;
import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.UaAddressSpace;
import com.galbevo.ua.client.nodes.UaClientNodeFactory;
import com.galbevo.ua.nodes.UaInstance;
import com.galbevo.ua.nodes.UaMethod;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaNodeFactory;
import com.galbevo.ua.nodes.UaNodeFactoryException;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaReference;
import com.galbevo.ua.nodes.UaType;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.ServiceResponse;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.common.NamespaceTable;
import org.opcfoundation.ua.common.ServerTable;
import org.opcfoundation.ua.common.ServiceFaultException;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.AddNodesItem;
import org.opcfoundation.ua.core.AddNodesResponse;
import org.opcfoundation.ua.core.AddNodesResult;
import org.opcfoundation.ua.core.AddReferencesItem;
import org.opcfoundation.ua.core.AddReferencesResponse;
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.BrowseDescription;
import org.opcfoundation.ua.core.BrowseDirection;
import org.opcfoundation.ua.core.BrowseNextResponse;
import org.opcfoundation.ua.core.BrowsePath;
import org.opcfoundation.ua.core.BrowsePathResult;
import org.opcfoundation.ua.core.BrowsePathTarget;
import org.opcfoundation.ua.core.BrowseRequest;
import org.opcfoundation.ua.core.BrowseResponse;
import org.opcfoundation.ua.core.BrowseResult;
import org.opcfoundation.ua.core.BrowseResultMask;
import org.opcfoundation.ua.core.ContentFilter;
import org.opcfoundation.ua.core.DeleteNodesItem;
import org.opcfoundation.ua.core.DeleteNodesResponse;
import org.opcfoundation.ua.core.DeleteReferencesItem;
import org.opcfoundation.ua.core.DeleteReferencesResponse;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.NodeAttributes;
import org.opcfoundation.ua.core.NodeClass;
import org.opcfoundation.ua.core.NodeTypeDescription;
import org.opcfoundation.ua.core.QueryDataSet;
import org.opcfoundation.ua.core.QueryFirstRequest;
import org.opcfoundation.ua.core.QueryFirstResponse;
import org.opcfoundation.ua.core.QueryNextRequest;
import org.opcfoundation.ua.core.QueryNextResponse;
import org.opcfoundation.ua.core.ReferenceDescription;
import org.opcfoundation.ua.core.RegisterNodesResponse;
import org.opcfoundation.ua.core.RelativePath;
import org.opcfoundation.ua.core.RelativePathElement;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.core.TimestampsToReturn;
import org.opcfoundation.ua.core.TranslateBrowsePathsToNodeIdsResponse;
import org.opcfoundation.ua.core.ViewDescription;
import org.opcfoundation.ua.encoding.EncoderContext;
import org.opcfoundation.ua.encoding.EncodingException;
import org.opcfoundation.ua.transport.AsyncResult;
import org.opcfoundation.ua.utils.AttributesUtil;
import org.opcfoundation.ua.utils.MultiDimensionArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * Provides services for a client to browse and manipulate the address space on
 * the server.
 * <p>
 * For example, the client can add and delete nodes and references.
 * </p>
 * <p>
 * The AddressSpace also maintains a cache of the nodes fetched from the server
 * ( {@link #getNode(NodeId)})
 * </p>
 * <p>
 * You can use it to browse the server model, using the default Browse parameters. You can change these defaults by
 * calling {@link #setBrowseDirection(BrowseDirection)}, {@link #setIncludeSubTypes(Boolean)}, {@link #setMaxReferencesPerNode(int)},
 * {@link #setNodeClassSet(EnumSet)}, {@link #setReferenceTypeId(NodeId)}, or {@link #setResultMaskSet(EnumSet)}. They keep the values
 * you assign and use them as defaults for browsing.
 * </p>
 */
public class AddressSpace implements UaAddressSpace {

	private static Logger logger = LoggerFactory.getLogger(AddressSpace.class);

	/** The current browse direction */
	private BrowseDirection browseDirection = BrowseDirection.Forward;
	/**
	 * Cache of the nodes fetched from the server.
	 */
	private NodeCache cache;
	private final UaClient client;
	private DataTypeConverter dataTypeConverter;
	/** The current IncludeSubTypes flag */
	private Boolean includeSubTypes = true;

	/** The current maximum DataSets for batched queries */
	private UnsignedInteger maxDataSetsPerQuery = UnsignedInteger.valueOf(1000L);

	/**
	 * The current maximum references for batched queries
	 */
	private UnsignedInteger maxReferencesPerNode = UnsignedInteger.valueOf(1000L);

	/**
	 * The current collection of node classes to be returned
	 */
	private EnumSet<NodeClass> nodeClassSet = EnumSet.allOf(NodeClass.class);

	private final UaNodeFactory nodeFactory;

	/**
	 * The current reference type id
	 */
	private NodeId referenceTypeId = Identifiers.HierarchicalReferences;

	/**
	 * List of the nodeIds currently registered to the server
	 *
	 * @see #registerNodes(NodeId[])
	 * @see #unregisterNodes(NodeId[])
	 */
	private List<NodeId> registeredNodeIds = null;
	/**
	 * The current collection of fields to be present in the returned browse
	 * result
	 */
	private EnumSet<BrowseResultMask> resultMaskSet = EnumSet.allOf(BrowseResultMask.class);
	/**
	 * The current view definition applicable for the Browse services
	 */
	private ViewDescription view = null;

	public AddressSpace(UaClient client) {
		super();
		this.client = client;
		// The factory is bound to this address space now; the cache that uses it is only created
		// later by initCache.
		nodeFactory = new UaClientNodeFactory(this);
	}

	/**
	 * Create a new node &amp; reference as described in the specification.
	 *
	 * @param item
	 *            the node to add along with the requested reference
	 * @return The node identifier assigned by the server to the node created.
	 * @throws ServiceException
	 *             if the operation failed
	 * @throws StatusException
	 *             if a non-good status was set for the added node
	 * @see #addNodes(AddNodesItem[])
	 */
	public NodeId addNode(AddNodesItem item) throws ServiceException, StatusException {
		// Sends a one-item request and turns a bad status for that item into a StatusException.
		AddNodesResult result = addNodes(item)[0];
		checkStatus(result.getStatusCode());
		return result.getAddedNodeId();
	}


	/**
	 * Create a new node &amp; reference and the known fields set to the given
	 * field values. Other attributes use the default values
	 *
	 * @param parentNodeId
	 *            The id of the parent node under which the new node should be
	 *            created (the ParentNode).
	 * @param referenceTypeId
	 *            The type of reference to be created from the ParentNode to the
	 *            NewNode.
	 * @param requestedNewNodeId
	 *            The requested node id of the new node.
	 * @param browseName
	 *            The browse name of the new node.
	 * @param nodeClass
	 *            The node class of the new node.
	 * @param attributes
	 *            The attributes shared by all node types.
	 * @param typeDefinition
	 *            the type definition node id of new node. Specifies the type of
	 *            the new node. The value shall be Null for all node types
	 *            except for newly created Objects and Variables.
	 * @return The node identifier assigned by the server to the NewNode.
	 * @throws ServiceException
	 * @throws EncodingException
	 * @see #addNodes(AddNodesItem...)
	 */
	public NodeId addNode(NodeId parentNodeId, NodeId referenceTypeId, NodeId requestedNewNodeId, QualifiedName browseName, NodeClass nodeClass, NodeAttributes attributes,
			NodeId typeDefinition) throws ServiceException, EncodingException {
		// The parent, requested id and type definition are turned into ExpandedNodeIds through the
		// namespace table. The attributes are binary-encoded with the client's encoder context.
		AddNodesItem item = new AddNodesItem(getNamespaceTable().toExpandedNodeId(parentNodeId), referenceTypeId,
				getNamespaceTable().toExpandedNodeId(requestedNewNodeId), browseName, nodeClass, ExtensionObject
						.binaryEncode(attributes, getEncoderContext()), getNamespaceTable().toExpandedNodeId(
								typeDefinition));
		AddNodesItem[] items = new AddNodesItem[] { item };
		AddNodesResponse response;
		try {
			response = client.getSessionChannel().AddNodes(client.newRequestHeader(), items);
		} catch (ServiceResultException e) {
			throw new ServiceException(e);
		}
		checkResponse(response, null);
		AddNodesResult[] results = response.getResults();
		return results[0].getAddedNodeId();
	}

	/**
	 * Add the UaNode to the cache. It is added manually, such as during
	 * creation from a model specification.
	 *
	 * @param node
	 */
	@Override
	public void addNode(UaNode node) {
		cache.addNode(node);

	}

	/**
	 * Creates new Nodes and References in the server's AddressSpace.
	 *
	 * @param nodesToAdd
	 * @return
	 * @throws ServiceException
	 * @see #addNode(AddNodesItem)
	 * @see #addNode(NodeId, NodeId, NodeId, QualifiedName, NodeClass,
	 *      NodeAttributes, NodeId)
	 */
	public AddNodesResult[] addNodes(AddNodesItem... nodesToAdd) throws ServiceException {
		AddNodesResponse response;
		try {
			response = client.getSessionChannel().AddNodes(client.newRequestHeader(), nodesToAdd);
		} catch (ServiceResultException e) {
			throw new ServiceException(e);
		}
		checkResponse(response, null);
		AddNodesResult[] results = response.getResults();
		return results;
	}

	/**
	 * Create a reference to add to an existing node in the address space.
	 *
	 * @param item
	 *            the reference to add
	 * @throws ServiceException
	 *             if the operation failed
	 * @throws StatusException
	 *             if a non-good status was set for the reference
	 * @see #addReferences(AddReferencesItem[])
	 */
	public void addReference(AddReferencesItem item) throws ServiceException, StatusException {
		// One-item request; a bad per-reference status throws StatusException.
		checkStatus(addReferences(item)[0]);
	}

	/**
	 * Create references to add to existing nodes in the address space.
	 *
	 * @param referencesToAdd
	 * @return The "per reference" status of the operation. To find if server
	 *         has failed the request, compare the result with
	 *         {@link StatusCodes#Good}
	 * @throws ServiceException
	 */
	public StatusCode[] addReferences(AddReferencesItem... referencesToAdd) throws ServiceException {
		AddReferencesResponse response;
		try {
			response = client.getSessionChannel().AddReferences(client.newRequestHeader(), referencesToAdd);
		} catch (ServiceResultException e) {
			throw new ServiceException(e);
		}
		checkResponse(response, null);
		StatusCode[] results = response.getResults();
		return results;
	}

	/**
	 * Browse the children of a node using the default BrowseDescription {@link #defaultBrowseDescription(NodeId)}.
	 *
	 * @param nodeId
	 *            The id of the parent node to browse
	 * @return The list of child nodes for browsing to be exhausted
	 * @throws ServiceException
	 *             if the service call failed
	 * @throws StatusException
	 *             This operation may return an individual node status error
	 */
	public List<ReferenceDescription> browse(NodeId nodeId) throws ServiceException, StatusException {
		return browse(nodeId, defaultBrowseDescription(nodeId));
	}

	/**
	 * Browse the children of a node by specifying some of the BrowseDescription parameters
	 *
	 * @param nodeId
	 * @param browseDirection
	 * @param referenceTypeId
	 * @param includeSubTypes
	 * @param nodeClassMask
	 * @return
	 * @throws ServiceException
	 * @throws StatusException
	 */
	public List<ReferenceDescription> browse(NodeId nodeId, BrowseDirection browseDirection, NodeId referenceTypeId, boolean includeSubTypes, NodeClass... nodeClassMask)
			throws ServiceException, StatusException {
		// Only the result mask comes from this object's settings; every other browse parameter is
		// taken from the arguments.
		return browse(nodeId, new BrowseDescription(nodeId, browseDirection, referenceTypeId, includeSubTypes, NodeClass.getMask(nodeClassMask),
				BrowseResultMask.getMask(resultMaskSet)));
	}

	/**
	 * Discovers the references of the specified nodes.
	 *
	 * @param view
	 * @param maxReferencesPerNode
	 * @param nodesToBrowse
	 * @return
	 * @throws ServiceException
	 * @see #browse(NodeId)
	 * @see #browseAsync(ViewDescription, int, BrowseDescription...)
	 */
	public BrowseResult[] browse(ViewDescription view, int maxReferencesPerNode, BrowseDescription... nodesToBrowse) throws ServiceException {
		BrowseResponse response;
		try {
			// The int limit is sent as UnsignedInteger; 0 lets the server choose how many
			// references to return.
			response = client.getSessionChannel().Browse(client.newRequestHeader(), view, UnsignedInteger.valueOf(maxReferencesPerNode), nodesToBrowse);
		} catch (ServiceFaultException e) {
			throw new ServiceException(e);
		} catch (ServiceResultException e) {
			throw new ServiceException(e);
		}
		checkResponse(response, response.getDiagnosticInfos());
		return response.getResults();
	}

	/**
	 * Discovers the references using the default BrowseDescription {@link #defaultBrowseDescription(NodeId)}.
	 * <p>
	 * Unlike {@link #browse(NodeId)}, this version does not iterate and thus does not guarantee complete browsing.
	 * </p>
	 *
	 * @param nodeId
	 * @return
	 * @throws ServiceException
	 * @see #browse(NodeId, BrowseDirection, NodeId, boolean, NodeClass...)
	 */
	public AsyncResult<ServiceResponse> browseAsync(NodeId nodeId) throws ServiceException {
		// No view and 0 references per node; in OPC UA, 0 means the client sets no limit on the
		// result size.
		return browseAsync(null, 0, defaultBrowseDescription(nodeId));
	}

	/**
	 * Discovers the references of the specified nodes.
	 * <p>
	 * Asynchronous version of {@link #browse(ViewDescription, int, BrowseDescription...)}.
	 * </p>
	 * <p>
	 * Unlike {@link #browse(NodeId)}, this version does not iterate and thus does not guarantee complete browsing.
	 * </p>
	 *
	 * @param view
	 * @param maxReferencesPerNode
	 * @param nodesToBrowse
	 * @return
	 * @throws ServiceException
	 * @see #browse(ViewDescription, int, BrowseDescription...)
	 */
	public AsyncResult<ServiceResponse> browseAsync(ViewDescription view, int maxReferencesPerNode, BrowseDescription... nodesToBrowse) throws ServiceException {

		BrowseRequest request = new BrowseRequest(client.newRequestHeader(), view, UnsignedInteger.valueOf(maxReferencesPerNode), nodesToBrowse);
		return client.getSessionChannel().BrowseAsync(request);
	}

	/**
	 * Returns the method elements of the specified node.
	 *
	 * @param nodeId
	 * @return
	 * @throws ServiceException
	 * @throws StatusException
	 */
	public List<ReferenceDescription> browseMethods(NodeId nodeId) throws ServiceException, StatusException {

		// HierarchicalReferences has subtypes HasComponent and HasOrderedComponent
		return browse(nodeId, BrowseDirection.Forward, Identifiers.HierarchicalReferences, true, new NodeClass[] { NodeClass.Method });
	}

	/**
	 * Continues one or more browse operations.
	 *
	 * @param releaseContinuationPoints
	 * @param continuationPoints
	 * @return
	 * @throws ServiceException
	 * @see #browse(ViewDescription, int, BrowseDescription...)
	 * @see #browseAsync(ViewDescription, int, BrowseDescription...)
	 */
	public BrowseResult[] browseNext(boolean releaseContinuationPoints, byte[]... continuationPoints) throws ServiceException {
		BrowseNextResponse response;
		try {
			response = client.getSessionChannel().BrowseNext(client.newRequestHeader(), releaseContinuationPoints, continuationPoints);
		} catch (ServiceFaultException e) {
			throw new ServiceException(e);
		} catch (ServiceResultException e) {
			throw new ServiceException(e);
		}
		checkResponse(response, response.getDiagnosticInfos());
		return response.getResults();
	}

	/**
	 * Discovers the inverse references of the specified node.
	 *
	 * @param startingNode
	 * @return
	 * @throws ServerConnectionException
	 * @throws ServiceException
	 * @throws ServiceResultException
	 * @throws StatusException
	 * @see #browse(NodeId)
	 * @see #browseAsync(ViewDescription, int, BrowseDescription...)
	 * @see #browseUp(NodeId)
	 */
	public List<ReferenceDescription> browseUp(ExpandedNodeId startingNode) throws ServerConnectionException, ServiceException, ServiceResultException, StatusException {
		return browseUp(getNamespaceTable().toNodeId(startingNode));
	}

	/**
	 * Discovers the inverse hierarchical references of the specified node, i.e. its parents.
	 *
	 * @param startingNode
	 * @return
	 * @throws ServiceException
	 * @throws ServerConnectionException
	 * @see #browse(NodeId)
	 * @see #browseAsync(ViewDescription, int, BrowseDescription...)
	 */
	public List<ReferenceDescription> browseUp(NodeId startingNode) throws ServerConnectionException, ServiceException {
		// Uses all node classes and all result fields rather than the configured defaults. A
		// single Browse call is made, so parents beyond maxReferencesPerNode are not fetched, and
		// the result's status is not checked.
		BrowseResult[] results = browse(null, getMaxReferencesPerNode().intValue(), new BrowseDescription(startingNode, BrowseDirection.Inverse,
				Identifiers.HierarchicalReferences, true, NodeClass.getMask(NodeClass.ALL), BrowseResultMask.getMask(BrowseResultMask.ALL)));
		ReferenceDescription[] parentRefs = results[0].getReferences();
		// With no parents an empty ArrayList is returned. Otherwise the list is a fixed-size view
		// of the array, so callers cannot add to it.
		if (parentRefs == null) {
			return new ArrayList<ReferenceDescription>();
		} else {
			return Arrays.asList(parentRefs);
		}
	}

	/**
	 * Returns a BrowseDescription using the NodeId as the node to browse and the browse parameters set in this object.
	 *
	 * @param nodeId
	 *            the node to browse
	 * @return the BrowseDescription
	 */
	public BrowseDescription defaultBrowseDescription(NodeId nodeId) {
		return new BrowseDescription(nodeId, browseDirection, referenceTypeId, includeSubTypes, NodeClass.getMask(nodeClassSet), BrowseResultMask
				.getMask(resultMaskSet));
	}

	/**
	 * Deletes a node from the server's AddressSpace.
	 * <p>
	 * Any errors are returned via exceptions
	 * </p>
	 *
	 * @param toDelete
	 * @throws ServiceException
	 * @see #deleteNodes(DeleteNodesItem...)
	 */
	public void deleteNode(DeleteNodesItem toDelete) throws ServiceException, StatusException {
		DeleteNodesItem[] items = new DeleteNodesItem[] { toDelete };
		// One-item request; a bad per-node status throws StatusException.
		checkStatus(deleteNodes(items)[0]);
	}

	/**
	 * Deletes one or more nodes from the server's AddressSpace
	 *
	 * @param nodesToDelete
	 * @return the Status results, whose order matches the nodesToDelete (same
	 *         order as in nodesToDelete).
	 * @throws ServiceException
	 * @see #deleteNode(DeleteNodesItem)
	 * @see DeleteNodesItem
	 */
	public StatusCode[] deleteNodes(DeleteNodesItem... nodesToDelete) throws ServiceException {
		DeleteNodesResponse response;
		try {
			response = client.getSessionChannel().DeleteNodes(client.newRequestHeader(), nodesToDelete);
		} catch (ServiceResultException e) {
			throw new ServiceException(e);
		}
		checkResponse(response, null);
		StatusCode[] results = response.getResults();
		return results;
	}

	/**
	 * Deletes a reference from its source node.
	 * <p>
	 * Any errors are returned via exceptions
	 * </p>
	 *
	 * @param referencesToDelete
	 * @throws ServiceException
	 * @see #deleteReferences(DeleteReferencesItem...)
	 */
	public void deleteReference(DeleteReferencesItem referencesToDelete) throws ServiceException, StatusException {
		DeleteReferencesItem[] references = new DeleteReferencesItem[] { referencesToDelete };
		// One-item request; a bad per-reference status throws StatusException.
		checkStatus(deleteReferences(references)[0]);
	}

	/**
	 * Deletes one or more references from one of the source nodes.
	 * <p>
	 * Unlike, deleteReference, this does not throw an exception, but returns
	 * the status code for each operation
	 * </p>
	 *
	 * @param referencesToDelete
	 * @return the Status results, whose order matches the referencesToDelete
	 *         (same order as in referencesToDelete).
	 * @throws ServiceException
	 * @see #deleteReference(DeleteReferencesItem)
	 */
	public StatusCode[] deleteReferences(DeleteReferencesItem... referencesToDelete) throws ServiceException {
		DeleteReferencesResponse response;
		try {
			response = client.getSessionChannel().DeleteReferences(client.newRequestHeader(), referencesToDelete);
		} catch (ServiceResultException e) {
			throw new ServiceException(e);
		}
		checkResponse(response, null);
		StatusCode[] results = response.getResults();
		return results;
	}

	@Override
	public UaNode findNode(NodeId nodeId) {
		return cache.getNode(nodeId);
	}

	/**
	 * Get the current browse direction
	 *
	 * @return
	 */
	public BrowseDirection getBrowseDirection() {
		return browseDirection;
	}

	/**
	 * @return the cache
	 */
	public NodeCache getCache() {
		return cache;
	}

	/**
	 * @return the client
	 */
	public UaClient getClient() {
		return client;
	}

	@Override
	public DataTypeConverter getDataTypeConverter() {
		return dataTypeConverter;
	}

	@Override
	public EncoderContext getEncoderContext() {
		return client.getEncoderContext();
	}

	/**
	 * Get the current maximum number of data sets requested using queries
	 *
	 * @return
	 */
	public UnsignedInteger getMaxDataSetsPerQuery() {
		return maxDataSetsPerQuery;
	}

	/**
	 * Returns the current maximum references requested for browse operations.
	 *
	 * @return
	 */
	public UnsignedInteger getMaxReferencesPerNode() {
		return maxReferencesPerNode;
	}

	/**
	 * Gets UaMethod node from the server
	 *
	 * @throws StatusException
	 * @throws AddressSpaceException
	 */
	public UaMethod getMethod(ExpandedNodeId nodeId) throws ServiceException, AddressSpaceException, StatusException, ServiceResultException {
		return getMethod(getNamespaceTable().toNodeId(nodeId));
	}

	/**
	 * Gets UaMethod node from the server
	 *
	 * @throws StatusException
	 * @throws AddressSpaceException
	 */
	public UaMethod getMethod(NodeId nodeId) throws ServiceException, AddressSpaceException, StatusException {
		// Throws ClassCastException if the node at this id is not a method.
		return (UaMethod) getNode(nodeId);
	}

	/**
	 * Gets the named UaMethod of the object specified by objectId
	 *
	 * @param objectId
	 *            the object which the methods must be component of
	 * @param id
	 *            the browse name of the method to retrieve
	 * @return
	 * @throws ServiceException
	 * @throws StatusException
	 * @throws ServiceResultException
	 * @throws AddressSpaceException
	 */
	public UaMethod getMethodByName(NodeId objectId, QualifiedName id) throws ServiceException, AddressSpaceException, StatusException, ServiceResultException {
		List<ReferenceDescription> methods = browseMethods(objectId);
		for (ReferenceDescription r : methods) {
			// The first method whose browse name matches wins. Null is returned when none matches,
			// and id must not be null.
			if (id.equals(r.getBrowseName())) {
				UaMethod m = getMethod(r.getNodeId());
				return m;
			}
		}
		return null;
	}

	/**
	 * Gets the list of methods of the object specified by objectId
	 *
	 * @param objectId
	 * @return
	 * @throws ServiceException
	 * @throws StatusException
	 * @throws AddressSpaceException
	 */
	public List<UaMethod> getMethods(NodeId objectId) throws ServiceException, StatusException, AddressSpaceException {
		List<ReferenceDescription> methods = browseMethods(objectId);
		List<UaMethod> ml = new ArrayList<UaMethod>();
		for (ReferenceDescription r : methods) {
			// Each hierarchical Method reference is loaded through getNode. A target that does not
			// load as a UaMethod throws ClassCastException.
			UaMethod m = (UaMethod) getNode(r.getNodeId());
			ml.add(m);
		}
		return ml;
	}

	@Override
	public NamespaceTable getNamespaceTable() {
		return client.getNamespaceTable();
	}

	/**
	 * Gets UaNode object from AddressSpace, reading it from the server if not
	 * present.
	 *
	 * @throws AddressSpaceException
	 *
	 * @see #getNode(NodeId)
	 */
	public UaNode getNode(ExpandedNodeId nodeId) throws ServiceException, AddressSpaceException {
		// A null ExpandedNodeId gives null. Otherwise it is mapped to a NodeId through the
		// namespace table, and a mapping failure is reported as ServiceException.
		if (ExpandedNodeId.isNull(nodeId)) {
			return null;
		} else {
			try {
				return getNode(getNamespaceTable().toNodeId(nodeId));
			} catch (ServiceResultException e) {
				throw new ServiceException(e);
			}
		}
	}

	/**
	 * Gets UaNode object from AddressSpace, reading it from the server if not
	 * present.
	 */
	@SuppressWarnings("unchecked")
	public <T extends UaNode> T getNode(ExpandedNodeId nodeId, Class<T> nodeClass) throws ServiceException, AddressSpaceException {
		try {
			UaNode node = getNode(nodeId);
			// With a null nodeClass the cast is unchecked, so a wrong type surfaces as
			// ClassCastException at the caller rather than here. With a class given, a mismatch
			// becomes an AddressSpaceException.
			return nodeClass == null ? (T) node : nodeClass.cast(node);
		} catch (ClassCastException e) {
			throw new AddressSpaceException("NodeId " + nodeId + " is not " + nodeClass, e);
		}
	}

	/**
	 * Gets UaNode object from AddressSpace, reading it from the server if not
	 * present.
	 *
	 * @throws AddressSpaceException
	 */
	public synchronized UaNode getNode(NodeId nodeId) throws ServiceException, AddressSpaceException {
		// A null or null-valued NodeId gives null without touching the cache or the server.
		if (NodeId.isNull(nodeId)) {
			return null;
		}
		// The cache exists only between initCache and clearCache. Lookups before that fail with a
		// connection error, not with a null result.
		if (cache == null) {
			throw new ServerConnectionException("Cannot use AddressSpace to retrieve nodes before the client is connected", "", null);
		}
		// A cache hit returns the stored node as is: no attributes, references or properties are
		// re-read.
		UaNode node = cache.getNode(nodeId);
		logger.debug("getNode: nodeId={} node={}", nodeId, node);
		if (node == null) {

			DataValue[] classValues = client.readAttributes(nodeId, Attributes.NodeClass, Attributes.BrowseName, Attributes.DisplayName);
			logger.debug("classValues: {}", Arrays.toString(classValues));
			// The three values come back in the order requested: index 0 is NodeClass, 1 is
			// BrowseName, 2 is DisplayName. The NodeClass is mandatory because it decides which
			// node type the cache creates, so a non-good status here ends the lookup with an
			// AddressSpaceException.
			NodeClass nodeClass = classValues[0].getStatusCode().isGood() ? NodeClass.valueOf((Integer) classValues[0].getValue().getValue()) : null;
			logger.debug("NodeClass: {}", nodeClass);
			if (nodeClass == null) {
				throw new AddressSpaceException("Cannot determine NodeClass for NodeId: " + nodeId + " because the value is not good: "
						+ MultiDimensionArrayUtils.toString(classValues[0]));
			}
			EnumSet<NodeClass> specialTypes = EnumSet.of(NodeClass.ObjectType, NodeClass.ReferenceType, NodeClass.VariableType, NodeClass.DataType);
			// Type nodes (ObjectType, ReferenceType, VariableType, DataType) are not browsed for
			// HasTypeDefinition. Every other class costs one extra browse, and yields
			// ExpandedNodeId.NULL when the server reports no definition or the browse fails.
			ExpandedNodeId typeDefinitionId = specialTypes.contains(nodeClass) ? null : getTypeDefinition(nodeId);
			// BrowseName and DisplayName are optional for creation: a non-good status gives null
			// rather than an exception.
			QualifiedName browseName = classValues[1].getStatusCode().isGood() ? (QualifiedName) classValues[1].getValue().getValue() : null;
			LocalizedText displayName = classValues[2].getStatusCode().isGood() ? (LocalizedText) classValues[2].getValue().getValue() : null;

			try {
				node = cache.createNode(nodeClass, nodeId, browseName, displayName, typeDefinitionId);
			} catch (UaNodeFactoryException e) {
				logger.debug("UaNodeFactoryException: ", e);
				throw new AddressSpaceException("Cannot create node of type " + nodeClass, e);
			}
			// Only a local type definition is resolved into a type object. A remote one stays
			// unresolved on the node.
			if (!ExpandedNodeId.isNull(typeDefinitionId) && typeDefinitionId.isLocal()) {
				try {
					logger.debug("getNode() typeDefinition: {}", typeDefinitionId);
					NodeId id = getNamespaceTable().toNodeId(typeDefinitionId);
					// A node is never set as its own type. The type lookup goes back through
					// getNode, which re-enters this synchronized method on the same thread, and
					// may read the type from the server in turn.
					if (!id.equals(nodeId) && node instanceof UaInstance) {
						((UaInstance) node).setTypeDefinition(getType(id));
					}
				} catch (Exception e) {
					logger.warn(String.format("Cannot set the type corresponding to the typeDefinition (%s) of node %s (%s)", typeDefinitionId, node.getBrowseName(),
							nodeId), e);
				}
			}
			logger.debug("typeDefinition not local:{}", typeDefinitionId);
			readNode(node);
			logger.debug("getNode: node={}", node);
			// The PropertyType node gets only its attributes read. Its references and properties
			// are not browsed.
			if (!nodeId.equals(Identifiers.PropertyType)) {
				// References is used with subtypes in both directions, so the node receives all of
				// its references, forward and inverse.
				readReferences(node, Identifiers.References, BrowseDirection.Both, true);
				// Properties are read after references, so the property list is taken from the
				// node as it stands after readReferences.
				readProperties(node);
			}
		}
		return node;
	}

	public <T extends UaNode> T getNode(NodeId nodeId, Class<T> nodeClass) throws ServiceException, AddressSpaceException {
		return getNode(getNamespaceTable().toExpandedNodeId(nodeId), nodeClass);
	}

	/**
	 * Returns the current collection of node classes to be returned
	 *
	 * @return
	 */
	public EnumSet<NodeClass> getNodeClassSet() {
		// The live set is returned, not a copy: changing it changes the node class mask of later
		// default browses.
		return nodeClassSet;
	}

	/**
	 * Returns the current reference type id
	 *
	 * @return
	 */
	public NodeId getReferenceTypeId() {
		return referenceTypeId;
	}

	/**
	 * Returns the current collection of fields to be present in the returned
	 * browse result
	 *
	 * @return
	 */
	public EnumSet<BrowseResultMask> getResultMaskSet() {
		// The live set is returned, not a copy: changing it changes the result mask of later
		// browses.
		return resultMaskSet;
	}

	public ServerTable getServerTable() {
		return client.getServerTable();
	}

	/**
	 * Gets UaType object from AddressSpace, reading it from the server if not
	 * present.
	 *
	 * @param nodeId
	 * @return
	 * @throws AddressSpaceException
	 *             if the node cannot be created
	 */
	public UaType getType(NodeId nodeId) throws ServiceException, AddressSpaceException {
		// Throws ClassCastException if the node at this id is not a type.
		return (UaType) getNode(nodeId);
	}

	/**
	 * Fetches the Type node of the given instance node
	 *
	 * @param id
	 *            the instance node
	 * @return
	 * @throws ServerConnectionException
	 */
	public ExpandedNodeId getTypeDefinition(NodeId id) throws ServerConnectionException {
		List<ReferenceDescription> refs;
		try {
			// Takes the first HasTypeDefinition target, subtypes included. Browse failures are
			// logged at debug level and end in ExpandedNodeId.NULL, not an exception.
			refs = browse(id, BrowseDirection.Forward, Identifiers.HasTypeDefinition, true);
			if (refs.size() > 0) {
				return refs.get(0).getNodeId();
			}
		} catch (ServiceException e) {
			logger.debug("ServiceException: ", e);
		} catch (StatusException e) {
			logger.debug("StatusException: ", e);
		}
		// ExpandedNodeId.NULL is returned instead of null, so getNode's isNull check applies.
		return ExpandedNodeId.NULL;
	}

	public ViewDescription getView() {
		return view;
	}

	public Boolean isIncludeSubTypes() {
		return includeSubTypes;
	}

	@Override
	public void loadModel(InputStream input) throws SAXException, IOException, ModelException, ServiceException {
		// Loads with no ignored nodes and without stopping at the first error.
		loadModel(input, null, false);
	}

	public void loadModel(InputStream input, Collection<ExpandedNodeId> ignoredNodes, boolean failOnFirstError) throws IOException, SAXException, ModelException,
	ServiceException {
		ModelParser parser;
			parser = new ModelParser(this);
		parser.setIgnoredNodes(ignoredNodes);
		parser.setFailOnFirstError(failOnFirstError);
		parser.parseFile(input);
		parser.createModel(false);
	}
	@Override
	public void loadModel(URI address) throws SAXException, IOException, ModelException, ServiceException {
		// Loads with no ignored nodes and without stopping at the first error.
		loadModel(address, null, false);
	}

	public void loadModel(URI address, Collection<ExpandedNodeId> ignoredNodes, boolean failOnFirstError) throws SAXException, IOException, ModelException, ServiceException {
		ModelParser parser = new ModelParser(this);
		parser.setIgnoredNodes(ignoredNodes);
		parser.setFailOnFirstError(failOnFirstError);
		parser.parseFile(address);
		parser.createModel(false);
	}

	/**
	 * Issues a query to get QueryDataSets from the server's AddressSpace.
	 * <p>
	 * Uses the current view, maxDataSetsPerQuery and maxReferencesPerNode of this object.
	 * </p>
	 *
	 * @param nodeType
	 * @param filter
	 * @return
	 * @throws ServiceFaultException
	 * @throws ServerConnectionException
	 * @throws ServiceResultException
	 */
	public QueryDataSet[] query(NodeTypeDescription[] nodeType, ContentFilter filter) throws ServiceFaultException, ServerConnectionException, ServiceResultException {
		return query(nodeType, filter, getMaxDataSetsPerQuery(), getMaxReferencesPerNode());
	}

	/**
	 * Issues a query to get QueryDataSets from the server's AddressSpace.
	 * <p>
	 * Uses the current view of this object.
	 * </p>
	 *
	 * @param nodeTypes
	 * @param filter
	 * @param maxDataSetsToReturn
	 *            maximum number of datasets to return
	 * @param maxReferencesReturned
	 *            maximum number of types of references to return
	 */
	public QueryDataSet[] query(NodeTypeDescription[] nodeTypes, ContentFilter filter, UnsignedInteger maxDataSetsToReturn, UnsignedInteger maxReferencesReturned)
			throws ServiceFaultException, ServerConnectionException, ServiceResultException {
		return query(view, nodeTypes, filter, maxDataSetsToReturn, maxReferencesReturned);
	}

	/**
	 * Issues a query to get QueryDataSets from the server's AddressSpace.
	 * <p>
	 * Uses the current view, maxDataSetsPerQuery and maxReferencesPerNode of this object.
	 * </p>
	 *
	 * @param nodeTypes
	 * @return
	 * @throws ServiceFaultException
	 * @throws ServerConnectionException
	 * @throws ServiceResultException
	 */
	public QueryFirstResponse queryFirst(NodeTypeDescription[] nodeTypes, ContentFilter filter) throws ServiceFaultException, ServerConnectionException,
	ServiceResultException {
		// Returns the raw first response. Callers must use queryNext with its continuation point
		// to fetch any remaining data sets.
		return client.getSessionChannel().QueryFirst(client.newRequestHeader(), view, nodeTypes, filter, getMaxDataSetsPerQuery(), getMaxReferencesPerNode());
	}

	/**
	 * Issues a query to get QueryDataSets from server's AddressSpace.
	 *
	 * @param request
	 * @return
	 * @throws ServiceFaultException
	 * @throws ServerConnectionException
	 * @throws ServiceResultException
	 */
	public QueryFirstResponse queryFirst(QueryFirstRequest request) throws ServiceFaultException, ServerConnectionException, ServiceResultException {
		return client.getSessionChannel().QueryFirst(request);
	}

	/**
	 * Continues one or more query operations.
	 *
	 * @param releaseContinuationPoint
	 * @param continuationPoint
	 * @return
	 * @throws ServiceFaultException
	 * @throws ServerConnectionException
	 * @throws ServiceResultException
	 */
	public QueryNextResponse queryNext(boolean releaseContinuationPoint, byte[] continuationPoint) throws ServiceFaultException, ServerConnectionException,
	ServiceResultException {
		return client.getSessionChannel().QueryNext(client.newRequestHeader(), releaseContinuationPoint, continuationPoint);
	}

	/**
	 * Reads the attributes of the node that correspond to the given attributeIds.
	 * <p>
	 * Unlike {@link #readNode(UaNode)}, it does not read the references and properties.
	 *
	 * @see #readNode(UaNode)
	 * @see #readProperties(UaNode)
	 * @see #readReferences(UaNode, NodeId, BrowseDirection, boolean)
	 * @param node
	 * @param attributeIds
	 * @throws ServiceException
	 *             if there is a service fault
	 */
	public synchronized StatusCode[] readAttributes(UaNode node, UnsignedInteger... attributeIds) throws ServiceException {
		if (logger.isDebugEnabled()) {
			logger.debug("readAttributes(" + node + ", " + Arrays.toString(attributeIds) + ")");
		}
		DataValue[] values = client.readAttributes(node.getNodeId(), attributeIds);
		// The result has one entry per requested attribute. Entries stay null for the NodeClass
		// attribute and for attributes the server returned as null.
		StatusCode[] statuses = new StatusCode[attributeIds.length];
		for (int i = 0; i < values.length; ++i) {
			DataValue val = values[i];
			if (val != null) {
				if (logger.isDebugEnabled()) {
					logger.debug("readAttributes: attribute=" + AttributesUtil.toString(attributeIds[i]) + " value=" + val);
				}
				// The NodeClass shouldn't be changed
				if (!attributeIds[i].equals(Attributes.NodeClass)) {
					try {
						node.setAttribute(attributeIds[i], val);
						statuses[i] = StatusCode.GOOD;
					} catch (StatusException e) {
						logger.debug("StatusException: ", e);
						statuses[i] = e.getStatusCode();
					}
				}
			}
		}
		return statuses;
	}

	/**
	 * Reads the component references for the given node. Corresponds to
	 * <code>readReferences(node, {@link Identifiers#HasComponent},
	 * {@link BrowseDirection#Forward}, false)</code>.
	 *
	 * @param node
	 */
	public synchronized void readComponents(UaNode node) throws ServiceException {
		// Forward HasComponent references only, subtypes excluded.
		readReferences(node, Identifiers.HasComponent, BrowseDirection.Forward, false);
	}

	/**
	 * Reads the values of all attributes that are present in the node, and updates the node with the values.
	 *
	 * @see #readAttributes(UaNode, UnsignedInteger...)
	 * @see #readProperties(UaNode)
	 * @see #readReferences(UaNode, NodeId, BrowseDirection, boolean)
	 *
	 * @param node
	 * @throws ServiceException
	 *             if there is a service fault
	 */
	public synchronized void readNode(UaNode node) throws ServiceException {
		logger.debug("readNode: node={}", node);
		// Only the attributes the node declares are read, so the request depends on the node's
		// class.
		UnsignedInteger[] attributes = node.getSupportedAttributes();
		if (logger.isDebugEnabled()) {
			logger.debug("readNode: attributes=" + Arrays.toString(attributes));
		}
		// Per-attribute failures are recorded in the returned statuses, which are dropped here.
		// Only a service fault surfaces.
		readAttributes(node, attributes);
	}

	/**
	 * Reads the values of the node's properties, and updates the node with the values.
	 *
	 * @param node
	 * @throws ServiceException
	 *             if there is a service fault
	 */
	public synchronized void readProperties(UaNode node) throws ServiceException {

		// The property list comes from the node itself; a node with none sends no read request.
		UaProperty[] properties = node.getProperties();
		if (logger.isDebugEnabled()) {
			logger.debug("readProperties: node=" + node.getBrowseName() + (properties == null ? " properties=null " : " properties.length " + properties.length));
		}
		if ((properties != null) && (properties.length > 0)) {
			NodeId[] nodes = new NodeId[properties.length];
			int i = 0;
			for (UaProperty prop : properties) {
				nodes[i++] = prop.getNodeId();
			}
			// The values array is indexed in the same order as the nodes array built above. Both
			// loops must walk properties in the same order.
			DataValue[] values = client.readValues(nodes, TimestampsToReturn.Both);

			i = 0;
			for (UaProperty prop : properties) {
				try {
					logger.trace("readProperties: property={} value={}", prop.getBrowseName(), values[i]);
					// The index is advanced while the argument is evaluated, before setValue runs.
					// A property whose setValue throws still consumes its slot, which keeps
					// values[i] aligned with properties.
					prop.setValue(values[i++]);
				} catch (Exception e) {
					logger.warn("Failed to set value of property " + prop, e);
				}
			}
		}
	}

	/**
	 * Read references on a node.
	 *
	 * @param node
	 * @param referenceTypeId
	 * @param browseDirection
	 * @param includeSubTypes
	 * @throws ServiceException
	 *             if there is a service fault
	 */
	public synchronized void readReferences(UaNode node, NodeId referenceTypeId, BrowseDirection browseDirection, boolean includeSubTypes) throws ServiceException {
		logger.debug("readReferences: node={}", node.getBrowseName());
		try {
			List<ReferenceDescription> references = browse(node.getNodeId(), browseDirection, referenceTypeId, includeSubTypes);
			if (logger.isDebugEnabled()) {
				logger.debug("readReferences: references.size()={}", references.size());
				for (ReferenceDescription r : references) {
					logger.debug("readReferences: (node={}) r={}", node.getBrowseName(), r.getBrowseName());
				}
			}
			// These are the node's references before the refresh. Any entry still left after the
			// loop below is a reference the server no longer reports.
			final ArrayList<UaReference> oldRefs = new ArrayList<UaReference>();
			oldRefs.addAll(Arrays.asList(node.getReferences()));
			if (logger.isDebugEnabled()) {
				logger.debug("readReferences: (node=" + node.getBrowseName() + ") oldReferences.size()=" + oldRefs.size());
				logger.debug("readReferences: (node=" + node.getBrowseName() + ") oldReferences=" + oldRefs);
			}
			final ArrayList<UaReference> refs = new ArrayList<UaReference>();
			for (final ReferenceDescription refDescription : references) {
				try {
					logger.debug("readReferences: (node={}) refDescription={}", node.getBrowseName(), refDescription);

					// The browse result states the direction as IsForward, while addReference
					// takes an inverse flag, hence the negation.
					UaReference r = node.addReference(getNamespaceTable().toNodeId(refDescription.getNodeId()), refDescription.getReferenceTypeId(),
							!refDescription.getIsForward());
					refs.add(r);
					// Removal relies on UaReference equality: the reference returned here must
					// equal the one already held for it to be kept.
					oldRefs.remove(r);
				} catch (final ServiceResultException e) {
					// A reference whose target cannot be mapped through the namespace table is
					// skipped with a warning. If the node already held it, it is then deleted
					// below as no longer reported.
					logger.warn("readReferences", e);
				}
			}
			if (logger.isDebugEnabled()) {
				logger.debug("readReferences: (node=" + node.getBrowseName() + ") newReferences.size()=" + refs.size());
				logger.debug("readReferences: (node=" + node.getBrowseName() + ") newReferences=" + refs);
				logger.debug("readReferences: (node=" + node.getBrowseName() + ") remaining oldReferences.size()=" + oldRefs.size());
				logger.debug("readReferences: (node=" + node.getBrowseName() + ") remaining oldReferences=" + oldRefs);
			}
			// References no longer reported by the server are removed
			for (UaReference r : oldRefs) {
				node.deleteReference(r);
			}
		} catch (StatusException e) {
			if (e.getStatusCode().getValue().equals(StatusCodes.Bad_NodeIdUnknown)) {
				logger.warn("readReferences, unknown node: " + node.getNodeId(), e);
			} else {
				logger.error("readReferences", e);
			}
		}
	}

	/**
	 * <p>
	 * Creates an alias for a NodeId for use on the current Session. The server may replace the supplied NodeId with an equivalent NodeId (same value, different
	 * namespace index). This new NodeId should be used in subsequent calls to the server. The Server is free to discard the RegisterNodes request and return the
	 * input nodeId's unchanged. Communication optimization, do not assume, that all nodeIds of your UA Client are suitable for registration.
	 * </p>
	 *
	 * @param nodesToRegister
	 * @return
	 * @throws ServiceException
	 */
	public NodeId[] registerNodes(NodeId... nodesToRegister) throws ServiceException {
		RegisterNodesResponse response;
		try {
			response = client.getSessionChannel().RegisterNodes(client.newRequestHeader(), nodesToRegister);
		} catch (ServiceFaultException e) {
			throw new ServiceException(e);
		} catch (ServiceResultException e) {
			throw new ServiceException(e);
		}
		checkResponse(response, null);
		NodeId[] results = response.getRegisteredNodeIds();
		UaClient.checkResultsSize(results, nodesToRegister);

		// The list is created lazily on the first registration, so it stays null until
		// registerNodes succeeds once.
		if (registeredNodeIds == null) {
			registeredNodeIds = new ArrayList<NodeId>();
		}

		// The ids the server returned are stored, not the inputs, because the server may hand back
		// an alias. Duplicates are skipped, so each id appears at most once.
		for (NodeId nodeId : results) {
			if (!registeredNodeIds.contains(nodeId)) {
				registeredNodeIds.add(nodeId);
			}
		}

		return results;
	}

	/**
	 * Set the browse direction
	 *
	 * @param browseDirection
	 */
	public void setBrowseDirection(BrowseDirection browseDirection) {
		// Affects only browses built from defaultBrowseDescription.
		this.browseDirection = browseDirection;
	}

	/**
	 * Set the value whether subtypes of the reference type should be included.
	 *
	 * @param includeSubTypes
	 *            The includeSubTypes to set.
	 */
	public void setIncludeSubTypes(Boolean includeSubTypes) {
		// Affects only browses built from defaultBrowseDescription.
		this.includeSubTypes = includeSubTypes;
	}

	/**
	 * Set the current maximum number of data sets requested using queries
	 *
	 * @param maxDataSetsPerQuery
	 */
	public void setMaxDataSetsPerQuery(int maxDataSetsPerQuery) {
		// Used by the query overloads and queryFirst that take no explicit limit.
		this.maxDataSetsPerQuery = UnsignedInteger.valueOf(maxDataSetsPerQuery);
	}

	/**
	 * Set the current maximum requested references for browse operations.
	 *
	 * @param maxReferencesPerNode
	 */
	public void setMaxReferencesPerNode(int maxReferencesPerNode) {
		// Used by browse(NodeId, BrowseDescription), by browseUp and by the default queries.
		this.maxReferencesPerNode = UnsignedInteger.valueOf(maxReferencesPerNode);
	}

	/**
	 * Sets the collection of node classes to be returned
	 *
	 * @param nodeClassSet
	 */
	public void setNodeClassSet(EnumSet<NodeClass> nodeClassSet) {
		// The set is stored as given, without copying, so later changes by the caller affect later
		// browses.
		this.nodeClassSet = nodeClassSet;
	}

	/**
	 * Sets the reference type id
	 *
	 * @param referenceTypeId
	 */
	public void setReferenceTypeId(NodeId referenceTypeId) {
		this.referenceTypeId = referenceTypeId;
	}

	/**
	 * Sets the collection of fields to be present in the returned browse result
	 *
	 * @param resultMaskSet
	 */
	public void setResultMaskSet(EnumSet<BrowseResultMask> resultMaskSet) {
		// The set is stored as given, without copying, so later changes by the caller affect later
		// browses.
		this.resultMaskSet = resultMaskSet;
	}

	/**
	 * Sets the View definition applicable for the Browse services.
	 *
	 * @param view
	 */
	public void setView(ViewDescription view) {
		// Used by the query methods. The browse methods here pass either their own view or none.
		this.view = view;
	}

	/**
	 * <p>
	 * For each BrowsePath specified, this method translates the RelativePath starting
	 * at the specified BrowsePath.StartingNode. If a relative path contains a
	 * BrowseName with an NamespaceIndex of 255 or NamespaceUri that cannot be successfully mapped to a NamespaceIndex, then the corresponding BrowsePathResult
	 * has the status <code>Bad_BrowseNameInvalid</code>. If the NodeId in the StartingNode of a BrowsePath is not a valid NodeId for a Node in the server's
	 * AddressSpace then the corresponding BrowsePathResult has the StatusCode <code>Bad_NodeIdInvalid</code>.
	 * </p>
	 *
	 * @param browsePaths
	 *            : and array of paths to translate
	 * @return : an array of BrowsePathResults, one for each path
	 * @throws ServiceException
	 *             : if there is a service fault
	 */
	public BrowsePathResult[] translateBrowsePathsToNodeIds(BrowsePath... browsePaths) throws ServiceException {
		TranslateBrowsePathsToNodeIdsResponse response;
		try {
			response = client.getSessionChannel().TranslateBrowsePathsToNodeIds(client.newRequestHeader(), browsePaths);
		} catch (ServiceFaultException e) {
			throw new ServiceException(e);
		} catch (ServiceResultException e) {
			throw new ServiceException(e);
		}
		checkResponse(response, response.getDiagnosticInfos());

		BrowsePathResult[] results = response.getResults();
		UaClient.checkResultsSize(results, browsePaths);
		return response.getResults();
	}

	/**
	 * <p>
	 * For each RelativePath specified, the path is translated, starting
	 * the specified rootNode nodeId. If a relative path contains a BrowseName
	 * with an NamespaceIndex of 255 or NamespaceUri that cannot be successfully
	 * mapped to a NamespaceIndex, then the corresponding BrowsePathResult has
	 * the status Bad_BrowseNameInvalid. If the NodeId in the StartingNode of a
	 * BrowsePath is not a valid NodeId for a Node in the server's AddressSpace
	 * then the corresponding BrowsePathResult has the StatusCode
	 * <code>Bad_NodeIdInvalid</code>.
	 * </p>
	 *
	 * @param rootNode
	 * @param paths
	 * @return
	 * @throws ServiceException
	 * @see #translateBrowsePathsToNodeIds(BrowsePath[])
	 */
	public BrowsePathResult[] translateBrowsePathsToNodeIds(NodeId rootNode, RelativePath... paths) throws ServiceException {
		// Every path starts from the same rootNode. Results come back one per path, in the same
		// order.
		BrowsePath[] browsePaths = new BrowsePath[paths.length];
		for (int i = 0; i < paths.length; i++) {
			browsePaths[i] = new BrowsePath(rootNode, paths[i]);
		}
		return translateBrowsePathsToNodeIds(browsePaths);
	}

	/**
	 * Translate a single path into the node that corresponds to the path's target.
	 *
	 * @param rootNode
	 *            the node of the starting point of the path from which the elements of the relative path should be followed
	 * @param elements
	 *            the sequence of RelativePathElements to be followed to the path's target
	 * @return list of BrowsePathTargets corresponding to the path as reported by the server
	 * @throws ServiceException
	 *             if there is a service fault
	 * @throws StatusException
	 *             when the path could not be translated into a target node
	 */
	public BrowsePathTarget[] translateBrowsePathToNodeId(NodeId rootNode, RelativePathElement... elements) throws ServiceException, StatusException {
		RelativePath path = new RelativePath(elements);
		BrowsePath browsePath = new BrowsePath(rootNode, path);
		// A single path is sent, and a bad status for it throws. A good path may still resolve to
		// several targets.
		BrowsePathResult res = translateBrowsePathsToNodeIds(browsePath)[0];
		checkStatus(res.getStatusCode());
		return res.getTargets();
	}

	/**
	 * Unregisters all previously registered nodes.
	 *
	 * @throws ServiceException
	 * @see #registerNodes(NodeId[])
	 * @see #unregisterNodes(NodeId[])
	 */
	public NodeId[] unregisterAllNodes() throws ServiceException {
		// With nothing registered, no request is sent and an empty array is returned.
		NodeId[] nodeArray = new NodeId[0];
		if (registeredNodeIds != null && !registeredNodeIds.isEmpty()) {
			// The snapshot is taken before unregisterNodes modifies the list, so the list is not
			// iterated while entries are removed from it.
			nodeArray = registeredNodeIds.toArray(nodeArray);
			unregisterNodes(nodeArray);
		}
		return nodeArray;
	}

	/**
	 * Unregisters nodes previously registered with
	 * {@link #registerNodes(NodeId[])}.
	 *
	 * @param nodesToUnregister
	 * @throws ServiceException
	 * @see #unregisterAllNodes()
	 */
	public void unregisterNodes(NodeId... nodesToUnregister) throws ServiceException {
		try {
			checkResponse(client.getSessionChannel().UnregisterNodes(client.newRequestHeader(), nodesToUnregister), null);
		} catch (ServiceFaultException e) {
			throw new ServiceException(e);
		} catch (ServiceResultException e) {
			throw new ServiceException(e);
		}
		// Ids are dropped from the list only after the server accepted the unregister request.
		// Since the list holds no duplicates, a single remove clears an id.
		if (registeredNodeIds == null) {
			return;
		}
		for (NodeId nodeId : nodesToUnregister) {
			registeredNodeIds.remove(nodeId);
		}
	}

	/**
	 * Browse the children of a node with the given nodeId using the given BrowseDescription.
	 *
	 * @param nodeId
	 *            the parent to browse
	 * @param browseDescription
	 *            the description
	 * @return the list of references for the children matching the description. If the maximum number of references is reached, all the references are fetched using
	 *         {@link #browseNext(boolean, byte[]...)}.
	 * @throws ServerConnectionException
	 * @throws ServiceException
	 * @throws StatusException
	 *             if a non-good status occurs
	 * @see #defaultBrowseDescription(NodeId)
	 */
	protected List<ReferenceDescription> browse(NodeId nodeId, BrowseDescription browseDescription) throws ServerConnectionException, ServiceException, StatusException {
		// Fails early with the parameter name, before any request is sent.
		if (nodeId == null) {
			throw new NullPointerException("nodeId");
		}
		final List<ReferenceDescription> result = new ArrayList<ReferenceDescription>();
		// The first call uses the configured maxReferencesPerNode. When the server stops at that
		// limit it returns a continuation point, and the loop keeps fetching.
		BrowseResult browseResult = browse(null, getMaxReferencesPerNode().intValue(), browseDescription)[0];
		for (;;) {
			// Every batch, including each continuation, is checked. A bad status throws
			// StatusException and drops the references gathered so far.
			checkStatus(browseResult.getStatusCode());
			if (browseResult.getReferences() != null) {
				for (final ReferenceDescription r : browseResult.getReferences()) {
					result.add(r);
				}
			}
			final byte[] continuationPoint = browseResult.getContinuationPoint();
			logger.debug("browse: c={}", Arrays.toString(continuationPoint));
			// A null or empty continuation point means the server has nothing more to return.
			if ((continuationPoint == null) || (continuationPoint.length == 0)) {
				break;
			}
			// fetch next batch of references
			browseResult = browseNext(false, continuationPoint)[0];
		}

		return result;
	}

	/**
	 * Issues a query to get QueryDataSets from the server's AddressSpace
	 *
	 * @param view
	 * @param nodeTypes
	 * @param filter
	 * @param maxDataSetsReturned
	 *            maximum number of datasets to return
	 * @param maxReferencesReturned
	 *            maximum number of types of references to return
	 * @throws ServiceFaultException
	 * @throws ServerConnectionException
	 * @throws ServiceResultException
	 * @see #query(NodeTypeDescription[], ContentFilter, UnsignedInteger, UnsignedInteger)
	 * @see #query(NodeTypeDescription[], ContentFilter)
	 */
	protected QueryDataSet[] query(ViewDescription view, NodeTypeDescription[] nodeTypes, ContentFilter filter, UnsignedInteger maxDataSetsReturned,
			UnsignedInteger maxReferencesReturned) throws ServiceFaultException, ServerConnectionException, ServiceResultException {
		QueryFirstResponse response = client.getSessionChannel().QueryFirst(client.newRequestHeader(), view, nodeTypes, filter, maxDataSetsReturned, maxReferencesReturned);
		// A bad service result comes in the response header, without data sets.
		if (response.getResponseHeader().getServiceResult().isBad())
			throw new ServiceResultException(response.getResponseHeader().getServiceResult());

		final List<QueryDataSet> result = new ArrayList<QueryDataSet>();
		for (final QueryDataSet r : response.getQueryDataSets()) {
			result.add(r);
		}

		// A null or empty continuation point returns the first batch alone. Otherwise the loop asks for
		// further batches until the server's revised point is null or empty.
		byte[] continuationPoint = response.getContinuationPoint();
		if ((continuationPoint == null) || (continuationPoint.length == 0)) {
			return result.toArray(new QueryDataSet[0]);
		}
		do {
			// Each continuation is requested without releasing it, so the server keeps producing
			// the remaining data sets.
			QueryNextResponse next = client.getSessionChannel().QueryNext(
					new QueryNextRequest(client.newRequestHeader(), Boolean.FALSE, continuationPoint));
			if (next.getResponseHeader().getServiceResult().isBad())
				throw new ServiceResultException(next.getResponseHeader().getServiceResult());
			for (final QueryDataSet r : next.getQueryDataSets()) {
				result.add(r);
			}
			continuationPoint = next.getRevisedContinuationPoint();

		} while ((continuationPoint != null) && (continuationPoint.length != 0));
		return result.toArray(new QueryDataSet[0]);
	}

	/**
	 * Checks the status, and throws a StatusException if the status is not good.
	 *
	 * @param status
	 * @throws StatusException
	 *             if the status is not good.
	 */
	private void checkStatus(StatusCode status) throws StatusException {
		client.checkStatus(status);
	}

	private void checkResponse(ServiceResponse response, DiagnosticInfo[] infos) throws ServiceException {
		client.checkResponse(response, infos);
	}

	/**
	 * Create the node cache
	 */
	final void initCache() {
		// Creation is idempotent: the cache and the DataTypeConverter are built only when no cache
		// exists. clearCache makes the next call build fresh ones.
		if (cache == null) {
			cache = new NodeCache(nodeFactory, 5000, 1000L);
			try {
				// A failure to load the DataTypes is not recoverable at this point, so it is
				// rethrown unchecked and leaves a cache without DataTypes assigned.
				cache.initDataTypes();
			} catch (UaNodeFactoryException e) {
				throw new RuntimeException("Failed to initialize the DataTypes", e);
			}
			dataTypeConverter = new DataTypeConverter(this);
		}
	}

	final void clearCache() {
		// After this, getNode throws ServerConnectionException until initCache runs again.
		cache = null;
	}

}
