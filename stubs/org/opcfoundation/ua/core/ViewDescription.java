// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class ViewDescription implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(511L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(513L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(512L)));

	protected NodeId viewId;
	protected DateTime timestamp;
	protected UnsignedInteger viewVersion;

	public ViewDescription() {
	}

	public ViewDescription(NodeId viewId, DateTime timestamp, UnsignedInteger viewVersion) {
		this.viewId = viewId;
		this.timestamp = timestamp;
		this.viewVersion = viewVersion;
	}

	public NodeId getViewId() {
		return viewId;
	}

	public void setViewId(NodeId viewId) {
		this.viewId = viewId;
	}

	public DateTime getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(DateTime timestamp) {
		this.timestamp = timestamp;
	}

	public UnsignedInteger getViewVersion() {
		return viewVersion;
	}

	public void setViewVersion(UnsignedInteger viewVersion) {
		this.viewVersion = viewVersion;
	}

	@Override
	public ViewDescription clone() {
		ViewDescription result = new ViewDescription();
		result.viewId = viewId;
		result.timestamp = timestamp;
		result.viewVersion = viewVersion;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ViewDescription other = (ViewDescription) obj;
		return Objects.equals(viewId, other.viewId)
				&& Objects.equals(timestamp, other.timestamp)
				&& Objects.equals(viewVersion, other.viewVersion);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(viewId);
		h = 31 * h + Objects.hashCode(timestamp);
		h = 31 * h + Objects.hashCode(viewVersion);
		return h;
	}

	@Override
	public String toString() {
		return "ViewDescription: " + "ViewId=" + viewId + ", "
				+ "Timestamp=" + timestamp + ", "
				+ "ViewVersion=" + viewVersion;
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
