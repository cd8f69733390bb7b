/*
 * Adds to the file node it extends the LastUpdateTime property and four trust-list methods, each
 * reachable in two ways. A client call enters callMethod, which compares the requested method id
 * with the node id of each named method component in turn, unpacks the arguments by position and
 * cast, and calls the matching abstract on-handler. Ids that match none of the four fall through
 * to the parent's callMethod. Java callers use the public wrappers, which call the same handlers
 * with the internal operation context. A concrete subclass must supply all four handlers.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.ServiceContext;
import com.galbevo.ua.types.opcua.TrustListType;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.Variant;

/**
 * TrustListType Node generated from the OPC UA NodeSet.
 */
public abstract class TrustListTypeNodeBase extends
		com.galbevo.ua.types.opcua.server.FileTypeNode implements
		TrustListType {

	protected TrustListTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.TrustListType#afterCreate()
	 */
	@Override
	public void afterCreate() {
		super.afterCreate();
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.TrustListType#getLastUpdateTimeNode()
	 */
    @Override
	@Mandatory
	public UaProperty getLastUpdateTimeNode() {
    // Returns null if the node was built without LastUpdateTime; the getter and setter below turn
    // that into a RuntimeException.
    UaProperty node = getProperty(getQualifiedName("http://opcfoundation.org/UA/", "LastUpdateTime"));
    return node;
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.TrustListType#getLastUpdateTime()
	 */
    @Override
	@Mandatory
	public org.opcfoundation.ua.builtintypes.DateTime getLastUpdateTime() {
		final UaVariable n = getLastUpdateTimeNode();
		if (n == null) {
			throw new RuntimeException("Mandatory node LastUpdateTime does not exist");
		}
		// The variant must hold a DateTime; an empty variant gives null, and any other type raises
		// ClassCastException.
		return (org.opcfoundation.ua.builtintypes.DateTime)n.getValue().getValue().getValue();
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.TrustListType#setLastUpdateTime(org.opcfoundation.ua.builtintypes.DateTime)
	 */
    @Override
	@Mandatory
	public void setLastUpdateTime(org.opcfoundation.ua.builtintypes.DateTime value) {
		final UaVariable n = getLastUpdateTimeNode();
		if (n == null) {
			throw new RuntimeException("Setting LastUpdateTime failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			// A failed write surfaces as a RuntimeException wrapping the StatusException, so the
			// cause stays attached for whoever catches it.
			n.setValue(value);
		}
		catch (StatusException e) {
			throw new RuntimeException("Setting LastUpdateTime failed unexpectedly", e);
		}
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.server.FileTypeNode#callMethod(com.galbevo.ua.server.ServiceContext, org.opcfoundation.ua.builtintypes.NodeId, org.opcfoundation.ua.builtintypes.Variant[], org.opcfoundation.ua.builtintypes.StatusCode[], org.opcfoundation.ua.builtintypes.DiagnosticInfo[])
	 */
	@Override
	public org.opcfoundation.ua.builtintypes.Variant[] callMethod(final com.galbevo.ua.server.ServiceContext context, final org.opcfoundation.ua.builtintypes.NodeId methodId, final org.opcfoundation.ua.builtintypes.Variant[] arguments, final org.opcfoundation.ua.builtintypes.StatusCode[] inputArgumentResults, final org.opcfoundation.ua.builtintypes.DiagnosticInfo[] inputArgumentDiagnosticInfos) throws com.galbevo.ua.StatusException
	{
		// OpenWithMasks is checked first, and its component is used without a null check. The
		// single UnsignedInteger result becomes a one-element output array.
		if (getComponent(getQualifiedName("http://opcfoundation.org/UA/", "OpenWithMasks")).getNodeId().equals(methodId)) {
			// Arguments are taken by index and cast, so their count and types must match what the
			// handler expects.
			final UnsignedInteger fileHandle = (UnsignedInteger) arguments[0].getValue();
			final UnsignedInteger _result_fileHandle = onOpenWithMasks(context, fileHandle);
			// Handle out values
			return new Variant[] {
					new Variant(_result_fileHandle)};
		}
		// The component is looked up twice: first to skip a node built without this method, then
		// to compare its id.
		if (getComponent(getQualifiedName("http://opcfoundation.org/UA/", "CloseAndUpdate")) != null && getComponent(getQualifiedName("http://opcfoundation.org/UA/", "CloseAndUpdate")).getNodeId().equals(methodId)) {
			final UnsignedInteger fileHandle = (UnsignedInteger) arguments[0].getValue();
			// The handler's Boolean becomes the only output value; a null return is wrapped into
			// the variant as it is.
			final Boolean _result_applyChangesRequired = onCloseAndUpdate(context, fileHandle);
			// Handle out values
			return new Variant[] {
					new Variant(_result_applyChangesRequired)};
		}
		// AddCertificate expects two inputs in order: the certificate bytes, then the
		// trusted-or-not flag.
		if (getComponent(getQualifiedName("http://opcfoundation.org/UA/", "AddCertificate")) != null && getComponent(getQualifiedName("http://opcfoundation.org/UA/", "AddCertificate")).getNodeId().equals(methodId)) {
			final byte[] certificate = (byte[]) arguments[0].getValue();
			final Boolean isTrustedCertificate = (Boolean) arguments[1].getValue();
			// This method has no outputs, so the branch returns null rather than an empty array.
			onAddCertificate(context, certificate, isTrustedCertificate);
			// Handle out values
			return null;
		}
		// RemoveCertificate identifies the entry by its thumbprint string and uses the same
		// trusted flag in the second position.
		if (getComponent(getQualifiedName("http://opcfoundation.org/UA/", "RemoveCertificate")) != null && getComponent(getQualifiedName("http://opcfoundation.org/UA/", "RemoveCertificate")).getNodeId().equals(methodId)) {
			final String thumbprint = (String) arguments[0].getValue();
			final Boolean isTrustedCertificate = (Boolean) arguments[1].getValue();
			onRemoveCertificate(context, thumbprint, isTrustedCertificate);
			// Handle out values
			return null;
		}
		// The fall-through keeps the inherited file methods callable, because only the four ids
		// checked above are intercepted here.
		return super.callMethod(context, methodId, arguments, inputArgumentResults, inputArgumentDiagnosticInfos);
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.TrustListType#openWithMasks(org.opcfoundation.ua.builtintypes.UnsignedInteger)
	 */
    @Override
	public UnsignedInteger openWithMasks(
			final UnsignedInteger fileHandle)
					throws StatusException {
		// Java-side calls share the handler with client calls, but the handler receives the
		// internal operation context instead of a client's context.
		return  onOpenWithMasks(ServiceContext.INTERNAL_OPERATION_CONTEXT, fileHandle);
	}

	/**
	 * OpenWithMasks method implementation.
	 * 
	 * Override this method to implement the OpenWithMasks method.
	 * 
	 * @return The return parameter.
	 * @throws StatusException If this method fails, throw a
	 *            {@link com.galbevo.ua.StatusException}.
	 */
	protected abstract UnsignedInteger onOpenWithMasks(
			ServiceContext context,
			UnsignedInteger fileHandle)
					throws StatusException;

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.TrustListType#closeAndUpdate(org.opcfoundation.ua.builtintypes.UnsignedInteger)
	 */
    @Override
	public Boolean closeAndUpdate(
			final UnsignedInteger fileHandle)
					throws StatusException {
		// Returns exactly what the handler returns, with no extra processing.
		return  onCloseAndUpdate(ServiceContext.INTERNAL_OPERATION_CONTEXT, fileHandle);
	}

	/**
	 * CloseAndUpdate method implementation.
	 * 
	 * Override this method to implement the CloseAndUpdate method.
	 * 
	 * @return The return parameter.
	 * @throws StatusException If this method fails, throw a
	 *            {@link com.galbevo.ua.StatusException}.
	 */
	protected abstract Boolean onCloseAndUpdate(
			ServiceContext context,
			UnsignedInteger fileHandle)
					throws StatusException;

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.TrustListType#addCertificate(byte[],java.lang.Boolean)
	 */
    @Override
	public void addCertificate(
			final byte[] certificate,
			final Boolean isTrustedCertificate)
					throws StatusException {
		 // Any StatusException from the handler reaches the caller as it is.
		 onAddCertificate(ServiceContext.INTERNAL_OPERATION_CONTEXT, certificate, isTrustedCertificate);
	}

	/**
	 * AddCertificate method implementation.
	 * 
	 * Override this method to implement the AddCertificate method.
	 * 
	 * @throws StatusException If this method fails, throw a
	 *            {@link com.galbevo.ua.StatusException}.
	 */
	protected abstract void onAddCertificate(
			ServiceContext context,
			byte[] certificate,
			Boolean isTrustedCertificate)
					throws StatusException;

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.TrustListType#removeCertificate(java.lang.String,java.lang.Boolean)
	 */
    @Override
	public void removeCertificate(
			final String thumbprint,
			final Boolean isTrustedCertificate)
					throws StatusException {
		 // Like addCertificate, this is a direct pass-through with the internal context.
		 onRemoveCertificate(ServiceContext.INTERNAL_OPERATION_CONTEXT, thumbprint, isTrustedCertificate);
	}

	/**
	 * RemoveCertificate method implementation.
	 * 
	 * Override this method to implement the RemoveCertificate method.
	 * 
	 * @throws StatusException If this method fails, throw a
	 *            {@link com.galbevo.ua.StatusException}.
	 */
	protected abstract void onRemoveCertificate(
			ServiceContext context,
			String thumbprint,
			Boolean isTrustedCertificate)
					throws StatusException;

}
