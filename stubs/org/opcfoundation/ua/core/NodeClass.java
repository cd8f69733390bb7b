// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.opcfoundation.ua.builtintypes.Enumeration;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public enum NodeClass implements Enumeration {

	Unspecified(0),
	Object(1),
	Variable(2),
	Method(4),
	ObjectType(8),
	VariableType(16),
	ReferenceType(32),
	DataType(64),
	View(128);

	/** The DataType node of this enumeration. */
	public static final NodeId ID = Identifiers.NodeClass;

	private final int value;

	NodeClass(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

	private static final Map<Integer, NodeClass> lookup = new HashMap<Integer, NodeClass>();

	static {
		for (NodeClass c : values())
			lookup.put(c.value, c);
	}

	/** The constant with this value, or null. */
	public static NodeClass valueOf(int value) {
		return lookup.get(value);
	}

	public static NodeClass valueOf(Integer value) {
		return value == null ? null : valueOf(value.intValue());
	}

	public static NodeClass valueOf(UnsignedInteger value) {
		return value == null ? null : valueOf(value.intValue());
	}

	/** Every node class. */
	public static final EnumSet<NodeClass> ALL = EnumSet.allOf(NodeClass.class);

	/** The bit mask of a set of node classes (0 for none or Unspecified). */
	public static UnsignedInteger getMask(NodeClass... classes) {
		return getMask(Arrays.asList(classes));
	}

	public static UnsignedInteger getMask(Collection<NodeClass> classes) {
		int mask = 0;
		for (NodeClass c : classes)
			mask |= c.value;
		return UnsignedInteger.getFromBits(mask);
	}

	/** The node classes whose bit is set in the mask. */
	public static EnumSet<NodeClass> getSet(UnsignedInteger mask) {
		int bits = mask.intValue();
		EnumSet<NodeClass> result = EnumSet.noneOf(NodeClass.class);
		for (NodeClass c : values())
			if (c.value != 0 && (bits & c.value) == c.value)
				result.add(c);
		return result;
	}

}
