// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.HashMap;
import java.util.Map;
import org.opcfoundation.ua.builtintypes.Enumeration;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public enum IdType implements Enumeration {

	Numeric(0),
	String(1),
	Guid(2),
	Opaque(3);

	/** The DataType node of this enumeration. */
	public static final NodeId ID = Identifiers.IdType;

	private final int value;

	IdType(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

	private static final Map<Integer, IdType> lookup = new HashMap<Integer, IdType>();

	static {
		for (IdType c : values())
			lookup.put(c.value, c);
	}

	/** The constant with this value, or null. */
	public static IdType valueOf(int value) {
		return lookup.get(value);
	}

	public static IdType valueOf(Integer value) {
		return value == null ? null : valueOf(value.intValue());
	}

	public static IdType valueOf(UnsignedInteger value) {
		return value == null ? null : valueOf(value.intValue());
	}

}
