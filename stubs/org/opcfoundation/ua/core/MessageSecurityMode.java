// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.HashMap;
import java.util.Map;
import org.opcfoundation.ua.builtintypes.Enumeration;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public enum MessageSecurityMode implements Enumeration {

	Invalid(0),
	None(1),
	Sign(2),
	SignAndEncrypt(3);

	/** The DataType node of this enumeration. */
	public static final NodeId ID = Identifiers.MessageSecurityMode;

	private final int value;

	MessageSecurityMode(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

	private static final Map<Integer, MessageSecurityMode> lookup = new HashMap<Integer, MessageSecurityMode>();

	static {
		for (MessageSecurityMode c : values())
			lookup.put(c.value, c);
	}

	/** The constant with this value, or null. */
	public static MessageSecurityMode valueOf(int value) {
		return lookup.get(value);
	}

	public static MessageSecurityMode valueOf(Integer value) {
		return value == null ? null : valueOf(value.intValue());
	}

	public static MessageSecurityMode valueOf(UnsignedInteger value) {
		return value == null ? null : valueOf(value.intValue());
	}

}
