package com.galbevo.ua.server.io;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.WriteAccess;
import com.galbevo.ua.nodes.UaMethod;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.ServiceContext;

import java.util.EnumSet;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.AccessLevel;
import org.opcfoundation.ua.core.TimestampsToReturn;
import org.opcfoundation.ua.utils.NumericRange;

/**
 * Listener of the IoManager. The getters return null for "no opinion"; the read and write
 * methods return true when they have handled the operation.
 */
public interface IoManagerListener {

	/**
	 * @return the access level the user of the context has for the variable, or null
	 */
	public EnumSet<AccessLevel> onGetUserAccessLevel(ServiceContext serviceContext, NodeId nodeId,
			UaVariable node);

	/**
	 * @return whether the user of the context may execute the method, or null
	 */
	public Boolean onGetUserExecutable(ServiceContext serviceContext, NodeId nodeId, UaMethod node);

	/**
	 * @return the write mask for the user of the context, or null
	 */
	public EnumSet<WriteAccess> onGetUserWriteMask(ServiceContext serviceContext, NodeId nodeId, UaNode node);

	/**
	 * Called after a non-value attribute has been read into dataValue.
	 */
	public boolean onReadNonValue(ServiceContext serviceContext, NodeId nodeId, UaNode node,
			UnsignedInteger attributeId, DataValue dataValue) throws StatusException;

	/**
	 * Called after the Value attribute has been read into dataValue.
	 */
	public boolean onReadValue(ServiceContext serviceContext, NodeId nodeId, UaVariable node,
			NumericRange indexRange, TimestampsToReturn timestampsToReturn, DateTime minTimestamp,
			DataValue dataValue) throws StatusException;

	/**
	 * Called before a non-value attribute is written. Returning true means the write is handled.
	 */
	public boolean onWriteNonValue(ServiceContext serviceContext, NodeId nodeId, UaNode node,
			UnsignedInteger attributeId, DataValue dataValue) throws StatusException;

	/**
	 * Called before the Value attribute is written. Returning true means the write is handled.
	 */
	public boolean onWriteValue(ServiceContext serviceContext, NodeId nodeId, UaVariable node,
			NumericRange indexRange, DataValue dataValue) throws StatusException;
}
