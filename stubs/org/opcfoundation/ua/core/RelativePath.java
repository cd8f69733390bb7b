// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class RelativePath implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(540L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(542L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(541L)));

	protected RelativePathElement[] elements;

	public RelativePath() {
	}

	public RelativePath(RelativePathElement[] elements) {
		this.elements = elements;
	}

	public RelativePathElement[] getElements() {
		return elements;
	}

	public void setElements(RelativePathElement[] elements) {
		this.elements = elements;
	}

	@Override
	public RelativePath clone() {
		RelativePath result = new RelativePath();
		if (elements != null) {
			result.elements = new RelativePathElement[elements.length];
			for (int i = 0; i < elements.length; i++)
				result.elements[i] = elements[i] == null ? null : elements[i].clone();
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		RelativePath other = (RelativePath) obj;
		return Arrays.deepEquals(elements, other.elements);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Arrays.deepHashCode(elements);
		return h;
	}

	@Override
	public String toString() {
		return "RelativePath: " + "Elements=" + Arrays.deepToString(elements);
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
