// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.HashMap;
import java.util.Map;
import org.opcfoundation.ua.builtintypes.Enumeration;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public enum AxisScaleEnumeration implements Enumeration {

	Linear(0),
	Log(1),
	Ln(2);

	/** The DataType node of this enumeration. */
	public static final NodeId ID = Identifiers.AxisScaleEnumeration;

	private final int value;

	AxisScaleEnumeration(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

	private static final Map<Integer, AxisScaleEnumeration> lookup = new HashMap<Integer, AxisScaleEnumeration>();

	static {
		for (AxisScaleEnumeration c : values())
			lookup.put(c.value, c);
	}

	/** The constant with this value, or null. */
	public static AxisScaleEnumeration valueOf(int value) {
		return lookup.get(value);
	}

	public static AxisScaleEnumeration valueOf(Integer value) {
		return value == null ? null : valueOf(value.intValue());
	}

	public static AxisScaleEnumeration valueOf(UnsignedInteger value) {
		return value == null ? null : valueOf(value.intValue());
	}

}
