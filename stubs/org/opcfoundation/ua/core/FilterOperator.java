// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.HashMap;
import java.util.Map;
import org.opcfoundation.ua.builtintypes.Enumeration;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Codes are looked up through a table filled when the class loads. valueOf(-1) returns NotEqual,
 * whose getValue is -1, and other unknown codes or null input give null.
 */
public enum FilterOperator implements Enumeration {

	Equals(0),
	IsNull(1),
	GreaterThan(2),
	LessThan(3),
	GreaterThanOrEqual(4),
	LessThanOrEqual(5),
	Like(6),
	Not(7),
	Between(8),
	InList(9),
	And(10),
	Or(11),
	Cast(12),
	InView(13),
	OfType(14),
	RelatedTo(15),
	BitwiseAnd(16),
	BitwiseOr(17),
	/** Not an OPC UA operator (no wire value): the SDK names it as a switch label. */
	NotEqual(-1);

	/** The DataType node of this enumeration. */
	public static final NodeId ID = Identifiers.FilterOperator;

	private final int value;

	FilterOperator(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

	private static final Map<Integer, FilterOperator> lookup = new HashMap<Integer, FilterOperator>();

	static {
		for (FilterOperator c : values())
			lookup.put(c.value, c);
	}

	/** The constant with this value, or null. */
	public static FilterOperator valueOf(int value) {
		return lookup.get(value);
	}

	public static FilterOperator valueOf(Integer value) {
		return value == null ? null : valueOf(value.intValue());
	}

	public static FilterOperator valueOf(UnsignedInteger value) {
		return value == null ? null : valueOf(value.intValue());
	}

}
