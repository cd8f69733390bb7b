// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class NotificationMessage implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(803L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(805L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(804L)));

	protected UnsignedInteger sequenceNumber;
	protected DateTime publishTime;
	protected ExtensionObject[] notificationData;

	public NotificationMessage() {
	}

	public NotificationMessage(UnsignedInteger sequenceNumber, DateTime publishTime, ExtensionObject[] notificationData) {
		this.sequenceNumber = sequenceNumber;
		this.publishTime = publishTime;
		this.notificationData = notificationData;
	}

	public UnsignedInteger getSequenceNumber() {
		return sequenceNumber;
	}

	public void setSequenceNumber(UnsignedInteger sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	public DateTime getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(DateTime publishTime) {
		this.publishTime = publishTime;
	}

	public ExtensionObject[] getNotificationData() {
		return notificationData;
	}

	public void setNotificationData(ExtensionObject[] notificationData) {
		this.notificationData = notificationData;
	}

	@Override
	public NotificationMessage clone() {
		NotificationMessage result = new NotificationMessage();
		result.sequenceNumber = sequenceNumber;
		result.publishTime = publishTime;
		result.notificationData = notificationData == null ? null : notificationData.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		NotificationMessage other = (NotificationMessage) obj;
		return Objects.equals(sequenceNumber, other.sequenceNumber)
				&& Objects.equals(publishTime, other.publishTime)
				&& Arrays.deepEquals(notificationData, other.notificationData);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(sequenceNumber);
		h = 31 * h + Objects.hashCode(publishTime);
		h = 31 * h + Arrays.deepHashCode(notificationData);
		return h;
	}

	@Override
	public String toString() {
		return "NotificationMessage: " + "SequenceNumber=" + sequenceNumber + ", "
				+ "PublishTime=" + publishTime + ", "
				+ "NotificationData=" + Arrays.deepToString(notificationData);
	}

	@Override
	public ExpandedNodeId getTypeId() {
		return ID;
	}

	@Override
	public ExpandedNodeId getBinaryEncodeId() {
		return BINARY;
	}

	@Override
	public ExpandedNodeId getXmlEncodeId() {
		return XML;
	}

}
