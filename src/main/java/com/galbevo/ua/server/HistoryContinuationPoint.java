/*
 * Holds what a paged history read needs to resume on a later call. HistoryManager.historyRead
 * fills every field when the listener returns a non-null continuation object, and on the next read
 * checks the stored NodeId and the class of the stored details against the new request before
 * handing data back to the listener. The fields are plain mutable state with no checks of their
 * own.
 */
package com.galbevo.ua.server;

import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.core.HistoryReadDetails;
import org.opcfoundation.ua.core.TimestampsToReturn;
import org.opcfoundation.ua.utils.NumericRange;
import org.opcfoundation.ua.utils.ObjectUtils;

/**
 * Stores the parameters of a history read so it can be resumed later. data is the continuation
 * object returned by the HistoryManagerListener and is given back to it unchanged on the next read.
 * The other fields are what a follow-up read must match.
 */
public class HistoryContinuationPoint extends AbstractContinuationPoint {
	/**
	 * The listener's own object; the server never looks inside it and passes it back as
	 * lastContinuationPoint.
	 */
	private Object data;
	/**
	 * The whole details of the read that created the point; the next read must use details of
	 * exactly this class.
	 */
	private HistoryReadDetails details;
	private NumericRange indexRange;
	/**
	 * A later read of a different node with this point fails with Bad_ContinuationPointInvalid.
	 */
	private NodeId nodeId;
	private TimestampsToReturn timestampsToReturn;

	/**
	 * historyRead creates the point with the context of the read that produced it.
	 */
	public HistoryContinuationPoint(ServiceContext serviceContext) {
		super(serviceContext);
	}

	public Object getData() {
		return data;
	}

	public HistoryReadDetails getDetails() {
		return details;
	}

	public NumericRange getIndexRange() {
		return indexRange;
	}

	public NodeId getNodeId() {
		return nodeId;
	}

	public TimestampsToReturn getTimestampsToReturn() {
		return timestampsToReturn;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public void setDetails(HistoryReadDetails details) {
		this.details = details;
	}

	public void setIndexRange(NumericRange indexRange) {
		this.indexRange = indexRange;
	}

	public void setNodeId(NodeId nodeId) {
		this.nodeId = nodeId;
	}

	public void setTimestampsToReturn(TimestampsToReturn timestampsToReturn) {
		this.timestampsToReturn = timestampsToReturn;
	}

	@Override
	public String toString() {
		return "HistoryContinuationPoint " + ObjectUtils.printFields(this);
	}
}
