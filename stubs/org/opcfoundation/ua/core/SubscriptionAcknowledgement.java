// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Plain value holder for a subscription id and a sequence number. Both fields are set through the
 * constructor or setters with no checks. clone copies both references, and equals and hashCode use
 * both fields, so two instances holding equal values match.
 */
public class SubscriptionAcknowledgement implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(821L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(823L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(822L)));

	protected UnsignedInteger subscriptionId;
	protected UnsignedInteger sequenceNumber;

	public SubscriptionAcknowledgement() {
	}

	public SubscriptionAcknowledgement(UnsignedInteger subscriptionId, UnsignedInteger sequenceNumber) {
		this.subscriptionId = subscriptionId;
		this.sequenceNumber = sequenceNumber;
	}

	public UnsignedInteger getSubscriptionId() {
		return subscriptionId;
	}

	public void setSubscriptionId(UnsignedInteger subscriptionId) {
		this.subscriptionId = subscriptionId;
	}

	public UnsignedInteger getSequenceNumber() {
		return sequenceNumber;
	}

	public void setSequenceNumber(UnsignedInteger sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	@Override
	public SubscriptionAcknowledgement clone() {
		SubscriptionAcknowledgement result = new SubscriptionAcknowledgement();
		result.subscriptionId = subscriptionId;
		result.sequenceNumber = sequenceNumber;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		SubscriptionAcknowledgement other = (SubscriptionAcknowledgement) obj;
		return Objects.equals(subscriptionId, other.subscriptionId)
				&& Objects.equals(sequenceNumber, other.sequenceNumber);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(subscriptionId);
		h = 31 * h + Objects.hashCode(sequenceNumber);
		return h;
	}

	@Override
	public String toString() {
		return "SubscriptionAcknowledgement: " + "SubscriptionId=" + subscriptionId + ", "
				+ "SequenceNumber=" + sequenceNumber;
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
