/*
 * Starts an instance declaration for a type node with the shared RootBrowsePath as its only path.
 */
package com.galbevo.ua.server;

import com.galbevo.ua.nodes.UaType;

public class TemporaryTypeNodeInstanceDeclaration extends TemporaryInstanceDeclaration {

  public static final BrowsePath RootBrowsePath = new BrowsePath();

  public TemporaryTypeNodeInstanceDeclaration(final UaType node) {
    super(node, RootBrowsePath);
  }

}
