package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;

import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.core.MessageSecurityMode;

/**
 * Uses the same SessionId browse name as SessionDiagnosticsVariableType; each interface declares
 * its own constant.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2244")
public interface SessionSecurityDiagnosticsType extends BaseDataVariableType {

    /**
     * Browse name for the SessionId node
     */
    public static final String SESSION_ID = "SessionId";

    /**
     * Browse name for the ClientUserIdOfSession node
     */
    public static final String CLIENT_USER_ID_OF_SESSION = "ClientUserIdOfSession";

    /**
     * Browse name for the ClientUserIdHistory node
     */
    public static final String CLIENT_USER_ID_HISTORY = "ClientUserIdHistory";

    /**
     * Browse name for the AuthenticationMechanism node
     */
    public static final String AUTHENTICATION_MECHANISM = "AuthenticationMechanism";

    /**
     * Browse name for the Encoding node
     */
    public static final String ENCODING = "Encoding";

    /**
     * Browse name for the TransportProtocol node
     */
    public static final String TRANSPORT_PROTOCOL = "TransportProtocol";

    /**
     * Browse name for the SecurityMode node
     */
    public static final String SECURITY_MODE = "SecurityMode";

    /**
     * Browse name for the SecurityPolicyUri node
     */
    public static final String SECURITY_POLICY_URI = "SecurityPolicyUri";

    /**
     * Browse name for the ClientCertificate node
     */
    public static final String CLIENT_CERTIFICATE = "ClientCertificate";

    /**
     * The node represented by the browse name {@link #SESSION_ID};
     */
    @Mandatory
    public BaseDataVariableType getSessionIdNode();

    /**
     * Session id as a NodeId, the same type used in SessionDiagnosticsVariableType.
     */
    @Mandatory
    public void setSessionId(NodeId value) throws StatusException;

    /**
     * Returns the NodeId form of the session id.
     */
    @Mandatory
    public NodeId getSessionId();

    /**
     * The node represented by the browse name {@link #CLIENT_USER_ID_OF_SESSION};
     */
    @Mandatory
    public BaseDataVariableType getClientUserIdOfSessionNode();

    /**
     * A single user id string, while ClientUserIdHistory is an array.
     */
    @Mandatory
    public void setClientUserIdOfSession(String value) throws StatusException;

    /**
     * Returns only the current user id.
     */
    @Mandatory
    public String getClientUserIdOfSession();

    /**
     * The node represented by the browse name {@link #CLIENT_USER_ID_HISTORY};
     */
    @Mandatory
    public BaseDataVariableType getClientUserIdHistoryNode();

    /**
     * Array of user ids, replaced as a whole in one write.
     */
    @Mandatory
    public void setClientUserIdHistory(String[] value) throws StatusException;

    /**
     * Returns all recorded user ids as one array.
     */
    @Mandatory
    public String[] getClientUserIdHistory();

    /**
     * The node represented by the browse name
     * {@link #AUTHENTICATION_MECHANISM};
     */
    @Mandatory
    public BaseDataVariableType getAuthenticationMechanismNode();

    /**
     * Mechanism given as a plain String, not an enum.
     */
    @Mandatory
    public void setAuthenticationMechanism(String value) throws StatusException;

    @Mandatory
    public String getAuthenticationMechanism();

    /**
     * The node represented by the browse name {@link #ENCODING};
     */
    @Mandatory
    public BaseDataVariableType getEncodingNode();

    /**
     * Encoding given as a plain String.
     */
    @Mandatory
    public void setEncoding(String value) throws StatusException;

    @Mandatory
    public String getEncoding();

    /**
     * The node represented by the browse name {@link #TRANSPORT_PROTOCOL};
     */
    @Mandatory
    public BaseDataVariableType getTransportProtocolNode();

    /**
     * Protocol given as a plain String.
     */
    @Mandatory
    public void setTransportProtocol(String value) throws StatusException;

    @Mandatory
    public String getTransportProtocol();

    /**
     * The node represented by the browse name {@link #SECURITY_MODE};
     */
    @Mandatory
    public BaseDataVariableType getSecurityModeNode();

    /**
     * Takes the stack's MessageSecurityMode enum instead of a string.
     */
    @Mandatory
    public void setSecurityMode(MessageSecurityMode value) throws StatusException;

    /**
     * Returns the enum value, not its name.
     */
    @Mandatory
    public MessageSecurityMode getSecurityMode();

    /**
     * The node represented by the browse name {@link #SECURITY_POLICY_URI};
     */
    @Mandatory
    public BaseDataVariableType getSecurityPolicyUriNode();

    /**
     * Policy given as a URI string, unlike the enum used for SecurityMode.
     */
    @Mandatory
    public void setSecurityPolicyUri(String value) throws StatusException;

    @Mandatory
    public String getSecurityPolicyUri();

    /**
     * The node represented by the browse name {@link #CLIENT_CERTIFICATE};
     */
    @Mandatory
    public BaseDataVariableType getClientCertificateNode();

    /**
     * Certificate passed as raw bytes; this interface does no parsing or validation.
     */
    @Mandatory
    public void setClientCertificate(byte[] value) throws StatusException;

    /**
     * Returns the raw certificate bytes.
     */
    @Mandatory
    public byte[] getClientCertificate();
}
