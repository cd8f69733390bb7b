// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceResponse;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class GetEndpointsResponse implements ServiceResponse {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(429L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(431L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(430L)));

	protected ResponseHeader responseHeader;
	protected EndpointDescription[] endpoints;

	public GetEndpointsResponse() {
	}

	public GetEndpointsResponse(ResponseHeader responseHeader, EndpointDescription[] endpoints) {
		this.responseHeader = responseHeader;
		this.endpoints = endpoints;
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public EndpointDescription[] getEndpoints() {
		return endpoints;
	}

	public void setEndpoints(EndpointDescription[] endpoints) {
		this.endpoints = endpoints;
	}

	@Override
	public GetEndpointsResponse clone() {
		GetEndpointsResponse result = new GetEndpointsResponse();
		result.responseHeader = responseHeader == null ? null : responseHeader.clone();
		if (endpoints != null) {
			result.endpoints = new EndpointDescription[endpoints.length];
			for (int i = 0; i < endpoints.length; i++)
				result.endpoints[i] = endpoints[i] == null ? null : endpoints[i].clone();
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		GetEndpointsResponse other = (GetEndpointsResponse) obj;
		return Objects.equals(responseHeader, other.responseHeader)
				&& Arrays.deepEquals(endpoints, other.endpoints);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(responseHeader);
		h = 31 * h + Arrays.deepHashCode(endpoints);
		return h;
	}

	@Override
	public String toString() {
		return "GetEndpointsResponse: " + "ResponseHeader=" + responseHeader + ", "
				+ "Endpoints=" + Arrays.deepToString(endpoints);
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
