// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.transport;

import org.opcfoundation.ua.core.MessageSecurityMode;
import org.opcfoundation.ua.transport.security.SecurityPolicy;

/**
 * The server end of a secure channel, as seen by the service handlers.
 */
public interface ServerSecureChannel {

	int getSecureChannelId();

	MessageSecurityMode getMessageSecurityMode();

	SecurityPolicy getSecurityPolicy();

	Endpoint getEndpoint();
}
