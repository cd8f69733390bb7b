package com.galbevo.ua.server.nodes;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaReference;
import com.galbevo.ua.nodes.UaType;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.UaTypeInstanceDeclarationHierarchy;

import java.util.List;
import java.util.Locale;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.Identifiers;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of all type nodes. It keeps the superType field and the HasSubtype references in step in
 * both directions, so either one may be set first.
 */
public abstract class UaTypeNode extends BaseNode implements UaType {

  @SuppressWarnings("hiding")
  private static final Logger logger = LoggerFactory
      .getLogger(UaTypeNode.class);

  /** Cached value for the getInstanceDeclarationHierarchy method */
  private UaTypeInstanceDeclarationHierarchy instanceDeclarationHierarchy = null;

  /**
   * IsAbstract defaults to false.
   */
  private boolean isAbstract = false;
  private UaType superType;
  /**
   * The Java class that contains the Java fields that match to the variables of
   * this object node, if it has been declared.
   */
  protected Class<?> javaClass = null;

  /**
   * Constructs a node with the given node id, browse name and display name.
   *
   * @param nodeManager
   *          the node manager for the node
   *
   * @param nodeId
   *          the node id
   * @param browseName
   *          the browse name
   * @param displayName
   *          the display name
   */
  protected UaTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  /**
   * Construct a new node from a string browse name. The identifier and display
   * names will be same as the browse name.
   *
   * @param nodeManager
   *          the node manager for the node
   *
   * @param identifier
   *          the node identifier (integer, string, uuid, guid)
   * @param browseName
   *          the browse name (also used for the display name)
   * @param locale
   *          the locale used for the display name
   */
  protected UaTypeNode(NodeManagerUaNode nodeManager, NodeId identifier,
      String browseName, Locale locale) {
    super(nodeManager, identifier, browseName, locale);
  }

  /*
   * (non-Javadoc)
   *
   * @see com.galbevo.ua.nodes.UaType#addSubType(com.galbevo.ua.nodes.UaType
   * )
   */
  @Override
  public void addSubType(UaType subType) {
    // Adds a forward HasSubtype. beforeAddReference drops it if this subtype is already
    // referenced.
    addReference(subType, Identifiers.HasSubtype, false);
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * com.galbevo.ua.server.nodes.BaseNode#getComponent(org.opcfoundation.ua
   * .builtintypes.QualifiedName)
   */
  @Override
  public UaNode getComponent(QualifiedName path) {
    // Components not declared on this type are searched up the supertype chain, so inherited
    // instance declarations are found too.
    UaNode component = super.getComponent(path);
    logger
        .debug("getComponent: type={} component={}", getBrowseName(), component);
    if (component == null && hasSuperType()) {
      component = getSuperType().getComponent(path);
    }
    return component;
  }

  /**
   * @return the instance declaration hierarchy of this type, created on first
   *         use
   */
  public synchronized UaTypeInstanceDeclarationHierarchy getInstanceDeclarationHierarchy() {
    // Both methods lock this node, so concurrent first calls build the hierarchy only once.
    if (instanceDeclarationHierarchy == null) {
      resetInstanceDeclarationHierarchy();
    }
    return instanceDeclarationHierarchy;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.galbevo.ua.nodes.UaType#getIsAbstract()
   */
  @Override
  public Boolean getIsAbstract() {
    return isAbstract;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.galbevo.ua.nodes.UaType#getJavaClass()
   */
  @Override
  public Class<?> getJavaClass() {
    return javaClass;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.galbevo.ua.nodes.UaType#getSuperType()
   */
  @Override
  public UaType getSuperType() {
    return superType;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.galbevo.ua.nodes.UaType#hasSuperType()
   */
  @Override
  public boolean hasSuperType() {
    if (getSuperType() != null) {
      return true;
    } else {
      return false;
    }
  }

  /*
   * (non-Javadoc)
   *
   * @see com.galbevo.ua.nodes.UaType#inheritsFrom(org.opcfoundation.ua.
   * builtintypes.NodeId)
   */
  @Override
  public boolean inheritsFrom(NodeId typeId) {
    // A null or null-valued id never matches.
    if (NodeId.isNull(typeId)) {
      return false;
    }
    // A type counts as inheriting from itself.
    if (getNodeId().equals(typeId)) {
      return true;
    }
    // search recursively up the supertype tree
    if (hasSuperType()) {
      // The recursion ends only if the supertype chain has no cycle. A cycle that does not contain
      // typeId would overflow the stack.
      if (getSuperType().inheritsFrom(typeId)) {
        return true;
      }
    }
    return false;
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * com.galbevo.ua.nodes.UaType#inheritsFrom(com.galbevo.ua.nodes.UaType)
   */
  @Override
  public boolean inheritsFrom(UaType typeNode) {
    if (typeNode == null) {
      return false;
    }
    if (getNodeId().equals(typeNode.getNodeId())) {
      return true;
    }
    if (hasSuperType()) {
      if (getSuperType().inheritsFrom(typeNode)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Rebuilds the cached instance declaration hierarchy of this type.
   */
  public synchronized void resetInstanceDeclarationHierarchy() {
    // The cache is replaced only here. setSuperType does not call this, so a changed supertype is
    // not reflected until it is called.
    instanceDeclarationHierarchy = UaTypeInstanceDeclarationHierarchy
        .fromUaType(this);
  }

  /*
   * (non-Javadoc)
   *
   * @see com.galbevo.ua.nodes.UaType#setIsAbstract(java.lang.Boolean)
   */
  @Override
  public void setIsAbstract(Boolean isAbstract) {
    // Unboxing: a null argument throws NullPointerException.
    this.isAbstract = isAbstract;
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * com.galbevo.ua.nodes.UaType#setJavaClass(java.lang.Class)
   */
  @Override
  public void setJavaClass(Class<?> javaClass) {
    this.javaClass = javaClass;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.galbevo.ua.nodes.UaType#setSuperType(com.galbevo.ua.nodes.
   * UaType)
   */
  @Override
  public void setSuperType(UaType superType) {
    // Setting the same supertype again does nothing. This also ends the callback loop:
    // addReference fires afterAddReference, which calls setSuperType again with this same type.
    if (superType == this.superType) {
      return;
    }
    // Checked after the equality test, so passing null when no supertype is set returns silently.
    if (superType == null) {
      throw new NullPointerException(
          "UaTypeNode.setSuperType() cannot take null");
    }
    // If there is an old supertype reference, remove it
    final UaReference oldSuperTypeRef = getReference(Identifiers.HasSubtype, true);
    if (oldSuperTypeRef != null) {
      deleteReference(oldSuperTypeRef);
    }
    // Must be assigned before addReference. The callbacks it triggers then find the supertype
    // already set and return early.
    this.superType = superType;
    addReference(superType, Identifiers.HasSubtype, true);
    // Also records the link on the supertype's side. A duplicate forward reference there is
    // rejected by its beforeAddReference.
    superType.addSubType(this);
  }

  /*
   * (non-Javadoc)
   *
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    return super.toString() + ", IsAbstract=" + isAbstract;
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * com.galbevo.ua.server.nodes.BaseNode#afterAddReference(com.galbevo
   * .ua.nodes.UaReference)
   */
  @Override
  protected void afterAddReference(UaReference referenceAdded) {
    // A HasSubtype reference may be added from either end. Its source is the supertype and its
    // target the subtype.
    if (referenceAdded.getReferenceTypeId().equals(Identifiers.HasSubtype)) {
      // Keep the supertype of the subtype end of the reference up to date
      final UaType superTypeNode = (UaType) referenceAdded.getSourceNode();
      final UaType subType = (UaType) referenceAdded.getTargetNode();
      // Inverse as seen from this node means this node is the subtype.
      if (referenceAdded.getIsInverse(this)) {
        setSuperType(superTypeNode);
      } else {
        subType.setSuperType(this);
      }
    }
    super.afterAddReference(referenceAdded);
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * com.galbevo.ua.server.nodes.BaseNode#beforeAddReference(com.galbevo
   * .ua.nodes.UaReference)
   */
  @Override
  protected boolean beforeAddReference(UaReference reference) {
    // A forward HasSubtype reference to a subtype that is already referenced
    // is ignored
    boolean result = true;
    // Only the forward direction is deduplicated, and subtypes are compared by identity.
    if (reference.getReferenceTypeId().equals(Identifiers.HasSubtype)
        && !reference.getIsInverse(this)) {
      final UaReference[] subTypeRefs = getReferences(Identifiers.HasSubtype,
          false);
      final UaType subType = (UaType) reference.getTargetNode();
      for (final UaReference r : subTypeRefs) {
        if (r.getTargetNode() == subType) {
          result = false;
          break;
        }
      }
    }
    if (result) {
      // The base check runs only when this check has not already rejected the reference.
      result = super.beforeAddReference(reference);
    }
    return result;
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * com.galbevo.ua.server.nodes.BaseNode#initSupportedAttributes(java
   * .util.List)
   */
  @Override
  protected void initSupportedAttributes(List<UnsignedInteger> attributes) {
    super.initSupportedAttributes(attributes);
    attributes.add(Attributes.IsAbstract);
  }

  /*
   * (non-Javadoc)
   *
   * @see com.galbevo.ua.server.nodes.BaseNode#readAttributeValue(org
   * .opcfoundation.ua.builtintypes.UnsignedInteger,
   * org.opcfoundation.ua.builtintypes.DataValue)
   */
  @Override
  protected void readAttributeValue(UnsignedInteger attributeId,
      DataValue value) throws StatusException {
    if (attributeId.equals(Attributes.IsAbstract)) {
      value.setValue(new Variant(isAbstract));
    } else {
      super.readAttributeValue(attributeId, value);
    }
  }

  /*
   * (non-Javadoc)
   *
   * @see com.galbevo.ua.server.nodes.BaseNode#writeAttributeValue(org
   * .opcfoundation.ua.builtintypes.UnsignedInteger, java.lang.Object,
   * org.opcfoundation.ua.builtintypes.StatusCode, org.opcfoundation.ua.builtintypes.DateTime,
   * org.opcfoundation.ua.builtintypes.UnsignedShort)
   */
  @Override
  protected void writeAttributeValue(UnsignedInteger attributeId, Object value,
      StatusCode statusCode, DateTime timestamp, UnsignedShort sourcePicoSeconds)
      throws StatusException {
    if (attributeId.equals(Attributes.IsAbstract)) {
      // A value that is not a Boolean throws ClassCastException, and null throws
      // NullPointerException on unboxing.
      isAbstract = (Boolean) value;
    } else {
      super.writeAttributeValue(attributeId, value, statusCode, timestamp,
          sourcePicoSeconds);
    }
  }
}
