/*
 * Acts as the client-side view of a file object on a server. It adds live reads of the Size,
 * OpenCount and Writable properties to the base accessors, which only return the locally held
 * values. Each read first asks the server and, if that service call fails, falls back to the value
 * already held by the property node. A Bad status code in the resulting value is raised as a
 * StatusException. The open overloads turn a set of FileTypeOpenMode flags into one byte and pass
 * it on to the base open method, whose handle the other file methods take.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.FileTypeOpenMode;
import com.galbevo.ua.MethodCallStatusException;
import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.client.nodes.UaPropertyImpl;

import java.util.EnumSet;

import org.apache.log4j.Logger;
import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.UnsignedLong;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.core.StatusCodes;

/**
 * A type from the OPC UA model &lt;http://opcfoundation.org/UA/&gt;.
 * <p>
 * Supports controlling access to a file similar to how files are accessed in
 * programming languages. By calling the Open method in the File object a handle
 * is created, which can be used to access the file object.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11575")
public class FileTypeImpl extends FileTypeImplBase {
	/**
	 * Shared by all instances. Failed server reads are logged at debug level, and a missing or
	 * wrongly typed Size node is logged at info level.
	 */
	private static Logger logger = Logger.getLogger(FileTypeImpl.class);

	public FileTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	/**
	 * Uses the source timestamp of a fresh Size read instead of a separate property, so each call
	 * costs a read and throws under the same conditions as readSizeValue.
	 */
	public DateTime getTimestamp() throws StatusException {
		return readSizeValue().getSourceTimestamp();
	}

	/**
	 * FileTypeOpenMode.getValue folds the set into the single mode byte expected by
	 * open(UnsignedByte). The result is the handle returned by the server's Open method.
	 */
	public UnsignedInteger open(EnumSet<FileTypeOpenMode> mode) throws MethodCallStatusException, ServiceException {
		return open(FileTypeOpenMode.getValue(mode));
	}

	/**
	 * Varargs form of the set overload; the listed modes are folded into one byte the same way.
	 */
	public UnsignedInteger open(FileTypeOpenMode... mode) throws MethodCallStatusException, ServiceException {
		return open(FileTypeOpenMode.getValue(mode));
	}

	/**
	 * Returns null when the value holds nothing, instead of failing on the cast. A value with a
	 * Bad status code is thrown rather than returned.
	 */
	public UnsignedShort readOpenCount() throws StatusException {
		DataValue value;
		try {
			value = ((UaPropertyImpl) this.getOpenCountNode()).readValue();
		} catch (final ServiceException e) {
			logger.debug("getOpenCount: Failed to readValue: " + e);
			// Read from the cache
			value = getOpenCountNode().getValue();
		}
		// The status is checked before the null check, so a Bad read is reported as an exception
		// rather than as a null count.
		if (value.getStatusCode().isBad()) {
			throw new StatusException(value.getStatusCode());
		}
		if (value.isNull()) {
			return null;
		}
		return (UnsignedShort) value.getValue().getValue();
	}

	/**
	 * Status handling and the cache fallback both come from readSizeValue; this method only
	 * unwraps the variant content as UnsignedLong.
	 */
	public UnsignedLong readSize() throws StatusException {
		final DataValue value = readSizeValue();
		return (UnsignedLong) value.getValue().getValue();
	}

	/**
	 * Returns the whole DataValue rather than just the number, so getTimestamp can reuse it. An
	 * absent Size node and a node that is not a UaPropertyImpl both become Bad_NodeIdUnknown.
	 */
	public DataValue readSizeValue() throws StatusException {
		DataValue value;
		try {
			value = ((UaPropertyImpl) this.getSizeNode()).readValue();
		} catch (final ServiceException e) {
			// The guard avoids building the message string when debug logging is off.
			if (logger.isDebugEnabled()) {
				logger.debug("getSize: Failed to readValue: " + e);
			}
			// Read from the cache
			value = getSizeNode().getValue();
		} catch (final NullPointerException e) {
			logger.info("Could not read Size: no such property");
			throw new StatusException(StatusCodes.Bad_NodeIdUnknown);
		} catch (ClassCastException e) {
			logger.info("Could not read Size: not a property node");
			throw new StatusException(StatusCodes.Bad_NodeIdUnknown);
		}
		// A value taken from the cache is checked here too, so a Bad cached status also throws.
		if (value.getStatusCode().isBad()) {
			throw new StatusException(value.getStatusCode());
		}
		return value;
	}

	/**
	 * Same read, fallback and status sequence as readOpenCount, returning null for an empty value.
	 */
	public Boolean readWritable() throws StatusException {
		DataValue value;
		try {
			value = ((UaPropertyImpl) this.getWritableNode()).readValue();
		} catch (final ServiceException e) {
			logger.debug("isWritable: Failed to readValue: " + e);
			// Read from the cache
			value = getWritableNode().getValue();
		}
		if (value.getStatusCode().isBad()) {
			throw new StatusException(value.getStatusCode());
		}
		if (value.isNull()) {
			return null;
		}
		return (Boolean) value.getValue().getValue();
	}
}
