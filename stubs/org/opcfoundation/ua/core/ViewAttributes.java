// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class ViewAttributes extends NodeAttributes {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(373L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(375L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(374L)));

	protected Boolean containsNoLoops;
	protected UnsignedByte eventNotifier;

	public ViewAttributes() {
	}

	public ViewAttributes(UnsignedInteger specifiedAttributes, LocalizedText displayName, LocalizedText description, UnsignedInteger writeMask, UnsignedInteger userWriteMask, Boolean containsNoLoops, UnsignedByte eventNotifier) {
		this.specifiedAttributes = specifiedAttributes;
		this.displayName = displayName;
		this.description = description;
		this.writeMask = writeMask;
		this.userWriteMask = userWriteMask;
		this.containsNoLoops = containsNoLoops;
		this.eventNotifier = eventNotifier;
	}

	public Boolean getContainsNoLoops() {
		return containsNoLoops;
	}

	public void setContainsNoLoops(Boolean containsNoLoops) {
		this.containsNoLoops = containsNoLoops;
	}

	public UnsignedByte getEventNotifier() {
		return eventNotifier;
	}

	public void setEventNotifier(UnsignedByte eventNotifier) {
		this.eventNotifier = eventNotifier;
	}

	@Override
	public ViewAttributes clone() {
		ViewAttributes result = new ViewAttributes();
		result.specifiedAttributes = specifiedAttributes;
		result.displayName = displayName;
		result.description = description;
		result.writeMask = writeMask;
		result.userWriteMask = userWriteMask;
		result.containsNoLoops = containsNoLoops;
		result.eventNotifier = eventNotifier;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ViewAttributes other = (ViewAttributes) obj;
		return Objects.equals(specifiedAttributes, other.specifiedAttributes)
				&& Objects.equals(displayName, other.displayName)
				&& Objects.equals(description, other.description)
				&& Objects.equals(writeMask, other.writeMask)
				&& Objects.equals(userWriteMask, other.userWriteMask)
				&& Objects.equals(containsNoLoops, other.containsNoLoops)
				&& Objects.equals(eventNotifier, other.eventNotifier);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(specifiedAttributes);
		h = 31 * h + Objects.hashCode(displayName);
		h = 31 * h + Objects.hashCode(description);
		h = 31 * h + Objects.hashCode(writeMask);
		h = 31 * h + Objects.hashCode(userWriteMask);
		h = 31 * h + Objects.hashCode(containsNoLoops);
		h = 31 * h + Objects.hashCode(eventNotifier);
		return h;
	}

	@Override
	public String toString() {
		return "ViewAttributes: " + "SpecifiedAttributes=" + specifiedAttributes + ", "
				+ "DisplayName=" + displayName + ", "
				+ "Description=" + description + ", "
				+ "WriteMask=" + writeMask + ", "
				+ "UserWriteMask=" + userWriteMask + ", "
				+ "ContainsNoLoops=" + containsNoLoops + ", "
				+ "EventNotifier=" + eventNotifier;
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
