// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Keeps the monitored target, the monitoring mode and the requested parameters as nullable fields,
 * and reports fixed node ids for the type and its encodings. clone gives the target and the
 * parameters their own clones and keeps the same enum constant. equals and hashCode use all three
 * fields, with the hash seeded from the class.
 */
public class MonitoredItemCreateRequest implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(743L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(745L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(744L)));

	protected ReadValueId itemToMonitor;
	protected MonitoringMode monitoringMode;
	protected MonitoringParameters requestedParameters;

	public MonitoredItemCreateRequest() {
	}

	public MonitoredItemCreateRequest(ReadValueId itemToMonitor, MonitoringMode monitoringMode, MonitoringParameters requestedParameters) {
		this.itemToMonitor = itemToMonitor;
		this.monitoringMode = monitoringMode;
		this.requestedParameters = requestedParameters;
	}

	public ReadValueId getItemToMonitor() {
		return itemToMonitor;
	}

	public void setItemToMonitor(ReadValueId itemToMonitor) {
		this.itemToMonitor = itemToMonitor;
	}

	public MonitoringMode getMonitoringMode() {
		return monitoringMode;
	}

	public void setMonitoringMode(MonitoringMode monitoringMode) {
		this.monitoringMode = monitoringMode;
	}

	public MonitoringParameters getRequestedParameters() {
		return requestedParameters;
	}

	public void setRequestedParameters(MonitoringParameters requestedParameters) {
		this.requestedParameters = requestedParameters;
	}

	@Override
	public MonitoredItemCreateRequest clone() {
		MonitoredItemCreateRequest result = new MonitoredItemCreateRequest();
		result.itemToMonitor = itemToMonitor == null ? null : itemToMonitor.clone();
		result.monitoringMode = monitoringMode;
		result.requestedParameters = requestedParameters == null ? null : requestedParameters.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		MonitoredItemCreateRequest other = (MonitoredItemCreateRequest) obj;
		return Objects.equals(itemToMonitor, other.itemToMonitor)
				&& Objects.equals(monitoringMode, other.monitoringMode)
				&& Objects.equals(requestedParameters, other.requestedParameters);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(itemToMonitor);
		h = 31 * h + Objects.hashCode(monitoringMode);
		h = 31 * h + Objects.hashCode(requestedParameters);
		return h;
	}

	@Override
	public String toString() {
		return "MonitoredItemCreateRequest: " + "ItemToMonitor=" + itemToMonitor + ", "
				+ "MonitoringMode=" + monitoringMode + ", "
				+ "RequestedParameters=" + requestedParameters;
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
