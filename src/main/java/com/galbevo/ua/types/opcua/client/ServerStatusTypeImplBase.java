package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.BaseDataVariableType;
import com.galbevo.ua.types.opcua.BuildInfoType;
import com.galbevo.ua.types.opcua.ServerStatusType;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.BuildInfo;
import org.opcfoundation.ua.core.ServerState;

/**
 * Client-side view of a server status variable. Each field is a component variable found by browse
 * name. Getters throw when a component is missing, whereas the property getters of the object
 * types return null.
 */
public abstract class ServerStatusTypeImplBase extends BaseDataVariableTypeImpl
        implements ServerStatusType {

    protected ServerStatusTypeImplBase(final AddressSpace addressSpace,
            final NodeId nodeId, final QualifiedName browseName,
            final LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }

    /**
     * <b>StartTime</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerStatusType#getStartTimeNode()}.
     *
     * @return the node, or null if it does not exist
     */
    @Mandatory
    @Override
    public BaseDataVariableType getStartTimeNode() {
        // A null lookup passes through the cast unchanged. A component of another type fails the
        // cast with ClassCastException.
        return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "StartTime"));
    }

    /**
     * <b>StartTime</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerStatusType#getStartTime()}.
     *
     * @return the property value
     * @throws RuntimeException if the node does not exist
     */
    @Mandatory
    @Override
    public DateTime getStartTime() {
        final UaVariable node = getStartTimeNode();
        if (node==null)
            throw new RuntimeException("Mandatory node StartTime does not exist");
        // Unwraps the data value, then the variant, to reach the raw object. The cast expects the
        // server to have stored a DateTime.
        return (DateTime)node.getValue().getValue().getValue();
    }

    /**
     * <b>StartTime</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerStatusType#setStartTime}.
     *
     * @param value
     * @throws StatusException if call to server failed
     */
    @Mandatory
    @Override
    public void setStartTime(final DateTime value) throws StatusException {
        final UaVariable node = getStartTimeNode();
        if (node==null) {
            // A missing node raises an unchecked exception before any write is tried.
            // StatusException therefore only comes from the write itself.
            throw new RuntimeException("Setting StartTime failed, the Optional node does not exist");
        }
        node.setValue(value);
    }

    /**
     * <b>CurrentTime</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerStatusType#getCurrentTimeNode()}.
     *
     * @return the node, or null if it does not exist
     */
    @Mandatory
    @Override
    public BaseDataVariableType getCurrentTimeNode() {
        return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "CurrentTime"));
    }

    /**
     * <b>CurrentTime</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerStatusType#getCurrentTime()}.
     *
     * @return the property value
     * @throws RuntimeException if the node does not exist
     */
    @Mandatory
    @Override
    public DateTime getCurrentTime() {
        final UaVariable node = getCurrentTimeNode();
        if (node==null)
            throw new RuntimeException("Mandatory node CurrentTime does not exist");
        // Same unwrapping as StartTime. A value that is not a DateTime throws ClassCastException.
        return (DateTime)node.getValue().getValue().getValue();
    }

    /**
     * <b>CurrentTime</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerStatusType#setCurrentTime}.
     *
     * @param value
     * @throws StatusException if call to server failed
     */
    @Mandatory
    @Override
    public void setCurrentTime(final DateTime value) throws StatusException {
        final UaVariable node = getCurrentTimeNode();
        if (node==null) {
            throw new RuntimeException("Setting CurrentTime failed, the Optional node does not exist");
        }
        node.setValue(value);
    }

    /**
     * <b>State</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerStatusType#getStateNode()}.
     *
     * @return the node, or null if it does not exist
     */
    @Mandatory
    @Override
    public BaseDataVariableType getStateNode() {
        return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "State"));
    }

    /**
     * <b>State</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerStatusType#getState()}.
     *
     * @return the property value
     * @throws RuntimeException if the node does not exist
     */
    @Mandatory
    @Override
    public ServerState getState() {
        final UaVariable node = getStateNode();
        if (node==null)
            throw new RuntimeException("Mandatory node State does not exist");
        // State is stored as the enum's Integer value and mapped back with ServerState.valueOf. A
        // value that is not an Integer fails the cast.
        return ServerState.valueOf((Integer)node.getValue().getValue().getValue());
    }

    /**
     * <b>State</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerStatusType#setState}.
     *
     * @param value
     * @throws StatusException if call to server failed
     */
    @Mandatory
    @Override
    public void setState(final ServerState value) throws StatusException {
        final UaVariable node = getStateNode();
        if (node==null) {
            throw new RuntimeException("Setting State failed, the Optional node does not exist");
        }
        node.setValue(value);
    }

    /**
     * <b>BuildInfo</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerStatusType#getBuildInfoNode()}.
     *
     * @return the node, or null if it does not exist
     */
    @Mandatory
    @Override
    public BuildInfoType getBuildInfoNode() {
        // BuildInfo is cast to BuildInfoType rather than BaseDataVariableType, so a component of a
        // different variable type fails here.
        return (BuildInfoType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "BuildInfo"));
    }

    /**
     * <b>BuildInfo</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerStatusType#getBuildInfo()}.
     *
     * @return the property value
     * @throws RuntimeException if the node does not exist
     */
    @Mandatory
    @Override
    public BuildInfo getBuildInfo() {
        final UaVariable node = getBuildInfoNode();
        if (node==null)
            throw new RuntimeException("Mandatory node BuildInfo does not exist");
        // Returns the whole BuildInfo structure as one value, not the separate child variables of
        // the BuildInfoType node.
        return (BuildInfo)node.getValue().getValue().getValue();
    }

    /**
     * <b>BuildInfo</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerStatusType#setBuildInfo}.
     *
     * @param value
     * @throws StatusException if call to server failed
     */
    @Mandatory
    @Override
    public void setBuildInfo(final BuildInfo value) throws StatusException {
        final UaVariable node = getBuildInfoNode();
        if (node==null) {
            throw new RuntimeException("Setting BuildInfo failed, the Optional node does not exist");
        }
        node.setValue(value);
    }

    /**
     * <b>SecondsTillShutdown</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerStatusType#getSecondsTillShutdownNode()}.
     *
     * @return the node, or null if it does not exist
     */
    @Mandatory
    @Override
    public BaseDataVariableType getSecondsTillShutdownNode() {
        return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "SecondsTillShutdown"));
    }

    /**
     * <b>SecondsTillShutdown</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerStatusType#getSecondsTillShutdown()}.
     *
     * @return the property value
     * @throws RuntimeException if the node does not exist
     */
    @Mandatory
    @Override
    public UnsignedInteger getSecondsTillShutdown() {
        final UaVariable node = getSecondsTillShutdownNode();
        if (node==null)
            throw new RuntimeException("Mandatory node SecondsTillShutdown does not exist");
        // UnsignedInteger covers the full unsigned 32-bit range, so counts above Integer.MAX_VALUE
        // are not read as negative.
        return (UnsignedInteger)node.getValue().getValue().getValue();
    }

    /**
     * <b>SecondsTillShutdown</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerStatusType#setSecondsTillShutdown}.
     *
     * @param value
     * @throws StatusException if call to server failed
     */
    @Mandatory
    @Override
    public void setSecondsTillShutdown(final UnsignedInteger value) throws StatusException {
        final UaVariable node = getSecondsTillShutdownNode();
        if (node==null) {
            throw new RuntimeException("Setting SecondsTillShutdown failed, the Optional node does not exist");
        }
        node.setValue(value);
    }

    /**
     * <b>ShutdownReason</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerStatusType#getShutdownReasonNode()}.
     *
     * @return the node, or null if it does not exist
     */
    @Mandatory
    @Override
    public BaseDataVariableType getShutdownReasonNode() {
        return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "ShutdownReason"));
    }

    /**
     * <b>ShutdownReason</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerStatusType#getShutdownReason()}.
     *
     * @return the property value
     * @throws RuntimeException if the node does not exist
     */
    @Mandatory
    @Override
    public LocalizedText getShutdownReason() {
        final UaVariable node = getShutdownReasonNode();
        if (node==null)
            throw new RuntimeException("Mandatory node ShutdownReason does not exist");
        // The cast expects LocalizedText. A value of another type throws ClassCastException.
        return (LocalizedText)node.getValue().getValue().getValue();
    }

    /**
     * <b>ShutdownReason</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerStatusType#setShutdownReason}.
     *
     * @param value
     * @throws StatusException if call to server failed
     */
    @Mandatory
    @Override
    public void setShutdownReason(final LocalizedText value) throws StatusException {
        final UaVariable node = getShutdownReasonNode();
        if (node==null) {
            throw new RuntimeException("Setting ShutdownReason failed, the Optional node does not exist");
        }
        node.setValue(value);
    }
}
