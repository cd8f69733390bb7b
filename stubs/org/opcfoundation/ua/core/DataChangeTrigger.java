// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.HashMap;
import java.util.Map;
import org.opcfoundation.ua.builtintypes.Enumeration;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public enum DataChangeTrigger implements Enumeration {

	Status(0),
	StatusValue(1),
	StatusValueTimestamp(2);

	/** The DataType node of this enumeration. */
	public static final NodeId ID = Identifiers.DataChangeTrigger;

	private final int value;

	DataChangeTrigger(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

	private static final Map<Integer, DataChangeTrigger> lookup = new HashMap<Integer, DataChangeTrigger>();

	static {
		for (DataChangeTrigger c : values())
			lookup.put(c.value, c);
	}

	/** The constant with this value, or null. */
	public static DataChangeTrigger valueOf(int value) {
		return lookup.get(value);
	}

	public static DataChangeTrigger valueOf(Integer value) {
		return value == null ? null : valueOf(value.intValue());
	}

	public static DataChangeTrigger valueOf(UnsignedInteger value) {
		return value == null ? null : valueOf(value.intValue());
	}

}
