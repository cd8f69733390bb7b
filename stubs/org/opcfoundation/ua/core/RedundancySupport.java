// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.HashMap;
import java.util.Map;
import org.opcfoundation.ua.builtintypes.Enumeration;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public enum RedundancySupport implements Enumeration {

	None(0),
	Cold(1),
	Warm(2),
	Hot(3),
	Transparent(4),
	HotAndMirrored(5);

	/** The DataType node of this enumeration. */
	public static final NodeId ID = Identifiers.RedundancySupport;

	private final int value;

	RedundancySupport(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

	private static final Map<Integer, RedundancySupport> lookup = new HashMap<Integer, RedundancySupport>();

	static {
		for (RedundancySupport c : values())
			lookup.put(c.value, c);
	}

	/** The constant with this value, or null. */
	public static RedundancySupport valueOf(int value) {
		return lookup.get(value);
	}

	public static RedundancySupport valueOf(Integer value) {
		return value == null ? null : valueOf(value.intValue());
	}

	public static RedundancySupport valueOf(UnsignedInteger value) {
		return value == null ? null : valueOf(value.intValue());
	}

}
