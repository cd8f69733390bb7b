package com.galbevo.ua.client;

import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;

import java.util.concurrent.TimeUnit;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.DataChangeFilter;
import org.opcfoundation.ua.core.MonitoringMode;
import org.opcfoundation.ua.utils.NumericRange;

/**
 * A data change subscription item. Monitors value changes to an Attribute (by
 * default the Value attribute) of the given node.
 * <p>
 * Call {@link #setDataChangeListener(MonitoredDataItemListener)} to register
 * the {@link MonitoredDataItemListener} to which the monitored values are
 * reported.
 */
public class MonitoredDataItem extends MonitoredItem {

    private NumericRange indexRange = null;
    /**
     * Defaults to -1. In OPC UA a negative sampling interval asks the server to use the
     * subscription's publishing interval.
     */
    private double samplingInterval = -1;
    private DataValue currentValue;

    /**
     * the dataChangeListener
     */
    protected volatile MonitoredDataItemListener dataChangeListener = null;

    /**
     * Monitors the value attribute with the given nodeId, reporting.
     *
     * @param nodeId
     */
    public MonitoredDataItem(NodeId nodeId) {
        this(nodeId, Attributes.Value);
    }

    /**
     * Monitors an attribute of the given nodeId, reporting.
     *
     * @param nodeId
     * @param attributeId
     */
    public MonitoredDataItem(NodeId nodeId, UnsignedInteger attributeId) {
        this(nodeId, attributeId, MonitoringMode.Reporting);
    }

    /**
     * Monitors an attribute.
     *
     * @param nodeId
     * @param attributeId
     * @param monitoringMode
     */
    public MonitoredDataItem(NodeId nodeId, UnsignedInteger attributeId, MonitoringMode monitoringMode) {
        this(nodeId, attributeId, monitoringMode, -1.0);
    }

    /**
     * Monitors an attribute.
     *
     * @param nodeId
     * @param attributeId
     * @param monitoringMode
     * @param samplingInterval
     */
    public MonitoredDataItem(NodeId nodeId, UnsignedInteger attributeId, MonitoringMode monitoringMode,
            double samplingInterval) {

        super(nodeId, attributeId, monitoringMode);
        this.samplingInterval = samplingInterval;
    }

    /**
     * @deprecated
     * @param l
     */
    @Deprecated
    public void addChangeListener(MonitoredDataItemListener l) {
        // Only one listener is kept. Adding a different one while one is set throws. Adding the
        // same one, or null, just calls the setter, and null clears it.
        if (this.dataChangeListener != null && l != null && this.dataChangeListener != l)
            throw new RuntimeException(
                    "The MonitoredDataItem no longer supports multicast events. Use of addChangeListener is deprecated");
        setDataChangeListener(l);
    }

    /**
     * @return the dataChangeFilter
     */
    public DataChangeFilter getDataChangeFilter() {
        return (DataChangeFilter) getFilter();
    }

    public MonitoredDataItemListener getDataChangeListener() {
        return this.dataChangeListener;
    }

    /**
     * To be used only via the deprecated {@link #addChangeListener} and
     * {@link #removeChangeListener} methods
     * 
     * @deprecated use #getDataChangeListener()
     */
    @Deprecated
    public MonitoredDataItemListener[] getDataChangeListeners() {
        if (this.dataChangeListener == null) {
            return new MonitoredDataItemListener[0];
        }
        return new MonitoredDataItemListener[] { this.dataChangeListener };
    }

    @Override
    public NumericRange getIndexRange() {
        return this.indexRange;
    }

    @Override
    public double getSamplingInterval() {
        return this.samplingInterval;
    }

    /**
     * @return the currentValue
     */
    public DataValue getValue() {
        return this.currentValue;
    }

    /**
     * @deprecated
     * @param l
     */
    @Deprecated
    public boolean hasChangeListener(MonitoredDataItemListener l) {
        // Null is rejected here, while removeChangeListener accepts it.
        if (l == null)
            throw new NullPointerException("null listener not allowed");
        if (this.dataChangeListener == l)
            return true;

        return false;
    }

    /**
     * Remove a Value Change Listener from this MonitoredDataItem
     * 
     * @deprecated Use the setter
     *             {@link #setDataChangeListener(MonitoredDataItemListener)}
     * @param l
     *            The ChangeListener to be removed
     * @return true if this list contained the specified listener, false
     *         otherwise
     */
    @Deprecated
    public boolean removeChangeListener(MonitoredDataItemListener l) {
        // Removing null when no listener is set returns true.
        if (this.dataChangeListener == l) {
            setDataChangeListener(null);
            return true;
        }
        return false;
    }

    /**
     * Sets the data change filter of this item.
     *
     * @param dataChangeFilter
     *            The filter to be set.
     * @throws StatusException
     * @throws ServiceException
     */
    public void setDataChangeFilter(DataChangeFilter dataChangeFilter) throws ServiceException, StatusException {
        setFilter(dataChangeFilter);
    }

    /**
     * Set the DataChangeListener that will be called when the value of this
     * MonitoredDataItem changes
     * 
     * @param l
     */
    public void setDataChangeListener(MonitoredDataItemListener l) {
        this.dataChangeListener = l;
    }

    /**
     * Sets the IndexRange to be monitored.
     *
     * @param indexRange
     *            The IndexRange to be monitored.
     * @throws ServiceException
     */
    public void setIndexRange(final NumericRange indexRange) throws ServiceException {
        // Compared by reference, so a distinct but equal NumericRange still counts as a change and
        // notifies the subscription.
        if (this.indexRange != indexRange) {
            this.indexRange = indexRange;
            itemChanged();
        }
    }

    /**
     * Sets the samplingInterval
     *
     * @param samplingInterval
     *            sampling interval for the item (in milliseconds)
     */
    public void setSamplingInterval(double samplingInterval) throws ServiceException {
        // Only a different value marks the item changed. Setting the same interval sends no
        // update.
        if (this.samplingInterval != samplingInterval) {
            this.samplingInterval = samplingInterval;
            itemChanged();
        }
    }

    /**
     * Sets the sampling interval in the given time unit. The value is converted
     * to whole milliseconds.
     *
     * @param samplingInterval
     * @param unit
     * @throws ServiceException
     */
    public void setSamplingInterval(long samplingInterval, TimeUnit unit) throws ServiceException {
        double millis;
        // Long division truncates before the value becomes a double. 2500 µs gives 2 ms, 999 µs
        // gives 0 ms, 1500000 ns gives 1 ms.
        switch (unit) {
        case MICROSECONDS:
            millis = samplingInterval / 1000;
            break;
        case NANOSECONDS:
            millis = samplingInterval / 1000000;
            break;
        default:
            millis = unit.toMillis(samplingInterval);
            break;
        }
        setSamplingInterval(millis);
    }

    /**
     * Called when the value has changed.
     *
     * @param oldValue
     * @param newValue
     */
    protected void fireDataChange(DataValue oldValue, DataValue newValue) {
        // A listener exception is logged and swallowed, so it never reaches the code that
        // delivered the value.
        if (this.dataChangeListener != null)
            try {
                this.dataChangeListener.onDataChange(this, oldValue, newValue);
            } catch (Exception e) {
                logger.error("Exception while calling onDataChange with listener=" + this.dataChangeListener, e);
                e.printStackTrace();
            }
    }

    /**
     * @see com.galbevo.ua.client.MonitoredItem#getDefaultQueueSize()
     */
    @Override
    protected long getDefaultQueueSize() {
        // A data item requests a queue of one by default.
        return 1;
    }

    /**
     * @param dbl
     */
    protected void setRevisedSamplingInterval(Double dbl) {
        // Stores the server's revised interval without calling itemChanged, so no new update is
        // triggered. dbl must not be null.
        this.samplingInterval = dbl.doubleValue();
    }

    /**
     * Set the value of this data item. This triggers notification for the
     * associated DataChangeListener.
     *
     * @param v
     */
    protected void setValue(DataValue v) {
        // Reference comparison. A new DataValue object fires even when equal to the old one, while
        // passing the same object again fires nothing.
        if (v != this.currentValue) {
            DataValue old = this.currentValue;
            // The value is updated before the listener runs, so getValue inside onDataChange
            // already returns the new value.
            this.currentValue = v;
            fireDataChange(old, v);
        }
    }
}
