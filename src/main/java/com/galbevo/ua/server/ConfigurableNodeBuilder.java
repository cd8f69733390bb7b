/*
 * Declares a chainable configuration for creating node instances from a type. Callers name which
 * optional instance declarations to create, by browse path, qualified names, a plain name or a
 * node id. They also choose how declarations are instantiated, either with an explicit
 * InstantiationStrategy or with one of the property strategies keyed by the declaration id. Every
 * method returns the configuration, so several settings can be chained before it serves as the
 * UaNodeBuilderConfiguration that it extends.
 */
package com.galbevo.ua.server;

import com.galbevo.ua.server.nodes.UaVariableCallback;

import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A node builder configuration that can be set up with chained calls: which optional instance
 * declarations are created, and which {@link InstantiationStrategy} creates a declaration. Each
 * method returns the configuration itself.
 */
public interface ConfigurableNodeBuilder extends UaNodeBuilderConfiguration {

	/**
	 * Creates the optional declaration at the given browse path, relative to the type.
	 */
	ConfigurableNodeBuilder addOptional(BrowsePath namePath);

	/**
	 * Creates the optional declaration with the given id.
	 */
	ConfigurableNodeBuilder addOptional(ExpandedNodeId id);

	/**
	 * Creates the optional declaration with the given id.
	 */
	ConfigurableNodeBuilder addOptional(NodeId id);

	/**
	 * Creates the optional declaration at the browse path made of the given names.
	 */
	ConfigurableNodeBuilder addOptional(QualifiedName... name);

	/**
	 * Creates the optional direct child declaration with the given name in namespace 0.
	 */
	ConfigurableNodeBuilder addOptional(String name);

	/**
	 * Creates the optional direct child declaration with the given name and namespace index.
	 */
	ConfigurableNodeBuilder addOptional(String name, int namespaceIndex);

	/**
	 * Chooses a property strategy backed by the given UaVariableCallback for the declaration with
	 * this id.
	 */
	ConfigurableNodeBuilder setCallbackInstancePropertyStrategy(ExpandedNodeId id, UaVariableCallback callback);

	/**
	 * Same as above, with the id given as a NodeId.
	 */
	ConfigurableNodeBuilder setCallbackInstancePropertyStrategy(NodeId id, UaVariableCallback callback);

	/**
	 * Assigns the strategy for the declaration found at this browse path, relative to the type.
	 */
	ConfigurableNodeBuilder setInstantiationStrategy(BrowsePath browsePath, InstantiationStrategy value);

	/**
	 * Same as above, with the declaration selected by id instead of path.
	 */
	ConfigurableNodeBuilder setInstantiationStrategy(ExpandedNodeId expandedNodeId, InstantiationStrategy value);

	ConfigurableNodeBuilder setInstantiationStrategy(NodeId nodeId, InstantiationStrategy value);

	/**
	 * The plain, reflective and callback methods each choose a property strategy for one
	 * declaration id.
	 */
	ConfigurableNodeBuilder setPlainInstancePropertyStrategy(ExpandedNodeId id);

	ConfigurableNodeBuilder setPlainInstancePropertyStrategy(NodeId id);

	/**
	 * Chooses the reflective property strategy for the declaration with this id.
	 */
	ConfigurableNodeBuilder setReflectiveInstancePropertyStrategy(ExpandedNodeId id);

	ConfigurableNodeBuilder setReflectiveInstancePropertyStrategy(NodeId id);

	/**
	 * Takes the texts of the true and false states together with a boolean value for the two-state
	 * variable declaration with this id.
	 */
	ConfigurableNodeBuilder setTwoStateVariableStrategy(ExpandedNodeId id, String trueState, String falseState,
			boolean value);

	ConfigurableNodeBuilder setTwoStateVariableStrategy(NodeId id, String trueState, String falseState,
			boolean value);
}
