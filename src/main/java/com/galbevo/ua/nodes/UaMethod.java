package com.galbevo.ua.nodes;

import org.opcfoundation.ua.core.Argument;

/**
 * Interface to a UA method Node implementation.
 *
 */
public interface UaMethod extends UaNode {

	/**
	 * Executable tells whether the method can be called at all. UserExecutable also takes the
	 * current user's rights into account.
	 */
	Boolean getExecutable();

	/**
	 * Returns the arguments in a MethodArguments Property (for input values).
	 *
	 * @return
	 * @throws MethodArgumentException
	 *             if there are more than one instances of MethodArguments (which
	 *             are NodeId & InputArguments)
	 */
	Argument[] getInputArguments() throws MethodArgumentException;

	/**
	 * Returns the arguments in a MethodArguments Property (for output values).
	 *
	 * @return
	 * @throws MethodArgumentException
	 *             if there are more than one instances of MethodArguments (which
	 *             are NodeId & OutputArguments)
	 */
	Argument[] getOutputArguments() throws MethodArgumentException;

	Boolean getUserExecutable();

	void setExecutable(Boolean executable);

	/**
	 * Setting these changes only the local values held by this node object.
	 */
	void setUserExecutable(Boolean userExecutable);
}
