// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class CallRequest implements ServiceRequest {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(710L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(712L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(711L)));

	protected RequestHeader requestHeader;
	protected CallMethodRequest[] methodsToCall;

	public CallRequest() {
	}

	public CallRequest(RequestHeader requestHeader, CallMethodRequest[] methodsToCall) {
		this.requestHeader = requestHeader;
		this.methodsToCall = methodsToCall;
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public CallMethodRequest[] getMethodsToCall() {
		return methodsToCall;
	}

	public void setMethodsToCall(CallMethodRequest[] methodsToCall) {
		this.methodsToCall = methodsToCall;
	}

	@Override
	public CallRequest clone() {
		CallRequest result = new CallRequest();
		result.requestHeader = requestHeader == null ? null : requestHeader.clone();
		if (methodsToCall != null) {
			result.methodsToCall = new CallMethodRequest[methodsToCall.length];
			for (int i = 0; i < methodsToCall.length; i++)
				result.methodsToCall[i] = methodsToCall[i] == null ? null : methodsToCall[i].clone();
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		CallRequest other = (CallRequest) obj;
		return Objects.equals(requestHeader, other.requestHeader)
				&& Arrays.deepEquals(methodsToCall, other.methodsToCall);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(requestHeader);
		h = 31 * h + Arrays.deepHashCode(methodsToCall);
		return h;
	}

	@Override
	public String toString() {
		return "CallRequest: " + "RequestHeader=" + requestHeader + ", "
				+ "MethodsToCall=" + Arrays.deepToString(methodsToCall);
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
