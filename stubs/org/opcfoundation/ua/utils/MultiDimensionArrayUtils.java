// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.utils;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Helpers for (multi-dimensional) Java arrays. */
public final class MultiDimensionArrayUtils {

	private MultiDimensionArrayUtils() {
	}

	/**
	 * The lengths of the dimensions of an array, following the first element of each level
	 * (e.g. new int[2][3] gives {2, 3}). A byte[] inside an array is a leaf (a ByteString); a
	 * byte[] on its own is one dimension. Null and scalars give an empty array.
	 */
	public static int[] getArrayLengths(Object array) {
		if (array == null || !array.getClass().isArray())
			return new int[0];
		int dims = 0;
		Class<?> c = array.getClass();
		while (c.isArray() && (dims == 0 || c != byte[].class)) {
			dims++;
			c = c.getComponentType();
		}
		final int[] lengths = new int[dims];
		Object level = array;
		for (int i = 0; i < dims; i++) {
			if (level == null) {
				break;
			}
			final int len = Array.getLength(level);
			lengths[i] = len;
			level = len > 0 ? Array.get(level, 0) : null;
		}
		return lengths;
	}

	/** Iterates the leaf elements of an array with the given dimension lengths, in row-major order. */
	public static <R> ArrayIterator<R> arrayIterator(Object array, int[] lengths) {
		return new ArrayIterator<R>(array, lengths);
	}

	/** A readable form of a value: arrays (also nested and primitive) as "[a, b, c]". */
	public static String toString(Object value) {
		final StringBuilder sb = new StringBuilder();
		append(sb, value);
		return sb.toString();
	}

	private static void append(StringBuilder sb, Object value) {
		if (value == null || !value.getClass().isArray()) {
			sb.append(value);
			return;
		}
		sb.append('[');
		final int len = Array.getLength(value);
		for (int i = 0; i < len; i++) {
			if (i > 0)
				sb.append(", ");
			append(sb, Array.get(value, i));
		}
		sb.append(']');
	}

	/** Iterator over the leaves of a multi-dimensional array. */
	public static class ArrayIterator<T> implements Iterator<T> {

		private final Object array;
		private final int[] lengths;
		private final int[] index;
		private boolean hasNext;

		public ArrayIterator(Object array, int[] lengths) {
			this.array = array;
			this.lengths = lengths.clone();
			this.index = new int[lengths.length];
			boolean any = array != null && lengths.length > 0;
			for (int l : lengths)
				any &= l > 0;
			this.hasNext = any;
		}

		@Override
		public boolean hasNext() {
			return hasNext;
		}

		@Override
		@SuppressWarnings("unchecked")
		public T next() {
			if (!hasNext)
				throw new NoSuchElementException();
			Object o = array;
			for (int i = 0; i < index.length; i++)
				o = Array.get(o, index[i]);
			// advance, last dimension fastest
			int d = index.length - 1;
			while (d >= 0) {
				if (++index[d] < lengths[d])
					break;
				index[d] = 0;
				d--;
			}
			if (d < 0)
				hasNext = false;
			return (T) o;
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}
	}
}
