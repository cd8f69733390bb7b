// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.HashMap;
import java.util.Map;
import org.opcfoundation.ua.builtintypes.Enumeration;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public enum DeadbandType implements Enumeration {

	None(0),
	Absolute(1),
	Percent(2);

	/** The DataType node of this enumeration. */
	public static final NodeId ID = Identifiers.DeadbandType;

	private final int value;

	DeadbandType(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

	private static final Map<Integer, DeadbandType> lookup = new HashMap<Integer, DeadbandType>();

	static {
		for (DeadbandType c : values())
			lookup.put(c.value, c);
	}

	/** The constant with this value, or null. */
	public static DeadbandType valueOf(int value) {
		return lookup.get(value);
	}

	public static DeadbandType valueOf(Integer value) {
		return value == null ? null : valueOf(value.intValue());
	}

	public static DeadbandType valueOf(UnsignedInteger value) {
		return value == null ? null : valueOf(value.intValue());
	}

}
