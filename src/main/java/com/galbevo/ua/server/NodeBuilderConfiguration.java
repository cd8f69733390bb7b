package com.galbevo.ua.server;

import com.galbevo.ua.server.nodes.UaVariableCallback;

import java.util.ArrayList;
import java.util.List;

import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * An instantiation strategy configuration used when building nodes.
 */
public class NodeBuilderConfiguration extends AbstractNodeBuilderConfiguration implements ConfigurableNodeBuilder
{
    /**
     * Delegates unchanged to the superclass. The declared result is
     * AbstractNodeBuilderConfiguration rather than this class, so a call chain continuing after it
     * sees only the superclass methods.
     */
    @Override
    public AbstractNodeBuilderConfiguration addSubConfiguration(final UaNodeBuilderConfiguration other)
    {
        return super.addSubConfiguration(other);
    }

    /**
     * Tells that the instance declaration with the requested {@link BrowsePath} has the Optional modelling
     * rule. If no strategy has been assigned to this {@link BrowsePath} yet, the default instantiation strategy
     * is used.
     * 
     * @param namePath
     * @return {@code this}
     */
    @Override
    public NodeBuilderConfiguration addOptional(final BrowsePath namePath)
    {
        // Uses the IfNotPresent setter, so a strategy already assigned to this browse path is kept
        // and only a missing one is filled with the default. Calling addOptional after
        // setInstantiationStrategy for the same path leaves the chosen strategy in place.
        setInstantiationStrategyIfNotPresent(new InternalBrowsePath(namePath), DEFAULT_INSTANTIATION_STRATEGY);
        // The given namePath is optional
        return this;
    }

    /**
     * Tells that the instance declaration with the requested {@link ExpandedNodeId} has the Optional modelling
     * rule. If no strategy has been assigned to this {@link ExpandedNodeId} yet, the default instantiation
     * strategy is used.
     * 
     * @param id
     * @see #addOptional(BrowsePath)
     * @return {@code this}
     */
    @Override
    public NodeBuilderConfiguration addOptional(final ExpandedNodeId id)
    {
        // Same keep-existing rule as the BrowsePath overload, keyed by the ExpandedNodeId.
        setInstantiationStrategyIfNotPresent(new InternalExpandedNodeId(id), DEFAULT_INSTANTIATION_STRATEGY);
        return this;
    }

    /**
     * Tells that the instance declaration with the requested {@link NodeId} has the Optional modelling rule.
     * If no strategy has been assigned to this {@link NodeId} yet, the default instantiation strategy is used.
     * 
     * @param id
     * @see #addOptional(BrowsePath)
     * @return {@code this}
     */
    @Override
    public NodeBuilderConfiguration addOptional(final NodeId id)
    {
        // Same keep-existing rule, keyed by the NodeId.
        setInstantiationStrategyIfNotPresent(new InternalNodeId(id), DEFAULT_INSTANTIATION_STRATEGY);
        return this;
    }

    /**
     * Tells that the instance declaration with the {@link BrowsePath} constructed from the given
     * {@link QualifiedName}s has the Optional modelling rule.
     * 
     * @param name
     * @see #addOptional(BrowsePath)
     * @return {@code this}
     */
    @Override
    public NodeBuilderConfiguration addOptional(final QualifiedName... name)
    {
        // All names form one BrowsePath in the given order, so addOptional(a, b) marks the single
        // path a/b, not a and b separately.
        return this.addOptional(new BrowsePath(name));
    }

    /**
     * Tells that the instance declaration with the {@link BrowsePath} constructed from the given name has the
     * Optional modelling rule.
     * 
     * @param name
     * @see #addOptional(BrowsePath)
     * @return {@code this}
     */
    @Override
    public NodeBuilderConfiguration addOptional(final String name)
    {
        // Builds a one-element path with the QualifiedName constructor that takes no namespace
        // index; use the overload with namespaceIndex for names in another namespace.
        return this.addOptional(new QualifiedName(name));
    }

    /**
     * Tells that the instance declaration with the {@link BrowsePath} constructed from the given name and
     * namespace index has the Optional modelling rule.
     * 
     * @param name
     * @param namespaceIndex
     * @see #addOptional(BrowsePath)
     * @return {@code this}
     */
    @Override
    public NodeBuilderConfiguration addOptional(final String name, final int namespaceIndex)
    {
        // QualifiedName takes the namespace index first, the reverse of this method's parameter
        // order.
        return this.addOptional(new QualifiedName(namespaceIndex, name));
    }

    /**
     * Set the instance declaration with the requested {@link ExpandedNodeId} to use the instantiation strategy
     * {@link CallbackInstancePropertyInstantiationStrategy}.
     * 
     * @param callback
     *        the {@link UaVariableCallback} given to the strategy
     * @return {@code this}
     */
    @Override
    public NodeBuilderConfiguration setCallbackInstancePropertyStrategy(final ExpandedNodeId id,
            final UaVariableCallback callback)
    {
        // Calls setInstantiationStrategy, not the IfNotPresent variant that addOptional uses, and
        // builds a new strategy around the callback on every call.
        setInstantiationStrategy(id, new CallbackInstancePropertyInstantiationStrategy(callback));
        return this;
    }

    /**
     * Set the instance declaration with the requested {@link NodeId} to use the instantiation strategy
     * {@link CallbackInstancePropertyInstantiationStrategy}.
     * 
     * @param callback
     *        the {@link UaVariableCallback} given to the strategy
     * @return {@code this}
     */
    @Override
    public NodeBuilderConfiguration setCallbackInstancePropertyStrategy(final NodeId id,
            final UaVariableCallback callback)
    {
        setInstantiationStrategy(id, new CallbackInstancePropertyInstantiationStrategy(callback));
        return this;
    }

    /**
     * Wraps the path in its internal key type; the ExpandedNodeId and NodeId overloads do the same
     * with their own key types.
     */
    @Override
    public NodeBuilderConfiguration setInstantiationStrategy(final BrowsePath browsePath,
            final InstantiationStrategy value)
    {
        setInstantiationStrategy(new InternalBrowsePath(browsePath), value);
        return this;
    }

    /**
     * Assigns the requested {@link InstantiationStrategy} for the given {@link ExpandedNodeId}.
     * 
     * @param expandedNodeId
     * @param value
     *        The {@link InstantiationStrategy}.
     * @return {@code this}
     */
    @Override
    public NodeBuilderConfiguration setInstantiationStrategy(final ExpandedNodeId expandedNodeId,
            final InstantiationStrategy value)
    {
        setInstantiationStrategy(new InternalExpandedNodeId(expandedNodeId), value);
        return this;
    }

    /**
     * Assigns the requested {@link InstantiationStrategy} for the given {@link NodeId}.
     * 
     * @param nodeId
     * @param value
     *        The {@link InstantiationStrategy}.
     * @return {@code this}
     */
    @Override
    public NodeBuilderConfiguration setInstantiationStrategy(final NodeId nodeId, final InstantiationStrategy value)
    {
        setInstantiationStrategy(new InternalNodeId(nodeId), value);
        return this;
    }

    /**
     * Set the instance declaration with the requested {@link ExpandedNodeId} to use the instantiation strategy
     * {@link PlainInstancePropertyInstantiationStrategy}.
     * 
     * @return {@code this}
     */
    @Override
    public NodeBuilderConfiguration setPlainInstancePropertyStrategy(final ExpandedNodeId id)
    {
        // Each call assigns a fresh strategy instance, so separate ids never share one.
        this.setInstantiationStrategy(id, new PlainInstancePropertyInstantiationStrategy());
        return this;
    }

    /**
     * Set the instance declaration with the requested {@link NodeId} to use the instantiation strategy
     * {@link PlainInstancePropertyInstantiationStrategy}.
     * 
     * @return {@code this}
     */
    @Override
    public NodeBuilderConfiguration setPlainInstancePropertyStrategy(final NodeId id)
    {
        this.setInstantiationStrategy(id, new PlainInstancePropertyInstantiationStrategy());
        return this;
    }

    /**
     * Set the instance declaration with the requested {@link ExpandedNodeId} to use the instantiation strategy
     * {@link ReflectiveInstancePropertyInstantiationStrategy}.
     * 
     * @return {@code this}
     */
    @Override
    public NodeBuilderConfiguration setReflectiveInstancePropertyStrategy(final ExpandedNodeId id)
    {
        this.setInstantiationStrategy(id, new ReflectiveInstancePropertyInstantiationStrategy());
        return this;
    }

    /**
     * Set the instance declaration with the requested {@link NodeId} to use the instantiation strategy
     * {@link ReflectiveInstancePropertyInstantiationStrategy}.
     * 
     * @return {@code this}
     */
    @Override
    public NodeBuilderConfiguration setReflectiveInstancePropertyStrategy(final NodeId id)
    {
        this.setInstantiationStrategy(id, new ReflectiveInstancePropertyInstantiationStrategy());
        return this;
    }

    /**
     * Set the instance declaration with the requested {@link ExpandedNodeId} to use the instantiation strategy
     * {@link TwoStateVariableInstantiationStrategy}.
     * 
     * @param trueState
     * @param falseState
     * @param value
     * @return {@code this}
     */
    @Override
    public NodeBuilderConfiguration setTwoStateVariableStrategy(final ExpandedNodeId id, final String trueState,
            final String falseState, final boolean value)
    {
        // The state names and initial value are fixed when the strategy is built; changing them
        // means passing a new strategy for the same id.
        this.setInstantiationStrategy(id, new TwoStateVariableInstantiationStrategy(trueState, falseState, value));
        return this;
    }

    /**
     * Set the instance declaration with the requested {@link NodeId} to use the instantiation strategy
     * {@link TwoStateVariableInstantiationStrategy}.
     * 
     * @param trueState
     * @param falseState
     * @param value
     * @return {@code this}
     */
    @Override
    public NodeBuilderConfiguration setTwoStateVariableStrategy(final NodeId id, final String trueState,
            final String falseState, final boolean value)
    {
        this.setInstantiationStrategy(id, new TwoStateVariableInstantiationStrategy(trueState, falseState, value));
        return this;
    }

    /**
     * Lists every key under which a strategy for this instance declaration may have been
     * registered: its ExpandedNodeId, its NodeId, then each of its browse paths in the order the
     * declaration returns them.
     */
    @Override
    protected List<InternalEntry> getInternalEntries(
            final UaNodeBuilderConfiguration.InstantiationStrategySearchParameters param)
    {
        final List<InternalEntry> entries = new ArrayList<AbstractNodeBuilderConfiguration.InternalEntry>();

        // Try to assign ExpandedNodeId
        ExpandedNodeId expandedNodeId = param.getNamespaceTable().toExpandedNodeId(
                param.getInstanceDeclaration().getNodeId());
        // The NodeId is converted through the namespace table from the search parameters so it can
        // match keys added with the ExpandedNodeId setters.
        entries.add(new InternalExpandedNodeId(expandedNodeId));
        // Try to assign NodeId
        entries.add(new InternalNodeId(param.getInstanceDeclaration().getNodeId()));
        // Try to assign BrowsePaths
        for (BrowsePath namePath : param.getInstanceDeclaration().getBrowsePaths())
        {
            // One key per browse path; a declaration with no browse paths yields only the two id
            // keys.
            entries.add(new InternalBrowsePath(namePath));
        }
        return entries;
    }
}
