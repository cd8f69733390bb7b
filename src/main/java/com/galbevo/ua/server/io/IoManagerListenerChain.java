/*
 * Declares a listener that also manages an ordered list of inner listeners it dispatches to.
 */
package com.galbevo.ua.server.io;

/**
 * An ordered list of IoManagerListeners that acts as one listener.
 */
public interface IoManagerListenerChain extends IoManagerListener {

	/**
	 * Appends listeners to the end of the chain.
	 */
	public void addListeners(IoManagerListener... listeners);

	/**
	 * Removes the given listeners wherever they occur in the chain.
	 */
	public void removeListeners(IoManagerListener... listeners);

	/**
	 * Replaces the listeners of the chain.
	 */
	public void setListeners(IoManagerListener... listeners);
}
