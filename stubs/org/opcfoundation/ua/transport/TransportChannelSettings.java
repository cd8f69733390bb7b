// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.transport;

import org.opcfoundation.ua.core.EndpointConfiguration;
import org.opcfoundation.ua.core.EndpointDescription;

/**
 * What a client needs to open a secure channel: the chosen endpoint and the configuration.
 */
public class TransportChannelSettings {

	private EndpointDescription description;
	private EndpointConfiguration configuration;

	public TransportChannelSettings() {
	}

	public EndpointDescription getDescription() {
		return description;
	}

	public void setDescription(EndpointDescription description) {
		this.description = description;
	}

	public EndpointConfiguration getConfiguration() {
		return configuration;
	}

	public void setConfiguration(EndpointConfiguration configuration) {
		this.configuration = configuration;
	}
}
