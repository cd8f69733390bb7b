// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Keeps five nullable parameter fields. clone copies every reference, so the copy and the source
 * share the same filter ExtensionObject. equals and hashCode use all five fields.
 */
public class MonitoringParameters implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(740L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(742L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(741L)));

	protected UnsignedInteger clientHandle;
	protected Double samplingInterval;
	protected ExtensionObject filter;
	protected UnsignedInteger queueSize;
	protected Boolean discardOldest;

	public MonitoringParameters() {
	}

	public MonitoringParameters(UnsignedInteger clientHandle, Double samplingInterval, ExtensionObject filter, UnsignedInteger queueSize, Boolean discardOldest) {
		this.clientHandle = clientHandle;
		this.samplingInterval = samplingInterval;
		this.filter = filter;
		this.queueSize = queueSize;
		this.discardOldest = discardOldest;
	}

	public UnsignedInteger getClientHandle() {
		return clientHandle;
	}

	public void setClientHandle(UnsignedInteger clientHandle) {
		this.clientHandle = clientHandle;
	}

	public Double getSamplingInterval() {
		return samplingInterval;
	}

	public void setSamplingInterval(Double samplingInterval) {
		this.samplingInterval = samplingInterval;
	}

	public ExtensionObject getFilter() {
		return filter;
	}

	public void setFilter(ExtensionObject filter) {
		this.filter = filter;
	}

	public UnsignedInteger getQueueSize() {
		return queueSize;
	}

	public void setQueueSize(UnsignedInteger queueSize) {
		this.queueSize = queueSize;
	}

	public Boolean getDiscardOldest() {
		return discardOldest;
	}

	public void setDiscardOldest(Boolean discardOldest) {
		this.discardOldest = discardOldest;
	}

	@Override
	public MonitoringParameters clone() {
		MonitoringParameters result = new MonitoringParameters();
		result.clientHandle = clientHandle;
		result.samplingInterval = samplingInterval;
		result.filter = filter;
		result.queueSize = queueSize;
		result.discardOldest = discardOldest;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		MonitoringParameters other = (MonitoringParameters) obj;
		return Objects.equals(clientHandle, other.clientHandle)
				&& Objects.equals(samplingInterval, other.samplingInterval)
				&& Objects.equals(filter, other.filter)
				&& Objects.equals(queueSize, other.queueSize)
				&& Objects.equals(discardOldest, other.discardOldest);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(clientHandle);
		h = 31 * h + Objects.hashCode(samplingInterval);
		h = 31 * h + Objects.hashCode(filter);
		h = 31 * h + Objects.hashCode(queueSize);
		h = 31 * h + Objects.hashCode(discardOldest);
		return h;
	}

	@Override
	public String toString() {
		return "MonitoringParameters: " + "ClientHandle=" + clientHandle + ", "
				+ "SamplingInterval=" + samplingInterval + ", "
				+ "Filter=" + filter + ", "
				+ "QueueSize=" + queueSize + ", "
				+ "DiscardOldest=" + discardOldest;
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
