// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.HashMap;
import java.util.Map;
import org.opcfoundation.ua.builtintypes.Enumeration;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public enum ApplicationType implements Enumeration {

	Server(0),
	Client(1),
	ClientAndServer(2),
	DiscoveryServer(3);

	/** The DataType node of this enumeration. */
	public static final NodeId ID = Identifiers.ApplicationType;

	private final int value;

	ApplicationType(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

	private static final Map<Integer, ApplicationType> lookup = new HashMap<Integer, ApplicationType>();

	static {
		for (ApplicationType c : values())
			lookup.put(c.value, c);
	}

	/** The constant with this value, or null. */
	public static ApplicationType valueOf(int value) {
		return lookup.get(value);
	}

	public static ApplicationType valueOf(Integer value) {
		return value == null ? null : valueOf(value.intValue());
	}

	public static ApplicationType valueOf(UnsignedInteger value) {
		return value == null ? null : valueOf(value.intValue());
	}

}
