/*
 * Enumeration of ADI alarm states, where each non-normal constant is a distinct bit from 0x1 to
 * 0x20. It converts between codes and constants through a static lookup map, and between sets and
 * masks through getMask and getSet. An unknown code yields null, and array inputs convert element
 * by element.
 */
package com.galbevo.ua.types.adi;

import com.galbevo.ua.TypeDefinitionId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.opcfoundation.ua.builtintypes.Enumeration;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=3009")
public enum AlarmStateEnumeration implements Enumeration {

	/**
	 * NORMAL_0 has value 0, so it is matched by every mask in getSet.
	 */
	NORMAL_0(0x0),
	WARNING_LOW_1(0x1),
	WARNING_HIGH_2(0x2),
	WARNING_4(0x4),
	ALARM_LOW_8(0x8),
	ALARM_HIGH_16(0x10),
	ALARM_32(0x20);

	/**
	 * Shared sets holding no constants and every constant.
	 */
	public static EnumSet<AlarmStateEnumeration> NONE = EnumSet.noneOf(AlarmStateEnumeration.class);
	public static EnumSet<AlarmStateEnumeration> ALL = EnumSet.allOf(AlarmStateEnumeration.class);
	private final int value;

	AlarmStateEnumeration(int value) {
		this.value = value;
	}

	@Override
	public final int getValue() {
		return this.value;
	}

	/**
	 * Populated once by the static block below, keyed by each constant's value.
	 */
	private static final Map<Integer, AlarmStateEnumeration> lookup = new HashMap<Integer, AlarmStateEnumeration>();

	static {
		for (AlarmStateEnumeration s : EnumSet.allOf(AlarmStateEnumeration.class)) {
			lookup.put(s.getValue(), s);
		}
	}

	/**
	 * A code outside the table, such as 3, returns null.
	 */
	public static AlarmStateEnumeration valueOf(int value) {
		return lookup.get(value);
	}

	public static AlarmStateEnumeration valueOf(Integer value) {
		if (value == null) return null;
		return valueOf(value.intValue());
	}

	public static AlarmStateEnumeration valueOf(UnsignedInteger value) {
		if (value == null) return null;
		return valueOf(value.intValue());
	}

	/**
	 * Each array overload returns an array of the same length, with null entries for unknown or
	 * null codes.
	 */
	public static AlarmStateEnumeration[] valueOf(int[] values) {
		AlarmStateEnumeration[] enums = new AlarmStateEnumeration[values.length];
		for (int i = 0; i < values.length; i++) {
			enums[i] = valueOf(values[i]);
		}
		return enums;
	}

	public static AlarmStateEnumeration[] valueOf(Integer[] values) {
		AlarmStateEnumeration[] enums = new AlarmStateEnumeration[values.length];
		for (int i = 0; i < values.length; i++) {
			enums[i] = valueOf(values[i]);
		}
		return enums;
	}

	public static AlarmStateEnumeration[] valueOf(UnsignedInteger[] values) {
		AlarmStateEnumeration[] enums = new AlarmStateEnumeration[values.length];
		for (int i = 0; i < values.length; i++) {
			enums[i] = valueOf(values[i]);
		}
		return enums;
	}

	/**
	 * Values are ORed together. For example, WARNING_LOW_1 and ALARM_HIGH_16 give 0x11 (17), and
	 * no arguments give 0.
	 */
	public static UnsignedInteger getMask(AlarmStateEnumeration... enums) {
		int mask = 0x00;
		for (AlarmStateEnumeration e : enums) {
			mask |= e.value;
		}
		return UnsignedInteger.getFromBits(mask);
	}

	public static UnsignedInteger getMask(Collection<AlarmStateEnumeration> enums) {
		int mask = 0x00;
		for (AlarmStateEnumeration e : enums) {
			mask |= e.value;
		}
		return UnsignedInteger.getFromBits(mask);
	}

	/**
	 * A null mask throws NullPointerException when intValue is called.
	 */
	public static EnumSet<AlarmStateEnumeration> getSet(UnsignedInteger mask) {
		return getSet(mask.intValue());
	}

	public static EnumSet<AlarmStateEnumeration> getSet(int mask) {
		final List<AlarmStateEnumeration> flags = new ArrayList<AlarmStateEnumeration>();
		for (final AlarmStateEnumeration f : AlarmStateEnumeration.values()) {
			// For 17, the result is NORMAL_0, WARNING_LOW_1 and ALARM_HIGH_16. Bits above 0x20
			// match no constant and are ignored.
			if ((mask & f.getValue()) == f.getValue()) flags.add(f);
		}
		// NORMAL_0 always passes the test, so the list is never empty when it reaches
		// EnumSet.copyOf.
		return EnumSet.copyOf(flags);
	}
}
