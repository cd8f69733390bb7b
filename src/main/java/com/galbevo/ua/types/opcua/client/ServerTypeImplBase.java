package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.MethodCallStatusException;
import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.NamespacesType;
import com.galbevo.ua.types.opcua.ServerCapabilitiesType;
import com.galbevo.ua.types.opcua.ServerDiagnosticsType;
import com.galbevo.ua.types.opcua.ServerRedundancyType;
import com.galbevo.ua.types.opcua.ServerStatusType;
import com.galbevo.ua.types.opcua.ServerType;
import com.galbevo.ua.types.opcua.VendorServerInfoType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.ServerStatusDataType;

/**
 * Client-side view of the server object. Property getters return null when the property is
 * missing, but getServerStatus throws instead. All setters throw an unchecked exception when the
 * node is missing.
 */
public abstract class ServerTypeImplBase extends BaseObjectTypeImpl
        implements ServerType {

    protected ServerTypeImplBase(final AddressSpace addressSpace,
            final NodeId nodeId, final QualifiedName browseName,
            final LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }

    /**
     * <b>ServerArray</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerType#getServerArrayNode()}.
     *
     * @return the node, or null if it does not exist
     */
    @Mandatory
    @Override
    public UaProperty getServerArrayNode() {
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ServerArray"));
    }

    /**
     * <b>ServerArray</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerType#getServerArray()}.
     *
     * @return the property value, or null if it does not exist
     */
    @Mandatory
    @Override
    public String[] getServerArray() {
        final UaProperty p = getServerArrayNode();
        if (p==null) {
            return null;
        }
        // The cast expects a String array. Any other value type throws ClassCastException.
        return (String[])p.getValue().getValue().getValue();
    }

    /**
     * <b>ServerArray</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerType#setServerArray}.
     *
     * @param value
     * @throws StatusException if call to server failed
     */
    @Mandatory
    @Override
    public void setServerArray(final String[] value) throws StatusException {
        final UaVariable node = getServerArrayNode();
        if (node==null) {
            throw new RuntimeException("Setting ServerArray failed, the Optional node does not exist");
        }
        node.setValue(value);
    }

    /**
     * <b>NamespaceArray</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerType#getNamespaceArrayNode()}.
     *
     * @return the node, or null if it does not exist
     */
    @Mandatory
    @Override
    public UaProperty getNamespaceArrayNode() {
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "NamespaceArray"));
    }

    /**
     * <b>NamespaceArray</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerType#getNamespaceArray()}.
     *
     * @return the property value, or null if it does not exist
     */
    @Mandatory
    @Override
    public String[] getNamespaceArray() {
        final UaProperty p = getNamespaceArrayNode();
        if (p==null) {
            return null;
        }
        // A string's position in this array is its namespace index, and index 0 is the standard
        // namespace.
        return (String[])p.getValue().getValue().getValue();
    }

    /**
     * <b>NamespaceArray</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerType#setNamespaceArray}.
     *
     * @param value
     * @throws StatusException if call to server failed
     */
    @Mandatory
    @Override
    public void setNamespaceArray(final String[] value) throws StatusException {
        final UaVariable node = getNamespaceArrayNode();
        if (node==null) {
            throw new RuntimeException("Setting NamespaceArray failed, the Optional node does not exist");
        }
        // Writing replaces the whole array, so reordering the entries changes which namespace each
        // index refers to.
        node.setValue(value);
    }

    /**
     * <b>ServiceLevel</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerType#getServiceLevelNode()}.
     *
     * @return the node, or null if it does not exist
     */
    @Mandatory
    @Override
    public UaProperty getServiceLevelNode() {
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ServiceLevel"));
    }

    /**
     * <b>ServiceLevel</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerType#getServiceLevel()}.
     *
     * @return the property value, or null if it does not exist
     */
    @Mandatory
    @Override
    public UnsignedByte getServiceLevel() {
        final UaProperty p = getServiceLevelNode();
        if (p==null) {
            return null;
        }
        // ServiceLevel ranges from 0 to 255. UnsignedByte keeps values above 127 from turning
        // negative, as they would in a Java byte.
        return (UnsignedByte)p.getValue().getValue().getValue();
    }

    /**
     * <b>ServiceLevel</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerType#setServiceLevel}.
     *
     * @param value
     * @throws StatusException if call to server failed
     */
    @Mandatory
    @Override
    public void setServiceLevel(final UnsignedByte value) throws StatusException {
        final UaVariable node = getServiceLevelNode();
        if (node==null) {
            throw new RuntimeException("Setting ServiceLevel failed, the Optional node does not exist");
        }
        node.setValue(value);
    }

    /**
     * <b>Auditing</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerType#getAuditingNode()}.
     *
     * @return the node, or null if it does not exist
     */
    @Mandatory
    @Override
    public UaProperty getAuditingNode() {
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Auditing"));
    }

    /**
     * <b>Auditing</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerType#isAuditing()}.
     *
     * @return the property value, or null if it does not exist
     */
    @Mandatory
    @Override
    public Boolean isAuditing() {
        final UaProperty p = getAuditingNode();
        if (p==null) {
            return null;
        }
        // The boxed Boolean lets a missing property come back as null rather than false.
        return (Boolean)p.getValue().getValue().getValue();
    }

    /**
     * <b>Auditing</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerType#setAuditing}.
     *
     * @param value
     * @throws StatusException if call to server failed
     */
    @Mandatory
    @Override
    public void setAuditing(final Boolean value) throws StatusException {
        final UaVariable node = getAuditingNode();
        if (node==null) {
            throw new RuntimeException("Setting Auditing failed, the Optional node does not exist");
        }
        node.setValue(value);
    }

    /**
     * <b>ServerStatus</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerType#getServerStatusNode()}.
     *
     * @return the node, or null if it does not exist
     */
    @Mandatory
    @Override
    public ServerStatusType getServerStatusNode() {
        // ServerStatus is a variable with its own components. It is therefore fetched with
        // getComponent and cast to ServerStatusType, not read as a property.
        return (ServerStatusType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "ServerStatus"));
    }

    /**
     * <b>ServerStatus</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerType#getServerStatus()}.
     *
     * @return the property value
     * @throws RuntimeException if the node does not exist
     */
    @Mandatory
    @Override
    public ServerStatusDataType getServerStatus() {
        final UaVariable node = getServerStatusNode();
        if (node==null)
            throw new RuntimeException("Mandatory node ServerStatus does not exist");
        // Returns the whole status structure in one value. The individual fields can also be
        // reached as components through getServerStatusNode.
        return (ServerStatusDataType)node.getValue().getValue().getValue();
    }

    /**
     * <b>ServerStatus</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerType#setServerStatus}.
     *
     * @param value
     * @throws StatusException if call to server failed
     */
    @Mandatory
    @Override
    public void setServerStatus(final ServerStatusDataType value) throws StatusException {
        final UaVariable node = getServerStatusNode();
        if (node==null) {
            throw new RuntimeException("Setting ServerStatus failed, the Optional node does not exist");
        }
        node.setValue(value);
    }

    /**
     * <b>ServerCapabilities</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerType#getServerCapabilitiesNode()}.
     *
     * @return the node, or null if it does not exist
     */
    @Mandatory
    @Override
    public ServerCapabilitiesType getServerCapabilitiesNode() {
        // These object components have no value accessors here. Callers read their contents
        // through the returned node.
        return (ServerCapabilitiesType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "ServerCapabilities"));
    }

    /**
     * <b>ServerDiagnostics</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerType#getServerDiagnosticsNode()}.
     *
     * @return the node, or null if it does not exist
     */
    @Mandatory
    @Override
    public ServerDiagnosticsType getServerDiagnosticsNode() {
        return (ServerDiagnosticsType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "ServerDiagnostics"));
    }

    /**
     * <b>VendorServerInfo</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerType#getVendorServerInfoNode()}.
     *
     * @return the node, or null if it does not exist
     */
    @Mandatory
    @Override
    public VendorServerInfoType getVendorServerInfoNode() {
        return (VendorServerInfoType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "VendorServerInfo"));
    }

    /**
     * <b>ServerRedundancy</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerType#getServerRedundancyNode()}.
     *
     * @return the node, or null if it does not exist
     */
    @Mandatory
    @Override
    public ServerRedundancyType getServerRedundancyNode() {
        return (ServerRedundancyType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "ServerRedundancy"));
    }

    /**
     * <b>Namespaces</b>
     *
     * See {@link com.galbevo.ua.types.opcua.ServerType#getNamespacesNode()}.
     *
     * @return the node, or null if it does not exist
     */
    @Optional
    @Override
    public NamespacesType getNamespacesNode() {
        // Optional in the type model, so a null result is expected from servers that leave it out.
        return (NamespacesType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "Namespaces"));
    }

    /**
     * See {@link com.galbevo.ua.types.opcua.ServerType#getMonitoredItems}.
     *
     * @param subscriptionId
     * @return returned arguments.
     * @throws MethodCallStatusException
     *             if the server reported an error
     * @throws ServiceException
     *             if call to the server failed
     */
    @Override
    public UnsignedInteger[][] getMonitoredItems(final UnsignedInteger subscriptionId) throws MethodCallStatusException, ServiceException {
        // Input arguments go in the method's declared order. The subscription id is the only one.
        final Object[] _args = new Object[]{subscriptionId};
        // The method is called by its browse name on this server object. An error reported by the
        // server surfaces as MethodCallStatusException.
        final Object[] _out = callMethod(getQualifiedName("http://opcfoundation.org/UA/", "GetMonitoredItems"), _args);
        // Packs the two output arrays in declared order, server handles first and client handles
        // second. If the server returns fewer than two outputs, this throws
        // ArrayIndexOutOfBoundsException.
        return new UnsignedInteger[][]{(UnsignedInteger[])_out[0],(UnsignedInteger[])_out[1]};
    }
}
