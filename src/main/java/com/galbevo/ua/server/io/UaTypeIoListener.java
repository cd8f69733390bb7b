package com.galbevo.ua.server.io;

/**
 * Listener for the I/O of all instances of a type. It gets the node and its id in every call,
 * because it serves many nodes.
 */
public interface UaTypeIoListener extends IoManagerListener {
}
