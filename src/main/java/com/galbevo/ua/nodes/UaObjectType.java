package com.galbevo.ua.nodes;

import com.galbevo.ua.StatusException;

import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The Client side interface for Node ObjectTypes
 */
public interface UaObjectType extends UaType {

	/**
	 * Browsename for the Icon type
	 */
	public static final QualifiedName ICON_PROPERTY = new QualifiedName("Icon");
	
	/**
	 * Gets the UaProperty for Icon. If found, the Property can be accessed
	 * accordingly.
	 * 
	 * @return null, if not found
	 */
	public UaProperty getIcon();

	/**
	 * Sets the UaProperty for Icon. If set to null, removes the Property. See
	 * getIcon() for how to access the Property value.
	 * 
	 * @param icon
	 *            to set
	 * @throws StatusException
	 *             if appropriate Property not found (and cannot be created) or
	 *             read fails, or trying to set value to read only Property
	 */
	public void setIcon(UaProperty icon) throws StatusException;
}
