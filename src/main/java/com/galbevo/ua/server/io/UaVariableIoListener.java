package com.galbevo.ua.server.io;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.server.ServiceContext;

import java.util.EnumSet;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.core.AccessLevel;
import org.opcfoundation.ua.core.TimestampsToReturn;
import org.opcfoundation.ua.utils.NumericRange;

/**
 * Listener for the I/O of one variable, including its Value attribute.
 */
public interface UaVariableIoListener extends UaNodeIoListener {

	/**
	 * @return the access level for the user of the context, or null for no opinion
	 */
	public EnumSet<AccessLevel> onGetUserAccessLevel(ServiceContext serviceContext);

	/**
	 * @return true, if the read was handled
	 */
	public boolean onReadValue(ServiceContext serviceContext, NumericRange indexRange,
			TimestampsToReturn timestampsToReturn, DateTime minTimestamp, DataValue dataValue)
			throws StatusException;

	/**
	 * @return true, if the write was handled
	 */
	public boolean onWriteValue(ServiceContext serviceContext, NumericRange indexRange, DataValue dataValue)
			throws StatusException;
}
