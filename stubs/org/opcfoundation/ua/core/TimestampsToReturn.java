// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.HashMap;
import java.util.Map;
import org.opcfoundation.ua.builtintypes.Enumeration;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Maps the integer values 0 to 3 onto constants. Each valueOf overload returns null for a null
 * argument or for a number that matches no constant.
 */
public enum TimestampsToReturn implements Enumeration {

	Source(0),
	Server(1),
	Both(2),
	Neither(3);

	/** The DataType node of this enumeration. */
	public static final NodeId ID = Identifiers.TimestampsToReturn;

	private final int value;

	TimestampsToReturn(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

	private static final Map<Integer, TimestampsToReturn> lookup = new HashMap<Integer, TimestampsToReturn>();

	static {
		for (TimestampsToReturn c : values())
			lookup.put(c.value, c);
	}

	/** The constant with this value, or null. */
	public static TimestampsToReturn valueOf(int value) {
		return lookup.get(value);
	}

	public static TimestampsToReturn valueOf(Integer value) {
		return value == null ? null : valueOf(value.intValue());
	}

	public static TimestampsToReturn valueOf(UnsignedInteger value) {
		return value == null ? null : valueOf(value.intValue());
	}

}
