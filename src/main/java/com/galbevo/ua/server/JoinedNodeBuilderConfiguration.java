/*
 * Chains several node builder configurations. Each lookup returns the first non-null
 * InstantiationStrategy, asking the configurations in constructor argument order.
 */
package com.galbevo.ua.server;

public class JoinedNodeBuilderConfiguration implements UaNodeBuilderConfiguration {

    private final UaNodeBuilderConfiguration[] configurations;

    public JoinedNodeBuilderConfiguration(UaNodeBuilderConfiguration... configurations) {
        super();
        // A null or empty array is rejected. A single entry is accepted.
        if (configurations == null || configurations.length <= 0)
            throw new IllegalArgumentException(
                    "configurations must have at least one entry (and normally should have at least 2)");
        // The array is stored without copying.
        this.configurations = configurations;
    }

    @Override
    public InstantiationStrategy getInstantiationStrategy(InstantiationStrategySearchParameters params) {
        InstantiationStrategy v;
        for (UaNodeBuilderConfiguration conf : configurations) {
            if ((v = conf.getInstantiationStrategy(params)) != null)
                return v;
        }
        // Null is returned only when every configuration returned null.
        return null;
    }

}
