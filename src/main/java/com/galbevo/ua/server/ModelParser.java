/*
 * Connects the shared model parser to a server's NodeManagerTable. Namespace, node and reference
 * additions, as well as node lookups, go through that table under the internal operation context.
 * When a namespace URI appears that no node manager owns yet, a manager is created for it. Later
 * nodes in that namespace then have a manager to be added to.
 */
package com.galbevo.ua.server;

import com.galbevo.ua.ModelParserBase;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaNode;

import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.common.NamespaceTable;
import org.opcfoundation.ua.common.ServerTable;
import org.opcfoundation.ua.core.AddNodesItem;
import org.opcfoundation.ua.core.AddReferencesItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Server model parser that supports multiple Node Managers, each for a specific
 * namespace URI.
 */
public class ModelParser extends ModelParserBase {

    private static final Logger logger = LoggerFactory.getLogger(ModelParser.class);
    private final NodeManagerTable nodeManagerTable;

    /**
     * Constructor taking a NodeManagerTable as a parameter. The table is used
     * during the parsing to e.g. AddNodes and AddReferences.
     */
    public ModelParser(final NodeManagerTable nodeManagerTable) {
        // The base parser gets its server from the same table.
        super(nodeManagerTable.getServer());
        this.nodeManagerTable = nodeManagerTable;
    }

    @Override
    protected void addNamespaceUri(final String uri) {
        super.addNamespaceUri(uri);
        // A manager is created only when none exists, so a URI that is met twice does not create a
        // second manager.
        if (!nodeManagerTable.hasNodeManager(uri))
            try {
                nodeManagerTable.createNewNodeManager(ServiceContext.INTERNAL_OPERATION_CONTEXT, uri);
            } catch (final StatusException e) {
                // This override declares no checked exception, so the failure is wrapped in a
                // RuntimeException and parsing stops.
                throw new RuntimeException(e);
            }

    }

    @Override
    protected void afterCreate(final AddNodesItem item) {
        // Nothing
    }

    @Override
    protected NodeId doAddNode(final AddNodesItem item) throws StatusException {
        logger.debug("doAddNode: {}", item);
        // Returns the NodeId that the table assigns to the added node.
        return nodeManagerTable.addNode(ServiceContext.INTERNAL_OPERATION_CONTEXT, item);
    }

    @Override
    protected void doAddReference(AddReferencesItem item) throws StatusException {
        nodeManagerTable.addReference(ServiceContext.INTERNAL_OPERATION_CONTEXT, item);
    }

    @Override
    protected NamespaceTable getNamespaceTable() {
        // The namespace and server tables come from the node manager table, so parsed ids are
        // resolved the same way the node managers resolve them.
        return nodeManagerTable.getNamespaceTable();
    }

    @Override
    protected UaNode getNode(NodeId nodeId) throws StatusException {
        return nodeManagerTable.getNode(nodeId);
    }

    @Override
    protected ServerTable getServerTable() {
        return nodeManagerTable.getServerTable();
    }

}
