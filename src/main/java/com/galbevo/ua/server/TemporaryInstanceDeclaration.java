/*
 * Gathers, for one instance-declaration node, every browse path that reaches it and the internal
 * and external reference declarations found along the way. Identity rests only on the node's
 * NodeId through equals and hashCode, so sets of these objects keep one entry per node, and later
 * finds are folded in with merge or addBrowsePath. The node and its forward references are read
 * from the UaNode, while the three sets belong to this object and are exposed only as read-only
 * views.
 */
package com.galbevo.ua.server;

import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaReference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.opcfoundation.ua.core.Identifiers;

/**
 * Collects the browse paths and references of an instance declaration node.
 *
 *
 */
public class TemporaryInstanceDeclaration {

  private final UaNode node;
  private final Set<BrowsePath> browsePaths = new HashSet<>();
  private final Set<InternalReferenceDeclaration> internalReferences = new HashSet<>();
  private final Set<ExternalReferenceDeclaration> externalReferences = new HashSet<>();

  public TemporaryInstanceDeclaration(
      final TemporaryInstanceDeclaration id) {
    // Re-adds the source's primary path; the set drops it as a duplicate when all of the source's
    // paths are copied next.
    this(id.getNode(), id.getPrimaryPath());
    browsePaths.addAll(id.browsePaths);
    externalReferences.addAll(id.externalReferences);
    internalReferences.addAll(id.internalReferences);
  }

  public TemporaryInstanceDeclaration(final UaNode node,
                                      final BrowsePath path) {
    this.node = node;
    browsePaths.add(path);
  }

  public void addBrowsePath(final BrowsePath path) {
    browsePaths.add(path);
  }

  public void addReference(final ExternalReferenceDeclaration extRef) {
    externalReferences.add(extRef);
  }

  public void addReference(final InternalReferenceDeclaration intRef) {
    internalReferences.add(intRef);
  }

  /*
   * (non-Javadoc)
   *
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj instanceof TemporaryInstanceDeclaration) {
      final TemporaryInstanceDeclaration other = (TemporaryInstanceDeclaration) obj;
      // Declarations are equal when their nodes share a NodeId, even if their paths and references
      // differ; hashCode uses the same key.
      return node.getNodeId().equals(other.node.getNodeId());
    } else {
      return super.equals(obj);
    }
  }

  public Set<BrowsePath> getBrowsePaths() {
    // The view reflects later additions to the set but refuses changes made through it.
    return Collections.unmodifiableSet(browsePaths);
  }

  public Set<ExternalReferenceDeclaration> getExternalReferences() {
    return Collections.unmodifiableSet(externalReferences);
  }

  public UaReference[] getForwardHierarchicalReferences() {
    return node.getForwardReferences(Identifiers.Aggregates);
  }

  public UaReference[] getForwardNonHierarchicalReferences() {
    final List<UaReference> forwardRefs = new ArrayList<>();
    for (final UaReference forwardRef : node
        .getForwardReferences(Identifiers.NonHierarchicalReferences, Identifiers.HasEventSource,
            Identifiers.Organizes)) {
      forwardRefs.add(forwardRef);
    }
    return forwardRefs.toArray(new UaReference[0]);
  }

  public Set<InternalReferenceDeclaration> getInternalReferences() {
    return Collections.unmodifiableSet(internalReferences);
  }

  public UaNode getNode() {
    return node;
  }

  public BrowsePath getPrimaryPath() {
    // Each constructor adds a path, so the set is never empty; with several paths, the one
    // returned follows HashSet iteration order.
    return browsePaths.iterator().next();
  }

  /*
   * (non-Javadoc)
   *
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    return node.getNodeId().hashCode();
  }

  public boolean hasPath(final BrowsePath browsePath) {
    return browsePaths.contains(browsePath);
  }

  /**
   * Unions the other declaration's paths and references into this one; the node of tid is not
   * taken over.
   */
  public void merge(final TemporaryInstanceDeclaration tid) {
    this.browsePaths.addAll(tid.browsePaths);
    this.externalReferences.addAll(tid.externalReferences);
    this.internalReferences.addAll(tid.internalReferences);
  }

  /*
   * (non-Javadoc)
   *
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    return this.getPrimaryPath().toString();
  }

}
