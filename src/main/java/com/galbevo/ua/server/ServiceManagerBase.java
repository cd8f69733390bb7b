package com.galbevo.ua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaDataType;
import com.galbevo.ua.nodes.UaMethod;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.nodes.UaVariableType;
import com.galbevo.ua.server.nodes.UaExternalNode;

import java.util.concurrent.atomic.AtomicReference;

import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.StatusCodes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ServiceManagerBase {

  private final UaServer server;

  private static final Logger logger = LoggerFactory.getLogger(ServiceManagerBase.class);

  /**
   * A single-entry cache shared by concurrent callers. AtomicReference makes each read and replace
   * of the entry whole.
   */
  private final AtomicReference<UaNode> lastNode = new AtomicReference<UaNode>(null);

  public ServiceManagerBase(UaServer server) {
    this.server = server;
  }

  /**
   * Returns the node matching the given NodeId. The last node found, unless it
   * is an external node, is cached for the next call.
   * <p>
   * This is a convenience method for accessing
   * {@link NodeManagerTable#getNode(NodeId)}
   */
  public UaNode getNode(final NodeId nodeId) throws StatusException {
    final UaNode lastNode = this.lastNode.get();
    // The cached node is used only while its manager still holds it, so a deleted node is not found.
    if (lastNode != null && nodeId != null && (nodeId.equals(lastNode.getNodeId()))
        && getNodeManagerTable().getNodeManager(nodeId).findNode(nodeId) == lastNode) {
      return lastNode;
    } else {
      final UaNode node = getNodeManagerTable().getNode(nodeId);
      // Null results and external nodes are never cached, so the next call for them looks them up
      // again.
      if (node == null || node instanceof UaExternalNode)
        return node;
      this.lastNode.set(node);
      return node;
    }
  }

  /**
   * @return the nodeManagerTable
   */
  public NodeManagerTable getNodeManagerTable() {
    return this.server.getAddressSpace();
  }

  /**
   * @return the server
   */
  public UaServer getServer() {
    return this.server;
  }

  private static boolean isVariableNode(UaNode node) {
    // A null node passes, so checks built on this do not reject missing nodes.
    return node instanceof UaVariable || node == null;
  }

  protected void checkIsMethod(UaNode node) throws StatusException {
    if (!(node instanceof UaMethod || node == null))
      throw new StatusException(StatusCodes.Bad_AttributeIdInvalid);
  }

  protected void checkIsVariable(final UaNode node) throws StatusException {
    if (!isVariableNode(node))
      throw new StatusException("Node " + node.getNodeId() + " is not Variable", StatusCodes.Bad_AttributeIdInvalid);
  }

  protected void checkIsVariableOrVariableType(final UaNode node) throws StatusException {
    if (!(isVariableNode(node) || node instanceof UaVariableType || node == null)) {
      throw new StatusException("Node " + node.getNodeId() + " is not Variable or VariableType",
          StatusCodes.Bad_AttributeIdInvalid);
    }
  }

  /**
   * A null value is accepted only for nullable types. BaseDataType accepts any value. A byte array
   * matches ByteString or Byte. Otherwise the value's registered data types must inherit from the
   * target, or the target's nearest Java class must accept the value's class.
   */
  protected boolean dataTypeEquals(Variant origValue, NodeId nodeDataTypeNodeId) {
    if (origValue.getValue() == null) {
      // A null value is valid if the data type is nullable
      return getNodeManagerTable().getNodeManagerRoot().getDataTypeConverter().isNullable(nodeDataTypeNodeId);
    } else if (Identifiers.BaseDataType.equals(nodeDataTypeNodeId))
      return true;

    Class<?> javaClass = origValue.getValue().getClass();

    // A byte array is accepted for both ByteString and Byte
    if (javaClass.equals(byte[].class)
        && (nodeDataTypeNodeId.equals(Identifiers.ByteString) || nodeDataTypeNodeId.equals(Identifiers.Byte)))
      return true;

    try {

      UaDataType dataType = (UaDataType) this.getNode(nodeDataTypeNodeId);
      // Walks up to the first supertype that maps to a Java class, for types that define none
      // themselves.
      while (dataType != null && dataType.getJavaClass() == null) {
        dataType = (UaDataType) dataType.getSuperType();
      }
      // Checked before the lookup below, which throws for a class with no registered data types.
      if (dataType != null && dataType.getJavaClass() != null
          && dataType.getJavaClass().isAssignableFrom(origValue.getCompositeClass()))
        return true;
      UaDataType[] dataTypes =
          getNodeManagerTable().getNodeManagerRoot().getDataTypeConverter()
              .getDataTypesForJavaClass(origValue.getCompositeClass());
      for (UaDataType dt : dataTypes) {
        if (dt.inheritsFrom(nodeDataTypeNodeId))
          return true;
      }
    } catch (Exception e) {
      // OK to fail this test
      return false;
    }

    logger.debug("dataTypeEquals: variant={} dataType={}", origValue, nodeDataTypeNodeId);
    return false;
  }

  /**
   * Returns the subscription manager used by this server
   */
  protected SubscriptionManager getSubscriptionManager() {
    return getServer().getSubscriptionManager();
  }

  /**
   * Logs an exception thrown by a listener and rethrows it.
   */
  protected void listenerError(String methodName, Object callback, RuntimeException ex) {
    logger.error("Exception while calling " + methodName + " on object " + callback, ex);
    throw ex;
  }

  protected boolean requireUaNode() {
    return false;
  }
}
