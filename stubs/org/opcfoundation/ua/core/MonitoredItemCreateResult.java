// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Keeps five nullable reply fields with getters and setters, and reports fixed node ids for the
 * type and its encodings. clone copies every reference as it is, so the copy shares its status
 * code and its filter-result ExtensionObject with the source. equals, hashCode and toString use
 * all five fields.
 */
public class MonitoredItemCreateResult implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(746L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(748L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(747L)));

	protected StatusCode statusCode;
	protected UnsignedInteger monitoredItemId;
	protected Double revisedSamplingInterval;
	protected UnsignedInteger revisedQueueSize;
	protected ExtensionObject filterResult;

	public MonitoredItemCreateResult() {
	}

	public MonitoredItemCreateResult(StatusCode statusCode, UnsignedInteger monitoredItemId, Double revisedSamplingInterval, UnsignedInteger revisedQueueSize, ExtensionObject filterResult) {
		this.statusCode = statusCode;
		this.monitoredItemId = monitoredItemId;
		this.revisedSamplingInterval = revisedSamplingInterval;
		this.revisedQueueSize = revisedQueueSize;
		this.filterResult = filterResult;
	}

	public StatusCode getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(StatusCode statusCode) {
		this.statusCode = statusCode;
	}

	public UnsignedInteger getMonitoredItemId() {
		return monitoredItemId;
	}

	public void setMonitoredItemId(UnsignedInteger monitoredItemId) {
		this.monitoredItemId = monitoredItemId;
	}

	public Double getRevisedSamplingInterval() {
		return revisedSamplingInterval;
	}

	public void setRevisedSamplingInterval(Double revisedSamplingInterval) {
		this.revisedSamplingInterval = revisedSamplingInterval;
	}

	public UnsignedInteger getRevisedQueueSize() {
		return revisedQueueSize;
	}

	public void setRevisedQueueSize(UnsignedInteger revisedQueueSize) {
		this.revisedQueueSize = revisedQueueSize;
	}

	public ExtensionObject getFilterResult() {
		return filterResult;
	}

	public void setFilterResult(ExtensionObject filterResult) {
		this.filterResult = filterResult;
	}

	@Override
	public MonitoredItemCreateResult clone() {
		MonitoredItemCreateResult result = new MonitoredItemCreateResult();
		result.statusCode = statusCode;
		result.monitoredItemId = monitoredItemId;
		result.revisedSamplingInterval = revisedSamplingInterval;
		result.revisedQueueSize = revisedQueueSize;
		result.filterResult = filterResult;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		MonitoredItemCreateResult other = (MonitoredItemCreateResult) obj;
		return Objects.equals(statusCode, other.statusCode)
				&& Objects.equals(monitoredItemId, other.monitoredItemId)
				&& Objects.equals(revisedSamplingInterval, other.revisedSamplingInterval)
				&& Objects.equals(revisedQueueSize, other.revisedQueueSize)
				&& Objects.equals(filterResult, other.filterResult);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(statusCode);
		h = 31 * h + Objects.hashCode(monitoredItemId);
		h = 31 * h + Objects.hashCode(revisedSamplingInterval);
		h = 31 * h + Objects.hashCode(revisedQueueSize);
		h = 31 * h + Objects.hashCode(filterResult);
		return h;
	}

	@Override
	public String toString() {
		return "MonitoredItemCreateResult: " + "StatusCode=" + statusCode + ", "
				+ "MonitoredItemId=" + monitoredItemId + ", "
				+ "RevisedSamplingInterval=" + revisedSamplingInterval + ", "
				+ "RevisedQueueSize=" + revisedQueueSize + ", "
				+ "FilterResult=" + filterResult;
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
