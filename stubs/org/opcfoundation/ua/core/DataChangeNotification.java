// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class DataChangeNotification extends NotificationData {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(809L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(811L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(810L)));

	protected MonitoredItemNotification[] monitoredItems;
	protected DiagnosticInfo[] diagnosticInfos;

	public DataChangeNotification() {
	}

	public DataChangeNotification(MonitoredItemNotification[] monitoredItems, DiagnosticInfo[] diagnosticInfos) {
		this.monitoredItems = monitoredItems;
		this.diagnosticInfos = diagnosticInfos;
	}

	public MonitoredItemNotification[] getMonitoredItems() {
		return monitoredItems;
	}

	public void setMonitoredItems(MonitoredItemNotification[] monitoredItems) {
		this.monitoredItems = monitoredItems;
	}

	public DiagnosticInfo[] getDiagnosticInfos() {
		return diagnosticInfos;
	}

	public void setDiagnosticInfos(DiagnosticInfo[] diagnosticInfos) {
		this.diagnosticInfos = diagnosticInfos;
	}

	@Override
	public DataChangeNotification clone() {
		DataChangeNotification result = new DataChangeNotification();
		if (monitoredItems != null) {
			result.monitoredItems = new MonitoredItemNotification[monitoredItems.length];
			for (int i = 0; i < monitoredItems.length; i++)
				result.monitoredItems[i] = monitoredItems[i] == null ? null : monitoredItems[i].clone();
		}
		result.diagnosticInfos = diagnosticInfos == null ? null : diagnosticInfos.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		DataChangeNotification other = (DataChangeNotification) obj;
		return Arrays.deepEquals(monitoredItems, other.monitoredItems)
				&& Arrays.deepEquals(diagnosticInfos, other.diagnosticInfos);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Arrays.deepHashCode(monitoredItems);
		h = 31 * h + Arrays.deepHashCode(diagnosticInfos);
		return h;
	}

	@Override
	public String toString() {
		return "DataChangeNotification: " + "MonitoredItems=" + Arrays.deepToString(monitoredItems) + ", "
				+ "DiagnosticInfos=" + Arrays.deepToString(diagnosticInfos);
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
