/*
 * Holds the defaults a variable type gives its instances: a value, a data type, a value rank and
 * optional array dimensions, each in its own volatile field. These fields are reached in three
 * ways: typed getters and setters, bulk copies in setAttributes and getAttributes, and
 * attribute-id dispatch in readAttributeValue and writeAttributeValue. Any attribute the dispatch
 * does not handle falls through to the superclass. When no array dimensions are stored, every read
 * path derives them from the value rank, so the two agree unless dimensions are set explicitly.
 */
package com.galbevo.ua.server.nodes;

import com.galbevo.ua.ValueRanks;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.WriteAccess;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaType;
import com.galbevo.ua.nodes.UaVariableType;
import com.galbevo.ua.server.NodeManagerUaNode;

import java.util.Arrays;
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
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.NodeAttributes;
import org.opcfoundation.ua.core.NodeClass;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.core.VariableTypeAttributes;

/**
 * A node representing a Variable Type ({@link UaVariableType}). It holds the default Value,
 * DataType, ValueRank and ArrayDimensions of the variables of this type.
 */
public class UaVariableTypeNode extends UaTypeNode implements UaVariableType {

	/**
	 * Derives the ArrayDimensions from a ValueRank: none for scalars and any rank, a zero (unknown
	 * length) per dimension for fixed ranks, and one zero for OneOrMoreDimensions.
	 *
	 * @param valueRank
	 * @return the array dimensions, or null if the rank defines none
	 */
	public static UnsignedInteger[] arrayDimensionsFromValueRank(Integer valueRank) {
		// Negative ranks have no fixed dimension list, so they give null. Rank 0 is treated as one
		// dimension of unknown length.
		if (valueRank == null || valueRank < 0)
			return null;
		// Worked sizes: rank 0 gives [0], rank 1 gives [0], and rank 3 gives [0, 0, 0]. Each zero
		// means that dimension's length is not fixed.
		final UnsignedInteger[] result = new UnsignedInteger[valueRank == 0 ? 1 : valueRank];
		Arrays.fill(result, UnsignedInteger.ZERO);
		return result;
	}

	/**
	 * Null means the dimensions are derived from valueRank. A stored array overrides that until it
	 * is set back to null.
	 */
	private volatile UnsignedInteger[] arrayDimensions = null;
	/**
	 * Starts as the most general data type until a narrower one is set.
	 */
	private volatile NodeId dataTypeId = Identifiers.BaseDataType;
	/**
	 * Null means no default. The Value read and getAttributes both return an empty Variant instead
	 * of null.
	 */
	private volatile Variant value = null;
	/**
	 * Any (-2) until set.
	 */
	private volatile int valueRank = ValueRanks.Any;

	public UaVariableTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	public UaVariableTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
			String browseName, Locale locale) {
		super(nodeManager, nodeId, browseName, locale);
	}

	@Override
	public UnsignedInteger[] getArrayDimensions() {
		// With the default rank Any and no stored array, this returns null.
		return arrayDimensions != null ? arrayDimensions : arrayDimensionsFromValueRank(valueRank);
	}

	@Override
	public NodeAttributes getAttributes() {
		return getAttributes(new VariableTypeAttributes());
	}

	@Override
	public UaType getDataType() {
		if (NodeId.isNull(dataTypeId))
			return null;
		// The lookup may reach nodes outside this node manager. A node that is not a type, or no
		// node at all, gives null.
		final UaNode node = getNodeManager().getNodeOrExternal(dataTypeId);
		return node instanceof UaType ? (UaType) node : null;
	}

	@Override
	public NodeId getDataTypeId() {
		return dataTypeId;
	}

	@Override
	public final NodeClass getNodeClass() {
		return NodeClass.VariableType;
	}

	@Override
	public Variant getValue() {
		return value;
	}

	@Override
	public Integer getValueRank() {
		return valueRank;
	}

	@Override
	public void setArrayDimensions(UnsignedInteger[] arrayDimensions) {
		this.arrayDimensions = arrayDimensions;
	}

	@Override
	public void setAttributes(NodeAttributes attributes) {
		// attributes must be a VariableTypeAttributes instance. The variable type fields are
		// applied before the superclass copies the common attributes.
		final VariableTypeAttributes a = (VariableTypeAttributes) attributes;
		// ArrayDimensions and Value are copied even when null, so a bulk update can clear them. A
		// cleared ArrayDimensions then falls back to the rank-derived dimensions.
		setArrayDimensions(a.getArrayDimensions());
		// DataType, ValueRank and IsAbstract keep their current values when the incoming attribute
		// is null.
		if (a.getDataType() != null)
			setDataTypeId(a.getDataType());
		setValue(a.getValue());
		if (a.getValueRank() != null)
			setValueRank(a.getValueRank());
		if (a.getIsAbstract() != null)
			setIsAbstract(a.getIsAbstract());
		super.setAttributes(attributes);
	}

	@Override
	public void setDataType(UaType dataType) {
		// A null type clears the DataType id, after which getDataType returns null.
		setDataTypeId(dataType == null ? null : dataType.getNodeId());
	}

	@Override
	public void setDataTypeId(NodeId dataTypeId) {
		this.dataTypeId = dataTypeId;
	}

	@Override
	public void setValue(Variant value) {
		this.value = value;
	}

	@Override
	public void setValueRank(int valueRank) {
		this.valueRank = valueRank;
	}

	@Override
	public String toString() {
		// Prints the stored arrayDimensions field, not the derived one, so rank-derived dimensions
		// appear as null here.
		return super.toString()
				+ String.format(", DataType=%s, ValueRank=%s, ArrayDimensions=%s, Value=%s",
						dataTypeId, valueRank, Arrays.toString(arrayDimensions), value);
	}

	/**
	 * Fills the given object on top of the common attributes from the superclass. It uses the
	 * derived ArrayDimensions and converts both write masks with WriteAccess.getMask. The
	 * no-argument override passes in a fresh instance.
	 */
	protected VariableTypeAttributes getAttributes(VariableTypeAttributes attributes) {
		super.getAttributes(attributes);
		attributes.setArrayDimensions(getArrayDimensions());
		attributes.setDataType(getDataTypeId());
		attributes.setIsAbstract(getIsAbstract());
		// Never null, so that the instances built from these attributes get a value to set
		attributes.setValue(value == null ? new Variant(null) : value);
		attributes.setValueRank(getValueRank());
		attributes.setWriteMask(WriteAccess.getMask(getWriteMask()));
		attributes.setUserWriteMask(WriteAccess.getMask(getUserWriteMask()));
		return attributes;
	}

	@Override
	protected void initSupportedAttributes(List<UnsignedInteger> attributes) {
		super.initSupportedAttributes(attributes);
		attributes.add(Attributes.Value);
		attributes.add(Attributes.DataType);
		attributes.add(Attributes.ValueRank);
		attributes.add(Attributes.ArrayDimensions);
	}

	@Override
	protected void readAttributeValue(UnsignedInteger attributeId,
			DataValue dataValue) throws StatusException {
		if (attributeId.equals(Attributes.Value)) {
			// Value reads always report Good status. The source timestamp is the fixed
			// INITIALIZATION_TIME, and the server timestamp is taken again on each read.
			dataValue.setValue(value == null ? new Variant(null) : value);
			dataValue.setStatusCode(StatusCode.GOOD);
			dataValue.setSourceTimestamp(INITIALIZATION_TIME);
			dataValue.setSourcePicoseconds(UnsignedShort.ZERO);
			dataValue.setServerTimestamp(DateTime.currentTime());
		} else if (attributeId.equals(Attributes.DataType)) {
			// These three branches set only the value on dataValue. The ArrayDimensions branch
			// returns the derived dimensions, so it can be null for negative ranks.
			dataValue.setValue(new Variant(getDataTypeId()));
		} else if (attributeId.equals(Attributes.ValueRank)) {
			dataValue.setValue(new Variant(getValueRank()));
		} else if (attributeId.equals(Attributes.ArrayDimensions)) {
			dataValue.setValue(new Variant(getArrayDimensions()));
		} else {
			super.readAttributeValue(attributeId, dataValue);
		}
	}

	@Override
	protected void writeAttributeValue(UnsignedInteger attributeId, Object newValue,
			StatusCode statusCode, DateTime timestamp, UnsignedShort picoseconds)
			throws StatusException {
		if (attributeId.equals(Attributes.Value)) {
			// A raw object is wrapped in a Variant. The given status code, timestamp and
			// picoseconds are not stored. Like the ValueRank and ArrayDimensions branches, this
			// assigns the field directly and skips the setter, so an override of setValue does not
			// see it.
			value = newValue instanceof Variant ? (Variant) newValue : new Variant(newValue);
		} else if (attributeId.equals(Attributes.DataType)) {
			// Accepts a local NodeId as is, or an ExpandedNodeId resolved through the node
			// manager's namespace table. A failed resolution or any other value type is reported
			// as Bad_InvalidArgument.
			if (newValue instanceof NodeId)
				setDataTypeId((NodeId) newValue);
			else if (newValue instanceof ExpandedNodeId)
				try {
					setDataTypeId(getNodeManager().getNamespaceTable().toNodeId((ExpandedNodeId) newValue));
				} catch (ServiceResultException e) {
					throw new StatusException(StatusCodes.Bad_InvalidArgument, e);
				}
			else
				throw new StatusException("Cannot set NodeId to the specified value",
						StatusCodes.Bad_InvalidArgument);
		} else if (attributeId.equals(Attributes.ValueRank)) {
			// A null or non-Integer value throws, which writeAttribute maps to Bad_TypeMismatch
			valueRank = (Integer) newValue;
		} else if (attributeId.equals(Attributes.ArrayDimensions)) {
			// Writing null clears the stored dimensions, so later reads derive them from the rank
			// again.
			arrayDimensions = (UnsignedInteger[]) newValue;
		} else {
			super.writeAttributeValue(attributeId, newValue, statusCode, timestamp, picoseconds);
		}
	}
}
