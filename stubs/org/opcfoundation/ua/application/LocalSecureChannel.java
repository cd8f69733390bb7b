// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.application;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.ServiceResponse;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.common.ServiceFaultException;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.EndpointConfiguration;
import org.opcfoundation.ua.core.EndpointDescription;
import org.opcfoundation.ua.core.RequestHeader;
import org.opcfoundation.ua.core.ServiceFault;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.transport.AsyncResult;
import org.opcfoundation.ua.transport.SecureChannel;
import org.opcfoundation.ua.transport.impl.AsyncResultImpl;

/**
 * The client end of an in-JVM secure channel. Each request is copied, run by the server on a
 * worker thread, and its response copied back.
 */
final class LocalSecureChannel implements SecureChannel {

	/** Used when neither the request header nor the configuration gives a timeout. */
	private static final long DEFAULT_OPERATION_TIMEOUT = 120000;

	private final Server server;
	private final LocalServerChannel serverChannel;
	private final EndpointDescription description;
	private final EndpointConfiguration configuration;
	private final String connectUrl;
	private final Set<AsyncResultImpl<ServiceResponse>> pending = ConcurrentHashMap.newKeySet();
	private volatile boolean open = true;

	LocalSecureChannel(String connectUrl, Server server, LocalServerChannel serverChannel,
			EndpointDescription description, EndpointConfiguration configuration) {
		this.connectUrl = connectUrl;
		this.server = server;
		this.serverChannel = serverChannel;
		this.description = description;
		this.configuration = configuration;
	}

	EndpointDescription getDescription() {
		return description;
	}

	LocalServerChannel getServerChannel() {
		return serverChannel;
	}

	@Override
	public ServiceResponse serviceRequest(ServiceRequest request) throws ServiceResultException {
		AsyncResultImpl<ServiceResponse> result = new AsyncResultImpl<ServiceResponse>();
		send(request, result, false);
		try {
			return result.waitForResult(timeoutOf(request));
		} finally {
			pending.remove(result);
		}
	}

	@Override
	public AsyncResult<ServiceResponse> serviceRequestAsync(ServiceRequest request) {
		AsyncResultImpl<ServiceResponse> result = new AsyncResultImpl<ServiceResponse>();
		send(request, result, true);
		return result;
	}

	private void send(ServiceRequest request, final AsyncResultImpl<ServiceResponse> result, final boolean async) {
		if (!open) {
			result.setError(new ServiceResultException(StatusCodes.Bad_SecureChannelClosed,
					"The secure channel to " + connectUrl + " is closed"));
			return;
		}
		final ServiceRequest copy = LocalTransport.toWire(request);
		pending.add(result);
		final Future<?> timeout;
		if (async) {
			final long t = timeoutOf(request);
			timeout = LocalTransport.TIMER.schedule(new Runnable() {
				@Override
				public void run() {
					if (pending.remove(result))
						result.setError(new ServiceResultException(StatusCodes.Bad_Timeout,
								"No response within " + t + " ms"));
				}
			}, t, TimeUnit.MILLISECONDS);
		} else
			timeout = null;
		// The request goes straight to a Server object in the same JVM through dispatch, whereas
		// the stack's secure channels send encoded messages over a network connection.
		server.dispatch(serverChannel, copy, new LocalServiceRequest.Reply() {
			@Override
			public void deliver(Object message) {
				if (!pending.remove(result))
					return;
				if (timeout != null)
					timeout.cancel(false);
				final Object reply = LocalTransport.toWire(message);
				if (async)
					LocalTransport.CALLBACKS.execute(new Runnable() {
						@Override
						public void run() {
							complete(result, reply);
						}
					});
				else
					complete(result, reply);
			}
		});
	}

	private static void complete(AsyncResultImpl<ServiceResponse> result, Object reply) {
		if (reply instanceof ServiceFault)
			result.setError(new ServiceFaultException((ServiceFault) reply));
		else if (reply instanceof ServiceResponse)
			result.setResult((ServiceResponse) reply);
		else
			result.setError(new ServiceResultException(StatusCodes.Bad_UnknownResponse,
					"Not a service response: " + reply));
	}

	private long timeoutOf(ServiceRequest request) {
		RequestHeader header = request == null ? null : request.getRequestHeader();
		UnsignedInteger hint = header == null ? null : header.getTimeoutHint();
		if (hint != null && hint.longValue() > 0)
			return hint.longValue();
		EndpointConfiguration c = configuration != null ? configuration : EndpointConfiguration.defaults();
		Integer t = c == null ? null : c.getOperationTimeout();
		return t != null && t > 0 ? t : DEFAULT_OPERATION_TIMEOUT;
	}

	@Override
	public boolean isOpen() {
		return open;
	}

	@Override
	public void close() {
		if (shutDown("The secure channel was closed"))
			server.removeChannel(this);
	}

	/** Called when the server closes: the channel is closed and its waiting requests fail. */
	void closedByServer() {
		shutDown("The server closed the secure channel");
	}

	private boolean shutDown(String reason) {
		synchronized (this) {
			if (!open)
				return false;
			open = false;
		}
		List<AsyncResultImpl<ServiceResponse>> waiting = new ArrayList<AsyncResultImpl<ServiceResponse>>(pending);
		pending.clear();
		for (final AsyncResultImpl<ServiceResponse> r : waiting)
			LocalTransport.CALLBACKS.execute(new Runnable() {
				@Override
				public void run() {
					r.setError(new ServiceResultException(StatusCodes.Bad_SecureChannelClosed, reason));
				}
			});
		return true;
	}

	@Override
	public AsyncResult<SecureChannel> closeAsync() {
		close();
		AsyncResultImpl<SecureChannel> r = new AsyncResultImpl<SecureChannel>();
		r.setResult(this);
		return r;
	}

	@Override
	public void dispose() {
		close();
	}

	@Override
	public String toString() {
		return "SecureChannel[id=" + serverChannel.getSecureChannelId() + ", " + connectUrl + " -> "
				+ serverChannel.getEndpoint().getEndpointUrl() + ", "
				+ (description == null ? "" : description.getSecurityMode() + " " + description.getSecurityPolicyUri())
				+ (open ? "" : ", closed") + "]";
	}
}
