// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.application;

import org.opcfoundation.ua.core.MessageSecurityMode;
import org.opcfoundation.ua.transport.Endpoint;
import org.opcfoundation.ua.transport.ServerSecureChannel;
import org.opcfoundation.ua.transport.security.SecurityMode;
import org.opcfoundation.ua.transport.security.SecurityPolicy;

/**
 * The server end of an in-JVM secure channel: its id, the negotiated security and the endpoint.
 */
final class LocalServerChannel implements ServerSecureChannel {

	private final int secureChannelId;
	private final SecurityMode securityMode;
	private final Endpoint endpoint;

	LocalServerChannel(int secureChannelId, SecurityMode securityMode, Endpoint endpoint) {
		this.secureChannelId = secureChannelId;
		this.securityMode = securityMode;
		this.endpoint = endpoint;
	}

	@Override
	public int getSecureChannelId() {
		return secureChannelId;
	}

	@Override
	public MessageSecurityMode getMessageSecurityMode() {
		return securityMode.getMessageSecurityMode();
	}

	@Override
	public SecurityPolicy getSecurityPolicy() {
		return securityMode.getSecurityPolicy();
	}

	@Override
	public Endpoint getEndpoint() {
		return endpoint;
	}

	@Override
	public String toString() {
		return "ServerSecureChannel[id=" + secureChannelId + ", " + securityMode + ", "
				+ endpoint.getEndpointUrl() + "]";
	}
}
