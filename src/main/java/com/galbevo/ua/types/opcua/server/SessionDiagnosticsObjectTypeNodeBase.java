package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.SessionDiagnosticsObjectType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.SessionDiagnosticsDataType;
import org.opcfoundation.ua.core.SessionSecurityDiagnosticsDataType;
import org.opcfoundation.ua.core.SubscriptionDiagnosticsDataType;

/**
 * SessionDiagnostics ObjectType. Objects of this type are used within
 * Server Diagnostics to preserve information about inactive Sessions. When
 * Sessions are active, information about these Sessions can be obtained from
 * the Sessions object.
 * <p>
 * Only a partial implementation is provided here; the subclass that
 * implements this type must complete it.
 */
public abstract class SessionDiagnosticsObjectTypeNodeBase extends
		BaseObjectTypeNode implements SessionDiagnosticsObjectType {

	protected SessionDiagnosticsObjectTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * Runs the parent's setup first, then passes each of the three child nodes from the getters
	 * below to callAfterCreateIfExists, in this fixed order.
	 */
	@Override
	public void afterCreate() {
		super.afterCreate();
		callAfterCreateIfExists(getSessionDiagnosticsNode());
		callAfterCreateIfExists(getSessionSecurityDiagnosticsNode());
		callAfterCreateIfExists(getSubscriptionDiagnosticsArrayNode());
	}

	/**
	 * The Node for SessionDiagnostics Node.
	 * <p>
	 * 
	 * The SessionDiagnostics Variable contains diagnostics for the Session.
	 * 
	 */
	@Override
	@Mandatory
	public SessionDiagnosticsVariableTypeNode getSessionDiagnosticsNode() {
		// Typed reference
		return (SessionDiagnosticsVariableTypeNode) getComponent(getQualifiedName(
				"http://opcfoundation.org/UA/", "SessionDiagnostics"));
	}

	/**
	 * Returns the value for SessionDiagnostics Node.
	 * <p>
	 * 
	 * The SessionDiagnostics Variable contains diagnostics for the Session.
	 * 
	 */
	@Override
	@Mandatory
	public SessionDiagnosticsDataType getSessionDiagnostics() {
		// Typed variable
		UaVariable n = getSessionDiagnosticsNode();
		// A missing node yields null instead of an exception. Otherwise the stored value is
		// unwrapped to the plain object and cast, so a value of any other type throws
		// ClassCastException.
		return n == null ? null : (SessionDiagnosticsDataType) n.getValue()
				.getValue().getValue();
	}

	/**
	 * Setter for the value of the SessionDiagnostics Node
	 * <p>
	 * 
	 * The SessionDiagnostics Variable contains diagnostics for the Session.
	 * 
	 */
	@Override
	@Mandatory
	public void setSessionDiagnostics(SessionDiagnosticsDataType value) {
		UaVariable n = getSessionDiagnosticsNode();
		// The setter fails loudly on a missing node, whereas the getter returns null.
		if (n == null)
			throw new RuntimeException(
					"Setting SessionDiagnostics failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException(
					"Setting SessionDiagnostics failed unexpectedly", e);
		}
	}

	/**
	 * The Node for SessionSecurityDiagnostics Node.
	 * <p>
	 * 
	 * The SecurityDiagnostics Variable contains security diagnostics for the
	 * Session.
	 * 
	 */
	@Override
	@Mandatory
	public SessionSecurityDiagnosticsTypeNode getSessionSecurityDiagnosticsNode() {
		// Typed reference
		return (SessionSecurityDiagnosticsTypeNode) getComponent(getQualifiedName(
				"http://opcfoundation.org/UA/", "SessionSecurityDiagnostics"));
	}

	/**
	 * Returns the value for SessionSecurityDiagnostics Node.
	 * <p>
	 * 
	 * The SecurityDiagnostics Variable contains security diagnostics for the
	 * Session.
	 * 
	 */
	@Override
	@Mandatory
	public SessionSecurityDiagnosticsDataType getSessionSecurityDiagnostics() {
		// Typed variable
		UaVariable n = getSessionSecurityDiagnosticsNode();
		// Same null and cast rules as getSessionDiagnostics, for the security structure.
		return n == null ? null : (SessionSecurityDiagnosticsDataType) n
				.getValue().getValue().getValue();
	}

	/**
	 * Setter for the value of the SessionSecurityDiagnostics Node
	 * <p>
	 * 
	 * The SecurityDiagnostics Variable contains security diagnostics for the
	 * Session.
	 * 
	 */
	@Override
	@Mandatory
	public void setSessionSecurityDiagnostics(SessionSecurityDiagnosticsDataType value) {
		UaVariable n = getSessionSecurityDiagnosticsNode();
		// Same rule as setSessionDiagnostics: no node means an exception, not a silent no-op.
		if (n == null)
			throw new RuntimeException(
					"Setting SessionSecurityDiagnostics failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException(
					"Setting SessionSecurityDiagnostics failed unexpectedly", e);
		}
	}

	/**
	 * The Node for SubscriptionDiagnosticsArray Node.
	 * <p>
	 * 
	 * The SubscriptionDiagnosticsArray Variable contains the Subscription
	 * diagnostics for each active Subscription.
	 * 
	 */
	@Override
	@Mandatory
	public SubscriptionDiagnosticsArrayTypeNode getSubscriptionDiagnosticsArrayNode() {
		// Typed reference
		return (SubscriptionDiagnosticsArrayTypeNode) getComponent(getQualifiedName(
				"http://opcfoundation.org/UA/", "SubscriptionDiagnosticsArray"));
	}

	/**
	 * Returns the value for SubscriptionDiagnosticsArray Node.
	 * <p>
	 * 
	 * The SubscriptionDiagnosticsArray Variable contains the Subscription
	 * diagnostics for each active Subscription.
	 * 
	 */
	@Override
	@Mandatory
	public SubscriptionDiagnosticsDataType[] getSubscriptionDiagnosticsArray() {
		// Typed variable
		UaVariable n = getSubscriptionDiagnosticsArrayNode();
		// The stored value must be an array of exactly this element type for the cast to succeed.
		// A missing node gives null, not an empty array.
		return n == null ? null : (SubscriptionDiagnosticsDataType[]) n
				.getValue().getValue().getValue();
	}

	/**
	 * Setter for the value of the SubscriptionDiagnosticsArray Node
	 * <p>
	 * 
	 * The SubscriptionDiagnosticsArray Variable contains the Subscription
	 * diagnostics for each active Subscription.
	 * 
	 */
	@Override
	@Mandatory
	public void setSubscriptionDiagnosticsArray(SubscriptionDiagnosticsDataType[] value) {
		UaVariable n = getSubscriptionDiagnosticsArrayNode();
		// Same rule as the other setters: no node means an exception.
		if (n == null)
			throw new RuntimeException(
					"Setting SubscriptionDiagnosticsArray failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try {
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException(
					"Setting SubscriptionDiagnosticsArray failed unexpectedly", e);
		}
	}

}
