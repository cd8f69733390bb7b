package com.galbevo.ua.server;

import com.galbevo.ua.nodes.UaNode;

/**
 * Strategy for instantiating instances based on given parameters.
 */
public interface InstantiationStrategy {
	/**
	 * Instantiates a node based on given parameters.
	 *
	 * @param parameters the parameters of the new node
	 * @return The new child node.
	 */
	UaNode createInstance(InstantiationParameters parameters);

	/**
	 * @return true, if whole hierarchy created by this strategy. Otherwise,
	 *         {@link #createInstance(InstantiationParameters)} must be called
	 *         for all children.
	 */
	boolean createsCompleteHierarchy();
}
