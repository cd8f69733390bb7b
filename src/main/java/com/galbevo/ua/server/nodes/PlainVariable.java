package com.galbevo.ua.server.nodes;

import com.galbevo.ua.ValueRanks;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.server.NodeManagerUaNode;

import java.util.Locale;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.utils.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A simple implementation of a variable, which stores its value in a private
 * field.
 * 
 * @param <T>
 *            the type of the stored value
 */
public class PlainVariable<T> extends UaVariableNode {

    /**
     * Until a value is first set, reads report Bad_WaitingForInitialData instead of Good.
     */
    private static final StatusCode initialStatus = new StatusCode(
            StatusCodes.Bad_WaitingForInitialData);

    private static final Logger logger = LoggerFactory
    .getLogger(PlainVariable.class);

    /**
     * Each field is volatile on its own and written one at a time, so a reader on another thread
     * may see a mix of old and new fields.
     */
    private volatile T currentValue;

    private volatile DateTime serverTimestamp;

    private volatile UnsignedShort sourcePicoseconds = UnsignedShort.ZERO;

    /**
     * Source timestamp starts at INITIALIZATION_TIME and picoseconds at zero; the server timestamp
     * stays null until the first write.
     */
    private volatile DateTime sourceTimestamp = INITIALIZATION_TIME;

    private volatile StatusCode status = initialStatus;


    /**
     * @param nodeManager
     *            The node manager for this node.
     * @param nodeId
     *            The NodeId.
     * @param browseName
     *            The name of the node
     * @param displayName
     *            The display name of the node
     */
    public PlainVariable(NodeManagerUaNode nodeManager, NodeId nodeId,
            QualifiedName browseName, LocalizedText displayName) {
        super(nodeManager, nodeId, browseName, displayName);
    }

    /**
     * @param nodeManager
     * @param nodeId
     * @param browseName
     * @param locale
     */
    public PlainVariable(NodeManagerUaNode nodeManager, NodeId nodeId,
            String browseName, Locale locale) {
        super(nodeManager, nodeId, browseName, locale);
    }

    public final T getCurrentValue() {
        return currentValue;
    }

    public DateTime getServerTimestamp() {
        return serverTimestamp;
    }

    /**
     * @return source timestamp of the value.
     */
    public DateTime getSourceTimestamp() {
        return sourceTimestamp;
    }

    @Override
    public StatusCode getStatus() {
        return status;
    }

    @Override
    public DataValue getValue() {
        // A null value gives a DataValue holding only the status, with no Variant.
        final DataValue result = currentValue == null ? new DataValue(status)
                : new DataValue(new Variant(currentValue), status);
        result.setServerTimestamp(serverTimestamp);
        result.setSourceTimestamp(sourceTimestamp);
        result.setSourcePicoseconds(sourcePicoseconds);
        return result;
    }

    public Class<?> getValueClass() {
        return currentValue.getClass();
    }

    /**
     * @param newValue
     * @return true, if the value has changed, false otherwise
     * @see #setCurrentValue(Object, StatusCode, DateTime, UnsignedShort)
     */
    public boolean setCurrentValue(T newValue) {
        // Uses the current time as the source timestamp and Good as the status.
        return setCurrentValue(newValue, DateTime.currentTime());
    }

    /**
     * @param newValue
     * @param timestamp
     *            sourceTimestamp
     * @return true, if the value has changed, false otherwise
     * @see #setCurrentValue(Object, StatusCode, DateTime, UnsignedShort)
     */
    public boolean setCurrentValue(T newValue, DateTime timestamp) {
        // Status is always Good here; null picoseconds are passed on unchanged.
        return setCurrentValue(newValue, StatusCode.GOOD, timestamp, null);
    }

    /**
     * @param newValue
     * @param statusCode
     * @param timestamp
     * @param sourcePicoseconds
     * @return true, if the value is changed, false otherwise
     * @see #getSourceTimestamp()
     */
    @SuppressWarnings("unchecked")
    public boolean setCurrentValue(T newValue, StatusCode statusCode,
            DateTime timestamp, UnsignedShort sourcePicoseconds) {
        // Compared before the update. Equal values, including two nulls, return false, but status
        // and timestamps are still updated.
        boolean valueChanged = !ObjectUtils.objectEquals(newValue,
                getCurrentValue());

        try {
            updateValue(newValue, statusCode, timestamp, sourcePicoseconds);

            // DataType and ValueRank are inferred only when the value changed, and only while they
            // are still unset (null DataType, or ValueRank -2, Any).
            if (valueChanged && newValue != null) {
                // If the dataTypeId is null, try to set it based on the
                // value...
                if (NodeId.isNull(getDataTypeId())) {
                    if (newValue instanceof Structure) {
                        Structure v = (Structure) newValue;
                        setDataTypeId(nodeManager.getNamespaceTable().toNodeId(
                                v.getTypeId()));
                    } else if (newValue.getClass().isArray()) {
                        // Reads back through getValue() after updateValue. The DataType comes from
                        // the first element, so an empty array leaves it unset.
                        DataValue dv = getValue();
                        if (!dv.isNull()) {
                            if (dv.getValue().getValue() instanceof Structure[]) {
                                Structure[] vs = (Structure[]) dv.getValue()
                                        .getValue();
                                if (vs.length > 0) {
                                    setDataTypeId(nodeManager
                                            .getNamespaceTable().toNodeId(
                                                    vs[0].getTypeId()));
                                }
                            }
                        }
                    }
                }

                // If the valueRank is Any, try to set it based on the value...
                if (getValueRank().intValue() == ValueRanks.Any) {
                    // An array gives ValueRank 0 (one or more dimensions) with ArrayDimensions
                    // {0}, meaning the length is not fixed. Anything else gives -1 (scalar).
                    if (newValue.getClass().isArray()) {
                        setArrayDimensions(new UnsignedInteger[] { UnsignedInteger.ZERO });
                        setValueRank(ValueRanks.OneOrMoreDimensions);
                    } else {
                        setValueRank(ValueRanks.Scalar);
                    }
                }
            }
            return valueChanged;

        } catch (Exception e) {
            // Every failure, including StatusException from updateValue, is rethrown unchecked, so
            // callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void setStatus(StatusCode status) {
        this.status = status;
    }

    @Override
    protected void doSetValue(DataValue value) throws StatusException {
        // A null DataValue clears the value and source timestamp but keeps the status and
        // picoseconds.
        if (value == null) {
            currentValue = null;
            sourceTimestamp = null;
            serverTimestamp = DateTime.currentTime();
        } else {
            if (value.isNull()) {
                currentValue = null;
            } else {
                currentValue = (T) value.getValue().getValue();
            }
            status = value.getStatusCode();
            sourceTimestamp = value.getSourceTimestamp();
            sourcePicoseconds = value.getSourcePicoseconds();
            serverTimestamp = value.getServerTimestamp();
            // A missing server timestamp is filled with the current time, so later reads always
            // carry one.
            if (serverTimestamp == null) {
                serverTimestamp = DateTime.currentTime();
            }
        }
    }

    /**
     * Update the variable value using the given parameters.
     * 
     * @param value
     * @param statusCode
     * @param timestamp
     * @param sourcePicoseconds
     * @throws StatusException
     */
    @Override
    protected void updateValue(Object value, StatusCode statusCode,
            DateTime timestamp, UnsignedShort sourcePicoseconds)
            throws StatusException {
        super.updateValue(value, statusCode, timestamp, sourcePicoseconds);
    }
}
