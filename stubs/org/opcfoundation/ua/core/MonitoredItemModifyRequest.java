// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Keeps an item id and the requested parameters, and reports fixed node ids for the type and its
 * encodings. clone clones the parameters and copies the id reference. equals and hashCode use both
 * fields.
 */
public class MonitoredItemModifyRequest implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(755L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(757L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(756L)));

	protected UnsignedInteger monitoredItemId;
	protected MonitoringParameters requestedParameters;

	public MonitoredItemModifyRequest() {
	}

	public MonitoredItemModifyRequest(UnsignedInteger monitoredItemId, MonitoringParameters requestedParameters) {
		this.monitoredItemId = monitoredItemId;
		this.requestedParameters = requestedParameters;
	}

	public UnsignedInteger getMonitoredItemId() {
		return monitoredItemId;
	}

	public void setMonitoredItemId(UnsignedInteger monitoredItemId) {
		this.monitoredItemId = monitoredItemId;
	}

	public MonitoringParameters getRequestedParameters() {
		return requestedParameters;
	}

	public void setRequestedParameters(MonitoringParameters requestedParameters) {
		this.requestedParameters = requestedParameters;
	}

	@Override
	public MonitoredItemModifyRequest clone() {
		MonitoredItemModifyRequest result = new MonitoredItemModifyRequest();
		result.monitoredItemId = monitoredItemId;
		result.requestedParameters = requestedParameters == null ? null : requestedParameters.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		MonitoredItemModifyRequest other = (MonitoredItemModifyRequest) obj;
		return Objects.equals(monitoredItemId, other.monitoredItemId)
				&& Objects.equals(requestedParameters, other.requestedParameters);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(monitoredItemId);
		h = 31 * h + Objects.hashCode(requestedParameters);
		return h;
	}

	@Override
	public String toString() {
		return "MonitoredItemModifyRequest: " + "MonitoredItemId=" + monitoredItemId + ", "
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
