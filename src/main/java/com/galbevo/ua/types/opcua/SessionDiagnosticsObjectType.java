package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;

import org.opcfoundation.ua.core.SessionDiagnosticsDataType;
import org.opcfoundation.ua.core.SessionSecurityDiagnosticsDataType;
import org.opcfoundation.ua.core.SubscriptionDiagnosticsDataType;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2029")
public interface SessionDiagnosticsObjectType extends BaseObjectType {

    /**
     * Browse name for the SessionDiagnostics node
     */
    public static final String SESSION_DIAGNOSTICS = "SessionDiagnostics";

    /**
     * Browse name for the SessionSecurityDiagnostics node
     */
    public static final String SESSION_SECURITY_DIAGNOSTICS = "SessionSecurityDiagnostics";

    /**
     * Browse name for the SubscriptionDiagnosticsArray node
     */
    public static final String SUBSCRIPTION_DIAGNOSTICS_ARRAY = "SubscriptionDiagnosticsArray";

    /**
     * The node represented by the browse name {@link #SESSION_DIAGNOSTICS};
     */
    @Mandatory
    public SessionDiagnosticsVariableType getSessionDiagnosticsNode();

    /**
     * Writes the whole SessionDiagnosticsDataType at once; SessionDiagnosticsVariableType exposes
     * such fields as separate child variables.
     */
    @Mandatory
    public void setSessionDiagnostics(SessionDiagnosticsDataType value)
            throws StatusException;

    /**
     * Returns the structure as a whole, not one field at a time.
     */
    @Mandatory
    public SessionDiagnosticsDataType getSessionDiagnostics();

    /**
     * The node represented by the browse name {@link #SESSION_SECURITY_DIAGNOSTICS
     * };
     */
    @Mandatory
    public SessionSecurityDiagnosticsType getSessionSecurityDiagnosticsNode();

    /**
     * Whole-structure write, the counterpart of the separate child variables in
     * SessionSecurityDiagnosticsType.
     */
    @Mandatory
    public void setSessionSecurityDiagnostics(
            SessionSecurityDiagnosticsDataType value) throws StatusException;

    /**
     * Reads the security diagnostics as one structure.
     */
    @Mandatory
    public SessionSecurityDiagnosticsDataType getSessionSecurityDiagnostics();

    /**
     * The node represented by the browse name
     * {@link #SUBSCRIPTION_DIAGNOSTICS_ARRAY};
     */
    @Mandatory
    public SubscriptionDiagnosticsArrayType getSubscriptionDiagnosticsArrayNode();

    /**
     * Writes the whole array as a single value, not element by element.
     */
    @Mandatory
    public void setSubscriptionDiagnosticsArray(
            SubscriptionDiagnosticsDataType[] value) throws StatusException;

    /**
     * Returns the complete array in one read.
     */
    @Mandatory
    public SubscriptionDiagnosticsDataType[] getSubscriptionDiagnosticsArray();
}
