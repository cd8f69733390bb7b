// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.builtintypes;

/** UInt16: an unsigned 16-bit integer held in an int, range checked. */
public final class UnsignedShort extends Number implements Comparable<UnsignedShort> {

	private static final long serialVersionUID = 1L;

	private static final int L_MAX_VALUE = 0xFFFF;
	public static final UnsignedShort MAX_VALUE = new UnsignedShort(L_MAX_VALUE);
	public static final UnsignedShort ZERO = new UnsignedShort(0);

	private final int value;

	public UnsignedShort(int value) {
		if (value < 0 || value > L_MAX_VALUE)
			throw new IllegalArgumentException("UnsignedShort out of range: " + value);
		this.value = value;
	}

	public static UnsignedShort getFromBits(short bits) {
		return new UnsignedShort(bits & L_MAX_VALUE);
	}

	public static UnsignedShort valueOf(int value) {
		if (value == 0)
			return ZERO;
		return new UnsignedShort(value);
	}

	public static UnsignedShort parseUnsignedShort(String s) throws NumberFormatException {
		try {
			return new UnsignedShort(Integer.parseInt(s.trim()));
		} catch (IllegalArgumentException e) {
			if (e instanceof NumberFormatException)
				throw e;
			throw new NumberFormatException(e.getMessage());
		}
	}

	public int getValue() {
		return value;
	}

	@Override
	public int intValue() {
		return value;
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
	public int compareTo(UnsignedShort o) {
		return Integer.compare(value, o.value);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof UnsignedShort && ((UnsignedShort) obj).value == value;
	}

	@Override
	public int hashCode() {
		return value;
	}

	@Override
	public String toString() {
		return Integer.toString(value);
	}
}
