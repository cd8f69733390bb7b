// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class ReadProcessedDetails extends HistoryReadDetails {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(650L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(652L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(651L)));

	protected DateTime startTime;
	protected DateTime endTime;
	protected Double processingInterval;
	protected NodeId[] aggregateType;
	protected AggregateConfiguration aggregateConfiguration;

	public ReadProcessedDetails() {
	}

	public ReadProcessedDetails(DateTime startTime, DateTime endTime, Double processingInterval, NodeId[] aggregateType, AggregateConfiguration aggregateConfiguration) {
		this.startTime = startTime;
		this.endTime = endTime;
		this.processingInterval = processingInterval;
		this.aggregateType = aggregateType;
		this.aggregateConfiguration = aggregateConfiguration;
	}

	public DateTime getStartTime() {
		return startTime;
	}

	public void setStartTime(DateTime startTime) {
		this.startTime = startTime;
	}

	public DateTime getEndTime() {
		return endTime;
	}

	public void setEndTime(DateTime endTime) {
		this.endTime = endTime;
	}

	public Double getProcessingInterval() {
		return processingInterval;
	}

	public void setProcessingInterval(Double processingInterval) {
		this.processingInterval = processingInterval;
	}

	public NodeId[] getAggregateType() {
		return aggregateType;
	}

	public void setAggregateType(NodeId[] aggregateType) {
		this.aggregateType = aggregateType;
	}

	public AggregateConfiguration getAggregateConfiguration() {
		return aggregateConfiguration;
	}

	public void setAggregateConfiguration(AggregateConfiguration aggregateConfiguration) {
		this.aggregateConfiguration = aggregateConfiguration;
	}

	@Override
	public ReadProcessedDetails clone() {
		ReadProcessedDetails result = new ReadProcessedDetails();
		result.startTime = startTime;
		result.endTime = endTime;
		result.processingInterval = processingInterval;
		result.aggregateType = aggregateType == null ? null : aggregateType.clone();
		result.aggregateConfiguration = aggregateConfiguration == null ? null : aggregateConfiguration.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ReadProcessedDetails other = (ReadProcessedDetails) obj;
		return Objects.equals(startTime, other.startTime)
				&& Objects.equals(endTime, other.endTime)
				&& Objects.equals(processingInterval, other.processingInterval)
				&& Arrays.deepEquals(aggregateType, other.aggregateType)
				&& Objects.equals(aggregateConfiguration, other.aggregateConfiguration);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(startTime);
		h = 31 * h + Objects.hashCode(endTime);
		h = 31 * h + Objects.hashCode(processingInterval);
		h = 31 * h + Arrays.deepHashCode(aggregateType);
		h = 31 * h + Objects.hashCode(aggregateConfiguration);
		return h;
	}

	@Override
	public String toString() {
		return "ReadProcessedDetails: " + "StartTime=" + startTime + ", "
				+ "EndTime=" + endTime + ", "
				+ "ProcessingInterval=" + processingInterval + ", "
				+ "AggregateType=" + Arrays.deepToString(aggregateType) + ", "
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
