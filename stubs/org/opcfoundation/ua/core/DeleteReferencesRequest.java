// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class DeleteReferencesRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(504L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(506L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(505L)));

	protected RequestHeader requestHeader;
	protected DeleteReferencesItem[] referencesToDelete;

	public DeleteReferencesRequest() {
	}

	public DeleteReferencesRequest(RequestHeader requestHeader, DeleteReferencesItem[] referencesToDelete) {
		this.requestHeader = requestHeader;
		this.referencesToDelete = referencesToDelete;
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public DeleteReferencesItem[] getReferencesToDelete() {
		return referencesToDelete;
	}

	public void setReferencesToDelete(DeleteReferencesItem[] referencesToDelete) {
		this.referencesToDelete = referencesToDelete;
	}

	@Override
	public DeleteReferencesRequest clone() {
		DeleteReferencesRequest result = new DeleteReferencesRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		if (referencesToDelete != null) {
			result.referencesToDelete = new DeleteReferencesItem[referencesToDelete.length];
			for (int i = 0; i < referencesToDelete.length; i++)
				result.referencesToDelete[i] = referencesToDelete[i] == null ? null : referencesToDelete[i].clone();
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		DeleteReferencesRequest other = (DeleteReferencesRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Arrays.deepEquals(referencesToDelete, other.referencesToDelete);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Arrays.deepHashCode(referencesToDelete);
		return h;
	}

	@Override
	public String toString() {
		return "DeleteReferencesRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "ReferencesToDelete=" + Arrays.deepToString(referencesToDelete);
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
