// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.opcfoundation.ua.builtintypes.Enumeration;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * The bits of the AccessLevel and UserAccessLevel attributes.
 */
public enum AccessLevel implements Enumeration {

	CurrentRead(1),
	CurrentWrite(2),
	HistoryRead(4),
	HistoryWrite(8),
	SemanticChange(16);

	public static final EnumSet<AccessLevel> NONE = EnumSet.noneOf(AccessLevel.class);
	public static final EnumSet<AccessLevel> ALL = EnumSet.allOf(AccessLevel.class);
	public static final EnumSet<AccessLevel> READONLY = EnumSet.of(CurrentRead);
	public static final EnumSet<AccessLevel> READWRITE = EnumSet.of(CurrentRead, CurrentWrite);

	private final int value;

	AccessLevel(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

	private static final Map<Integer, AccessLevel> lookup = new HashMap<Integer, AccessLevel>();

	static {
		for (AccessLevel c : values())
			lookup.put(c.value, c);
	}

	/** The constant with this value, or null. */
	public static AccessLevel valueOf(int value) {
		return lookup.get(value);
	}

	public static AccessLevel valueOf(Integer value) {
		return value == null ? null : valueOf(value.intValue());
	}

	public static AccessLevel valueOf(UnsignedInteger value) {
		return value == null ? null : valueOf(value.intValue());
	}

	public static UnsignedByte getMask(AccessLevel... levels) {
		return getMask(Arrays.asList(levels));
	}

	public static UnsignedByte getMask(Collection<AccessLevel> levels) {
		int mask = 0;
		for (AccessLevel l : levels)
			mask |= l.value;
		return UnsignedByte.valueOf(mask);
	}

	public static EnumSet<AccessLevel> getSet(int mask) {
		EnumSet<AccessLevel> result = EnumSet.noneOf(AccessLevel.class);
		for (AccessLevel l : values())
			if ((mask & l.value) == l.value)
				result.add(l);
		return result;
	}

	public static EnumSet<AccessLevel> getSet(UnsignedInteger mask) {
		return getSet(mask.intValue());
	}

}
