/*
 * Static bridge that lets callers outside this package reach ServerNode.fireEvent.
 */
package com.galbevo.ua.server.nodes;

import com.galbevo.ua.EventData;

import java.util.List;

/**
 * Lets code outside this package fire an event through the protected ServerNode.fireEvent.
 */
public final class FireEventMethod {

	/**
	 * Private, so the class cannot be instantiated.
	 */
	private FireEventMethod() {
	}

	public static void invoke(ServerNode node, EventData event, List<ServerNode> preprocessedNodes) {
		node.fireEvent(event, preprocessedNodes);
	}
}
