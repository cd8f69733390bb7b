package com.galbevo.ua.nodes;

import org.opcfoundation.ua.builtintypes.NodeId;

/**
 * The Client side interface for Node Types
 *
 */
public interface UaType extends UaNode {
	/**
	 * @param subType
	 */
	public void addSubType(UaType subType);

	/**
	 * @return the isAbstract
	 */
	public Boolean getIsAbstract();

	/**
	 * @return the javaType associated with this type (Client-side)
	 */
	public Class<?> getJavaClass();

	/**
	 * @return the superType
	 */
	public UaType getSuperType();

	/**
	 * Tells whether a supertype is known for this type; a root type has none.
	 */
	public boolean hasSuperType();

	/**
	 * @param superType
	 * @return
	 */
	public boolean inheritsFrom(NodeId superType);

	/**
	 * @param superType
	 * @return
	 */
	public boolean inheritsFrom(UaType superType);

	/**
	 * @param isAbstract
	 *            the isAbstract to set
	 */
	public void setIsAbstract(Boolean isAbstract);

	/**
	 * @param javaClass
	 *            the javaClass to set
	 */
	public void setJavaClass(Class<?> javaClass);

	/**
	 * @param superType
	 */
	public void setSuperType(UaType superType);
}
