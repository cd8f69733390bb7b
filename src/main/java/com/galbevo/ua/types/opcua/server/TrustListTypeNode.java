/*
 * Makes a concrete trust-list node whose four method handlers reject every call with
 * Bad_NotSupported. A client invoking OpenWithMasks, CloseAndUpdate, AddCertificate or
 * RemoveCertificate therefore gets that status and no state changes. The base class routes client
 * calls and the public Java wrappers to these same handlers, so overriding them here changes both
 * paths at once. This class does not touch the file operations inherited through the base class.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.ServiceContext;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.StatusCodes;

/**
 * A Java representation of the <a href=
 * "http://opcfoundation.org/UA/" >TrustListType
 * ObjectType</a>.
 * 
 * You may extend this class to implement the behavior for the node
 * {@link TypeDefinitionId}.
 * 
 * @see com.galbevo.ua.types.opcua.server.TrustListTypeNodeBase
 * 
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12522")
public class TrustListTypeNode extends TrustListTypeNodeBase {

	protected TrustListTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.server.TrustListTypeNodeBase#onAddCertificate(com.galbevo.ua.server.ServiceContext, byte[], java.lang.Boolean)
	 */
    @Override
    protected void onAddCertificate(ServiceContext context,
        byte[] certificate, Boolean isTrustedCertificate)
        throws StatusException {
      // Throws before looking at either argument, so a null certificate or a null flag is rejected
      // the same way as a valid one.
      throw new StatusException(StatusCodes.Bad_NotSupported);
    }

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.server.TrustListTypeNodeBase#onCloseAndUpdate(com.galbevo.ua.server.ServiceContext, org.opcfoundation.ua.builtintypes.UnsignedInteger)
	 */
    @Override
    protected Boolean onCloseAndUpdate(ServiceContext context,
        UnsignedInteger fileHandle) throws StatusException {
      // No Boolean is ever produced, so the caller learns nothing about applying changes. The
      // status leaves callMethod unchanged, because the dispatcher does not catch it.
      throw new StatusException(StatusCodes.Bad_NotSupported);
    }

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.server.TrustListTypeNodeBase#onOpenWithMasks(com.galbevo.ua.server.ServiceContext, org.opcfoundation.ua.builtintypes.UnsignedInteger)
	 */
    @Override
    protected UnsignedInteger onOpenWithMasks(ServiceContext context,
        UnsignedInteger fileHandle) throws StatusException {
      // The handle argument is neither checked nor used, so every value gets the same rejection.
      throw new StatusException(StatusCodes.Bad_NotSupported);
    }

	/* (non-Javadoc)
	 * @see com.galbevo.ua.types.opcua.server.TrustListTypeNodeBase#onRemoveCertificate(com.galbevo.ua.server.ServiceContext, java.lang.String, java.lang.Boolean)
	 */
    @Override
    protected void onRemoveCertificate(ServiceContext context,
        String thumbprint, Boolean isTrustedCertificate)
        throws StatusException {
      // As with adding, the thumbprint is ignored and the list stays as it was.
      throw new StatusException(StatusCodes.Bad_NotSupported);
    }

}
