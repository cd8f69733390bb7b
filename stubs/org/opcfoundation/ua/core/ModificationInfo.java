// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class ModificationInfo implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(11216L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(11226L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(11218L)));

	protected DateTime modificationTime;
	protected HistoryUpdateType updateType;
	protected String userName;

	public ModificationInfo() {
	}

	public ModificationInfo(DateTime modificationTime, HistoryUpdateType updateType, String userName) {
		this.modificationTime = modificationTime;
		this.updateType = updateType;
		this.userName = userName;
	}

	public DateTime getModificationTime() {
		return modificationTime;
	}

	public void setModificationTime(DateTime modificationTime) {
		this.modificationTime = modificationTime;
	}

	public HistoryUpdateType getUpdateType() {
		return updateType;
	}

	public void setUpdateType(HistoryUpdateType updateType) {
		this.updateType = updateType;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
	public ModificationInfo clone() {
		ModificationInfo result = new ModificationInfo();
		result.modificationTime = modificationTime;
		result.updateType = updateType;
		result.userName = userName;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ModificationInfo other = (ModificationInfo) obj;
		return Objects.equals(modificationTime, other.modificationTime)
				&& Objects.equals(updateType, other.updateType)
				&& Objects.equals(userName, other.userName);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(modificationTime);
		h = 31 * h + Objects.hashCode(updateType);
		h = 31 * h + Objects.hashCode(userName);
		return h;
	}

	@Override
	public String toString() {
		return "ModificationInfo: " + "ModificationTime=" + modificationTime + ", "
				+ "UpdateType=" + updateType + ", "
				+ "UserName=" + userName;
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
