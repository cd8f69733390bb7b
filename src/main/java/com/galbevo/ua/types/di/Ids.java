/*
 * Gives each DI type its ExpandedNodeId, parsed once when the class loads from a namespace URI
 * plus a numeric id, so the ids do not depend on a server's namespace index. The same strings
 * appear literally in the TypeDefinitionId annotations on the interfaces and on the client and
 * server classes, which do not read these fields, so changing an id means changing every copy. A
 * string that failed to parse would fail during class initialisation, leaving the whole class
 * unusable.
 */
package com.galbevo.ua.types.di;

import org.opcfoundation.ua.builtintypes.ExpandedNodeId;

/**
 * Each field is named after the type it identifies, so Ids.DeviceType reads as that node. Being
 * static final, every field is shared by all callers and cannot be reassigned.
 */
public class Ids {

	/** The identifier for TopologyElementType */
	public static final ExpandedNodeId TopologyElementType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/DI/;i=1001");

	/** The identifier for DeviceType */
	public static final ExpandedNodeId DeviceType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/DI/;i=1002");

	/** The identifier for BlockType */
	public static final ExpandedNodeId BlockType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/DI/;i=1003");

	/** The identifier for ConfigurableObjectType */
	public static final ExpandedNodeId ConfigurableObjectType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/DI/;i=1004");

	/** The identifier for FunctionalGroupType */
	public static final ExpandedNodeId FunctionalGroupType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/DI/;i=1005");

	/** The identifier for ProtocolType */
	public static final ExpandedNodeId ProtocolType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/DI/;i=1006");

	/** The identifier for NetworkType */
	public static final ExpandedNodeId NetworkType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/DI/;i=6247");

	/** The identifier for ConnectionPointType */
	public static final ExpandedNodeId ConnectionPointType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/DI/;i=6308");

	/** The identifier for TransferServicesType */
	public static final ExpandedNodeId TransferServicesType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/DI/;i=6526");

	/** The identifier for LockingServicesType */
	public static final ExpandedNodeId LockingServicesType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/DI/;i=6388");

	/** The identifier for UIElementType */
	public static final ExpandedNodeId UIElementType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/DI/;i=6246");
}
