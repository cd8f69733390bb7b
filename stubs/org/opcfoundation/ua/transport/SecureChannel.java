// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.transport;

/**
 * The client end of a secure channel to a server endpoint.
 */
public interface SecureChannel extends RequestChannel {

	boolean isOpen();

	/** Closes the channel. Requests still waiting fail with Bad_SecureChannelClosed. */
	void close();

	AsyncResult<SecureChannel> closeAsync();

	/** Closes the channel, if still open, and releases it. */
	void dispose();
}
