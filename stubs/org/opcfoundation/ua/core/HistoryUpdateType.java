// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.HashMap;
import java.util.Map;
import org.opcfoundation.ua.builtintypes.Enumeration;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public enum HistoryUpdateType implements Enumeration {

	Insert(1),
	Replace(2),
	Update(3),
	Delete(4);

	/** The DataType node of this enumeration. */
	public static final NodeId ID = Identifiers.HistoryUpdateType;

	private final int value;

	HistoryUpdateType(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

	private static final Map<Integer, HistoryUpdateType> lookup = new HashMap<Integer, HistoryUpdateType>();

	static {
		for (HistoryUpdateType c : values())
			lookup.put(c.value, c);
	}

	/** The constant with this value, or null. */
	public static HistoryUpdateType valueOf(int value) {
		return lookup.get(value);
	}

	public static HistoryUpdateType valueOf(Integer value) {
		return value == null ? null : valueOf(value.intValue());
	}

	public static HistoryUpdateType valueOf(UnsignedInteger value) {
		return value == null ? null : valueOf(value.intValue());
	}

}
