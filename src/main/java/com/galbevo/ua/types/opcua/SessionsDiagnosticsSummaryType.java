package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;

import org.opcfoundation.ua.core.SessionDiagnosticsDataType;
import org.opcfoundation.ua.core.SessionSecurityDiagnosticsDataType;

/**
 * Binds this interface to type 2026 in the standard OPC UA namespace. The namespace is given by
 * URI, not by index, so the binding holds whatever index a server assigns to that namespace.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2026")
public interface SessionsDiagnosticsSummaryType extends BaseObjectType {

	/**
	 * Unlike the two array names below, this name has no accessor in this interface.
	 */
	String SESSION_PLACEHOLDER = "&lt;SessionPlaceholder&gt;";

	/**
	 * Kept equal to the suffix of getSessionDiagnosticsArrayNode(). The array holds
	 * SessionDiagnosticsDataType entries.
	 */
	String SESSION_DIAGNOSTICS_ARRAY = "SessionDiagnosticsArray";

	/**
	 * Paired with getSessionSecurityDiagnosticsArrayNode(). Its entries are
	 * SessionSecurityDiagnosticsDataType and are kept in an array separate from the general
	 * session diagnostics.
	 */
	String SESSION_SECURITY_DIAGNOSTICS_ARRAY = "SessionSecurityDiagnosticsArray";

	/**
	 * 
	 * @return the SessionDiagnosticsArrayNode node.
	 */
	@Mandatory
	SessionDiagnosticsArrayType getSessionDiagnosticsArrayNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the sessionDiagnosticsArray to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getSessionDiagnosticsArrayNode()
	 * @see #getSessionDiagnosticsArray()
	 */
	@Mandatory
	void setSessionDiagnosticsArray(SessionDiagnosticsDataType[] value)
			throws StatusException;

	/**
	 * 
	 * @return the value of SessionDiagnosticsArray
	 * @see #getSessionDiagnosticsArrayNode()
	 * @see #setSessionDiagnosticsArray(SessionDiagnosticsDataType[])
	 */
	@Mandatory
	SessionDiagnosticsDataType[] getSessionDiagnosticsArray();

	/**
	 * 
	 * @return the SessionSecurityDiagnosticsArrayNode node.
	 */
	@Mandatory
	SessionSecurityDiagnosticsArrayType getSessionSecurityDiagnosticsArrayNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the sessionSecurityDiagnosticsArray to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getSessionSecurityDiagnosticsArrayNode()
	 * @see #getSessionSecurityDiagnosticsArray()
	 */
	@Mandatory
	void setSessionSecurityDiagnosticsArray(SessionSecurityDiagnosticsDataType[] value)
			throws StatusException;

	/**
	 * 
	 * @return the value of SessionSecurityDiagnosticsArray
	 * @see #getSessionSecurityDiagnosticsArrayNode()
	 * @see #setSessionSecurityDiagnosticsArray(SessionSecurityDiagnosticsDataType[])
	 */
	@Mandatory
	SessionSecurityDiagnosticsDataType[] getSessionSecurityDiagnosticsArray();

}
