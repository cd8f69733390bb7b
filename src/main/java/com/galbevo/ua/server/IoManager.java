package com.galbevo.ua.server;

import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.WriteAccess;
import com.galbevo.ua.nodes.UaMethod;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaType;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.io.IoManagerListener;
import com.galbevo.ua.server.io.IoManagerListenerChain;
import com.galbevo.ua.server.io.IoManagerListenerChainImpl;
import com.galbevo.ua.server.io.NodeIoManagerListener;
import com.galbevo.ua.server.io.UaNodeIoListener;

import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.AccessLevel;
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.ReadValueId;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.core.TimestampsToReturn;
import org.opcfoundation.ua.core.WriteValue;
import org.opcfoundation.ua.utils.AttributesUtil;
import org.opcfoundation.ua.utils.CryptoUtil;
import org.opcfoundation.ua.utils.MultiDimensionArrayUtils;
import org.opcfoundation.ua.utils.NumericRange;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IoManager extends ServiceManagerBase {
  private static Logger logger = LoggerFactory.getLogger(IoManager.class);

  /**
   * Applies the given index range for the Value read in the dataValue.
   *
   * @param dataValue
   * @param indexRange
   */
  public static void applyIndexRangeToReadValue(final DataValue dataValue, final NumericRange indexRange)
      throws StatusException {
    logger.debug("applyIndexRangeToReadValue: dataValue={}", dataValue);
    logger.debug("applyIndexRangeToReadValue: indexRange={}", indexRange);

    // Only a value whose status is not bad and whose range is non-null and non-empty is sliced.
    // Otherwise dataValue is left exactly as it was.
    if (dataValue.getStatusCode().isNotBad() && !NumericRange.isNullOrEmpty(indexRange)) {
      final Object value = dataValue.getValue().getValue();
      // Slicing starts at dimension 0. Nested arrays are sliced one dimension per level by the
      // recursive overload.
      final Object newValue = applyIndexRangeToReadValue(value, indexRange, 0);
      if (logger.isDebugEnabled()) {
        logger.debug("applyIndexRangeToReadValue: value={}", MultiDimensionArrayUtils.toString(newValue));
        logger.debug("applyIndexRangeToReadValue: class={}", newValue.getClass());
      }
      // Only the Variant is replaced, so the status code and timestamps of dataValue stay as they
      // were.
      dataValue.setValue(new Variant(newValue));
    }
  }

  /**
   * Builds the value to store for a write that carries an index range. Elements begin..end
   * (inclusive) of a copy of the old array are overwritten in order by the elements of the new
   * value. Example: old {a,b,c,d}, range 1:2, new {x,y} gives {a,x,y,d}. With a null or empty
   * range, newDataValue itself is returned.
   */
  public static DataValue applyIndexRangeToWriteValue(final DataValue oldDataValue, final DataValue newDataValue,
      final NumericRange indexRange) throws StatusException {
    DataValue dataValue = newDataValue;
    logger.debug("applyIndexRangeToWriteValue: currentValue={}", oldDataValue);
    logger.debug("applyIndexRangeToWriteValue: newValue={}", dataValue);
    logger.debug("applyIndexRangeToWriteValue: indexRange={}", indexRange);

    if (!NumericRange.isNullOrEmpty(indexRange)) {
      // don't modify the original object
      dataValue = (DataValue) dataValue.clone();
      final Object oldValue = oldDataValue.getValue().getValue();
      // A range write needs existing data to write into, so a null current value is rejected.
      if (oldValue == null) {
        throw new StatusException(StatusCodes.Bad_IndexRangeNoData);
      }
      if (oldValue instanceof String) {
        final char[] cloneOfOldValue = ((String) oldValue).toCharArray();
        final String newString = (String) dataValue.getValue().getValue();
        try {
          for (int idx = indexRange.getBegin(), newValueIdx = 0; idx <= indexRange.getEnd(); ++idx, newValueIdx++) {
            cloneOfOldValue[idx] = newString.charAt(newValueIdx);
          }
        } catch (final IndexOutOfBoundsException e) {
          logger.debug("Index error", e);
          throw new StatusException(StatusCodes.Bad_IndexRangeNoData);
        }
        dataValue.setValue(new Variant(new String(cloneOfOldValue)));
      } else if (oldValue instanceof byte[]) {
        final byte[] oldBytes = (byte[]) oldValue;
        // Makes a clone of the byte array
        final byte[] cloneOfOldValue = Arrays.copyOfRange(oldBytes, 0, oldBytes.length);
        final byte[] newValue = (byte[]) dataValue.getValue().getValue();
        // The loop writes into the copy, so a failing index leaves the stored array untouched. An
        // end past the old length, or a new value shorter than the range, throws here and is
        // reported as Bad_IndexRangeNoData. Example: old length 4, range 2:5 fails at index 4.
        try {
          for (int idx = indexRange.getBegin(), newValueIdx = 0; idx <= indexRange.getEnd(); ++idx, newValueIdx++) {
            cloneOfOldValue[idx] = newValue[newValueIdx];
          }
        } catch (final ArrayIndexOutOfBoundsException e) {
          logger.debug("Index error", e);
          throw new StatusException(StatusCodes.Bad_IndexRangeNoData);
        }

        dataValue.setValue(new Variant(cloneOfOldValue));
      } else {
        // Any value that is neither a String nor a byte[] is cast to Object[]. A scalar here would
        // throw ClassCastException, not a StatusException.
        final Object[] oldArray = (Object[]) oldValue;
        // Makes a clone of the array
        final Object[] cloneOfOldValue = Arrays.copyOfRange(oldArray, 0, oldArray.length, oldArray.getClass());
        final Object[] newValue = (Object[]) dataValue.getValue().getValue();
        try {
          for (int idx = indexRange.getBegin(), newValueIdx = 0; idx <= indexRange.getEnd(); ++idx, newValueIdx++) {
            cloneOfOldValue[idx] = newValue[newValueIdx];
          }
        } catch (final ArrayIndexOutOfBoundsException e) {
          logger.debug("Index error", e);
          throw new StatusException(StatusCodes.Bad_IndexRangeNoData);
        }

        dataValue.setValue(new Variant(cloneOfOldValue));
      }
      logger.debug("applyIndexRangeToWriteValue: newValue={}", dataValue);
    }
    return dataValue;
  }

  /**
   * Slices one dimension per call. This level uses the range's begin and end for the given
   * dimension. When more dimensions follow, each element of the slice is sliced again with the
   * next dimension. Example: {{1,2,3},{4,5,6},{7,8,9}} with range "1:2,0:1" gives {{4,5},{7,8}}.
   * Strings and byte arrays are leaves. Null and other types give Bad_IndexRangeNoData.
   */
  protected static Object applyIndexRangeToReadValue(final Object value, final NumericRange indexRange,
      final int dimension) throws StatusException {
    Object newValue = value;
    if (logger.isDebugEnabled()) {
      logger.debug("applyIndexRangeToReadValue: dimension={} indexRange={}", dimension, indexRange);
      logger.debug("applyIndexRangeToReadValue: value={}", MultiDimensionArrayUtils.toString(value));
    }
    if ((value != null) && Object[].class.isAssignableFrom(value.getClass())) {
      try {
        final Object[] array = (Object[]) value;
        // This explicit check is needed because Arrays.copyOfRange pads with nulls past the end
        // instead of throwing. Without it, end 5 on a length-3 array would return trailing nulls.
        // The end is inclusive, so length must be at least end + 1.
        if (array.length < indexRange.getEnd(dimension) + 1) {
          throw new StatusException(StatusCodes.Bad_IndexRangeNoData);
        }
        // Copies the requested range of the array
        final Object[] cloneOfOldValue = Arrays.copyOfRange(array, indexRange.getBegin(dimension),
            indexRange.getEnd(dimension) + 1, array.getClass());

        // Recursion stops once all dimensions of the range are used. An element that cannot be
        // indexed at a deeper dimension makes the whole read fail.
        if (dimension + 1 < indexRange.getDimensions()) {
          for (int i = 0; i < cloneOfOldValue.length; i++) {
            cloneOfOldValue[i] = applyIndexRangeToReadValue(cloneOfOldValue[i], indexRange, dimension + 1);
          }
        }
        newValue = cloneOfOldValue;
      } catch (final Exception e) {
        logger
        .debug("Failed to copy the requested range " + indexRange.getBegin(dimension) + ":" + indexRange
            .getEnd(dimension), e);
        throw new StatusException(StatusCodes.Bad_IndexRangeNoData, e);
      }
    } else if ((value instanceof byte[])) {
      try {
        // For a byte array only this dimension's range applies. A negative begin, a begin past the
        // length or begin > end makes copyOfRange throw.
        newValue = Arrays
            .copyOfRange((byte[]) value, indexRange.getBegin(dimension), indexRange.getEnd(dimension) + 1);
      } catch (final Exception e) {
        logger.debug("Failed to copy the requested range " + indexRange.getBegin(dimension) + ":" + indexRange
            .getEnd(dimension) + " from byte array " + CryptoUtil.toHex((byte[]) value), e);
        throw new StatusException(StatusCodes.Bad_IndexRangeNoData, e);
      }
    } else if ((value instanceof String)) {
      try {
        // The range end is inclusive, but the substring end is exclusive, hence the + 1.
        // Out-of-range bounds throw StringIndexOutOfBoundsException, which is mapped to
        // Bad_IndexRangeNoData.
        newValue = ((String) value).substring(indexRange.getBegin(dimension), indexRange.getEnd(dimension) + 1);
      } catch (final Exception e) {
        logger.debug("Failed to copy the requested range " + indexRange.getBegin(dimension) + ":" + indexRange
            .getEnd(dimension) + " from string " + value, e);
        throw new StatusException(StatusCodes.Bad_IndexRangeNoData, e);
      }
    } else {
      // Scalars and null cannot be indexed.
      throw new StatusException(StatusCodes.Bad_IndexRangeNoData);
    }
    logger.debug("applyIndexRangeToReadValue: result={}", MultiDimensionArrayUtils.toString(newValue));
    return newValue;
  }

  /**
   * Checks only Collections and Strings against the range of the given dimension. Values of any
   * other type pass without a check.
   */
  protected static void checkIndexRange(final Object value, final NumericRange indexRange, final int dimension)
      throws StatusException {
    if ((value instanceof Collection)) {
      final Collection<?> collection = (Collection<?>) value;
      validateIndexRange(dimension, collection.size(), indexRange);
    } else if ((value instanceof String)) {
      final String string = (String) value;
      validateIndexRange(dimension, string.length(), indexRange);
    }
  }

  protected static void validateIndexRange(final int dimension, final int length, final NumericRange indexRange)
      throws StatusException {
    final int begin = indexRange.getBegin(dimension);
    final int end = indexRange.getEnd(dimension);
    // Both bounds must be below the length because the end is inclusive. With length 3, range 0:2
    // passes and 0:3 fails.
    if ((begin < length) && (end < length)) {
      return;
    }
    throw new StatusException(StatusCodes.Bad_IndexRangeNoData);
  }

  /**
   * The default listener uses the access settings of the node itself and does not handle reads or writes.
   */
  private static final IoManagerListener defaultListener = new IoManagerListener() {

    @Override
    public final EnumSet<AccessLevel> onGetUserAccessLevel(final ServiceContext context, final NodeId nodeId,
        final UaVariable variable) {
      // When no variable is given, nothing restricts it here and all levels are returned. The
      // node's own AccessLevel is still checked separately in checkAccessLevel.
      if (variable != null) {
        return variable.getAccessLevel();
      }
      return AccessLevel.ALL;
    }

    @Override
    public final Boolean onGetUserExecutable(final ServiceContext context, final NodeId nodeId, final UaMethod method) {
      // When no method is given, the method is reported as not executable.
      if (method != null) {
        return method.getExecutable();
      }
      return false;
    }

    @Override
    public final EnumSet<WriteAccess> onGetUserWriteMask(final ServiceContext context, final NodeId nodeId,
        final UaNode node) {
      if (node != null) {
        return node.getWriteMask();
      }
      return WriteAccess.ALL;
    }

    @Override
    public final boolean onReadNonValue(final ServiceContext context, final NodeId nodeId, final UaNode node,
        final UnsignedInteger attributeId, final DataValue dataValue) throws StatusException {
      // Returning false tells the chain the operation was not handled, so the IoManager result
      // stays in effect.
      return false;
    }

    @Override
    public final boolean onReadValue(final ServiceContext context, final NodeId nodeId, final UaVariable variable,
        final NumericRange indexRange, final TimestampsToReturn timestampsToReturn, final DateTime now,
        final DataValue dataValue) throws StatusException {
      return false;
    }

    @Override
    public final boolean onWriteNonValue(final ServiceContext context, final NodeId nodeId, final UaNode node,
        final UnsignedInteger attributeId, final DataValue dataValue) throws StatusException {
      return false;
    }

    @Override
    public final boolean onWriteValue(final ServiceContext context, final NodeId nodeId, final UaVariable variable,
        final NumericRange indexRange, final DataValue dataValue) throws StatusException {
      return false;
    }

  };

  /**
   * The chain is queried for user access levels, user write masks and user executability, and it
   * is notified of reads and writes.
   */
  private final IoManagerListenerChain listenerChain = new IoManagerListenerChainImpl();
  private final NodeIoManagerListener nodeListener = new NodeIoManagerListener();

  private final NodeManager nodeManager;

  public IoManager(final NodeManager nodeManager) {
    super(nodeManager.getServer());
    this.nodeManager = nodeManager;
    // Registers this instance with the node manager.
    nodeManager.setIoManager(this);

    // the node specific listener is placed before the default listener in the chain
    listenerChain.setListeners(nodeListener, defaultListener);
  }

  public void addListeners(final IoManagerListener... listener) {
    listenerChain.addListeners(listener);
  }

  /**
   * Add a listener / handler for a given node, where NodeManager does not handle the operation for that node
   * automatically.
   *
   * @param nodeId
   * @param listener
   */
  public void addNodeListener(final NodeId nodeId, final UaNodeIoListener listener) {
    nodeListener.addListener(nodeId, listener);
  }

  /**
   * Converts a byte[] value to {@link UnsignedByte}<code>[]</code>, if the given data type inherits from Byte. Other
   * values are returned as is.
   *
   * @param value
   * @param dataType
   *          NodeId of the data type used for the conversions
   *
   * @return the converted value, or the original value if no conversion was done
   */
  public final Variant autoConvert(final Variant value, final NodeId dataType) {
    // Null Variants and Variants holding null are returned unchanged.
    if ((value == null) || (value.getValue() == null)) {
      return value;
    }
    final Object rawValue = value.getValue();
    if ((rawValue instanceof byte[])) {
      try {
        // Any failure in the type lookup is logged, and the value is returned unconverted.
        // checkDataType then decides on the original value.
        final UaType type = nodeManager.getNodeManagerTable().getNodeManagerRoot().getType(dataType);
        if (!type.inheritsFrom(Identifiers.Byte)) {
          return value;
        }
        final byte[] byteArray = (byte[]) rawValue;
        final UnsignedByte[] result = new UnsignedByte[byteArray.length];
        for (int i = 0; i < byteArray.length; ++i) {
          // Reinterprets the signed byte as unsigned, for example -1 becomes 255.
          result[i] = UnsignedByte.getFromBits(byteArray[i]);
        }
        return new Variant(result);
      } catch (final Exception e) {
        logger.error("Error while autoconverting Value={} to DataTypeId={}", value, dataType, e);
      }
      return value;
    }

    return value;
  }

  public IoManagerListener getDefaultListener() {
    return defaultListener;
  }

  public IoManagerListener getNodeListener() {
    return nodeListener;
  }

  public NodeManager getNodeManager() {
    return nodeManager;
  }

  /**
   * Read an attribute of a node, for cases where security does not need to be considered. This is designed for cases
   * where the service is fully trusted, and the values can be accessed with no security restrictions. This method is
   * useful when the stack or application code needs to read a value internally in the server.
   *
   * @param nodeId
   * @param attributeId
   * @param indexRange
   * @param minTimestamp
   * @return the read value
   * @throws StatusException
   */
  public DataValue readAttribute(final NodeId nodeId, final UnsignedInteger attributeId, final NumericRange indexRange,
      final DateTime minTimestamp) throws StatusException {
    final DataValue dataValue = new DataValue();
    // Uses the internal operation context with no operation state, and asks for both timestamps.
    readAttribute(ServiceContext.INTERNAL_OPERATION_CONTEXT, null, nodeId, attributeId, indexRange,
        TimestampsToReturn.Both, minTimestamp, dataValue);
    return dataValue;
  }

  public void removeListeners(final IoManagerListener... listener) {
    listenerChain.removeListeners(listener);
  }

  public void setListeners(final IoManagerListener... listener) {
    listenerChain.setListeners(listener);
  }

  public void writeAttribute(final NodeId nodeId, final UnsignedInteger attributeId, final NumericRange indexRange,
      final DataValue dataValue) throws StatusException {
    writeAttribute(ServiceContext.INTERNAL_OPERATION_CONTEXT, null, nodeId, attributeId, indexRange, dataValue);
  }

  /**
   * This method is called before a Read service request is handled.
   *
   * @param context
   * @param nodesToRead
   * @param timestampsToReturn
   * @param minTimestamp
   * @param results
   * @param diagnosticInfos
   * @return a state object
   * @throws ServiceException
   */
  protected Object beginRead(final ServiceContext context, final ReadValueId[] nodesToRead,
      final TimestampsToReturn timestampsToReturn, final DateTime minTimestamp, final DataValue[] results,
      final DiagnosticInfo[] diagnosticInfos) throws ServiceException {
    // do nothing by default
    return null;
  }

  /**
   * This method is called before a Write service request is handled.
   *
   * @param context
   * @param nodesToWrite
   * @param results
   * @param diagnosticInfos
   * @return a state object
   * @throws ServiceException
   */
  protected Object beginWrite(final ServiceContext context, final WriteValue[] nodesToWrite,
      final StatusCode[] results, final DiagnosticInfo[] diagnosticInfos) throws ServiceException {
    // do nothing by default
    return null;
  }

  protected void checkAccessLevel(final ServiceContext context, final Object operation, final NodeId nodeId,
      final UaVariable variable, final AccessLevel accessLevel) throws StatusException {
    logger.debug("checkAccessLevel: variable={}", variable);

    final EnumSet<AccessLevel> allowedAccessLevels = getAccessLevel(context, operation, nodeId, variable);
    logger.debug("variableAccessLevel={}", allowedAccessLevels);
    // The node's own AccessLevel is checked before the user level. A null set (failed or bad read)
    // denies access. CurrentRead and HistoryRead map to Bad_NotReadable, and every other level
    // maps to Bad_NotWritable.
    if ((allowedAccessLevels == null) || !allowedAccessLevels.contains(accessLevel)) {
      throw new StatusException(
          String.format("AccessLevel of node '%s(ID=%s) does not enable %s'", variable == null ? "" : variable.getClass(), nodeId, accessLevel),
          accessLevel.equals(AccessLevel.CurrentRead) || accessLevel.equals(AccessLevel.HistoryRead)
          ? StatusCodes.Bad_NotReadable : StatusCodes.Bad_NotWritable);
    }

    final EnumSet<AccessLevel> allowedUserAccessLevels = getUserAccessLevel(context, operation, nodeId, variable);
    logger.debug("userAccessLevel={}", allowedUserAccessLevels);
    // This is reached only when the node itself allows the access, so Bad_UserAccessDenied always
    // means the user level is missing.
    if ((allowedUserAccessLevels == null) || !allowedUserAccessLevels.contains(accessLevel)) {
      throw new StatusException(String.format("UserAccessLevel of node '(ID=%s) does not enable %s'", nodeId, accessLevel),
          StatusCodes.Bad_UserAccessDenied);
    }

  }

  /**
   * Checks that the variable data type matches the value. A byte[] value is first converted to UnsignedByte[] if the
   * data type is a Byte type.
   *
   * @param nodeId
   * @param variable
   * @param value
   * @throws StatusException
   */
  protected void checkDataType(final NodeId nodeId, final UaVariable variable, final DataValue value)
      throws StatusException {
    final NodeId variableDataType = getVariableDataType(nodeId, variable);
    // The conversion happens before the comparison, so a byte[] written to a Byte-derived type is
    // compared as UnsignedByte[]. The caller's dataValue is modified in place.
    value.setValue(autoConvert(value.getValue(), variableDataType));
    if (!dataTypeEquals(value.getValue(), variableDataType)) {
      throw new StatusException(StatusCodes.Bad_TypeMismatch);
    }
  }

  protected void checkSupportsAttribute(final ServiceContext context, final NodeId nodeId, final UaNode node,
      final UnsignedInteger attributeId) throws StatusException {
    // A null node passes this check.
    if ((node != null) && !node.supportsAttribute(attributeId)) {
      throw new StatusException(String.format("Attribute '%s' not supported by node type '%s'",
          AttributesUtil.toString(attributeId), node.getClass()), StatusCodes.Bad_AttributeIdInvalid);
    }
  }

  /**
   * Checks write access to a node attribute.
   *
   * @param context
   * @param operation
   * @param nodeId
   * @param node
   * @param attributeId
   * @throws StatusException
   */
  protected void checkWriteMask(final ServiceContext context, final Object operation, final NodeId nodeId,
      final UaNode node, final UnsignedInteger attributeId) throws StatusException {
    logger.debug("checkWriteMask: node={}", node);

    final EnumSet<WriteAccess> allowedWriteAccesses = getWriteMask(context, operation, nodeId, node);
    logger.debug("checkWriteMask:nodeWriteMask={}", allowedWriteAccesses);
    // As with access levels, a null or failed WriteMask read denies the write. The node mask is
    // checked before the user mask.
    if ((allowedWriteAccesses == null) || !WriteAccess.hasAccessToAttribute(allowedWriteAccesses, attributeId)) {
      throw new StatusException(String.format("Attribute '%s' not writable in node '%s(ID=%s)'",
          AttributesUtil.toString(attributeId), node.getClass(), nodeId), StatusCodes.Bad_NotWritable);
    }

    final EnumSet<WriteAccess> allowedUserWriteAccesses = getUserWriteMask(context, operation, nodeId, node);
    if ((allowedUserWriteAccesses == null) || !WriteAccess.hasAccessToAttribute(allowedUserWriteAccesses, attributeId)) {
      throw new StatusException(String.format("Attribute '%s' not user writable in node '(ID=%s)'",
          AttributesUtil.toString(attributeId), nodeId), StatusCodes.Bad_UserAccessDenied);
    }
  }

  /**
   * This method is called after a Read service request is done.
   *
   * @param context
   * @param operation
   *          Returned by beginRead()
   * @param nodesToRead
   * @param timestampsToReturn
   * @param minTimestamp
   * @param results
   * @param diagnosticInfos
   * @throws ServiceException
   */
  protected void endRead(final ServiceContext context, final Object operation, final ReadValueId[] nodesToRead,
      final TimestampsToReturn timestampsToReturn, final DateTime minTimestamp, final DataValue[] results,
      final DiagnosticInfo[] diagnosticInfos) throws ServiceException {

  }

  /**
   * This method is called after a Write service request is done.
   *
   * @param context
   * @param operation
   *          Returned by beginWrite()
   * @param nodesToWrite
   * @param results
   * @param diagnosticInfos
   * @throws ServiceException
   */
  protected void endWrite(final ServiceContext context, final Object operation, final WriteValue[] nodesToWrite,
      final StatusCode[] results, final DiagnosticInfo[] diagnosticInfos) throws ServiceException {

  }

  protected EnumSet<AccessLevel> getAccessLevel(final ServiceContext context, final Object operation,
      final NodeId nodeId, final UaVariable variable) throws StatusException {
    final DataValue dataValue = new DataValue();
    readNonValue(context, operation, nodeId, variable, Attributes.AccessLevel, dataValue);
    // A null or bad result is returned as null, which every caller treats as no access.
    if (dataValue.isNull() || dataValue.getStatusCode().isBad()) {
      return null;
    }

    final Variant v = dataValue.getValue();
    final Object o = v.getValue();
    // Subclasses may store the attribute either as an EnumSet or as an integer bit mask. Both
    // forms are accepted.
    if (o instanceof EnumSet) {
      @SuppressWarnings("unchecked")
      final EnumSet<AccessLevel> es = (EnumSet<AccessLevel>) o;
      return es;
    }
    // A non-EnumSet value is read as an integer bit mask.
    return AccessLevel.getSet(v.intValue());
  }

  protected boolean getExecutable(final ServiceContext context, final Object operation, final NodeId nodeId,
      final UaMethod node) throws StatusException {
    final DataValue dataValue = new DataValue();
    readNonValue(context, operation, nodeId, node, Attributes.Executable, dataValue);
    if (dataValue.isNull() || dataValue.getStatusCode().isBad()) {
      return false;
    }

    final Variant v = dataValue.getValue();
    // The Variant is read as a boolean.
    return v.booleanValue();
  }

  protected EnumSet<AccessLevel> getUserAccessLevel(final ServiceContext context, final Object operation,
      final NodeId nodeId, final UaVariable variable) {
    return listenerChain.onGetUserAccessLevel(context, nodeId, variable);
  }

  protected boolean getUserExecutable(final ServiceContext context, final Object operation, final NodeId nodeId,
      final UaMethod node) {
    return listenerChain.onGetUserExecutable(context, nodeId, node);
  }

  protected EnumSet<WriteAccess> getUserWriteMask(final ServiceContext context, final Object operation,
      final NodeId nodeId, final UaNode node) {
    return listenerChain.onGetUserWriteMask(context, nodeId, node);
  }

  protected NodeId getVariableDataType(final NodeId nodeId, final UaVariable variable) throws StatusException {
    return getNodeManager().getVariableDataType(nodeId, variable);
  }

  protected EnumSet<WriteAccess> getWriteMask(final ServiceContext context, final Object operation,
      final NodeId nodeId, final UaNode node) throws StatusException {
    final DataValue dataValue = new DataValue();
    readNonValue(context, operation, nodeId, node, Attributes.WriteMask, dataValue);
    if (dataValue.isNull() || dataValue.getStatusCode().isBad()) {
      return null;
    }

    final Variant v = dataValue.getValue();
    final Object o = v.getValue();
    if (o instanceof EnumSet) {
      @SuppressWarnings("unchecked")
      final EnumSet<WriteAccess> es = (EnumSet<WriteAccess>) o;
      return es;
    }
    return WriteAccess.getSet(v.intValue());
  }

  /**
   * Set the initial value for a MonitoredDataItem. May be overridden to prevent an item from being created.
   *
   * @param context
   * @param item
   * @param dataValue
   * @throws StatusException
   */
  protected void initializeMonitoredDataItem(final ServiceContext context, final MonitoredDataItem item,
      final DataValue dataValue) throws StatusException {
    // A minTimestamp of DateTime.MIN_VALUE is passed for the initial value, with no operation state.
    readAttribute(context, null, item.getNodeId(), item.getAttributeId(), item.getIndexRange(),
        item.getTimestampsToReturn(), DateTime.MIN_VALUE, dataValue);
  }

  protected void readAttribute(final ServiceContext context, final Object operation, final NodeId nodeId,
      final UnsignedInteger attributeId, final NumericRange indexRange, final TimestampsToReturn timestampsToReturn,
      final DateTime minTimestamp, final DataValue dataValue) throws StatusException {
    final UaNode node = getNode(nodeId);

    if (attributeId.equals(Attributes.Value)) {
      // A Value read requires a variable and CurrentRead in both the node and user access levels.
      checkIsVariable(node);
      final UaVariable v = (UaVariable) node;
      checkAccessLevel(context, operation, nodeId, v, AccessLevel.CurrentRead);

      // readValue fills dataValue first, and then the chain sees and may change the result. The
      // return value of onReadValue is ignored.
      readValue(context, operation, nodeId, v, indexRange, timestampsToReturn, minTimestamp, dataValue);
      logger.debug("fireReadValue");
      listenerChain.onReadValue(context, nodeId, v, indexRange, timestampsToReturn, minTimestamp, dataValue);

    } else {
      // The status is set to GOOD up front, so handlers that only set a value produce a Good
      // result.
      dataValue.setStatusCode(StatusCode.GOOD);
      if (attributeId.equals(Attributes.AccessLevel)) {
        checkIsVariable(node);
        final EnumSet<AccessLevel> al = getAccessLevel(context, operation, nodeId, (UaVariable) node);

        // A null access level is reported as the mask of AccessLevel.NONE.
        dataValue.setValue(new Variant(AccessLevel.getMask(al == null ? AccessLevel.NONE : al)));

      } else if (attributeId.equals(Attributes.UserAccessLevel)) {
        checkIsVariable(node);
        EnumSet<AccessLevel> al = getUserAccessLevel(context, operation, nodeId, (UaVariable) node);
        final EnumSet<AccessLevel> alAll = getAccessLevel(context, operation, nodeId, (UaVariable) node);
        // The effective UserAccessLevel is the intersection of the user and node levels. Example:
        // node {CurrentRead, CurrentWrite} and user {CurrentRead} give {CurrentRead}. If the node
        // level is null, the user set is used as is.
        if ((alAll != null) && (al != null)) {
          // don't modify the set returned by the listeners
          al = EnumSet.copyOf(al);
          al.retainAll(alAll);
        }

        dataValue
        .setValue(new Variant(AccessLevel.getMask(al == null ? AccessLevel.NONE : al)));

      } else if (attributeId.equals(Attributes.Executable)) {
        checkIsMethod(node);
        final boolean e = getExecutable(context, operation, nodeId, (UaMethod) node);

        dataValue.setValue(new Variant(e));

      } else if (attributeId.equals(Attributes.UserExecutable)) {
        checkIsMethod(node);
        final boolean userExecutable = getUserExecutable(context, operation, nodeId, (UaMethod) node);
        final boolean executable = getExecutable(context, operation, nodeId, (UaMethod) node);
        // The method is user executable only if both the user flag and the node's Executable flag
        // are true.
        final boolean e = userExecutable && executable;

        dataValue.setValue(new Variant(e));

      } else if (attributeId.equals(Attributes.WriteMask)) {
        final EnumSet<WriteAccess> wm = getWriteMask(context, operation, nodeId, node);

        dataValue
        .setValue(new Variant(WriteAccess.getMask(wm == null ? WriteAccess.NONE : wm)));

      } else if (attributeId.equals(Attributes.UserWriteMask)) {
        EnumSet<WriteAccess> wm = getUserWriteMask(context, operation, nodeId, node);
        final EnumSet<WriteAccess> wmAll = getWriteMask(context, operation, nodeId, node);
        // As with access levels, the effective UserWriteMask is the intersection of the user and
        // node masks. A null node mask leaves the user mask as is.
        if ((wmAll != null) && (wm != null)) {
          // don't modify the set returned by the listeners
          wm = EnumSet.copyOf(wm);
          wm.retainAll(wmAll);
        }

        dataValue.setValue(new Variant(WriteAccess
            .getMask(wm == null ? WriteAccess.NONE : wm)));

      } else {
        readNonValue(context, operation, nodeId, node, attributeId, dataValue);
      }

      // Non-value attributes always get the current time as the server timestamp before the chain
      // is notified.
      dataValue.setServerTimestamp(new DateTime());
      // The chain runs after the value is filled, and its return value is ignored.
      listenerChain.onReadNonValue(context, nodeId, node, attributeId, dataValue);
    }
  }

  /**
   * Subclasses that use the default implementation for reading attributes from nodes should override this method, and
   * handle the specific attributes needed by their node implementations.
   *
   * @param context
   * @param operation
   * @param nodeId
   * @param node
   * @param attributeId
   * @param dataValue
   * @throws StatusException
   */
  protected void readNonValue(final ServiceContext context, final Object operation, final NodeId nodeId,
      final UaNode node, final UnsignedInteger attributeId, final DataValue dataValue) throws StatusException {
  }

  /**
   * Subclasses that use the default implementation for reading variable values should override this method, and handle
   * the value access as needed by their variable implementations.
   *
   * @param context
   * @param operation
   * @param nodeId
   * @param variable
   * @param indexRange
   * @param timestampsToReturn
   * @param minTimestamp
   * @param dataValue
   * @throws StatusException
   */
  protected void readValue(final ServiceContext context, final Object operation, final NodeId nodeId,
      final UaVariable variable, final NumericRange indexRange, final TimestampsToReturn timestampsToReturn,
      final DateTime minTimestamp, final DataValue dataValue) throws StatusException {
  }

  protected boolean writeAttribute(final ServiceContext context, final Object operation, final NodeId nodeId,
      final UnsignedInteger attributeId, final NumericRange indexRange, final DataValue dataValue)
          throws StatusException {
    logger.debug("writeAttribute: nodeId={}; attributeId={}; indexRange={}; value={}",
        nodeId, attributeId, indexRange, dataValue);
    final UaNode node = getNode(nodeId);

    // Check Value attribute first
    if (attributeId.equals(Attributes.Value)) {
      // Value writes skip the attribute support and write mask checks. Only the variable check,
      // the access level check and the data type check apply.
      checkIsVariable(node);
      final UaVariable v = (UaVariable) node;

      checkAccessLevel(context, operation, nodeId, v, AccessLevel.CurrentWrite);
      // The type check comes after the access check and before any handler, so handlers receive
      // the possibly converted value.
      checkDataType(nodeId, v, dataValue);

      // On write, unlike read, the chain is asked first. If a listener handles the write,
      // writeValue is never called.
      if (listenerChain.onWriteValue(context, nodeId, v, indexRange, dataValue)) {
        return true;
      }
      if (!writeValue(context, operation, nodeId, v, indexRange, dataValue)) {
        return false;
      }
      return true;
    }

    logger.debug("checking that node supports attribute");
    // Now check whether the attribute is supported by the Node
    checkSupportsAttribute(context, nodeId, node, attributeId);
    logger.debug("node does support attribute, checking writeMask");
    // Finally, check that the attribute is writable
    checkWriteMask(context, operation, nodeId, node, attributeId);
    logger.debug("node supports writing attribute");

    // A listener that returns true handles the write, and writeNonValue is skipped.
    if (listenerChain.onWriteNonValue(context, nodeId, node, attributeId, dataValue)) {
      return true;
    }
    // false is returned when neither a listener nor writeNonValue handled the write.
    if (!writeNonValue(context, operation, nodeId, node, attributeId, dataValue)) {
      return false;
    }

    return true;
  }

  /**
   * Subclasses that use the default implementation for writing attributes to nodes should override this method, and
   * handle the specific attributes needed by their node implementations.
   *
   * @param context
   * @param operation
   * @param nodeId
   * @param node
   * @param attributeId
   * @param dataValue
   * @return true if the write was handled
   * @throws StatusException
   */
  protected boolean writeNonValue(final ServiceContext context, final Object operation, final NodeId nodeId,
      final UaNode node, final UnsignedInteger attributeId, final DataValue dataValue) throws StatusException {
    return false;
  }

  /**
   * Subclasses that use the default implementation for writing variable values should override this method, and handle
   * the value access as needed by their variable implementations.
   *
   * @param context
   * @param operation
   * @param nodeId
   * @param variable
   * @param indexRange
   * @param dataValue
   * @return true if the write was handled
   * @throws StatusException
   */
  protected boolean writeValue(final ServiceContext context, final Object operation, final NodeId nodeId,
      final UaVariable variable, final NumericRange indexRange, final DataValue dataValue) throws StatusException {
    return false;
  }
}
