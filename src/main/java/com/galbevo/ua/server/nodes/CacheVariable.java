/*
 * Fixes PlainVariable's value type to Object and adds nothing else, so all storage and reading
 * behavior comes from PlainVariable.
 */
package com.galbevo.ua.server.nodes;

import com.galbevo.ua.server.NodeManagerUaNode;

import java.util.Locale;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The default Variable node: keeps the last written DataValue (value, status and timestamps) in
 * memory. Until a value is set, reads report Bad_WaitingForInitialData.
 */
public class CacheVariable extends PlainVariable<Object> {

	/**
	 * Used by UaServerNodeFactory, which builds the node reflectively.
	 */
	public CacheVariable(NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * Serves code that builds nodes directly: a String browse name and a Locale, both forwarded
	 * unchanged to PlainVariable.
	 */
	public CacheVariable(NodeManagerUaNode nodeManager, NodeId nodeId,
			String browseName, Locale locale) {
		super(nodeManager, nodeId, browseName, locale);
	}
}
