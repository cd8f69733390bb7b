// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.Variant;

/**
 * Pairs a client handle with an array of Variant event fields. clone copies the array but shares
 * its Variant elements.
 */
public class EventFieldList implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(917L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(919L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(918L)));

	protected UnsignedInteger clientHandle;
	protected Variant[] eventFields;

	public EventFieldList() {
	}

	public EventFieldList(UnsignedInteger clientHandle, Variant[] eventFields) {
		this.clientHandle = clientHandle;
		this.eventFields = eventFields;
	}

	public UnsignedInteger getClientHandle() {
		return clientHandle;
	}

	public void setClientHandle(UnsignedInteger clientHandle) {
		this.clientHandle = clientHandle;
	}

	public Variant[] getEventFields() {
		return eventFields;
	}

	public void setEventFields(Variant[] eventFields) {
		this.eventFields = eventFields;
	}

	@Override
	public EventFieldList clone() {
		EventFieldList result = new EventFieldList();
		result.clientHandle = clientHandle;
		result.eventFields = eventFields == null ? null : eventFields.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		EventFieldList other = (EventFieldList) obj;
		return Objects.equals(clientHandle, other.clientHandle)
				&& Arrays.deepEquals(eventFields, other.eventFields);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(clientHandle);
		h = 31 * h + Arrays.deepHashCode(eventFields);
		return h;
	}

	@Override
	public String toString() {
		return "EventFieldList: " + "ClientHandle=" + clientHandle + ", "
				+ "EventFields=" + Arrays.deepToString(eventFields);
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
