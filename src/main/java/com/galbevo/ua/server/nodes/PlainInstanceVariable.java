package com.galbevo.ua.server.nodes;

import com.galbevo.ua.ValueRanks;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.common.NamespaceTable;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.utils.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A server-side instance variable with type parameter T.
 * 
 * The parameter is provided for implementation convenience only. The getter and
 * setter methods of the variable should use T. The actual UA value that results
 * from the getter/setter may use a datatype that is compatible with T.
 * 
 * @param <T>
 *            The Java class for the Value valued by this variable.
 */
public class PlainInstanceVariable<T> extends InstanceVariable {

	private static final Logger logger = LoggerFactory
			.getLogger(PlainInstanceVariable.class);

	/**
	 * Java native variable in which to keep the value
	 */
	private T currentValue;

	/**
	 * Timestamps and statuses etc
	 */
	private DateTime serverTimestamp;

	/**
	 * Before the first value arrives, the status is Bad_WaitingForInitialData, the source
	 * timestamp is INITIALIZATION_TIME, and the server timestamp is null.
	 */
	private UnsignedShort sourcePicoseconds = UnsignedShort.ZERO;

	/**
	 * Initially set to INITIALIZATION_TIME, so that it is not null before a
	 * value has been set.
	 */
	private DateTime sourceTimestamp = INITIALIZATION_TIME;
	private StatusCode status = new StatusCode(
			StatusCodes.Bad_WaitingForInitialData);

	/**
	 * Create a plain instance variable.
	 * 
	 * @param manager
	 * @param nodeId
	 * @param delegateId
	 * @throws StatusException
	 *             delegateId doesn't exist on manager
	 */
	public PlainInstanceVariable(NodeManagerUaNode manager, NodeId nodeId,
			NodeId delegateId) throws StatusException {
		super(manager, nodeId, delegateId);
	}

	/**
	 * Create a plain instance variable.
	 * 
	 * @param manager
	 * @param nodeId
	 * @param delegate
	 */
	public PlainInstanceVariable(NodeManagerUaNode manager, NodeId nodeId,
			UaVariable delegate) {
		super(manager, nodeId, delegate);
	}

	/**
	 * Returns the current value of the variable
	 */
	public final T getCurrentValue() {
		return currentValue;
	}

	public DateTime getServerTimestamp() {
		return serverTimestamp;
	}

	public DateTime getSourceTimestamp() {
		return sourceTimestamp;
	}

	@Override
	public StatusCode getStatus() {
		return status;
	}

	@Override
	public DataValue getValue() {
		// Every call builds a new DataValue, so changing the returned object never changes this
		// node. A null current value gives a DataValue that carries only the status.
		final DataValue value = currentValue == null ? new DataValue(status)
				: new DataValue(new Variant(currentValue), status);
		value.setServerTimestamp(serverTimestamp);
		value.setSourceTimestamp(sourceTimestamp);
		value.setSourcePicoseconds(sourcePicoseconds);
		return value;
	}

	/**
	 * @return the class of the value object
	 */
	public Class<?> getValueClass() {
		if (currentValue == null) {
			return null;
		} else {
			return currentValue.getClass();
		}
	}

	/**
	 * Update the value of this variable, setting the source timestamp to the
	 * current time and status to GOOD.
	 * <p>
	 * If the value is not changed (equals comparison), nothing is updated.
	 * 
	 * @param value
	 * @return true if the value was changed, false otherwise.
	 */
	public boolean setCurrentValue(T value) {
		return setCurrentValue(value, DateTime.currentTime());
	}

	/**
	 * Update the value of this variable, setting the source timestamp as given
	 * and status to GOOD.
	 * <p>
	 * If the value is not changed (equals comparison), nothing is updated.
	 * 
	 * @param value
	 * @param timestamp
	 *            may be null, which sets the timestamp to the current time
	 * @return true if the value was changed, false otherwise.
	 */
	public boolean setCurrentValue(T value, DateTime timestamp) {
		// The status is GOOD and the picoseconds are null. A null timestamp is replaced with the
		// current time further down.
		return setCurrentValue(value, StatusCode.GOOD, timestamp, null);
	}

	/**
	 * Update the value of this variable, setting the source timestamp and
	 * status as given.
	 * <p>
	 * If the value is not changed (equals comparison), nothing is updated.
	 * 
	 * @param value
	 * @param sourceTimestamp
	 *            may be null, which sets the timestamp to the current time,
	 * @return true if the value was changed, false otherwise.
	 */
	public boolean setCurrentValue(T value, StatusCode status,
			DateTime sourceTimestamp, UnsignedShort sourcePicoseconds) {
		// Only the value is compared. An equal value with a different status or timestamp changes
		// nothing and returns false.
		final boolean valueChanged = !ObjectUtils.objectEquals(value,
				getCurrentValue());
		if (valueChanged) {
			if (sourceTimestamp == null) {
				sourceTimestamp = DateTime.currentTime();
			}
			try {
				// The server timestamp is passed as null; doSetValue fills it with the current
				// time.
				setValue(new DataValue(new Variant(value), status,
						sourceTimestamp, sourcePicoseconds, null, null));
			} catch (final StatusException e) {
				throw new IllegalArgumentException(e);
			}

			// Automatically determine the Data Type for Structures, if it has
			// not been explicitly set.
			if (NodeId.isNull(getDataTypeId())) {
				try {
					if (value instanceof Structure) {
						final Structure s = (Structure) value;
						final ExpandedNodeId eid = s.getTypeId();
						final NamespaceTable namespaceTable = nodeManager
								.getNamespaceTable();
						final NodeId id = namespaceTable.toNodeId(eid);
						this.setDataTypeId(id);
					} else if (value != null && value.getClass().isArray()) {
						final DataValue dv = getValue();
						if (!dv.isNull()) {
							if (dv.getValue().getValue() instanceof Structure[]) {
								final Structure[] structures = (Structure[]) dv
										.getValue().getValue();
								// An empty Structure array leaves the data type unset. Otherwise
								// the type id of the first element is used for the whole array.
								if (structures.length > 0) {
									final NamespaceTable namespaceTable = nodeManager
											.getNamespaceTable();
									final NodeId id = namespaceTable
											.toNodeId(structures[0].getTypeId());
									this.setDataTypeId(id);
								}
							}
						}
					}
				} catch (final Exception e) {
					throw new RuntimeException(e);
				}
			}

			// Check if the value rank is Any (-2).
			// If it is, change it to one of its sub types and set the array
			// dimensions accordingly.
			if (value != null && getValueRank().intValue() == ValueRanks.Any) {
				if (value.getClass().isArray()) {
					setArrayDimensions(new UnsignedInteger[] { UnsignedInteger.ZERO });
					setValueRank(ValueRanks.OneOrMoreDimensions);
				} else {
					setValueRank(ValueRanks.Scalar);
				}
			}
		}
		return valueChanged;
	}

	@Override
	public void setStatus(StatusCode newStatus) {
		// This only replaces the status field. Unlike InstanceVariable.setStatus, it does not
		// touch the value or timestamps and raises no data change.
		status = newStatus;
	}

	@Override
	protected void doSetValue(DataValue dv) throws StatusException {
		// A null DataValue clears the value, sets BAD, and stamps both timestamps with now. The
		// source picoseconds keep their previous value.
		if (dv == null) {
			currentValue = null;
			sourceTimestamp = DateTime.currentTime();
			serverTimestamp = DateTime.currentTime();
			status = StatusCode.BAD;
			return;
		}
		if (dv.isNull()) {
			currentValue = null;
		} else {
			// This cast is unchecked. A stored value that is not a T fails only where
			// getCurrentValue() is used as T.
			currentValue = (T) dv.getValue().getValue();
		}
		status = dv.getStatusCode();
		sourceTimestamp = dv.getSourceTimestamp();
		sourcePicoseconds = dv.getSourcePicoseconds();
		serverTimestamp = dv.getServerTimestamp();
		// The server timestamp falls back to now. The source timestamp is taken as given and may
		// be null.
		if (serverTimestamp == null) {
			serverTimestamp = DateTime.currentTime();
		}
	}

}
