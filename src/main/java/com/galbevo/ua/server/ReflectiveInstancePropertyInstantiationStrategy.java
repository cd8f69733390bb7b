/*
 * Builds a ReflectiveInstanceProperty linked to the parent, named after the declaration node's
 * BrowseName, and bound to the declaration's NodeId; its hierarchy is reported as complete.
 */
package com.galbevo.ua.server;

import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.server.nodes.ReflectiveInstanceProperty;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Instantiates {@link ReflectiveInstanceProperty}s.
 * 
 * 
 */
public class ReflectiveInstancePropertyInstantiationStrategy implements
		InstantiationStrategy {
	private static final Logger logger = LoggerFactory.getLogger(ReflectiveInstancePropertyInstantiationStrategy.class);

	@Override
	public UaNode createInstance(InstantiationParameters params) {
		logger.debug("Creating ReflectiveInstanceProperty");
		try {
			// Only the Name part of the QualifiedName is used; the BrowseName's namespace index is
			// dropped.
			String browseName = params.getInstanceDeclaration().getNode()
					.getBrowseName().getName();
			final ReflectiveInstanceProperty value = new ReflectiveInstanceProperty(
					params.getNodeManager(), params.getNodeId(),
					params.getParent(), browseName, params
							.getInstanceDeclaration().getNodeId());
			return value;
		} catch (Exception e) {
			throw new UaInstantiationException(
					"Could not create new ReflectiveInstanceProperty", e);
		}
	}

	@Override
	public boolean createsCompleteHierarchy() {
		return true;
	}

}
