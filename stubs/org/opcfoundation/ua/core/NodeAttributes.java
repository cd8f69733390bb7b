// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class NodeAttributes implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(349L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(351L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(350L)));

	protected UnsignedInteger specifiedAttributes;
	protected LocalizedText displayName;
	protected LocalizedText description;
	protected UnsignedInteger writeMask;
	protected UnsignedInteger userWriteMask;

	public NodeAttributes() {
	}

	public NodeAttributes(UnsignedInteger specifiedAttributes, LocalizedText displayName, LocalizedText description, UnsignedInteger writeMask, UnsignedInteger userWriteMask) {
		this.specifiedAttributes = specifiedAttributes;
		this.displayName = displayName;
		this.description = description;
		this.writeMask = writeMask;
		this.userWriteMask = userWriteMask;
	}

	public UnsignedInteger getSpecifiedAttributes() {
		return specifiedAttributes;
	}

	public void setSpecifiedAttributes(UnsignedInteger specifiedAttributes) {
		this.specifiedAttributes = specifiedAttributes;
	}

	public LocalizedText getDisplayName() {
		return displayName;
	}

	public void setDisplayName(LocalizedText displayName) {
		this.displayName = displayName;
	}

	public LocalizedText getDescription() {
		return description;
	}

	public void setDescription(LocalizedText description) {
		this.description = description;
	}

	public UnsignedInteger getWriteMask() {
		return writeMask;
	}

	public void setWriteMask(UnsignedInteger writeMask) {
		this.writeMask = writeMask;
	}

	public UnsignedInteger getUserWriteMask() {
		return userWriteMask;
	}

	public void setUserWriteMask(UnsignedInteger userWriteMask) {
		this.userWriteMask = userWriteMask;
	}

	@Override
	public NodeAttributes clone() {
		NodeAttributes result = new NodeAttributes();
		result.specifiedAttributes = specifiedAttributes;
		result.displayName = displayName;
		result.description = description;
		result.writeMask = writeMask;
		result.userWriteMask = userWriteMask;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		NodeAttributes other = (NodeAttributes) obj;
		return Objects.equals(specifiedAttributes, other.specifiedAttributes)
				&& Objects.equals(displayName, other.displayName)
				&& Objects.equals(description, other.description)
				&& Objects.equals(writeMask, other.writeMask)
				&& Objects.equals(userWriteMask, other.userWriteMask);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(specifiedAttributes);
		h = 31 * h + Objects.hashCode(displayName);
		h = 31 * h + Objects.hashCode(description);
		h = 31 * h + Objects.hashCode(writeMask);
		h = 31 * h + Objects.hashCode(userWriteMask);
		return h;
	}

	@Override
	public String toString() {
		return "NodeAttributes: " + "SpecifiedAttributes=" + specifiedAttributes + ", "
				+ "DisplayName=" + displayName + ", "
				+ "Description=" + description + ", "
				+ "WriteMask=" + writeMask + ", "
				+ "UserWriteMask=" + userWriteMask;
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
