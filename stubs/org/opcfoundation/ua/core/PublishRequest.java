// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class PublishRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(824L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(826L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(825L)));

	protected RequestHeader requestHeader;
	protected SubscriptionAcknowledgement[] subscriptionAcknowledgements;

	public PublishRequest() {
	}

	public PublishRequest(RequestHeader requestHeader, SubscriptionAcknowledgement[] subscriptionAcknowledgements) {
		this.requestHeader = requestHeader;
		this.subscriptionAcknowledgements = subscriptionAcknowledgements;
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public SubscriptionAcknowledgement[] getSubscriptionAcknowledgements() {
		return subscriptionAcknowledgements;
	}

	public void setSubscriptionAcknowledgements(SubscriptionAcknowledgement[] subscriptionAcknowledgements) {
		this.subscriptionAcknowledgements = subscriptionAcknowledgements;
	}

	@Override
	public PublishRequest clone() {
		PublishRequest result = new PublishRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		if (subscriptionAcknowledgements != null) {
			result.subscriptionAcknowledgements = new SubscriptionAcknowledgement[subscriptionAcknowledgements.length];
			for (int i = 0; i < subscriptionAcknowledgements.length; i++)
				result.subscriptionAcknowledgements[i] = subscriptionAcknowledgements[i] == null ? null : subscriptionAcknowledgements[i].clone();
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		PublishRequest other = (PublishRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Arrays.deepEquals(subscriptionAcknowledgements, other.subscriptionAcknowledgements);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Arrays.deepHashCode(subscriptionAcknowledgements);
		return h;
	}

	@Override
	public String toString() {
		return "PublishRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "SubscriptionAcknowledgements=" + Arrays.deepToString(subscriptionAcknowledgements);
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
