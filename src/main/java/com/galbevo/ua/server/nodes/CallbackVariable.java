/*
 * Serves a Variable's value from a UaVariableCallback instead of storing it. Reads call
 * getCallbackValue and writes call setCallbackValue, two package-level static helpers shared with
 * CallbackInstanceVariable. The callback field can be swapped at any time with setCallback.
 */
package com.galbevo.ua.server.nodes;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.server.NodeManagerUaNode;

import java.util.Locale;
import java.util.Objects;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.StatusCodes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A Variable whose value is read from and written to a UaVariableCallback.
 */
public class CallbackVariable extends UaVariableNode {

	private static final Logger logger = LoggerFactory.getLogger(CallbackVariable.class);

	protected UaVariableCallback callback;

	public CallbackVariable(NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	public CallbackVariable(NodeManagerUaNode nodeManager, NodeId nodeId,
			String browseName, Locale locale) {
		super(nodeManager, nodeId, browseName, locale);
	}

	public UaVariableCallback getCallback() {
		return callback;
	}

	/**
	 * Reads the value from the callback. The timestamps are the time of the read; a
	 * StatusException of the callback becomes the status of the value.
	 */
	@Override
	public DataValue getValue() {
		return getCallbackValue(callback);
	}

	public void setCallback(UaVariableCallback callback) {
		this.callback = callback;
	}

	@Override
	protected void doSetValue(DataValue value) throws StatusException {
		setCallbackValue(callback, value);
	}

	static DataValue getCallbackValue(UaVariableCallback callback) {
		final DateTime now = DateTime.currentTime();
		if (callback == null) {
			DataValue dv = new DataValue(new StatusCode(StatusCodes.Bad_WaitingForInitialData));
			dv.setServerTimestamp(now);
			return dv;
		}
		try {
			final Object value = callback.getValue();
			// A DataValue from the callback is returned unchanged, keeping its own status and
			// timestamps instead of the read time.
			if (value instanceof DataValue)
				return (DataValue) value;
			final Variant variant = value instanceof Variant ? (Variant) value : new Variant(value);
			// Other results get Good status, with source and server timestamps both set to now and
			// zero picoseconds. A Variant is used as is; anything else is wrapped.
			return new DataValue(variant, StatusCode.GOOD, now, UnsignedShort.ZERO, now, UnsignedShort.ZERO);
		} catch (StatusException e) {
			logger.debug("getValue: callback failed", e);
			// Only a StatusException becomes a bad value, with no source timestamp; other
			// exceptions from the callback propagate.
			DataValue dv = new DataValue(e.getStatusCode());
			dv.setServerTimestamp(now);
			return dv;
		}
	}

	/**
	 * Writes the value to the callback. A callback may return false when the value did not
	 * change; only when the value it then reports differs is the write refused.
	 */
	static void setCallbackValue(UaVariableCallback callback, DataValue value) throws StatusException {
		if (callback == null)
			throw new StatusException(StatusCodes.Bad_NotWritable);
		// A missing DataValue, or one holding no value, passes null to the callback; otherwise the
		// Variant is unwrapped to its plain object.
		final Object newValue = (value == null || value.isNull()) ? null : value.getValue().getValue();
		if (!callback.setValue(newValue)) {
			// A StatusException thrown by getValue here propagates out of the write.
			Object current = callback.getValue();
			if (current instanceof DataValue)
				current = ((DataValue) current).getValue();
			if (current instanceof Variant)
				current = ((Variant) current).getValue();
			// Example: setValue(5) returns false and getValue reports a DataValue holding 5; both
			// unwrap to 5, so the write succeeds. If it reports 4, Bad_NotWritable is thrown.
			// deepEquals compares arrays element by element.
			if (!Objects.deepEquals(newValue, current))
				throw new StatusException(StatusCodes.Bad_NotWritable);
		}
	}
}
