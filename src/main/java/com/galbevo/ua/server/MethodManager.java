package com.galbevo.ua.server;

import com.galbevo.ua.StatusException;

import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.StatusCodes;

/**
 * Base class for custom MethodManager implementations.
 */
public abstract class MethodManager extends ServiceManagerBase {

    /**
     * Checks the call inputArguments against the expected inputArguments.
     * <p>
     * If mustBeSpecified==true, then an empty input argument is accepted;
     * otherwise an empty argument is reported as a type mismatch.
     * 
     * @param expected
     * @param inputArguments
     * @param inputResults
     * @param inputDiagnosticInfos
     * @param mustBeSpecified
     *            used for all inputArguments
     * @throws StatusException
     */
    public static void checkInputArguments(Class<?>[] expected,
            Variant[] inputArguments,
            StatusCode[] inputResults,
            DiagnosticInfo[] inputDiagnosticInfos,
            boolean mustBeSpecified) throws StatusException {
        // The single flag is expanded to one entry per input argument, which requires
        // inputArguments to be non-null.
        boolean[] mbs = new boolean[inputArguments.length];
        for (int i = 0; i < inputArguments.length; i++)
            mbs[i] = mustBeSpecified;
        checkInputArguments(expected, inputArguments, inputResults,
                inputDiagnosticInfos, mbs);
    }

    /**
     * Checks the call inputArguments against the expected inputArguments.
     * <p>
     * If the value in mustBeSpecified is true, then an empty input argument is
     * accepted; otherwise an empty argument is reported as a type mismatch.
     * 
     * @param expected
     * @param inputArguments
     * @param inputResults
     * @param inputDiagnosticInfos
     * @param mustBeSpecified
     *            for each entry in inputArguments
     * @throws StatusException
     */
    public static void checkInputArguments(Class<?>[] expected,
            Variant[] inputArguments,
            StatusCode[] inputResults,
            DiagnosticInfo[] inputDiagnosticInfos,
            boolean[] mustBeSpecified) throws StatusException {

        // When no arguments are expected and none are given, there is nothing to check and the
        // result arrays are left untouched.
        if ((expected == null || expected.length == 0)
                && (inputArguments == null || inputArguments.length == 0)) {
            return;
        }

        // expected, inputResults, inputDiagnosticInfos and mustBeSpecified are indexed by input
        // position. They must be at least as long as inputArguments.
        if (inputArguments == null
                || inputArguments.length < expected.length)
            throw new StatusException("Expecting "
                    + expected.length + " arguments",
                    StatusCodes.Bad_ArgumentsMissing);
        if (inputArguments.length > expected.length)
            throw new StatusException("Expecting "
                    + expected.length + " arguments",
                    StatusCodes.Bad_TooManyArguments);

        for (int i = 0; i < inputArguments.length; i++) {
            // A null expected class skips the check for that position. An empty argument passes
            // when its flag is true. Otherwise an empty argument, or one whose composite class is
            // not exactly the expected class, is a mismatch.
            if ((expected[i] != null)
                    && (!(inputArguments[i].isEmpty() && mustBeSpecified[i]))
                    && (inputArguments[i].isEmpty() || !inputArguments[i]
                            .getCompositeClass().equals(expected[i]))) {
                inputResults[i] = new StatusCode(StatusCodes.Bad_TypeMismatch);
                inputDiagnosticInfos[i] = new DiagnosticInfo();
                inputDiagnosticInfos[i]
                        .setAdditionalInfo("Argument does not match the expected type: actual="
                                + inputArguments[i].getCompositeClass()
                                + " expected="
                                + expected[i]);
                // Checking stops at the first mismatch, so the results of later positions stay
                // unset.
                throw new StatusException(StatusCodes.Bad_InvalidArgument);
            }
            inputResults[i] = StatusCode.GOOD;
        }
    }

    private final NodeManager nodeManager;

    public MethodManager(NodeManager nodeManager) {
        super(nodeManager.getServer());
        this.nodeManager = nodeManager;
        // Creating an instance registers it as the method manager of the given node manager.
        nodeManager.setMethodManager(this);
    }

    /**
     * Calls a Method
     * 
     * @param context
     * @param objectId
     * @param methodId
     * @param inputArguments
     * @param inputResults
     * @param inputDiagnosticInfos
     * @throws StatusException
     *             with Bad_NotImplemented, unless overridden
     */
    public Variant[] callMethod(ServiceContext context, NodeId objectId,
            NodeId methodId, Variant[] inputArguments,
            StatusCode[] inputResults, DiagnosticInfo[] inputDiagnosticInfos)
            throws StatusException {
        throw new StatusException(StatusCodes.Bad_NotImplemented);
    }

    public NodeManager getNodeManager() {
        return nodeManager;
    }

}
