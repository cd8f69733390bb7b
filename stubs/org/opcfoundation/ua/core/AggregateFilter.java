// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class AggregateFilter extends MonitoringFilter {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(728L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(730L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(729L)));

	protected DateTime startTime;
	protected NodeId aggregateType;
	protected Double processingInterval;
	protected AggregateConfiguration aggregateConfiguration;

	public AggregateFilter() {
	}

	public AggregateFilter(DateTime startTime, NodeId aggregateType, Double processingInterval, AggregateConfiguration aggregateConfiguration) {
		this.startTime = startTime;
		this.aggregateType = aggregateType;
		this.processingInterval = processingInterval;
		this.aggregateConfiguration = aggregateConfiguration;
	}

	public DateTime getStartTime() {
		return startTime;
	}

	public void setStartTime(DateTime startTime) {
		this.startTime = startTime;
	}

	public NodeId getAggregateType() {
		return aggregateType;
	}

	public void setAggregateType(NodeId aggregateType) {
		this.aggregateType = aggregateType;
	}

	public Double getProcessingInterval() {
		return processingInterval;
	}

	public void setProcessingInterval(Double processingInterval) {
		this.processingInterval = processingInterval;
	}

	public AggregateConfiguration getAggregateConfiguration() {
		return aggregateConfiguration;
	}

	public void setAggregateConfiguration(AggregateConfiguration aggregateConfiguration) {
		this.aggregateConfiguration = aggregateConfiguration;
	}

	@Override
	public AggregateFilter clone() {
		AggregateFilter result = new AggregateFilter();
		result.startTime = startTime;
		result.aggregateType = aggregateType;
		result.processingInterval = processingInterval;
		result.aggregateConfiguration = aggregateConfiguration == null ? null : aggregateConfiguration.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		AggregateFilter other = (AggregateFilter) obj;
		return Objects.equals(startTime, other.startTime)
				&& Objects.equals(aggregateType, other.aggregateType)
				&& Objects.equals(processingInterval, other.processingInterval)
				&& Objects.equals(aggregateConfiguration, other.aggregateConfiguration);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(startTime);
		h = 31 * h + Objects.hashCode(aggregateType);
		h = 31 * h + Objects.hashCode(processingInterval);
		h = 31 * h + Objects.hashCode(aggregateConfiguration);
		return h;
	}

	@Override
	public String toString() {
		return "AggregateFilter: " + "StartTime=" + startTime + ", "
				+ "AggregateType=" + aggregateType + ", "
				+ "ProcessingInterval=" + processingInterval + ", "
				+ "AggregateConfiguration=" + aggregateConfiguration;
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
