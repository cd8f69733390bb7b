/*
 * Declares the common base of devices, blocks and connection points, with four optional children:
 * ParameterSet, MethodSet, Identification and Lock. Each getter returns a typed node, and the
 * constants give the browse names that the client lookups repeat as literals.
 */
package com.galbevo.ua.types.di;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.types.opcua.BaseObjectType;

/**
 * The TopologyElementType is the base of the device topology: devices, blocks and connection
 * points carry parameters, methods, identification and a lock through it.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/DI/;i=1001")
public interface TopologyElementType extends BaseObjectType {
	/**
	 * These four names must match the literals that TopologyElementTypeImplBase uses in its
	 * getters, because changing one side alone breaks that lookup.
	 */
	public static final String PARAMETER_SET = "ParameterSet";

	public static final String METHOD_SET = "MethodSet";

	public static final String IDENTIFICATION = "Identification";

	public static final String LOCK = "Lock";

	public static final String GROUP_IDENTIFIER = "&lt;GroupIdentifier&gt;";

	/**
	 * Container for the parameters of the element.
	 */
	@Optional
	BaseObjectType getParameterSetNode();

	/**
	 * Container for the methods of the element.
	 */
	@Optional
	BaseObjectType getMethodSetNode();

	/**
	 * FunctionalGroup with the identification data of the element.
	 */
	@Optional
	FunctionalGroupType getIdentificationNode();

	/**
	 * Locking services of the element.
	 */
	@Optional
	LockingServicesType getLockNode();
}
