package com.galbevo.ua.server;

import com.galbevo.ua.nodes.UaNode;

import java.util.Set;

import org.opcfoundation.ua.builtintypes.NodeId;

/**
 * One node of a type's instance declaration hierarchy: its browse paths, its modelling rule and
 * the references linking it to other declarations. In InstanceDeclarationImpl, equality and
 * hashing follow the node's NodeId, so two declarations of the same node count as one entry in the
 * returned sets.
 */
public interface InstanceDeclaration {

    /**
     * @return browse paths to this instance
     */
    Set<BrowsePath> getBrowsePaths();

    /**
     * @return references from the parent type that are not within the parent
     *         type's instance hierarchy or out of the hierarchy
     */
    Set<ExternalReferenceDeclaration> getExternalReferences();

    /**
     * @return references to the instances from the parent type that are within
     *         the parent type's instance hierarchy
     */
    Set<InstanceReferenceDeclaration> getInstanceReferences();

    /**
     * @return {@code ModellingRule#Mandatory}, {@code ModellingRule#Optional}
     *         or {@code null} if the original node has no modelling rule
     */
    ModellingRule getModellingRule();

    /**
     * Queries for the instances which are referred from this instance with
     * a hierarchical reference. Only Nodes with a {@code ModellingRule} are
     * included.
     *
     * @return links to the other instances
     */
    Set<InstanceDeclaration> getNextDeclarations();

    /**
     * Queries for the mandatory instances which are referred from this
     * instance.
     *
     * @return link to the other instances
     */
    Set<InstanceDeclaration> getNextMandatoryDeclarations();

    /**
     * Queries for the mandatory instances which are referred from this
     * instance, including optional children with a known browse path.
     *
     * @param knownBrowsePaths Only Optional children which have any browse path
     *                         that is equal to one of those included in this set
     *                         are included.
     * @return links to the other instances
     */
    Set<InstanceDeclaration> getNextMandatoryDeclarations(Set<BrowsePath> knownBrowsePaths);

    /**
     * @return the node in the modelling
     */
    UaNode getNode();

    /**
     * Delegate to the used node's nodeId
     *
     * @return the nodeId
     */
    NodeId getNodeId();

}
