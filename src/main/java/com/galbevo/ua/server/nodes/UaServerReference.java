/*
 * Represents a server-side reference that holds its live source and target nodes together with the
 * reference type id. The static getReferenceInstance methods return an existing reference of the
 * source that has the same type and target, or else build a new one without attaching it to either
 * node. The reference type node is resolved lazily through a ServerNode's node manager and cached;
 * the symmetric flag derived from it is cached once known and decides how getIsInverse answers.
 * Equality uses node identity plus the type id, and hashing uses the node ids.
 */
package com.galbevo.ua.server.nodes;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaReference;
import com.galbevo.ua.nodes.UaReferenceType;

import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A server-side implementation of the Reference class.
 */
public class UaServerReference extends UaReference {

  private static Logger logger = LoggerFactory
      .getLogger(UaServerReference.class);

  /**
   * @param referenceTypeId
   * @param sourceNode
   * @param targetNode
   * @return a UaServerReference matching the given information
   */
  public static UaServerReference getReferenceInstance(NodeId referenceTypeId,
      UaNode sourceNode, UaNode targetNode) {
    // Reusing a matching reference avoids duplicate objects for the same source, type and target;
    // a newly built reference is not added to either node here.
    final UaServerReference r = findReference(referenceTypeId, sourceNode,
        targetNode);
    if (r != null) {
      return r;
    }
    return new UaServerReference(referenceTypeId, sourceNode, targetNode);
  }

  /**
   * @param referenceType
   * @param sourceNode
   * @param targetNode
   * @return a UaServerReference matching the given information
   */
  public static UaServerReference getReferenceInstance(
      UaReferenceType referenceType, UaNode sourceNode, UaNode targetNode) {
    // Searches by the type's id but constructs through the UaReferenceType overload, so the type
    // is cached immediately and needs no lazy lookup.
    final UaServerReference r = findReference(referenceType.getNodeId(),
        sourceNode, targetNode);
    if (r != null) {
      return r;
    }
    return new UaServerReference(referenceType, sourceNode, targetNode);
  }

  private static UaServerReference findReference(NodeId referenceTypeId,
      UaNode sourceNode, UaNode targetNode) {
    // Null arguments are rejected before the source node is queried.
    if (referenceTypeId == null) {
      throw new NullPointerException("referenceTypeId");
    }
    if (sourceNode == null) {
      throw new NullPointerException("sourceNode");
    }
    if (targetNode == null) {
      throw new NullPointerException("targetNode");
    }
    final UaReference[] refs = sourceNode.getReferences(referenceTypeId, false);
    if (refs != null) {
      // Targets are compared by node id, and the first match wins. The cast assumes every
      // reference returned by the source is a UaServerReference; any other subclass would throw
      // ClassCastException.
      for (final UaReference r : refs) {
        if (r.getTargetId().equals(targetNode.getNodeId())) {
          return (UaServerReference) r;
        }
      }
    }
    return null;
  }

  /**
   * Null until resolved; it is held as UaNode because the node manager lookup returns a plain
   * UaNode.
   */
  private UaNode referenceType;

  private final NodeId referenceTypeId;

  /**
   * Null means unknown; it remains null while the reference type cannot be resolved, so
   * isSymmetric tries again on later calls.
   */
  private Boolean symmetric = null;

  private UaNode sourceNode = null;

  private UaNode targetNode = null;

  /**
   * Only stores the three values; registering the reference on the nodes is left to the caller.
   */
  public UaServerReference(NodeId referenceTypeId, UaNode sourceNode,
      UaNode targetNode) {
    super();
    if (referenceTypeId == null) {
      throw new NullPointerException("referenceTypeId");
    }
    this.referenceTypeId = referenceTypeId;
    if (targetNode == null) {
      throw new NullPointerException("targetNode");
    }
    this.targetNode = targetNode;
    if (sourceNode == null) {
      throw new NullPointerException("sourceNode");
    }
    this.sourceNode = sourceNode;
  }

  public UaServerReference(UaReferenceType referenceType, UaNode sourceNode,
      UaNode targetNode) {
    // A null referenceType throws NullPointerException here, before the id checks of the delegated
    // constructor run.
    this(referenceType.getNodeId(), sourceNode, targetNode);
    this.referenceType = referenceType;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.galbevo.ua.nodes.UaReference#delete()
   */
  @Override
  public void delete() {
    // Removal goes through the source node, which owns the reference.
    sourceNode.deleteReference(this);
  }

  /*
   * (non-Javadoc)
   *
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    final UaServerReference other = (UaServerReference) obj;
    // Nodes are compared by identity, not by equals, so references to two distinct node objects
    // sharing an id are unequal.
    if (targetNode == null) {
      if (other.targetNode != null) {
        return false;
      }
    } else if (targetNode != other.targetNode) {
      return false;
    }
    if (sourceNode == null) {
      if (other.sourceNode != null) {
        return false;
      }
    } else if (sourceNode != other.sourceNode) {
      return false;
    }
    if (referenceTypeId == null) {
      if (other.referenceTypeId != null) {
        return false;
      }
    } else if (!referenceTypeId.equals(other.referenceTypeId)) {
      return false;
    }
    return true;
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * com.galbevo.ua.nodes.UaReference#getIsInverse(org.opcfoundation.ua.
   * builtintypes.NodeId)
   */
  @Override
  public boolean getIsInverse(NodeId nodeId) {
    // The symmetry check comes first so that either end of a symmetric reference gets false.
    if (isSymmetric()) {
      // Symmetric References are defined so that they always match forward
      // (non-inverse) direction
      return false;
    }
    // True means the given id is not the source; if it is not the target either, the node is
    // unrelated. For source A and target B: A gives false, B gives true, C throws. A
    // self-reference A to A gives false.
    final boolean result = !sourceNode.getNodeId().equals(nodeId);
    if (result && !targetNode.getNodeId().equals(nodeId)) {
      throw new IllegalArgumentException(
          "getIsInverse: node is neither targetNode nor sourceNode");
    }
    return result;
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * com.galbevo.ua.nodes.UaReference#getIsInverse(com.galbevo.ua.nodes.
   * UaNode)
   */
  @Override
  public boolean getIsInverse(UaNode node) {
    if (isSymmetric()) {
      // Symmetric References are defined so that they always match forward
      // (non-inverse) direction
      return false;
    }
    // Same rule as the NodeId variant, with the error message also naming both ends and the
    // reference type.
    final boolean result = !this.sourceNode.getNodeId().equals(
        node.getNodeId());
    if (result
        && !targetNode.getNodeId().equals(node.getNodeId())) {
      throw new IllegalArgumentException(String.format(
          "getIsInverse: node (%s) is neither targetNode (%s) "
              + "nor sourceNode (%s); referenceType=%s", node.getNodeId(),
          getTargetId(), getSourceId(), getReferenceType().getBrowseName()));
    }
    return result;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.galbevo.ua.nodes.UaReference#getReferenceType()
   */
  @Override
  public UaReferenceType getReferenceType() {
    if (referenceType == null) {
      // The ReferenceType may not have been loaded at the time the server
      // constructor executes, and then we postpone finding the reference until
      // requested if a ServerNode is available
      try {
        ServerNode sn = null;
        // The source node's manager is preferred; the target's is used only when the source is not
        // a ServerNode.
        if (sourceNode instanceof ServerNode) {
          sn = (ServerNode) sourceNode;
        } else if (targetNode instanceof ServerNode) {
          sn = (ServerNode) targetNode;
        }
        if (sn != null) {
          // If neither end is a ServerNode, referenceType stays null and resolution is retried on
          // the next call.
          referenceType = sn.getNodeManager().getNode(referenceTypeId);
        }
      } catch (final StatusException e) {
        // ignore, just return null
        logger.debug("ReferenceType " + referenceTypeId
            + " could not be found");
        return null;
      }
    }
    // A node that was found but is not a UaReferenceType stays cached in the field, and null is
    // returned on every call.
    if (referenceType instanceof UaReferenceType) {
      return (UaReferenceType) referenceType;
    }
    return null;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.galbevo.ua.nodes.UaReference#getReferenceTypeId()
   */
  @Override
  public NodeId getReferenceTypeId() {
    return referenceTypeId;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.galbevo.ua.nodes.UaReference#getSourceId()
   */
  @Override
  public ExpandedNodeId getSourceId() {
    return new ExpandedNodeId(sourceNode.getNodeId());
  }

  /*
   * (non-Javadoc)
   *
   * @see com.galbevo.ua.nodes.UaReference#getSourceNode()
   */
  @Override
  public UaNode getSourceNode() {
    return sourceNode;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.galbevo.ua.nodes.UaReference#getTargetId()
   */
  @Override
  public ExpandedNodeId getTargetId() {
    return new ExpandedNodeId(targetNode.getNodeId());
  }

  /*
   * (non-Javadoc)
   *
   * @see com.galbevo.ua.nodes.UaReference#getTargetNode()
   */
  @Override
  public UaNode getTargetNode() {
    return targetNode;
  }

  /*
   * (non-Javadoc)
   *
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Built from node ids rather than node identity; this stays consistent with equals, because
    // identical nodes have equal ids.
    result = prime * result
        + (referenceTypeId == null ? 0 : referenceTypeId.hashCode());
    result = prime * result
        + (targetNode == null ? 0 : targetNode.getNodeId().hashCode());
    result = prime * result
        + (sourceNode == null ? 0 : sourceNode.getNodeId().hashCode());
    return result;
  }

  public boolean isSymmetric() {
    // The flag is computed only once the reference type resolves, and is fixed from then on.
    if (symmetric == null) {
      final UaReferenceType r = getReferenceType();
      if (r != null) {
        if (r.getSymmetric()) {
          symmetric = true;
        } else {
          symmetric = false;
        }
      }
    }
    // An unresolved type is treated as not symmetric.
    if (symmetric != null && symmetric) {
      return true;
    }
    return false;
  }

  /*
   * (non-Javadoc)
   *
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder("");
    final UaReferenceType rt = getReferenceType();
    if (rt != null) {
      builder.append(" ReferenceType=");
      builder.append(rt.getBrowseName());
    }
    // External nodes are skipped, and only the browse names of local nodes are printed.
    if (!(sourceNode instanceof UaExternalNode)) {
      builder.append(" SourceNode=");
      builder.append(sourceNode.getBrowseName());
    }
    if (!(targetNode instanceof UaExternalNode)) {
      builder.append(" TargetNode=");
      builder.append(targetNode.getBrowseName());
    }
    return super.toString() + builder.toString();
  }

}
