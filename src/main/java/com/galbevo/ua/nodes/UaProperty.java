package com.galbevo.ua.nodes;

/**
 * The interface to Property Nodes
 *
 */
public interface UaProperty extends UaVariable {
}
