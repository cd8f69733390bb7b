/*
 * Stands in for a node known only by its NodeId, whose class and attributes are not available.
 * Many attribute getters and setters throw RuntimeException, so callers should first ask
 * supportsAttribute, which accepts only the NodeId attribute. Type-hierarchy queries give empty
 * answers: getSuperType, getComponent and getMethod return null, and both inheritsFrom overloads
 * return false. addSubType, setJavaClass and setSuperType do nothing, so the node can sit in type
 * structures without failing. setAttributes neither throws nor applies anything; it only logs a
 * Bad_NotImplemented status at debug level.
 */
package com.galbevo.ua.server.nodes;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.WriteAccess;
import com.galbevo.ua.nodes.UaMethod;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaType;
import com.galbevo.ua.server.NodeManagerUaNode;

import java.util.EnumSet;
import java.util.List;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.NodeAttributes;
import org.opcfoundation.ua.core.NodeClass;
import org.opcfoundation.ua.core.StatusCodes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UaExternalNodeImpl extends BaseNode implements UaExternalNode {

    /**
     * Protected, so subclasses share it; here only setAttributes uses it.
     */
    protected static final Logger logger = LoggerFactory
            .getLogger(UaExternalNodeImpl.class);

    /**
     * @param nodeManager
     *            The node manager of the node.
     * @param nodeId
     *            The NodeId of the node.
     */
    public UaExternalNodeImpl(NodeManagerUaNode nodeManager, NodeId nodeId) {
        // Only the node manager and NodeId are passed on; no names are given to the base, which is
        // why the name getters below throw.
        super(nodeManager, nodeId);
    }

    /**
     * Sub types are discarded, so an external type never records any children.
     */
    @Override
    public void addSubType(UaType type) {
    }

    @Override
    public NodeAttributes getAttributes() {
        throw new RuntimeException(
                "ExternalNode does not support getAttributes()");
    }

    @Override
    public QualifiedName getBrowseName() {
        // Unlike the other messages, this one includes the NodeId, which shows which referenced
        // node could not be resolved.
        throw new RuntimeException(
                "ExternalNode does not support getBrowseName(): nodeId="
                        + getNodeId());
    }

    /**
     * Returns null rather than throwing, so a lookup by browse name sees the node as having no
     * children.
     */
    @Override
    public UaNode getComponent(QualifiedName browseName) {
        return null;
    }

    @Override
    public LocalizedText getDescription() {
        throw new RuntimeException(
                "ExternalNode does not support getDescription()");
    }

    @Override
    public LocalizedText getDisplayName() {
        throw new RuntimeException(
                "ExternalNode does not support getDisplayName()");
    }

    @Override
    public Boolean getIsAbstract() {
        throw new RuntimeException(
                "ExternalNode does not support getIsAbstract()");
    }

    @Override
    public Class<?> getJavaClass() {
        throw new RuntimeException(
                "ExternalNode does not support getJavaClass()");
    }

    @Override
    public UaMethod getMethod(QualifiedName browseName) throws ClassCastException {
        return null;
    }

    @Override
    public NodeClass getNodeClass() {
        throw new RuntimeException(
                "ExternalNode does not support getNodeClass()");
    }

    @Override
    public UaProperty getNodeVersion() {
        return null;
    }

    /**
     * Returns null, yet hasSuperType throws. Code walking a type hierarchy must therefore call
     * getSuperType and test for null, not ask hasSuperType.
     */
    @Override
    public UaType getSuperType() {
        return null;
    }

    @Override
    public EnumSet<WriteAccess> getUserWriteMask() {
        throw new RuntimeException(
                "ExternalNode does not support getUserWriteMask()");
    }

    @Override
    public EnumSet<WriteAccess> getWriteMask() {
        throw new RuntimeException(
                "ExternalNode does not support getWriteMask()");
    }

    @Override
    public boolean hasSuperType() {
        throw new RuntimeException(
                "ExternalNode does not support hasSuperType()");
    }

    @Override
    public boolean hasUserWriteAccess(UnsignedInteger attributeId) {
        throw new RuntimeException(
                "ExternalNode does not support hasUserWriteAccess()");
    }

    @Override
    public boolean hasWriteAccess(UnsignedInteger attributeId) {
        throw new RuntimeException(
                "ExternalNode does not support hasWriteAccess()");
    }

    /**
     * Never true, not even when typeId equals this node's own NodeId.
     */
    @Override
    public boolean inheritsFrom(NodeId typeId) {
        return false;
    }

    @Override
    public boolean inheritsFrom(UaType type) {
        return false;
    }

    /**
     * Throws even for the NodeId attribute, although supportsAttribute accepts it; the id is
     * reached through getNodeId instead.
     */
    @Override
    public DataValue readAttribute(UnsignedInteger attributeId) {
        throw new RuntimeException(
                "ExternalNode does not support readAttribute()");
    }

    @Override
    public UaProperty removeProperty(QualifiedName browseName) {
        throw new RuntimeException(
                "ExternalNode does not support removeProperty()");
    }

    /**
     * Although StatusException is declared, an unchecked RuntimeException is thrown, so handlers
     * catching only StatusException will not see it.
     */
    @Override
    public void setAttribute(UnsignedInteger attributeId, DataValue value)
            throws StatusException {
        throw new RuntimeException(
                "ExternalNode does not support setAttribute()");
    }

    @Override
    public void setAttributes(NodeAttributes attributes) {
        // Throws and at once catches its own StatusException. The attempt is logged with a stack
        // trace at debug level, while the call returns normally and changes nothing.
        try {
            throw new StatusException(StatusCodes.Bad_NotImplemented);
        } catch (StatusException e) {
            logger.debug("StatusException: ", e);
        }
    }

    @Override
    public void setBrowseName(QualifiedName browseName) {
        throw new RuntimeException(
                "ExternalNode does not support setBrowseName()");
    }

    @Override
    public void setDescription(LocalizedText description) {
        throw new RuntimeException(
                "ExternalNode does not support setDescription()");
    }

    @Override
    public void setDisplayName(LocalizedText displayName) {
        throw new RuntimeException(
                "ExternalNode does not support setDisplayName()");
    }

    @Override
    public void setIsAbstract(Boolean isAbstract) {
        throw new RuntimeException(
                "ExternalNode does not support setIsAbstract()");
    }

    /**
     * Ignored silently, unlike the other setters, which throw.
     */
    @Override
    public void setJavaClass(Class<?> clazz) {
    }

    @Override
    public void setSuperType(UaType superType) {
    }

    @Override
    public void setUserWriteMask(EnumSet<WriteAccess> userWriteMask) {
        throw new RuntimeException(
                "ExternalNode does not support setUserWriteMask()");
    }

    @Override
    public void setWriteMask(EnumSet<WriteAccess> writeMask) {
        throw new RuntimeException(
                "ExternalNode does not support setWriteMask()");
    }

    /**
     * Compares with equals, so any UnsignedInteger holding the NodeId attribute's id matches, not
     * only the same instance.
     */
    @Override
    public boolean supportsAttribute(UnsignedInteger attributeId) {
        if (attributeId.equals(Attributes.NodeId))
            return true;
        return false;
    }

    @Override
    public String toString() {
        return String.format("UaExternalNode: NodeId=%s", getNodeId());
    }

    @Override
    protected void initSupportedAttributes(List<UnsignedInteger> attributeIds) {
        // Registers the same single id that supportsAttribute accepts, keeping the two in step.
        attributeIds.add(Attributes.NodeId);
    }

}
