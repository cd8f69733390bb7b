// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.HashMap;
import java.util.Map;
import org.opcfoundation.ua.builtintypes.Enumeration;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public enum BrowseDirection implements Enumeration {

	Forward(0),
	Inverse(1),
	Both(2);

	/** The DataType node of this enumeration. */
	public static final NodeId ID = Identifiers.BrowseDirection;

	private final int value;

	BrowseDirection(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

	private static final Map<Integer, BrowseDirection> lookup = new HashMap<Integer, BrowseDirection>();

	static {
		for (BrowseDirection c : values())
			lookup.put(c.value, c);
	}

	/** The constant with this value, or null. */
	public static BrowseDirection valueOf(int value) {
		return lookup.get(value);
	}

	public static BrowseDirection valueOf(Integer value) {
		return value == null ? null : valueOf(value.intValue());
	}

	public static BrowseDirection valueOf(UnsignedInteger value) {
		return value == null ? null : valueOf(value.intValue());
	}

}
