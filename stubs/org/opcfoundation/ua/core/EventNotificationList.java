// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * A NotificationData holding an array of EventFieldList. clone gives a new array of cloned
 * entries, and null entries or a null array stay null.
 */
public class EventNotificationList extends NotificationData {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(914L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(916L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(915L)));

	protected EventFieldList[] events;

	public EventNotificationList() {
	}

	public EventNotificationList(EventFieldList[] events) {
		this.events = events;
	}

	public EventFieldList[] getEvents() {
		return events;
	}

	public void setEvents(EventFieldList[] events) {
		this.events = events;
	}

	@Override
	public EventNotificationList clone() {
		EventNotificationList result = new EventNotificationList();
		if (events != null) {
			result.events = new EventFieldList[events.length];
			for (int i = 0; i < events.length; i++)
				result.events[i] = events[i] == null ? null : events[i].clone();
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		EventNotificationList other = (EventNotificationList) obj;
		return Arrays.deepEquals(events, other.events);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Arrays.deepHashCode(events);
		return h;
	}

	@Override
	public String toString() {
		return "EventNotificationList: " + "Events=" + Arrays.deepToString(events);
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
