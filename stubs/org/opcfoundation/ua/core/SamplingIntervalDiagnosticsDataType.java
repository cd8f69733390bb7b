// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class SamplingIntervalDiagnosticsDataType implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(856L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(858L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(857L)));

	protected Double samplingInterval;
	protected UnsignedInteger monitoredItemCount;
	protected UnsignedInteger maxMonitoredItemCount;
	protected UnsignedInteger disabledMonitoredItemCount;

	public SamplingIntervalDiagnosticsDataType() {
	}

	public SamplingIntervalDiagnosticsDataType(Double samplingInterval, UnsignedInteger monitoredItemCount, UnsignedInteger maxMonitoredItemCount, UnsignedInteger disabledMonitoredItemCount) {
		this.samplingInterval = samplingInterval;
		this.monitoredItemCount = monitoredItemCount;
		this.maxMonitoredItemCount = maxMonitoredItemCount;
		this.disabledMonitoredItemCount = disabledMonitoredItemCount;
	}

	public Double getSamplingInterval() {
		return samplingInterval;
	}

	public void setSamplingInterval(Double samplingInterval) {
		this.samplingInterval = samplingInterval;
	}

	public UnsignedInteger getMonitoredItemCount() {
		return monitoredItemCount;
	}

	public void setMonitoredItemCount(UnsignedInteger monitoredItemCount) {
		this.monitoredItemCount = monitoredItemCount;
	}

	public UnsignedInteger getMaxMonitoredItemCount() {
		return maxMonitoredItemCount;
	}

	public void setMaxMonitoredItemCount(UnsignedInteger maxMonitoredItemCount) {
		this.maxMonitoredItemCount = maxMonitoredItemCount;
	}

	public UnsignedInteger getDisabledMonitoredItemCount() {
		return disabledMonitoredItemCount;
	}

	public void setDisabledMonitoredItemCount(UnsignedInteger disabledMonitoredItemCount) {
		this.disabledMonitoredItemCount = disabledMonitoredItemCount;
	}

	@Override
	public SamplingIntervalDiagnosticsDataType clone() {
		SamplingIntervalDiagnosticsDataType result = new SamplingIntervalDiagnosticsDataType();
		result.samplingInterval = samplingInterval;
		result.monitoredItemCount = monitoredItemCount;
		result.maxMonitoredItemCount = maxMonitoredItemCount;
		result.disabledMonitoredItemCount = disabledMonitoredItemCount;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		SamplingIntervalDiagnosticsDataType other = (SamplingIntervalDiagnosticsDataType) obj;
		return Objects.equals(samplingInterval, other.samplingInterval)
				&& Objects.equals(monitoredItemCount, other.monitoredItemCount)
				&& Objects.equals(maxMonitoredItemCount, other.maxMonitoredItemCount)
				&& Objects.equals(disabledMonitoredItemCount, other.disabledMonitoredItemCount);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(samplingInterval);
		h = 31 * h + Objects.hashCode(monitoredItemCount);
		h = 31 * h + Objects.hashCode(maxMonitoredItemCount);
		h = 31 * h + Objects.hashCode(disabledMonitoredItemCount);
		return h;
	}

	@Override
	public String toString() {
		return "SamplingIntervalDiagnosticsDataType: " + "SamplingInterval=" + samplingInterval + ", "
				+ "MonitoredItemCount=" + monitoredItemCount + ", "
				+ "MaxMonitoredItemCount=" + maxMonitoredItemCount + ", "
				+ "DisabledMonitoredItemCount=" + disabledMonitoredItemCount;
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
