// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.builtintypes;

import java.math.BigInteger;

/** UInt64: an unsigned 64-bit integer held in a BigInteger, range checked. */
public final class UnsignedLong extends Number implements Comparable<UnsignedLong> {

	private static final long serialVersionUID = 1L;

	private static final BigInteger MAX = BigInteger.ONE.shiftLeft(64).subtract(BigInteger.ONE);
	public static final UnsignedLong MAX_VALUE = new UnsignedLong(MAX);
	public static final UnsignedLong ZERO = new UnsignedLong(BigInteger.ZERO);

	private final BigInteger value;

	public UnsignedLong(BigInteger value) {
		if (value == null)
			throw new IllegalArgumentException("UnsignedLong value is null");
		if (value.signum() < 0 || value.compareTo(MAX) > 0)
			throw new IllegalArgumentException("UnsignedLong out of range: " + value);
		this.value = value;
	}

	public UnsignedLong(long value) {
		this(BigInteger.valueOf(value));
	}

	/** The unsigned value of the 64 bits of a long (e.g. -1 gives 18446744073709551615). */
	public static UnsignedLong getFromBits(long bits) {
		BigInteger v = BigInteger.valueOf(bits);
		if (bits < 0)
			v = v.add(BigInteger.ONE.shiftLeft(64));
		return new UnsignedLong(v);
	}

	public static UnsignedLong valueOf(long value) {
		return new UnsignedLong(value);
	}

	public static UnsignedLong parseUnsignedLong(String s) throws NumberFormatException {
		try {
			return new UnsignedLong(new BigInteger(s.trim()));
		} catch (IllegalArgumentException e) {
			if (e instanceof NumberFormatException)
				throw e;
			throw new NumberFormatException(e.getMessage());
		}
	}

	public BigInteger getValue() {
		return value;
	}

	/** The low 64 bits as a long (values above Long.MAX_VALUE become negative). */
	@Override
	public long longValue() {
		return value.longValue();
	}

	@Override
	public int intValue() {
		return value.intValue();
	}

	@Override
	public float floatValue() {
		return value.floatValue();
	}

	@Override
	public double doubleValue() {
		return value.doubleValue();
	}

	@Override
	public int compareTo(UnsignedLong o) {
		return value.compareTo(o.value);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof UnsignedLong && ((UnsignedLong) obj).value.equals(value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	public String toString() {
		return value.toString();
	}
}
