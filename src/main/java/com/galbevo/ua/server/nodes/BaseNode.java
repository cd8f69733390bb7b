package com.galbevo.ua.server.nodes;

import com.galbevo.ua.LocalizedTextMap;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.WriteAccess;
import com.galbevo.ua.nodes.UaMethod;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaReference;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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
import org.opcfoundation.ua.core.AccessLevel;
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.NodeAttributes;
import org.opcfoundation.ua.core.NodeClass;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.utils.AttributesUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for nodes, attributes and properties
 *
 */
public abstract class BaseNode extends ServerNode {
	
	public static final QualifiedName NODE_VERSION_PROPERTY_NAME = new QualifiedName("NodeVersion");
	/**
	 * Keyed by the concrete node class. Each value maps a property name to the NodeId recorded by
	 * registerReflectiveInstanceProperty, and it is shared by all instances of that class.
	 */
	private static Map<Class<? extends BaseNode>, Map<String, NodeId>> instancePropertyMap = new HashMap<Class<? extends BaseNode>, Map<String, NodeId>>(); 
	
    private static final Logger logger = LoggerFactory.getLogger(BaseNode.class);
    private static Map<String, QualifiedName> standardBrowseNames;
    private static Map<String, LocalizedText> standardDisplayTexts;

	/**
	 * Set the AccessLevel on the UaVariables under given node
	 * 
	 * @param node
	 *            - the node
	 * @param level
	 *            - the AccessLevel to be set
	 * @param referenceTypeIds
	 *            - optional array of the reference types to follow -- the
	 *            default is Aggregates
	 * 
	 */
	public static void setAccessLevelRecursively(UaNode node,
			EnumSet<AccessLevel> level, NodeId... referenceTypeIds) {
		// Only variables receive the level, but every node reached is still traversed.
		if (node instanceof UaVariable)
			((UaVariable) node).setAccessLevel(level);
		// With no reference types given, Aggregates is used. The defaulted array is passed down,
		// so every level follows the same types.
		if (referenceTypeIds.length == 0)
			referenceTypeIds = new NodeId[] { Identifiers.Aggregates };
		for (UaReference r : node.getForwardReferences(referenceTypeIds))
			setAccessLevelRecursively(r.getTargetNode(), level, referenceTypeIds);
	}
	

	
	private static Map<String, NodeId> getInstanceProperties(Class<? extends BaseNode> clazz) {
		return instancePropertyMap.get(clazz);
	}
	
	/**
	 * The per-class map is created lazily and stored before the superclass is visited. Superclass
	 * entries are copied once, when the map is created, so names the superclass registers
	 * afterwards are not seen through this class.
	 */
	private static Map<String, NodeId> ensureInstanceProperties(Class<? extends BaseNode> clazz) {
		Map<String, NodeId> result = getInstanceProperties(clazz);
		if (result == null) {
			logger.debug("Creating InstanceProperties for {}",clazz);
			result = new HashMap<String, NodeId>();
			instancePropertyMap.put(clazz, result);
			// The recursion continues up through BaseNode itself and stops at its superclass,
			// which is not a BaseNode.
			if (BaseNode.class.isAssignableFrom(clazz.getSuperclass())) {
				Map<String, NodeId> superMap = ensureInstanceProperties((Class<? extends BaseNode>)clazz.getSuperclass());
				if (superMap!=null) {
					logger.debug("Adding entries from the superMap {}",clazz);
					result.putAll(superMap);
				}
			}
		}
		return result;
	}

	/**
	 * Get a QualifiedName with the given name in namespace 0, which is shared
	 * and cached for all BaseNodes (in the current JVM).
	 * <p>
	 * Useful for various standard objects and variables, reducing the number of
	 * QualifiedName instances. QualifiedName is locked against changes, which
	 * makes sharing an instance safe, as its fields will not be changed even if
	 * the user tries to change the given instance.
	 * 
	 * @param name
	 * @return
	 */
	protected static QualifiedName getStandardBrowseName(final String name) {
		// The cache is created on first use. Each name maps to one shared QualifiedName, so
		// repeated calls return the same instance.
		if (BaseNode.standardBrowseNames == null)
			BaseNode.standardBrowseNames = new HashMap<String, QualifiedName>();
		QualifiedName v = BaseNode.standardBrowseNames.get(name);
		if (v == null) {
			v = new QualifiedName(name);
			BaseNode.standardBrowseNames.put(name, v);
		}
		return v;
	}

	/**
	 * Get a LocalizedText with the given text (in the ENGLISH locale), which
	 * is shared and cached for all BaseNodes (in the current JVM).
	 * <p>
	 * Useful for various standard objects and variables, reducing the number of
	 * LocalizedText instances. LocalizedText is locked against changes, which
	 * makes sharing an instance safe, as its fields will not be changed even if
	 * the user tries to change the given instance.
	 * 
	 * @param name
	 * @return
	 */
	protected static LocalizedText getStandardDisplayText(final String name) {
		// Same caching as browse names. Each text maps to one shared ENGLISH LocalizedText.
		if (BaseNode.standardDisplayTexts == null)
			BaseNode.standardDisplayTexts = new HashMap<String, LocalizedText>();
		LocalizedText v = BaseNode.standardDisplayTexts.get(name);
		if (v == null) {
			v = new LocalizedText(name, Locale.ENGLISH);
			BaseNode.standardDisplayTexts.put(name, v);
		}
		return v;
	}

    /**
     * Description of the attribute. Optional concept.
     */
    private volatile LocalizedTextMap description = null;

	/**
	 * Human readable name of the attribute.
	 */
	private volatile LocalizedTextMap displayName = null;

    /**
     * User write access level of the attribute
     */
    private volatile EnumSet<WriteAccess> userWriteMask = WriteAccess.NONE;
 	/**
     * Write access level of the attribute
     */
    private volatile EnumSet<WriteAccess> writeMask = WriteAccess.NONE;

	/**
	 * Map of the {@link UaProperty}s of this node
	 */
	private Map<QualifiedName, UaProperty> properties = null;
    private volatile QualifiedName browseName;

    /**
	 * Initializes the Node with the needed attribute values.
	 * 
	 * @param nodeManager
	 * @param nodeId
	 * @param browseName
	 * @param displayName
	 */
	public BaseNode(final NodeManagerUaNode nodeManager, final NodeId nodeId,
			final QualifiedName browseName, final LocalizedText displayName) {
		// The display name goes through setDisplayName so that its LocalizedTextMap is created.
		this(nodeManager, nodeId);
		this.browseName = browseName;
		setDisplayName(displayName);
	}

	/**
	 * Initialize the Node with the needed attribute values.
	 * 
	 * @param nodeManager
	 * @param nodeId
	 * @param browseName
	 *            Browse name, also used as the display name text
	 * @param displayLocale
	 *            Locale of the display name
	 */
	public BaseNode(final NodeManagerUaNode nodeManager, final NodeId nodeId,
			final String browseName, final Locale displayLocale) {
		this(nodeManager, nodeId);
		// The browse name is built by getDefaultBrowseName from the NodeId and text. The display
		// name uses the raw text in the given locale.
		this.browseName = getDefaultBrowseName(nodeId, browseName);
		setDisplayName(new LocalizedText(browseName, displayLocale));
	}

	/**
	 * Initialize the Node with the nodeId. Browse name and display name remain
	 * unset
	 * 
	 * @param nodeManager
	 * @param nodeId
	 */
	protected BaseNode(final NodeManagerUaNode nodeManager, final NodeId nodeId) {
		super(nodeManager, nodeId);
	}

    /**
     * Creates a NodeId for a new node, delegating to the NodeManager's node
     * creation strategy.
     * 
     * @param refNode - used as a reference node in case the reference node
     * provides additional information needed to convert the NodeId, such as the
     * namespace index to use. 
     * @param newId - the NodeId to be converted
     */
	public NodeId createNodeId(final UaNode refNode, final String newId) {
		return nodeManager.createNodeId(refNode, newId);
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.server.nodes.ServerNode#deleteReference(org.opcfoundation.ua.builtintypes.ExpandedNodeId, org.opcfoundation.ua.builtintypes.NodeId, boolean)
	 */
	@Override
	public UaReference deleteReference(ExpandedNodeId targetNodeId, NodeId referenceTypeId, boolean isInverse) {
		logger.debug("deleteReference targetNodeId : {}",targetNodeId);
		// Only forward HasProperty deletions touch the properties map. The target is resolved
		// through the node manager. If that lookup fails, an IllegalArgumentException is thrown
		// before the superclass delete runs, so the reference stays in place.
		if (properties != null && referenceTypeId.equals(Identifiers.HasProperty) && isInverse == false) {
			try {
				UaNode node = getNodeManager().getNode(targetNodeId);
				properties.remove(node.getBrowseName());
			} catch (StatusException e) {
				throw new IllegalArgumentException(e);
			}
			
		}
		return super.deleteReference(targetNodeId, referenceTypeId, isInverse);
	}

	@Override
	public UaReference deleteReference(UaReference reference) {
		// The superclass delete runs first. If a HasProperty target is also dropped from the
		// properties map, the reference itself is returned even when the superclass found nothing,
		// because properties added through doAddProperty are held only in that map.
		UaReference result = super.deleteReference(reference);
		if (properties != null && reference.getReferenceTypeId().equals(Identifiers.HasProperty)) {
			final UaNode targetNode = reference.getTargetNode();
			if (targetNode != null && (properties.remove(targetNode.getBrowseName())) != null) {
				result = reference;
			}
		}
		return result;
	}

	@Override
	public abstract NodeAttributes getAttributes();

	@Override
	public QualifiedName getBrowseName() {
        return browseName;
    }
	
	@Override
	public UaNode getComponent(final QualifiedName browseName) {
		// Components are found by a linear scan of forward HasComponent references. Targets that
		// do not resolve are skipped, and the first match wins.
		for (final UaReference r : getReferences(Identifiers.HasComponent, false)) {
			final UaNode component = r.getTargetNode();
			if (component != null) {
				if (browseName.equals(component.getBrowseName())) {
					return component;
				}
			}
		}
		return null;
	}

	@Override
	public UaNode[] getComponents() {
		return getTargetNodes(Identifiers.HasComponent).toArray(new UaNode[0]);
    }

	@Override
    public LocalizedText getDescription() { return getDescription(null); }

	/**
     * Returns the description for the given locale
     * 
     * @param locale
     * @return localized description in the given locale
     */
    public LocalizedText getDescription(final Locale locale) {
		return description != null ? description.getLocalizedText(locale)
				: null;
	}

	@Override
    public LocalizedText getDisplayName() {
		return getDisplayName(null);
	}

	/**
     * Returns the displayName for the given locale
     * 
     * @param locale
     * @return localized displayName in the given locale
     */
    public LocalizedText getDisplayName(Locale locale) {
		return displayName != null ? displayName.getLocalizedText(locale)
				: null;
	}
	
	@Override
	public UaMethod getMethod(final QualifiedName browseName) {
		// Throws ClassCastException if the component with this name is not a method.
		return (UaMethod) getComponent(browseName);
	}

	@Override
	public NodeClass getNodeClass() {
		// Subclasses return their real class. With this default, assertTypeSupport rejects any
		// non-null type definition.
		return NodeClass.Unspecified;
	}

	@Override
    public UaProperty getNodeVersion() {
		return getProperty(NODE_VERSION_PROPERTY_NAME);
	}

	/**
	 * @return the NodeVersion value of this node, or null, if the value has not
	 *         been set or the NodeVersion property does not exist.
	 */
	public String getNodeVersionValue() {
		final UaProperty nvp = getNodeVersion();
		final DataValue dv = nvp == null ? null : nvp.getValue();
		// Any value type is turned into its toString form, so the NodeVersion may be numeric as
		// well as a String.
		if (dv != null && !dv.isNull()) {
			return dv.getValue().getValue().toString();
		}
		return null;
	}

	@Override
	public UaProperty[] getProperties() {
		// An empty reference list is passed, so no instance property is excluded as already
		// enumerated. Returns null rather than an empty array when there are no properties.
		final Collection<UaProperty> list = getPropertiesAsList(new ArrayList<UaReference>());
		if (list != null) {
			return list.toArray(new UaProperty[0]);
		}
		return null;
	}
	
    @Override
    public UaProperty getProperty(QualifiedName browseName) {
        if (browseName == null)
    		return null;
		logger.debug("getProperty:{}", browseName);
		// First check instance properties
		final ReflectiveInstanceProperty instanceProperty = findInstanceProperty(browseName);
		if (instanceProperty != null) {
			return instanceProperty;
		}

		// Then check other properties
        if (properties != null)
            return properties.get(browseName);
        else {
            // Forward HasProperty references are scanned only while no property has been added to
            // the map. The first target whose browse name matches wins.
            final UaReference[] propertyRefs = getForwardReferences(Identifiers.HasProperty);
            UaReference pref = null;
    		for (UaReference propertyRef : propertyRefs)
                if (browseName.equals(propertyRef.getTargetNode().getBrowseName())) {
                    pref = propertyRef;
                    break;
                }
            return pref != null ? (UaProperty) pref.getTargetNode() : null;
        }
	}

	/**
	 * Returns the DataValue of an existing property of the node.
	 * 
	 * @param propertyName
	 * @return the DataValue of the property value
	 * @throws IllegalArgumentException
	 *             if the property does not exist
	 */
	public DataValue getPropertyValue(QualifiedName propertyName) throws StatusException, IllegalArgumentException {
		final UaProperty property = getProperty(propertyName);
		if (property == null)
			throw new IllegalArgumentException("Property "+propertyName+" does not exist.");
		return property.getValue();
	}

	@Override
    public EnumSet<WriteAccess> getUserWriteMask() { return userWriteMask; }

	@Override
    public EnumSet<WriteAccess> getWriteMask() { return writeMask; }

    /**
     * Checks whether this node has a property defined with the browseName.
     * <p>
     * The type definition reference of this node, or the supertypes of the type
     * definition will not be searched for the property. If you also want to
     * search from the type definition, you can use
     * 
     * <pre>
     * ServerObjectUaNode type = (ServerObjectUaNode) nodeManager.getTypeDefinitionNode(node, uaClient);
     * if (node.hasProperty(browseName) || type.hasProperty(browseName))
     * {
     * }
     * </pre>
     * 
     * where <b>node</b> is a UaNode, such as an ServerObjectUaNode or a
     * ServerDataVariableUaNode.
     * 
     * @param browseName
     * @return true if this node has a property with the given browseName
     */
    public boolean hasProperty(final QualifiedName browseName) {
		if (getProperty(browseName) != null) {
			return true;
		}
		return false;
	}

    public boolean hasTypeDefinition() {
		return false;
	}

    @Override
    public boolean hasUserWriteAccess(
			final UnsignedInteger attributeId) {
        return WriteAccess.hasAccessToAttribute(userWriteMask, attributeId);
    }

    @Override
    public boolean hasWriteAccess(final UnsignedInteger attributeId) {
        return WriteAccess.hasAccessToAttribute(writeMask, attributeId);
    }

	/**
	 * Increase the NodeVersion value of this node
	 * 
	 * @throws NumberFormatException
	 *             if the NodeVersion value is not a valid integer
	 */
	public void incNodeVersion() throws NumberFormatException {
		final String versionStr = getNodeVersionValue();
		if (versionStr != null) {
			// The stored string must parse as an int. For example "7" becomes "8", and
			// "2147483647" wraps to "-2147483648" under int arithmetic. If no value is stored,
			// nothing happens.
			final int version = Integer.parseInt(versionStr);
			final String newVersionStr = Integer.valueOf(version + 1)
					.toString();
			logger.debug("incNodeVersion: node={} nodeVersion={}", getNodeId(),
					newVersionStr);
			setNodeVersionValue(newVersionStr);
		}
	}
	
	/**
	 * Initialize the NodeVersion property, if it has not been set
	 */
	public void initNodeVersion() {
		// Sets "1" only when the property is missing or its value is null. An existing version is
		// kept.
		if (getNodeVersionValue() == null)
			setNodeVersionValue("1");
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.server.nodes.ServerNode#readAttribute(org.opcfoundation.ua.builtintypes.UnsignedInteger, org.opcfoundation.ua.builtintypes.DataValue, java.util.Locale)
	 */
	@Override
	public DataValue readAttribute(final UnsignedInteger attributeId) {
		// The locale is null here, so texts come in the default locale. Failures are reported in
		// the returned status code, not thrown.
		final DataValue dataValue = new DataValue();
		readAttribute(attributeId, dataValue, null);
		return dataValue;
	}
	
	/**
	 * Used to handle read access to the attributes DisplayName and Description
	 * directly in the given locale, before calling readAttributeValue() of each
	 * sub class for the rest. A StatusException is stored as the status code of
	 * the dataValue.
	 * 
	 * @param attributeId
	 *            The id of the attribute, as defined in Attributes.
	 * @param dataValue
	 *            A DataValue structure to receive the data, status and
	 *            timestamps
	 * @param locale
	 *            The locale to use for texts such as DisplayName and
	 *            Description. If NULL, the default locale is used.
	 */
	@Override
	public final void readAttribute(final UnsignedInteger attributeId,
			final DataValue dataValue, final Locale locale) {
		try {
			// DisplayName and Description are answered here in the requested locale. Everything
			// else goes to readAttributeValue. The server timestamp is filled only when the
			// subclass left it unset. A StatusException becomes the status code instead of
			// propagating.
			if (attributeId.equals(Attributes.DisplayName))
				dataValue.setValue(new Variant(getDisplayName(locale)));
			else if (attributeId.equals(Attributes.Description))
				dataValue.setValue(new Variant(getDescription(locale)));
			else
				readAttributeValue(attributeId, dataValue);
			// If the server timestamp is not set, set it now
			if (dataValue.getServerTimestamp() == null)
				dataValue.setServerTimestamp(new DateTime());
		} catch (final StatusException se) {
			dataValue.setStatusCode(se.getStatusCode());
		}
	}

	/**
	 * Removes a property under this Node for the given propertyName
	 * 
	 * @param propertyName
	 *            the name of the property to be removed
	 * @return the removed UaProperty
	 */
	@Override
	public UaProperty removeProperty(QualifiedName propertyName) {
		if (properties != null) {
            // When no property was added through the map, this returns null without looking at
            // references or instance properties.
            UaProperty property = getProperty(propertyName);
            deleteReference(property, Identifiers.HasProperty, false);
            return property;
		}
		return null;
	}
	
	/**
	 * Used internally by readAttribute(), to read other attributes than
	 * DisplayName and Description in a given locale, which are handled there
	 * directly. Should be overridden by subclasses to support read access to
	 * the additional attributes they introduce.
	 * 
	 * @param attributeId
	 *            The id of the attribute, as defined in Attributes.
	 * @param dataValue
	 *            A DataValue structure to receive the data, status and
	 *            timestamps
	 * 
	 * @throws StatusException
	 *             - if the attribute is not supported
	 */
	protected void readAttributeValue(final UnsignedInteger attributeId,
			final DataValue dataValue) throws StatusException {
		// DisplayName and Description are reached here only through direct calls, in the default
		// locale, because readAttribute answers them first.
		if (attributeId.equals(Attributes.NodeId))
			dataValue.setValue(new Variant(getNodeId()));
		else if (attributeId.equals(Attributes.NodeClass)) {
			final Integer value = getNodeClass().getValue();
			dataValue.setValue(new Variant(value));
		} else if (attributeId.equals(Attributes.BrowseName))
			dataValue.setValue(new Variant(getBrowseName()));
		else if (attributeId.equals(Attributes.DisplayName))
			dataValue.setValue(new Variant(getDisplayName()));
		else if (attributeId.equals(Attributes.Description))
			dataValue.setValue(new Variant(getDescription()));
		else if (attributeId.equals(Attributes.WriteMask))
			dataValue.setValue(new Variant(WriteAccess.getMask(getWriteMask()))); 
		else if (attributeId.equals(Attributes.UserWriteMask))
            dataValue.setValue(new Variant(WriteAccess.getMask(getUserWriteMask())));
	    else
	        throw new StatusException(StatusCodes.Bad_AttributeIdInvalid);
	}
	
	 /**
     * Creates a {@link CallbackInstanceProperty} that is defined by the given
     * class methods
     * 
     * @param propertyName
     * @param dataType
     * @param typeDefinitionId
     *            - may be NULL, if no typeDefinitionId reference needed
     * @param callback
     * @throws StatusException
     */
    protected CallbackInstanceProperty registerCallbackProperty(
    		final String propertyName, 
    		final NodeId dataType, 
    		final NodeId typeDefinitionId, 
    		final UaVariableCallback callback)
            throws StatusException {
        // The NodeId is derived from this node and the property name, so the name must be unique
        // under this node.
        final CallbackInstanceProperty p = new CallbackInstanceProperty(
                nodeManager, createNodeId(this, propertyName), typeDefinitionId);
        p.setDataTypeId(dataType);
        p.setCallback(callback);
        addProperty(p);
        return p;
    }
	
	/**
	 * Adds a new {@link PlainInstanceProperty} instance without initial value.
	 * 
	 * @param name
	 *            the name of the property
	 * @param nodeId
	 * @param dataTypeId
	 *            the data type of the property
	 * @return the added {@link PlainInstanceProperty}.
	 */
	protected <T> PlainInstanceProperty<T> registerPlainInstanceProperty(
			final String name, 
			final NodeId nodeId, 
			final NodeId dataTypeId) throws StatusException {
		final PlainInstanceProperty<T> instanceProperty = new PlainInstanceProperty<T>(
                nodeManager, createNodeId(this, name), nodeId);
		instanceProperty.setDataTypeId(dataTypeId);
		// Adding fails with a RuntimeException instead of returning a property that is not
		// attached to this node.
		if (addProperty(instanceProperty) == null)
			throw new RuntimeException("Property "
					+ instanceProperty.getBrowseName() + " not added to "
					+ getClass());
		logger.debug("registerPlainInstanceProperty: {}",
				instanceProperty.getBrowseName());
		return instanceProperty;
	}
	
	/**
	 * Adds a new {@link PlainInstanceProperty} instance.
	 * 
	 * @param name
	 *            the name of the property
	 * @param nodeId
	 * @param value
	 *            the initial value for the property (including the data type).
	 * @return the added {@link PlainInstanceProperty}.
	 */
	protected <T> PlainInstanceProperty<T> registerPlainInstanceProperty(
			String name, NodeId nodeId, T value) throws StatusException {
		// The data type comes from the runtime class of value, so a null value throws
		// NullPointerException here.
		PlainInstanceProperty<T> instanceProperty = registerPlainInstanceProperty(name, nodeId,
				nodeManager.getNodeManagerTable().getNodeManagerRoot()
						.getDataTypeConverter()
						.getDataTypeForJavaClass(value.getClass()).getNodeId());
		instanceProperty.setCurrentValue(value);
		return instanceProperty;
	}
	
	/**
	 * Adds a new {@link PlainProperty} instance without initial value.
	 * 
	 * @param propertyName
	 *            the name of the property
	 * @param dataTypeId
	 *            the data type of the property
	 * @return the added {@link PlainProperty}.
	 */
	protected <T> PlainProperty<T> registerPlainProperty(final String propertyName, 
			final NodeId dataTypeId) {
		// The browse name and display text come from the shared caches, so all properties with
		// this name use the same instances.
		final NodeId nodeId = createNodeId(this, propertyName);
		final PlainProperty<T> property = new PlainProperty<T>(nodeManager, nodeId,
				getStandardBrowseName(propertyName),
				getStandardDisplayText(propertyName));
		property.setDataTypeId(dataTypeId);
		if (addProperty(property) == null)
			throw new RuntimeException("Variable "
					+ property.getBrowseName() + " not added to "
					+ getClass());
		logger.debug("registerPlainProperty: {}",
				property.getBrowseName());
		return property;
	}
	
	/**
	 * Adds a new {@link PlainProperty} instance.
	 * 
	 * @param name
	 *            the name of the property
	 * @param value
	 *            the initial value for the property (including the data type).
	 * @return the added {@link PlainProperty}.
	 */
	protected <T> PlainProperty<T> registerPlainProperty(String name, T value) {
		// As above, the data type is taken from value.getClass(), so value must not be null.
		PlainProperty<T> property = registerPlainProperty(name,
				nodeManager.getNodeManagerTable().getNodeManagerRoot()
						.getDataTypeConverter()
						.getDataTypeForJavaClass(value.getClass()).getNodeId());
		property.setCurrentValue(value);
		return property;
	}
	
	/**
	 * Adds a new {@link PlainVariable} instance without initial value.
	 * 
	 * @param name
	 *            the name of the variable
	 * @param typeDefinitionId
	 *            the type definition of the variable
	 * @param dataTypeId
	 *            the data type of the variable
	 * @return the added {@link PlainVariable}.
	 */
	protected <T> PlainVariable<T> registerPlainVariable(final String name, 
			final NodeId typeDefinitionId, 
			final NodeId dataTypeId) {
		final NodeId nodeId = createNodeId(this, name);
		final PlainVariable<T> variable = new PlainVariable<T>(nodeManager, nodeId,
				name, Locale.ENGLISH);
		// The default browse name produced by the constructor is replaced with a namespace-0 name
		// that keeps the same text.
		variable.setBrowseName(new QualifiedName(0, variable.getBrowseName().getName()));
		variable.setTypeDefinitionId(typeDefinitionId);
		variable.setDataTypeId(dataTypeId);
		if (addComponent(variable) == null)
			throw new RuntimeException("Variable "
					+ variable.getBrowseName() + " not added to "
					+ getClass());
		logger.debug("registerPlainVariable: {}",
				variable.getBrowseName());
		return variable;
	}
	
	/**
	 * Adds a new {@link PlainVariable} instance.
	 * 
	 * @param name
	 *            the name of the variable
	 * @param nodeId
	 *            the type definition of the variable
	 * @param value
	 *            the initial value for the property (including the data type).
	 * @return the added {@link PlainVariable}.
	 */
	protected <T> PlainVariable<T> registerPlainVariable(
			String name, NodeId nodeId, T value) {
		// As above, the data type is taken from value.getClass(), so value must not be null.
		PlainVariable<T> variable = registerPlainVariable(name, nodeId,
				nodeManager.getNodeManagerTable().getNodeManagerRoot()
						.getDataTypeConverter()
						.getDataTypeForJavaClass(value.getClass()).getNodeId());
		variable.setCurrentValue(value);
		return variable;
	}
	
	protected void registerReflectiveInstanceProperty(
			final String name, 
			final NodeId nodeId, 
			final NodeId typeNodeId) 
					throws IllegalArgumentException {
        try {
			try {
				// The node manager decides the path. If the NodeId is not known yet, a
				// ReflectiveProperty is added to this node only and nothing is registered. If it
				// already exists, its NodeId is recorded by name in the class-wide registry, which
				// then applies to every instance of this class.
				getNodeManager().getNode(nodeId);
			} catch (StatusException e) {
				// OK, the property does not exist yet.
				registerReflectiveProperty(nodeId, name, typeNodeId);
				return;
			}
			ensureInstanceProperties(getClass()).put(name, nodeId);
		} catch (SecurityException e) {
			throw new RuntimeException(e);
		} catch (NoSuchMethodException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
     * Creates a new {@link ReflectiveInstanceVariable} that is defined by the
     * given class methods, and add it to the Node.
     * 
     * @param nodeId
     * @param name
     *            - the name of the variable
     * @param typeNodeId
     * @param dataType
     *            - not applied to the variable
     * @throws SecurityException
     * @throws NoSuchMethodException
     * @throws StatusException 
     */
    protected ReflectiveInstanceVariable registerReflectiveInstanceVariable(
    		final NodeId nodeId, 
    		final String name,
            final NodeId typeNodeId,
            final NodeId dataType)
		throws SecurityException, NoSuchMethodException, StatusException {
        // The dataType argument is not applied to the variable.
        final ReflectiveInstanceVariable v = new ReflectiveInstanceVariable(
                nodeManager, nodeId, this, name, typeNodeId);
        if (addComponent(v) == null)
    		throw new RuntimeException("Component "
    				+ v.getBrowseName() + " not added to "
    				+ getClass());
    	logger.debug("registerReflectiveInstanceVariable: {}",
				v.getBrowseName());
        return v;
    }
    
    /**
     * Creates a new {@link ReflectiveProperty} that is defined by the
     * given class methods, and add it to the Node.
     * 
     * @param nodeId
     * @param name
     *            - the name of the property
     * @param typeNodeId
     *            - the data type of the property
     * @throws SecurityException
     * @throws NoSuchMethodException
     */
    protected ReflectiveProperty registerReflectiveProperty(final NodeId nodeId, final String name,
            final NodeId typeNodeId)
            throws SecurityException, NoSuchMethodException {
        final ReflectiveProperty p = new ReflectiveProperty(nodeManager,
                nodeId, this, name, Locale.ENGLISH);
        p.setDataTypeId(typeNodeId);
        if (addProperty(p) == null)
    		throw new RuntimeException("Property "
    				+ p.getBrowseName() + " not added to "
    				+ getClass());
    	logger.debug("registerReflectiveVariable: {}",
				p.getBrowseName());
        return p;
    }
    
	
    /**
     * Creates a new {@link ReflectiveVariable} that is defined by the
     * given class methods, and add it to the Node.
     * 
     * @param nodeId
     * @param name
     *            - the name of the variable
     * @param typeNodeId
     *            - the data type of the variable
     * @throws SecurityException
     * @throws NoSuchMethodException
     */
    protected ReflectiveVariable registerReflectiveVariable(final NodeId nodeId, final String name,
            final NodeId typeNodeId)
            throws SecurityException, NoSuchMethodException {
        final ReflectiveVariable v = new ReflectiveVariable(nodeManager,
                nodeId, this, name, Locale.ENGLISH);
        v.setDataTypeId(typeNodeId);
        if (addComponent(v) == null)
    		throw new RuntimeException("Component "
    				+ v.getBrowseName() + " not added to "
    				+ getClass());
    	logger.debug("registerReflectiveVariable: {}",
				v.getBrowseName());
        return v;
    }

	/**
     * Sets the AccessLevel of this node and of the variables aggregated under it.
     * 
     * @param accessLevel
     */
    protected void setAccessLevelRecursively(final EnumSet<AccessLevel> accessLevel) {
    	// No reference types are passed, so only Aggregates are followed.
    	BaseNode.setAccessLevelRecursively(this, accessLevel);
    }
    
    @Override
    public void setAttribute(
			final UnsignedInteger attributeId, final DataValue dataValue)
			throws StatusException {
		if (dataValue == null) {
			logger.warn("dataValue=null");
			// A null DataValue is still passed down, as a null value with BAD status.
			writeAttributeValue(attributeId,null, StatusCode.BAD, null, null);
		} else {
			final StatusCode statusCode = dataValue.getStatusCode();
			// A bad status or a null DataValue writes a null value. Only the source timestamp and
			// picoseconds are forwarded, not the server timestamp.
			final Object value = statusCode.isBad() | dataValue.isNull() ? null
					: dataValue.getValue().getValue();
			writeAttributeValue(attributeId,value, statusCode, dataValue.getSourceTimestamp(), dataValue.getSourcePicoseconds());
		}
    }

    @Override
    public void setAttributes(NodeAttributes attributes) {
        // Only the description is taken from the given attributes.
        setDescription(attributes.getDescription());
    }

	/**
	 * Set the browse name of this node (namespace index and name)
	 * 
	 * @param browseName
	 */
	@Override
	public void setBrowseName(QualifiedName browseName) {
        this.browseName = browseName;
    }

	@Override
	public void setDescription(LocalizedText description) {
		// A null description is stored as LocalizedText.NULL, so the map always exists after this
		// call.
		if (description == null) description = LocalizedText.NULL;
		if (this.description == null) {
			this.description = new LocalizedTextMap(description);
		} else
			this.description.setLocalizedText(description);
	}

	@Override
	public void setDisplayName(final LocalizedText displayName) {
		// If this.displayName has not been created yet, do it now
		if (this.displayName == null)
			this.displayName = new LocalizedTextMap(displayName);
		else
			this.displayName.setLocalizedText(displayName);
	}
	
	/**
	 * Sets the NodeVersion property value of this node.
	 * 
	 * @param value
	 *            - the value to set for the property "NodeVersion" of
	 *            this node. If a property named "NodeVersion" does not exist
	 *            under this node, a new property is created.
	 */
	public void setNodeVersionValue(final String value) {
		try {
			// A missing NodeVersion property surfaces as IllegalArgumentException from
			// setPropertyValue, so it is created here as a String CacheProperty and the call
			// repeats once. If addProperty returns null, this throws instead of repeating, so the
			// retry cannot loop.
			setPropertyValue(NODE_VERSION_PROPERTY_NAME, value);
		} catch (final IllegalArgumentException pnf) {
			final CacheProperty nvp = new CacheProperty(nodeManager,
					createNodeId(this, NODE_VERSION_PROPERTY_NAME.getName()),
					NODE_VERSION_PROPERTY_NAME, new LocalizedText(
							NODE_VERSION_PROPERTY_NAME.getName(), Locale.ENGLISH));
			
			if (addProperty(nvp) == null)
				throw new IllegalArgumentException("Cannot add NodeVersion property to node "+this);
				
			nvp.setDataTypeId(Identifiers.String);
			setNodeVersionValue(value);
		} catch (StatusException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Sets the DataValue of an existing property of the node.
	 * 
	 * @param propertyName
	 * @param value
	 *            -- may be a DataValue, a Variant or any object, which can be
	 *            converted to a Variant.
	 * @throws IllegalArgumentException
	 *             if the property does not exist
	 */
	public void setPropertyValue(final QualifiedName propertyName,
			final Object value) throws StatusException, IllegalArgumentException {
		final UaProperty property = getProperty(propertyName);
		if (property == null)
			throw new IllegalArgumentException("Property "+propertyName+" does not exist.");
		DataValue dv;
		if (value instanceof DataValue)
			dv = (DataValue) value;
		else {
			Variant v;
			if (value instanceof Variant)
				v = (Variant) value;
			else
				v = new Variant(value);
			dv = new DataValue(v);
		}
		property.setValue(dv);
	}
	
 	@Override
 	public void setUserWriteMask(final EnumSet<WriteAccess> userWriteMask) { this.userWriteMask = userWriteMask; }
 	@Override
 	public void setWriteMask(final EnumSet<WriteAccess> writeMask) { this.writeMask = writeMask; }
 	
	@Override
	public String toString() {
		return super.toString() + ", BrowseName=" + browseName;
	}
	
	@Override
	public final boolean writeAttribute(final UnsignedInteger attributeId,
			final DataValue dataValue) throws StatusException {
		// Checks run in a fixed order: attribute support (Bad_AttributeIdInvalid), then the
		// WriteMask (Bad_NotWritable), then the write. A value of the wrong Java type, such as a
		// String for DisplayName, becomes Bad_TypeMismatch.
		if (!supportsAttribute(attributeId))
			throw new StatusException(String.format("Attribute '%s' not supported by node type '%s'", AttributesUtil
					.toString(attributeId), getClass()),
					StatusCodes.Bad_AttributeIdInvalid);
		if (!hasWriteAccess(attributeId)) 
			throw new StatusException(
					String.format("Attribute '%s' not writable in node '%s(ID=%s)'",
							AttributesUtil.toString(attributeId), getClass(), getNodeId()),
					StatusCodes.Bad_NotWritable);
		try {
			setAttribute(attributeId, dataValue);
		} catch (final ClassCastException ce) {
			throw new StatusException("Write failed",
					StatusCodes.Bad_TypeMismatch);
		}
		return true;
	}

	private ReflectiveInstanceProperty findInstanceProperty(QualifiedName browseName) {
		// Instance properties are matched by the name part only, so the namespace index of the
		// requested browse name is ignored. A creation failure is logged and reported as "not
		// found".
		final Map<String, NodeId> instanceProperties = getInstanceProperties(this.getClass());
        if (instanceProperties != null) {
        	NodeId propertyNodeId = instanceProperties.get(browseName.getName());
        	logger.debug("getProperty: id={}", propertyNodeId);
        	if (propertyNodeId != null) {
        		try {
        			return createReflectiveInstanceProperty(browseName.getName(), propertyNodeId);
        		} catch (final Exception e) {
        			logger.error("BaseNode.getInstanceProperty() Exception: ", e);
        		}
        	}
        }
        return null;
	}
	
	private Collection<UaProperty> getPropertiesAsList(
			List<UaReference> references) {
		final Map<String, NodeId> instanceProperties = getInstanceProperties(this.getClass());
		if (instanceProperties != null) {
			logger.debug("getPropertiesAsList: instanceProperties.size()={}", instanceProperties.size());
			final List<String> propertyNames = new ArrayList<String>();
			// Forward references already listed that have namespace-0 browse names are collected,
			// so an instance property with the same name is not listed twice.
			for (final UaReference r : references) {
				final QualifiedName qname = r.getTargetNode().getBrowseName();
				if (qname.getNamespaceIndex() == 0)
					propertyNames.add(qname.getName());
			}

			final List<UaProperty> result = new ArrayList<UaProperty>();
			for (final Map.Entry<String, NodeId> entry : instanceProperties.entrySet()) {
				final String name = entry.getKey();
				// Not already enumerated?
				if (!propertyNames.contains(name)) {
					final NodeId id = entry.getValue();
					try {
						ReflectiveInstanceProperty p = createReflectiveInstanceProperty(name, id);
						// Add only if the property value is not null -- or the property is mandatory
						if (!p.getValue().isNull() || p.isMandatory())
							result.add(p);
					} catch (final Exception e) {
						logger.error("While creating instanceProperty "+name+" id="+id, e);
					}
				}
			}
			if (this.properties != null)
				result.addAll(this.properties.values());
			logger.debug("getPropertiesAsList: p={}", result);
			return result;
		}
		// Without a class registry, the map's live values view is returned. Null means this node
		// has neither kind of property.
		if (properties != null)
			return properties.values();
		return null;
	}

	
    /**
     * Do namespace specific assertions on the TypeDefinition support. The
     * Reference Node must be able to confirm whether the type is supported.
     * <p>
     * The default implementation allows typeDefinitionId setting for the
     * NodeClasses Variable and Object. Override to change.
     * 
     * @param typeDefinitionId
     *            the type definition to check
     * @throws IllegalArgumentException
     *             if the type is not supported
     */
    protected void assertTypeSupport(final ExpandedNodeId typeDefinitionId) {
    	// A null type definition is always accepted. Otherwise only Object and Variable node
    	// classes pass, and the default NodeClass.Unspecified does not.
    	if (typeDefinitionId != null && getNodeClass() != NodeClass.Object && getNodeClass() != NodeClass.Variable)
            throw new IllegalArgumentException(
                    "Type definitions are only available for the NodeClasses Object and Variable");
	}
    
    /**
     * Do namespace specific assertions on the TypeDefinition support. The
     * Reference Node must be able to confirm whether the type is supported.
     * <p>
     * The default implementation allows typeDefinitionId setting for the
     * NodeClasses Variable and Object. Override to change.
     * 
     * @param typeDefinitionId
     *            the type definition to check
     * @throws IllegalArgumentException
     *             if the type is not supported
     */
    protected void assertTypeSupport(final NodeId typeDefinitionId) {
    	// Same rule as the ExpandedNodeId overload.
    	if (typeDefinitionId != null && getNodeClass() != NodeClass.Object && getNodeClass() != NodeClass.Variable)
            throw new IllegalArgumentException(
                    "Type definitions are only available for the NodeClasses Object and Variable");
	}

    /**
	 * Creates a NodeId for a new node of the given id type, delegating to the
	 * NodeManager's node creation strategy.
	 * 
	 * @param refNode
	 *            - used as a reference node in case the reference node provides
	 *            additional information needed to convert the NodeId, such as
	 *            the namespace index to use.
	 * @param newId
	 *            - the NodeId to be converted
	 * @param idType
	 * @return
	 */
	protected NodeId createNodeId(final UaNode refNode, final String newId,
			final int idType) {
		return nodeManager.createNodeId(refNode, newId, idType);
	}

	/**
     * Creates a new {@link ReflectiveInstanceProperty} that is defined by the
     * given class methods. Should be overridden by super classes, if a subclass
     * needs to return a sub class of {@link ReflectiveInstanceProperty}
     * 
     * @param propertyName
     * @param typeId
     * @throws SecurityException
     * @throws NoSuchMethodException
     * @throws StatusException 
     */
    protected ReflectiveInstanceProperty createReflectiveInstanceProperty(
    		final String propertyName, final NodeId typeId) 
    				throws SecurityException, NoSuchMethodException, StatusException {
    	boolean isChildOfType = isChildOfType();
        // A child of a type reuses typeId as the instance NodeId. Otherwise a NodeId is derived
        // from this node and the property name, for example by the node manager's strategy with
        // this node as reference.
        return createReflectiveInstanceProperty(propertyName, typeId, (isChildOfType ? typeId : createNodeId(this, propertyName)));
    }
    
    /**
     * Creates a new {@link ReflectiveInstanceProperty} that is defined by the
     * given class methods. Should be overridden by super classes, if a subclass
     * needs to return a sub class of {@link ReflectiveInstanceProperty}
     * 
     * @param propertyName
     * @param typeId
     * @param instanceId -- explicitly defined nodeId
     * @throws SecurityException
     * @throws NoSuchMethodException
     */
    protected ReflectiveInstanceProperty createReflectiveInstanceProperty(
    		final String propertyName, final NodeId typeId, final NodeId instanceId) 
    				throws SecurityException, NoSuchMethodException, StatusException {
        final ReflectiveInstanceProperty v = new ReflectiveInstanceProperty(nodeManager, instanceId, this, propertyName, typeId);
        // The new property gets a HasProperty reference to this node. It is added on the property,
        // not on this node.
        v.addReference(new ServerReferenceImpl(Identifiers.HasProperty, this, v));
        return v;
    }

    @Override
    protected boolean doAddProperty(final UaProperty property) {
        if (property != null) {
            logger.debug("doAddProperty: {}", property.getBrowseName());
            // A browse name already reachable through getProperty is rejected with a warning. That
            // includes class-wide instance properties.
            if (hasProperty(property.getBrowseName())) {
				logger.warn("Property exists, but adding a new reference! "
						+ getBrowseName()
						+ " - "+property.getBrowseName());
                return false;
            }
            // Keep a separate structure to handle changes in the properties, so that references will be built only when needed.
			if (properties == null)
			    properties = new ConcurrentHashMap<QualifiedName, UaProperty>(2, 0.9f, 1);
			this.properties.put(property.getBrowseName(), property);
            return false;
        }
		return false;
	}

	/**
	 * Fills only the description and display name, in the default locale. The other attributes are
	 * left to the caller.
	 */
	protected NodeAttributes getAttributes(final NodeAttributes nodeAttributes) {
		nodeAttributes.setDescription(getDescription());
		nodeAttributes.setDisplayName(getDisplayName());
		return nodeAttributes;
    }
	
    /**
     * Returns the references of the node, adding HasProperty references to
     * the properties of this node when forward HasProperty references are
     * requested.
     * 
     * @see com.galbevo.ua.server.nodes.ServerNode#getReferencesAsList(java.lang.Boolean, org.opcfoundation.ua.builtintypes.NodeId[])
     */
    @Override
    protected List<UaReference> getReferencesAsList(final Boolean inverse, final NodeId... references) {
		List<UaReference> result = super.getReferencesAsList(inverse, references);
		// HasProperty references are built on demand. This happens only for forward or unspecified
		// direction and when the requested types cover HasProperty. The list collected so far is
		// passed on, so instance properties already present are not repeated.
		if (isFalseOrNull(inverse) && referenceTypeInherits(Identifiers.HasProperty, references)) {
            final Collection<UaProperty> pp = getPropertiesAsList(result);
            if (pp != null) {
                for (UaProperty property : pp)
                    result.add(new ServerReferenceImpl(Identifiers.HasProperty, this,
                            property));
            }
        }
        logger.debug("getReferencesAsList({}): list={}", inverse, result);
		return result;
    }

    /**
	 * @param reference
	 *            the reference to the Component/Property to be checked
	 * @return the existing reference, or null if it does not exist
	 */
    @Override
    protected UaReference hasReference(final UaReference reference) {
    	// Optimize early test
    	if (reference.getReferenceTypeId().equals(Identifiers.HasProperty) 
    			&& reference.getIsInverse(this) == false 
    			&& hasProperty(reference.getTargetNode().getBrowseName()))
    	{
    		// property exists
    		final QualifiedName browseName = reference.getTargetNode().getBrowseName();
			final UaProperty property = getProperty(browseName);
    		if (property == null)
    			return null;
    		return new ServerReferenceImpl(Identifiers.HasProperty, this, property);
    	}
    	return super.hasReference(reference);
	}
    
    /**
     * Whether this node is the instance of a Type
     * <p>
     * If true, the NodeIds given to
     * {@link #createReflectiveInstanceProperty(String, NodeId)} 
     * will be used directly as the corresponding
     * child NodeIds. If false, the NodeIds will be generated from the
     * corresponding child BrowseName and this instance.
     * 
     * @return false to create the NodeIds for the properties. Default is false. 
     */
    protected boolean isChildOfType() {
    	// Default false, so property NodeIds are generated per instance.
    	return false;
    }

	@Override
	protected void writeAttributeValue(final UnsignedInteger attributeId,
			final Object value, final StatusCode statusCode,
			final DateTime timestamp, final UnsignedShort picoseconds)
			throws StatusException {
		logger.debug("writeAttributeValue attributeId={}value={}", attributeId, value);
		// StatusCode and timestamp are ignored.
        if (attributeId.equals(Attributes.BrowseName))
            this.browseName = (QualifiedName)value;
		else if (attributeId.equals(Attributes.DisplayName))
			setDisplayName((LocalizedText)value);
		else if (attributeId.equals(Attributes.Description))
			setDescription((LocalizedText)value);
		else if (attributeId.equals(Attributes.WriteMask)) {
			// A null value resets the mask to WriteAccess.NONE rather than storing null.
			if (value == null)
				this.writeMask = WriteAccess.NONE;
			else if (value.getClass().equals(EnumSet.class)) {
				@SuppressWarnings("unchecked")
				final EnumSet<WriteAccess> mask = (EnumSet<WriteAccess>) value;
				this.writeMask = mask;
			} else {
				// Any value that is neither null nor the matched set class must be an
				// UnsignedInteger bit mask. Any other type throws ClassCastException, which
				// writeAttribute maps to Bad_TypeMismatch.
				final EnumSet<WriteAccess> mask = WriteAccess.getSet((UnsignedInteger) value);
				this.writeMask = mask;
			}
		}
		else if (attributeId.equals(Attributes.UserWriteMask)) {
			// Same conversion as WriteMask: null becomes NONE, and an UnsignedInteger mask becomes
			// the matching set.
			if (value == null)
				this.userWriteMask = WriteAccess.NONE;
			else if (value.getClass().equals(EnumSet.class)) {
					@SuppressWarnings("unchecked")
					final EnumSet<WriteAccess> mask = (EnumSet<WriteAccess>) value;
					this.userWriteMask = mask;
				} else {
					final EnumSet<WriteAccess> mask = WriteAccess.getSet((UnsignedInteger) value);
					this.userWriteMask = mask;
				}
		}
		else
			super.writeAttributeValue(attributeId, value, statusCode, timestamp, picoseconds);
	}
}
