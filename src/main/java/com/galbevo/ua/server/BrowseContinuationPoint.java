/*
 * Holds the state needed to resume a browse: the node and browse options of the request, an index,
 * a result limit and an untyped data slot. Fields are set and read without checks or copies. Until
 * set, the ints are 0, the boolean is false and the references are null.
 */
package com.galbevo.ua.server;

import java.util.EnumSet;

import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.core.BrowseDirection;
import org.opcfoundation.ua.core.BrowseResultMask;
import org.opcfoundation.ua.core.NodeClass;
import org.opcfoundation.ua.core.ViewDescription;
import org.opcfoundation.ua.utils.ObjectUtils;

public class BrowseContinuationPoint extends AbstractContinuationPoint {
	private BrowseDirection browseDirection;
	/**
	 * Untyped slot for extra browse state. Callers must cast it back to the type they stored.
	 */
	private Object data;
	private boolean includeSubtypes;
	/**
	 * Changes only through setIndex; this class never advances it.
	 */
	private int index;
	private int maxResultsToReturn;
	private NodeId nodeId;
	private EnumSet<NodeClass> nodeClassMask;
	private NodeId referenceTypeId;
	private EnumSet<BrowseResultMask> resultMask;
	private ViewDescription view;

	public BrowseContinuationPoint(ServiceContext serviceContext) {
		super(serviceContext);
	}

	public BrowseDirection getBrowseDirection() {
		return browseDirection;
	}

	public Object getData() {
		return data;
	}

	public int getIndex() {
		return index;
	}

	public int getMaxResultsToReturn() {
		return maxResultsToReturn;
	}

	public EnumSet<NodeClass> getNodeClassMask() {
		return nodeClassMask;
	}

	public NodeId getNodeId() {
		return nodeId;
	}

	public NodeId getReferenceTypeId() {
		return referenceTypeId;
	}

	public EnumSet<BrowseResultMask> getResultMask() {
		return resultMask;
	}

	public ViewDescription getView() {
		return view;
	}

	public boolean isIncludeSubtypes() {
		return includeSubtypes;
	}

	public void setBrowseDirection(BrowseDirection browseDirection) {
		this.browseDirection = browseDirection;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public void setIncludeSubtypes(boolean includeSubtypes) {
		this.includeSubtypes = includeSubtypes;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * Stores the given limit unchanged as maxResultsToReturn, despite the different parameter
	 * name.
	 */
	public void setMaxResultsToReturn(int continuationPointLimit) {
		maxResultsToReturn = continuationPointLimit;
	}

	/**
	 * The setter is named setNode but pairs with getNodeId.
	 */
	public void setNode(NodeId node) {
		nodeId = node;
	}

	public void setNodeClassMask(EnumSet<NodeClass> nodeClassMask) {
		this.nodeClassMask = nodeClassMask;
	}

	public void setReferenceTypeId(NodeId referenceTypeId) {
		this.referenceTypeId = referenceTypeId;
	}

	public void setResultMask(EnumSet<BrowseResultMask> resultMask) {
		this.resultMask = resultMask;
	}

	public void setView(ViewDescription view) {
		this.view = view;
	}

	@Override
	public String toString() {
		// Prints the fixed prefix followed by the field values listed by ObjectUtils.printFields.
		return "ContinuationPoint " + ObjectUtils.printFields(this);
	}
}
