// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.Variant;

public class HistoryEventFieldList implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(920L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(922L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(921L)));

	protected Variant[] eventFields;

	public HistoryEventFieldList() {
	}

	public HistoryEventFieldList(Variant[] eventFields) {
		this.eventFields = eventFields;
	}

	public Variant[] getEventFields() {
		return eventFields;
	}

	public void setEventFields(Variant[] eventFields) {
		this.eventFields = eventFields;
	}

	@Override
	public HistoryEventFieldList clone() {
		HistoryEventFieldList result = new HistoryEventFieldList();
		result.eventFields = eventFields == null ? null : eventFields.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		HistoryEventFieldList other = (HistoryEventFieldList) obj;
		return Arrays.deepEquals(eventFields, other.eventFields);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Arrays.deepHashCode(eventFields);
		return h;
	}

	@Override
	public String toString() {
		return "HistoryEventFieldList: " + "EventFields=" + Arrays.deepToString(eventFields);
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
