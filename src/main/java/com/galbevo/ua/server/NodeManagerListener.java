package com.galbevo.ua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaReference;
import com.galbevo.ua.nodes.UaReferenceType;

import java.util.List;

import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.AggregateFilterResult;
import org.opcfoundation.ua.core.MonitoringFilter;
import org.opcfoundation.ua.core.MonitoringParameters;
import org.opcfoundation.ua.core.NodeAttributes;
import org.opcfoundation.ua.core.NodeClass;
import org.opcfoundation.ua.core.ViewDescription;
import org.opcfoundation.ua.utils.NumericRange;

/**
 * Callbacks that declare StatusException can fail their service operation by throwing; the onAfter
 * monitored-item callbacks and onDeleteMonitoredDataItem cannot, so they only observe. Creating a
 * monitored item comes in two steps: onCreateMonitoredDataItem receives the node and requested
 * parameters with no MonitoredDataItem, and onAfterCreateMonitoredDataItem receives the created
 * item. onBrowseNode is given one reference at a time and answers with a boolean, whereas
 * onGetReferences receives the whole list and must change it in place, since it returns nothing.
 * NodeManagerAdapter supplies empty defaults for all of these.
 */
public interface NodeManagerListener
{
    /**
     * Called when a new node is added.
     * 
     * @param nodeId
     *         the id of the new node.
     * @param node
     *         the new node, or null if it is not available.
     * @param typeDefinitionId
     *         the id of the type definition of the new node.
     * @param typeDefinitionNode
     *         the type definition node, or null if it is not available.
     * @throws StatusException
     *         if the operation should fail with a Bad* error.
     */
    public void onAddNode(ServiceContext context, NodeId parentNodeId, UaNode parentNode,
            NodeId nodeId, UaNode node, NodeClass nodeClass,
            QualifiedName nodeBrowseName, NodeAttributes attributes, UaReferenceType referenceType,
            ExpandedNodeId typeDefinitionId, UaNode typeDefinitionNode) throws StatusException;

    /**
     * Called when a new reference is added to a node.
     * 
     * @throws StatusException
     *         if the operation should fail with a Bad* error.
     */
    public void onAddReference(ServiceContext context, NodeId sourceId, UaNode sourceNode,
            ExpandedNodeId targetId, UaNode targetNode, NodeId referenceTypeId,
            UaReferenceType referenceType, boolean isForward) throws StatusException;

    /**
     * Called after an item has been created.
     */
    public void onAfterCreateMonitoredDataItem(ServiceContext context, Subscription subscription,
            MonitoredDataItem item);

    /**
     * Called after an item has been deleted.
     */
    public void onAfterDeleteMonitoredDataItem(ServiceContext context, Subscription subscription,
            MonitoredDataItem item);

    /**
     * Called after an item has been modified.
     */
    public void onAfterModifyMonitoredDataItem(ServiceContext context, Subscription subscription,
            MonitoredDataItem item);

    /**
     * Called whenever a Browse on the node is performed.
     * <p>
     * See {@link #onGetReferences(ServiceContext, ViewDescription, NodeId, UaNode, List)} for another possible
     * location for reference processing.
     */
    public boolean onBrowseNode(ServiceContext context, ViewDescription view, NodeId parentNodeId,
            UaNode parent, UaReference reference);

    /**
     * Called when an item is created to/for a node.
     * 
     * @param attributeId
     *        Id of the attribute, which is monitored
     * @throws StatusException
     *         if the operation should fail with a Bad* error.
     */
    public void onCreateMonitoredDataItem(ServiceContext context, Subscription subscription,
            UaNode node, UnsignedInteger attributeId, NumericRange indexRange,
            MonitoringParameters parameters, MonitoringFilter filter,
            AggregateFilterResult filterResult) throws StatusException;

    /**
     * Called when an item is deleted.
     */
    public void onDeleteMonitoredDataItem(ServiceContext context, Subscription subscription,
            MonitoredDataItem item);

    /**
     * Called when a node is requested to be deleted.
     * 
     * @throws StatusException
     *         if the operation should fail with a Bad* error.
     */
    public void onDeleteNode(ServiceContext context, NodeId nodeId, UaNode node,
            boolean deleteTargetReferences) throws StatusException;

    /**
     * Called when a reference is requested to be deleted.
     * 
     * @throws StatusException
     *         if the operation should fail with a Bad* error.
     */
    public void onDeleteReference(ServiceContext context, NodeId sourceId, UaNode sourceNode,
            ExpandedNodeId targetId, UaNode targetNode, NodeId referenceTypeId,
            UaReferenceType referenceType, boolean isForward, boolean deleteBidirect)
            throws StatusException;

    /**
     * Called when the references of a node are returned.
     * <p>
     * This can be used, if a node needs to construct its references dynamically or modify the list
     * (references).
     * <p>
     * See {@link #onBrowseNode(ServiceContext, ViewDescription, NodeId, UaNode, UaReference)} for another
     * possible location for this processing.
     */
    public void onGetReferences(ServiceContext context, ViewDescription view, NodeId fromNodeId,
            UaNode fromNode, List<UaReference> references);

    /**
     * Called when an item is modified.
     * 
     * @throws StatusException
     *         if the operation should fail with a Bad* error.
     */
    public void onModifyMonitoredDataItem(ServiceContext context, Subscription subscription,
            MonitoredDataItem item, UaNode node, MonitoringParameters parameters,
            MonitoringFilter filter, AggregateFilterResult filterResult) throws StatusException;
}
