package com.galbevo.ua.server;

import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.types.opcua.server.TwoStateVariableTypeNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * InstantiationStrategy for creating TwoStateVariables
 *
 *
 */
public class TwoStateVariableInstantiationStrategy implements InstantiationStrategy {
  private static final Logger logger = LoggerFactory.getLogger(TwoStateVariableInstantiationStrategy.class);

  private final String falseState;

  private final Boolean id;

  private final String trueState;

  /**
   * Create a new InstantiationStrategy for creating TwoStateVariableTypeNode
   *
   * @param trueState
   *          the value of the true state
   * @param falseState
   *          the value of the false state
   * @param id
   *          the value of the Id field
   */
  public TwoStateVariableInstantiationStrategy(final String trueState, final String falseState, final boolean id) {
    this.trueState = trueState;
    this.falseState = falseState;
    this.id = id;
  }

  /**
   * Creates the TwoStateVariableTypeNode instance
   */
  @Override
  public UaNode createInstance(final InstantiationParameters instantiationParameters) {
    TwoStateVariableInstantiationStrategy.logger.debug("Creating TwoStateVariable");
    // The new node takes its browse name and display name from the instance declaration node.
    final UaNode temporaryNodeInstance = instantiationParameters.getInstanceDeclaration().getNode();

    final TwoStateVariableTypeNode node = instantiationParameters.getNodeManager().createInstance(TwoStateVariableTypeNode.class, instantiationParameters.getNodeId(),
        temporaryNodeInstance.getBrowseName(),
        temporaryNodeInstance.getDisplayName());
    // Both state texts are stored with no locale.
    node.setTrueState(this.trueState, LocalizedText.NO_LOCALE);
    node.setFalseState(this.falseState, LocalizedText.NO_LOCALE);
    node.setId(this.id);

    return node;
  }

  @Override
  public boolean createsCompleteHierarchy() {
    return true;
  }

}
