// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Wraps an array of endpoint URL strings. clone gives a new array rather than sharing the old one,
 * and equality and hashing compare the elements.
 */
public class EndpointUrlListDataType implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(11943L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(11957L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(11949L)));

	protected String[] endpointUrlList;

	public EndpointUrlListDataType() {
	}

	public EndpointUrlListDataType(String[] endpointUrlList) {
		this.endpointUrlList = endpointUrlList;
	}

	public String[] getEndpointUrlList() {
		return endpointUrlList;
	}

	public void setEndpointUrlList(String[] endpointUrlList) {
		this.endpointUrlList = endpointUrlList;
	}

	@Override
	public EndpointUrlListDataType clone() {
		EndpointUrlListDataType result = new EndpointUrlListDataType();
		result.endpointUrlList = endpointUrlList == null ? null : endpointUrlList.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		EndpointUrlListDataType other = (EndpointUrlListDataType) obj;
		return Arrays.deepEquals(endpointUrlList, other.endpointUrlList);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Arrays.deepHashCode(endpointUrlList);
		return h;
	}

	@Override
	public String toString() {
		return "EndpointUrlListDataType: " + "EndpointUrlList=" + Arrays.deepToString(endpointUrlList);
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
