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

/**
 * Values are bit flags. IDLE is zero, each of the five cycles owns one low bit, and each
 * grab-sample variant adds bit 15, so DIAGNOSTIC_WITH_GRAB_SAMPLE is 0x8000 | 0x01 = 0x8001.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=9378")
public enum ExecutionCycleEnumeration implements Enumeration {

	IDLE(0),

	DIAGNOSTIC(0x01),

	CLEANING(0x02),

	CALIBRATION(0x04),

	VALIDATION(0x08),

	SAMPLING(0x10),

	/* Bit 15 is used to indicate GrabSample Flag */
	DIAGNOSTIC_WITH_GRAB_SAMPLE(0x8000 | 0x01),

	CLEANING_WITH_GRAB_SAMPLE(0x8000 | 0x02),

	CALIBRATION_WITH_GRAB_SAMPLE(0x8000 | 0x04),

	VALIDATION_WITH_GRAB_SAMPLE(0x8000 | 0x08),

	SAMPLING_WITH_GRAB_SAMPLE(0x8000 | 0x10);

	/* Predefined EnumSet for no Bit Set */
	public static EnumSet<ExecutionCycleEnumeration> NONE = EnumSet.noneOf(ExecutionCycleEnumeration.class);

	/* Predefined EnumSet for all Bit Set */
	public static EnumSet<ExecutionCycleEnumeration> ALL = EnumSet.allOf(ExecutionCycleEnumeration.class);

	private final int value;

	/**
	 * Constructor for ExecutionCycleEnumeration with value.
	 * 
	 * @param val the enumeration value.
	 */
	private ExecutionCycleEnumeration(int val) {
		this.value = val;
	}

	@Override
	public final int getValue() {
		return value;
	}

	private static final Map<Integer, ExecutionCycleEnumeration> valueMap = new HashMap<>();

	static {
		// Every constant has a distinct value, so each key maps to exactly one constant.
		for (ExecutionCycleEnumeration e : ExecutionCycleEnumeration.values()) {
			valueMap.put(e.value, e);
		}
	}

	/**
	 * Decodes the given Integer value.
	 * 
	 * 
	 * @param i
	 *                the value to decode.
	 * @return the decoded value, or null if the value is not defined.
	 */
	public static ExecutionCycleEnumeration valueOf(int i) {
		// Only exact values match. 0x8001 gives DIAGNOSTIC_WITH_GRAB_SAMPLE, but a combined value
		// such as 0x03 gives null; use getSet to split a mask.
		return valueMap.get(i);
	}

	/**
	 * Decodes the given Integer value.
	 * 
	 * 
	 * @param i
	 *                the value to decode.
	 * @return the decoded value, or null if i is null, or if the value is not
	 *         defined.
	 */
	public static ExecutionCycleEnumeration valueOf(Integer i) {
		if (i == null) {
			return null;
		}
		return valueOf(i.intValue());
	}

	/**
	 * Decodes the given UnsignedInteger value.
	 * 
	 * 
	 * @param i
	 *                the value to decode.
	 * @return the decoded value, or null if i is null, or if the value is not
	 *         defined.
	 */
	public static ExecutionCycleEnumeration valueOf(UnsignedInteger i) {
		if (i == null) {
			return null;
		}
		return valueOf(i.intValue());
	}

	/**
	 * Decodes the given array of Integer values.
	 * 
	 * @param values
	 *                the values to decode.
	 * @return the corresponding enumeration values.
	 */
	public static ExecutionCycleEnumeration[] valueOf(int[] values) {
		// The result has the same length as the input, and undefined values leave null at their
		// position.
		ExecutionCycleEnumeration[] enums = new ExecutionCycleEnumeration[values.length];
		for (int i = 0; i < values.length; i++) {
			enums[i] = valueOf(values[i]);
		}
		return enums;
	}

	/**
	 * Decodes the given array of Integer values.
	 * 
	 * @param values
	 *                the values to decode.
	 * @return the corresponding enumeration values (or null in positions where the
	 *         given values are null, or not found in the enumeration).
	 */
	public static ExecutionCycleEnumeration[] valueOf(Integer[] values) {
		ExecutionCycleEnumeration[] enums = new ExecutionCycleEnumeration[values.length];
		for (int i = 0; i < values.length; i++) {
			enums[i] = valueOf(values[i]);
		}
		return enums;
	}

	/**
	 * Decodes the given array of UnsignedInteger values.
	 * 
	 * @param values
	 *                the values to decode.
	 * @return the corresponding enumeration values (or null in positions where the
	 *         given values are null, or not found in the enumeration).
	 */
	public static ExecutionCycleEnumeration[] valueOf(UnsignedInteger[] values) {
		ExecutionCycleEnumeration[] enums = new ExecutionCycleEnumeration[values.length];
		for (int i = 0; i < values.length; i++) {
			enums[i] = valueOf(values[i]);
		}
		return enums;
	}

	/**
	 * Create a bit mask (options set) from the list of enumerations.
	 * 
	 * @param options list of enumerations to add to the mask
	 * @return the corresponding bit mask as an UnsignedInteger
	 */

	public static UnsignedInteger getMask(ExecutionCycleEnumeration... options) {
		// ORs the flags together, e.g. CLEANING and SAMPLING give 0x02 | 0x10 = 0x12. No options
		// give 0, and repeated options change nothing.
		int mask = 0;

		for (ExecutionCycleEnumeration option : options) {
			mask = mask | option.value;
		}
		return UnsignedInteger.getFromBits(mask);

	}

	/**
	 * Create a bit mask (options set) from the Collection of enumerations.
	 * 
	 * @param options list of enumerations to add to the mask
	 * @return the corresponding bit mask as an UnsignedInteger
	 */

	public static UnsignedInteger getMask(Collection<ExecutionCycleEnumeration> options) {
		// Same result as the varargs overload; iteration order does not affect the OR.
		int mask = 0;
		for (ExecutionCycleEnumeration option : options) {
			mask = mask | option.value;
		}
		return UnsignedInteger.getFromBits(mask);
	}

	/**
	 * Create Execution Cycle Enumeration set using an UnsignedInteger
	 * 
	 * @param value the value of UnsignedInteger encoded bit flag
	 * @return the EnumSet<ExecutionCycleEnumeration> using given bit flag
	 */
	public static EnumSet<ExecutionCycleEnumeration> getSet(UnsignedInteger value) {
		return getSet(value.intValue());
	}

	/**
	 * Create Execution Cycle Enumeration set using an integer
	 * 
	 * @param value - the value of integer encoded bit flag
	 * @return the EnumSet<ExecutionCycleEnumeration> using given bit flag
	 */
	public static EnumSet<ExecutionCycleEnumeration> getSet(int value) {
		List<ExecutionCycleEnumeration> list = new ArrayList<>();
		for (ExecutionCycleEnumeration enumVal : ExecutionCycleEnumeration.values()) {
			// A constant is taken only when all of its bits are set in value, so 0x8001 yields
			// IDLE, DIAGNOSTIC and DIAGNOSTIC_WITH_GRAB_SAMPLE.
			if ((value & enumVal.value) == enumVal.value) {
				list.add(enumVal);
			}
		}
		// IDLE's value 0 always passes the test above, so the list is never empty and copyOf never
		// receives an empty collection.
		return EnumSet.copyOf(list);
	}

};
