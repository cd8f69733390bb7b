/*
 * Lets a limit alarm have several limit states active at once. It re-declares the inherited active
 * state accessors as mandatory and adds four optional two-state variables: high-high, high, low
 * and low-low. Each state has a node getter, a LocalizedText getter and a setter that can throw
 * StatusException.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;

import org.opcfoundation.ua.builtintypes.LocalizedText;

/**
 * A limit alarm where multiple active states can be true at the same time.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=9906")
public interface NonExclusiveLimitAlarmType extends LimitAlarmType {
	String ACTIVE_STATE = "ActiveState";
	String HIGH_HIGH_STATE = "HighHighState";
	String HIGH_STATE = "HighState";
	String LOW_STATE = "LowState";
	String LOW_LOW_STATE = "LowLowState";
	/**
	 * Re-declared from LimitAlarmType and marked mandatory here, with the node typed
	 * TwoStateVariableType; the setter and getter below are re-declared the same way.
	 */
	@Mandatory
	@Override
	TwoStateVariableType getActiveStateNode();
	@Mandatory
	@Override
	void setActiveState(LocalizedText value) throws StatusException;
	@Mandatory
	@Override
	LocalizedText getActiveState();
	/**
	 * The four limit states are each marked optional, so an instance can carry any subset of them
	 * next to the mandatory active state.
	 */
	@Optional
	TwoStateVariableType getHighHighStateNode();
	@Optional
	void setHighHighState(LocalizedText value) throws StatusException;
	@Optional
	LocalizedText getHighHighState();
	@Optional
	TwoStateVariableType getHighStateNode();
	@Optional
	void setHighState(LocalizedText value) throws StatusException;
	@Optional
	LocalizedText getHighState();
	@Optional
	TwoStateVariableType getLowStateNode();
	@Optional
	void setLowState(LocalizedText value) throws StatusException;
	@Optional
	LocalizedText getLowState();
	@Optional
	TwoStateVariableType getLowLowStateNode();
	@Optional
	void setLowLowState(LocalizedText value) throws StatusException;
	@Optional
	LocalizedText getLowLowState();
}
