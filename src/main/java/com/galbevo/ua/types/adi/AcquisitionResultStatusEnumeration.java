/*
 * Enumeration of acquisition result status codes with values 0 to 4. It also converts between
 * codes and constants, and between sets of constants and bit masks. A static map from value to
 * constant backs every valueOf overload, so an unknown code yields null, and the array forms
 * convert element by element. getMask ORs values together, and getSet keeps each constant whose
 * bits are all present in the mask. The values are not separate bits: UNKNOWN (3) equals GOOD|BAD,
 * so getMask(GOOD, BAD) and getMask(UNKNOWN) both give 3.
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

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=3003")
public enum AcquisitionResultStatusEnumeration implements Enumeration {

	NOT_USED(0x0),
	GOOD(0x1),
	BAD(0x2),
	UNKNOWN(0x3),
	PARTIAL(0x4);

	/**
	 * Shared sets holding no constants and every constant.
	 */
	public static EnumSet<AcquisitionResultStatusEnumeration> NONE = EnumSet.noneOf(AcquisitionResultStatusEnumeration.class);
	public static EnumSet<AcquisitionResultStatusEnumeration> ALL = EnumSet.allOf(AcquisitionResultStatusEnumeration.class);
	private final int value;

	AcquisitionResultStatusEnumeration(int value) {
		this.value = value;
	}

	@Override
	public final int getValue() {
		return this.value;
	}

	/**
	 * Filled once by the static block below from every constant, keyed by its numeric value.
	 */
	private static final Map<Integer, AcquisitionResultStatusEnumeration> lookup = new HashMap<Integer, AcquisitionResultStatusEnumeration>();

	static {
		for (AcquisitionResultStatusEnumeration s : EnumSet.allOf(AcquisitionResultStatusEnumeration.class)) {
			lookup.put(s.getValue(), s);
		}
	}

	/**
	 * A code with no constant, such as 5, returns null.
	 */
	public static AcquisitionResultStatusEnumeration valueOf(int value) {
		return lookup.get(value);
	}

	/**
	 * A null argument returns null. Otherwise the value is looked up by its int value.
	 */
	public static AcquisitionResultStatusEnumeration valueOf(Integer value) {
		if (value == null) return null;
		return valueOf(value.intValue());
	}

	public static AcquisitionResultStatusEnumeration valueOf(UnsignedInteger value) {
		if (value == null) return null;
		return valueOf(value.intValue());
	}

	/**
	 * The result has the same length as the input, with null in each slot whose code is unknown. A
	 * null array throws NullPointerException when its length is read.
	 */
	public static AcquisitionResultStatusEnumeration[] valueOf(int[] values) {
		AcquisitionResultStatusEnumeration[] enums = new AcquisitionResultStatusEnumeration[values.length];
		for (int i = 0; i < values.length; i++) {
			enums[i] = valueOf(values[i]);
		}
		return enums;
	}

	/**
	 * Null elements come back as null entries, because the single-value overload returns null for
	 * them.
	 */
	public static AcquisitionResultStatusEnumeration[] valueOf(Integer[] values) {
		AcquisitionResultStatusEnumeration[] enums = new AcquisitionResultStatusEnumeration[values.length];
		for (int i = 0; i < values.length; i++) {
			enums[i] = valueOf(values[i]);
		}
		return enums;
	}

	public static AcquisitionResultStatusEnumeration[] valueOf(UnsignedInteger[] values) {
		AcquisitionResultStatusEnumeration[] enums = new AcquisitionResultStatusEnumeration[values.length];
		for (int i = 0; i < values.length; i++) {
			enums[i] = valueOf(values[i]);
		}
		return enums;
	}

	/**
	 * Values are ORed together. For example, GOOD and PARTIAL give 0x5, and no arguments give 0.
	 */
	public static UnsignedInteger getMask(AcquisitionResultStatusEnumeration... enums) {
		int mask = 0x00;
		for (AcquisitionResultStatusEnumeration e : enums) {
			mask |= e.value;
		}
		return UnsignedInteger.getFromBits(mask);
	}

	public static UnsignedInteger getMask(Collection<AcquisitionResultStatusEnumeration> enums) {
		int mask = 0x00;
		for (AcquisitionResultStatusEnumeration e : enums) {
			mask |= e.value;
		}
		return UnsignedInteger.getFromBits(mask);
	}

	/**
	 * A null mask throws NullPointerException when intValue is called.
	 */
	public static EnumSet<AcquisitionResultStatusEnumeration> getSet(UnsignedInteger mask) {
		return getSet(mask.intValue());
	}

	public static EnumSet<AcquisitionResultStatusEnumeration> getSet(int mask) {
		final List<AcquisitionResultStatusEnumeration> flags = new ArrayList<AcquisitionResultStatusEnumeration>();
		for (final AcquisitionResultStatusEnumeration f : AcquisitionResultStatusEnumeration.values()) {
			// A constant is kept only if all its bits are in the mask. For 5: NOT_USED, GOOD and
			// PARTIAL pass, while BAD (5&2=0) and UNKNOWN (5&3=1) fail.
			if ((mask & f.getValue()) == f.getValue()) flags.add(f);
		}
		// NOT_USED has value 0 and passes for every mask, so the list is never empty and
		// EnumSet.copyOf never sees an empty collection here.
		return EnumSet.copyOf(flags);
	}
}
