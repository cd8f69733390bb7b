// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.builtintypes;

/** UInt32: an unsigned 32-bit integer held in a long, range checked. */
public final class UnsignedInteger extends Number implements Comparable<UnsignedInteger> {

	private static final long serialVersionUID = 1L;

	private static final long L_MAX_VALUE = 0xFFFFFFFFL;
	public static final UnsignedInteger MAX_VALUE = new UnsignedInteger(L_MAX_VALUE);
	public static final UnsignedInteger ZERO = new UnsignedInteger(0L);

	private final long value;

	public UnsignedInteger(int value) {
		this((long) value);
	}

	public UnsignedInteger(long value) {
		if (value < 0 || value > L_MAX_VALUE)
			throw new IllegalArgumentException("UnsignedInteger out of range: " + value);
		this.value = value;
	}

	/** The unsigned value of the 32 bits of an int (e.g. -1 gives 4294967295). */
	public static UnsignedInteger getFromBits(int bits) {
		return new UnsignedInteger(bits & L_MAX_VALUE);
	}

	public static UnsignedInteger valueOf(long value) {
		if (value == 0)
			return ZERO;
		return new UnsignedInteger(value);
	}

	public static UnsignedInteger parseUnsignedInteger(String s) throws NumberFormatException {
		try {
			return new UnsignedInteger(Long.parseLong(s.trim()));
		} catch (IllegalArgumentException e) {
			if (e instanceof NumberFormatException)
				throw e;
			throw new NumberFormatException(e.getMessage());
		}
	}

	public long getValue() {
		return value;
	}

	public UnsignedInteger inc() {
		return new UnsignedInteger(value + 1);
	}

	public UnsignedInteger dec() {
		return new UnsignedInteger(value - 1);
	}

	public UnsignedInteger add(int increment) {
		return new UnsignedInteger(value + increment);
	}

	@Override
	public int intValue() {
		return (int) value;
	}

	@Override
	public long longValue() {
		return value;
	}

	@Override
	public float floatValue() {
		return value;
	}

	@Override
	public double doubleValue() {
		return value;
	}

	@Override
	public int compareTo(UnsignedInteger o) {
		return Long.compare(value, o.value);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof UnsignedInteger && ((UnsignedInteger) obj).value == value;
	}

	@Override
	public int hashCode() {
		return (int) value;
	}

	@Override
	public String toString() {
		return Long.toString(value);
	}
}
