// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.builtintypes;

/** Byte (OPC UA): an unsigned 8-bit integer held in an int, range checked. */
public final class UnsignedByte extends Number implements Comparable<UnsignedByte> {

	private static final long serialVersionUID = 1L;

	private static final int L_MAX_VALUE = 0xFF;
	public static final UnsignedByte MAX_VALUE = new UnsignedByte(L_MAX_VALUE);
	public static final UnsignedByte ZERO = new UnsignedByte(0);

	private final int value;

	public UnsignedByte(int value) {
		if (value < 0 || value > L_MAX_VALUE)
			throw new IllegalArgumentException("UnsignedByte out of range: " + value);
		this.value = value;
	}

	/** The unsigned value of the 8 bits of a byte (e.g. (byte) -1 gives 255). */
	public static UnsignedByte getFromBits(byte bits) {
		return new UnsignedByte(bits & L_MAX_VALUE);
	}

	public static UnsignedByte valueOf(int value) {
		if (value == 0)
			return ZERO;
		return new UnsignedByte(value);
	}

	public static UnsignedByte parseUnsignedByte(String s) throws NumberFormatException {
		try {
			return new UnsignedByte(Integer.parseInt(s.trim()));
		} catch (IllegalArgumentException e) {
			if (e instanceof NumberFormatException)
				throw e;
			throw new NumberFormatException(e.getMessage());
		}
	}

	public int getValue() {
		return value;
	}

	/** The 8 bits as a (signed) Java byte. */
	@Override
	public byte byteValue() {
		return (byte) value;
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
	public int compareTo(UnsignedByte o) {
		return Integer.compare(value, o.value);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof UnsignedByte && ((UnsignedByte) obj).value == value;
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
