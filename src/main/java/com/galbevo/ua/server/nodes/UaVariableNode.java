/*
 * Server-side OPC UA Variable node that holds the Variable attributes (access levels, data type,
 * value rank, array dimensions, historizing, sampling interval) and routes every value write.
 * Value writes go from updateValue to setValue, which stores through the subclass's doSetValue,
 * reports the change, then pushes Structure fields down to component variables by browse name.
 * Changes to data type, rank or dimensions are registered with the root node manager and saved as
 * status bits in pendingChanges; they are merged into the status of the next reported value change
 * and then cleared. Attribute service reads and writes are dispatched per attribute id in
 * readAttributeValue and writeAttributeValue. Structure getters can also be exposed as child
 * ReflectiveVariable components by walking their methods with reflection.
 */
package com.galbevo.ua.server.nodes;

import com.galbevo.ua.ValueRanks;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaReference;
import com.galbevo.ua.nodes.UaType;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.ModelChangeType;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.StructureDataValue;
import com.galbevo.ua.server.StructureInfo;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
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
import org.opcfoundation.ua.builtintypes.Structure;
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
import org.opcfoundation.ua.utils.AttributesUtil;
import org.opcfoundation.ua.utils.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class UaVariableNode extends UaInstanceNode implements
		UaVariable {

	private static final Logger logger = LoggerFactory
			.getLogger(UaVariableNode.class);

	/**
	 * Default lets Value be both read and written; hasWriteAccess tests only the CurrentWrite
	 * member for the Value attribute.
	 */
	private volatile EnumSet<AccessLevel> accessLevel = AccessLevel.READWRITE;

	/**
	 * Null means no explicit dimensions, so getArrayDimensions derives them from the value rank
	 * instead.
	 */
	private volatile UnsignedInteger[] arrayDimensions = null;

	/**
	 * Set to BaseDataType by the constructors; stays null if that lookup failed, in which case
	 * getDataTypeId reports NodeId.NULL.
	 */
	private volatile UaType dataType;

	private volatile boolean historizing = false;

	private volatile double minimumSamplingInterval = -1;

	/**
	 * Status-code bits from structureChanged and semanticsChanged, OR'd into the status of the
	 * next reported value change and reset to 0 after that report.
	 */
	private volatile int pendingChanges = 0;

	private volatile EnumSet<AccessLevel> userAccessLevel = AccessLevel.READWRITE;

	private volatile int valueRank = ValueRanks.Scalar;

	/**
	 * Create a UaVariableNode with the specified NodeId, browseName and
	 * DisplayName.
	 *
	 * @param nodeManager
	 *            Owner of the Node.
	 *
	 * @param nodeId
	 *            The NodeId of the Node
	 * @param browseName
	 *            The browse name (qualified name) of the Node.
	 * @param displayName
	 *            The display name of the Node.
	 */
	public UaVariableNode(NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
		// Must run after super so the node manager is available for the BaseDataType lookup.
		initDataType();
	}

	/**
	 * Create a UaVariableNode with the specified NodeId and DisplayName.
	 *
	 * @param nodeManager
	 *            Owner of the Node.
	 *
	 * @param nodeId
	 *            The NodeId of the Node
	 * @param displayName
	 *            The display name of the Node.
	 * @param locale
	 *            The locale of the display name.
	 */
	public UaVariableNode(NodeManagerUaNode nodeManager, NodeId nodeId,
			String displayName, Locale locale) {
		super(nodeManager, nodeId, displayName, locale);
		initDataType();
	}

	@Override
	public UaReference addProperty(UaProperty property) {
		return super.addProperty(property);
	}

	@Override
	public EnumSet<AccessLevel> getAccessLevel() {
		return accessLevel;
	}

	@Override
	public UnsignedInteger[] getArrayDimensions() {
		// Explicit dimensions win; otherwise they are computed from the current value rank by the
		// variable type helper.
		return arrayDimensions != null ? arrayDimensions
				: UaVariableTypeNode.arrayDimensionsFromValueRank(getValueRank());
	}

	@Override
	public NodeAttributes getAttributes() {
		return getAttributes(new VariableAttributes());
	}

	@Override
	public UaType getDataType() {
		return dataType;
	}

	@Override
	public NodeId getDataTypeId() {
		UaType dt = getDataType();
		return dt == null ? NodeId.NULL : dt.getNodeId();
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
	public UaProperty[] getProperties() {
		// Property nodes cannot carry properties themselves (see beforeAddReference), so they
		// report null rather than an empty array.
		return isPropertyType() ? null : super.getProperties();
	}

	public StatusCode getStatus() {
		return getValue().getStatusCode();
	}

	@Override
	public EnumSet<AccessLevel> getUserAccessLevel() {
		return userAccessLevel;
	}

	@Override
	public Integer getValueRank() {
		return valueRank;
	}

	@Override
	public boolean hasUserWriteAccess(UnsignedInteger attributeId) {
		// Only the Value attribute is governed by the user access level; every other attribute
		// falls back to the base rule.
		if (attributeId.equals(Attributes.Value)) {
			return userAccessLevel.contains(AccessLevel.CurrentWrite);
		}
		return super.hasUserWriteAccess(attributeId);
	}

	@Override
	public boolean hasWriteAccess(UnsignedInteger attributeId) {
		if (attributeId.equals(Attributes.Value)) {
			return accessLevel.contains(AccessLevel.CurrentWrite);
		}
		return super.hasWriteAccess(attributeId);
	}

	public void notifyValueChanging(Object value) {
		// Wraps the raw value with current server and source timestamps before comparing it with
		// the stored value.
		notifyValueChanging(createDataValue(value));
	}

	@Override
	public void setAccessLevel(EnumSet<AccessLevel> accessLevel) {
		this.accessLevel = accessLevel;
	}

	@Override
	public void setArrayDimensions(UnsignedInteger[] arrayDimensions) {
		// Arrays.equals treats two nulls as equal, so clearing already-null dimensions raises no
		// structure change.
		if (!Arrays.equals(this.arrayDimensions, arrayDimensions)) {
			this.arrayDimensions = arrayDimensions;
			structureChanged();
		}
	}

	@Override
	public void setAttributes(NodeAttributes attributes) {
		VariableAttributes a = (VariableAttributes) attributes;
		// Data type is applied before the value, and access level after the value; only
		// AccessLevel is read from the attributes here, not UserAccessLevel.
		setArrayDimensions(a.getArrayDimensions());
		setDataTypeId(a.getDataType());
		setHistorizing(a.getHistorizing());
		setMinimumSamplingInterval(a.getMinimumSamplingInterval());
		try {
			// A rejected value is logged and the remaining attributes are still applied.
			setValue(new DataValue(a.getValue()));
		} catch (StatusException e) {
			logger.error("StatusException: ", e);
		}
		setValueRank(a.getValueRank());
		setAccessLevel(AccessLevel.getSet(a.getAccessLevel().intValue()));
		super.setAttributes(a);
	}

	@Override
	public void setDataType(UaType dataType) {
		if (dataType == null && this.dataType == null) {
			return;
		}
		// Reached for any real change, including clearing a set type to null; an equal type is
		// ignored so no model change is queued.
		if (dataType == null || !dataType.equals(this.dataType)) {
			// A change away from BaseDataType is not reported as a structure
			// change
			if (!this.getDataTypeId().equals(Identifiers.BaseDataType)) {
				structureChanged();
			}
			this.dataType = dataType;
			// Every effective data type change, including one away from BaseDataType, is queued as
			// a DataTypeChanged model change.
			getNodeManager().getNodeManagerTable().getNodeManagerRoot()
					.addModelChange(this, ModelChangeType.DataTypeChanged);
		}
	}

	@Override
	public void setDataTypeId(NodeId dataType) {
		// A null id clears the type; otherwise the node is resolved locally or as an external node
		// and cast to UaType.
		setDataType(NodeId.isNull(dataType) ? null
				: (UaType) getNodeManager().getNodeOrExternal(dataType));
	}

	@Override
	public void setHistorizing(Boolean historizing) {
		this.historizing = historizing;
	}

	@Override
	public void setMinimumSamplingInterval(Double minimumSamplingInterval) {
		this.minimumSamplingInterval = minimumSamplingInterval;
	}

	public void setStatus(StatusCode status) {
		DataValue current = getValue();
		// Writing the same status again is a no-op, so no notification and no new server
		// timestamp.
		if (current != null && current.getStatusCode().equals(status)) {
			return;
		}

		// Example: current value 5 with Good and new status Uncertain gives 5 with Uncertain; with
		// a Bad status the new DataValue carries no value.
		DataValue v = new DataValue(status);

		if (current != null) {
			// status != BAD => retain the current value
			if (!status.isBad()) {
				v.setValue(current.getValue());
			}
			// Server timestamp marks the status change, while the source timestamp and picoseconds
			// of the old value are kept.
			v.setServerTimestamp(DateTime.currentTime());
			v.setSourcePicoseconds(current.getSourcePicoseconds());
			v.setSourceTimestamp(current.getSourceTimestamp());
		}

		try {
			setValue(v);
		} catch (StatusException e) {
			// setStatus declares no checked exception, so a failed store surfaces as an unchecked
			// error.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void setTypeDefinition(UaType typeDefinition) {
		// Property nodes may only take PropertyType as type definition; the check runs before the
		// base class records it.
		checkPropertyType(typeDefinition.getNodeId());
		super.setTypeDefinition(typeDefinition);
	}

	@Override
	public void setTypeDefinitionId(ExpandedNodeId nodeId) {
		checkPropertyType(nodeId);
		super.setTypeDefinitionId(nodeId);
	}

	@Override
	public void setUserAccessLevel(EnumSet<AccessLevel> userAccessLevel) {
		this.userAccessLevel = userAccessLevel;
	}

	@Override
	public void setValue(DataValue dataValue) throws StatusException {
		// The old value is captured before storing so it can be passed to dataChange alongside the
		// new one.
		DataValue oldValue = getValue();
		boolean goingToRoot = false;
		boolean goingToLeaf = false;
		// Only StructureDataValue carries direction flags; any other DataValue behaves as neither
		// going to root nor to leaf, so it is both wrapped and propagated to components.
		if (dataValue instanceof StructureDataValue) {
			goingToRoot = ((StructureDataValue) dataValue).isGoingToRoot();
			goingToLeaf = ((StructureDataValue) dataValue).isGoingToLeaf();
		}
		// Equal values end here: nothing is stored, nothing is reported and pendingChanges is kept
		// for a later change.
		if (!ObjectUtils.objectEquals(dataValue, oldValue)) {
			if (dataValue != null && dataValue instanceof StructureDataValue) {
				// Structure values are stored as a clone
				DataValue newValue = (DataValue) dataValue.clone();
				doSetValue(newValue);
			} else {
				doSetValue(dataValue);
			}

			// The pending bits go into the reported value only; doSetValue has already stored the
			// value with its original status. Example: Good (0) with pendingChanges 0x8000 reports
			// status bits 0x8000.
			if (pendingChanges != 0) {
				StatusCode status = StatusCode.getFromBits(dataValue
						.getStatusCode().getValue().intValue() | pendingChanges);
				dataValue = new DataValue(dataValue.getValue(), status,
						dataValue.getSourceTimestamp(),
						dataValue.getSourcePicoseconds(),
						dataValue.getServerTimestamp(),
						dataValue.getServerPicoseconds());
			}
			if (logger.isDebugEnabled()) {
				logger.debug("setValue: value={} getValue={}", dataValue,
						getValue());
			}
			/*
			 * Unless the value is going to the leaves, wrap it as a
			 * StructureDataValue before reporting the change.
			 */
			if (!goingToLeaf)
				dataValue = StructureDataValue.from(dataValue, true);
			dataChange(Attributes.Value, oldValue, dataValue);
			// Cleared only after the report so structure or semantics bits reach exactly one
			// notification.
			pendingChanges = 0;

			/*
			 * If we are not going to the root we should try to set the
			 * component values of this node which may be a structure.
			 */
			if (!goingToRoot) {
				// Components receive values flagged with false, while this node's own report uses
				// true, and each component's setValue reads those flags to decide whether to
				// recurse further.
				setComponentValues(dataValue);
			}
		}

	}

	@Override
	public void setValue(Object value) throws StatusException {
		// Plain objects go through updateValue so they get a status code and timestamps before
		// reaching setValue(DataValue).
		updateValue(value);
	}

	@Override
	public void setValueRank(int valueRank) {
		// Only a real change raises a structure change; writing the same rank again keeps
		// pendingChanges untouched.
		if (valueRank != this.valueRank) {
			this.valueRank = valueRank;
			structureChanged();
		}
	}

	@Override
	public String toString() {
		String a = "";
		// Array dimensions appear in the text only when explicitly set and non-empty.
		if (arrayDimensions != null && arrayDimensions.length > 0) {
			a = "ArrayDImensions=" + Arrays.toString(arrayDimensions);
		}
		return String
				.format("%s DataType=%s, ValueRank=%s%s, MinimumSamplingInterval=%f, AccessLevel=%s, UserAccessLevel=%s, Historizing=%s, Value=%s",
						super.toString(), getDataType(), valueRank, a,
						minimumSamplingInterval, accessLevel, userAccessLevel,
						historizing, getValue());
	}

	/**
	 * Updates the value with StatusCode.GOOD, or StatusCode.BAD if the value
	 * is null, using the current time as the timestamps.
	 *
	 * @param value
	 *            the new value
	 * @throws StatusException
	 */
	public void updateValue(Object value) throws StatusException {
		StatusCode sc = (value == null) ? StatusCode.BAD : StatusCode.GOOD;
		// A Variant wrapping null counts as no value, so it is stored with BAD just like a null
		// argument.
		if (value instanceof Variant && ((Variant) value).getValue() == null)
			sc = StatusCode.BAD;
		// Null timestamps make the four-argument updateValue use the current server time as source
		// time too.
		updateValue(value, sc, null, null);
	}

	private void initDataType() {
		try {
			// Failure leaves dataType null and is only logged, so construction still succeeds.
			dataType = (UaType) getNodeManager().getNode(Identifiers.BaseDataType);
		} catch (Exception e) {
			logger.error(
					"Could not set the initial DataType of UaVariableNode to BaseDataType",
					e);
		}
	}

	private static UnsignedInteger toUnsignedInteger(Object value) {
		if (value instanceof UnsignedInteger) {
			return (UnsignedInteger) value;
		} else if (value instanceof Number) {
			return UnsignedInteger.valueOf(((Number) value).intValue());
		}
		throw new ClassCastException("Cannot cast value toUnsignedInteger: "
				+ value);
	}

	/**
	 * Sets the values of components obtained with getComponents() from a
	 * parameter dataValue containing a Structure. Fields and components are
	 * mapped based on their browse names.
	 *
	 * @param dataValue
	 *            containing a Structure value that is to be mapped to
	 *            components of this UaVariableNode.
	 */
	private void setComponentValues(DataValue dataValue) {

		// Returns silently when there is no value or no known data type, so plain values never
		// reach the field lookup.
		if (dataValue == null || dataValue.isNull() || getDataType() == null)
			return;

		// Only data types derived from Structure are mapped onto components; others return before
		// any lookup.
		boolean inheritsFromStructure = getDataType().inheritsFrom(
				Identifiers.Structure);

		if (!inheritsFromStructure)
			return;

		Object o = dataValue.getValue().getValue();
		if (!(o instanceof Structure)) {
			return;
		}

		logger.trace("Trying to set values from a Structure to components");

		Structure compositeValue = (Structure) o;

		try {
			UaNode[] components = this.getComponents();
			// Field layout is looked up from a cache keyed by the Java class of the composite
			// value, not by the node's data type.
			StructureInfo structureInfo = getNodeManager()
					.getNodeManagerTable().getStructureInfoCache()
					.getStructureInfo(dataValue.getValue().getCompositeClass());

			for (UaNode node : components) {
				if (node instanceof UaVariable) {
					UaVariable component = (UaVariable) node;
					// Find field and write its value here.
					Object value;
					// Fields are matched to component variables by browse name; a component with
					// no matching field or a null field value keeps its current value.
					if ((value = structureInfo.getFieldValue(compositeValue,
							component.getBrowseName().getName())) != null) {
						// field value found
						DataValue fieldValue = (DataValue) dataValue.clone();
						fieldValue.setValue(new Variant(value));
						component.setValue(StructureDataValue.from(fieldValue,
								false));
					}
				}
			}
		} catch (Exception e) {
			// A failure on one component stops the loop but is only logged, so the parent's own
			// value stays stored and reported.
			logger.error(
					"Error while trying to write structure value to up/down parts",
					e);
		}

	}

	protected ReflectiveVariable addReflectiveVariable(Object o,
			NodeId nodeId,
			String name,
			int ns,
			NodeId typeDefinitionId) throws SecurityException, NoSuchMethodException {
		ReflectiveVariable c = new ReflectiveVariable(getNodeManager(), nodeId, o,
				name, Locale.ENGLISH);
		// Keeps the name derived from the getter but moves the browse name into namespace ns.
		c.setBrowseName(new QualifiedName(ns, c.getBrowseName().getName()));
		c.setTypeDefinitionId(typeDefinitionId);

		// A component that was not added is treated as fatal so callers never get a detached
		// variable back.
		if (addComponent(c) == null)
			throw new RuntimeException("Component " + c.getBrowseName() + " not added to " + getClass());
		return c;
	}

	@Override
	protected boolean beforeAddReference(UaReference reference) {
		// Only forward HasProperty references are refused on a property node; inverse ones
		// pointing back at its parent are still allowed.
		if (isPropertyType() && !reference.getIsInverse(this)
				&& reference.getReferenceTypeId().equals(Identifiers.HasProperty))
			throw new IllegalArgumentException(
					"Cannot add property nodes to a Property node(BrowseName=" + getBrowseName() + " NodeId=" + getNodeId());
		return super.beforeAddReference(reference);
	}

	protected void checkPropertyType(ExpandedNodeId nodeId) {
		if (isPropertyType())
			try {
				// The expanded id is resolved through the namespace table; an unresolvable id is
				// reported as a wrong type rather than a service error.
				checkPropertyType(nodeManager.getNamespaceTable().toNodeId(nodeId));
			} catch (ServiceResultException e) {
				throw new IllegalArgumentException("UaProperty must be of type PropertyType", e);
			}
	}

	protected void checkPropertyType(NodeId nodeId) {
		// Non-property variables accept any type definition; properties accept only PropertyType.
		if (isPropertyType() && !Identifiers.PropertyType.equals(nodeId))
			throw new IllegalArgumentException("UaProperty must be of type PropertyType");
	}

	protected DataValue createDataValue(Object value) {
		DataValue dv = new DataValue(new Variant(value));
		DateTime now = DateTime.currentTime();
		dv.setServerTimestamp(now);
		dv.setSourceTimestamp(now);
		return dv;
	}

	/**
	 * Subclasses decide where the value lives; setValue calls this before reporting the change.
	 */
	protected abstract void doSetValue(DataValue value) throws StatusException;

	protected void exposeStructureWithReflectiveVariables(Structure s,
			int ns, NodeId typeDefinitionId) {
		// getDeclaredMethods returns only methods declared by the structure's own class, in no
		// fixed order, so inherited getters are not exposed.
		for (Method method : s.getClass().getDeclaredMethods()) {

			if (Modifier.isStatic(method.getModifiers())
					|| !method.getName().startsWith("get"))
				continue;

			// Remove get
			String name = method.getName().substring(3);

			// Ignore some special values.
			if (name.equals("TypeId") || name.equals("XmlEncodeId")
					|| name.equals("BinaryEncodeId"))
				continue;

			// Nested structures become child variables whose type definition is the Identifiers
			// constant named after the getter's return type, then are expanded recursively.
			if (Structure.class.isAssignableFrom(method.getReturnType())) {
				try {
					Structure internalStructure = (Structure) method
							.invoke(s);
					if (internalStructure != null) {
						// A return type with no same-named constant in Identifiers causes
						// NoSuchFieldException, which aborts the whole walk as a RuntimeException.
						Field field = Identifiers.class.getDeclaredField(method.getReturnType()
								.getSimpleName());
						NodeId referenceTypeId = (NodeId) field.get(null);
						ReflectiveVariable newV = addReflectiveVariable(s,
								NodeId.randomGUID(getNodeManager().getNamespaceIndex()),
								name, ns, referenceTypeId);
						// recurse
						newV.exposeStructureWithReflectiveVariables(
								internalStructure, ns, typeDefinitionId);

					} else {
						if (logger.isDebugEnabled())
							logger.debug("internalStructure == null: {}",
									method.getName());
					}
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				} catch (SecurityException e) {
					throw new RuntimeException(e);
				} catch (NoSuchFieldException e) {
					throw new RuntimeException(e);
				} catch (NoSuchMethodException e) {
					throw new RuntimeException(e);
				} catch (IllegalArgumentException e) {
					throw new RuntimeException(e);
				} catch (InvocationTargetException e) {
					throw new RuntimeException(e);
				}
			} else {
				try {
					// Plain getters become leaf variables that use the typeDefinitionId passed in
					// by the caller.
					addReflectiveVariable(s, NodeId.randomGUID(getNodeManager().getNamespaceIndex()), name, ns,
							typeDefinitionId);
					logger.debug("{} added", name);
				} catch (SecurityException e) {
					throw new RuntimeException("Failed to create variable for "
							+ s.getClass() + " component " + name, e);
				} catch (NoSuchMethodException e) {
					// A missing accessor only skips that field with a warning, unlike the nested
					// case, where the same exception aborts the walk.
					logger.warn("Failed to create variable for "
							+ s.getClass() + " component " + name + ": ", e);
				}
			}
		}
	}

	protected VariableAttributes getAttributes(VariableAttributes a) {
		// Base attributes are filled first, then the variable-specific ones; access level sets are
		// written as numeric masks.
		super.getAttributes(a);
		a.setAccessLevel(AccessLevel.getMask(getAccessLevel()));
		a.setArrayDimensions(getArrayDimensions());
		a.setDataType(getDataTypeId());
		a.setHistorizing(getHistorizing());
		a.setMinimumSamplingInterval(getMinimumSamplingInterval());
		a.setUserAccessLevel(AccessLevel.getMask(getUserAccessLevel()));
		// Only the Variant is copied; status code and timestamps of the stored value are not part
		// of the attributes.
		a.setValue(getValue().getValue());
		a.setValueRank(getValueRank());
		return a;
	}

	@Override
	protected ExpandedNodeId getDefaultTypeDefinition() {
		// The default type definition follows the node's Java kind, so property nodes pass
		// checkPropertyType without an explicit type.
		return isPropertyType() ? new ExpandedNodeId(
				Identifiers.PropertyType) : new ExpandedNodeId(
				Identifiers.BaseDataVariableType);
	}

	@Override
	protected void initSupportedAttributes(List<UnsignedInteger> l) {
		super.initSupportedAttributes(l);
		// The eight Variable attributes are appended after the base class's list.
		l.add(Attributes.Value);
		l.add(Attributes.DataType);
		l.add(Attributes.ValueRank);
		l.add(Attributes.ArrayDimensions);
		l.add(Attributes.AccessLevel);
		l.add(Attributes.UserAccessLevel);
		l.add(Attributes.MinimumSamplingInterval);
		l.add(Attributes.Historizing);
	}

	protected boolean isPropertyType() {
		// Decided by the runtime class, so any subclass implementing UaProperty is treated as a
		// property node.
		return UaProperty.class.isAssignableFrom(getClass());
	}

	protected void notifyValueChanging(DataValue dataValue) {
		DataValue oldValue = getValue();
		// Only the inner values are compared, so a change of status or timestamps alone fires no
		// event; the new value is reported but not stored.
		if (!ObjectUtils.objectEquals(oldValue.getValue().getValue(),
				dataValue.getValue().getValue()))
			fireDataChange(oldValue, dataValue);
	}

	@Override
	protected void readAttributeValue(UnsignedInteger attributeId,
			DataValue dataValue) throws StatusException {
		if (attributeId.equals(Attributes.DataType)) {
			dataValue.setValue(new Variant(getDataTypeId()));
		} else if (attributeId.equals(Attributes.AccessLevel)) {
			dataValue.setValue(new Variant(AccessLevel.getMask(getAccessLevel())));
		} else if (attributeId.equals(Attributes.UserAccessLevel)) {
			dataValue.setValue(new Variant(AccessLevel.getMask(getUserAccessLevel())));
		} else if (attributeId.equals(Attributes.MinimumSamplingInterval)) {
			dataValue.setValue(new Variant(getMinimumSamplingInterval()));
		} else if (attributeId.equals(Attributes.Historizing)) {
			dataValue.setValue(new Variant(getHistorizing()));
		} else if (attributeId.equals(Attributes.Value)) {
			// A Value read copies status and all four timestamps from the stored value; with no
			// stored value the result holds a null Variant.
			DataValue value = getValue();
			dataValue.setValue(value == null ? null : value.getValue());
			if (value != null) {
				dataValue.setSourceTimestamp(value.getSourceTimestamp());
				dataValue.setSourcePicoseconds(value.getSourcePicoseconds());
				dataValue.setServerTimestamp(value.getServerTimestamp());
				dataValue.setServerPicoseconds(value.getServerPicoseconds());
				dataValue.setStatusCode(value.getStatusCode());
			}
		} else if (attributeId.equals(Attributes.ValueRank)) {
			dataValue.setValue(new Variant(getValueRank()));
		} else if (attributeId.equals(Attributes.ArrayDimensions)) {
			dataValue.setValue(new Variant(getArrayDimensions()));
		} else {
			super.readAttributeValue(attributeId, dataValue);
		}
	}

	protected void semanticsChanged() {
		if (logger.isDebugEnabled())
			logger.debug("semanticsChanged: node={}/{}", getNodeId(),
					getBrowseName());
		// Semantic changes are registered with the root manager at once, while the status bit
		// waits for the next value report.
		nodeManager.getNodeManagerTable().getNodeManagerRoot()
				.addSemanticChange(this);
		// SemanticsChanged bit of the status code
		pendingChanges |= 0x4000;
	}

	protected void structureChanged() {
		if (logger.isDebugEnabled())
			logger.debug("structureChanged: node={}/{}", getNodeId(),
					getBrowseName());
		// Registered with the root manager through the same semantic change queue as
		// semanticsChanged, but marked with its own status bit.
		nodeManager.getNodeManagerTable().getNodeManagerRoot()
				.addSemanticChange(this);
		// StructureChanged bit of the status code
		pendingChanges |= 0x8000;
	}

	protected void updateValue(Object value, StatusCode statusCode,
			DateTime sourceTimestamp, UnsignedShort sourcePicoseconds)
			throws StatusException {
		logger.debug("updateValue: {}", value);
		// Server time is taken once so both the new DataValue and a refreshed old one use the same
		// moment.
		DateTime serverTimestamp = new DateTime();
		UnsignedShort serverPicoSeconds = UnsignedShort.ZERO;
		Variant variant;
		// A DataValue argument overrides the passed status code and source timestamps with its
		// own.
		if (value instanceof DataValue) {
			DataValue dv = (DataValue) value;
			variant = dv.getValue();
			statusCode = dv.getStatusCode();
			sourceTimestamp = dv.getSourceTimestamp();
			sourcePicoseconds = dv.getSourcePicoseconds();
		} else if (value instanceof Variant) {
			variant = (Variant) value;
		} else {
			variant = new Variant(value);
		}
		DataValue oldValue = getValue();
		logger.debug("updateValue: oldValue={}", oldValue);
		// A new DataValue is built when there is no usable old value or status, Variant or an
		// explicit source timestamp differ.
		if (oldValue == null || oldValue.isNull()
				|| !oldValue.getStatusCode().equals(statusCode)
				|| !oldValue.getValue().equals(variant)
				|| (sourceTimestamp != null && !sourceTimestamp
				.equals(getValue().getSourceTimestamp()))) {
			// Without a source timestamp the server time is used for both, with zero picoseconds.
			if (sourceTimestamp == null) {
				sourceTimestamp = serverTimestamp;
				sourcePicoseconds = serverPicoSeconds;
			}
			DataValue newValue = new DataValue(variant, statusCode, sourceTimestamp,
					sourcePicoseconds, serverTimestamp, serverPicoSeconds);
			setValue(newValue);
		} else {
			// An unchanged value only gets a fresh server timestamp in place; no notification is
			// raised.
			oldValue.setServerTimestamp(serverTimestamp);
		}
	}

	@Override
	protected void writeAttributeValue(UnsignedInteger attributeId,
			Object value, StatusCode statusCode, DateTime sourceTimestamp,
			UnsignedShort sourcePicoseconds) throws StatusException {
		try {
			if (attributeId.equals(Attributes.AccessLevel)) {
				// Access levels accept either an EnumSet or a numeric mask converted through
				// toUnsignedInteger.
				if (value instanceof EnumSet) {
					accessLevel = (EnumSet<AccessLevel>) value;
				} else
					accessLevel = AccessLevel.getSet(toUnsignedInteger(value));
			} else if (attributeId.equals(Attributes.UserAccessLevel)) {
				if (value instanceof EnumSet) {
					userAccessLevel = (EnumSet<AccessLevel>) value;
				} else
					userAccessLevel = AccessLevel
							.getSet(toUnsignedInteger(value));
			} else if (attributeId.equals(Attributes.MinimumSamplingInterval)) {
				// These casts assume the exact Java types; for example an Integer written here
				// throws ClassCastException, which is turned into Bad_InvalidArgument below.
				minimumSamplingInterval = (Double) value;
			} else if (attributeId.equals(Attributes.Historizing)) {
				historizing = (Boolean) value;
			} else if (attributeId.equals(Attributes.Value)) {
				updateValue(value, statusCode, sourceTimestamp,
						sourcePicoseconds);
			} else if (attributeId.equals(Attributes.DataType)) {
				if (value instanceof NodeId) {
					setDataTypeId((NodeId) value);
				} else if (value instanceof ExpandedNodeId) {
					try {
						setDataTypeId(getNodeManager().getNamespaceTable()
								.toNodeId((ExpandedNodeId) value));
					} catch (ServiceResultException e) {
						// An expanded id that cannot be resolved in the namespace table is
						// reported as Bad_InvalidArgument.
						throw new StatusException(
								StatusCodes.Bad_InvalidArgument, e);
					}
				} else
					throw new StatusException(
							"Cannot set NodeId to the specified value",
							StatusCodes.Bad_InvalidArgument);
			} else if (attributeId.equals(Attributes.ValueRank)) {
				// Rank and dimensions are assigned directly here, so unlike setValueRank and
				// setArrayDimensions no structure change is raised.
				valueRank = (Integer) value;
			} else if (attributeId.equals(Attributes.ArrayDimensions)) {
				arrayDimensions = (UnsignedInteger[]) value;
			} else {
				super.writeAttributeValue(attributeId, value, statusCode,
						sourceTimestamp, sourcePicoseconds);
			}
		} catch (RuntimeException e) {
			if (logger.isDebugEnabled())
				logger.debug("Cannot write attribute "
						+ AttributesUtil.toString(attributeId)
						+ " Variable=" + getBrowseName()
						+ " Value=" + value, e);
			throw new StatusException("Cannot write value",
					StatusCodes.Bad_InvalidArgument, null, e);
		}

	}
}
