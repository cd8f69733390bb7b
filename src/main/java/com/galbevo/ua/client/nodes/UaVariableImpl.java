/*
 * Represents an OPC UA variable node on the client side. Its Value and variable-specific
 * attributes (data type, rank, dimensions, access levels, sampling interval, historizing) are
 * cached in fields, and only Value is fetched or written through the address space's client.
 * Generic attribute access reaches this class through readAttributeValue and writeAttributeValue,
 * which handle the variable attributes here and pass every other id to the superclass.
 * setAttributes loads a VariableAttributes structure into the fields, and getAttributes fills one
 * back out, turning access level sets into bit masks and back. The data type node is looked up
 * lazily from dataTypeId and then kept.
 */
package com.galbevo.ua.client.nodes;

import com.galbevo.ua.ValueRanks;
import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.WriteAccess;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.client.AddressSpaceException;
import com.galbevo.ua.nodes.DataChangeListener;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaType;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.nodes.UaVariableType;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.AccessLevel;
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.NodeAttributes;
import org.opcfoundation.ua.core.NodeClass;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.core.VariableAttributes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A client side implementation of the UaVariable interface.
 */
public class UaVariableImpl extends UaInstanceImpl implements UaVariable {

	/**
	 * Records errors while loading attributes and failed Value refreshes during attribute reads.
	 */
	private static final Logger logger = LoggerFactory
			.getLogger(UaVariableImpl.class);

	/**
	 * Whether the Value attribute is writable is decided by whether this set contains
	 * CurrentWrite; the setters replace the reference rather than changing the set.
	 */
	private EnumSet<AccessLevel> accessLevel = AccessLevel.ALL;
	private UnsignedInteger[] arrayDimensions = null;
	/**
	 * Resolved data type node; stays null until setDataType is called or getDataType first looks
	 * it up from dataTypeId.
	 */
	private UaType dataType;
	private NodeId dataTypeId = Identifiers.BaseDataType;
	private EnumSet<AccessLevel> userAccessLevel = AccessLevel.ALL;
	/**
	 * Starts as an empty DataValue. setValue dereferences its argument, so the setters shown never
	 * store null here.
	 */
	private DataValue value = new DataValue();
	private int valueRank = ValueRanks.Scalar;
	private boolean historizing = false;
	private double minimumSamplingInterval = -1;

	public UaVariableImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	/**
	 * valueRank, minimumSamplingInterval and historizing are unboxed into primitive fields, so
	 * passing null for any of them throws NullPointerException.
	 */
	public UaVariableImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName,
			LocalizedText description, EnumSet<WriteAccess> writeAccess,
			EnumSet<WriteAccess> userWriteAccess, UaClientReference[] references,
			UaProperty[] properties, NodeId dataTypeId, Integer valueRank,
			UnsignedInteger[] arrayDimensions,
			EnumSet<AccessLevel> accessLevel,
			EnumSet<AccessLevel> userAccessLevel,
			Double minimumSamplingInterval, Boolean historizing) {
		super(addressSpace, nodeId, browseName, displayName, description,
				writeAccess, userWriteAccess, references, properties);
		// Only the id is stored; the UaType itself is resolved later by getDataType.
		this.setDataTypeId(dataTypeId);
		this.valueRank = valueRank;
		this.arrayDimensions = arrayDimensions;
		this.accessLevel = accessLevel;
		this.userAccessLevel = userAccessLevel;
		this.minimumSamplingInterval = minimumSamplingInterval;
		this.historizing = historizing;
	}

	public UaVariableImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName, NodeId dataTypeId) {
		super(addressSpace, nodeId, browseName, displayName);
		this.setDataTypeId(dataTypeId);
	}

	/**
	 * Going through setDataType also makes the type the type definition when it is a
	 * UaVariableType.
	 */
	public UaVariableImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName, UaType dataType) {
		super(addressSpace, nodeId, browseName, displayName);
		this.setDataType(dataType);
	}

	public UaVariableImpl(AddressSpace addressSpace, NodeId nodeId,
			String browseName, Locale locale, NodeId dataTypeId) {
		super(addressSpace, nodeId, browseName, locale);
		this.setDataTypeId(dataTypeId);
	}

	public UaVariableImpl(AddressSpace addressSpace, NodeId nodeId,
			String browseName, Locale locale, UaType dataType) {
		super(addressSpace, nodeId, browseName, locale);
		this.setDataType(dataType);
	}

	@Override
	public void addDataChangeListener(DataChangeListener listener) {
		// Data change listeners are not supported here; both adding and removing throw
		// UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

	@Override
	public EnumSet<AccessLevel> getAccessLevel() {
		return accessLevel;
	}

	@Override
	public UnsignedInteger[] getArrayDimensions() {
		return arrayDimensions;
	}

	@Override
	public NodeAttributes getAttributes() {
		// The protected overload lets the superclass fill the common node fields before the
		// variable fields are added.
		return getAttributes(new org.opcfoundation.ua.core.VariableAttributes());
	}

	@Override
	public UaType getDataType() {
		// Looks up only when nothing is cached and the id is set. Checked lookup failures are
		// wrapped in RuntimeException, and a found type is kept for later calls.
		if ((dataType == null) && !NodeId.isNull(dataTypeId)) {
			try {
				dataType = addressSpace.getType(getDataTypeId());
			} catch (ServiceException e) {
				throw new RuntimeException(e);
			} catch (AddressSpaceException e) {
				throw new RuntimeException(e);
			}
		}
		return dataType;
	}

	@Override
	public NodeId getDataTypeId() {
		return dataTypeId;
	}

	@Override
	public Boolean getHistorizing() {
		return historizing;
	}

	@Override
	public Double getMinimumSamplingInterval() {
		return minimumSamplingInterval;
	}

	@Override
	public final NodeClass getNodeClass() {
		return NodeClass.Variable;
	}

	@Override
	public EnumSet<AccessLevel> getUserAccessLevel() {
		return userAccessLevel;
	}

	@Override
	public DataValue getValue() {
		return value;
	}

	@Override
	public Integer getValueRank() {
		return valueRank;
	}

	@Override
	public boolean hasUserWriteAccess(UnsignedInteger attributeId) {
		// For Value, write permission comes from the CurrentWrite flag of the user access level;
		// every other attribute uses the superclass's rule.
		if (attributeId.equals(Attributes.Value))
			return userAccessLevel.contains(AccessLevel.CurrentWrite);
		return super.hasUserWriteAccess(attributeId);
	}

	@Override
	public boolean hasWriteAccess(UnsignedInteger attributeId) {
		if (attributeId.equals(Attributes.Value))
			return accessLevel.contains(AccessLevel.CurrentWrite);
		return super.hasWriteAccess(attributeId);
	}

	/**
	 * Read the Value attribute of the variable Node. On failure, throws the
	 * exception.
	 * 
	 * The value is also updated to the local cache.
	 * 
	 * @return Node's value
	 * @throws ServiceException
	 *             on an error from the service response
	 * @throws StatusException
	 *             on an error status of the read result
	 * 
	 * @see Client#readValue(NodeId)
	 */
	public DataValue readValue() throws StatusException, ServiceException {
		// An exception from the client read propagates before setValue runs, so the cache keeps
		// its old value.
		final DataValue value = addressSpace.getClient().readValue(getNodeId());
		setValue(value);
		return value;
	}

	@Override
	public void removeDataChangeListener(DataChangeListener listener) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setAccessLevel(EnumSet<AccessLevel> accessLevel) {
		this.accessLevel = accessLevel;
	}

	@Override
	public void setArrayDimensions(UnsignedInteger[] arrayDimensions) {
		this.arrayDimensions = arrayDimensions;
	}

	/**
	 * Sets the Value attribute to the local cache; other attributes are
	 * handled by the superclass.
	 */
	@Override
	public void setAttribute(UnsignedInteger attributeId, DataValue value)
			throws StatusException {
		if (attributeId.equals(Attributes.Value)) {
			setValue(value);
			return;
		}

		super.setAttribute(attributeId, value);
	}

	/**
	 * Assigns all the attributes in the given attributes object to this node.
	 * 
	 * @param attributes
	 *            the attributes to assign
	 */
	public void setAttributes(VariableAttributes attributes) {
		// Common attributes are loaded first. ArrayDimensions, DataType, Historizing,
		// MinimumSamplingInterval and ValueRank are copied as given, while each access level is
		// replaced only when present, so a missing one keeps the previous set.
		super.setAttributes(attributes);

		// Set the fields
		setArrayDimensions(attributes.getArrayDimensions());
		if (attributes.getAccessLevel() != null)
			setAccessLevel(AccessLevel.getSet(toUnsignedInteger(attributes
					.getAccessLevel())));
		if (attributes.getUserAccessLevel() != null)
			setUserAccessLevel(AccessLevel.getSet(toUnsignedInteger(attributes
					.getUserAccessLevel())));
		setDataTypeId(attributes.getDataType());
		setHistorizing(attributes.getHistorizing());
		setMinimumSamplingInterval(attributes.getMinimumSamplingInterval());
		try {
			// The raw Variant is wrapped in a new DataValue. A StatusException is only logged, so
			// valueRank below is still assigned.
			setValue(new DataValue(attributes.getValue()));
		} catch (final StatusException ex) {
			logger.error("StatusException: ", ex);
		}
		setValueRank(attributes.getValueRank());

	}

	@Override
	public void setDataType(UaType dataType) {
		// Throws NullPointerException for a null type, since its node id is read first.
		setDataTypeId(dataType.getNodeId());

		if (dataType instanceof UaVariableType)
			setTypeDefinitionId(new ExpandedNodeId(dataType.getNodeId()));

		this.dataType = dataType;
	}

	@Override
	public void setDataTypeId(NodeId dataTypeId) {
		this.dataTypeId = dataTypeId;
	}

	@Override
	public void setHistorizing(Boolean historizing) {
		this.historizing = historizing;
	}

	@Override
	public void setMinimumSamplingInterval(Double minimumSamplingInterval) {
		this.minimumSamplingInterval = minimumSamplingInterval;
	}

	@Override
	public void setUserAccessLevel(EnumSet<AccessLevel> userAccessLevel) {
		this.userAccessLevel = userAccessLevel;
	}

	@Override
	public void setValue(DataValue value) throws StatusException {
		// An equal value keeps the current instance; a null argument throws NullPointerException
		// at the equals call.
		if (value.equals(this.value))
			return;
		this.value = value;
	}

	@Override
	public void setValue(Object newValue) throws StatusException {

		DataValue value;

		// A DataValue is stored as given, and a Variant is wrapped in a DataValue. Anything else
		// is first wrapped in a Variant, for example Integer 5 becomes DataValue(Variant(5)).
		if (newValue instanceof DataValue)
			value = (DataValue) newValue;
		else {
			Variant variant;

			if (newValue instanceof Variant)
				variant = (Variant) newValue;
			else
				variant = new Variant(newValue);

			value = new DataValue(variant);
		}
		setValue(value);
	}

	@Override
	public void setValueRank(int valueRank) {
		this.valueRank = valueRank;
	}

	@Override
	public String toString() {
		String dimensions = "";
		// The dimensions text is added only for a non-null, non-empty array; otherwise it stays an
		// empty string.
		if ((arrayDimensions != null) && (arrayDimensions.length > 0))
			dimensions = "ArrayDImensions=" + Arrays.toString(arrayDimensions);
		return String
				.format("%s DataType=%s, ValueRank=%s%s, MinimumSamplingInterval=%f, AccessLevel=%s, UserAccessLevel=%s, Historizing=%s, Value=%s",
						super.toString(), dataTypeId, valueRank, dimensions,
						minimumSamplingInterval, accessLevel, userAccessLevel,
						historizing, getValue());
	}

	/**
	 * Write the Value attribute of the variable Node. The new value is also set
	 * to the cache.
	 * 
	 * @param newValue
	 *            New value.
	 * @throws ServiceException
	 *             on an error from the service response
	 * @throws StatusException
	 *             on an error status of the write result
	 * @return the result of the client's write; the cache is only updated
	 *         when it is true
	 * 
	 * @see Client#writeValue(NodeId, Object)
	 */
	public boolean writeValue(Object newValue) throws StatusException,
			ServiceException {
		boolean b = false;
		// b takes the client's result. The cache is updated through setValue(Object) only when it
		// is true, and an exception from the client leaves the cache unchanged.
		if (b = addressSpace.getClient().writeValue(getNodeId(), newValue))
			setValue(newValue);
		return b;
	}

	private static UnsignedInteger toUnsignedInteger(Object newValue) {
		// An UnsignedInteger is returned as is, and any other Number goes through intValue, so 3.9
		// becomes 3. Null or a non-number throws ClassCastException.
		if (newValue instanceof UnsignedInteger)
			return (UnsignedInteger) newValue;

		if (newValue instanceof Number)
			return UnsignedInteger.valueOf(((Number) newValue).intValue());

		throw new ClassCastException("Cannot cast value toUnsignedInteger: "
				+ newValue);
	}

	protected VariableAttributes getAttributes(VariableAttributes attributes) {
		// The superclass fills the common fields first. Access levels are written as masks, and
		// Value takes only the Variant of the cached DataValue, dropping its timestamps and
		// status.
		super.getAttributes(attributes);

		// Fill in the fields
		attributes.setAccessLevel(AccessLevel.getMask(getAccessLevel()));
		attributes.setArrayDimensions(getArrayDimensions());
		attributes.setDataType(getDataTypeId());
		attributes.setHistorizing(getHistorizing());
		attributes.setMinimumSamplingInterval(getMinimumSamplingInterval());
		attributes.setUserAccessLevel(AccessLevel.getMask(getUserAccessLevel()));
		attributes.setValue(getValue().getValue());
		attributes.setValueRank(getValueRank());

		return attributes;
	}

	@Override
	protected void initSupportedAttributes(List<UnsignedInteger> list) {
		super.initSupportedAttributes(list);
		// Variable attributes are appended after those listed by the superclass.
		list.add(Attributes.Value); // NOTE always supported as a variable
		list.add(Attributes.DataType);
		list.add(Attributes.ValueRank);
		list.add(Attributes.ArrayDimensions);
		list.add(Attributes.AccessLevel);
		list.add(Attributes.UserAccessLevel);
		list.add(Attributes.MinimumSamplingInterval);
		list.add(Attributes.Historizing);
	}

	@Override
	protected void readAttributeValue(UnsignedInteger attributeId, DataValue value)
			throws StatusException {

		if (attributeId.equals(Attributes.DataType)) {
			value.setValue(new Variant(getDataTypeId()));
		} else if (attributeId.equals(Attributes.AccessLevel)) {
			value.setValue(new Variant(AccessLevel.getMask(getAccessLevel())));
		} else if (attributeId.equals(Attributes.UserAccessLevel)) {
			value.setValue(new Variant(AccessLevel
					.getMask(getUserAccessLevel())));
		} else if (attributeId.equals(Attributes.MinimumSamplingInterval)) {
			value.setValue(new Variant(getMinimumSamplingInterval()));
		} else if (attributeId.equals(Attributes.Historizing)) {
			value.setValue(new Variant(getHistorizing()));
		} else if (attributeId.equals(Attributes.Value)) {
			// The server timestamp is taken before the refresh, so the result pairs the old server
			// timestamp with the refreshed value, source timestamp and status. A ServiceException
			// is only logged and the cached value is returned, but a StatusException from
			// readValue propagates.
			final DateTime serverTimestamp = getValue().getServerTimestamp();
			try {
				readValue();
			} catch (final ServiceException ex) {
				logger.debug("readAttribute: Could not update value of node "
						+ this + " Exception=", ex);
			}
			value.setValue(getValue().getValue());
			value.setSourceTimestamp(getValue().getSourceTimestamp());
			value.setSourcePicoseconds(getValue().getSourcePicoseconds());
			value.setServerTimestamp(serverTimestamp);
			value.setServerPicoseconds(getValue().getServerPicoseconds());
			value.setStatusCode(getValue().getStatusCode());
		} else if (attributeId.equals(Attributes.ValueRank)) {
			value.setValue(new Variant(getValueRank()));
		} else if (attributeId.equals(Attributes.ArrayDimensions)) {
			value.setValue(new Variant(getArrayDimensions()));
		} else
			super.readAttributeValue(attributeId, value);
	}

	@Override
	protected void writeAttributeValue(UnsignedInteger attributeId,
			Object newValue, StatusCode statusCode, DateTime timestamp,
			UnsignedShort picoseconds) throws StatusException {
		// Any RuntimeException raised by a wrong value type, such as a ClassCastException or a
		// NullPointerException from unboxing, is reported as a StatusException with
		// Bad_InvalidArgument.
		try {
			if (attributeId.equals(Attributes.AccessLevel)) {
				// Accepts either an EnumSet, cast without checking its element type, or a numeric
				// mask converted through toUnsignedInteger and getSet.
				if (newValue instanceof EnumSet<?>)
					accessLevel = (EnumSet<AccessLevel>) newValue;
				else
					accessLevel = AccessLevel
							.getSet(toUnsignedInteger(newValue));
			} else if (attributeId.equals(Attributes.UserAccessLevel)) {
				if (newValue instanceof EnumSet<?>)
					userAccessLevel = (EnumSet<AccessLevel>) newValue;
				else
					userAccessLevel = AccessLevel
							.getSet(toUnsignedInteger(newValue));
			} else if (attributeId.equals(Attributes.MinimumSamplingInterval)) {
				minimumSamplingInterval = (Double) newValue;
			} else if (attributeId.equals(Attributes.Historizing)) {
				historizing = (Boolean) newValue;
			} else if (attributeId.equals(Attributes.DataType)) {
				// A NodeId is stored directly, and an ExpandedNodeId is converted through the
				// namespace table, whose failure becomes a StatusException. Any other value is
				// rejected with Bad_InvalidArgument.
				if (newValue instanceof NodeId)
					setDataTypeId((NodeId) newValue);
				else if (newValue instanceof ExpandedNodeId)
					try {
						setDataTypeId(addressSpace.getNamespaceTable().toNodeId(
								(ExpandedNodeId) newValue));
					} catch (final ServiceResultException ex) {
						throw new StatusException(ex);
					}
				else
					throw new StatusException("Cannot set NodeId to the specified value", StatusCodes.Bad_InvalidArgument);
			} else if (attributeId.equals(Attributes.ValueRank)) {
				// A null value fails at unboxing and is caught below as Bad_InvalidArgument.
				valueRank = (Integer) newValue;
			} else if (attributeId.equals(Attributes.ArrayDimensions)) {
				arrayDimensions = (UnsignedInteger[]) newValue;
			} else
				super.writeAttributeValue(attributeId, newValue, statusCode,
						timestamp, picoseconds);
		} catch (final RuntimeException ex) {
			throw new StatusException("Cannot write value", StatusCodes.Bad_InvalidArgument, null,  ex);
		}
	}
}
