// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.HashMap;
import java.util.Map;
import org.opcfoundation.ua.builtintypes.Enumeration;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public enum PerformUpdateType implements Enumeration {

	Insert(1),
	Replace(2),
	Update(3),
	Remove(4);

	/** The DataType node of this enumeration. */
	public static final NodeId ID = Identifiers.PerformUpdateType;

	private final int value;

	PerformUpdateType(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

	private static final Map<Integer, PerformUpdateType> lookup = new HashMap<Integer, PerformUpdateType>();

	static {
		for (PerformUpdateType c : values())
			lookup.put(c.value, c);
	}

	/** The constant with this value, or null. */
	public static PerformUpdateType valueOf(int value) {
		return lookup.get(value);
	}

	public static PerformUpdateType valueOf(Integer value) {
		return value == null ? null : valueOf(value.intValue());
	}

	public static PerformUpdateType valueOf(UnsignedInteger value) {
		return value == null ? null : valueOf(value.intValue());
	}

}
