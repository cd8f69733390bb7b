package com.galbevo.ua.nodes;

import com.galbevo.ua.EventNotifierClass;
import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;

import java.util.EnumSet;

import org.opcfoundation.ua.builtintypes.NodeId;

/**
 * Interface to a UA Object node.
 */
public interface UaObject extends UaInstance {

	/**
	 * Returns the set of EventNotifierClasses
	 * 
	 * @return
	 */
	public EnumSet<EventNotifierClass> getEventNotifier();

	/**
	 * Returns the Icon component
	 * 
	 * @return null, if not defined or not been read
	 */
	public UaProperty getIcon();

	/**
	 * Sets the set of EventNotifierClasses (if the Node supports it). Server-side
	 * must take care of updating this to the Client if this is called.
	 * 
	 * @param classes
	 */
	public void setEventNotifier(EnumSet<EventNotifierClass> classes);

	/**
	 * Sets the UaProperty for Icon. If set to null, removes the Property. See
	 * getIcon() for how to access the Property value.
	 * <p>
	 * Note that the read/write access is controlled by NodeClass
	 * </p>
	 * 
	 * @param icon
	 *            to set
	 * @throws StatusException
	 *             if appropriate Property not found (and can't be created) or read
	 *             fails, or trying to set value to read only Property
	 */
	public void setIcon(UaProperty icon) throws StatusException;

	/**
	 * Calls the method. The method must be defined in either
	 * <ul>
	 * <li>Reference HasComponent from this Object</li>
	 * <li>Reference HasComponent from ObjectType of this Object (or super-type)</li>
	 * </ul>
	 * 
	 * @param methodId
	 * @param inputArguments
	 * @return
	 * @throws StatusException
	 * @throws ServiceException
	 */
	@SuppressWarnings("rawtypes")
	public Object[] callMethod(NodeId methodId, Object... inputArguments)
			throws StatusException, ServiceException;
}
