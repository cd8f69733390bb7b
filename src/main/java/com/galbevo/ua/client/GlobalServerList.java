/*
 * Discovers server applications by connecting without security to a discovery endpoint and
 * checking its build-info ProductUri for the GDS value. It then walks the Applications folder:
 * each host node it Organizes, then each application under that host. For each application,
 * getApplicationDescription builds four one-hop HasProperty paths with createBrowsePath,
 * translates them through toNodeIds and getNodeId, reads them in one batch and fills an
 * ApplicationDescription by position. Only Server-type entries are appended to the inherited
 * servers list, and discover disconnects the shared client in a finally block.
 */
package com.galbevo.ua.client;

import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaReference;

import java.net.URISyntaxException;
import java.util.Arrays;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.ApplicationDescription;
import org.opcfoundation.ua.core.ApplicationType;
import org.opcfoundation.ua.core.BrowsePath;
import org.opcfoundation.ua.core.BrowsePathResult;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.RelativePath;
import org.opcfoundation.ua.core.RelativePathElement;
import org.opcfoundation.ua.core.TimestampsToReturn;
import org.opcfoundation.ua.transport.security.SecurityMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads the server list from a GDS server
 */
public class GlobalServerList extends ServerListBase {

    /**
     * Identifies the Applications folder by namespace URI plus numeric id 586 rather than by
     * index, so it resolves against whatever index the connected server gives that namespace.
     */
    private static final ExpandedNodeId gdsApplicationsNodeId = new ExpandedNodeId(null,
            "http://opcfoundation.org/UA/GDS/", Integer.valueOf(586));

    private static Logger logger = LoggerFactory.getLogger(GlobalServerList.class);

    private UaClient client;

    public GlobalServerList() {
        super();
    }

    /**
     * Creates a new list for the given discovery server
     * 
     * @param discoveryUri
     *            address of the discovery server
     * @throws ServerListException
     */
    public GlobalServerList(String discoveryUri) throws ServerListException {
        super(discoveryUri);
    }

    /**
     * @see com.galbevo.ua.client.ServerListBase#discover(java.lang.String)
     */
    @Override
    public void discover(String discoveryUri) throws ServerListException {
        // The client is created once and reused by later discover calls; each call sets the URI,
        // security mode and timeout again before connecting.
        if (client == null)
            client = new UaClient();
        try {
            client.setUri(discoveryUri);
            client.setSecurityMode(SecurityMode.NONE);
            client.getEndpointConfiguration().setOperationTimeout(10 * 1000);
            client.connect();

            // Check that the ProductUri is the right one
            DataValue productUri = client.readValue(Identifiers.Server_ServerStatus_BuildInfo_ProductUri);
            // The GDS namespace index is server-specific, so it is looked up here and passed on to
            // build the qualified browse names of the application properties.
            int gdsNamespaceIndex = client.getNamespaceTable().getIndex("http://opcfoundation.org/UA/GDS/");

            Object uriStr = productUri.getValue().getValue();
            // Only an exact match of the GDS product URI is accepted; anything else ends discovery
            // with a ServerListException, and the finally block still disconnects.
            if (productUri.isNull() || !uriStr.equals("http://opcfoundation.org/UA/GDS/v1.0"))
                throw new ServerListException(
                        String.format("The server is not a GDS server ProductUri=%s, expected=%s", uriStr,
                                "http://opcfoundation.org/UA/GDS/v1.0"));

            UaNode applicationsNode = client.getAddressSpace().getNode(gdsApplicationsNodeId);
            logger.debug("discover: applications={}", applicationsNode);
            // Browse for host nodes
            for (UaReference hostReference : applicationsNode.getReferences(Identifiers.Organizes, false)) {
                if (logger.isDebugEnabled())
                    logger.debug("discover: hostReference=" + hostReference);

                // Browse for applications; a host node that cannot be resolved is skipped
                final UaNode hostNode = hostReference.getTargetNode();
                // An unresolved host reference is skipped, so the remaining hosts are still
                // browsed.
                if (hostNode == null)
                    continue;
                for (UaReference appReference : hostNode.getReferences(Identifiers.Organizes, false)) {
                    // Failures for one application are logged and swallowed, so one unreadable
                    // entry does not abort the whole discovery.
                    try {
                        logger.debug("discover: appReference={}", appReference);
                        UaNode applicationNode = appReference.getTargetNode();

                        ApplicationDescription ad = getApplicationDescription(gdsNamespaceIndex, applicationNode);
                        // Only entries whose ApplicationType is Server are kept; every other type
                        // is dropped.
                        if (ad.getApplicationType().equals(ApplicationType.Server))
                            servers.add(ad);
                    } catch (Exception e) {
                        logger.warn("Failed to read ApplicationDescription for node {}", appReference.getTargetNode());
                    }
                }
            }
        } catch (ServiceException e) {
            logger.debug("ServiceException: ", e);
            // Only this path keeps the cause; the URISyntaxException and StatusException paths
            // below wrap just the message.
            throw new ServerListException("Cannot discover applications from " + discoveryUri.toString(), e);
        } catch (URISyntaxException e) {
            throw new ServerListException("Cannot discover applications from " + discoveryUri.toString());
        } catch (StatusException e) {
            throw new ServerListException("Cannot discover applications from " + discoveryUri.toString());
        } catch (AddressSpaceException e) {
            throw new ServerListException("Cannot discover applications from " + discoveryUri.toString()
                    + " - Cannot find 'Applications' Node");
        } finally {
            // Runs on success and on every exception path, passing 5000 as the disconnect
            // argument.
            client.disconnect(5000);
        }
    }

    /**
     * Reads the ApplicationDescription fields from the properties of the
     * given application node
     */
    private ApplicationDescription getApplicationDescription(int gdsNamespaceIndex, UaNode applicationNode)
            throws ServiceException, StatusException, ServiceResultException {
        // The name comes from the node itself; the other fields are translated and read in two
        // batched calls whose results keep the order ApplicationType, ApplicationUri, MachineName,
        // DiscoveryUrls (indices 0 to 3).
        ApplicationDescription ad = new ApplicationDescription();
        ad.setApplicationName(applicationNode.getDisplayName());
        BrowsePath appTypeName = createBrowsePath(applicationNode, gdsNamespaceIndex, "ApplicationType");
        BrowsePath appUriName = createBrowsePath(applicationNode, gdsNamespaceIndex, "ApplicationUri");
        BrowsePath machineNameName = createBrowsePath(applicationNode, gdsNamespaceIndex, "MachineName");
        BrowsePath discoveryUrisName = createBrowsePath(applicationNode, gdsNamespaceIndex, "DiscoveryUrls");
        logger.debug(
                "getApplicationDescription: appTypeName={} appUriName={}, machineNameName={}, discoveryUrisName={}s",
                new Object[] { appTypeName, appUriName, machineNameName, discoveryUrisName });
        BrowsePathResult[] results = client.getAddressSpace().translateBrowsePathsToNodeIds(appTypeName,
                appUriName, machineNameName, discoveryUrisName);
        if (logger.isDebugEnabled())
            logger.debug("getApplicationDescription: results={}", Arrays.toString(results));
        DataValue[] values = client.readValues(toNodeIds(results), TimestampsToReturn.Neither);
        if (logger.isDebugEnabled())
            logger.debug("getApplicationDescription: values={}", Arrays.toString(values));
        // Index 0 is the type name, mapped with valueOf; a failed read gives the empty string from
        // getStringValue, and any exception here reaches the per-application catch in discover.
        ad.setApplicationType(ApplicationType.valueOf(getStringValue(values, 0)));
        ad.setApplicationUri(getStringValue(values, 1));
        // Index 3: the discovery URLs are taken as a String array only when the read status is
        // good; otherwise the field is set to null.
        ad.setDiscoveryUrls(values[3].getStatusCode().isGood() ? (String[]) values[3].getValue().getValue() : null);
        return ad;
    }

    private NodeId[] toNodeIds(BrowsePathResult[] translateResults)
            throws ServiceResultException, ServiceException, StatusException {
        // Keeps the order of translateResults, so position i of the returned ids matches browse
        // path i.
        NodeId[] ids = new NodeId[translateResults.length];
        for (int i = 0; i < translateResults.length; i++) {
            ids[i] = getNodeId(translateResults, i);
        }
        return ids;
    }

    /**
     * Builds a one-hop path from the application node: follow HasProperty forward, without
     * subtypes, to the child whose browse name is fieldName in the GDS namespace.
     */
    protected BrowsePath createBrowsePath(UaNode applicationNode, int gdsNamespaceIndex, String fieldName) {
        return new BrowsePath(applicationNode.getNodeId(),
                new RelativePath(new RelativePathElement[] { new RelativePathElement(
                        Identifiers.HasProperty,
                        false, false, new QualifiedName(gdsNamespaceIndex, fieldName)) }));
    }

    protected NodeId getNodeId(BrowsePathResult[] translateResults, int i)
            throws ServiceResultException, ServiceException, StatusException {
        // Uses only the first target of result i, converted through the client's namespace table;
        // a result with no targets throws, which discover logs per application.
        return client.getNamespaceTable().toNodeId(translateResults[i].getTargets()[0].getTargetId());
    }

    protected String getStringValue(DataValue[] values, int i) {
        // A non-good status yields the empty string rather than the read value.
        if (values[i].getStatusCode().isGood())
            return (String) values[i].getValue().getValue();
        return "";
    }
}
