/*
 * Creates server-side UaNode objects by reflection, using a registry that maps each NodeClass and
 * each type definition id to the (NodeManagerUaNode, NodeId, QualifiedName, LocalizedText)
 * constructor of a node class. Every createNode overload first settles the browse name and type
 * definition, then calls getConstructor to choose the class and createInstance to invoke it.
 * getConstructor tries explicit type-definition registrations first, then the server's
 * RegisteredClasses, then the default for the NodeClass. Each registered constructor is checked
 * and made accessible when it is registered, so a class lacking the expected signature fails at
 * registration.
 */
package com.galbevo.ua.server.nodes;

import com.galbevo.ua.RegisteredClasses;
import com.galbevo.ua.nodes.UaInstance;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaNodeFactory;
import com.galbevo.ua.nodes.UaNodeFactoryException;
import com.galbevo.ua.server.NodeManagerUaNode;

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

public class UaServerNodeFactory implements UaNodeFactory {

  /**
   * Fallback constructor for each NodeClass, used when the type definition is absent, non-local or
   * not registered anywhere.
   */
  private final Map<NodeClass, Constructor<? extends UaNode>> nodeClassConstructors;
  private final NodeManagerUaNode nodeManager;
  final private RegisteredClasses registeredClasses;
  /**
   * Constructors keyed by type definition NodeId; these are consulted before
   * nodeClassConstructors, so they override the NodeClass default.
   */
  private final Map<NodeId, Constructor<? extends UaNode>> typeDefinitionConstructors;

  protected final Logger logger = LoggerFactory
      .getLogger(UaServerNodeFactory.class);

  public UaServerNodeFactory(NodeManagerUaNode nodeManager) {
    nodeClassConstructors = new HashMap<NodeClass, Constructor<? extends UaNode>>();
    typeDefinitionConstructors = new HashMap<NodeId, Constructor<? extends UaNode>>();
    registeredClasses = nodeManager.getServer().getRegisteredClasses();

    // Register the default node classes for the
    // standard node classes.
    try {
      // Registration only uses reflection on the class and never touches nodeManager, which is why
      // it can run before the nodeManager field is assigned. Registering the same key again
      // replaces the earlier constructor.
      registerNodeClass(NodeClass.Object, UaObjectNode.class);
      registerNodeClass(NodeClass.Variable, CacheVariable.class);
      registerNodeClass(NodeClass.Method, UaMethodNode.class);
      registerNodeClass(NodeClass.ObjectType, UaObjectTypeNode.class);
      registerNodeClass(NodeClass.VariableType, UaVariableTypeNode.class);
      registerNodeClass(NodeClass.ReferenceType, UaReferenceTypeNode.class);
      registerNodeClass(NodeClass.DataType, UaDataTypeNode.class);
      registerNodeClass(NodeClass.View, UaViewNode.class);
      // Variables whose type definition is PropertyType become CacheProperty instead of the
      // CacheVariable default, because getConstructor checks type definitions before the node
      // class.
      registerTypeDefinition(Identifiers.PropertyType, CacheProperty.class);
    } catch (final UaNodeFactoryException e) {
      // Reached only if one of the built-in classes lacks the four-argument constructor; the
      // factory cannot work without these defaults.
      throw new RuntimeException("Error creating default server node factory",
          e);
    }

    // Assigned last; createQualifiedName, getConstructor and createInstance all depend on it, so
    // nodes can only be created once construction has finished.
    this.nodeManager = nodeManager;
  }

  @Override
  public UaNode createNode(NodeClass nodeClass, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName)
      throws UaNodeFactoryException {
    // The cast selects the NodeId overload so the null literal is not ambiguous between the NodeId
    // and ExpandedNodeId variants.
    return createNode(nodeClass, nodeId, browseName, displayName, (NodeId) null);
  }

  @Override
  public UaNode createNode(NodeClass nodeClass, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName,
      ExpandedNodeId typeDefinitionId) throws UaNodeFactoryException {
    // The ExpandedNodeId is passed to the new instance unchanged; getConstructor converts only
    // local ids into a NodeId for the lookup.
    return createInstance(getConstructor(nodeClass, typeDefinitionId), nodeId,
        browseName, displayName, typeDefinitionId);
  }

  @Override
  public UaNode createNode(NodeClass nodeClass, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName,
      NodeId typeDefinitionId) throws UaNodeFactoryException {
    // A null type definition stays null; otherwise it is wrapped so that instances always receive
    // an ExpandedNodeId.
    return createInstance(getConstructor(nodeClass, typeDefinitionId), nodeId,
        browseName, displayName,
        typeDefinitionId == null ? null : new ExpandedNodeId(typeDefinitionId));
  }

  @Override
  public UaNode createNode(NodeClass nodeClass, NodeId nodeId,
      String browseName, Locale locale) throws UaNodeFactoryException {
    // The browse name serves as both the qualified name, placed in this manager's namespace, and
    // the display text; for example "Pump" with Locale.ENGLISH gives QualifiedName(ns, "Pump") and
    // LocalizedText("Pump", en).
    return createNode(nodeClass, nodeId, createQualifiedName(browseName),
        new LocalizedText(browseName, locale));
  }

  @Override
  public UaNode createNode(NodeClass nodeClass, NodeId nodeId,
      String browseName, Locale locale, ExpandedNodeId typeDefinitionId)
      throws UaNodeFactoryException {
    return createNode(nodeClass, nodeId, createQualifiedName(browseName),
        new LocalizedText(browseName, locale), typeDefinitionId);
  }

  @Override
  public UaNode createNode(NodeClass nodeClass, NodeId nodeId,
      String browseName, Locale locale, NodeId typeDefinitionId)
      throws UaNodeFactoryException {
    return createNode(nodeClass, nodeId, createQualifiedName(browseName),
        new LocalizedText(browseName, locale), typeDefinitionId);
  }

  @Override
  public Class<? extends UaNode> getClassType(NodeClass nodeClass,
      ExpandedNodeId typeDefinitionId) {
    // Reports the class that createNode would instantiate for the same arguments, without creating
    // a node.
    return getConstructor(nodeClass, typeDefinitionId).getDeclaringClass();
  }

  @Override
  public Class<? extends UaNode> getClassType(NodeClass nodeClass,
      NodeId typeDefinitionId) {
    return getConstructor(nodeClass, typeDefinitionId).getDeclaringClass();
  }

  @Override
  public void registerNodeClass(NodeClass nodeClass,
      Class<? extends UaNode> nodeClassType) throws UaNodeFactoryException {
    // Validating the constructor here makes a bad class fail at registration instead of at every
    // later createNode call.
    nodeClassConstructors
        .put(nodeClass, getAccessibleConstructor(nodeClassType));
  }

  @Override
  public void registerTypeDefinition(NodeId typeDefinition,
      Class<? extends UaNode> nodeClassType) throws UaNodeFactoryException {
    typeDefinitionConstructors.put(typeDefinition,
        getAccessibleConstructor(nodeClassType));
  }

  private QualifiedName createQualifiedName(String browseName) {
    return new QualifiedName(nodeManager.getNamespaceIndex(), browseName);
  }

  @SuppressWarnings("unchecked")
  private UaNode createInstance(
      Constructor<? extends UaNode> nodeClassConstructor, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName,
      ExpandedNodeId typeDefinitionId) throws UaNodeFactoryException {
    logger.debug("createInstance: " + nodeClassConstructor);
    try {
      UaNode newNode;
      // Every node receives the manager, id, browse name and display name; only UaInstance nodes
      // are also given the type definition, which may be null.
      if ((newNode = nodeClassConstructor.newInstance(nodeManager, nodeId,
          browseName, displayName)) instanceof UaInstance) {
        ((UaInstance) newNode).setTypeDefinitionId(typeDefinitionId);
      }
      return newNode;
    } catch (final Exception e) {

      logger.debug("got following error in UaServerNodeFactory:", e);
      // Any reflective failure, such as an abstract class or an exception thrown inside the
      // constructor, is reported as UaNodeFactoryException naming the class.
      throw new UaNodeFactoryException("Cannot create a new UaNode instance of "
          + "class " + nodeClassConstructor.getName(), e);
    }
  }

  /**
   * Find the constructor in the class.
   */
  private static Constructor<? extends UaNode> getAccessibleConstructor(
      Class<? extends UaNode> nodeClass) throws UaNodeFactoryException {
    // Get the constructor with signature
    // (NodeManagerUaNode, NodeId, QualifiedName, LocalizedText)
    try {
      // getDeclaredConstructor also finds non-public constructors; setAccessible below lets the
      // factory call protected ones.
      final Constructor<? extends UaNode> c = nodeClass.getDeclaredConstructor(
          NodeManagerUaNode.class, NodeId.class, QualifiedName.class,
          LocalizedText.class);
      c.setAccessible(true);
      return c;
    } catch (final NoSuchMethodException e) {
      throw new UaNodeFactoryException(
          "Cannot create a new UaNode instance: "
              + "The constructor(NodeManagerUaNode, NodeId, QualifiedName, LocalizedText) is not found from "
              + "class " + nodeClass.getName(), e);
    } catch (final SecurityException e) {
      throw new UaNodeFactoryException(
          "Cannot create a new UaNode instance: "
              + "The constructor(NodeManagerUaNode, NodeId, QualifiedName, LocalizedText) "
              + "is not public or accessible in class " + nodeClass.getName(),
          e);
    }
  }

  protected Constructor<? extends UaNode> getConstructor(NodeClass nodeClass,
      ExpandedNodeId typeDefinitionId) {
    // Stays null when the id is null, non-local or cannot be converted, in which case the lookup
    // falls back to the NodeClass default.
    NodeId typeDefId = null;
    // Only a local type definition is converted; conversion errors are logged
    if (!ExpandedNodeId.isNull(typeDefinitionId)
        && typeDefinitionId.isLocal()) {
      try {
        typeDefId = nodeManager.getNamespaceTable().toNodeId(typeDefinitionId);
      } catch (final ServiceResultException e) {
        // A conversion failure is only logged, so creation continues with the default class rather
        // than failing.
        logger.warn("ServiceResultException: ", e);
      }
    }
    return getConstructor(nodeClass, typeDefId);
  }

  protected Constructor<? extends UaNode> getConstructor(NodeClass nodeClass,
      NodeId typeDefinitionId) {
    // Lookup order: explicit registration, then RegisteredClasses, then NodeClass default. For
    // example, Variable with PropertyType gives CacheProperty, and Variable with no type
    // definition gives CacheVariable.
    if (typeDefinitionId != null) {
      if (typeDefinitionConstructors.containsKey(typeDefinitionId)) {
        return typeDefinitionConstructors.get(typeDefinitionId);
      }
      // RegisteredClasses is keyed by ExpandedNodeId, so the id is converted through this
      // manager's namespace table.
      final ExpandedNodeId expandedNodeId = nodeManager.getNamespaceTable()
          .toExpandedNodeId(typeDefinitionId);
      if (registeredClasses.containsClass(expandedNodeId)) {
        // This constructor is looked up again on every call rather than stored in
        // typeDefinitionConstructors; a UaNodeFactoryException from getAccessibleConstructor
        // propagates to the caller.
        return getAccessibleConstructor(registeredClasses
            .getClass(expandedNodeId));
      }
    }
    // Returns null for a NodeClass that has never been registered.
    return nodeClassConstructors.get(nodeClass);
  }
}
