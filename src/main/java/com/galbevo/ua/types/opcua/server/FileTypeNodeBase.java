/*
 * Abstract server node for FileType that maps four mandatory properties and six file methods onto
 * abstract hooks. A client method call arrives in callMethod. It compares methodId with the NodeId
 * of each named method component, unpacks the argument Variants by position and type cast, and
 * calls the matching on... hook. It then wraps any result in a one-element Variant array. Local
 * Java callers use open, close, read, write, getPosition and setPosition instead, which reach the
 * same hooks with the internal operation context.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.ServiceContext;
import com.galbevo.ua.types.opcua.FileType;

import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.UnsignedLong;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.builtintypes.Variant;

/**
 * A server-side node representing an instance of {@link FileType}. It maps the Size, Writable,
 * UserWritable and OpenCount properties and dispatches the six file methods to abstract on...
 * hooks, which a subclass must implement.
 */
public abstract class FileTypeNodeBase extends BaseObjectTypeNode implements
		FileType {

	protected FileTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		// Only forwards; the class itself keeps no fields, so open file state belongs to the
		// subclass.
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * The type declares only properties and methods, which need no afterCreate of their own.
	 */
	@Override
	public void afterCreate() {
		// Keep this call in any override, or the inherited object-node setup is skipped.
		super.afterCreate();
	}

	@Override
	@Mandatory
	public UaProperty getSizeNode() {
		// Looked up by standard-namespace browse name on every call; nothing is cached.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Size"));
	}

	@Override
	@Mandatory
	public UnsignedLong getSize() {
		UaVariable n = getSizeNode();
		if (n == null) {
			// Unlike optional properties, a missing mandatory node is an error even when reading.
			throw new RuntimeException("Mandatory node Size does not exist");
		}
		// The stored value must be an UnsignedLong, or the cast throws ClassCastException.
		return (UnsignedLong) n.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setSize(UnsignedLong value) {
		UaVariable n = getSizeNode();
		if (n == null) {
			throw new RuntimeException("Setting Size failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			// The setter checks nothing about size; any value accepted by setValue is stored.
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting Size failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public UaProperty getWritableNode() {
		// Same lookup pattern, using the Writable browse name.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Writable"));
	}

	@Override
	@Mandatory
	public Boolean isWritable() {
		UaVariable n = getWritableNode();
		if (n == null) {
			throw new RuntimeException("Mandatory node Writable does not exist");
		}
		// Returns the boxed Boolean; the cast fails if another type is stored.
		return (Boolean) n.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setWritable(Boolean value) {
		UaVariable n = getWritableNode();
		if (n == null) {
			throw new RuntimeException("Setting Writable failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting Writable failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public UaProperty getUserWritableNode() {
		// Same lookup pattern, using the UserWritable browse name.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "UserWritable"));
	}

	@Override
	@Mandatory
	public Boolean isUserWritable() {
		UaVariable n = getUserWritableNode();
		if (n == null) {
			throw new RuntimeException("Mandatory node UserWritable does not exist");
		}
		return (Boolean) n.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setUserWritable(Boolean value) {
		UaVariable n = getUserWritableNode();
		if (n == null) {
			throw new RuntimeException("Setting UserWritable failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting UserWritable failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public UaProperty getOpenCountNode() {
		// Same lookup pattern, using the OpenCount browse name.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "OpenCount"));
	}

	@Override
	@Mandatory
	public UnsignedShort getOpenCount() {
		UaVariable n = getOpenCountNode();
		if (n == null) {
			throw new RuntimeException("Mandatory node OpenCount does not exist");
		}
		// The stored value must be an UnsignedShort.
		return (UnsignedShort) n.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setOpenCount(UnsignedShort value) {
		UaVariable n = getOpenCountNode();
		if (n == null) {
			throw new RuntimeException("Setting OpenCount failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			// No range check or automatic counting happens here; the subclass must call this to
			// keep OpenCount current.
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting OpenCount failed unexpectedly", e);
		}
	}

	/**
	 * Dispatches calls of the six FileType methods to their on... hooks; other methods go to the
	 * superclass.
	 */
	@Override
	public Variant[] callMethod(ServiceContext context, NodeId methodId,
			Variant[] arguments, StatusCode[] inputArgumentResults,
			DiagnosticInfo[] inputArgumentDiagnosticInfos) throws StatusException {
		// Checks run in the order Open, Close, Read, Write, GetPosition, SetPosition. Each relies
		// on the named component being present, because its result is dereferenced without a
		// check.
		if (getComponent(getQualifiedName("http://opcfoundation.org/UA/", "Open")).getNodeId().equals(methodId)) {
			// Arguments are taken by position: arguments[0] must exist and hold an UnsignedByte,
			// or the cast or index throws. inputArgumentResults and inputArgumentDiagnosticInfos
			// are not filled in.
			final UnsignedByte mode = (UnsignedByte) arguments[0].getValue();
			// The handle chosen by onOpen goes back as the single output. If onOpen returns 7, the
			// caller gets a one-element array holding 7.
			final UnsignedInteger _result_fileHandle = onOpen(context, mode);
			return new Variant[] {
					new Variant(_result_fileHandle)};
		}
		if (getComponent(getQualifiedName("http://opcfoundation.org/UA/", "Close")).getNodeId().equals(methodId)) {
			final UnsignedInteger fileHandle = (UnsignedInteger) arguments[0].getValue();
			onClose(context, fileHandle);
			// Close has no outputs, so null is returned rather than an empty array.
			return null;
		}
		if (getComponent(getQualifiedName("http://opcfoundation.org/UA/", "Read")).getNodeId().equals(methodId)) {
			final UnsignedInteger fileHandle = (UnsignedInteger) arguments[0].getValue();
			// length arrives as a signed Integer, unlike the unsigned handle, and is passed to
			// onRead without a range check.
			final Integer length = (Integer) arguments[1].getValue();
			// The bytes from onRead become the only output; the subclass decides how many to
			// return.
			final byte[] _result_data = onRead(context, fileHandle, length);
			return new Variant[] {
					new Variant(_result_data)};
		}
		if (getComponent(getQualifiedName("http://opcfoundation.org/UA/", "Write")).getNodeId().equals(methodId)) {
			final UnsignedInteger fileHandle = (UnsignedInteger) arguments[0].getValue();
			// The data array goes to onWrite as received.
			final byte[] data = (byte[]) arguments[1].getValue();
			onWrite(context, fileHandle, data);
			return null;
		}
		if (getComponent(getQualifiedName("http://opcfoundation.org/UA/", "GetPosition")).getNodeId().equals(methodId)) {
			final UnsignedInteger fileHandle = (UnsignedInteger) arguments[0].getValue();
			// The position from onGetPosition is wrapped as the only output.
			final UnsignedLong _result_position = onGetPosition(context, fileHandle);
			return new Variant[] {
					new Variant(_result_position)};
		}
		if (getComponent(getQualifiedName("http://opcfoundation.org/UA/", "SetPosition")).getNodeId().equals(methodId)) {
			final UnsignedInteger fileHandle = (UnsignedInteger) arguments[0].getValue();
			// The new position must arrive as an UnsignedLong in the second argument.
			final UnsignedLong position = (UnsignedLong) arguments[1].getValue();
			onSetPosition(context, fileHandle, position);
			return null;
		}
		// Any other methodId falls through to the superclass.
		return super.callMethod(context, methodId, arguments, inputArgumentResults, inputArgumentDiagnosticInfos);
	}

	@Override
	public UnsignedInteger open(final UnsignedByte mode) throws StatusException {
		// Local callers reach the same hook as clients, but with INTERNAL_OPERATION_CONTEXT in
		// place of a client's service context.
		return onOpen(ServiceContext.INTERNAL_OPERATION_CONTEXT, mode);
	}

	/**
	 * Override this method to implement the Open method.
	 */
	protected abstract UnsignedInteger onOpen(ServiceContext context, UnsignedByte mode)
			throws StatusException;

	@Override
	public void close(final UnsignedInteger fileHandle) throws StatusException {
		// Same internal-context routing, to onClose.
		onClose(ServiceContext.INTERNAL_OPERATION_CONTEXT, fileHandle);
	}

	/**
	 * Override this method to implement the Close method.
	 */
	protected abstract void onClose(ServiceContext context, UnsignedInteger fileHandle)
			throws StatusException;

	@Override
	public byte[] read(final UnsignedInteger fileHandle, final Integer length) throws StatusException {
		// Same internal-context routing, to onRead; length is passed unchecked.
		return onRead(ServiceContext.INTERNAL_OPERATION_CONTEXT, fileHandle, length);
	}

	/**
	 * Override this method to implement the Read method.
	 */
	protected abstract byte[] onRead(ServiceContext context, UnsignedInteger fileHandle, Integer length)
			throws StatusException;

	@Override
	public void write(final UnsignedInteger fileHandle, final byte[] data) throws StatusException {
		// Same internal-context routing, to onWrite.
		onWrite(ServiceContext.INTERNAL_OPERATION_CONTEXT, fileHandle, data);
	}

	/**
	 * Override this method to implement the Write method.
	 */
	protected abstract void onWrite(ServiceContext context, UnsignedInteger fileHandle, byte[] data)
			throws StatusException;

	@Override
	public UnsignedLong getPosition(final UnsignedInteger fileHandle) throws StatusException {
		// Same internal-context routing, to onGetPosition.
		return onGetPosition(ServiceContext.INTERNAL_OPERATION_CONTEXT, fileHandle);
	}

	/**
	 * Override this method to implement the GetPosition method.
	 */
	protected abstract UnsignedLong onGetPosition(ServiceContext context, UnsignedInteger fileHandle)
			throws StatusException;

	@Override
	public void setPosition(final UnsignedInteger fileHandle, final UnsignedLong position) throws StatusException {
		// Same internal-context routing, to onSetPosition.
		onSetPosition(ServiceContext.INTERNAL_OPERATION_CONTEXT, fileHandle, position);
	}

	/**
	 * Override this method to implement the SetPosition method.
	 */
	protected abstract void onSetPosition(ServiceContext context, UnsignedInteger fileHandle, UnsignedLong position)
			throws StatusException;
}
