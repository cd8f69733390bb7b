// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.transport;

/**
 * The handover of a response message to the channel. In this stand-in the response is handed over
 * at once, when sendResponse returns.
 */
public class AsyncWrite {

	/**
	 * The message is stored but never read back in this stub; the stack's AsyncWrite returns it
	 * from getMessage.
	 */
	private final Object message;

	public AsyncWrite(Object message) {
		this.message = message;
	}

	@Override
	public String toString() {
		return "AsyncWrite[" + (message == null ? "null" : message.getClass().getSimpleName()) + "]";
	}
}
