// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class RegisteredServer implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(432L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(434L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(433L)));

	protected String serverUri;
	protected String productUri;
	protected LocalizedText[] serverNames;
	protected ApplicationType serverType;
	protected String gatewayServerUri;
	protected String[] discoveryUrls;
	protected String semaphoreFilePath;
	protected Boolean isOnline;

	public RegisteredServer() {
	}

	public RegisteredServer(String serverUri, String productUri, LocalizedText[] serverNames, ApplicationType serverType, String gatewayServerUri, String[] discoveryUrls, String semaphoreFilePath, Boolean isOnline) {
		this.serverUri = serverUri;
		this.productUri = productUri;
		this.serverNames = serverNames;
		this.serverType = serverType;
		this.gatewayServerUri = gatewayServerUri;
		this.discoveryUrls = discoveryUrls;
		this.semaphoreFilePath = semaphoreFilePath;
		this.isOnline = isOnline;
	}

	public String getServerUri() {
		return serverUri;
	}

	public void setServerUri(String serverUri) {
		this.serverUri = serverUri;
	}

	public String getProductUri() {
		return productUri;
	}

	public void setProductUri(String productUri) {
		this.productUri = productUri;
	}

	public LocalizedText[] getServerNames() {
		return serverNames;
	}

	public void setServerNames(LocalizedText[] serverNames) {
		this.serverNames = serverNames;
	}

	public ApplicationType getServerType() {
		return serverType;
	}

	public void setServerType(ApplicationType serverType) {
		this.serverType = serverType;
	}

	public String getGatewayServerUri() {
		return gatewayServerUri;
	}

	public void setGatewayServerUri(String gatewayServerUri) {
		this.gatewayServerUri = gatewayServerUri;
	}

	public String[] getDiscoveryUrls() {
		return discoveryUrls;
	}

	public void setDiscoveryUrls(String[] discoveryUrls) {
		this.discoveryUrls = discoveryUrls;
	}

	public String getSemaphoreFilePath() {
		return semaphoreFilePath;
	}

	public void setSemaphoreFilePath(String semaphoreFilePath) {
		this.semaphoreFilePath = semaphoreFilePath;
	}

	public Boolean getIsOnline() {
		return isOnline;
	}

	public void setIsOnline(Boolean isOnline) {
		this.isOnline = isOnline;
	}

	@Override
	public RegisteredServer clone() {
		RegisteredServer result = new RegisteredServer();
		result.serverUri = serverUri;
		result.productUri = productUri;
		result.serverNames = serverNames == null ? null : serverNames.clone();
		result.serverType = serverType;
		result.gatewayServerUri = gatewayServerUri;
		result.discoveryUrls = discoveryUrls == null ? null : discoveryUrls.clone();
		result.semaphoreFilePath = semaphoreFilePath;
		result.isOnline = isOnline;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		RegisteredServer other = (RegisteredServer) obj;
		return Objects.equals(serverUri, other.serverUri)
				&& Objects.equals(productUri, other.productUri)
				&& Arrays.deepEquals(serverNames, other.serverNames)
				&& Objects.equals(serverType, other.serverType)
				&& Objects.equals(gatewayServerUri, other.gatewayServerUri)
				&& Arrays.deepEquals(discoveryUrls, other.discoveryUrls)
				&& Objects.equals(semaphoreFilePath, other.semaphoreFilePath)
				&& Objects.equals(isOnline, other.isOnline);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(serverUri);
		h = 31 * h + Objects.hashCode(productUri);
		h = 31 * h + Arrays.deepHashCode(serverNames);
		h = 31 * h + Objects.hashCode(serverType);
		h = 31 * h + Objects.hashCode(gatewayServerUri);
		h = 31 * h + Arrays.deepHashCode(discoveryUrls);
		h = 31 * h + Objects.hashCode(semaphoreFilePath);
		h = 31 * h + Objects.hashCode(isOnline);
		return h;
	}

	@Override
	public String toString() {
		return "RegisteredServer: " + "ServerUri=" + serverUri + ", "
				+ "ProductUri=" + productUri + ", "
				+ "ServerNames=" + Arrays.deepToString(serverNames) + ", "
				+ "ServerType=" + serverType + ", "
				+ "GatewayServerUri=" + gatewayServerUri + ", "
				+ "DiscoveryUrls=" + Arrays.deepToString(discoveryUrls) + ", "
				+ "SemaphoreFilePath=" + semaphoreFilePath + ", "
				+ "IsOnline=" + isOnline;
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
