// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class BrowsePathResult implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(549L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(551L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(550L)));

	protected StatusCode statusCode;
	protected BrowsePathTarget[] targets;

	public BrowsePathResult() {
	}

	public BrowsePathResult(StatusCode statusCode, BrowsePathTarget[] targets) {
		this.statusCode = statusCode;
		this.targets = targets;
	}

	public StatusCode getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(StatusCode statusCode) {
		this.statusCode = statusCode;
	}

	public BrowsePathTarget[] getTargets() {
		return targets;
	}

	public void setTargets(BrowsePathTarget[] targets) {
		this.targets = targets;
	}

	@Override
	public BrowsePathResult clone() {
		BrowsePathResult result = new BrowsePathResult();
		result.statusCode = statusCode;
		if (targets != null) {
			result.targets = new BrowsePathTarget[targets.length];
			for (int i = 0; i < targets.length; i++)
				result.targets[i] = targets[i] == null ? null : targets[i].clone();
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		BrowsePathResult other = (BrowsePathResult) obj;
		return Objects.equals(statusCode, other.statusCode)
				&& Arrays.deepEquals(targets, other.targets);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(statusCode);
		h = 31 * h + Arrays.deepHashCode(targets);
		return h;
	}

	@Override
	public String toString() {
		return "BrowsePathResult: " + "StatusCode=" + statusCode + ", "
				+ "Targets=" + Arrays.deepToString(targets);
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
