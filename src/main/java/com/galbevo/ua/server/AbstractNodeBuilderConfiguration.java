/*
 * Finds an InstantiationStrategy for a node being built. It first asks each added
 * sub-configuration in turn, then looks in its own map of strategies. Subclasses turn the search
 * parameters into an ordered list of lookup keys. A key wraps a NodeId, an ExpandedNodeId reduced
 * to namespace URI and value, or a BrowsePath, and the first key found in the map wins. Strategies
 * are registered and removed under these keys through chainable protected setters. Both the map
 * and the sub-configuration list are concurrent collections, so lookups can run while entries
 * change.
 */
package com.galbevo.ua.server;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;

public abstract class AbstractNodeBuilderConfiguration implements UaNodeBuilderConfiguration {

    /**
     * Marker type for map keys. Each implementation defines value-based equals and hashCode, so a
     * newly built key finds the entry stored under an equal one.
     */
    protected interface InternalEntry {
    }

    protected static final class InternalNodeId implements InternalEntry {
        private final NodeId nodeId;

        protected InternalNodeId(NodeId nodeId) {
            this.nodeId = nodeId;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            // Comparing exact classes keeps keys of different InternalEntry kinds from ever being
            // equal.
            if (this.getClass() != obj.getClass()) {
                return false;
            }
            InternalNodeId other = (InternalNodeId) obj;
            if (this.nodeId == null) {
                if (other.nodeId != null) {
                    return false;
                }
            } else if (!this.nodeId.equals(other.nodeId)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((this.nodeId == null) ? 0 : this.nodeId.hashCode());
            return result;
        }
    }

    /**
     * Keys on namespace URI plus identifier value only. Any other field of the ExpandedNodeId
     * plays no part in equality or hashing.
     */
    protected static final class InternalExpandedNodeId implements InternalEntry {
        private final String namespaceUri;
        private final Object value;

        protected InternalExpandedNodeId(ExpandedNodeId expandedNodeId) {
            // A URI is required because only the URI, not a namespace index, is stored in the key;
            // ids carrying only an index are rejected with IllegalArgumentException.
            if (expandedNodeId.getNamespaceUri() == null) {
                throw new IllegalArgumentException(
                        "ExpandedNodeId must have NamespaceUri");
            }
            this.namespaceUri = expandedNodeId.getNamespaceUri();
            this.value = expandedNodeId.getValue();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (this.getClass() != obj.getClass()) {
                return false;
            }
            InternalExpandedNodeId other = (InternalExpandedNodeId) obj;
            if (this.namespaceUri == null) {
                if (other.namespaceUri != null) {
                    return false;
                }
            } else if (!this.namespaceUri.equals(other.namespaceUri)) {
                return false;
            }
            if (this.value == null) {
                if (other.value != null) {
                    return false;
                }
            } else if (!this.value.equals(other.value)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((this.namespaceUri == null) ? 0 : this.namespaceUri.hashCode());
            result = prime * result + ((this.value == null) ? 0 : this.value.hashCode());
            return result;
        }
    }

    /**
     * Key for a strategy registered by browse path. Equality and hash come from BrowsePath, whose
     * hash is based on its text form.
     */
    protected static final class InternalBrowsePath implements InternalEntry {
        private final BrowsePath browsePath;

        protected InternalBrowsePath(BrowsePath browsePath) {
            this.browsePath = browsePath;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (this.getClass() != obj.getClass()) {
                return false;
            }
            InternalBrowsePath other = (InternalBrowsePath) obj;
            if (this.browsePath == null) {
                if (other.browsePath != null) {
                    return false;
                }
            } else if (!this.browsePath.equals(other.browsePath)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            final int prime = 31;
            int result = 1;
            return prime * result + ((this.browsePath == null) ? 0 : this.browsePath.hashCode());
        }
    }

    /**
     * ConcurrentHashMap accepts no null values, which is why setInstantiationStrategy turns a null
     * strategy into a removal.
     */
    private final Map<InternalEntry, InstantiationStrategy> instantiationStrategies = new ConcurrentHashMap<>();
    /**
     * Iterating a copy-on-write list works on a snapshot, so adding a sub-configuration during a
     * lookup does not disturb that lookup.
     */
    private final List<UaNodeBuilderConfiguration> subConfigurations = new CopyOnWriteArrayList<>();

    /**
     * Sub-configurations take precedence in the order they were added. If a sub-configuration and
     * the local map both match, the sub-configuration's strategy is returned. Returns null when
     * nothing matches.
     */
    @Override
    public final InstantiationStrategy getInstantiationStrategy(
            InstantiationStrategySearchParameters params) {
        for (UaNodeBuilderConfiguration subConfiguration : subConfigurations) {
            final InstantiationStrategy instantiationStrategy = subConfiguration.getInstantiationStrategy(params);
            if (instantiationStrategy != null) {
                return instantiationStrategy;
            }
        }

        // The order of the subclass's key list sets priority: the first key present in the map
        // decides, and later keys are not checked.
        final List<InternalEntry> internalEntries = getInternalEntries(params);
        for (InternalEntry internalEntry : internalEntries) {
            if (instantiationStrategies.containsKey(internalEntry)) {
                return instantiationStrategies.get(internalEntry);
            }
        }

        return null;
    }

    protected AbstractNodeBuilderConfiguration addSubConfiguration(final UaNodeBuilderConfiguration subConfiguration) {
        subConfigurations.add(subConfiguration);

        return this;
    }

    /**
     * Must return keys in priority order. An empty list means only sub-configurations can supply a
     * strategy.
     */
    protected abstract List<InternalEntry> getInternalEntries(
            InstantiationStrategySearchParameters params);

    protected AbstractNodeBuilderConfiguration removeInstantiationStrategy(InternalEntry internalEntry) {
        this.instantiationStrategies.remove(internalEntry);

        return this;
    }

    /**
     * A null strategy deletes any entry under the key instead of storing null.
     */
    protected AbstractNodeBuilderConfiguration setInstantiationStrategy(InternalEntry internalEntry,
                                                                        final InstantiationStrategy instantiationStrategy) {
        if (instantiationStrategy != null) {
            this.instantiationStrategies.put(internalEntry, instantiationStrategy);
        } else {
            this.removeInstantiationStrategy(internalEntry);
        }

        return this;
    }

    /**
     * An existing entry is kept, and a null strategy is ignored rather than removing anything.
     */
    protected AbstractNodeBuilderConfiguration setInstantiationStrategyIfNotPresent(InternalEntry internalEntry,
                                                                                    final InstantiationStrategy instantiationStrategy) {
        if (!this.instantiationStrategies.containsKey(internalEntry) && instantiationStrategy != null) {
            this.instantiationStrategies.put(internalEntry, instantiationStrategy);
        }

        return this;
    }
}
