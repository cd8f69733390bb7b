/*
 * Gives typed access to a file object's properties and methods. Each property getter looks up a
 * child property by browse name in the standard namespace and unwraps its locally held value,
 * without sending a read request. Each setter writes through UaVariable.setValue. Each method
 * wrapper packs its arguments into an Object array in the server method's input order and calls
 * callMethod with the method's browse name. For methods with an output, the first element is cast
 * to the expected type. The handle returned by open is the first argument of close, read, write,
 * getPosition and setPosition.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.MethodCallStatusException;
import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.FileType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.UnsignedLong;
import org.opcfoundation.ua.builtintypes.UnsignedShort;

/**
 * A type from the OPC UA model &lt;http://opcfoundation.org/UA/&gt;.
 * <p>
 * Supports controlling access to a file similar to how files are accessed in
 * programming languages. By calling the Open method in the File object a handle
 * is created, which can be used to access the file object.
 */
public abstract class FileTypeImplBase extends BaseObjectTypeImpl implements FileType {

	protected FileTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	@Override
	@Mandatory
	public UaProperty getSizeNode() {
		// The lookup uses the browse name "Size" in the standard namespace. The getters and
		// setters below test its result for null before using it.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Size"));
	}

	@Override
	@Mandatory
	public UnsignedLong getSize() {
		// No server round trip happens here. The value comes from the node's DataValue, then its
		// Variant, then the contained object.
		UaProperty n = getSizeNode();
		if (n == null) {
			return null;
		}
		return (UnsignedLong) n.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setSize(UnsignedLong value) throws StatusException {
		final UaVariable n = getSizeNode();
		if (n == null) {
			// Unlike the getter, which returns null, a missing node here raises an unchecked
			// exception so the write cannot be silently lost.
			throw new RuntimeException("Setting Size failed, the Optional node does not exist");
		}
		n.setValue(value);
	}

	@Override
	@Mandatory
	public UaProperty getWritableNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Writable"));
	}

	@Override
	@Mandatory
	public Boolean isWritable() {
		UaProperty n = getWritableNode();
		if (n == null) {
			return null;
		}
		return (Boolean) n.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setWritable(Boolean value) throws StatusException {
		final UaVariable n = getWritableNode();
		if (n == null) {
			throw new RuntimeException("Setting Writable failed, the Optional node does not exist");
		}
		n.setValue(value);
	}

	@Override
	@Mandatory
	public UaProperty getUserWritableNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "UserWritable"));
	}

	@Override
	@Mandatory
	public Boolean isUserWritable() {
		UaProperty n = getUserWritableNode();
		if (n == null) {
			return null;
		}
		return (Boolean) n.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setUserWritable(Boolean value) throws StatusException {
		final UaVariable n = getUserWritableNode();
		if (n == null) {
			throw new RuntimeException("Setting UserWritable failed, the Optional node does not exist");
		}
		n.setValue(value);
	}

	@Override
	@Mandatory
	public UaProperty getOpenCountNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "OpenCount"));
	}

	@Override
	@Mandatory
	public UnsignedShort getOpenCount() {
		UaProperty n = getOpenCountNode();
		if (n == null) {
			return null;
		}
		return (UnsignedShort) n.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setOpenCount(UnsignedShort value) throws StatusException {
		final UaVariable n = getOpenCountNode();
		if (n == null) {
			throw new RuntimeException("Setting OpenCount failed, the Optional node does not exist");
		}
		n.setValue(value);
	}

	/**
	 * The single input argument is the mode byte. Element 0 of callMethod's outputs is the handle,
	 * cast to UnsignedInteger.
	 */
	@Override
	public UnsignedInteger open(UnsignedByte mode) throws MethodCallStatusException, ServiceException {
		final Object[] inputArguments = new Object[1];
		inputArguments[0] = mode;
		return (UnsignedInteger) callMethod(getQualifiedName("http://opcfoundation.org/UA/", "Open"),
				inputArguments)[0];
	}

	@Override
	public void close(UnsignedInteger fileHandle) throws MethodCallStatusException, ServiceException {
		final Object[] inputArguments = new Object[1];
		inputArguments[0] = fileHandle;
		callMethod(getQualifiedName("http://opcfoundation.org/UA/", "Close"), inputArguments);
	}

	@Override
	public byte[] read(UnsignedInteger fileHandle, Integer length) throws MethodCallStatusException, ServiceException {
		final Object[] inputArguments = new Object[2];
		inputArguments[0] = fileHandle;
		inputArguments[1] = length;
		return (byte[]) callMethod(getQualifiedName("http://opcfoundation.org/UA/", "Read"), inputArguments)[0];
	}

	@Override
	public void write(UnsignedInteger fileHandle, byte[] data) throws MethodCallStatusException, ServiceException {
		final Object[] inputArguments = new Object[2];
		inputArguments[0] = fileHandle;
		inputArguments[1] = data;
		callMethod(getQualifiedName("http://opcfoundation.org/UA/", "Write"), inputArguments);
	}

	@Override
	public UnsignedLong getPosition(UnsignedInteger fileHandle) throws MethodCallStatusException, ServiceException {
		final Object[] inputArguments = new Object[1];
		inputArguments[0] = fileHandle;
		return (UnsignedLong) callMethod(getQualifiedName("http://opcfoundation.org/UA/", "GetPosition"),
				inputArguments)[0];
	}

	@Override
	public void setPosition(UnsignedInteger fileHandle, UnsignedLong position)
			throws MethodCallStatusException, ServiceException {
		final Object[] inputArguments = new Object[2];
		inputArguments[0] = fileHandle;
		inputArguments[1] = position;
		callMethod(getQualifiedName("http://opcfoundation.org/UA/", "SetPosition"), inputArguments);
	}
}
