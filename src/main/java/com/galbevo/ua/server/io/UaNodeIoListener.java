package com.galbevo.ua.server.io;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.WriteAccess;
import com.galbevo.ua.server.ServiceContext;

import java.util.EnumSet;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Listener for the I/O of the non-value attributes of one node.
 */
public interface UaNodeIoListener {

	/**
	 * @return the write mask for the user of the context, or null for no opinion
	 */
	public EnumSet<WriteAccess> onGetUserWriteMask(ServiceContext serviceContext);

	/**
	 * @return true, if the read was handled
	 */
	public boolean onReadNonValue(ServiceContext serviceContext, UnsignedInteger attributeId, DataValue dataValue)
			throws StatusException;

	/**
	 * @return true, if the write was handled
	 */
	public boolean onWriteNonValue(ServiceContext serviceContext, UnsignedInteger attributeId,
			DataValue dataValue) throws StatusException;
}
