// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.transport;

import java.util.Arrays;

import org.opcfoundation.ua.core.EndpointConfiguration;
import org.opcfoundation.ua.transport.security.SecurityMode;

/**
 * An endpoint a server offers: its URL and the security modes a client may choose.
 */
public class Endpoint {

	private final String endpointUrl;
	private final SecurityMode[] securityModes;
	private volatile EndpointConfiguration endpointConfiguration;

	public Endpoint(String endpointUrl, SecurityMode... securityModes) {
		if (endpointUrl == null)
			throw new IllegalArgumentException("endpointUrl is null");
		if (securityModes == null || securityModes.length == 0)
			throw new IllegalArgumentException("no security modes for " + endpointUrl);
		this.endpointUrl = endpointUrl;
		this.securityModes = securityModes.clone();
	}

	public String getEndpointUrl() {
		return endpointUrl;
	}

	public SecurityMode[] getSecurityModes() {
		return securityModes.clone();
	}

	public EndpointConfiguration getEndpointConfiguration() {
		return endpointConfiguration;
	}

	public void setEndpointConfiguration(EndpointConfiguration endpointConfiguration) {
		this.endpointConfiguration = endpointConfiguration;
	}

	@Override
	public String toString() {
		return endpointUrl + " " + Arrays.toString(securityModes);
	}
}
