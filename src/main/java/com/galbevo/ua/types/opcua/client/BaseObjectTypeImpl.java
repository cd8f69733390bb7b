/*
 * Root of the object proxies: it adds calling a method component by browse name and building
 * browse names from a namespace URI, which every generated property getter relies on.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.MethodCallStatusException;
import com.galbevo.ua.ServiceException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.client.nodes.UaObjectImpl;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.types.opcua.BaseObjectType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.StatusCodes;

/**
 * <p>
 * Proxy class to the BaseObjectType defined in the information model.
 * </p>
 *
 * @see BaseObjectType
 * @see UaObjectImpl
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=58")
public class BaseObjectTypeImpl extends UaObjectImpl implements BaseObjectType {

	public BaseObjectTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	/**
	 * Calls the method component with the given browse name.
	 */
	public Object[] callMethod(QualifiedName qualifiedName, Object... args)
			throws MethodCallStatusException, ServiceException {
		// The method is looked up among this object's components by browse name; a missing
		// component becomes a ServiceException with Bad_NotFound instead of a null call.
		final UaNode methodComponent = getComponent(qualifiedName);
		if (methodComponent == null) {
			throw new ServiceException("The method component node was not found",
					StatusCodes.Bad_NotFound);
		}
		// Delegates to the inherited overload that takes the method's node id, passing the
		// arguments unchanged.
		return callMethod(methodComponent.getNodeId(), args);
	}

	@Override
	public QualifiedName getQualifiedName(String namespaceUri, String name) {
		// Maps the URI to its index in the address space's namespace table, since indices vary per
		// server while URIs stay fixed.
		return new QualifiedName(getAddressSpace().getNamespaceTable().getIndex(namespaceUri), name);
	}
}
