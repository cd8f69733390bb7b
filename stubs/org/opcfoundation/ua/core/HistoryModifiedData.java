// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class HistoryModifiedData extends HistoryData {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(11217L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(11227L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(11219L)));

	protected ModificationInfo[] modificationInfos;

	public HistoryModifiedData() {
	}

	public HistoryModifiedData(DataValue[] dataValues, ModificationInfo[] modificationInfos) {
		this.dataValues = dataValues;
		this.modificationInfos = modificationInfos;
	}

	public ModificationInfo[] getModificationInfos() {
		return modificationInfos;
	}

	public void setModificationInfos(ModificationInfo[] modificationInfos) {
		this.modificationInfos = modificationInfos;
	}

	@Override
	public HistoryModifiedData clone() {
		HistoryModifiedData result = new HistoryModifiedData();
		if (dataValues != null) {
			result.dataValues = new DataValue[dataValues.length];
			for (int i = 0; i < dataValues.length; i++)
				result.dataValues[i] = dataValues[i] == null ? null : (DataValue) dataValues[i].clone();
		}
		if (modificationInfos != null) {
			result.modificationInfos = new ModificationInfo[modificationInfos.length];
			for (int i = 0; i < modificationInfos.length; i++)
				result.modificationInfos[i] = modificationInfos[i] == null ? null : modificationInfos[i].clone();
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		HistoryModifiedData other = (HistoryModifiedData) obj;
		return Arrays.deepEquals(dataValues, other.dataValues)
				&& Arrays.deepEquals(modificationInfos, other.modificationInfos);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Arrays.deepHashCode(dataValues);
		h = 31 * h + Arrays.deepHashCode(modificationInfos);
		return h;
	}

	@Override
	public String toString() {
		return "HistoryModifiedData: " + "DataValues=" + Arrays.deepToString(dataValues) + ", "
				+ "ModificationInfos=" + Arrays.deepToString(modificationInfos);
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
