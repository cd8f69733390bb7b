/*
 * Declares the operation limits object of a server as twelve UnsignedInteger properties, one per
 * service or service group, all marked optional. Each property is exposed as a property node
 * getter, a value getter and a setter that can throw StatusException. Because nothing is
 * mandatory, each limit stands apart from the others. The string constants name the children and
 * follow the accessor names.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * A type that specifies operation limits for an OPC UA Server.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11564")
public interface OperationLimitsType extends BaseObjectType {
	/**
	 * Each constant pairs with one accessor triple, e.g. MAX_NODES_PER_READ with
	 * getMaxNodesPerReadNode, getMaxNodesPerRead and setMaxNodesPerRead.
	 */
	String MAX_NODES_PER_READ = "MaxNodesPerRead";
	String MAX_NODES_PER_HISTORY_READ_DATA = "MaxNodesPerHistoryReadData";
	String MAX_NODES_PER_HISTORY_READ_EVENTS = "MaxNodesPerHistoryReadEvents";
	String MAX_NODES_PER_WRITE = "MaxNodesPerWrite";
	String MAX_NODES_PER_HISTORY_UPDATE_DATA = "MaxNodesPerHistoryUpdateData";
	String MAX_NODES_PER_HISTORY_UPDATE_EVENTS = "MaxNodesPerHistoryUpdateEvents";
	String MAX_NODES_PER_METHOD_CALL = "MaxNodesPerMethodCall";
	String MAX_NODES_PER_BROWSE = "MaxNodesPerBrowse";
	String MAX_NODES_PER_REGISTER_NODES = "MaxNodesPerRegisterNodes";
	String MAX_NODES_PER_TRANSLATE_BROWSE_PATHS_TO_NODE_IDS = "MaxNodesPerTranslateBrowsePathsToNodeIds";
	String MAX_NODES_PER_NODE_MANAGEMENT = "MaxNodesPerNodeManagement";
	String MAX_MONITORED_ITEMS_PER_CALL = "MaxMonitoredItemsPerCall";
	@Optional
	UaProperty getMaxNodesPerReadNode();
	/**
	 * The value is the OPC UA stack's unsigned 32-bit wrapper, so it can hold counts above
	 * Integer.MAX_VALUE; take care when converting it to an int for comparison with a request's
	 * node count.
	 */
	@Optional
	UnsignedInteger getMaxNodesPerRead();
	@Optional
	void setMaxNodesPerRead(UnsignedInteger value) throws StatusException;
	/**
	 * History reads are limited separately for raw data and for events, so the two can carry
	 * different node counts.
	 */
	@Optional
	UaProperty getMaxNodesPerHistoryReadDataNode();
	@Optional
	UnsignedInteger getMaxNodesPerHistoryReadData();
	@Optional
	void setMaxNodesPerHistoryReadData(UnsignedInteger value)
			throws StatusException;
	@Optional
	UaProperty getMaxNodesPerHistoryReadEventsNode();
	@Optional
	UnsignedInteger getMaxNodesPerHistoryReadEvents();
	@Optional
	void setMaxNodesPerHistoryReadEvents(UnsignedInteger value)
			throws StatusException;
	@Optional
	UaProperty getMaxNodesPerWriteNode();
	@Optional
	UnsignedInteger getMaxNodesPerWrite();
	@Optional
	void setMaxNodesPerWrite(UnsignedInteger value) throws StatusException;
	/**
	 * History updates are likewise split into one limit for data and one for events.
	 */
	@Optional
	UaProperty getMaxNodesPerHistoryUpdateDataNode();
	@Optional
	UnsignedInteger getMaxNodesPerHistoryUpdateData();
	@Optional
	void setMaxNodesPerHistoryUpdateData(UnsignedInteger value)
			throws StatusException;
	@Optional
	UaProperty getMaxNodesPerHistoryUpdateEventsNode();
	@Optional
	UnsignedInteger getMaxNodesPerHistoryUpdateEvents();
	@Optional
	void setMaxNodesPerHistoryUpdateEvents(UnsignedInteger value)
			throws StatusException;
	@Optional
	UaProperty getMaxNodesPerMethodCallNode();
	@Optional
	UnsignedInteger getMaxNodesPerMethodCall();
	@Optional
	void setMaxNodesPerMethodCall(UnsignedInteger value) throws StatusException;
	@Optional
	UaProperty getMaxNodesPerBrowseNode();
	@Optional
	UnsignedInteger getMaxNodesPerBrowse();
	@Optional
	void setMaxNodesPerBrowse(UnsignedInteger value) throws StatusException;
	@Optional
	UaProperty getMaxNodesPerRegisterNodesNode();
	@Optional
	UnsignedInteger getMaxNodesPerRegisterNodes();
	@Optional
	void setMaxNodesPerRegisterNodes(UnsignedInteger value)
			throws StatusException;
	@Optional
	UaProperty getMaxNodesPerTranslateBrowsePathsToNodeIdsNode();
	@Optional
	UnsignedInteger getMaxNodesPerTranslateBrowsePathsToNodeIds();
	@Optional
	void setMaxNodesPerTranslateBrowsePathsToNodeIds(UnsignedInteger value)
			throws StatusException;
	@Optional
	UaProperty getMaxNodesPerNodeManagementNode();
	@Optional
	UnsignedInteger getMaxNodesPerNodeManagement();
	@Optional
	void setMaxNodesPerNodeManagement(UnsignedInteger value)
			throws StatusException;
	/**
	 * Unlike the other limits, this one counts monitored items per call rather than nodes.
	 */
	@Optional
	UaProperty getMaxMonitoredItemsPerCallNode();
	@Optional
	UnsignedInteger getMaxMonitoredItemsPerCall();
	@Optional
	void setMaxMonitoredItemsPerCall(UnsignedInteger value)
			throws StatusException;
}
