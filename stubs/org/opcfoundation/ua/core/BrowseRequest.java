// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class BrowseRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(525L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(527L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(526L)));

	protected RequestHeader requestHeader;
	protected ViewDescription view;
	protected UnsignedInteger requestedMaxReferencesPerNode;
	protected BrowseDescription[] nodesToBrowse;

	public BrowseRequest() {
	}

	public BrowseRequest(RequestHeader requestHeader, ViewDescription view, UnsignedInteger requestedMaxReferencesPerNode, BrowseDescription[] nodesToBrowse) {
		this.requestHeader = requestHeader;
		this.view = view;
		this.requestedMaxReferencesPerNode = requestedMaxReferencesPerNode;
		this.nodesToBrowse = nodesToBrowse;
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

	public UnsignedInteger getRequestedMaxReferencesPerNode() {
		return requestedMaxReferencesPerNode;
	}

	public void setRequestedMaxReferencesPerNode(UnsignedInteger requestedMaxReferencesPerNode) {
		this.requestedMaxReferencesPerNode = requestedMaxReferencesPerNode;
	}

	public BrowseDescription[] getNodesToBrowse() {
		return nodesToBrowse;
	}

	public void setNodesToBrowse(BrowseDescription[] nodesToBrowse) {
		this.nodesToBrowse = nodesToBrowse;
	}

	@Override
	public BrowseRequest clone() {
		BrowseRequest result = new BrowseRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		result.view = view == null ? null : view.clone();
		result.requestedMaxReferencesPerNode = requestedMaxReferencesPerNode;
		if (nodesToBrowse != null) {
			result.nodesToBrowse = new BrowseDescription[nodesToBrowse.length];
			for (int i = 0; i < nodesToBrowse.length; i++)
				result.nodesToBrowse[i] = nodesToBrowse[i] == null ? null : nodesToBrowse[i].clone();
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		BrowseRequest other = (BrowseRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Objects.equals(view, other.view)
				&& Objects.equals(requestedMaxReferencesPerNode, other.requestedMaxReferencesPerNode)
				&& Arrays.deepEquals(nodesToBrowse, other.nodesToBrowse);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Objects.hashCode(view);
		h = 31 * h + Objects.hashCode(requestedMaxReferencesPerNode);
		h = 31 * h + Arrays.deepHashCode(nodesToBrowse);
		return h;
	}

	@Override
	public String toString() {
		return "BrowseRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "View=" + view + ", "
				+ "RequestedMaxReferencesPerNode=" + requestedMaxReferencesPerNode + ", "
				+ "NodesToBrowse=" + Arrays.deepToString(nodesToBrowse);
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
