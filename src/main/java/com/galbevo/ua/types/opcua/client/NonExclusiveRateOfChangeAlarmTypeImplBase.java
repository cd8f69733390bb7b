/*
 * Abstract base that adds no accessors. It inherits the ActiveState and four limit-state accessors
 * of NonExclusiveLimitAlarmTypeImpl and satisfies the NonExclusiveRateOfChangeAlarmType interface
 * through them.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.NonExclusiveRateOfChangeAlarmType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Base class for NonExclusiveRateOfChangeAlarmType 
 * @see com.galbevo.ua.types.opcua.NonExclusiveRateOfChangeAlarmType
 **/
public abstract class NonExclusiveRateOfChangeAlarmTypeImplBase extends NonExclusiveLimitAlarmTypeImpl implements NonExclusiveRateOfChangeAlarmType {
	
	/**
	 * Protected, so only subclasses can create instances. The identity arguments pass directly to
	 * NonExclusiveLimitAlarmTypeImpl.
	 */
	protected NonExclusiveRateOfChangeAlarmTypeImplBase(final AddressSpace addressSpace,
		final NodeId nodeId, final QualifiedName browseName, final LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
}
