// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class HistoryData implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(656L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(658L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(657L)));

	protected DataValue[] dataValues;

	public HistoryData() {
	}

	public HistoryData(DataValue[] dataValues) {
		this.dataValues = dataValues;
	}

	public DataValue[] getDataValues() {
		return dataValues;
	}

	public void setDataValues(DataValue[] dataValues) {
		this.dataValues = dataValues;
	}

	@Override
	public HistoryData clone() {
		HistoryData result = new HistoryData();
		if (dataValues != null) {
			result.dataValues = new DataValue[dataValues.length];
			for (int i = 0; i < dataValues.length; i++)
				result.dataValues[i] = dataValues[i] == null ? null : (DataValue) dataValues[i].clone();
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		HistoryData other = (HistoryData) obj;
		return Arrays.deepEquals(dataValues, other.dataValues);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Arrays.deepHashCode(dataValues);
		return h;
	}

	@Override
	public String toString() {
		return "HistoryData: " + "DataValues=" + Arrays.deepToString(dataValues);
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
