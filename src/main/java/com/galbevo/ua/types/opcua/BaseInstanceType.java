package com.galbevo.ua.types.opcua;

import com.galbevo.ua.nodes.UaInstance;

import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * BaseInstance is an abstract type that is used as the base type for all
 * instances of ObjectTypes and VariableTypes.
 */
public interface BaseInstanceType extends UaInstance {

  /**
   * Returns a qualified name for the given name in the given namespace.
   */
  QualifiedName getQualifiedName(String name, String namespaceUri);
}
