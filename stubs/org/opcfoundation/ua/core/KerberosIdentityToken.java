// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class KerberosIdentityToken extends UserIdentityToken {

	/**
	 * All three ids are ExpandedNodeId.NULL in this stub, unlike the OPC Foundation stack class,
	 * which returns the standard KerberosIdentityToken type and encoding node ids from getTypeId,
	 * getBinaryEncodeId and getXmlEncodeId.
	 */
	public static final ExpandedNodeId ID = ExpandedNodeId.NULL;
	public static final ExpandedNodeId BINARY = ExpandedNodeId.NULL;
	public static final ExpandedNodeId XML = ExpandedNodeId.NULL;

	protected byte[] ticketData;

	public KerberosIdentityToken() {
	}

	public KerberosIdentityToken(String policyId, byte[] ticketData) {
		this.policyId = policyId;
		this.ticketData = ticketData;
	}

	public byte[] getTicketData() {
		return ticketData;
	}

	public void setTicketData(byte[] ticketData) {
		this.ticketData = ticketData;
	}

	@Override
	public KerberosIdentityToken clone() {
		KerberosIdentityToken result = new KerberosIdentityToken();
		result.policyId = policyId;
		result.ticketData = ticketData == null ? null : ticketData.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		KerberosIdentityToken other = (KerberosIdentityToken) obj;
		return Objects.equals(policyId, other.policyId)
				&& Arrays.equals(ticketData, other.ticketData);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(policyId);
		h = 31 * h + Arrays.hashCode(ticketData);
		return h;
	}

	@Override
	public String toString() {
		return "KerberosIdentityToken: " + "PolicyId=" + policyId + ", "
				+ "TicketData=" + Arrays.toString(ticketData);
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
