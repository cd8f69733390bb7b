// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.builtintypes;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.opcfoundation.ua.core.StatusCodes;

/**
 * A 32-bit OPC UA status code: severity in bits 30-31 (Good 00, Uncertain 01, Bad 10), the code
 * in bits 16-27, and flags in the low 16 bits (InfoType DataValue 0x400 with Overflow 0x80, ...).
 */
public final class StatusCode implements Comparable<StatusCode> {

	private static final int SEVERITY_MASK = 0xC0000000;
	private static final int SEVERITY_GOOD = 0x00000000;
	private static final int SEVERITY_UNCERTAIN = 0x40000000;
	private static final int SEVERITY_BAD = 0x80000000;
	/** Severity and sub code: the part that names the status. */
	private static final int CODE_MASK = 0xFFFF0000;
	/** InfoType DataValue (0x400) together with the Overflow bit (0x80). */
	private static final int OVERFLOW_MASK = 0x00000480;

	public static final StatusCode GOOD = new StatusCode(StatusCodes.Good);
	public static final StatusCode BAD = new StatusCode(StatusCodes.Bad);

	private final int value;

	public StatusCode(UnsignedInteger value) {
		this.value = value.intValue();
	}

	private StatusCode(int bits) {
		this.value = bits;
	}

	public static StatusCode getFromBits(int bits) {
		return new StatusCode(bits);
	}

	public UnsignedInteger getValue() {
		return UnsignedInteger.getFromBits(value);
	}

	public int getValueAsIntBits() {
		return value;
	}

	public boolean isGood() {
		return (value & SEVERITY_MASK) == SEVERITY_GOOD;
	}

	public boolean isBad() {
		return (value & SEVERITY_MASK) == SEVERITY_BAD;
	}

	public boolean isUncertain() {
		return (value & SEVERITY_MASK) == SEVERITY_UNCERTAIN;
	}

	public boolean isNotBad() {
		return !isBad();
	}

	public boolean isOverflow() {
		return (value & OVERFLOW_MASK) == OVERFLOW_MASK;
	}

	/** True if the severity and code (the upper 16 bits) are those of the given code; flags are ignored. */
	public boolean isStatusCode(UnsignedInteger code) {
		return code != null && (value & CODE_MASK) == (code.intValue() & CODE_MASK);
	}

	@Override
	public int compareTo(StatusCode o) {
		return Long.compare(value & 0xFFFFFFFFL, o.value & 0xFFFFFFFFL);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof StatusCode && ((StatusCode) obj).value == value;
	}

	@Override
	public int hashCode() {
		return value;
	}

	/** The symbolic name with the hex value, e.g. "Bad_NodeIdUnknown (0x80340000)". */
	@Override
	public String toString() {
		final String name = Names.NAMES.get(value & CODE_MASK);
		final String hex = String.format("0x%08X", value);
		if (name == null)
			return hex;
		return name + " (" + hex + ")";
	}

	/** Names of the codes, read once from the constants of StatusCodes. */
	private static final class Names {
		static final Map<Integer, String> NAMES = new HashMap<>();
		static {
			for (Field f : StatusCodes.class.getFields()) {
				if (Modifier.isStatic(f.getModifiers()) && f.getType() == UnsignedInteger.class) {
					try {
						NAMES.putIfAbsent(((UnsignedInteger) f.get(null)).intValue(), f.getName());
					} catch (IllegalAccessException e) {
						// public constants only
					}
				}
			}
		}
	}
}
