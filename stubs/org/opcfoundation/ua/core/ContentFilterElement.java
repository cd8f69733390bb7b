// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class ContentFilterElement implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(583L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(585L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(584L)));

	protected FilterOperator filterOperator;
	protected ExtensionObject[] filterOperands;

	public ContentFilterElement() {
	}

	public ContentFilterElement(FilterOperator filterOperator, ExtensionObject[] filterOperands) {
		this.filterOperator = filterOperator;
		this.filterOperands = filterOperands;
	}

	public FilterOperator getFilterOperator() {
		return filterOperator;
	}

	public void setFilterOperator(FilterOperator filterOperator) {
		this.filterOperator = filterOperator;
	}

	public ExtensionObject[] getFilterOperands() {
		return filterOperands;
	}

	public void setFilterOperands(ExtensionObject[] filterOperands) {
		this.filterOperands = filterOperands;
	}

	@Override
	public ContentFilterElement clone() {
		ContentFilterElement result = new ContentFilterElement();
		result.filterOperator = filterOperator;
		result.filterOperands = filterOperands == null ? null : filterOperands.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ContentFilterElement other = (ContentFilterElement) obj;
		return Objects.equals(filterOperator, other.filterOperator)
				&& Arrays.deepEquals(filterOperands, other.filterOperands);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(filterOperator);
		h = 31 * h + Arrays.deepHashCode(filterOperands);
		return h;
	}

	@Override
	public String toString() {
		return "ContentFilterElement: " + "FilterOperator=" + filterOperator + ", "
				+ "FilterOperands=" + Arrays.deepToString(filterOperands);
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
