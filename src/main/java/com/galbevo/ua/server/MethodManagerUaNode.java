package com.galbevo.ua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.MethodArgumentException;
import com.galbevo.ua.nodes.UaMethod;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.server.nodes.UaCallable;
import com.galbevo.ua.server.nodes.UaObjectNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.Argument;
import org.opcfoundation.ua.core.StatusCodes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Manager for call service for objects that are represented as UaNodes in each
 * namespace.
 */
public class MethodManagerUaNode extends MethodManager {

	private static final Logger logger = LoggerFactory
			.getLogger(MethodManagerUaNode.class);

	/**
	 * Created lazily on the first registration and stays null until then. The copy-on-write list
	 * lets fireCall iterate while listeners are added or removed.
	 */
	private List<CallableListener> callListeners;

	public MethodManagerUaNode(NodeManager manager) {
		super(manager);
	}

	/**
	 * Registers a new CallableListener.
	 * <p>
	 * The listener will be called before the object or the method handles the
	 * request. If the onCall handler of this listener returns true, then the
	 * object or the method will not be called.
	 * 
	 * @param listener
	 */
	public void addCallListener(CallableListener listener) {
		if (callListeners == null)
			callListeners = new CopyOnWriteArrayList<>();
		callListeners.add(listener);
	}

	@Override
	public Variant[] callMethod(final ServiceContext context,
			final NodeId objectId, final NodeId methodId,
			Variant[] inputArguments, StatusCode[] inputResults,
			DiagnosticInfo[] inputDiagnosticInfos) throws StatusException {
		logger.debug("callMethod: objectId={}; methodId={}", objectId, methodId);
		final UaNode node = getNode(objectId);
		logger.debug(" node: {}", node);
		final UaMethod method;
		try {
			// A node that is not a UaMethod fails the cast and is reported as Bad_MethodInvalid.
			method = (UaMethod) getNode(methodId);
			logger.debug(" method: {}", method);
		} catch (final ClassCastException e) {
			logger.debug("MethodId does not correspond to a method object");
			throw new StatusException(
					StatusCodes.Bad_MethodInvalid);
		}

		// Sized from the declared outputs so that listeners can fill it in. It stays null when the
		// method declares no outputs.
		Variant[] outputArguments = null;
		try {
			final Argument[] outputs = method.getOutputArguments();
			if (outputs != null)
				outputArguments = new Variant[outputs.length];
		} catch (final MethodArgumentException e) {
			// An unreadable output definition is reported as an invalid argument.
			throw new StatusException(
					StatusCodes.Bad_InvalidArgument);
		}

		// Inputs are validated and auto-converted before any listener or handler sees them.
		checkInputArguments(inputArguments, inputResults, inputDiagnosticInfos,
				method);

		// Before giving to the handlers of the object or method, raise the call
		// to the listeners...
		boolean handled = fireCall(context, inputArguments, inputResults,
				inputDiagnosticInfos, objectId, node, methodId, method,
				outputArguments);
		logger.debug(" handled: {}", handled);

		// Handlers are tried in this order: call listeners, then the object if it is UaCallable,
		// then the method node. Bad_MethodInvalid from the object falls through to the method; any
		// other error from the object propagates.
		if (!handled) {
			// The call event was not handled by a call listener for the
			// object...
			// Check if the UaNode object implements the UaCallable contract
			if (node instanceof UaCallable)
				try {
					outputArguments = ((UaCallable) node).callMethod(context, methodId,
							inputArguments, inputResults,
							inputDiagnosticInfos);
					handled = true;
				} catch (final StatusException e) {
					if (!(e.getStatusCode()
							.isStatusCode(StatusCodes.Bad_MethodInvalid)))
						throw e;
				}
			if (!handled) {
				// Check if the UaMethod node implements the UaCallable
				// contract
				if (method instanceof UaCallable)
					outputArguments = ((UaCallable) method).callMethod(context,
							methodId, inputArguments, inputResults,
							inputDiagnosticInfos);
				else
					throw new StatusException(
							StatusCodes.Bad_MethodInvalid);
			}
		}
		// Output mismatches only produce warnings, and the outputs are returned anyway.
		checkOutputArguments(outputArguments, method);
		return outputArguments;
	}

	/**
	 * Removes a previously registered CallableListener
	 * 
	 * @param listener
	 */
	public void removeCallListener(CallableListener listener) {
		callListeners.remove(listener);
	}

	/**
	 * Checks that the inputArguments match the expected inputs for the method.
	 * 
	 * @param inputArguments
	 * @param inputResults
	 * @param inputDiagnosticInfos
	 * @param method
	 * @throws StatusException
	 */
	protected void checkInputArguments(Variant[] inputArguments,
			StatusCode[] inputResults, DiagnosticInfo[] inputDiagnosticInfos,
			UaMethod method) throws StatusException {
		// Check arguments against the method definition
		Argument[] methodInputs;
		try {
			methodInputs = method.getInputArguments();
		} catch (MethodArgumentException e) {
			// An unreadable input definition is treated as a method without inputs.
			methodInputs = null;
		}

		int argCount = inputArguments == null ? 0 : inputArguments.length;
		int m = methodInputs == null ? 0 : methodInputs.length;

		logger.debug("checkInputArguments: methodInputs={}; inputArguments={}",
				m, argCount);
		// The count must match exactly: too few arguments gives Bad_ArgumentsMissing, too many
		// gives Bad_InvalidArgument.
		if (argCount < m)
			throw new StatusException(
					StatusCodes.Bad_ArgumentsMissing);
		if (argCount > m)
			throw new StatusException(
					StatusCodes.Bad_InvalidArgument);
		boolean mismatch = false;
		// Every argument is checked, so each mismatch gets its own result and diagnostic. A single
		// Bad_InvalidArgument is thrown at the end.
		for (int i = 0; i < m; i++) {
			// The converted value replaces the entry in the caller's array, so handlers receive
			// the converted arguments.
			inputArguments[i] = getNodeManager().getIoManager().autoConvert(
					inputArguments[i], methodInputs[i].getDataType());
			if (dataTypeEquals(inputArguments[i], methodInputs[i].getDataType())) {
				inputResults[i] = StatusCode.GOOD;
			} else {
				inputResults[i] = new StatusCode(
						StatusCodes.Bad_TypeMismatch);
				UaNode type;
				try {
					// The type lookup only improves the message; when it fails, the NodeId string
					// is used instead.
					type = getNode(methodInputs[i].getDataType());
				} catch (StatusException e) {
					type = null;
				}
				final String expectedDataType = type != null ? type.toString()
						: methodInputs[i].getDataType().toString();
				final String reason = String
						.format("DataType (%s) of inputArgument #%d (%s) does not match the expected (%s)",
								inputArguments[i].getCompositeClass(), i,
								methodInputs[i].getName(), expectedDataType);
				logger.info(reason);
				inputDiagnosticInfos[i] = new DiagnosticInfo(reason, null, null,
						null, null, null, null);
				mismatch = true;
			}
		}
		if (mismatch)
			throw new StatusException(
					StatusCodes.Bad_InvalidArgument);
	}

	/**
	 * Checks that the outputArguments match the expected outputs for the
	 * method.
	 * 
	 * @param outputArguments
	 * @param method
	 * @throws StatusException
	 */
	protected void checkOutputArguments(Variant[] outputArguments,
			UaMethod method) throws StatusException {
		// Check arguments against the method definition
		Argument[] methodOutputs;
		try {
			methodOutputs = method.getOutputArguments();
		} catch (MethodArgumentException e) {
			methodOutputs = null;
		}

		int argCount = outputArguments == null ? 0 : outputArguments.length;
		int m = methodOutputs == null ? 0 : methodOutputs.length;

		if (logger.isDebugEnabled())
			logger.debug("checkOutputArguments: outputArguments={}",
					Arrays.toString(outputArguments));

		// On a count mismatch only a warning is logged and the type checks are skipped.
		if (argCount != m) {
			// Let the case go through with just a warning
			logger.warn("checkOutputArguments: methodOutputs={} != outputArguments={}",
					m, argCount);
			return;
		}
		// Type mismatches in outputs are logged but never fail the call.
		for (int i = 0; i < m; i++)
			if (!dataTypeEquals(outputArguments[i], methodOutputs[i]
					.getDataType())) {
				UaNode type;
				try {
					type = getNode(methodOutputs[i].getDataType());
				} catch (StatusException e) {
					type = null;
				}
				final String expectedDataType = type != null ? type.toString()
						: methodOutputs[i].getDataType().toString();
				final String reason = String
						.format("Method %s(ID=%s): DataType (%s) of outputArgument #%d (%s) does not match the expected (%s)",
								method.getBrowseName(), method.getNodeId(),
								outputArguments[i].getCompositeClass(), i,
								methodOutputs[i].getName(), expectedDataType);
				logger.warn(reason);
			}
	}

	/**
	 * Raises the call to the listeners
	 * 
	 * @param context
	 * @param inputArguments
	 * @param inputResults
	 * @param inputDiagnosticInfos
	 * @param objectId
	 * @param object
	 * @param methodId
	 * @param method
	 * @param outputArguments
	 * @return true, if the call is handled by a listener
	 * @throws StatusException
	 */
	protected boolean fireCall(ServiceContext context, Variant[] inputArguments,
			StatusCode[] inputResults, DiagnosticInfo[] inputDiagnosticInfos,
			NodeId objectId, UaNode object, NodeId methodId, UaMethod method,
			Variant[] outputArguments) throws StatusException {
		logger.debug(" method: {}", method);
		// Listeners run in registration order, those of this manager before those added to the
		// object. The first one returning true ends the chain, and later listeners are not called.
		final List<CallableListener> listeners = new ArrayList<CallableListener>();
		if (callListeners != null)
			listeners.addAll(callListeners);
		if (object instanceof UaObjectNode)
			listeners.addAll(((UaObjectNode) object).getCallListeners());
		for (CallableListener l : listeners)
			if (l.onCall(context,
					objectId, object, methodId, method, inputArguments,
					inputResults,
					inputDiagnosticInfos, outputArguments))
				return true;
		return false;
	}

	@Override
	protected boolean requireUaNode() {
		return true;
	}

}
