// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Plain value holder for an offset and a daylight-saving flag, both nullable wrappers set without
 * range checks. clone copies both references, and equals, hashCode and toString all use both
 * fields.
 */
public class TimeZoneDataType implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(8912L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(8917L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(8913L)));

	protected Short offset;
	protected Boolean daylightSavingInOffset;

	public TimeZoneDataType() {
	}

	public TimeZoneDataType(Short offset, Boolean daylightSavingInOffset) {
		this.offset = offset;
		this.daylightSavingInOffset = daylightSavingInOffset;
	}

	public Short getOffset() {
		return offset;
	}

	public void setOffset(Short offset) {
		this.offset = offset;
	}

	public Boolean getDaylightSavingInOffset() {
		return daylightSavingInOffset;
	}

	public void setDaylightSavingInOffset(Boolean daylightSavingInOffset) {
		this.daylightSavingInOffset = daylightSavingInOffset;
	}

	@Override
	public TimeZoneDataType clone() {
		TimeZoneDataType result = new TimeZoneDataType();
		result.offset = offset;
		result.daylightSavingInOffset = daylightSavingInOffset;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		TimeZoneDataType other = (TimeZoneDataType) obj;
		return Objects.equals(offset, other.offset)
				&& Objects.equals(daylightSavingInOffset, other.daylightSavingInOffset);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(offset);
		h = 31 * h + Objects.hashCode(daylightSavingInOffset);
		return h;
	}

	@Override
	public String toString() {
		return "TimeZoneDataType: " + "Offset=" + offset + ", "
				+ "DaylightSavingInOffset=" + daylightSavingInOffset;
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
