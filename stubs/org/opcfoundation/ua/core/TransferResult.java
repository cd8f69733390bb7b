// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Holds a status code and an array of sequence numbers. clone copies the array but not its
 * elements, and equals, hashCode and toString compare and print the array by its content rather
 * than by reference.
 */
public class TransferResult implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(836L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(838L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(837L)));

	protected StatusCode statusCode;
	protected UnsignedInteger[] availableSequenceNumbers;

	public TransferResult() {
	}

	public TransferResult(StatusCode statusCode, UnsignedInteger[] availableSequenceNumbers) {
		this.statusCode = statusCode;
		this.availableSequenceNumbers = availableSequenceNumbers;
	}

	public StatusCode getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(StatusCode statusCode) {
		this.statusCode = statusCode;
	}

	public UnsignedInteger[] getAvailableSequenceNumbers() {
		return availableSequenceNumbers;
	}

	public void setAvailableSequenceNumbers(UnsignedInteger[] availableSequenceNumbers) {
		this.availableSequenceNumbers = availableSequenceNumbers;
	}

	@Override
	public TransferResult clone() {
		TransferResult result = new TransferResult();
		result.statusCode = statusCode;
		result.availableSequenceNumbers = availableSequenceNumbers == null ? null : availableSequenceNumbers.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		TransferResult other = (TransferResult) obj;
		return Objects.equals(statusCode, other.statusCode)
				&& Arrays.deepEquals(availableSequenceNumbers, other.availableSequenceNumbers);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(statusCode);
		h = 31 * h + Arrays.deepHashCode(availableSequenceNumbers);
		return h;
	}

	@Override
	public String toString() {
		return "TransferResult: " + "StatusCode=" + statusCode + ", "
				+ "AvailableSequenceNumbers=" + Arrays.deepToString(availableSequenceNumbers);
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
