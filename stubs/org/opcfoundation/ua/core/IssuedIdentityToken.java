// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class IssuedIdentityToken extends UserIdentityToken {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(938L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(940L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(939L)));

	protected byte[] tokenData;
	protected String encryptionAlgorithm;

	public IssuedIdentityToken() {
	}

	public IssuedIdentityToken(String policyId, byte[] tokenData, String encryptionAlgorithm) {
		this.policyId = policyId;
		this.tokenData = tokenData;
		this.encryptionAlgorithm = encryptionAlgorithm;
	}

	public byte[] getTokenData() {
		return tokenData;
	}

	public void setTokenData(byte[] tokenData) {
		this.tokenData = tokenData;
	}

	public String getEncryptionAlgorithm() {
		return encryptionAlgorithm;
	}

	public void setEncryptionAlgorithm(String encryptionAlgorithm) {
		this.encryptionAlgorithm = encryptionAlgorithm;
	}

	@Override
	public IssuedIdentityToken clone() {
		IssuedIdentityToken result = new IssuedIdentityToken();
		result.policyId = policyId;
		result.tokenData = tokenData == null ? null : tokenData.clone();
		result.encryptionAlgorithm = encryptionAlgorithm;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		IssuedIdentityToken other = (IssuedIdentityToken) obj;
		return Objects.equals(policyId, other.policyId)
				&& Arrays.equals(tokenData, other.tokenData)
				&& Objects.equals(encryptionAlgorithm, other.encryptionAlgorithm);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(policyId);
		h = 31 * h + Arrays.hashCode(tokenData);
		h = 31 * h + Objects.hashCode(encryptionAlgorithm);
		return h;
	}

	@Override
	public String toString() {
		return "IssuedIdentityToken: " + "PolicyId=" + policyId + ", "
				+ "TokenData=" + Arrays.toString(tokenData) + ", "
				+ "EncryptionAlgorithm=" + encryptionAlgorithm;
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
