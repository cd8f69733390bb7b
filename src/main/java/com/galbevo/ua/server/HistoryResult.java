/*
 * Carries the outcome of reading one node's history between HistoryManager.historyRead and the
 * service handler. Its status starts as Good; historyRead sets the data and, only when the
 * listener has more to return, a continuation point.
 */
package com.galbevo.ua.server;

import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.Structure;

/**
 * The result of reading the history of one node: the data read (a HistoryData,
 * HistoryModifiedData or HistoryEvent), the status of the operation and, when more data remains,
 * the continuation point to resume from. The service handler turns it into a HistoryReadResult.
 */
public class HistoryResult {
	private HistoryContinuationPoint continuationPoint;
	private Structure historyData;
	/**
	 * Good until changed, so a result built by historyRead stays Good unless someone sets it.
	 */
	private StatusCode statusCode = StatusCode.GOOD;

	public HistoryResult() {
	}

	/**
	 * Lets a caller report a failed node with only a status, leaving data and continuation point
	 * null.
	 */
	public HistoryResult(StatusCode statusCode) {
		this.statusCode = statusCode;
	}

	/**
	 * @return the continuation point, or null when everything was read
	 */
	public HistoryContinuationPoint getContinuationPoint() {
		return continuationPoint;
	}

	public Structure getHistoryData() {
		return historyData;
	}

	public StatusCode getStatusCode() {
		return statusCode;
	}

	/**
	 * A null continuation point tells the service handler that the node's history was read to the
	 * end.
	 */
	public void setContinuationPoint(HistoryContinuationPoint continuationPoint) {
		this.continuationPoint = continuationPoint;
	}

	public void setHistoryData(Structure historyData) {
		this.historyData = historyData;
	}

	public void setStatusCode(StatusCode statusCode) {
		this.statusCode = statusCode;
	}

	@Override
	public String toString() {
		return String.format("HistoryResult: StatusCode=%s HistoryData=%s ContinuationPoint=%s",
				statusCode, historyData, continuationPoint);
	}
}
