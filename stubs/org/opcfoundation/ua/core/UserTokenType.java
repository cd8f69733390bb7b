// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.HashMap;
import java.util.Map;
import org.opcfoundation.ua.builtintypes.Enumeration;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public enum UserTokenType implements Enumeration {

	Anonymous(0),
	UserName(1),
	Certificate(2),
	IssuedToken(3),
	Kerberos(4);

	/** The DataType node of this enumeration. */
	public static final NodeId ID = Identifiers.UserTokenType;

	private final int value;

	UserTokenType(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

	private static final Map<Integer, UserTokenType> lookup = new HashMap<Integer, UserTokenType>();

	static {
		for (UserTokenType c : values())
			lookup.put(c.value, c);
	}

	/** The constant with this value, or null. */
	public static UserTokenType valueOf(int value) {
		return lookup.get(value);
	}

	public static UserTokenType valueOf(Integer value) {
		return value == null ? null : valueOf(value.intValue());
	}

	public static UserTokenType valueOf(UnsignedInteger value) {
		return value == null ? null : valueOf(value.intValue());
	}

}
