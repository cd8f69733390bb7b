package com.galbevo.ua;

import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.StatusCode;

/**
 * Indicates an error that was reported either with the Method results or the Input Argument Results. The exception
 * provides access to the Input Argument Results via {@link #getInputArgumentResults()}.
 */
public class MethodCallStatusException extends StatusException {
    public MethodCallStatusException(StatusCode serviceResult, DiagnosticInfo serviceDiagnostics,
                                     StatusCode[] results,
                                     DiagnosticInfo[] diagnosticInfos) {
        super(serviceResult, serviceDiagnostics);
        this.results = results;
        this.diagnosticInfos = diagnosticInfos;
    }

    public MethodCallStatusException(StatusCode serviceResult,
                                     StatusCode[] results,
                                     DiagnosticInfo[] diagnosticInfos) {
        // No service diagnostics are given in this form.
        this(serviceResult, null, results, diagnosticInfos);
    }

    /**
     * Array containing diagnostic information associated with the operation. Will contain a member for each Input
     * Argument for which either the statusCode of InputArgumentResults[] indicates an error. This array will be empty
     * if InputArgumentResults[] indicates success for all operations.
     *
     * @return diagnostic information
     * @see #getInputArgumentResults()
     */
    public DiagnosticInfo[] getInputArgumentDiagnosticInfos() {
        // Returns the array itself, not a copy; it may be null.
        return diagnosticInfos;
    }

    /**
     * List of status codes for each Input Argument. The size and order of this list matches the order of the
     * InputArguments parameter included in the method call.
     *
     * @return the status codes for each Input Argument
     * @see #getInputArgumentDiagnosticInfos()
     */
    public StatusCode[] getInputArgumentResults() {
        return results;
    }

    @Override
    public String toString() {
        StringBuilder resultsText = new StringBuilder();
        StringBuilder diagnosticsText = new StringBuilder();
        // The diagnostics label is written only when diagnostics exist; each diagnostic is
        // appended during the results loop.
        if (diagnosticInfos == null)
            diagnosticsText.append("");
        else
            diagnosticsText.append("; InputArgumentsDiagnostics=");

        resultsText.append("; InputArgumentResults=");
        if (results != null) {
            for (int i = 0; i < results.length; i++) {
                if (i > 0)
                    resultsText.append(", ");
                resultsText.append(results[i].toString());
                // Only diagnostics with a matching result are printed; extra diagnostics beyond
                // results.length are left out.
                if (diagnosticInfos != null && i < diagnosticInfos.length) {
                    if (i > 0)
                        diagnosticsText.append(", ");
                    diagnosticsText.append(diagnosticInfos[i].toString());
                }
            }
        }

        // For example, two results give "...; InputArgumentResults=Good, Bad;
        // InputArgumentsDiagnostics=d0, d1".
        return super.toString() + resultsText.toString() + diagnosticsText.toString();
    }

    /**
     * Array containing diagnostic information associated with the operation. Will contain a member for each Input
     * Argument for which either the statusCode of InputArgumentResults[] indicates an error. This array will be empty
     * if InputArgumentResults[] indicates success for all operations.
     */
    private final DiagnosticInfo[] diagnosticInfos;
    /**
     * List of status codes for each Input Argument. The size and order of this list matches the order of the
     * InputArguments parameter included in the method call.
     */
    private final StatusCode[] results;
}
