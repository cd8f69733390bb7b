// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.Variant;

public class CallMethodRequest implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(704L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(706L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(705L)));

	protected NodeId objectId;
	protected NodeId methodId;
	protected Variant[] inputArguments;

	public CallMethodRequest() {
	}

	public CallMethodRequest(NodeId objectId, NodeId methodId, Variant[] inputArguments) {
		this.objectId = objectId;
		this.methodId = methodId;
		this.inputArguments = inputArguments;
	}

	public NodeId getObjectId() {
		return objectId;
	}

	public void setObjectId(NodeId objectId) {
		this.objectId = objectId;
	}

	public NodeId getMethodId() {
		return methodId;
	}

	public void setMethodId(NodeId methodId) {
		this.methodId = methodId;
	}

	public Variant[] getInputArguments() {
		return inputArguments;
	}

	public void setInputArguments(Variant[] inputArguments) {
		this.inputArguments = inputArguments;
	}

	@Override
	public CallMethodRequest clone() {
		CallMethodRequest result = new CallMethodRequest();
		result.objectId = objectId;
		result.methodId = methodId;
		result.inputArguments = inputArguments == null ? null : inputArguments.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		CallMethodRequest other = (CallMethodRequest) obj;
		return Objects.equals(objectId, other.objectId)
				&& Objects.equals(methodId, other.methodId)
				&& Arrays.deepEquals(inputArguments, other.inputArguments);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(objectId);
		h = 31 * h + Objects.hashCode(methodId);
		h = 31 * h + Arrays.deepHashCode(inputArguments);
		return h;
	}

	@Override
	public String toString() {
		return "CallMethodRequest: " + "ObjectId=" + objectId + ", "
				+ "MethodId=" + methodId + ", "
				+ "InputArguments=" + Arrays.deepToString(inputArguments);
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
