// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.Attributes;

/** Names of the attribute ids (the constants of Attributes). */
public final class AttributesUtil {

	private static final Map<UnsignedInteger, String> NAMES = new HashMap<UnsignedInteger, String>();

	static {
		for (Field f : Attributes.class.getFields()) {
			if (Modifier.isStatic(f.getModifiers()) && f.getType() == UnsignedInteger.class) {
				try {
					NAMES.put((UnsignedInteger) f.get(null), f.getName());
				} catch (IllegalAccessException e) {
					// public constants only
				}
			}
		}
	}

	private AttributesUtil() {
	}

	/** True for the id of a defined attribute. */
	public static boolean isValid(UnsignedInteger attributeId) {
		return attributeId != null && NAMES.containsKey(attributeId);
	}

	/** The name of the attribute (e.g. "Value"), or the number for an unknown id. */
	public static String toString(UnsignedInteger attributeId) {
		final String name = attributeId == null ? null : NAMES.get(attributeId);
		return name != null ? name : String.valueOf(attributeId);
	}
}
