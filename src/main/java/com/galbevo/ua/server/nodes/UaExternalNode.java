package com.galbevo.ua.server.nodes;

import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaType;

/**
 * A dummy node interface for nodes that are referenced but whose type is not
 * known.
 */
public interface UaExternalNode extends UaNode, UaType {

}
