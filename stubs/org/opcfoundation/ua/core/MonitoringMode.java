// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.HashMap;
import java.util.Map;
import org.opcfoundation.ua.builtintypes.Enumeration;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public enum MonitoringMode implements Enumeration {

	Disabled(0),
	Sampling(1),
	Reporting(2);

	/** The DataType node of this enumeration. */
	public static final NodeId ID = Identifiers.MonitoringMode;

	private final int value;

	MonitoringMode(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

	private static final Map<Integer, MonitoringMode> lookup = new HashMap<Integer, MonitoringMode>();

	static {
		for (MonitoringMode c : values())
			lookup.put(c.value, c);
	}

	/** The constant with this value, or null. */
	public static MonitoringMode valueOf(int value) {
		return lookup.get(value);
	}

	public static MonitoringMode valueOf(Integer value) {
		return value == null ? null : valueOf(value.intValue());
	}

	public static MonitoringMode valueOf(UnsignedInteger value) {
		return value == null ? null : valueOf(value.intValue());
	}

}
