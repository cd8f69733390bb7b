// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class MethodAttributes extends NodeAttributes {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(358L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(360L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(359L)));

	protected Boolean executable;
	protected Boolean userExecutable;

	public MethodAttributes() {
	}

	public MethodAttributes(UnsignedInteger specifiedAttributes, LocalizedText displayName, LocalizedText description, UnsignedInteger writeMask, UnsignedInteger userWriteMask, Boolean executable, Boolean userExecutable) {
		this.specifiedAttributes = specifiedAttributes;
		this.displayName = displayName;
		this.description = description;
		this.writeMask = writeMask;
		this.userWriteMask = userWriteMask;
		this.executable = executable;
		this.userExecutable = userExecutable;
	}

	public Boolean getExecutable() {
		return executable;
	}

	public void setExecutable(Boolean executable) {
		this.executable = executable;
	}

	public Boolean getUserExecutable() {
		return userExecutable;
	}

	public void setUserExecutable(Boolean userExecutable) {
		this.userExecutable = userExecutable;
	}

	@Override
	public MethodAttributes clone() {
		MethodAttributes result = new MethodAttributes();
		result.specifiedAttributes = specifiedAttributes;
		result.displayName = displayName;
		result.description = description;
		result.writeMask = writeMask;
		result.userWriteMask = userWriteMask;
		result.executable = executable;
		result.userExecutable = userExecutable;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		MethodAttributes other = (MethodAttributes) obj;
		return Objects.equals(specifiedAttributes, other.specifiedAttributes)
				&& Objects.equals(displayName, other.displayName)
				&& Objects.equals(description, other.description)
				&& Objects.equals(writeMask, other.writeMask)
				&& Objects.equals(userWriteMask, other.userWriteMask)
				&& Objects.equals(executable, other.executable)
				&& Objects.equals(userExecutable, other.userExecutable);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(specifiedAttributes);
		h = 31 * h + Objects.hashCode(displayName);
		h = 31 * h + Objects.hashCode(description);
		h = 31 * h + Objects.hashCode(writeMask);
		h = 31 * h + Objects.hashCode(userWriteMask);
		h = 31 * h + Objects.hashCode(executable);
		h = 31 * h + Objects.hashCode(userExecutable);
		return h;
	}

	@Override
	public String toString() {
		return "MethodAttributes: " + "SpecifiedAttributes=" + specifiedAttributes + ", "
				+ "DisplayName=" + displayName + ", "
				+ "Description=" + description + ", "
				+ "WriteMask=" + writeMask + ", "
				+ "UserWriteMask=" + userWriteMask + ", "
				+ "Executable=" + executable + ", "
				+ "UserExecutable=" + userExecutable;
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
