/*
 * Exposes the standard members of a server object node as typed accessors. Each node getter looks
 * up a child property or component by browse name in the standard OPC UA namespace, and each value
 * getter or setter goes through that getter to unwrap or write the child's value. afterCreate
 * passes initialisation on to the child components. callMethod sends calls of the
 * GetMonitoredItems child method to the abstract onGetMonitoredItems hook, and getMonitoredItems
 * reaches the same hook for in-process callers. Nothing is cached, so every accessor looks the
 * child up again on each call.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.ServiceContext;
import com.galbevo.ua.types.opcua.ServerType;

import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.ServerStatusDataType;

/**
 * Abstract because onGetMonitoredItems has no body here; a subclass such as ServerTypeNode
 * supplies the subscription lookup.
 */
public abstract class ServerTypeNodeBase extends BaseObjectTypeNode implements ServerType {

	protected ServerTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		// The superclass setup runs before the children are initialised; the last call covers the
		// Namespaces component, which is marked Optional.
		super.afterCreate();
		callAfterCreateIfExists(this.getServerStatusNode());
		callAfterCreateIfExists(this.getServerCapabilitiesNode());
		callAfterCreateIfExists(this.getServerDiagnosticsNode());
		callAfterCreateIfExists(this.getVendorServerInfoNode());
		callAfterCreateIfExists(this.getServerRedundancyNode());
		callAfterCreateIfExists(this.getNamespacesNode());
	}

	@Override
	@Mandatory
	public UaProperty getServerArrayNode() {
		// Looked up by qualified name on every call; the value accessors below treat a null result
		// as a missing node.
		return this.getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ServerArray"));
	}

	@Override
	@Mandatory
	public String[] getServerArray() {
		UaVariable node = getServerArrayNode();
		if (node == null) {
			throw new RuntimeException("Mandatory node ServerArray does not exist");
		} else {

			// Unwraps the node's value, its Variant, then the raw object and casts it to String[];
			// a value of any other type makes the cast throw ClassCastException.
			return (java.lang.String[]) node.getValue().getValue().getValue();
		}
	}

	@Override
	@Mandatory
	public void setServerArray(String[] value) {
		UaVariable node = getServerArrayNode();
		if (node == null) {
			// A missing node becomes an unchecked exception, and a StatusException from the write
			// is wrapped the same way, so these setters throw no checked exceptions.
			throw new RuntimeException("Setting ServerArray failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		} else {
			try {
				node.setValue(value);
			} catch (StatusException e) {
				throw new RuntimeException("Setting ServerArray failed unexpectedly", e);
			}
		}
	}

	@Override
	@Mandatory
	public UaProperty getNamespaceArrayNode() {
		return this.getProperty(getQualifiedName("http://opcfoundation.org/UA/", "NamespaceArray"));
	}

	@Override
	@Mandatory
	public String[] getNamespaceArray() {
		UaVariable node = getNamespaceArrayNode();
		if (node == null) {
			throw new RuntimeException("Mandatory node NamespaceArray does not exist");
		} else {

			return (java.lang.String[]) node.getValue().getValue().getValue();
		}
	}

	@Override
	@Mandatory
	public void setNamespaceArray(String[] value) {
		UaVariable node = getNamespaceArrayNode();
		if (node == null) {
			throw new RuntimeException("Setting NamespaceArray failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		} else {
			try {
				node.setValue(value);
			} catch (StatusException e) {
				throw new RuntimeException("Setting NamespaceArray failed unexpectedly", e);
			}
		}
	}

	@Override
	@Mandatory
	public UaProperty getServiceLevelNode() {
		return this.getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ServiceLevel"));
	}

	@Override
	@Mandatory
	public UnsignedByte getServiceLevel() {
		UaVariable node = getServiceLevelNode();
		if (node == null) {
			throw new RuntimeException("Mandatory node ServiceLevel does not exist");
		} else {

			// ServerTypeNode sets this to UnsignedByte.MAX_VALUE (255) right after creation.
			return (org.opcfoundation.ua.builtintypes.UnsignedByte) node.getValue().getValue().getValue();
		}
	}

	@Override
	@Mandatory
	public void setServiceLevel(UnsignedByte value) {
		UaVariable node = getServiceLevelNode();
		if (node == null) {
			throw new RuntimeException("Setting ServiceLevel failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		} else {
			try {
				node.setValue(value);
			} catch (StatusException e) {
				throw new RuntimeException("Setting ServiceLevel failed unexpectedly", e);
			}
		}
	}

	@Override
	@Mandatory
	public UaProperty getAuditingNode() {
		return this.getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Auditing"));
	}

	@Override
	@Mandatory
	public Boolean isAuditing() {
		UaVariable node = getAuditingNode();
		if (node == null) {
			throw new RuntimeException("Mandatory node Auditing does not exist");
		} else {

			return (java.lang.Boolean) node.getValue().getValue().getValue();
		}
	}

	@Override
	@Mandatory
	public void setAuditing(Boolean value) {
		UaVariable node = getAuditingNode();
		if (node == null) {
			throw new RuntimeException("Setting Auditing failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		} else {
			try {
				node.setValue(value);
			} catch (StatusException e) {
				throw new RuntimeException("Setting Auditing failed unexpectedly", e);
			}
		}
	}

	@Override
	@Mandatory
	public ServerStatusTypeNode getServerStatusNode() {
		// Components are resolved with getComponent rather than getProperty and cast to the
		// concrete node class, so a child of another class throws ClassCastException here.
		return (ServerStatusTypeNode) this.getComponent(getQualifiedName("http://opcfoundation.org/UA/", "ServerStatus"));
	}

	@Override
	@Mandatory
	public ServerStatusDataType getServerStatus() {
		UaVariable node = getServerStatusNode();
		if (node == null) {
			// Unlike the other mandatory value getters, a missing ServerStatus node gives null
			// instead of an exception.
			return null;
		} else {

			return (org.opcfoundation.ua.core.ServerStatusDataType) node.getValue().getValue().getValue();
		}
	}

	@Override
	@Mandatory
	public void setServerStatus(ServerStatusDataType value) {
		UaVariable node = getServerStatusNode();
		if (node == null) {
			throw new RuntimeException("Setting ServerStatus failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		} else {
			try {
				node.setValue(value);
			} catch (StatusException e) {
				throw new RuntimeException("Setting ServerStatus failed unexpectedly", e);
			}
		}
	}

	@Override
	@Mandatory
	public ServerCapabilitiesTypeNode getServerCapabilitiesNode() {
		return (ServerCapabilitiesTypeNode) this.getComponent(getQualifiedName("http://opcfoundation.org/UA/", "ServerCapabilities"));
	}

	@Override
	@Mandatory
	public ServerDiagnosticsTypeNode getServerDiagnosticsNode() {
		return (ServerDiagnosticsTypeNode) this.getComponent(getQualifiedName("http://opcfoundation.org/UA/", "ServerDiagnostics"));
	}

	@Override
	@Mandatory
	public VendorServerInfoTypeNode getVendorServerInfoNode() {
		return (VendorServerInfoTypeNode) this.getComponent(getQualifiedName("http://opcfoundation.org/UA/", "VendorServerInfo"));
	}

	@Override
	@Mandatory
	public ServerRedundancyTypeNode getServerRedundancyNode() {
		return (ServerRedundancyTypeNode) this.getComponent(getQualifiedName("http://opcfoundation.org/UA/", "ServerRedundancy"));
	}

	@Override
	@Optional
	public NamespacesTypeNode getNamespacesNode() {
		// Marked Optional, so this component can be left out when the server object is built, and
		// callers must handle a null result.
		return (NamespacesTypeNode) this.getComponent(getQualifiedName("http://opcfoundation.org/UA/", "Namespaces"));
	}

	/**
	 * Handles calls to the GetMonitoredItems method; other methods are passed to the super class
	 */
	@Override
	public Variant[] callMethod(ServiceContext ctx, NodeId methodId, Variant[] inputs, StatusCode[] inputErrors, DiagnosticInfo[] inputDiagnosticInfo) throws StatusException {
		// The GetMonitoredItems component is looked up and its NodeId compared with the invoked
		// method; any other method, or a node without that component, goes to the superclass.
		if (getComponent(getQualifiedName("http://opcfoundation.org/UA/", "GetMonitoredItems")) != null && getComponent(getQualifiedName("http://opcfoundation.org/UA/", "GetMonitoredItems")).getNodeId().equals(methodId)) {
			// The first input argument is cast to UnsignedInteger and used as the subscription id.
			UnsignedInteger[][] o = onGetMonitoredItems(ctx, (UnsignedInteger) inputs[0].getValue());
			// The hook returns two parallel arrays, and each one becomes one output argument. In
			// ServerTypeNode the monitored item ids come first and the client handles second.
			return new Variant[] { new Variant(o[0]), new Variant(o[1]) };
		} else {
			return super.callMethod(ctx, methodId, inputs, inputErrors, inputDiagnosticInfo);
		}
	}

	@Override
	public UnsignedInteger[][] getMonitoredItems(UnsignedInteger subscriptionId) throws StatusException {
		// Uses the internal operation context instead of a client session context.
		return onGetMonitoredItems(ServiceContext.INTERNAL_OPERATION_CONTEXT, subscriptionId);
	}

	/**
	 * Implementations return two arrays of equal length, in the order callMethod turns them into
	 * output arguments.
	 */
	protected abstract UnsignedInteger[][] onGetMonitoredItems(ServiceContext ctx, UnsignedInteger subscriptionId) throws StatusException;

}
