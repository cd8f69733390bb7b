package com.galbevo.ua.server;

import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.DataChangeListener;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.nodes.ServerNode;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.AccessLevel;
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.DataChangeFilter;
import org.opcfoundation.ua.core.DataChangeTrigger;
import org.opcfoundation.ua.core.DeadbandType;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.MonitoringMode;
import org.opcfoundation.ua.core.Range;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.utils.MultiDimensionArrayUtils;
import org.opcfoundation.ua.utils.NumericRange;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The MonitoredDataItem is created and managed by the server internally to
 * represent each "item" created by the client (OPC UA Client). It is an
 * internal equivalent to the MonitoredItemCreateRequest. However, not all of
 * the attributes of the MonitoredItemCreateRequest are properties of the
 * MonitoredDataItem. E.g. ClientHandle, MonitoringMode, QueueSize and
 * DiscardOldest exist in the MonitoredItem.
 * <p>
 * The MonitoredItemCreateRequest.itemToMonitor.nodeId attribute returns the
 * NodeId of the element in the folder tree. The attributeId specifies which
 * attribute of the node is being monitored. The valid values include the value
 * of any node attribute but are typically to monitor the 'Value' attribute of
 * the specified node.
 * <p>
 * The indexRange identifies a single element or a contiguous range of elements
 * to monitored within an array. The format of this parameter is described in
 * Part 4. If the monitored item identifies a node that is not an array, this
 * parameter is not used. If the monitored item identifies an array, and this
 * parameter is not used, all elements of the array are included in the data
 * monitoring.
 * <p>
 * A MonitoredDataItems can be assigned a quality of service through the use of
 * a filter. A filter is an object contained in the requestedParameters
 * structure. It is negotiated with the Server which will return a revised
 * filter. This filter may be a standard filter or a server specific filter in
 * which the Client can uses a FilterContext to determine the filters supported
 * by the Server.
 * <p>
 * If no filter is specified then the default filter for the
 * MonitoredDataItem shall be instantiated. The default filter is
 * server-specific and reports changes to the value, status or StatusCode
 * without regard to percentage change or time between reports.
 * <p>
 * If multiple MonitoredDataItems results from the filter contained within the
 * requestedParameters structure then the filter will be applied to all of them.
 * The MonitoredDataItems shall continue to return data changes using the old
 * filter until they have been refreshed based on the new filter.
 * <p>
 * The MonitoredItemCreateResult includes the same parameters as the
 * revisedParameters in the MonitoredItemCreateRequest. It is up to the server
 * to filter any data change in the sampling interval, and adhere to the queue
 * size constraints, before adding a DataValue to the notification message.
 */
public class MonitoredDataItem extends MonitoredItem {

	private static final Logger logger = LoggerFactory
			.getLogger(MonitoredDataItem.class);

	private static final StatusCode initialStatusCode = new StatusCode(
			StatusCodes.Bad_WaitingForInitialData);

	/**
	 * A null value means accessibility must be evaluated again in isAccessible.
	 */
	private volatile Boolean accessible;

	private volatile boolean lastValueTaken = false;

	// keeps last value even if no subscription is in reporting mode
	private volatile DataValue lastValue = null;

	// keeps the previous to last value for checking the boundaries of
	// replacing the previous values
	private volatile DataValue previousValue = null;

	private BlockingDeque<DataValue> queue = null;

	private Range euRange;

	private UaProperty euRangeProperty;

	private NumericRange indexRange;

	private final DataChangeListener euRangeListener = new DataChangeListener() {

		@Override
		public final void onDataChange(UaNode source, DataValue oldValue,
				DataValue newValue) {
			assignEuRange(newValue);
		}
	};

	private volatile double samplingInterval = -1.0;

	/**
	 * Internal DataChangeListener that forwards the data changes of the node
	 * to {@link #notifyDataChange(DataValue)}.
	 */
	protected DataChangeListener dataChangeListener = new DataChangeListener() {
		@Override
		public final void onDataChange(UaNode source, DataValue oldValue,
				DataValue newValue) {
			notifyDataChange(newValue);
		}
	};

	public MonitoredDataItem(ServiceContext serviceContext,
			Subscription subscription, UnsignedInteger itemId, NodeId nodeId,
			UnsignedInteger clientHandle, NumericRange indexRange,
			MonitoringMode monitoringMode) {
		super(serviceContext, subscription, itemId, nodeId, clientHandle,
				monitoringMode);
		// With queueSize 0, no queue is created until updateQueue runs with a size above 1.
		this.queueSize = 0;
		setIndexRange(indexRange);
	}

	public DataChangeFilter getDataChangeFilter() {
		return (DataChangeFilter) this.getFilter();
	}

	public DataChangeTrigger getDataChangeTrigger() {
		final DataChangeFilter dcf = getDataChangeFilter();
		// Without a filter, the trigger is StatusValue, the deadband type None and the deadband
		// value 0.
		if (dcf == null) {
			return DataChangeTrigger.StatusValue;
		}
		return dcf.getTrigger();
	}

	public DeadbandType getDeadbandType() {
		final DataChangeFilter dcf = getDataChangeFilter();
		if (dcf == null) {
			return DeadbandType.None;
		}
		return DeadbandType.valueOf(getDataChangeFilter().getDeadbandType()
				.intValue());
	}

	public double getDeadbandValue() {
		final DataChangeFilter dcf = getDataChangeFilter();
		if (dcf == null) {
			return 0;
		}
		return getDataChangeFilter().getDeadbandValue();
	}

	public Range getEuRange() {
		return euRange;
	}

	public UaProperty getEuRangeProperty() {
		return euRangeProperty;
	}

	@Override
	public NumericRange getIndexRange() {
		return indexRange;
	}

	public DataValue getLastValue() {
		return lastValue;
	}

	@Override
	public double getSamplingInterval() {
		return samplingInterval;
	}

	/**
	 * Without a queue, a last value that has not been taken counts as one pending sample.
	 */
	public synchronized boolean hasMoreSamples() {
		if (queue == null) {
			if (!lastValueTaken) {
				return true;
			}
		} else {
			if (!queue.isEmpty()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Called to report a data change for this monitored item.
	 * 
	 * @param dataValue
	 *            the new value. The IndexRange is applied to the value before
	 *            it is used.
	 * 
	 */
	public void notifyDataChange(DataValue dataValue) {
		notifyDataChange(dataValue, true);
	}

	/**
	 * Same as {@link #notifyDataChange(DataValue)} except whether the IndexRange
	 * shall be applied.
	 * 
	 * @param dataValue
	 *            the new value. If applyIndexRange == true, the index Range is
	 *            applied.
	 * @param applyIndexRange
	 *            if true, the index Range is applied to the data value.
	 */
	public void notifyDataChange(DataValue dataValue, boolean applyIndexRange) {
		logger.debug("notifyDataChange: SubscriptionId={} ItemId={}",
				subscription.getSubscriptionId(), getMonitoredItemId());
		// Disabled and inaccessible items drop the change entirely, without updating the last
		// value.
		if (getMonitoringMode().equals(MonitoringMode.Disabled)) {
			// Not to be sampled!
		} else if (!isAccessible()) {
			// Not to be notified if Not Readable
		} else {
			// This is decided from the source timestamps, before the index range is applied.
			final boolean mayReplaceLastSample = mayReplaceLastSample(dataValue);

			final DataValue value = applyIndexRange ? applyIndexRange(dataValue)
					: dataValue;

			if (filter(mayReplaceLastSample, value)) {
				addNewSample(value, mayReplaceLastSample);
			}
		}
	}

	/**
	 * @deprecated use {@link #notifyDataChange(DataValue)}.
	 */
	@Deprecated
	public void onDataChange(UaNode source, DataValue oldValue,
			DataValue newValue) {
		notifyDataChange(newValue);
	}

	public void setEuRange(Range r) {
		logger.debug("setEuRange: {}", r);
		this.euRange = r;
	}

	public void setEuRangeProperty(UaProperty p) {
		// The range is always read from p at once. For a different property instance the
		// listener moves from the old node to the new one, so only one property updates euRange.
		// p must not be null because its value is read first.
		assignEuRange(p.getValue());
		if (this.euRangeProperty != p) {
			logger.debug("setEuRangeProperty: euRangeProperty={}", p);
			if (this.euRangeProperty instanceof ServerNode) {
				((ServerNode) this.euRangeProperty)
						.removeDataChangeListener(euRangeListener);
			}
			if (p instanceof ServerNode) {
				((ServerNode) p).addDataChangeListener(euRangeListener);
			}
			this.euRangeProperty = p;
		}
	}

	/**
	 * 
	 * The interval that defines the fastest rate at which the MonitoredItem(s)
	 * should be accessed and results sent to the Client.
	 * 
	 * The samplingInterval defined the interval that shall be used for
	 * sampling, e.g. if the UaVariable Node provides notification when a
	 * variable change, the MonitoredDataItem's internal sampling interval for
	 * checking for the value changes. If the Monitored Item uses an event to
	 * update the Client, this interval is used to define the minimum allowed
	 * time before the next event is set. It is defined in milliseconds.
	 * 
	 * For data change and event based Monitored Items the maximum practical
	 * publishing rate is subject to a Server defined minimum.
	 * 
	 * If the value is 0, this indicates that the Server shall use the fastest
	 * practical rate, and if it is negative, the Server shall use the
	 * Subscription's publishing interval.
	 * 
	 * @param samplingInterval
	 *            the value in milliseconds.
	 */
	public void setSamplingInterval(double samplingInterval) {
		// A negative value takes the subscription's publishing interval, e.g. -1 with a 500 ms
		// publishing interval gives 500. Zero is kept as 0.
		this.samplingInterval = samplingInterval < 0 ? getSubscription()
				.getPublishingInterval() : samplingInterval;
	}

	/**
	 * Read the initialValue for the MonitoredItem and update the accessibility
	 * of the item from its status.
	 * 
	 * @return the initial value, or null if the subscription is closed
	 */
	private DataValue readInitialValue() {

		if (subscription.isClosed()) {
			return null;
		}
		// If initialization leaves it unchanged, the first sample carries
		// Bad_WaitingForInitialData.
		DataValue initialValue = new DataValue(initialStatusCode);
		try {
			subscription.getSubscriptionManager().getNodeManagerTable()
					.initializeMonitoredDataItem(getServiceContext(), this,
							initialValue);
		} catch (final StatusException e) {
			logger.debug("StatusException: ", e);
			// The exception's status code becomes the first sample, so the client sees the error
			// as data.
			initialValue.setStatusCode(e.getStatusCode());
		} catch (final Exception e) {
			logger.error("Unexpected error: subscription=" + subscription
					+ " subscriptionManager="
					+ subscription.getSubscriptionManager(), e);
			e.printStackTrace();
		}
		final UnsignedInteger statusCode = initialValue.getStatusCode()
				.getValue();
		// Only these two codes make the item inaccessible; other bad codes leave it accessible so
		// the error can still be reported. isAccessible uses this cached result until
		// updateAccessible resets it.
		accessible = !statusCode.equals(StatusCodes.Bad_NotReadable)
				&& !statusCode.equals(StatusCodes.Bad_UserAccessDenied);
		logger.debug("initialValue: {}", initialValue);
		return initialValue;
	}

	/**
	 * Uses the first Range property named "EURange" of the variable as the
	 * EURange property of this item.
	 */
	private void findEuRangeProperty(UaVariable variable) {
		final UaProperty[] properties = variable.getProperties();
		if (properties != null) {
			for (final UaProperty p : properties) {
				if (Identifiers.Range.equals(p.getDataTypeId())) {
					// Only Range-typed properties are considered, the name is matched ignoring
					// case, and the first match wins. If none matches, euRange is left as it is.
					if (p.getBrowseName().getName().equalsIgnoreCase("EURange")) {
						setEuRangeProperty(p);
						return;
					}
				}
			}
		}
	}

	private boolean valuesDiffer(final Object first, final Object second) {

		final int[] leftDimensions = MultiDimensionArrayUtils
				.getArrayLengths(first);
		final int[] rightDimensions = MultiDimensionArrayUtils
				.getArrayLengths(second);

		// Values of different shapes always differ.
		if (!Arrays.equals(leftDimensions, rightDimensions)) {
			logger.debug(
					"checkDeadband: array lengths are not equal. Left={}, Right={}.",
					leftDimensions == null ? "null" : Arrays
							.toString(leftDimensions),
					rightDimensions == null ? "null" : Arrays
							.toString(rightDimensions));
			return true;
		}

		// A byte string always differs from null.
		if (first instanceof byte[] && second == null) {
			return true;
		}
		if (second instanceof byte[] && first == null) {
			return true;
		}
		if (first instanceof byte[] && second instanceof byte[]) {
			if (!Arrays.equals((byte[]) first, (byte[]) second)) {
				return true;
			}
			return false;
		}
		// Call this method recursively to iterate over the dimensions
		for (int i = 0; i < leftDimensions.length; i++) {
			if (valuesDiffer(Array.get(first, i), Array.get(second, i))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Converts the "original" DataValue to return to client into another
	 * DataValue based upon the current selected timestampsToReturn. The
	 * timestamps that are not to be returned are set to DateTime.MIN_VALUE
	 * and a returned server timestamp is set to the current time.
	 * 
	 * @param original
	 *            dataValue to be returned to client
	 * @return The DataValue that should be returned to the client, having
	 *         applied the timestampsToReturn parameter.
	 */
	private DataValue applyTimestampsToReturn(DataValue original) {
		if (original == null) {
			return null;
		}
		DataValue dataValue = original;
		switch (getTimestampsToReturn()) {
		case Both:
			// The server timestamp is the time the sample is taken for publishing, not when it was
			// sampled.
			dataValue = new DataValue(original.getValue(),
					original.getStatusCode(), original.getSourceTimestamp(),
					DateTime.currentTime());
			break;
		case Neither:
			dataValue = new DataValue(original.getValue(),
					original.getStatusCode(), DateTime.MIN_VALUE,
					DateTime.MIN_VALUE);
			break;
		case Server:
			dataValue = new DataValue(original.getValue(),
					original.getStatusCode(), DateTime.MIN_VALUE,
					DateTime.currentTime());
			break;
		case Source:
			dataValue = new DataValue(original.getValue(),
					original.getStatusCode(), original.getSourceTimestamp(),
					DateTime.MIN_VALUE);
			break;
		default:
			break;
		}

		return dataValue;
	}

	/**
	 * @param value
	 *            the value to copy
	 * @return a clone of the dataValue with the DataValue info type and the
	 *         overflow bit (0x480) set in the status code
	 */
	private static DataValue withOverflowStatus(final DataValue value) {
		return new DataValue(value.getValue(), StatusCode.getFromBits(value
				.getStatusCode().getValueAsIntBits() | 0x480),
				value.getSourceTimestamp(), value.getSourcePicoseconds(),
				value.getServerTimestamp(), value.getServerPicoseconds());
	}

	protected void addNewSample(DataValue value, boolean mayReplaceLastSample) {
		logger.debug(
				"addNewSample: value={} subscriptionId={} mayReplaceLastSample={}",
				value, subscription.getSubscriptionId(), mayReplaceLastSample);
		// A null value, as from readInitialValue on a closed subscription, is ignored. While
		// publishing is disabled, samples are dropped without updating the last value, so the
		// first value after re-enabling is compared with the last one stored before.
		if (!subscription.isPublishingEnabled() || value == null) {
			// otherwise, skip until publishing is re-enabled
			return;
		}
		synchronized (this) {
			logger.trace("addNewSample: queue={}", queue);
			// Passed to setLastValue as replaceLast. On a normal new sample previousValue is
			// shifted. When the last queued sample is replaced it is not shifted, so the window
			// stays anchored to the sample before the replaced one.
			boolean firstSampleIsReplaced = getQueueSize() > 1;
			// the sample that is queued and reported, possibly marked as an
			// overflow
			DataValue queuedValue = value;
			if (queue != null) {

				logger.trace(
						"addNewSample: queue.size={} QueueSize={} prevValue={}",
						queue.size(), getQueueSize(), previousValue);

				if (mayReplaceLastSample) {
					// replace the value in the same time window
					final DataValue last = queue.pollLast();
					logger.trace(
							"addNewSample: replacing the last sample; last={}",
							last);
					// If the replaced sample carried the overflow marker, the replacement carries
					// it too, so the overflow is not lost from the queue.
					if ((last != null) && last.getStatusCode().isOverflow()) {
						queuedValue = withOverflowStatus(value);
					}
					firstSampleIsReplaced = false;
				}

				// Add the new value and remove other values if necessary
				while (!queue.offer(queuedValue)) {
					if (logger.isDebugEnabled()) {
						logger.debug(
								"addNewSample: queue overflow: SubscriptionId={} ItemId={} discardOldest={}",
								subscription.getSubscriptionId(),
								getMonitoredItemId(), discardOldest);
					}
					// Example with queue size 3 holding A, B, C and new value D. With
					// discardOldest the queue becomes B (marked as overflow), C, D. Otherwise C is
					// dropped and the queue becomes A, B, D, with D marked as overflow.
					if (discardOldest) {
						// Removes the oldest sample and marks the new oldest
						// sample as an overflow
						queue.pollFirst();
						if (getQueueSize() > 1) {
							queue.addFirst(withOverflowStatus(queue
									.pollFirst()));
						}
					} else {
						// Removes the newest (last) sample and marks the newest
						// sample as an overflow
						queue.pollLast();
						if (getQueueSize() > 1) {
							queuedValue = withOverflowStatus(value);
						}
					}
				}
			}
			// The unmarked value becomes the filter baseline even when the queue holds a marked
			// copy.
			setLastValue(value, firstSampleIsReplaced);

			// Publishing is checked again inside the lock. The last value is already updated at
			// this point, so a value that is not reported still becomes the filter baseline.
			if (!subscription.isPublishingEnabled()) {
				return;
			}

			if (getMonitoringMode().equals(MonitoringMode.Reporting)) {
				// Only Reporting items hand the sample to the subscription; Sampling items only
				// keep it for triggering.
				subscription.newSampleAvailable(this, queuedValue);
			}

			// Triggering:

			// If there's no links - no need to process futher
			if (links == null || links.isEmpty()) {
				return;
			}

			logger.debug("Link list is not empty, checking if need to trigger");

			boolean foundMoreSamples = false;
			boolean foundMoreEvents = false;
			for (final MonitoredItem item : links) {
				// Only include sampling items in triggering (to check if there
				// is any sample)
				if (item.getMonitoringMode() == MonitoringMode.Sampling) {
					// If we already found a Sampling item with samples, we
					// don't need to check if other items have more samples
					if (!foundMoreSamples && item instanceof MonitoredDataItem) {
						if (((MonitoredDataItem) item).hasMoreSamples()) {
							logger.debug(
									"hasMoreSamples true for item={}", item);
							foundMoreSamples = true;
						}
					}
					if (!foundMoreEvents && (item instanceof MonitoredEventItem)) {
						final long currentQueueSize = ((MonitoredEventItem) item)
								.getCurrentQueueSize();
						if (currentQueueSize > 0) {
							logger.debug(
									"getCurrentQueueSize larger than 0 for item={}",
									item);
							foundMoreEvents = true;
						}
					}
				}
			}
			subscription.needTrigger(this, foundMoreSamples, foundMoreEvents);
		}
	}

	protected DataValue applyIndexRange(DataValue dataValue) {
		// The index range is applied only when it is non-empty, and to a clone rather than the
		// caller's DataValue instance. On failure, the exception's status code replaces the
		// clone's status and the value still goes through the filter, so the client receives the
		// error.
		if (!NumericRange.isNullOrEmpty(getIndexRange())) {
			logger.debug("applyIndexRange: value={} indexRange={}", dataValue,
					getIndexRange());
			dataValue = (DataValue) dataValue.clone();
			try {
				IoManager.applyIndexRangeToReadValue(dataValue, getIndexRange());
				logger.debug("applyIndexRange: new value={}", dataValue);
			} catch (final StatusException e) {
				logger.info("Failed to apply IndexRange " + getIndexRange()
						+ " to " + dataValue.getValue(), e);
				dataValue.setStatusCode(e.getStatusCode());
			}
		}
		return dataValue;
	}

	protected void assignEuRange(DataValue value) {
		// A null, empty or non-Range value clears euRange, which makes a Percent deadband pass any
		// nonzero difference.
		if ((value != null) && !value.isNull()) {
			try {
				setEuRange((Range) value.getValue().getValue());
				return;
			} catch (final ClassCastException e) {
				logger.warn("initRange: Cannot cast current value of a range property to Range");
			}
		}
		setEuRange(null);
	}

	/*
	 * This method checks whether we can replace the last sampled value with a
	 * further current value (similarly to the holding of a continuous button,
	 * keep the same button reading as long as the physical button is kept
	 * down).
	 * 
	 * @param dataValue
	 * 
	 * @return true, if the new sample, the last sample and the previous sample
	 * are all close enough to each other compared to the sampling interval.
	 * Otherwise, it returns false.
	 */
	private boolean mayReplaceLastSample(final DataValue dataValue) {
		// Replacement needs a queue and two earlier samples that all have source timestamps. With
		// a queue size of 1 there is no queue, so this is always false.
		if ((previousValue == null) || (lastValue == null) || (queue == null)
				|| (dataValue.getSourceTimestamp() == null)
				|| (previousValue.getSourceTimestamp() == null)
				|| (lastValue.getSourceTimestamp() == null)) {
			logger.trace("mayReplaceLastSample: no");
			return false;
		}
		final double t = dataValue.getSourceTimestamp().getTimeInMillis();
		final double tLast = lastValue.getSourceTimestamp().getTimeInMillis();
		final double tPrev = previousValue.getSourceTimestamp()
				.getTimeInMillis();
		final double dt = t - tLast;
		final double dt2 = t - tPrev;
		final double dtLast = tLast - tPrev;
		final double samplingInterval = getSamplingInterval();
		logger.trace(
				"mayReplaceLastSample: dt={} dt2={} dt_last={} samplingInterval={}",
				dt, dt2, dtLast, samplingInterval);
		// The cross-check of dtLast is useful, because the queued values may
		// have the same timestamps as one would wish for value sampling :-)
		if ((dt < samplingInterval) && (dt2 < 2 * samplingInterval)
				&& (dtLast < samplingInterval)) {
			logger.trace("mayReplaceLastSample: yes");
			return true;
		}
		logger.trace("mayReplaceLastSample: no");
		return false;
	}

	private static boolean sourceTimestampEquals(DateTime lastTimestamp,
			DateTime timestamp) {
		// Two missing timestamps count as equal.
		if (lastTimestamp == null) {
			return timestamp == null;
		}
		return lastTimestamp.equals(timestamp);
	}

	/**
	 * Checks whether the new value passes the data change filter compared to
	 * the last value.
	 */
	private boolean filter(boolean mayReplaceLastSample, DataValue value) {
		final DataValue lastValue = getLastValue();
		logger.debug("filter: value={}; lastValue={}", value, lastValue);
		boolean pass = false;
		// The first value always passes, and so does any change between a null and a non-null
		// value.
		if (lastValue == null) {
			pass = true;
		} else if (lastValue.isNull() && (value != null) && !value.isNull()) {
			pass = true;
		} else if (!lastValue.isNull() && ((value == null) || value.isNull())) {
			pass = true;
		} else if (!lastValue.getStatusCode().equals(value.getStatusCode())) {
			pass = true;
		} else {
			// A change in timestamp alone passes only for StatusValueTimestamp without a deadband.
			// With a deadband set, the value must exceed it.
			final DataChangeTrigger trigger = getDataChangeTrigger();
			logger.debug("filter: trigger={}", trigger);

			// With trigger Status, values with equal status codes never pass.
			if (trigger.equals(DataChangeTrigger.Status)) {
				// compare StatusCodes - only done above
				;
			} else if ((trigger
					.equals(DataChangeTrigger.StatusValueTimestamp) && (DeadbandType.None == getDeadbandType()))
					&& !sourceTimestampEquals(lastValue.getSourceTimestamp(),
							value.getSourceTimestamp())) {
				// if the new sample has
				// the same status/value,
				// but different
				// timestamp, the new
				// value sample will pass
				// if the deadbandType==None
				pass = true;
			} else {
				// ValueOrTimestamp
				//
				// Apply the selected deadband type (None, Absolute or
				// Percentage), which is 0
				// (no deadband filtering) if not defined. It uses the EURange
				// as
				// reference in percentual deadband filters.

				if (lastValue.isNull()) {
					// This is reached only when both values are null with the same status, which
					// does not pass.
					pass = false;
				} else {
					// The deadband applies only to numeric values and is skipped while replacing
					// the last sample within one window. In those cases any unequal value passes.
					pass = checkDeadband(lastValue, value,
							// the deadband
							// type can be
							// set,
							// only if the
							// original
							// value was a
							// number
							(mayReplaceLastSample || !Number.class
									.isAssignableFrom(lastValue.getValue()
											.getCompositeClass())) ? DeadbandType.None
									: getDeadbandType());
				}
			}
		}
		return pass;
	}

	/**
	 * Check if the difference between the lastValue and the new value is big
	 * enough to pass the filter given the deadbandType and -value.
	 * 
	 * @param lastValue
	 *            the last (older) value for the numeric item.
	 * @param value
	 *            the value for the numeric item.
	 * @param hint
	 *            the deadbandType to apply; for arrays it is applied to all
	 *            array values one-by-one.
	 * @return true, if the values differ enough to pass the filter
	 */
	protected boolean checkDeadband(DataValue lastValue, DataValue value,
			final DeadbandType hint) {
		final Variant lastVariantValue = lastValue.getValue();
		final Variant variantValue = value.getValue();
		logger.debug("checkDeadband: lastVariantValue={}", lastVariantValue);
		logger.debug("checkDeadband: variantValue={}", variantValue);
		if (variantValue.isArray() || lastVariantValue.isArray()) {
			// if the array lengths do not match - pass this check

			final int[] arrayLengths = MultiDimensionArrayUtils
					.getArrayLengths(variantValue.getValue());
			final int[] lastArrayLengths = MultiDimensionArrayUtils
					.getArrayLengths(lastVariantValue.getValue());
			// Arrays of different shapes always pass.
			if (!Arrays.equals(arrayLengths, lastArrayLengths)) {
				logger.debug(
						"checkDeadband: array lengths are not equal {}",
						Arrays.toString(arrayLengths));
				return true;
			}
			if (logger.isDebugEnabled()) {
				logger.debug("checkDeadband: arrayLengths={}",
						Arrays.toString(arrayLengths));
			}

			final MultiDimensionArrayUtils.ArrayIterator varPosItr = MultiDimensionArrayUtils
					.arrayIterator(variantValue.getValue(), arrayLengths);
			final MultiDimensionArrayUtils.ArrayIterator lastVarPosItr = MultiDimensionArrayUtils
					.arrayIterator(lastVariantValue.getValue(), arrayLengths);
			while (varPosItr.hasNext()) {
				final Object varVal = varPosItr.next();
				final Object lastVarVal = lastVarPosItr.next();
				// If a single value differs enough to exceed the deadband
				// value, the comparison to the whole array is done
				if (checkDeadband(hint, lastVarVal, varVal)) {
					logger.debug("checkDeadband: elements differ");
					return true;
				}
			}
			// No element is found to differ enough to exceed the deadband
			// value.
			return false;
		} else if (variantValue.getCompositeClass().equals(byte[].class)
				&& lastVariantValue.getCompositeClass().equals(byte[].class)) {
			// Byte strings are compared byte by byte; any deadband is ignored.
			return valuesDiffer(variantValue.getValue(),
					lastVariantValue.getValue());
		} else if (variantValue.getCompositeClass().equals(String.class)
				&& lastVariantValue.getCompositeClass().equals(String.class)) {
			final Object variantVal = variantValue.getValue();
			final Object lastVariantVal = lastVariantValue.getValue();
			Object newObj = variantVal;
			Object lastObj = lastVariantVal;
			// Two null strings count as unchanged.
			if (newObj == null && lastObj == null) {
				return false;
			}
			final int[] arrayLengths = MultiDimensionArrayUtils
					.getArrayLengths(newObj);
			final int[] lastArrayLengths = MultiDimensionArrayUtils
					.getArrayLengths(lastObj);
			if (!Arrays.equals(arrayLengths, lastArrayLengths)) {
				logger.debug(
						"checkDeadband: array lengths are not equal. Left={}, Right={}.",
						arrayLengths == null ? "null" : Arrays
								.toString(arrayLengths),
						lastArrayLengths == null ? "null" : Arrays
								.toString(lastArrayLengths));
				return true;
			}
			if (newObj instanceof String) {
				// Single value
				if (!newObj.equals(lastObj)) {
					return true;
				}
				return false;
			} else if (lastObj instanceof String) {
				// Single value
				if (!lastObj.equals(newObj)) {
					return true;
				}
				return false;
			}
			// Array if Strings
			for (int i = 0; i < arrayLengths.length; i++) {
				if (valuesDiffer(Array.get(newObj, i), Array.get(lastObj, i))) {
					return true;
				}
			}
			return false;
		} else {
			// real-number values
			return checkDeadband(hint, lastVariantValue.getValue(),
					variantValue.getValue());
		}
	}

	/*
	 * @return true, if the deadband value is exceeded
	 */
	protected boolean checkDeadband(final DeadbandType hintDeadbandType,
			Object lastVal, Object val) {
		// Null cases
		logger.debug("checkDeadband: deadbandType={} lastValue={} value={}",
				hintDeadbandType, lastVal, val);
		// A change from null to non-null, or back, passes; two nulls do not.
		if (lastVal == null) {
			if (val != null) {
				// lastValue was null, pass this to new value
				return true;
			}
			// all nulls
			return false;
		} else if (val == null) {
			// value was null, pass this to new value
			return true;
		}

		double diff = 0;
		if (hintDeadbandType == DeadbandType.None) {
			diff = 0;
		} else {
			try {
				diff = Math.abs(((Number) lastVal).doubleValue()
						- ((Number) val).doubleValue());
			} catch (final ClassCastException e) {
				logger.warn(
						"checkDeadband: value "
								+ val
								+ " of class "
								+ (val == null ? "null" : val.getClass())
								+ " is not a Number, even though deadband is "
								+ hintDeadbandType, e);
				// An element that is not a Number passes, even though a numeric deadband was asked
				// for.
				return true;
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug("checkDeadband: deadbandValue="
					+ getDeadbandValue()
					+ " diff="
					+ diff
					+ (hintDeadbandType == DeadbandType.Percent ? " valueRange="
							+ getValueRange()
							: ""));
		}

		switch (hintDeadbandType) {
		case None:
			// This compares with equals, so boxed values of different classes, such as Integer 1
			// and Long 1, count as different.
			if (!lastVal.equals(val)) {
				return true;
			}
			break;
		case Absolute:
			// The comparison is strict, so with deadband 0 any nonzero difference passes and equal
			// values do not.
			if (diff > getDeadbandValue()) {
				return true;
			}
			break;
		case Percent:
			// Example: with EURange 0..200 and deadband 5, the threshold is 10, so a difference of
			// 10 does not pass and 10.5 does. Without an EURange the range is 0, and any nonzero
			// difference passes.
			if (diff > (getDeadbandValue() / 100) * getValueRange()) {
				return true;
			}
			break;
		}
		return false;
	}

	/**
	 * Only pending samples are dropped; the last value and lastValueTaken are kept.
	 */
	protected synchronized void clearQueue() {
		logger.debug("clearQueue");
		if (queue != null) {
			queue.clear();
		}
	}

	@Override
	protected long getDefaultQueueSize() {
		return 1;
	}

	/**
	 * Get the next sample for the item for publishing.
	 * 
	 * Internal method. The implementation of this method depends on the
	 * values of queueSize and TimestampsToReturn, and on the monitoring
	 * mode of the item.
	 * 
	 * @param isLinked
	 *            Whether this item is being forced because of the item is
	 *            linked with a requested trigger item.
	 * @return The next DataValue to be published or null, if there are no
	 *         more samples that can be published. It will also return null
	 *         if MonitoringMode is not Reporting and isLinked is false.
	 */
	protected DataValue getNextSample(boolean isLinked) {
		logger.trace("getNextSample: queue={}", queue);
		DataValue value = null;
		// Linked items return samples even in Sampling mode, because triggering forces their
		// samples out.
		if (getMonitoringMode().equals(MonitoringMode.Reporting) || isLinked) {
			synchronized (this) {
				if (queue != null) {
					value = queue.poll();
					logger.debug("getNextSample: sample from queue={}", value);
					return applyTimestampsToReturn(value);
				}
				// Without a queue, the last value is delivered at most once per change, because
				// setLastValue clears lastValueTaken again.
				if (!lastValueTaken) {
					value = getLastValue();
					lastValueTaken = true;
				}
			}
			value = applyTimestampsToReturn(value);
			logger.debug("getNextSample: sample={}", value);
			return value;
		}
		if (logger.isDebugEnabled()) {
			logger.debug(
					"getNextSample: Skipping MonitoredDataItem={} as it is in mode={}",
					this, getMonitoringMode());
		}
		return value;
	}

	protected double getValueRange() {
		if (euRange == null) {
			return 0;
		}
		return euRange.getHigh() - euRange.getLow();
	}

	protected boolean isAccessible() {
		// Null means not yet determined. updateAccessible resets it to null, so the check runs
		// again on the next data change.
		if (accessible == null) {
			try {
				if (getServiceContext().getSession().isActive()) {
					IoManager ioManager;
					try {
						ioManager = getSubscription().getSubscriptionManager()
								.getNodeManagerTable()
								.getIoManager(getNodeId());
						if (ioManager == null) {
							// Node not found, which is defined as condition for
							// readability to be able to report the problem to
							// the client
							this.accessible = true;
							return accessible;
						}
					} catch (final StatusException e) {
						// Node not found, which is defined as condition for
						// readability to be able to report the problem to the
						// client
						this.accessible = true;
						return accessible;
					}
					UaNode node = ioManager.getNode(nodeId);
					ioManager.checkIsVariable(node);
					UaVariable variable = (UaVariable) node;
					ioManager.checkAccessLevel(getServiceContext(), null,
							getNodeId(), variable, AccessLevel.CurrentRead);
					accessible = true;
				} else {
					// With an inactive session, data changes are dropped until accessibility is
					// evaluated again.
					accessible = false;
				}
			} catch (StatusException e) {
				accessible = false;
			}
		}
		return accessible;
	}

	@Override
	protected void plugNodeListener() {
		// Only monitoring of the Value attribute listens to the node.
		if (getAttributeId().equals(Attributes.Value)) {
			final UaNode node = getNode();
			if (node instanceof UaVariable) {
				((UaVariable) node).addDataChangeListener(dataChangeListener);
			}
			// EURange is looked up only for a Percent deadband, the only threshold that uses it.
			if (node instanceof UaVariable
					&& getDataChangeFilter() != null
					&& DeadbandType.Percent == DeadbandType
							.valueOf(getDataChangeFilter().getDeadbandType())) {
				findEuRangeProperty((UaVariable) node);
			}
		}
	}

	/**
	 * Sets the filter.
	 * 
	 * @param dcf
	 *            dcf
	 * @throws ServiceException
	 *             if filter is invalid
	 */
	protected void setDataChangeFilter(DataChangeFilter dcf)
			throws ServiceException {
		this.setFilter(dcf);
	}

	protected void setIndexRange(NumericRange indexRange) {
		this.indexRange = indexRange;
	}

	/**
	 * With replaceLast true the old last value moves into previousValue. With false, previousValue
	 * stays as the anchor of the current replacement window. lastValueTaken is reset so that
	 * without a queue the new value is delivered once.
	 */
	protected void setLastValue(DataValue newValue, boolean replaceLast) {
		logger.trace("setLastValue: updatePrevValue={} lastValue={}",
				replaceLast, lastValue);

		if (newValue != null) {
			final int statusCodeAsInt = newValue.getStatusCode()
					.getValueAsIntBits();
			// Only the low 16 info bits are cleared, for example an overflow marker on a sample
			// re-added from an old queue in updateQueue. The stored last value then keeps the
			// plain code, so filter() does not see a status change just because a queued copy was
			// marked.
			if ((statusCodeAsInt & 0xFFFF) != 0) {
				// clear the info bits (such as overflow) of the status code
				newValue = new DataValue(newValue.getValue(),
						StatusCode.getFromBits(statusCodeAsInt & ~0xFFFF),
						newValue.getSourceTimestamp(),
						newValue.getSourcePicoseconds(),
						newValue.getServerTimestamp(),
						newValue.getServerPicoseconds());
			}
		}
		if (replaceLast) {
			previousValue = lastValue;
		}
		lastValue = newValue;
		lastValueTaken = false;
	}

	/**
	 * Starts sampling for the data item. If the MonitoringMode is Disabled,
	 * the initial value is not updated.
	 */
	protected void startSampling() {
		if (!getMonitoringMode().equals(MonitoringMode.Disabled)) {
			logger.debug("startSampling");
			// readInitialValue returns null on a closed subscription, and addNewSample then
			// ignores it.
			addNewSample(readInitialValue(), false);
		}
	}

	@Override
	protected void unPlugNodeListener() {
		logger.debug("unPlugNodeListener {} {}", subscription, this);
		final UaNode node = getNode();
		// Only a ServerNode's listener is removed here. euRange is cleared so a stale range is not
		// used after plugging in again.
		if (node instanceof ServerNode) {
			((ServerNode) node).removeDataChangeListener(dataChangeListener);
		}
		if (euRangeProperty instanceof ServerNode) {
			((ServerNode) euRangeProperty)
					.removeDataChangeListener(euRangeListener);
		}
		euRangeProperty = null;
		assignEuRange(null);
	}

	protected void updateAccessible(Session session) {
		logger.debug("updateAccessible: session={}", session);
		if (session != null) {
			logger.debug("updateAccessible: session.userIdentity={}",
					session.getUserIdentity());
		}
		accessible = null; // will be updated in isAccessible()
	}

	@Override
	protected void updateFilter() {
		logger.debug("updateFilter: {}", getFilter());
		// Any filter other than a Percent deadband clears euRange.
		if ((getNode() instanceof UaVariable) && (getDataChangeFilter() != null)
				&& DeadbandType.Percent == DeadbandType
						.valueOf(getDataChangeFilter().getDeadbandType())) {
			findEuRangeProperty((UaVariable) getNode());
		} else {
			assignEuRange(null);
		}
	}

	@Override
	protected synchronized void updateQueue() {
		logger.debug("updateQueue");

		// a queue is only kept for enabled items with a queue size above 1
		final BlockingDeque<DataValue> oldQueue = queue;
		// The deque capacity is queueSize narrowed to int.
		queue = (getMonitoringMode().equals(MonitoringMode.Disabled) || (queueSize <= 1)) ? null
				: new LinkedBlockingDeque<DataValue>((int) queueSize);
		if (logger.isDebugEnabled()) {
			logger.debug("updateQueue: making queue of size: "
					+ (queue == null ? "null" : queueSize));
		}

		if (oldQueue != null) {
			logger.debug("updateQueue: oldQueue={}", oldQueue);
			if (queue != null) {
				// Old samples are re-added in order through addNewSample. A smaller new queue
				// therefore applies the discard and overflow rules to them, and each becomes the
				// last value in turn.
				while (!oldQueue.isEmpty()) {
					addNewSample(oldQueue.poll(), false);
				}
			} else {
				oldQueue.clear();
			}
		} else {
			// no previous queue, start sampling now
			startSampling();
		}
		logger.debug("updateQueue done.");
	}
}
