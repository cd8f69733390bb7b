// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class SignedSoftwareCertificate implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(344L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(346L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(345L)));

	protected byte[] certificateData;
	protected byte[] signature;

	public SignedSoftwareCertificate() {
	}

	public SignedSoftwareCertificate(byte[] certificateData, byte[] signature) {
		this.certificateData = certificateData;
		this.signature = signature;
	}

	public byte[] getCertificateData() {
		return certificateData;
	}

	public void setCertificateData(byte[] certificateData) {
		this.certificateData = certificateData;
	}

	public byte[] getSignature() {
		return signature;
	}

	public void setSignature(byte[] signature) {
		this.signature = signature;
	}

	@Override
	public SignedSoftwareCertificate clone() {
		SignedSoftwareCertificate result = new SignedSoftwareCertificate();
		result.certificateData = certificateData == null ? null : certificateData.clone();
		result.signature = signature == null ? null : signature.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		SignedSoftwareCertificate other = (SignedSoftwareCertificate) obj;
		return Arrays.equals(certificateData, other.certificateData)
				&& Arrays.equals(signature, other.signature);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Arrays.hashCode(certificateData);
		h = 31 * h + Arrays.hashCode(signature);
		return h;
	}

	@Override
	public String toString() {
		return "SignedSoftwareCertificate: " + "CertificateData=" + Arrays.toString(certificateData) + ", "
				+ "Signature=" + Arrays.toString(signature);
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
