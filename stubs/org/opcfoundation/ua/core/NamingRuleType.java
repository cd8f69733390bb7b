// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.HashMap;
import java.util.Map;
import org.opcfoundation.ua.builtintypes.Enumeration;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public enum NamingRuleType implements Enumeration {

	Mandatory(1),
	Optional(2),
	Constraint(3);

	/** The DataType node of this enumeration. */
	public static final NodeId ID = Identifiers.NamingRuleType;

	private final int value;

	NamingRuleType(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

	private static final Map<Integer, NamingRuleType> lookup = new HashMap<Integer, NamingRuleType>();

	static {
		for (NamingRuleType c : values())
			lookup.put(c.value, c);
	}

	/** The constant with this value, or null. */
	public static NamingRuleType valueOf(int value) {
		return lookup.get(value);
	}

	public static NamingRuleType valueOf(Integer value) {
		return value == null ? null : valueOf(value.intValue());
	}

	public static NamingRuleType valueOf(UnsignedInteger value) {
		return value == null ? null : valueOf(value.intValue());
	}

}
