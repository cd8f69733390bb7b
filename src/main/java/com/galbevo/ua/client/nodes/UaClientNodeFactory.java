/*
 * Creates client-side node objects by reflection. Each implementation class is reached through its
 * constructor taking (AddressSpace, NodeId, QualifiedName, LocalizedText); createInstance calls
 * that constructor and gives instance nodes their type definition id. The constructor is chosen by
 * type definition first: the local registry, then the client's registered classes. If neither
 * matches, the default for the node class is used. Every createNode overload funnels into the
 * NodeId or ExpandedNodeId variant, which runs getConstructor and then createInstance. The address
 * space's namespace table converts between expanded and local ids.
 */
package com.galbevo.ua.client.nodes;

import com.galbevo.ua.RegisteredClasses;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.UaInstance;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaNodeFactory;
import com.galbevo.ua.nodes.UaNodeFactoryException;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.NodeClass;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UaClientNodeFactory implements UaNodeFactory {
	protected final Logger logger = LoggerFactory
			.getLogger(UaClientNodeFactory.class);

	private final AddressSpace addressSpace;
	/**
	 * Default implementations keyed by node class, filled by the constructor and used as the last
	 * fallback in getConstructor.
	 */
	private final Map<NodeClass, Constructor<? extends UaNode>> nodeClassConstructors = new HashMap<NodeClass, Constructor<? extends UaNode>>();
	/**
	 * Explicit type-definition registrations, consulted before registeredClasses. Matches found
	 * through registeredClasses are never stored here, so each such lookup repeats the reflection
	 * in findConstructor.
	 */
	private Map<NodeId, Constructor<? extends UaNode>> typeDefinitionConstructors = new HashMap<NodeId, Constructor<? extends UaNode>>();

	/**
	 * Taken from the client when the factory is built, and null when no address space is given.
	 */
	private RegisteredClasses registeredClasses;

	public UaClientNodeFactory(AddressSpace addressSpace) {
		// All defaults are registered in one try block, so a failing registration is only printed
		// and every registration after it is skipped.
		try {
			registerNodeClass(NodeClass.Object, UaObjectImpl.class);
			registerNodeClass(NodeClass.Variable, UaVariableImpl.class);
			registerNodeClass(NodeClass.Method, UaMethodImpl.class);
			registerNodeClass(NodeClass.ObjectType, UaObjectTypeImpl.class);
			registerNodeClass(NodeClass.VariableType,
					UaVariableTypeImpl.class);
			registerNodeClass(NodeClass.ReferenceType,
					UaReferenceTypeImpl.class);
			registerNodeClass(NodeClass.DataType, UaDataTypeImpl.class);
			registerNodeClass(NodeClass.View, UaViewImpl.class);
			// Because type definitions are checked before node classes, a variable typed
			// PropertyType is built as UaPropertyImpl instead of UaVariableImpl.
			registerTypeDefinition(Identifiers.PropertyType,
					UaPropertyImpl.class);
		} catch (UaNodeFactoryException e) {
			e.printStackTrace();
		}
		// Registration only reflects on classes, so it does not need the address space assigned
		// first.
		this.addressSpace = addressSpace;
		registeredClasses = addressSpace != null ? addressSpace.getClient()
				.getRegisteredClasses() : null;
	}

	@Override
	public UaNode createNode(NodeClass nodeClass, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName)
			throws UaNodeFactoryException {
		// The cast selects the NodeId overload. A bare null would be ambiguous between the NodeId
		// and ExpandedNodeId variants.
		return createNode(nodeClass, nodeId, browseName, displayName, (NodeId) null);
	}

	@Override
	public UaNode createNode(NodeClass nodeClass, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName, ExpandedNodeId typeDefinitionId)
					throws UaNodeFactoryException {
		// Passing the expanded id lets getConstructor translate it to a local id before the
		// lookup.
		Constructor<? extends UaNode> constructor = getConstructor(nodeClass, typeDefinitionId);
		return createInstance(constructor, nodeId, browseName, displayName, typeDefinitionId);
	}
	
	@Override
	public UaNode createNode(NodeClass nodeClass, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName, NodeId typeDefinitionId)
					throws UaNodeFactoryException {
		Constructor<? extends UaNode> constructor = getConstructor(nodeClass, typeDefinitionId);
		// A null type definition stays null. A local id is wrapped, because instances store their
		// type definition as an ExpandedNodeId.
		return createInstance(constructor, nodeId, browseName, displayName, typeDefinitionId == null ? null : new ExpandedNodeId(typeDefinitionId));
	}

	@Override
	public UaNode createNode(NodeClass nodeClass, NodeId nodeId, String name,
			Locale locale) throws UaNodeFactoryException {
		// The single name serves as both the browse name and the display text in the given locale.
		return createNode(nodeClass, nodeId, new QualifiedName(name),
				new LocalizedText(name, locale));
	}

	@Override
	public UaNode createNode(NodeClass nodeClass, NodeId nodeId, String name,
			Locale locale, ExpandedNodeId typeDefinitionId) throws UaNodeFactoryException {
		return createNode(nodeClass, nodeId, new QualifiedName(name),
				new LocalizedText(name, locale), typeDefinitionId);
	}
	
	@Override
	public UaNode createNode(NodeClass nodeClass, NodeId nodeId, String name,
			Locale locale, NodeId typeDefinitionId) throws UaNodeFactoryException {
		return createNode(nodeClass, nodeId, new QualifiedName(name),
				new LocalizedText(name, locale), typeDefinitionId);
	}
	
	@Override
	public Class<? extends UaNode> getClassType(NodeClass nodeClass,
			ExpandedNodeId typeDefinitionId) {
		Constructor<? extends UaNode> constructor = getConstructor(nodeClass,
				typeDefinitionId);
		// Reports the class that createNode would instantiate for the same arguments, without
		// building a node.
		return constructor.getDeclaringClass();
	}
	
	@Override
	public Class<? extends UaNode> getClassType(NodeClass nodeClass,
			NodeId typeDefinitionId) {
		Constructor<? extends UaNode> constructor = getConstructor(nodeClass,
				typeDefinitionId);
		return constructor.getDeclaringClass();
	}
	
	@Override
	public void registerNodeClass(NodeClass nodeClass, Class<? extends UaNode> nodeImplClass)
			throws UaNodeFactoryException {
		// A later registration for the same node class replaces the earlier one. A class without
		// the four-argument constructor is rejected here, not at creation time.
		Constructor<? extends UaNode> constructor = findConstructor(nodeImplClass);
		this.nodeClassConstructors.put(nodeClass, constructor);
	}

	@Override
	public void registerTypeDefinition(NodeId typeDefinitionId,
			Class<? extends UaNode> nodeImplClass) throws UaNodeFactoryException {
		Constructor<? extends UaNode> constructor = findConstructor(nodeImplClass);
		this.typeDefinitionConstructors.put(typeDefinitionId, constructor);
	}

	private UaNode createInstance(Constructor<? extends UaNode> constructor,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName, ExpandedNodeId typeDefinitionId)
			throws UaNodeFactoryException {
		logger.debug("createInstance: {}", constructor);
		try {
			// The arguments must follow the parameter order that findConstructor looks up.
			UaNode instance = constructor.newInstance(addressSpace, nodeId,
					browseName, displayName);
			// Only instance nodes take a type definition; for type nodes and other non-instances
			// the id is dropped.
			if (instance instanceof UaInstance) {
				UaInstance ii = (UaInstance)instance;
				ii.setTypeDefinitionId(typeDefinitionId);
			}
			return instance;
		} catch (Exception e) {
			// Any reflective failure, including one thrown inside the node's constructor, is
			// reported as a factory exception naming the class.
			throw new UaNodeFactoryException(
					"Cannot create a new UaNode instance of class "
							+ constructor.getName(), e);
		}
	}

	private static Constructor<? extends UaNode> findConstructor(
			Class<? extends UaNode> nodeImplClass) throws UaNodeFactoryException {
		try {
			// getDeclaredConstructor also finds non-public constructors, and setAccessible lets
			// them be invoked.
			Constructor<? extends UaNode> constructor = nodeImplClass
					.getDeclaredConstructor(new Class[] { AddressSpace.class,
							NodeId.class, QualifiedName.class,
							LocalizedText.class });
			constructor.setAccessible(true);
			return constructor;
		} catch (NoSuchMethodException e) {
			throw new UaNodeFactoryException(
					"Cannot create a new UaNode instance: The constructor(NodeId, QualifiedName, LocalizedText) is not found from class "
							+ nodeImplClass.getName(), e);
		} catch (SecurityException e) {
			throw new UaNodeFactoryException(
					"Cannot create a new UaNode instance: The constructor(NodeId, QualifiedName, LocalizedText) is not public or accessible in class "
							+ nodeImplClass.getName(), e);
		}
	}

	/**
	 * Checks the nodeId against the registered classes, and, if it is not yet
	 * registered, then returns the default implementation for the nodeClass.
	 */
	protected Constructor<? extends UaNode> getConstructor(NodeClass nodeClass,
			ExpandedNodeId nodeId) {
		// Null or non-local expanded ids leave this null, so the lookup falls back to the default
		// for the node class. A conversion failure is logged and handled the same way.
		NodeId localNodeId = null;
		// If absolute NodeId, try to make it local
		if (!ExpandedNodeId.isNull(nodeId) && nodeId.isLocal())
			try {
				localNodeId = addressSpace.getNamespaceTable().toNodeId(nodeId);
			} catch (ServiceResultException e) {
				logger.warn("ServiceResultException: ", e);
			}
		return getConstructor(nodeClass, localNodeId);
	}

	/**
	 * Checks the nodeId against the registered classes, and, if it is not yet
	 * registered, then returns the default implementation for the nodeClass.
	 */
	protected Constructor<? extends UaNode> getConstructor(NodeClass nodeClass,
			NodeId nodeId) {
		// The lookup order is the explicit registry, then the client's registered classes, then
		// the node-class default. For example, an id in namespace 2 with no explicit entry is
		// rewritten with the URI of namespace 2 and checked in registeredClasses. If it is absent
		// there too, the default constructor for nodeClass is returned.
		if (nodeId != null) {
			// First check if we have cached the registered class here
			// -> remote check is expensive
			if (typeDefinitionConstructors.containsKey(nodeId))
				return typeDefinitionConstructors.get(nodeId);
			// Check the registeredClasses
			ExpandedNodeId expandedNodeId = new ExpandedNodeId(null,
					addressSpace.getNamespaceTable().getUri(
							nodeId.getNamespaceIndex()), nodeId.getValue());
			if (registeredClasses.containsClass(expandedNodeId))
				return findConstructor(registeredClasses
						.getClass(expandedNodeId));
		}
		return nodeClassConstructors.get(nodeClass);
	}

}
