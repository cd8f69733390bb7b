package com.galbevo.ua.server.nodes;

import com.galbevo.ua.nodes.UaType;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;

import java.util.Locale;

import org.opcfoundation.ua.builtintypes.NodeId;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A Variable, which accesses attribute values through Java Reflection.
 */
public class ReflectiveVariable extends CallbackVariable implements UaVariable {

	private static final Logger logger = LoggerFactory.getLogger(ReflectiveVariable.class);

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
	public ReflectiveVariable(NodeManagerUaNode nodeManager, NodeId nodeId,
			Object instance, String getterName, Locale locale)
			throws SecurityException, NoSuchMethodException {
		// getterName is used as the node's name in the given locale and as the Java property name.
		super(nodeManager, nodeId, getterName, locale);
		setCallback(new ReflectionCallback(instance, getterName));
	}

	/**
	 * Derives and stores the DataType from the getter's return type on first use when none is set.
	 */
	@Override
	public UaType getDataType() {
		UaType type = super.getDataType();
		if (type == null) {
			try {
				Class<?> getterType = ((ReflectionCallback) callback)
						.getGetter().getReturnType();
				type = nodeManager.getNodeManagerTable()
						.getNodeManagerRoot().getDataTypeConverter()
						.getDataTypeForJavaClass(getterType);
				setDataType(type);
			} catch (NoSuchMethodException e) {
				// Both failures are only logged. The type stays null and the lookup is retried on
				// the next call.
				logger.debug("getter not found: " + e.getMessage());
			} catch (IllegalArgumentException e)
			{
				logger.info("JavaClass for dataType not found: " + e.getMessage());
			}
		}

		return type;
	}
}
