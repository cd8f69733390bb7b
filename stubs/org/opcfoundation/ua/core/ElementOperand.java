// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class ElementOperand extends FilterOperand {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(592L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(594L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(593L)));

	protected UnsignedInteger index;

	public ElementOperand() {
	}

	public ElementOperand(UnsignedInteger index) {
		this.index = index;
	}

	public UnsignedInteger getIndex() {
		return index;
	}

	public void setIndex(UnsignedInteger index) {
		this.index = index;
	}

	@Override
	public ElementOperand clone() {
		ElementOperand result = new ElementOperand();
		result.index = index;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ElementOperand other = (ElementOperand) obj;
		return Objects.equals(index, other.index);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(index);
		return h;
	}

	@Override
	public String toString() {
		return "ElementOperand: " + "Index=" + index;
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
