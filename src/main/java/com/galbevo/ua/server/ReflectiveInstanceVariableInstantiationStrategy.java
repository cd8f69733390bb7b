/*
 * Builds a ReflectiveInstanceVariable for an instance declaration, using a variable name fixed
 * when the strategy is constructed, so one strategy instance serves one name.
 */
package com.galbevo.ua.server;

import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.server.nodes.ReflectiveInstanceVariable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Instantiates {@link ReflectiveInstanceVariable}s.
 * 
 *
 */
public class ReflectiveInstanceVariableInstantiationStrategy implements InstantiationStrategy {
	private static final Logger logger = LoggerFactory.getLogger(ReflectiveInstanceVariableInstantiationStrategy.class);
	/**
	 * This name is passed unchanged to every created node; the declaration's BrowseName is not
	 * used as the name.
	 */
	private final String variableName;
	
	public ReflectiveInstanceVariableInstantiationStrategy(String variableName) {
		this.variableName = variableName;
	}

	@Override
	public UaNode createInstance(InstantiationParameters params) {
		logger.debug("Creating ReflectiveInstanceVariable");
		try {
			// The declaration's NodeId is read from its node, so getNode() must resolve; any
			// failure becomes a UaInstantiationException below.
			final ReflectiveInstanceVariable value = new ReflectiveInstanceVariable(params.getNodeManager(), params.getNodeId(), params.getParent(), variableName, params.getInstanceDeclaration().getNode().getNodeId());
			return value;
		} catch (Exception e) {
			throw new UaInstantiationException("Could not create new ReflectiveInstanceVariable", e);
		}
	}

	@Override
	public boolean createsCompleteHierarchy() {
		return true;
	}

}
