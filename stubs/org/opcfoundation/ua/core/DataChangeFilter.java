// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class DataChangeFilter extends MonitoringFilter {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(722L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(724L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(723L)));

	protected DataChangeTrigger trigger;
	protected UnsignedInteger deadbandType;
	protected Double deadbandValue;

	public DataChangeFilter() {
	}

	public DataChangeFilter(DataChangeTrigger trigger, UnsignedInteger deadbandType, Double deadbandValue) {
		this.trigger = trigger;
		this.deadbandType = deadbandType;
		this.deadbandValue = deadbandValue;
	}

	public DataChangeTrigger getTrigger() {
		return trigger;
	}

	public void setTrigger(DataChangeTrigger trigger) {
		this.trigger = trigger;
	}

	public UnsignedInteger getDeadbandType() {
		return deadbandType;
	}

	public void setDeadbandType(UnsignedInteger deadbandType) {
		this.deadbandType = deadbandType;
	}

	public Double getDeadbandValue() {
		return deadbandValue;
	}

	public void setDeadbandValue(Double deadbandValue) {
		this.deadbandValue = deadbandValue;
	}

	@Override
	public DataChangeFilter clone() {
		DataChangeFilter result = new DataChangeFilter();
		result.trigger = trigger;
		result.deadbandType = deadbandType;
		result.deadbandValue = deadbandValue;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		DataChangeFilter other = (DataChangeFilter) obj;
		return Objects.equals(trigger, other.trigger)
				&& Objects.equals(deadbandType, other.deadbandType)
				&& Objects.equals(deadbandValue, other.deadbandValue);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(trigger);
		h = 31 * h + Objects.hashCode(deadbandType);
		h = 31 * h + Objects.hashCode(deadbandValue);
		return h;
	}

	@Override
	public String toString() {
		return "DataChangeFilter: " + "Trigger=" + trigger + ", "
				+ "DeadbandType=" + deadbandType + ", "
				+ "DeadbandValue=" + deadbandValue;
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
