package com.galbevo.ua.server.nodes;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.server.CallableListener;
import com.galbevo.ua.server.ServiceContext;

import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.Variant;

/**
 * An interface to declare a common 'callMethod()' method and the related
 * call listener management.
 */
public interface UaCallable {
    /**
     * Adds a listener for method calls.
     * 
     * @param listener
     */
    public void addCallListener(CallableListener listener);

    /**
     * Processes a method call.
     * 
     * @param serviceContext
     * @param methodId
     * @param inputArguments
     * @param inputArgumentResults
     * @param inputArgumentDiagnosticInfos
     * @return the output arguments of the call
     * @throws StatusException
     */
    public Variant[] callMethod(ServiceContext serviceContext, NodeId methodId,
            Variant[] inputArguments, StatusCode[] inputArgumentResults,
            DiagnosticInfo[] inputArgumentDiagnosticInfos) throws StatusException;

    /**
     * Removes a listener for method calls.
     * 
     * @param listener
     */
    public void removeCallListener(CallableListener listener);
}
