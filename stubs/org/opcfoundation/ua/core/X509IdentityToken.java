// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class X509IdentityToken extends UserIdentityToken {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(325L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(327L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(326L)));

	protected byte[] certificateData;

	public X509IdentityToken() {
	}

	public X509IdentityToken(String policyId, byte[] certificateData) {
		this.policyId = policyId;
		this.certificateData = certificateData;
	}

	public byte[] getCertificateData() {
		return certificateData;
	}

	public void setCertificateData(byte[] certificateData) {
		this.certificateData = certificateData;
	}

	@Override
	public X509IdentityToken clone() {
		X509IdentityToken result = new X509IdentityToken();
		result.policyId = policyId;
		result.certificateData = certificateData == null ? null : certificateData.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		X509IdentityToken other = (X509IdentityToken) obj;
		return Objects.equals(policyId, other.policyId)
				&& Arrays.equals(certificateData, other.certificateData);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(policyId);
		h = 31 * h + Arrays.hashCode(certificateData);
		return h;
	}

	@Override
	public String toString() {
		return "X509IdentityToken: " + "PolicyId=" + policyId + ", "
				+ "CertificateData=" + Arrays.toString(certificateData);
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
