// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class FindServersRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(420L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(422L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(421L)));

	protected RequestHeader requestHeader;
	protected String endpointUrl;
	protected String[] localeIds;
	protected String[] serverUris;

	public FindServersRequest() {
	}

	public FindServersRequest(RequestHeader requestHeader, String endpointUrl, String[] localeIds, String[] serverUris) {
		this.requestHeader = requestHeader;
		this.endpointUrl = endpointUrl;
		this.localeIds = localeIds;
		this.serverUris = serverUris;
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public String getEndpointUrl() {
		return endpointUrl;
	}

	public void setEndpointUrl(String endpointUrl) {
		this.endpointUrl = endpointUrl;
	}

	public String[] getLocaleIds() {
		return localeIds;
	}

	public void setLocaleIds(String[] localeIds) {
		this.localeIds = localeIds;
	}

	public String[] getServerUris() {
		return serverUris;
	}

	public void setServerUris(String[] serverUris) {
		this.serverUris = serverUris;
	}

	@Override
	public FindServersRequest clone() {
		FindServersRequest result = new FindServersRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		result.endpointUrl = endpointUrl;
		result.localeIds = localeIds == null ? null : localeIds.clone();
		result.serverUris = serverUris == null ? null : serverUris.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		FindServersRequest other = (FindServersRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Objects.equals(endpointUrl, other.endpointUrl)
				&& Arrays.deepEquals(localeIds, other.localeIds)
				&& Arrays.deepEquals(serverUris, other.serverUris);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Objects.hashCode(endpointUrl);
		h = 31 * h + Arrays.deepHashCode(localeIds);
		h = 31 * h + Arrays.deepHashCode(serverUris);
		return h;
	}

	@Override
	public String toString() {
		return "FindServersRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "EndpointUrl=" + endpointUrl + ", "
				+ "LocaleIds=" + Arrays.deepToString(localeIds) + ", "
				+ "ServerUris=" + Arrays.deepToString(serverUris);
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
