/*
 * Marks an in-memory CacheVariable as a UaProperty. It adds no state or behavior, only the
 * interface.
 */
package com.galbevo.ua.server.nodes;

import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.server.NodeManagerUaNode;

import java.util.Locale;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A Property that keeps its value in memory; the default class for PropertyType nodes.
 */
public class CacheProperty extends CacheVariable implements UaProperty {

	public CacheProperty(NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * Takes the browse name as a String with a Locale, both forwarded unchanged to CacheVariable's
	 * matching constructor.
	 */
	public CacheProperty(NodeManagerUaNode nodeManager, NodeId nodeId,
			String browseName, Locale locale) {
		super(nodeManager, nodeId, browseName, locale);
	}
}
