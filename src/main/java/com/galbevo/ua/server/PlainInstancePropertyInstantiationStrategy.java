/*
 * Builds a PlainInstanceProperty from the node manager, the new NodeId and the instance
 * declaration's NodeId, and reports its hierarchy as complete.
 */
package com.galbevo.ua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.server.nodes.PlainInstanceProperty;

/**
 * Instantiates plain {@link PlainInstanceProperty}s.
 * 
 */
public class PlainInstancePropertyInstantiationStrategy implements InstantiationStrategy {

	@Override
	public UaNode createInstance(InstantiationParameters params) {
		try {
			return new PlainInstanceProperty<>(params.getNodeManager(), params.getNodeId(), params
					.getInstanceDeclaration().getNodeId());
		} catch (final StatusException e) {
			// A StatusException from the PlainInstanceProperty constructor is rethrown as an
			// unchecked UaInstantiationException whose message carries the declaration's NodeId.
			throw new UaInstantiationException("The InstanceDeclarationId "
					+ params.getInstanceDeclaration().getNodeId()
					+ " does not point to a Variable node", e);
		}
	}

	@Override
	public boolean createsCompleteHierarchy() {
		// InstanceProperty-nodes have no children
		return true;
	}

}
