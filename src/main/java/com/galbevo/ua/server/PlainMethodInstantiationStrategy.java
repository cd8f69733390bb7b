/*
 * Creates a PlainMethod that takes its BrowseName, DisplayName, input arguments and output
 * arguments from the declaration's method node, and reports its hierarchy as complete.
 */
package com.galbevo.ua.server;

import com.galbevo.ua.nodes.MethodArgumentException;
import com.galbevo.ua.nodes.UaMethod;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.server.nodes.PlainMethod;

/**
 * Creates basic {@link PlainMethod}s for the new instance. Copies the
 * InputArguments and OutputArguments from the declaration.
 * 
 *
 */
public class PlainMethodInstantiationStrategy implements InstantiationStrategy {

	@Override
	public UaNode createInstance(InstantiationParameters params) {
		// The cast expects the declaration node to be a UaMethod; any other node class fails here
		// with a ClassCastException before a method is built.
		UaMethod declaration = (UaMethod) params.getInstanceDeclaration().getNode();
		PlainMethod method = new PlainMethod(params.getNodeManager(),
				params.getNodeId(), declaration.getBrowseName(), declaration.getDisplayName());
		try {
			method.setInputArguments(declaration.getInputArguments());
			method.setOutputArguments(declaration.getOutputArguments());
		} catch (MethodArgumentException e) {
			// Argument errors become an unchecked UaInstantiationException, so a method with
			// partly set arguments is never returned.
			throw new UaInstantiationException("Failed to parse method arguments", e);
		}
		return method;
	}

	@Override
	public boolean createsCompleteHierarchy() {
		// Methods don't create children
		return true;
	}

}
