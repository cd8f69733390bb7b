// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.application;

import java.util.concurrent.atomic.AtomicBoolean;

import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.ServiceResponse;
import org.opcfoundation.ua.core.ServiceFault;
import org.opcfoundation.ua.transport.AsyncWrite;
import org.opcfoundation.ua.transport.endpoint.EndpointServiceRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A request handed to a server handler. The first response (or fault) goes back to the client
 * channel; later ones are dropped.
 */
final class LocalServiceRequest extends EndpointServiceRequest<ServiceRequest, ServiceResponse> {

	private static final Logger logger = LoggerFactory.getLogger(LocalServiceRequest.class);

	/** Receives the response or ServiceFault. */
	interface Reply {
		void deliver(Object message);
	}

	private final AtomicBoolean answered = new AtomicBoolean();
	private final Reply reply;

	LocalServiceRequest(ServiceRequest request, LocalServerChannel channel, Reply reply) {
		super(request, channel);
		this.reply = reply;
	}

	@Override
	public AsyncWrite sendResponse(ServiceResponse response) {
		if (response == null)
			throw new IllegalArgumentException("response is null");
		deliver(response);
		return new AsyncWrite(response);
	}

	void sendFault(ServiceFault fault) {
		deliver(fault);
	}

	boolean isAnswered() {
		return answered.get();
	}

	private void deliver(Object message) {
		if (!answered.compareAndSet(false, true)) {
			logger.debug("{} already answered; dropped {}", this, message.getClass().getSimpleName());
			return;
		}
		reply.deliver(message);
	}
}
