// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class SetTriggeringRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(773L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(775L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(774L)));

	protected RequestHeader requestHeader;
	protected UnsignedInteger subscriptionId;
	protected UnsignedInteger triggeringItemId;
	protected UnsignedInteger[] linksToAdd;
	protected UnsignedInteger[] linksToRemove;

	public SetTriggeringRequest() {
	}

	public SetTriggeringRequest(RequestHeader requestHeader, UnsignedInteger subscriptionId, UnsignedInteger triggeringItemId, UnsignedInteger[] linksToAdd, UnsignedInteger[] linksToRemove) {
		this.requestHeader = requestHeader;
		this.subscriptionId = subscriptionId;
		this.triggeringItemId = triggeringItemId;
		this.linksToAdd = linksToAdd;
		this.linksToRemove = linksToRemove;
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public UnsignedInteger getSubscriptionId() {
		return subscriptionId;
	}

	public void setSubscriptionId(UnsignedInteger subscriptionId) {
		this.subscriptionId = subscriptionId;
	}

	public UnsignedInteger getTriggeringItemId() {
		return triggeringItemId;
	}

	public void setTriggeringItemId(UnsignedInteger triggeringItemId) {
		this.triggeringItemId = triggeringItemId;
	}

	public UnsignedInteger[] getLinksToAdd() {
		return linksToAdd;
	}

	public void setLinksToAdd(UnsignedInteger[] linksToAdd) {
		this.linksToAdd = linksToAdd;
	}

	public UnsignedInteger[] getLinksToRemove() {
		return linksToRemove;
	}

	public void setLinksToRemove(UnsignedInteger[] linksToRemove) {
		this.linksToRemove = linksToRemove;
	}

	@Override
	public SetTriggeringRequest clone() {
		SetTriggeringRequest result = new SetTriggeringRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		result.subscriptionId = subscriptionId;
		result.triggeringItemId = triggeringItemId;
		result.linksToAdd = linksToAdd == null ? null : linksToAdd.clone();
		result.linksToRemove = linksToRemove == null ? null : linksToRemove.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		SetTriggeringRequest other = (SetTriggeringRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Objects.equals(subscriptionId, other.subscriptionId)
				&& Objects.equals(triggeringItemId, other.triggeringItemId)
				&& Arrays.deepEquals(linksToAdd, other.linksToAdd)
				&& Arrays.deepEquals(linksToRemove, other.linksToRemove);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Objects.hashCode(subscriptionId);
		h = 31 * h + Objects.hashCode(triggeringItemId);
		h = 31 * h + Arrays.deepHashCode(linksToAdd);
		h = 31 * h + Arrays.deepHashCode(linksToRemove);
		return h;
	}

	@Override
	public String toString() {
		return "SetTriggeringRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "SubscriptionId=" + subscriptionId + ", "
				+ "TriggeringItemId=" + triggeringItemId + ", "
				+ "LinksToAdd=" + Arrays.deepToString(linksToAdd) + ", "
				+ "LinksToRemove=" + Arrays.deepToString(linksToRemove);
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
