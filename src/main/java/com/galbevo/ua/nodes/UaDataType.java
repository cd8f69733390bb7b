package com.galbevo.ua.nodes;

/**
 * The Client side interface for DataType Nodes
 */
public interface UaDataType extends UaType {
}
