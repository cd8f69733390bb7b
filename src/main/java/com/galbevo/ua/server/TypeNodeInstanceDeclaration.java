package com.galbevo.ua.server;

/**
 * InstanceDeclaration used for the declaration target node of TypeNode initializations
 *
 *
 */
public class TypeNodeInstanceDeclaration extends InstanceDeclarationImpl {

  TypeNodeInstanceDeclaration(final TemporaryInstanceDeclaration id) {
    super(id);
  }

  /*
   * (non-Javadoc)
   *
   * @see com.galbevo.ua.server.InstanceDeclarationImpl#getModellingRule()
   */
  @Override
  public ModellingRule getModellingRule() {
    // The type node is always Mandatory, whatever rule the underlying declaration carries.
    return ModellingRule.Mandatory;
  }

}
