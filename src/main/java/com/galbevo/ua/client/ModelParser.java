package com.galbevo.ua.client;

import com.galbevo.ua.ModelException;
import com.galbevo.ua.ModelParserBase;
import com.galbevo.ua.ServiceException;
import com.galbevo.ua.nodes.UaNode;

import java.util.List;

import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.common.NamespaceTable;
import org.opcfoundation.ua.common.ServerTable;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.AddNodesItem;
import org.opcfoundation.ua.core.AddNodesResult;
import org.opcfoundation.ua.core.AddReferencesItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @see ModelParserBase
 */
public class ModelParser extends ModelParserBase {

	private static final Logger logger = LoggerFactory.getLogger(ModelParser.class);

	/** The address space through which our operations are performed */
	private final AddressSpace addressSpace;

	/**
	 * Create a new model parser.
	 * 
	 * @param addressSpace
	 *            The address space through which our operations are performed
	 */
	public ModelParser(AddressSpace addressSpace) {
		// The base class gets the client that owns this address space.
		super(addressSpace.getClient());
		this.addressSpace = addressSpace;
	}

	/**
	 * Add the given list of nodes.
	 * 
	 * @param nodesToAdd
	 *            list of nodes to add
	 * @param errorContext
	 *            the context information, only written to the debug log
	 * @throws ModelException
	 * @throws ServiceException
	 */
	@Override
	protected void addNodes(List<AddNodesItem> nodesToAdd, String errorContext)
			throws ModelException, ServiceException {
		logger.debug("addNodes: {}", errorContext);
		// An empty list returns before any call to the server.
		if (nodesToAdd.isEmpty())
			return;
		// Results match requests by position: response[i] belongs to nodesToAdd.get(i).
		AddNodesResult[] response = addressSpace
				.addNodes(nodesToAdd.toArray(new AddNodesItem[nodesToAdd.size()]));
		for (int i = 0; i < nodesToAdd.size(); i++) {
			AddNodesItem node = nodesToAdd.get(i);
			// A bad result is added to the error list instead of thrown, so the remaining nodes
			// are still checked.
			if (response[i].getStatusCode().isBad()) {
				getErrorList().add("Failed to add node " + node.toString() + " Error: " + response[i].getStatusCode());
			} else {
				NodeId addedNodeId = response[i].getAddedNodeId();
				try {
					// The server may assign a NodeId other than the one requested. This is only
					// logged, as is a requested id that cannot be resolved.
					if (!addedNodeId.equals(getNamespaceTable().toNodeId(node.getRequestedNewNodeId())))
						logger.warn("addNode: {} requested NodeId={} actual NodeId={}", node.getBrowseName(),
								node.getRequestedNewNodeId(), addedNodeId);
				} catch (ServiceResultException e) {
					logger.warn("addNode: {} requested NodeId={} actual NodeId={}", node.getBrowseName(),
							node.getRequestedNewNodeId(), addedNodeId);
				}
			}
		}

	}

	/**
	 * Add the given list of references.
	 * 
	 * @param references
	 *            list of references to add
	 * @throws ModelException
	 */
	@Override
	protected void addReferences(List<AddReferencesItem> references) throws ModelException {
		try {
			StatusCode[] result = addressSpace
					.addReferences(references.toArray(new AddReferencesItem[references.size()]));
			for (int i = 0; i < references.size(); i++) {
				AddReferencesItem reference = references.get(i);
				if (result[i].isBad()) {
					// Ignored references are skipped even when the server rejects them.
					if (isIgnoredReference(reference))
						continue;
					getErrorList().add("Failed to add reference " + reference.toString() + " Error: " + result[i]);
				}
			}
		} catch (ServiceException e) {
			// A failure of the whole service call becomes a ModelException. Failures of single
			// items only go to the error list.
			throw new ModelException(e);
		}
	}

	@Override
	protected NamespaceTable getNamespaceTable() {
		return addressSpace.getNamespaceTable();
	}

	@Override
	protected UaNode getNode(NodeId id) {
		// Lookup failures are rethrown unchecked because the overridden method declares no checked
		// exceptions.
		try {
			return addressSpace.getNode(id);
		} catch (ServiceException e) {
			throw new RuntimeException(e);
		} catch (AddressSpaceException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected ServerTable getServerTable() {
		return addressSpace.getServerTable();
	}
}
