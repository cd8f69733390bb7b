// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class WriteRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(671L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(673L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(672L)));

	protected RequestHeader requestHeader;
	protected WriteValue[] nodesToWrite;

	public WriteRequest() {
	}

	public WriteRequest(RequestHeader requestHeader, WriteValue[] nodesToWrite) {
		this.requestHeader = requestHeader;
		this.nodesToWrite = nodesToWrite;
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public WriteValue[] getNodesToWrite() {
		return nodesToWrite;
	}

	public void setNodesToWrite(WriteValue[] nodesToWrite) {
		this.nodesToWrite = nodesToWrite;
	}

	@Override
	public WriteRequest clone() {
		WriteRequest result = new WriteRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		if (nodesToWrite != null) {
			result.nodesToWrite = new WriteValue[nodesToWrite.length];
			for (int i = 0; i < nodesToWrite.length; i++)
				result.nodesToWrite[i] = nodesToWrite[i] == null ? null : nodesToWrite[i].clone();
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		WriteRequest other = (WriteRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Arrays.deepEquals(nodesToWrite, other.nodesToWrite);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Arrays.deepHashCode(nodesToWrite);
		return h;
	}

	@Override
	public String toString() {
		return "WriteRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "NodesToWrite=" + Arrays.deepToString(nodesToWrite);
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
