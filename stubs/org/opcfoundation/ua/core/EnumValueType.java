// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Holds a Long value with display name and description texts. clone shares the two text objects
 * rather than copying them.
 */
public class EnumValueType implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(7594L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(8251L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(7616L)));

	protected Long value;
	protected LocalizedText displayName;
	protected LocalizedText description;

	public EnumValueType() {
	}

	public EnumValueType(Long value, LocalizedText displayName, LocalizedText description) {
		this.value = value;
		this.displayName = displayName;
		this.description = description;
	}

	public Long getValue() {
		return value;
	}

	public void setValue(Long value) {
		this.value = value;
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

	@Override
	public EnumValueType clone() {
		EnumValueType result = new EnumValueType();
		result.value = value;
		result.displayName = displayName;
		result.description = description;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		EnumValueType other = (EnumValueType) obj;
		return Objects.equals(value, other.value)
				&& Objects.equals(displayName, other.displayName)
				&& Objects.equals(description, other.description);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(value);
		h = 31 * h + Objects.hashCode(displayName);
		h = 31 * h + Objects.hashCode(description);
		return h;
	}

	@Override
	public String toString() {
		return "EnumValueType: " + "Value=" + value + ", "
				+ "DisplayName=" + displayName + ", "
				+ "Description=" + description;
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
