/*
 * Callback for a method call on an object. It receives both ids and nodes, the input arguments,
 * arrays for per-input status codes and diagnostics, and an output array. It returns a boolean and
 * may throw StatusException.
 */
package com.galbevo.ua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaMethod;
import com.galbevo.ua.nodes.UaNode;

import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.Variant;

public interface CallableListener {
    boolean onCall(ServiceContext serviceContext, NodeId objectId, UaNode object, NodeId methodId, UaMethod method,
                   Variant[] inputArguments, StatusCode[] inputArgumentResults,
                   DiagnosticInfo[] inputArgumentDiagnosticInfos, Variant[] outputArguments) throws StatusException;
}
