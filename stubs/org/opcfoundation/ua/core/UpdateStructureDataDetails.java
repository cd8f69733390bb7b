// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class UpdateStructureDataDetails extends HistoryUpdateDetails {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(11295L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(11300L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(11296L)));

	protected PerformUpdateType performInsertReplace;
	protected DataValue[] updateValues;

	public UpdateStructureDataDetails() {
	}

	public UpdateStructureDataDetails(NodeId nodeId, PerformUpdateType performInsertReplace, DataValue[] updateValues) {
		this.nodeId = nodeId;
		this.performInsertReplace = performInsertReplace;
		this.updateValues = updateValues;
	}

	public PerformUpdateType getPerformInsertReplace() {
		return performInsertReplace;
	}

	public void setPerformInsertReplace(PerformUpdateType performInsertReplace) {
		this.performInsertReplace = performInsertReplace;
	}

	public DataValue[] getUpdateValues() {
		return updateValues;
	}

	public void setUpdateValues(DataValue[] updateValues) {
		this.updateValues = updateValues;
	}

	@Override
	public UpdateStructureDataDetails clone() {
		UpdateStructureDataDetails result = new UpdateStructureDataDetails();
		result.nodeId = nodeId;
		result.performInsertReplace = performInsertReplace;
		if (updateValues != null) {
			result.updateValues = new DataValue[updateValues.length];
			for (int i = 0; i < updateValues.length; i++)
				result.updateValues[i] = updateValues[i] == null ? null : (DataValue) updateValues[i].clone();
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		UpdateStructureDataDetails other = (UpdateStructureDataDetails) obj;
		return Objects.equals(nodeId, other.nodeId)
				&& Objects.equals(performInsertReplace, other.performInsertReplace)
				&& Arrays.deepEquals(updateValues, other.updateValues);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(nodeId);
		h = 31 * h + Objects.hashCode(performInsertReplace);
		h = 31 * h + Arrays.deepHashCode(updateValues);
		return h;
	}

	@Override
	public String toString() {
		return "UpdateStructureDataDetails: " + "NodeId=" + nodeId + ", "
				+ "PerformInsertReplace=" + performInsertReplace + ", "
				+ "UpdateValues=" + Arrays.deepToString(updateValues);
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
