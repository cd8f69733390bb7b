// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class QueryFirstRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(613L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(615L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(614L)));

	protected RequestHeader requestHeader;
	protected ViewDescription view;
	protected NodeTypeDescription[] nodeTypes;
	protected ContentFilter filter;
	protected UnsignedInteger maxDataSetsToReturn;
	protected UnsignedInteger maxReferencesToReturn;

	public QueryFirstRequest() {
	}

	public QueryFirstRequest(RequestHeader requestHeader, ViewDescription view, NodeTypeDescription[] nodeTypes, ContentFilter filter, UnsignedInteger maxDataSetsToReturn, UnsignedInteger maxReferencesToReturn) {
		this.requestHeader = requestHeader;
		this.view = view;
		this.nodeTypes = nodeTypes;
		this.filter = filter;
		this.maxDataSetsToReturn = maxDataSetsToReturn;
		this.maxReferencesToReturn = maxReferencesToReturn;
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public ViewDescription getView() {
		return view;
	}

	public void setView(ViewDescription view) {
		this.view = view;
	}

	public NodeTypeDescription[] getNodeTypes() {
		return nodeTypes;
	}

	public void setNodeTypes(NodeTypeDescription[] nodeTypes) {
		this.nodeTypes = nodeTypes;
	}

	public ContentFilter getFilter() {
		return filter;
	}

	public void setFilter(ContentFilter filter) {
		this.filter = filter;
	}

	public UnsignedInteger getMaxDataSetsToReturn() {
		return maxDataSetsToReturn;
	}

	public void setMaxDataSetsToReturn(UnsignedInteger maxDataSetsToReturn) {
		this.maxDataSetsToReturn = maxDataSetsToReturn;
	}

	public UnsignedInteger getMaxReferencesToReturn() {
		return maxReferencesToReturn;
	}

	public void setMaxReferencesToReturn(UnsignedInteger maxReferencesToReturn) {
		this.maxReferencesToReturn = maxReferencesToReturn;
	}

	@Override
	public QueryFirstRequest clone() {
		QueryFirstRequest result = new QueryFirstRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		result.view = view == null ? null : view.clone();
		if (nodeTypes != null) {
			result.nodeTypes = new NodeTypeDescription[nodeTypes.length];
			for (int i = 0; i < nodeTypes.length; i++)
				result.nodeTypes[i] = nodeTypes[i] == null ? null : nodeTypes[i].clone();
		}
		result.filter = filter == null ? null : filter.clone();
		result.maxDataSetsToReturn = maxDataSetsToReturn;
		result.maxReferencesToReturn = maxReferencesToReturn;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		QueryFirstRequest other = (QueryFirstRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Objects.equals(view, other.view)
				&& Arrays.deepEquals(nodeTypes, other.nodeTypes)
				&& Objects.equals(filter, other.filter)
				&& Objects.equals(maxDataSetsToReturn, other.maxDataSetsToReturn)
				&& Objects.equals(maxReferencesToReturn, other.maxReferencesToReturn);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Objects.hashCode(view);
		h = 31 * h + Arrays.deepHashCode(nodeTypes);
		h = 31 * h + Objects.hashCode(filter);
		h = 31 * h + Objects.hashCode(maxDataSetsToReturn);
		h = 31 * h + Objects.hashCode(maxReferencesToReturn);
		return h;
	}

	@Override
	public String toString() {
		return "QueryFirstRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "View=" + view + ", "
				+ "NodeTypes=" + Arrays.deepToString(nodeTypes) + ", "
				+ "Filter=" + filter + ", "
				+ "MaxDataSetsToReturn=" + maxDataSetsToReturn + ", "
				+ "MaxReferencesToReturn=" + maxReferencesToReturn;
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
