// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class ReadRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(629L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(631L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(630L)));

	protected RequestHeader requestHeader;
	protected Double maxAge;
	protected TimestampsToReturn timestampsToReturn;
	protected ReadValueId[] nodesToRead;

	public ReadRequest() {
	}

	public ReadRequest(RequestHeader requestHeader, Double maxAge, TimestampsToReturn timestampsToReturn, ReadValueId[] nodesToRead) {
		this.requestHeader = requestHeader;
		this.maxAge = maxAge;
		this.timestampsToReturn = timestampsToReturn;
		this.nodesToRead = nodesToRead;
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public Double getMaxAge() {
		return maxAge;
	}

	public void setMaxAge(Double maxAge) {
		this.maxAge = maxAge;
	}

	public TimestampsToReturn getTimestampsToReturn() {
		return timestampsToReturn;
	}

	public void setTimestampsToReturn(TimestampsToReturn timestampsToReturn) {
		this.timestampsToReturn = timestampsToReturn;
	}

	public ReadValueId[] getNodesToRead() {
		return nodesToRead;
	}

	public void setNodesToRead(ReadValueId[] nodesToRead) {
		this.nodesToRead = nodesToRead;
	}

	@Override
	public ReadRequest clone() {
		ReadRequest result = new ReadRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		result.maxAge = maxAge;
		result.timestampsToReturn = timestampsToReturn;
		if (nodesToRead != null) {
			result.nodesToRead = new ReadValueId[nodesToRead.length];
			for (int i = 0; i < nodesToRead.length; i++)
				result.nodesToRead[i] = nodesToRead[i] == null ? null : nodesToRead[i].clone();
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ReadRequest other = (ReadRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Objects.equals(maxAge, other.maxAge)
				&& Objects.equals(timestampsToReturn, other.timestampsToReturn)
				&& Arrays.deepEquals(nodesToRead, other.nodesToRead);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Objects.hashCode(maxAge);
		h = 31 * h + Objects.hashCode(timestampsToReturn);
		h = 31 * h + Arrays.deepHashCode(nodesToRead);
		return h;
	}

	@Override
	public String toString() {
		return "ReadRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "MaxAge=" + maxAge + ", "
				+ "TimestampsToReturn=" + timestampsToReturn + ", "
				+ "NodesToRead=" + Arrays.deepToString(nodesToRead);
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
