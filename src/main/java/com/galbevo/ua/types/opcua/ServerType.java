package com.galbevo.ua.types.opcua;

import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.ServerStatusDataType;

/**
 * The namespace is given by URI (nsu=) rather than by index, so this binding does not depend on
 * the namespace index a server assigns.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2004")
public interface ServerType extends BaseObjectType {

    /**
     * Browse name for the ServerArray node
     */
    public static final String SERVER_ARRAY = "ServerArray";

    /**
     * Browse name for the NamespaceArray node
     */
    public static final String NAMESPACE_ARRAY = "NamespaceArray";

    /**
     * Browse name for the ServiceLevel node
     */
    public static final String SERVICE_LEVEL = "ServiceLevel";

    /**
     * Browse name for the Auditing node
     */
    public static final String AUDITING = "Auditing";

    /**
     * Browse name for the ServerCapabilities node
     */
    public static final String SERVER_CAPABILITIES = "ServerCapabilities";

    /**
     * Browse name for the ServerDiagnostics node
     */
    public static final String SERVER_DIAGNOSTICS = "ServerDiagnostics";

    /**
     * Browse name for the VendorServerInfo node
     */
    public static final String VENDOR_SERVER_INFO = "VendorServerInfo";

    /**
     * Browse name for the ServerRedundancy node
     */
    public static final String SERVER_REDUNDANCY = "ServerRedundancy";

    /**
     * Browse name for the Namespaces node
     */
    public static final String NAMESPACES = "Namespaces";

    /**
     * Browse name for the ServerStatus node
     */
    public static final String SERVER_STATUS = "ServerStatus";

    /**
     * BrowseName for the GetMonitoredItems node
     */
    public static final String GET_MONITORED_ITEMS = "GetMonitoredItems";

    /**
     * The node represented by the browse name {@link #SERVER_ARRAY};
     */
    @Mandatory
    public UaProperty getServerArrayNode();

    /**
     * Value of the ServerArray property, as opposed to the property node returned by
     * getServerArrayNode.
     */
    @Mandatory
    public String[] getServerArray();

    /**
     * Declared to throw StatusException, so a rejected write reaches the caller.
     */
    @Mandatory
    public void setServerArray(String[] value) throws StatusException;

    /**
     * The node represented by the browse name {@link #NAMESPACE_ARRAY};
     */
    @Mandatory
    public UaProperty getNamespaceArrayNode();

    /**
     * Value accessor for the NamespaceArray node, paired with the setter below.
     */
    @Mandatory
    public String[] getNamespaceArray();

    /**
     * Replaces the whole array in one write; individual entries are not set here.
     */
    @Mandatory
    public void setNamespaceArray(String[] value) throws StatusException;

    /**
     * The node represented by the browse name {@link #SERVICE_LEVEL};
     */
    @Mandatory
    public UaProperty getServiceLevelNode();

    /**
     * UnsignedByte limits the value to 0 through 255: 255 fits, 256 does not.
     */
    @Mandatory
    public UnsignedByte getServiceLevel();

    /**
     * Takes an UnsignedByte, so callers holding an int must convert it first.
     */
    @Mandatory
    public void setServiceLevel(UnsignedByte value) throws StatusException;

    /**
     * The node represented by the browse name {@link #AUDITING};
     */
    @Mandatory
    public UaProperty getAuditingNode();

    /**
     * Returns a boxed Boolean; unboxing it directly in a condition throws NullPointerException if
     * it returns null.
     */
    @Mandatory
    public Boolean isAuditing();

    /**
     * Accepts the boxed Boolean, matching what isAuditing returns.
     */
    @Mandatory
    public void setAuditing(Boolean value) throws StatusException;

    /**
     * The node represented by the browse name {@link #SERVER_STATUS};
     */
    @Mandatory
    public ServerStatusType getServerStatusNode();

    /**
     * Writes the whole ServerStatusDataType structure as a single value.
     */
    @Mandatory
    public void setServerStatus(ServerStatusDataType value) throws StatusException;

    /**
     * Reads the status as one structure, separate from the node object returned by
     * getServerStatusNode.
     */
    @Mandatory
    public ServerStatusDataType getServerStatus();

    /**
     * The node represented by the browse name {@link #SERVER_CAPABILITIES};
     */
    @Mandatory
    public ServerCapabilitiesType getServerCapabilitiesNode();

    /**
     * The node represented by the browse name {@link #SERVER_DIAGNOSTICS};
     */
    @Mandatory
    public ServerDiagnosticsType getServerDiagnosticsNode();

    /**
     * The node represented by the browse name {@link #VENDOR_SERVER_INFO};
     */
    @Mandatory
    public VendorServerInfoType getVendorServerInfoNode();

    /**
     * The node represented by the browse name {@link #SERVER_REDUNDANCY};
     */
    @Mandatory
    public ServerRedundancyType getServerRedundancyNode();

    /**
     * The node represented by the browse name {@link #NAMESPACES};
     */
    @Optional
    public NamespacesType getNamespacesNode();

    /**
     * Calls the {@link #GET_MONITORED_ITEMS} method for the given subscription.
     */
    public UnsignedInteger[][] getMonitoredItems(UnsignedInteger subscriptionId)
            throws StatusException,
            ServiceException;
}
