package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.MethodCallStatusException;
import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.ServerConfigurationType;
import com.galbevo.ua.types.opcua.TrustListType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * TrustList specifies a TrustListType object that contains the Trust List for
 * the Server.
 */
public abstract class ServerConfigurationTypeImplBase extends
		com.galbevo.ua.types.opcua.client.BaseObjectTypeImpl implements
		ServerConfigurationType {

	/**
	 * Protected because the class is abstract. The concrete subclass forwards node identity here
	 * unchanged.
	 */
	protected ServerConfigurationTypeImplBase(AddressSpace addressSpace,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	/**
	 * ServerCapabilities defines the Server Capabilities. This Property is an
	 * array and the Server shall expose all valid capabilities by returning a
	 * list of strings.
	 *
	 * Clients can read this Property to retrieve the capabilities of a Server
	 * instead of specific profiles.
	 *
	 * @return {@link UaProperty} node or null, if not available
	 */
	@Override
	@Mandatory
	public UaProperty getServerCapabilitiesNode() {
		// The lookup is by browse name under the standard namespace URI. A missing node yields
		// null rather than an exception.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
				"ServerCapabilities"));
	}

	/**
	 * ServerCapabilities defines the Server Capabilities. This Property is an
	 * array and the Server shall expose all valid capabilities by returning a
	 * list of strings.
	 *
	 * Clients can read this Property to retrieve the capabilities of a Server
	 * instead of specific profiles.
	 *
	 * @return the value of the property or null, if not available
	 */
	@Override
	@Mandatory
	public String[] getServerCapabilities() {
		final UaProperty n = getServerCapabilitiesNode();
		if (n == null) {
			return null;
		}
		// The value is cast to String[]. Any other value type throws ClassCastException.
		return (String[]) n.getValue().getValue().getValue();
	}

	/**
	 * ServerCapabilities defines the Server Capabilities. This Property is an
	 * array and the Server shall expose all valid capabilities by returning a
	 * list of strings.
	 *
	 * Clients can read this Property to retrieve the capabilities of a Server
	 * instead of specific profiles.
	 *
	 * @param value the value of the property
	 * @throws StatusException if the operation failed
	 */
	@Override
	@Mandatory
	public void setServerCapabilities(String[] value) throws StatusException {
		final UaVariable n = getServerCapabilitiesNode();
		// This throws an unchecked RuntimeException, not the declared StatusException, when the
		// node is missing.
		if (n == null)
			throw new RuntimeException(
					"Setting ServerCapabilities failed, the Optional node does not exist");
		n.setValue(value);
	}

	/**
	 * The supported certificate types for creating Server, Server endpoint, or
	 * service Certificates.
	 *
	 * Certificate types can define having a key used for signing and a key used
	 * for encryption. Such certificate types generally return the default
	 * nodeid for user Certificates. This may mean that the same
	 * Certificate/Key pair is used for user signing and encryption
	 */
	@Override
	@Mandatory
	public UaProperty getSupportedCertificateTypesNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
				"SupportedCertificateTypes"));
	}

	/**
	 * The supported certificate types for creating Server, Server endpoint, or
	 * service Certificates.
	 *
	 * Certificate types can define having a key used for signing and a key used
	 * for encryption. Such certificate types generally return the default
	 * nodeid for user Certificates. This may mean that the same
	 * Certificate/Key pair is used for user signing and encryption
	 */
	@Override
	@Mandatory
	public NodeId[] getSupportedCertificateTypes() {
		final UaProperty n = getSupportedCertificateTypesNode();
		if (n == null) {
			return null;
		}
		// The elements are NodeIds identifying certificate types, not certificates. Compare them
		// with NodeId.equals, not by display text.
		return (NodeId[]) n.getValue().getValue().getValue();
	}

	/**
	 * The supported certificate types for creating Server, Server endpoint, or
	 * service Certificates.
	 *
	 * Certificate types can define having a key used for signing and a key used
	 * for encryption. Such certificate types generally return the default
	 * nodeid for user Certificates. This may mean that the same
	 * Certificate/Key pair is used for user signing and encryption
	 */
	@Override
	@Mandatory
	public void setSupportedCertificateTypes(NodeId[] value)
			throws StatusException {
		final UaVariable n = getSupportedCertificateTypesNode();
		if (n == null)
			throw new RuntimeException(
					"Setting SupportedCertificateTypes failed, the Optional node does not exist");
		n.setValue(value);
	}

	/**
	 * This Property defines an array containing the supported private key
	 * formats.
	 */
	@Override
	@Mandatory
	public UaProperty getSupportedPrivateKeyFormatsNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
				"SupportedPrivateKeyFormats"));
	}

	/**
	 * This Property defines an array containing the supported private key
	 * formats.
	 */
	@Override
	@Mandatory
	public String[] getSupportedPrivateKeyFormats() {
		final UaProperty n = getSupportedPrivateKeyFormatsNode();
		if (n == null) {
			return null;
		}
		return (String[]) n.getValue().getValue().getValue();
	}

	/**
	 * This Property defines an array containing the supported private key
	 * formats.
	 */
	@Override
	@Mandatory
	public void setSupportedPrivateKeyFormats(String[] value)
			throws StatusException {
		final UaVariable n = getSupportedPrivateKeyFormatsNode();
		if (n == null)
			throw new RuntimeException(
					"Setting SupportedPrivateKeyFormats failed, the Optional node does not exist");
		n.setValue(value);
	}

	/**
	 * This Property defines the maximum size in bytes of a trust list. The
	 * Property has a value of 0 should there be no limit.
	 */
	@Override
	@Mandatory
	public UaProperty getMaxTrustListSizeNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
				"MaxTrustListSize"));
	}

	/**
	 * This Property defines the maximum size in bytes of a trust list. The
	 * Property has a value of 0 should there be no limit.
	 */
	@Override
	@Mandatory
	public UnsignedInteger getMaxTrustListSize() {
		final UaProperty n = getMaxTrustListSizeNode();
		if (n == null) {
			return null;
		}
		// The size is in bytes, and 0 means no limit. UnsignedInteger can exceed int range, so use
		// longValue() for comparisons.
		return (UnsignedInteger) n.getValue().getValue().getValue();
	}

	/**
	 * This Property defines the maximum size in bytes of a trust list. The
	 * Property has a value of 0 should there be no limit.
	 */
	@Override
	@Mandatory
	public void setMaxTrustListSize(UnsignedInteger value) throws StatusException {
		final UaVariable n = getMaxTrustListSizeNode();
		if (n == null)
			throw new RuntimeException(
					"Setting MaxTrustListSize failed, the Optional node does not exist");
		n.setValue(value);
	}

	/**
	 * Indicates whether multicast DNS is enabled on the Server.
	 */
	@Override
	@Mandatory
	public UaProperty getMulticastDnsEnabledNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
				"MulticastDnsEnabled"));
	}

	/**
	 * Indicates whether multicast DNS is enabled on the Server.
	 */
	@Override
	@Mandatory
	public Boolean isMulticastDnsEnabled() {
		final UaProperty n = getMulticastDnsEnabledNode();
		if (n == null) {
			return null;
		}
		// This returns a boxed Boolean that may be null. Unboxing it straight into a boolean
		// throws NullPointerException when the node or value is missing.
		return (Boolean) n.getValue().getValue().getValue();
	}

	/**
	 * Indicates whether multicast DNS is enabled on the Server.
	 */
	@Override
	@Mandatory
	public void setMulticastDnsEnabled(Boolean value) throws StatusException {
		final UaVariable n = getMulticastDnsEnabledNode();
		if (n == null)
			throw new RuntimeException(
					"Setting MulticastDnsEnabled failed, the Optional node does not exist");
		n.setValue(value);
	}

	/**
	 * The Object is of type TrustListType.
	 */
	@Override
	@Mandatory
	public TrustListType getTrustListNode() {
		// This is a component, not a property. The cast passes null but throws on a
		// non-TrustListType component.
		return (TrustListType) getComponent(getQualifiedName(
				"http://opcfoundation.org/UA/", "TrustList"));
	}

	/**
	 * Calls the UpdateCertificate method with the given certificate group,
	 * certificate, private key format and private key, and returns the first
	 * output argument.
	 */
	@Override
	public Boolean updateCertificate(NodeId certificateGroupId,
			byte[] certificate, String privateKeyFormat, byte[] privateKey)
			throws MethodCallStatusException, ServiceException {
		// The order of the arguments must match the input arguments of the UpdateCertificate
		// method: group, certificate, key format, key.
		final Object[] request = new Object[] { certificateGroupId, certificate,
				privateKeyFormat, privateKey };
		// The method is found by browse name on this object. Errors from the server arrive as
		// MethodCallStatusException or ServiceException.
		final Object[] result = callMethod(getQualifiedName(
				"http://opcfoundation.org/UA/", "UpdateCertificate"), request);
		// Only the first output argument is read and cast to Boolean. Any further outputs are
		// ignored.
		return (Boolean) result[0];
	}

	/**
	 * Calls the Restart method of the Server.
	 */
	@Override
	public void restart() throws MethodCallStatusException, ServiceException {
		// The method takes no input arguments, so an empty array is sent rather than null.
		final Object[] request = new Object[0];
		callMethod(
				getQualifiedName("http://opcfoundation.org/UA/", "Restart"),
				request);
	}
}
