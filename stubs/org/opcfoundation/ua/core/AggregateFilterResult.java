// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class AggregateFilterResult extends MonitoringFilterResult {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(737L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(739L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(738L)));

	protected DateTime revisedStartTime;
	protected Double revisedProcessingInterval;
	protected AggregateConfiguration revisedAggregateConfiguration;

	public AggregateFilterResult() {
	}

	public AggregateFilterResult(DateTime revisedStartTime, Double revisedProcessingInterval, AggregateConfiguration revisedAggregateConfiguration) {
		this.revisedStartTime = revisedStartTime;
		this.revisedProcessingInterval = revisedProcessingInterval;
		this.revisedAggregateConfiguration = revisedAggregateConfiguration;
	}

	public DateTime getRevisedStartTime() {
		return revisedStartTime;
	}

	public void setRevisedStartTime(DateTime revisedStartTime) {
		this.revisedStartTime = revisedStartTime;
	}

	public Double getRevisedProcessingInterval() {
		return revisedProcessingInterval;
	}

	public void setRevisedProcessingInterval(Double revisedProcessingInterval) {
		this.revisedProcessingInterval = revisedProcessingInterval;
	}

	public AggregateConfiguration getRevisedAggregateConfiguration() {
		return revisedAggregateConfiguration;
	}

	public void setRevisedAggregateConfiguration(AggregateConfiguration revisedAggregateConfiguration) {
		this.revisedAggregateConfiguration = revisedAggregateConfiguration;
	}

	@Override
	public AggregateFilterResult clone() {
		AggregateFilterResult result = new AggregateFilterResult();
		result.revisedStartTime = revisedStartTime;
		result.revisedProcessingInterval = revisedProcessingInterval;
		result.revisedAggregateConfiguration = revisedAggregateConfiguration == null ? null : revisedAggregateConfiguration.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		AggregateFilterResult other = (AggregateFilterResult) obj;
		return Objects.equals(revisedStartTime, other.revisedStartTime)
				&& Objects.equals(revisedProcessingInterval, other.revisedProcessingInterval)
				&& Objects.equals(revisedAggregateConfiguration, other.revisedAggregateConfiguration);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(revisedStartTime);
		h = 31 * h + Objects.hashCode(revisedProcessingInterval);
		h = 31 * h + Objects.hashCode(revisedAggregateConfiguration);
		return h;
	}

	@Override
	public String toString() {
		return "AggregateFilterResult: " + "RevisedStartTime=" + revisedStartTime + ", "
				+ "RevisedProcessingInterval=" + revisedProcessingInterval + ", "
				+ "RevisedAggregateConfiguration=" + revisedAggregateConfiguration;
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
