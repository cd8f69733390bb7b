package com.galbevo.ua;

import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.MonitoringFilter;
import org.opcfoundation.ua.core.MonitoringFilterResult;
import org.opcfoundation.ua.core.MonitoringMode;
import org.opcfoundation.ua.utils.AttributesUtil;
import org.opcfoundation.ua.utils.NumericRange;

/**
 * Subclasses supply the default queue size and the hooks run when the mode, queue or filter
 * changes. Equality uses the item id, node, attribute and client handle.
 */
public abstract class MonitoredItemBase {
    protected final UnsignedInteger attributeId;
    protected UnsignedInteger clientHandle;
    protected final QualifiedName dataEncoding;
    /**
     * Setting controlling which value to discard from the queue when the queue is full and a new Notification
     * is to be added.
     */
    protected boolean discardOldest = false;
    protected UnsignedInteger monitoredItemId;
    protected volatile MonitoringMode monitoringMode = MonitoringMode.Disabled;
    protected final NodeId nodeId;
    /**
     * This initializer runs before the subclass constructor, so getDefaultQueueSize must not
     * depend on subclass fields.
     */
    protected long queueSize = getDefaultQueueSize();
    private MonitoringFilter filter = null;
    private MonitoringFilterResult filterResult;

    public MonitoredItemBase(UnsignedInteger clientHandle, UnsignedInteger monitoredItemId,
                             NodeId nodeId, UnsignedInteger attributeId,
                             MonitoringMode monitoringMode) {
        super();
        this.clientHandle = clientHandle;
        this.monitoredItemId = monitoredItemId;
        this.nodeId = nodeId;
        this.attributeId = attributeId;
        // Always null for items built by this constructor, since the field is final.
        this.dataEncoding = null;
        this.monitoringMode = monitoringMode;
        this.queueSize = getDefaultQueueSize();
    }

    /**
     * Called when the item is removed from a Subscription
     */
    public void close() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Uses getClass, so instances of different subclasses are never equal even when all four
        // fields match.
        if (getClass() != obj.getClass())
            return false;
        MonitoredItemBase other = (MonitoredItemBase) obj;
        // monitoredItemId and clientHandle can change after construction. An item stored in a hash
        // collection must not have them changed while stored.
        if (monitoredItemId == null) {
            if (other.monitoredItemId != null)
                return false;
        } else if (!monitoredItemId.equals(other.monitoredItemId))
            return false;
        if (nodeId == null) {
            if (other.nodeId != null)
                return false;
        } else if (!nodeId.equals(other.nodeId))
            return false;
        if (attributeId == null) {
            if (other.attributeId != null)
                return false;
        } else if (!attributeId.equals(other.attributeId))
            return false;
        if (clientHandle == null) {
            if (other.clientHandle != null)
                return false;
        } else if (!clientHandle.equals(other.clientHandle))
            return false;
        return true;
    }

    public UnsignedInteger getAttributeId() {
        return attributeId;
    }

    /**
     * The client handle is a parameter that allows a client to assign its own unique handle to the monitored item.
     * <p>
     * The client handle is a part of Notification messages sent for this MonitoredItem.
     * 
     * @return Monitored item client handle
     */
    public UnsignedInteger getClientHandle() {
        return clientHandle;
    }

    /**
     * Provides the ability to request a specific structure for data changes
     * 
     * @return the qualified name of the requested structure
     */
    public QualifiedName getDataEncoding() {
        return dataEncoding;
    }

    /**
     * Filter used by the Server to determine if this notification is to be reported.
     * 
     * @return a filter structure, or <code>null</code> if no specific filter is set.
     */
    public MonitoringFilter getFilter() {
        return filter;
    }

    public MonitoringFilterResult getFilterResult() {
        return filterResult;
    }

    /**
     * Indicates the range of array elements to be monitored within a value. The first element is identified by index 0
     * (zero). This parameter is only used if the attribute to be monitored is an array. The parameter is null if the
     * whole array is to be monitored. The parameter is also null if the attribute is not an array.
     * 
     * @return index range; always null here
     */
    public NumericRange getIndexRange() {
        // Always null here, so the whole value is monitored.
        return null;
    }

    public UnsignedInteger getMonitoredItemId() {
        return monitoredItemId;
    }

    public MonitoringMode getMonitoringMode() {
        return monitoringMode;
    }

    public NodeId getNodeId() {
        return nodeId;
    }

    /**
     * Defines the maximum number of notifications that can be queued for this MonitoredItem.
     * 
     * @return the maximum size of the notification queue
     */
    public long getQueueSize() {
        return queueSize;
    }

    /**
     * The minimum resolution with which the server can monitor for value changes
     * 
     * @return minimum sampling interval in milliseconds
     */
    public double getSamplingInterval() {
        // Always -1 here.
        return -1;
    }

    @Override
    public int hashCode() {
        int result;
        result = 31 + ((attributeId == null) ? 0 : attributeId.hashCode());
        // Uses the same four fields as equals, so equal items have equal hash codes.
        result = 31 * result + ((nodeId == null) ? 0 : nodeId.hashCode());
        result = 31 * result + ((clientHandle == null) ? 0 : clientHandle.hashCode());
        result = 31 * result + ((monitoredItemId == null) ? 0 : monitoredItemId.hashCode());
        return result;
    }

    /**
     * Setting controlling which value to discard from the queue when the queue is full and a new Notification is to be
     * added.
     * 
     * @return discard oldest value setting for the queue
     */
    public boolean isDiscardOldest() {
        return discardOldest;
    }

    /**
     * Set the discard oldest value
     * 
     * @param discardOldest
     *            <code>true</code> to enable discard oldest.
     */
    public void setDiscardOldest(boolean discardOldest) {
        this.discardOldest = discardOldest;
    }

    /**
     * Sets the current monitoring mode for the item.
     */
    public void setMonitoringMode(MonitoringMode monitoringMode) throws ServiceException {
        // A null mode is rejected before any state changes.
        if (monitoringMode == null)
            throw new NullPointerException("monitoringMode");

        // Hooks run only on an actual change: first monitoringModeChanged, then updateQueue.
        if (this.monitoringMode != monitoringMode) {
            this.monitoringMode = monitoringMode;
            monitoringModeChanged();
            updateQueue();
        }
    }

    /**
     * Sets the size of the queue for this monitored item
     * 
     * @param queueSize
     */
    public void setQueueSize(long queueSize) throws ServiceException {
        setQueueSize(UnsignedInteger.valueOf(queueSize));
    }

    /**
     * Sets the size of the queue for this monitored item; 0 selects the default size
     * 
     * @param queueSize
     */
    public void setQueueSize(UnsignedInteger queueSize) throws ServiceException {
        // 0 selects the subclass default. Values above 1,000,000 are capped, e.g. 5,000,000
        // becomes 1,000,000.
        long qs = queueSize.getValue();
        if (qs == 0)
            qs = getDefaultQueueSize();
        // Reduce to 1M
        else if (qs > 1000000)
            qs = 1000000;

        // updateQueue runs only if the resulting size differs, so repeating the same size is a
        // no-op.
        if (qs != this.queueSize) {
            this.queueSize = qs;
            updateQueue();
        }
    }

    @Override
    public String toString() {
        String s = "ClientHandle=%s, MonitoredItemId=%s, NodeId=%s, AttributeId=%s";
        return String.format(s, clientHandle, monitoredItemId, nodeId, AttributesUtil.toString(attributeId));
    }

    protected abstract long getDefaultQueueSize();

    /**
     * Called when the monitoring mode of an added item is modified
     */
    protected void monitoringModeChanged() throws ServiceException {
    }

    /**
     * @param filter
     *            the filter to set
     */
    protected void setFilter(MonitoringFilter filter) throws ServiceException {
        // updateFilter runs only when the filter actually changes. Replacing a filter with null
        // counts as a change.
        if ((filter == null) && (this.filter == null))
            ;
        else if ((filter != null) && filter.equals(this.filter))
            ;
        else {
            this.filter = filter;
            updateFilter();
        }
    }

    /**
     * @param filterResult
     *            the filterResult to set
     */
    protected void setFilterResult(MonitoringFilterResult filterResult) {
        this.filterResult = filterResult;
    }

    protected void setMonitoredItemId(UnsignedInteger id) {
        this.monitoredItemId = id;
    }

    protected void updateFilter() throws ServiceException {
    }

    /**
     * Called when the queue size or monitoring mode has changed.
     */
    protected void updateQueue() throws ServiceException {
    }
}
