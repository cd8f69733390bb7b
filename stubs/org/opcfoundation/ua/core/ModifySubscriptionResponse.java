// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceResponse;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Keeps the four reply values as nullable fields with plain getters and setters, and reports fixed
 * node ids for the type and its binary and XML encodings. clone copies the response header through
 * that header's own clone and copies the other three references as they are. equals and hashCode
 * use all four fields. The hash starts from the class's identity hash, so it can change from one
 * JVM run to the next.
 */
public class ModifySubscriptionResponse implements ServiceResponse {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(794L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(796L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(795L)));

	protected ResponseHeader responseHeader;
	protected Double revisedPublishingInterval;
	protected UnsignedInteger revisedLifetimeCount;
	protected UnsignedInteger revisedMaxKeepAliveCount;

	public ModifySubscriptionResponse() {
	}

	public ModifySubscriptionResponse(ResponseHeader responseHeader, Double revisedPublishingInterval, UnsignedInteger revisedLifetimeCount, UnsignedInteger revisedMaxKeepAliveCount) {
		this.responseHeader = responseHeader;
		this.revisedPublishingInterval = revisedPublishingInterval;
		this.revisedLifetimeCount = revisedLifetimeCount;
		this.revisedMaxKeepAliveCount = revisedMaxKeepAliveCount;
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public Double getRevisedPublishingInterval() {
		return revisedPublishingInterval;
	}

	public void setRevisedPublishingInterval(Double revisedPublishingInterval) {
		this.revisedPublishingInterval = revisedPublishingInterval;
	}

	public UnsignedInteger getRevisedLifetimeCount() {
		return revisedLifetimeCount;
	}

	public void setRevisedLifetimeCount(UnsignedInteger revisedLifetimeCount) {
		this.revisedLifetimeCount = revisedLifetimeCount;
	}

	public UnsignedInteger getRevisedMaxKeepAliveCount() {
		return revisedMaxKeepAliveCount;
	}

	public void setRevisedMaxKeepAliveCount(UnsignedInteger revisedMaxKeepAliveCount) {
		this.revisedMaxKeepAliveCount = revisedMaxKeepAliveCount;
	}

	@Override
	public ModifySubscriptionResponse clone() {
		ModifySubscriptionResponse result = new ModifySubscriptionResponse();
		result.responseHeader = responseHeader == null ? null : responseHeader.clone();
		result.revisedPublishingInterval = revisedPublishingInterval;
		result.revisedLifetimeCount = revisedLifetimeCount;
		result.revisedMaxKeepAliveCount = revisedMaxKeepAliveCount;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ModifySubscriptionResponse other = (ModifySubscriptionResponse) obj;
		return Objects.equals(responseHeader, other.responseHeader)
				&& Objects.equals(revisedPublishingInterval, other.revisedPublishingInterval)
				&& Objects.equals(revisedLifetimeCount, other.revisedLifetimeCount)
				&& Objects.equals(revisedMaxKeepAliveCount, other.revisedMaxKeepAliveCount);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(responseHeader);
		h = 31 * h + Objects.hashCode(revisedPublishingInterval);
		h = 31 * h + Objects.hashCode(revisedLifetimeCount);
		h = 31 * h + Objects.hashCode(revisedMaxKeepAliveCount);
		return h;
	}

	@Override
	public String toString() {
		return "ModifySubscriptionResponse: " + "ResponseHeader=" + responseHeader + ", "
				+ "RevisedPublishingInterval=" + revisedPublishingInterval + ", "
				+ "RevisedLifetimeCount=" + revisedLifetimeCount + ", "
				+ "RevisedMaxKeepAliveCount=" + revisedMaxKeepAliveCount;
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
