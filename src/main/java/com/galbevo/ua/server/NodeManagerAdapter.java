/*
 * Gives every NodeManagerListener callback an empty body, so a subclass overrides only the events
 * it handles and inherits no-ops for the rest. The class is abstract even though it declares no
 * abstract method, so it can only be used through a subclass. No callback reads its arguments, and
 * the only one with a result, onBrowseNode, always returns true. Callbacks that the interface lets
 * fail by throwing StatusException keep that throws clause here, which is what lets an overriding
 * method still throw it.
 */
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

public abstract class NodeManagerAdapter implements NodeManagerListener
{
    /**
     * Returning without a StatusException means this listener does not fail the node addition.
     * 
     * @param requestedNewNodeId
     *         the id of the new node.
     * @param newNode
     *         the new node, or null if it is not available.
     * @param typeDefinitionId
     *         the id of the type definition of the new node.
     * @param typeDefinition
     *         the type definition node, or null if it is not available.
     */
    @Override
    public void onAddNode(final ServiceContext context, final NodeId parentNodeId, final UaNode parent,
            final NodeId requestedNewNodeId, final UaNode newNode, final NodeClass nodeClass,
            final QualifiedName nodeBrowseName, final NodeAttributes attributes,
            final UaReferenceType referenceType, final ExpandedNodeId typeDefinitionId,
            final UaNode typeDefinition) throws StatusException
    {
    }

    /**
     * These empty bodies declare StatusException but never throw it, so by default no add, delete,
     * or monitored-item create or modify is failed; a subclass throws from its override to fail
     * one with a Bad status.
     */
    @Override
    public void onAddReference(final ServiceContext context, final NodeId sourceId, final UaNode sourceNode,
            final ExpandedNodeId targetId, final UaNode targetNode, final NodeId referenceTypeId,
            final UaReferenceType referenceType, final boolean isForward) throws StatusException
    {
    }

    /**
     * The three onAfter callbacks declare no checked exception, so an override cannot fail an item
     * change that has already been made by throwing StatusException.
     */
    @Override
    public void onAfterCreateMonitoredDataItem(final ServiceContext context,
            final Subscription subscription, final MonitoredDataItem item)
    {
    }

    @Override
    public void onAfterDeleteMonitoredDataItem(final ServiceContext context,
            final Subscription subscription, final MonitoredDataItem item)
    {
    }

    @Override
    public void onAfterModifyMonitoredDataItem(final ServiceContext context,
            final Subscription subscription, final MonitoredDataItem item)
    {
    }

    /**
     * Returns true for every call, whatever the view, parent or reference, and reads none of them;
     * the interface names onGetReferences as the other place for reference processing.
     */
    @Override
    public boolean onBrowseNode(final ServiceContext context, final ViewDescription view,
            final NodeId parentNodeId, final UaNode parent, final UaReference reference)
    {
        return true;
    }

    @Override
    public void onCreateMonitoredDataItem(final ServiceContext context, final Subscription subscription,
            final UaNode node, final UnsignedInteger attributeId, final NumericRange indexRange,
            final MonitoringParameters parameters, final MonitoringFilter filter,
            final AggregateFilterResult filterResult) throws StatusException
    {
    }

    /**
     * Unlike create and modify, deleting a monitored item declares no StatusException, so a
     * listener has no checked way to refuse the removal.
     */
    @Override
    public void onDeleteMonitoredDataItem(final ServiceContext context, final Subscription subscription,
            final MonitoredDataItem item)
    {
    }

    @Override
    public void onDeleteNode(final ServiceContext context, final NodeId nodeId, final UaNode node,
            final boolean deleteTargetReferences) throws StatusException
    {
    }

    @Override
    public void onDeleteReference(final ServiceContext context, final NodeId sourceId,
            final UaNode source, final ExpandedNodeId targetId, final UaNode target,
            final NodeId referenceTypeId, final UaReferenceType referenceType,
            final boolean isForward, final boolean deleteBidirect) throws StatusException
    {
    }

    /**
     * Leaves the passed references list untouched; the interface allows an override to add to or
     * change this list so that a node's references can be built dynamically.
     */
    @Override
    public void onGetReferences(final ServiceContext context, final ViewDescription view,
            final NodeId fromNodeId, final UaNode fromNode, final List<UaReference> references)
    {
    }

    @Override
    public void onModifyMonitoredDataItem(final ServiceContext context, final Subscription subscription,
            final MonitoredDataItem item, final UaNode node, final MonitoringParameters parameters,
            final MonitoringFilter filter, final AggregateFilterResult filterResult)
            throws StatusException
    {
    }
}
