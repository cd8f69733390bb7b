/*
 * Makes a server status variable report live times. After creation it records the start time and
 * registers two I/O listeners with the node manager's I/O manager. The listener on the CurrentTime
 * child answers value reads itself, using the read's server timestamp. The listener on this node
 * writes that timestamp into the status structure being read and then returns false. setShutdown
 * writes the shutdown reason and the countdown through the base class setters.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.WriteAccess;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.ServiceContext;
import com.galbevo.ua.server.io.UaVariableIoListener;

import java.util.EnumSet;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.AccessLevel;
import org.opcfoundation.ua.core.ServerStatusDataType;
import org.opcfoundation.ua.core.TimestampsToReturn;
import org.opcfoundation.ua.utils.NumericRange;

@com.galbevo.ua.TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2138")
public class ServerStatusTypeNode extends ServerStatusTypeNodeBase {
	/**
	 * Constructs a node that implements the {@link ServerStatusType} Variable
	 * Type.
	 */
	protected ServerStatusTypeNode(NodeManagerUaNode nodeManager,
			org.opcfoundation.ua.builtintypes.NodeId nodeId,
			org.opcfoundation.ua.builtintypes.QualifiedName browseName,
			org.opcfoundation.ua.builtintypes.LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		super.afterCreate();
		// Runs after super.afterCreate, so the children have already received their own hooks;
		// StartTime records the moment this line runs.
		this.setStartTime(DateTime.currentTime());
		// This listener is registered on the CurrentTime child, not on this node. Its other
		// callbacks do nothing and return null or false.
		getNodeManager().getIoManager().addNodeListener(getCurrentTimeNode(),
				new UaVariableIoListener() {
					@Override
					public final EnumSet<AccessLevel> onGetUserAccessLevel(
							final ServiceContext serviceContext) {
						return null;
					}

					@Override
					public final EnumSet<WriteAccess> onGetUserWriteMask(
							final ServiceContext serviceContext) {
						return null;
					}

					@Override
					public final boolean onReadNonValue(
							final ServiceContext serviceContext,
							final UnsignedInteger attributeId,
							final DataValue dataValue) throws StatusException {
						return false;
					}

					/**
					 * Returns the server timestamp of the read as the current
					 * time.
					 */
					@Override
					public final boolean onReadValue(
							final ServiceContext serviceContext,
							final NumericRange indexRange,
							final TimestampsToReturn timestampsToReturn,
							final DateTime notificationTime,
							final DataValue dataValue)
							throws StatusException {
						// The server timestamp already carried by the DataValue becomes the value,
						// the source timestamp and the server timestamp, all with Good status. For
						// a read stamped at time T, the value returned is T.
						final DateTime serverTimestamp = dataValue
								.getServerTimestamp();
						dataValue.setStatusCode(StatusCode.GOOD);
						dataValue.setSourceTimestamp(serverTimestamp);
						dataValue.setServerTimestamp(serverTimestamp);
						dataValue.setValue(new Variant(serverTimestamp));
						return true;
					}

					@Override
					public final boolean onWriteNonValue(
							final ServiceContext serviceContext,
							final UnsignedInteger attributeId,
							final DataValue dataValue) throws StatusException {
						return false;
					}

					@Override
					public final boolean onWriteValue(
							final ServiceContext serviceContext,
							final NumericRange indexRange,
							final DataValue dataValue) throws StatusException {
						return false;
					}
				});

		// The second listener is registered on the status node itself, so reads of the whole
		// structure are adjusted too.
		getNodeManager().getIoManager().addNodeListener(this,
				new UaVariableIoListener() {
					@Override
					public final EnumSet<AccessLevel> onGetUserAccessLevel(
							final ServiceContext serviceContext) {
						return null;
					}

					@Override
					public final EnumSet<WriteAccess> onGetUserWriteMask(
							final ServiceContext serviceContext) {
						return null;
					}

					@Override
					public final boolean onReadNonValue(
							final ServiceContext serviceContext,
							final UnsignedInteger attributeId,
							final DataValue dataValue) throws StatusException {
						return false;
					}

					/**
					 * Stamps the read status value with the server timestamp as
					 * its current time and source timestamp.
					 */
					@Override
					public final boolean onReadValue(
							final ServiceContext serviceContext,
							final NumericRange indexRange,
							final TimestampsToReturn timestampsToReturn,
							final DateTime notificationTime,
							final DataValue dataValue)
							throws StatusException {
						// The value is cast to ServerStatusDataType and changed in place, so any
						// value of another type raises ClassCastException.
						final ServerStatusDataType serverStatusDataType = (ServerStatusDataType) dataValue
								.getValue().getValue();
						final DateTime serverTimestamp = dataValue
								.getServerTimestamp();
						// Only the current time inside the structure and the source timestamp
						// change; the server timestamp stays as it was.
						serverStatusDataType.setCurrentTime(serverTimestamp);
						dataValue.setSourceTimestamp(serverTimestamp);
						// Returns false after changing dataValue, whereas the CurrentTime listener
						// returns true.
						return false;
					}

					@Override
					public final boolean onWriteNonValue(
							final ServiceContext serviceContext,
							final UnsignedInteger attributeId,
							final DataValue dataValue) throws StatusException {
						return false;
					}

					@Override
					public final boolean onWriteValue(
							final ServiceContext serviceContext,
							final NumericRange indexRange,
							final DataValue dataValue) throws StatusException {
						return false;
					}
				});
	}

	/**
	 * Sets the shutdown reason and the seconds till shutdown.
	 *
	 * @param seconds
	 *            the seconds till shutdown
	 * @param reason
	 *            localized text telling the reason
	 */
	final void setShutdown(final long seconds, final LocalizedText reason) {
		// The reason is written before the seconds, so if the second write throws, the new reason
		// is already stored. The long seconds value is converted to UnsignedInteger, and each
		// setter throws RuntimeException if its child is missing or the write fails.
		setShutdownReason(reason);
		setSecondsTillShutdown(UnsignedInteger.valueOf(seconds));
	}
}
