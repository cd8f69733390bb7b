// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.HashMap;
import java.util.Map;
import org.opcfoundation.ua.builtintypes.Enumeration;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Maps each constant to its int code through a table filled when the class loads. valueOf returns
 * null for an unknown code or null input.
 */
public enum ExceptionDeviationFormat implements Enumeration {

	AbsoluteValue(0),
	PercentOfValue(1),
	PercentOfRange(2),
	PercentOfEURange(3),
	Unknown(4);

	/** The DataType node of this enumeration. */
	public static final NodeId ID = Identifiers.ExceptionDeviationFormat;

	private final int value;

	ExceptionDeviationFormat(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

	private static final Map<Integer, ExceptionDeviationFormat> lookup = new HashMap<Integer, ExceptionDeviationFormat>();

	static {
		for (ExceptionDeviationFormat c : values())
			lookup.put(c.value, c);
	}

	/** The constant with this value, or null. */
	public static ExceptionDeviationFormat valueOf(int value) {
		return lookup.get(value);
	}

	public static ExceptionDeviationFormat valueOf(Integer value) {
		return value == null ? null : valueOf(value.intValue());
	}

	public static ExceptionDeviationFormat valueOf(UnsignedInteger value) {
		return value == null ? null : valueOf(value.intValue());
	}

}
