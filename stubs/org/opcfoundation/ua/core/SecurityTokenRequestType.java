// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.HashMap;
import java.util.Map;
import org.opcfoundation.ua.builtintypes.Enumeration;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public enum SecurityTokenRequestType implements Enumeration {

	Issue(0),
	Renew(1);

	/** The DataType node of this enumeration. */
	public static final NodeId ID = Identifiers.SecurityTokenRequestType;

	private final int value;

	SecurityTokenRequestType(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

	private static final Map<Integer, SecurityTokenRequestType> lookup = new HashMap<Integer, SecurityTokenRequestType>();

	static {
		for (SecurityTokenRequestType c : values())
			lookup.put(c.value, c);
	}

	/** The constant with this value, or null. */
	public static SecurityTokenRequestType valueOf(int value) {
		return lookup.get(value);
	}

	public static SecurityTokenRequestType valueOf(Integer value) {
		return value == null ? null : valueOf(value.intValue());
	}

	public static SecurityTokenRequestType valueOf(UnsignedInteger value) {
		return value == null ? null : valueOf(value.intValue());
	}

}
