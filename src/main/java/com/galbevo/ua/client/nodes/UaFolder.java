/*
 * Represents a node that is an object typed FolderType. Both constructors end up setting that type
 * definition.
 */
package com.galbevo.ua.client.nodes;

import com.galbevo.ua.client.AddressSpace;

import java.util.Locale;

import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.Identifiers;

/**
 * Represents a Folder instance: an object whose type definition is
 * FolderType.
 */
@Deprecated
public class UaFolder extends UaObjectImpl {

	public UaFolder(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
		// The type definition is set while the node is being built, so every folder carries
		// FolderType from the start.
		setTypeDefinitionId(new ExpandedNodeId(Identifiers.FolderType));
	}
	public UaFolder(AddressSpace addressSpace, NodeId nodeId, String name,
			Locale locale) {
		// The name serves as both the browse name and the display text in the given locale.
		this(addressSpace, nodeId, new QualifiedName(name), new LocalizedText(
				name, locale));

	}
}
