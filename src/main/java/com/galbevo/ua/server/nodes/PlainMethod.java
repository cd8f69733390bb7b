/*
 * Keeps a method's input and output argument descriptions as array-valued properties of the method
 * node. Both public setters go through one helper. On first use it creates the property, on later
 * calls it updates the property's ArrayDimensions and value, and on null it removes the property.
 * A failure to store the value is logged and rethrown as an unchecked exception, so callers never
 * handle StatusException.
 */
package com.galbevo.ua.server.nodes;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.ValueRanks;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.server.NodeManagerUaNode;

import java.util.Locale;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.Argument;
import org.opcfoundation.ua.core.Identifiers;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A Method node whose arguments are kept in its InputArguments and OutputArguments properties.
 */
public class PlainMethod extends UaMethodNode {

	private static final Logger logger = LoggerFactory.getLogger(PlainMethod.class);

	public PlainMethod(NodeManagerUaNode nm, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nm, nodeId, browseName, displayName);
	}

	public PlainMethod(NodeManagerUaNode nm, NodeId nodeId, String browseName,
			Locale locale) {
		super(nm, nodeId, browseName, locale);
	}

	/**
	 * Creates or replaces the InputArguments property. Null removes it.
	 */
	public void setInputArguments(Argument[] inputArguments) {
		setArguments(INPUT_ARGUMENTS, inputArguments);
	}

	/**
	 * Creates or replaces the OutputArguments property. Null removes it.
	 */
	public void setOutputArguments(Argument[] outputArguments) {
		setArguments(OUTPUT_ARGUMENTS, outputArguments);
	}

	/**
	 * The name picks which property is changed. An existing property is reused as it is, so its
	 * DataType and ValueRank are set only when this method creates it.
	 */
	private void setArguments(QualifiedName name, Argument[] arguments) {
		UaProperty property = getProperty(name);
		if (arguments == null) {
			// Null with no existing property does nothing, so clearing twice is harmless.
			if (property != null)
				removeProperty(name);
			return;
		}
		if (property == null) {
			// The NodeId is built from this method node and the property name. The property is
			// added as a child before any value is written to it.
			final PlainProperty<Argument[]> p = new PlainProperty<Argument[]>(nodeManager,
					createNodeId(this, name.getName()), name, getStandardDisplayText(name.getName()));
			p.setDataTypeId(Identifiers.Argument);
			p.setValueRank(ValueRanks.OneDimension);
			addProperty(p);
			property = p;
		}
		// ArrayDimensions follows the argument count: three arguments give [3], and an empty array
		// gives [0].
		property.setArrayDimensions(new UnsignedInteger[] { UnsignedInteger.valueOf(arguments.length) });
		// One timestamp serves as both source and server time, each with zero picoseconds.
		final DateTime now = DateTime.currentTime();
		try {
			property.setValue(new DataValue(new Variant(arguments), StatusCode.GOOD, now,
					UnsignedShort.ZERO, now, UnsignedShort.ZERO));
		} catch (StatusException e) {
			logger.error("Cannot set {} of method {}", name, getNodeId(), e);
			// The original StatusException stays attached as the cause after the error is logged
			// with the property name and method id.
			throw new IllegalArgumentException(e);
		}
	}
}
