// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.HashMap;
import java.util.Map;
import org.opcfoundation.ua.builtintypes.Enumeration;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public enum ServerState implements Enumeration {

	Running(0),
	Failed(1),
	NoConfiguration(2),
	Suspended(3),
	Shutdown(4),
	Test(5),
	CommunicationFault(6),
	Unknown(7);

	/** The DataType node of this enumeration. */
	public static final NodeId ID = Identifiers.ServerState;

	private final int value;

	ServerState(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

	private static final Map<Integer, ServerState> lookup = new HashMap<Integer, ServerState>();

	static {
		for (ServerState c : values())
			lookup.put(c.value, c);
	}

	/** The constant with this value, or null. */
	public static ServerState valueOf(int value) {
		return lookup.get(value);
	}

	public static ServerState valueOf(Integer value) {
		return value == null ? null : valueOf(value.intValue());
	}

	public static ServerState valueOf(UnsignedInteger value) {
		return value == null ? null : valueOf(value.intValue());
	}

}
