// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class ActivateSessionRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(465L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(467L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(466L)));

	protected RequestHeader requestHeader;
	protected SignatureData clientSignature;
	protected SignedSoftwareCertificate[] clientSoftwareCertificates;
	protected String[] localeIds;
	protected ExtensionObject userIdentityToken;
	protected SignatureData userTokenSignature;

	public ActivateSessionRequest() {
	}

	public ActivateSessionRequest(RequestHeader requestHeader, SignatureData clientSignature, SignedSoftwareCertificate[] clientSoftwareCertificates, String[] localeIds, ExtensionObject userIdentityToken, SignatureData userTokenSignature) {
		this.requestHeader = requestHeader;
		this.clientSignature = clientSignature;
		this.clientSoftwareCertificates = clientSoftwareCertificates;
		this.localeIds = localeIds;
		this.userIdentityToken = userIdentityToken;
		this.userTokenSignature = userTokenSignature;
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public SignatureData getClientSignature() {
		return clientSignature;
	}

	public void setClientSignature(SignatureData clientSignature) {
		this.clientSignature = clientSignature;
	}

	public SignedSoftwareCertificate[] getClientSoftwareCertificates() {
		return clientSoftwareCertificates;
	}

	public void setClientSoftwareCertificates(SignedSoftwareCertificate[] clientSoftwareCertificates) {
		this.clientSoftwareCertificates = clientSoftwareCertificates;
	}

	public String[] getLocaleIds() {
		return localeIds;
	}

	public void setLocaleIds(String[] localeIds) {
		this.localeIds = localeIds;
	}

	public ExtensionObject getUserIdentityToken() {
		return userIdentityToken;
	}

	public void setUserIdentityToken(ExtensionObject userIdentityToken) {
		this.userIdentityToken = userIdentityToken;
	}

	public SignatureData getUserTokenSignature() {
		return userTokenSignature;
	}

	public void setUserTokenSignature(SignatureData userTokenSignature) {
		this.userTokenSignature = userTokenSignature;
	}

	@Override
	public ActivateSessionRequest clone() {
		ActivateSessionRequest result = new ActivateSessionRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		result.clientSignature = clientSignature == null ? null : clientSignature.clone();
		if (clientSoftwareCertificates != null) {
			result.clientSoftwareCertificates = new SignedSoftwareCertificate[clientSoftwareCertificates.length];
			for (int i = 0; i < clientSoftwareCertificates.length; i++)
				result.clientSoftwareCertificates[i] = clientSoftwareCertificates[i] == null ? null : clientSoftwareCertificates[i].clone();
		}
		result.localeIds = localeIds == null ? null : localeIds.clone();
		result.userIdentityToken = userIdentityToken;
		result.userTokenSignature = userTokenSignature == null ? null : userTokenSignature.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ActivateSessionRequest other = (ActivateSessionRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Objects.equals(clientSignature, other.clientSignature)
				&& Arrays.deepEquals(clientSoftwareCertificates, other.clientSoftwareCertificates)
				&& Arrays.deepEquals(localeIds, other.localeIds)
				&& Objects.equals(userIdentityToken, other.userIdentityToken)
				&& Objects.equals(userTokenSignature, other.userTokenSignature);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Objects.hashCode(clientSignature);
		h = 31 * h + Arrays.deepHashCode(clientSoftwareCertificates);
		h = 31 * h + Arrays.deepHashCode(localeIds);
		h = 31 * h + Objects.hashCode(userIdentityToken);
		h = 31 * h + Objects.hashCode(userTokenSignature);
		return h;
	}

	@Override
	public String toString() {
		return "ActivateSessionRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "ClientSignature=" + clientSignature + ", "
				+ "ClientSoftwareCertificates=" + Arrays.deepToString(clientSoftwareCertificates) + ", "
				+ "LocaleIds=" + Arrays.deepToString(localeIds) + ", "
				+ "UserIdentityToken=" + userIdentityToken + ", "
				+ "UserTokenSignature=" + userTokenSignature;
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
