// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.builtintypes;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;

import org.opcfoundation.ua.utils.MultiDimensionArrayUtils;

/**
 * A value of any OPC UA type: a scalar or a (multi-dimensional) array of one. A byte[] is a
 * ByteString scalar; arrays of ByteStrings are byte[][]. Immutable holder (the value is not
 * copied).
 */
public class Variant {

	private final Object value;

	public Variant(Object value) {
		// This stub stores any object without checking its class, unlike the OPC UA Java stack's
		// Variant, whose constructor throws IllegalArgumentException when the value's class, or
		// its arrays' element class, is not an OPC UA built-in type.
		this.value = value;
	}

	public Object getValue() {
		return value;
	}

	/** True if there is no value. */
	public boolean isEmpty() {
		return value == null;
	}

	/** True for Java arrays other than a byte[] (which is a ByteString scalar). */
	public boolean isArray() {
		return value != null && value.getClass().isArray() && value.getClass() != byte[].class;
	}

	/** The dimension lengths of an array value; null for a scalar. */
	public int[] getArrayDimensions() {
		if (!isArray())
			return null;
		return MultiDimensionArrayUtils.getArrayLengths(value);
	}

	/**
	 * The class of the value, or of its elements for an array (byte[] for ByteStrings); null if
	 * empty.
	 */
	@SuppressWarnings("rawtypes")
	public Class getCompositeClass() {
		if (value == null)
			return null;
		Class<?> c = value.getClass();
		while (c.isArray() && c != byte[].class)
			c = c.getComponentType();
		return c;
	}

	/** The value if it is an instance of the class, otherwise the default. */
	public <T> T asClass(Class<T> clazz, T defaultValue) {
		if (clazz.isInstance(value))
			return clazz.cast(value);
		return defaultValue;
	}

	/** @throws ClassCastException if the value is not a Number */
	public int intValue() {
		return ((Number) value).intValue();
	}

	/** @throws ClassCastException if the value is not a Number */
	public long longValue() {
		return ((Number) value).longValue();
	}

	/** @throws ClassCastException if the value is not a Boolean */
	public boolean booleanValue() {
		return ((Boolean) value).booleanValue();
	}

	/**
	 * Compares the values: numbers of any class by their numeric value, other values of the same
	 * Comparable class with compareTo; an empty Variant orders first.
	 *
	 * @throws ClassCastException if the values cannot be compared
	 */
	public int compareTo(Variant other) {
		final Object a = value;
		final Object b = other == null ? null : other.value;
		if (a == null || b == null)
			return a == null ? (b == null ? 0 : -1) : 1;
		if (a instanceof Number && b instanceof Number)
			return compareNumbers((Number) a, (Number) b);
		if (a.getClass() == b.getClass() && a instanceof Comparable) {
			@SuppressWarnings("unchecked")
			final Comparable<Object> ca = (Comparable<Object>) a;
			return ca.compareTo(b);
		}
		throw new ClassCastException("Cannot compare " + a.getClass().getName() + " with " + b.getClass().getName());
	}

	/**
	 * Value equality: numbers of any class are equal if their numeric values are; arrays are equal
	 * element by element (by the same rule); other values by equals.
	 */
	public boolean valueEquals(Variant other) {
		return valuesEqual(value, other == null ? null : other.value);
	}

	private static boolean valuesEqual(Object a, Object b) {
		if (a == null || b == null)
			return a == b;
		if (a instanceof Number && b instanceof Number)
			return compareNumbers((Number) a, (Number) b) == 0;
		if (a.getClass().isArray() && b.getClass().isArray()) {
			final int len = Array.getLength(a);
			if (len != Array.getLength(b))
				return false;
			for (int i = 0; i < len; i++)
				if (!valuesEqual(Array.get(a, i), Array.get(b, i)))
					return false;
			return true;
		}
		return a.equals(b);
	}

	private static int compareNumbers(Number a, Number b) {
		if (isFloating(a) || isFloating(b)) {
			final double da = a.doubleValue(), db = b.doubleValue();
			if (Double.isNaN(da) || Double.isNaN(db) || Double.isInfinite(da) || Double.isInfinite(db))
				return Double.compare(da, db);
		}
		return toBigDecimal(a).compareTo(toBigDecimal(b));
	}

	private static boolean isFloating(Number n) {
		return n instanceof Double || n instanceof Float;
	}

	private static BigDecimal toBigDecimal(Number n) {
		if (n instanceof BigDecimal)
			return (BigDecimal) n;
		if (n instanceof BigInteger)
			return new BigDecimal((BigInteger) n);
		if (n instanceof UnsignedLong)
			return new BigDecimal(((UnsignedLong) n).getValue());
		if (isFloating(n))
			return new BigDecimal(n.doubleValue());
		return BigDecimal.valueOf(n.longValue());
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof Variant))
			return false;
		return Arrays.deepEquals(new Object[] { value }, new Object[] { ((Variant) obj).value });
	}

	@Override
	public int hashCode() {
		return Arrays.deepHashCode(new Object[] { value });
	}

	/** The value; arrays as "[a, b, c]". */
	@Override
	public String toString() {
		return MultiDimensionArrayUtils.toString(value);
	}
}
