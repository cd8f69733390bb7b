package com.galbevo.ua.server;

import org.opcfoundation.ua.common.NamespaceTable;

/**
 * Configuration that provides the instantiation strategies used when building nodes.
 *
 */
public interface UaNodeBuilderConfiguration {

  /**
   * Default instantiation strategy.
   */
  InstantiationStrategy DEFAULT_INSTANTIATION_STRATEGY = new DefaultInstantiationStrategy();


  /**
   * Searches for an applicable {@link InstantiationStrategy} for creating a node according to the
   * provided search parameters.
   *
   * @param searchParams
   *          the search parameters combined into a single object.
   *
   * @return the instantiation strategy to use in creating or instantiation the node
   */
  InstantiationStrategy getInstantiationStrategy(InstantiationStrategySearchParameters searchParams);

  /**
   * The hierarchy array is stored and returned as passed, without copying, so later changes by the
   * caller show through getHierarchy.
   */
  public final static class InstantiationStrategySearchParameters {
    private final InstanceDeclaration instanceDeclaration;
    private final NamespaceTable namespaceTable;

    /**
     * The hierarchy of instance declarations.
     */
    private final InstanceDeclaration hierarchy[];

    public InstantiationStrategySearchParameters(InstanceDeclaration instanceDeclaration, NamespaceTable namespaceTable,
        InstanceDeclaration[] hierarchy) {
      this.instanceDeclaration = instanceDeclaration;
      this.namespaceTable = namespaceTable;
      this.hierarchy = hierarchy;
    }

    public final InstanceDeclaration[] getHierarchy() {
      return hierarchy;
    }

    public final InstanceDeclaration getInstanceDeclaration() {
      return instanceDeclaration;
    }

    public final NamespaceTable getNamespaceTable() {
      return namespaceTable;
    }
  }
}
