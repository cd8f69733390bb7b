// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class ApplicationDescription implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(308L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(310L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(309L)));

	protected String applicationUri;
	protected String productUri;
	protected LocalizedText applicationName;
	protected ApplicationType applicationType;
	protected String gatewayServerUri;
	protected String discoveryProfileUri;
	protected String[] discoveryUrls;

	public ApplicationDescription() {
	}

	public ApplicationDescription(String applicationUri, String productUri, LocalizedText applicationName, ApplicationType applicationType, String gatewayServerUri, String discoveryProfileUri, String[] discoveryUrls) {
		this.applicationUri = applicationUri;
		this.productUri = productUri;
		this.applicationName = applicationName;
		this.applicationType = applicationType;
		this.gatewayServerUri = gatewayServerUri;
		this.discoveryProfileUri = discoveryProfileUri;
		this.discoveryUrls = discoveryUrls;
	}

	public String getApplicationUri() {
		return applicationUri;
	}

	public void setApplicationUri(String applicationUri) {
		this.applicationUri = applicationUri;
	}

	public String getProductUri() {
		return productUri;
	}

	public void setProductUri(String productUri) {
		this.productUri = productUri;
	}

	public LocalizedText getApplicationName() {
		return applicationName;
	}

	public void setApplicationName(LocalizedText applicationName) {
		this.applicationName = applicationName;
	}

	public ApplicationType getApplicationType() {
		return applicationType;
	}

	public void setApplicationType(ApplicationType applicationType) {
		this.applicationType = applicationType;
	}

	public String getGatewayServerUri() {
		return gatewayServerUri;
	}

	public void setGatewayServerUri(String gatewayServerUri) {
		this.gatewayServerUri = gatewayServerUri;
	}

	public String getDiscoveryProfileUri() {
		return discoveryProfileUri;
	}

	public void setDiscoveryProfileUri(String discoveryProfileUri) {
		this.discoveryProfileUri = discoveryProfileUri;
	}

	public String[] getDiscoveryUrls() {
		return discoveryUrls;
	}

	public void setDiscoveryUrls(String[] discoveryUrls) {
		this.discoveryUrls = discoveryUrls;
	}

	@Override
	public ApplicationDescription clone() {
		ApplicationDescription result = new ApplicationDescription();
		result.applicationUri = applicationUri;
		result.productUri = productUri;
		result.applicationName = applicationName;
		result.applicationType = applicationType;
		result.gatewayServerUri = gatewayServerUri;
		result.discoveryProfileUri = discoveryProfileUri;
		result.discoveryUrls = discoveryUrls == null ? null : discoveryUrls.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ApplicationDescription other = (ApplicationDescription) obj;
		return Objects.equals(applicationUri, other.applicationUri)
				&& Objects.equals(productUri, other.productUri)
				&& Objects.equals(applicationName, other.applicationName)
				&& Objects.equals(applicationType, other.applicationType)
				&& Objects.equals(gatewayServerUri, other.gatewayServerUri)
				&& Objects.equals(discoveryProfileUri, other.discoveryProfileUri)
				&& Arrays.deepEquals(discoveryUrls, other.discoveryUrls);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(applicationUri);
		h = 31 * h + Objects.hashCode(productUri);
		h = 31 * h + Objects.hashCode(applicationName);
		h = 31 * h + Objects.hashCode(applicationType);
		h = 31 * h + Objects.hashCode(gatewayServerUri);
		h = 31 * h + Objects.hashCode(discoveryProfileUri);
		h = 31 * h + Arrays.deepHashCode(discoveryUrls);
		return h;
	}

	@Override
	public String toString() {
		return "ApplicationDescription: " + "ApplicationUri=" + applicationUri + ", "
				+ "ProductUri=" + productUri + ", "
				+ "ApplicationName=" + applicationName + ", "
				+ "ApplicationType=" + applicationType + ", "
				+ "GatewayServerUri=" + gatewayServerUri + ", "
				+ "DiscoveryProfileUri=" + discoveryProfileUri + ", "
				+ "DiscoveryUrls=" + Arrays.deepToString(discoveryUrls);
	}

	@Override
	public ExpandedNodeId getTypeId() {
		return ID;
	}

	@Override
	public ExpandedNodeId getBinaryEncodeId() {
		return BINARY;
	}

	@Override
	public ExpandedNodeId getXmlEncodeId() {
		return XML;
	}

}
