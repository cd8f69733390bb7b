// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * A MonitoringFilter holding select clauses and a where clause. clone builds a new array of cloned
 * select clauses, keeping null slots as null, and also clones the where clause.
 */
public class EventFilter extends MonitoringFilter {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(725L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(727L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(726L)));

	protected SimpleAttributeOperand[] selectClauses;
	protected ContentFilter whereClause;

	public EventFilter() {
	}

	public EventFilter(SimpleAttributeOperand[] selectClauses, ContentFilter whereClause) {
		this.selectClauses = selectClauses;
		this.whereClause = whereClause;
	}

	public SimpleAttributeOperand[] getSelectClauses() {
		return selectClauses;
	}

	public void setSelectClauses(SimpleAttributeOperand[] selectClauses) {
		this.selectClauses = selectClauses;
	}

	public ContentFilter getWhereClause() {
		return whereClause;
	}

	public void setWhereClause(ContentFilter whereClause) {
		this.whereClause = whereClause;
	}

	@Override
	public EventFilter clone() {
		EventFilter result = new EventFilter();
		if (selectClauses != null) {
			result.selectClauses = new SimpleAttributeOperand[selectClauses.length];
			for (int i = 0; i < selectClauses.length; i++)
				result.selectClauses[i] = selectClauses[i] == null ? null : selectClauses[i].clone();
		}
		result.whereClause = whereClause == null ? null : whereClause.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		EventFilter other = (EventFilter) obj;
		return Arrays.deepEquals(selectClauses, other.selectClauses)
				&& Objects.equals(whereClause, other.whereClause);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Arrays.deepHashCode(selectClauses);
		h = 31 * h + Objects.hashCode(whereClause);
		return h;
	}

	@Override
	public String toString() {
		return "EventFilter: " + "SelectClauses=" + Arrays.deepToString(selectClauses) + ", "
				+ "WhereClause=" + whereClause;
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
