// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class AddReferencesRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(492L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(494L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(493L)));

	protected RequestHeader requestHeader;
	protected AddReferencesItem[] referencesToAdd;

	public AddReferencesRequest() {
	}

	public AddReferencesRequest(RequestHeader requestHeader, AddReferencesItem[] referencesToAdd) {
		this.requestHeader = requestHeader;
		this.referencesToAdd = referencesToAdd;
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public AddReferencesItem[] getReferencesToAdd() {
		return referencesToAdd;
	}

	public void setReferencesToAdd(AddReferencesItem[] referencesToAdd) {
		this.referencesToAdd = referencesToAdd;
	}

	@Override
	public AddReferencesRequest clone() {
		AddReferencesRequest result = new AddReferencesRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		if (referencesToAdd != null) {
			result.referencesToAdd = new AddReferencesItem[referencesToAdd.length];
			for (int i = 0; i < referencesToAdd.length; i++)
				result.referencesToAdd[i] = referencesToAdd[i] == null ? null : referencesToAdd[i].clone();
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		AddReferencesRequest other = (AddReferencesRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Arrays.deepEquals(referencesToAdd, other.referencesToAdd);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Arrays.deepHashCode(referencesToAdd);
		return h;
	}

	@Override
	public String toString() {
		return "AddReferencesRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "ReferencesToAdd=" + Arrays.deepToString(referencesToAdd);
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
