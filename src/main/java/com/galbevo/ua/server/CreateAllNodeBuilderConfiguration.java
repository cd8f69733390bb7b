package com.galbevo.ua.server;

/**
 * The CreateAllNodeBuilderConfiguration is a UaNodeBuilderConfiguration that uses the
 * DefaultInstantiationStrategy for all nodes
 */
public class CreateAllNodeBuilderConfiguration implements UaNodeBuilderConfiguration {

    public CreateAllNodeBuilderConfiguration() {
    }

    /**
     * Ignores the search parameters and always returns the default strategy.
     */
    @Override
    public InstantiationStrategy getInstantiationStrategy(
            InstantiationStrategySearchParameters params) {
        return UaNodeBuilderConfiguration.DEFAULT_INSTANTIATION_STRATEGY;
    }
}
