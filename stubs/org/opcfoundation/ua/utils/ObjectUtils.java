// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/** Null-safe, array-aware equality and reflective printing. */
public final class ObjectUtils {

	private ObjectUtils() {
	}

	/** Null-safe equality; arrays (also nested and primitive) are compared element by element. */
	public static boolean objectEquals(Object a, Object b) {
		if (a == b)
			return true;
		if (a == null || b == null)
			return false;
		if (a.getClass().isArray() && b.getClass().isArray())
			return Arrays.deepEquals(new Object[] { a }, new Object[] { b });
		return a.equals(b);
	}

	/** The same as objectEquals. */
	public static boolean equals(Object a, Object b) {
		return objectEquals(a, b);
	}

	/** String.valueOf, with arrays as "[a, b, c]". */
	public static String toString(Object o) {
		return MultiDimensionArrayUtils.toString(o);
	}

	/** The non-static fields of the object and its superclasses as "(name=value, ...)". */
	public static String printFields(Object o) {
		if (o == null)
			return "null";
		final StringBuilder sb = new StringBuilder("(");
		String sep = "";
		for (Class<?> c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()))
					continue;
				Object v;
				try {
					f.setAccessible(true);
					v = f.get(o);
				} catch (RuntimeException | IllegalAccessException e) {
					v = "?";
				}
				sb.append(sep).append(f.getName()).append('=').append(MultiDimensionArrayUtils.toString(v));
				sep = ", ";
			}
		}
		return sb.append(')').toString();
	}
}
