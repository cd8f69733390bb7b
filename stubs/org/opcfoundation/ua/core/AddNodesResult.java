// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class AddNodesResult implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(483L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(485L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(484L)));

	protected StatusCode statusCode;
	protected NodeId addedNodeId;

	public AddNodesResult() {
	}

	public AddNodesResult(StatusCode statusCode, NodeId addedNodeId) {
		this.statusCode = statusCode;
		this.addedNodeId = addedNodeId;
	}

	public StatusCode getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(StatusCode statusCode) {
		this.statusCode = statusCode;
	}

	public NodeId getAddedNodeId() {
		return addedNodeId;
	}

	public void setAddedNodeId(NodeId addedNodeId) {
		this.addedNodeId = addedNodeId;
	}

	@Override
	public AddNodesResult clone() {
		AddNodesResult result = new AddNodesResult();
		result.statusCode = statusCode;
		result.addedNodeId = addedNodeId;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		AddNodesResult other = (AddNodesResult) obj;
		return Objects.equals(statusCode, other.statusCode)
				&& Objects.equals(addedNodeId, other.addedNodeId);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(statusCode);
		h = 31 * h + Objects.hashCode(addedNodeId);
		return h;
	}

	@Override
	public String toString() {
		return "AddNodesResult: " + "StatusCode=" + statusCode + ", "
				+ "AddedNodeId=" + addedNodeId;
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
