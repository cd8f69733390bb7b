// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.common;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.core.Identifiers;

/** The standard NodeIds by their symbolic names (the constants of Identifiers). */
public final class IdentifierDescriptions {

	private static final Map<String, NodeId> BY_NAME = new HashMap<String, NodeId>();

	static {
		for (Field f : Identifiers.class.getFields()) {
			if (Modifier.isStatic(f.getModifiers()) && f.getType() == NodeId.class) {
				try {
					BY_NAME.put(f.getName(), (NodeId) f.get(null));
				} catch (IllegalAccessException e) {
					// public constants only
				}
			}
		}
	}

	private IdentifierDescriptions() {
	}

	/** The standard NodeId of a symbolic name (e.g. "Server_ServerStatus"); null if unknown. */
	public static NodeId toNodeId(String symbolicName) {
		return symbolicName == null ? null : BY_NAME.get(symbolicName);
	}
}
