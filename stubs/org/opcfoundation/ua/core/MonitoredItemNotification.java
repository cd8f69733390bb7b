// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Pairs a client handle with a DataValue. clone casts the result of value.clone() back to
 * DataValue and copies the handle reference.
 */
public class MonitoredItemNotification implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(806L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(808L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(807L)));

	protected UnsignedInteger clientHandle;
	protected DataValue value;

	public MonitoredItemNotification() {
	}

	public MonitoredItemNotification(UnsignedInteger clientHandle, DataValue value) {
		this.clientHandle = clientHandle;
		this.value = value;
	}

	public UnsignedInteger getClientHandle() {
		return clientHandle;
	}

	public void setClientHandle(UnsignedInteger clientHandle) {
		this.clientHandle = clientHandle;
	}

	public DataValue getValue() {
		return value;
	}

	public void setValue(DataValue value) {
		this.value = value;
	}

	@Override
	public MonitoredItemNotification clone() {
		MonitoredItemNotification result = new MonitoredItemNotification();
		result.clientHandle = clientHandle;
		result.value = value == null ? null : (DataValue) value.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		MonitoredItemNotification other = (MonitoredItemNotification) obj;
		return Objects.equals(clientHandle, other.clientHandle)
				&& Objects.equals(value, other.value);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(clientHandle);
		h = 31 * h + Objects.hashCode(value);
		return h;
	}

	@Override
	public String toString() {
		return "MonitoredItemNotification: " + "ClientHandle=" + clientHandle + ", "
				+ "Value=" + value;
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
