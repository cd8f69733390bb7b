/*
 * Describes a server configuration object. It has five mandatory properties: capability strings,
 * supported certificate-type NodeIds, private-key format strings, a trust-list size limit and a
 * multicast DNS flag. It also has a TrustListType child and two methods. Each property follows the
 * node-getter, value-getter and setter pattern, with StatusException possible on writes.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12581")
public interface ServerConfigurationType extends BaseObjectType {

	public static final String SERVER_CAPABILITIES = "ServerCapabilities";

	public static final String SUPPORTED_CERTIFICATE_TYPES = "SupportedCertificateTypes";

	public static final String SUPPORTED_PRIVATE_KEY_FORMATS = "SupportedPrivateKeyFormats";

	public static final String MAX_TRUST_LIST_SIZE = "MaxTrustListSize";

	public static final String MULTICAST_DNS_ENABLED = "MulticastDnsEnabled";

	public static final String TRUST_LIST = "TrustList";

	public static final String UPDATE_CERTIFICATE = "UpdateCertificate";

	public static final String RESTART = "Restart";

	@Mandatory
	public UaProperty getServerCapabilitiesNode();

	@Mandatory
	public String[] getServerCapabilities();

	@Mandatory
	public void setServerCapabilities(String[] value) throws StatusException;

	@Mandatory
	public UaProperty getSupportedCertificateTypesNode();

	@Mandatory
	public NodeId[] getSupportedCertificateTypes();

	@Mandatory
	public void setSupportedCertificateTypes(NodeId[] value)
			throws StatusException;

	@Mandatory
	public UaProperty getSupportedPrivateKeyFormatsNode();

	@Mandatory
	public String[] getSupportedPrivateKeyFormats();

	@Mandatory
	public void setSupportedPrivateKeyFormats(String[] value)
			throws StatusException;

	@Mandatory
	public UaProperty getMaxTrustListSizeNode();

	@Mandatory
	public UnsignedInteger getMaxTrustListSize();

	@Mandatory
	public void setMaxTrustListSize(UnsignedInteger value)
			throws StatusException;

	@Mandatory
	public UaProperty getMulticastDnsEnabledNode();

	/**
	 * The Boolean property uses an is- prefix for its getter instead of get-.
	 */
	@Mandatory
	public Boolean isMulticastDnsEnabled();

	@Mandatory
	public void setMulticastDnsEnabled(Boolean value) throws StatusException;

	@Mandatory
	public TrustListType getTrustListNode();

	public Boolean updateCertificate(NodeId certificateGroupId,
			byte[] certificateBlob, String privateKeyFormat, byte[] privateKey)
			throws StatusException, ServiceException;

	/**
	 * restart takes no arguments and returns nothing, so a failure can surface only as
	 * StatusException or ServiceException.
	 */
	public void restart() throws StatusException, ServiceException;
}
