// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.opcfoundation.ua.builtintypes.Enumeration;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public enum BrowseResultMask implements Enumeration {

	/**
	 * Only the six single-bit constants exist in this stub, so valueOf(0), valueOf(3), valueOf(60)
	 * and valueOf(63) give null, while the stack's enumeration also has None, ReferenceTypeInfo,
	 * TargetInfo and All.
	 */
	ReferenceTypeId(1),
	IsForward(2),
	NodeClass(4),
	BrowseName(8),
	DisplayName(16),
	TypeDefinition(32);

	/** The DataType node of this enumeration. */
	public static final NodeId ID = Identifiers.BrowseResultMask;

	private final int value;

	BrowseResultMask(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

	private static final Map<Integer, BrowseResultMask> lookup = new HashMap<Integer, BrowseResultMask>();

	static {
		for (BrowseResultMask c : values())
			lookup.put(c.value, c);
	}

	/** The constant with this value, or null. */
	public static BrowseResultMask valueOf(int value) {
		return lookup.get(value);
	}

	public static BrowseResultMask valueOf(Integer value) {
		return value == null ? null : valueOf(value.intValue());
	}

	public static BrowseResultMask valueOf(UnsignedInteger value) {
		return value == null ? null : valueOf(value.intValue());
	}

	public static final EnumSet<BrowseResultMask> NONE = EnumSet.noneOf(BrowseResultMask.class);
	public static final EnumSet<BrowseResultMask> ALL = EnumSet.allOf(BrowseResultMask.class);

	public static UnsignedInteger getMask(Collection<BrowseResultMask> fields) {
		int mask = 0;
		for (BrowseResultMask f : fields)
			mask |= f.value;
		return UnsignedInteger.getFromBits(mask);
	}

	public static EnumSet<BrowseResultMask> getSet(UnsignedInteger mask) {
		int bits = mask.intValue();
		EnumSet<BrowseResultMask> result = EnumSet.noneOf(BrowseResultMask.class);
		for (BrowseResultMask f : values())
			if ((bits & f.value) == f.value)
				result.add(f);
		return result;
	}

}
