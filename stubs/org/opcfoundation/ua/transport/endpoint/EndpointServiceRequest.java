// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.transport.endpoint;

import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.ServiceResponse;
import org.opcfoundation.ua.transport.AsyncWrite;
import org.opcfoundation.ua.transport.ServerSecureChannel;

/**
 * One service request as a server handler receives it: the request, the channel it came on, and
 * the way back. sendResponse may be called after the handler has returned, from any thread; only
 * the first response is delivered.
 */
public abstract class EndpointServiceRequest<Request extends ServiceRequest, Response extends ServiceResponse> {

	private final Request request;
	private final ServerSecureChannel channel;

	protected EndpointServiceRequest(Request request, ServerSecureChannel channel) {
		this.request = request;
		this.channel = channel;
	}

	public Request getRequest() {
		return request;
	}

	public ServerSecureChannel getChannel() {
		return channel;
	}

	public abstract AsyncWrite sendResponse(Response response);

	@Override
	public String toString() {
		return "EndpointServiceRequest[" + (request == null ? "null" : request.getClass().getSimpleName())
				+ " on " + channel + "]";
	}
}
