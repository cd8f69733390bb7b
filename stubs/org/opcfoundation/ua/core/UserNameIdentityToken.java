// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class UserNameIdentityToken extends UserIdentityToken {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(322L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(324L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(323L)));

	protected String userName;
	protected byte[] password;
	protected String encryptionAlgorithm;

	public UserNameIdentityToken() {
	}

	public UserNameIdentityToken(String policyId, String userName, byte[] password, String encryptionAlgorithm) {
		this.policyId = policyId;
		this.userName = userName;
		this.password = password;
		this.encryptionAlgorithm = encryptionAlgorithm;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public byte[] getPassword() {
		return password;
	}

	public void setPassword(byte[] password) {
		this.password = password;
	}

	public String getEncryptionAlgorithm() {
		return encryptionAlgorithm;
	}

	public void setEncryptionAlgorithm(String encryptionAlgorithm) {
		this.encryptionAlgorithm = encryptionAlgorithm;
	}

	@Override
	public UserNameIdentityToken clone() {
		UserNameIdentityToken result = new UserNameIdentityToken();
		result.policyId = policyId;
		result.userName = userName;
		result.password = password == null ? null : password.clone();
		result.encryptionAlgorithm = encryptionAlgorithm;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		UserNameIdentityToken other = (UserNameIdentityToken) obj;
		return Objects.equals(policyId, other.policyId)
				&& Objects.equals(userName, other.userName)
				&& Arrays.equals(password, other.password)
				&& Objects.equals(encryptionAlgorithm, other.encryptionAlgorithm);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(policyId);
		h = 31 * h + Objects.hashCode(userName);
		h = 31 * h + Arrays.hashCode(password);
		h = 31 * h + Objects.hashCode(encryptionAlgorithm);
		return h;
	}

	@Override
	public String toString() {
		return "UserNameIdentityToken: " + "PolicyId=" + policyId + ", "
				+ "UserName=" + userName + ", "
				+ "Password=" + Arrays.toString(password) + ", "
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
