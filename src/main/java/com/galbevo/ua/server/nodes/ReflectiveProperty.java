package com.galbevo.ua.server.nodes;

import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.server.NodeManagerUaNode;

import java.util.Locale;

import org.opcfoundation.ua.builtintypes.NodeId;

/**
 * A Property, which accesses attribute values through Java Reflection.
 */
public class ReflectiveProperty extends ReflectiveVariable implements UaProperty {

	/**
	 * @param nodeManager
	 * @param nodeId
	 * @param instance
	 *            The Java object
	 * @param getterName
	 *            The name of the Java property. Used to obtain the getter name
	 *            as "get<i>&lt;nodeName&gt;</i>".
	 * @param locale
	 * @throws SecurityException
	 * @throws NoSuchMethodException
	 */
	public ReflectiveProperty(NodeManagerUaNode nodeManager, NodeId nodeId,
			Object instance, String getterName, Locale locale)
			throws SecurityException, NoSuchMethodException {
		// Only adds the UaProperty marker. getterName serves as both the node name and the Java
		// property name.
		super(nodeManager, nodeId, instance, getterName, locale);
	}
}
