package com.galbevo.ua.server;

/**
 * Implemented by the generated node classes. NodeBuilder calls {@link #afterCreate()} once the
 * node and its child hierarchy have been built, so that the generated code can finish its own
 * initialization.
 */
public interface GeneratedNode {

	/**
	 * Called after the node has been created with all its instance declarations. Overrides call
	 * super.afterCreate() first.
	 */
	void afterCreate();
}
