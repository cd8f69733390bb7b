package com.galbevo.ua.types.opcua;

import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

/**
 * Type 2929 in the standard namespace. It extends FiniteStateMachineType, so the names below are
 * the states and transitions of that machine.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2929")
public interface ShelvedStateMachineType extends FiniteStateMachineType {

	/**
	 * Read back as a Double through getUnshelveTime(). The setter's documentation gives the unit
	 * as milliseconds.
	 */
	String UNSHELVE_TIME = "UnshelveTime";

	/**
	 * The three state names. Every transition name below is built from two of them.
	 */
	String UNSHELVED = "Unshelved";

	String TIMED_SHELVED = "TimedShelved";

	String ONE_SHOT_SHELVED = "OneShotShelved";

	/**
	 * Transition names follow the pattern From + "To" + To. Three states give 3 × 2 = 6 ordered
	 * pairs, and all six are listed, so every state can lead to each of the other two.
	 */
	String UNSHELVED_TO_TIMED_SHELVED = "UnshelvedToTimedShelved";

	String UNSHELVED_TO_ONE_SHOT_SHELVED = "UnshelvedToOneShotShelved";

	String TIMED_SHELVED_TO_UNSHELVED = "TimedShelvedToUnshelved";

	String TIMED_SHELVED_TO_ONE_SHOT_SHELVED = "TimedShelvedToOneShotShelved";

	String ONE_SHOT_SHELVED_TO_UNSHELVED = "OneShotShelvedToUnshelved";

	String ONE_SHOT_SHELVED_TO_TIMED_SHELVED = "OneShotShelvedToTimedShelved";

	/**
	 * These method names match unshelve(), oneShotShelve() and timedShelve(Double). Only the last
	 * of them takes an argument.
	 */
	String UNSHELVE = "Unshelve";

	String ONE_SHOT_SHELVE = "OneShotShelve";

	String TIMED_SHELVE = "TimedShelve";

	/**
	 * 
	 * @return the UnshelveTimeNode node.
	 */
	@Mandatory
	UaProperty getUnshelveTimeNode();

	/**
	 * 
	 * @return the value of UnshelveTime
	 * @see #getUnshelveTimeNode()
	 * @see #setUnshelveTime(Double)
	 */
	@Mandatory
	Double getUnshelveTime();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * This is a mandatory variable of the ShelvedStateMachineType. The readable
	 * hint for it is as follows: The minimum time, in milliseconds, that the
	 * condition shall be shelved for. The time starts from the moment that the
	 * shelved substate has been entered. The timed unshelve occurs on
	 * expiration of this timer, transitioning the state to Unshelved. As long
	 * as the true condition remains, an AlarmConditionType can transition
	 * normally to AlarmConditionType/ActiveStateId substate as long as the
	 * shelved substate has not been entered. The shelving concept takes
	 * precedence over the normal transitions, i.e. as soon as the shelved
	 * substate is entered, these normal transitions are not possible. For
	 * AlarmConditionType the call to TimedShelve will only be successful if the
	 * SuppressedState is false.
	 * </p>
	 * 
	 * @param value
	 *            the unshelveTime to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getUnshelveTimeNode()
	 * @see #getUnshelveTime()
	 */
	@Mandatory
	void setUnshelveTime(Double value) throws StatusException;

	/**
	 * The unshelve transition occurs when the unshelve operation is called on
	 * the server or when the calculated intervals expire.
	 */
	void unshelve() throws StatusException, ServiceException;

	/**
	 * The one shot shelve transition occurs when the one shot shelve operation
	 * is called on the server.
	 */
	void oneShotShelve() throws StatusException, ServiceException;

	/**
	 * The timed shelve transition occurs when the timed shelve operation is
	 * called on the server.
	 * 
	 * @param timeMs
	 *            The shelving period, in milliseconds, requested by the Client.
	 *            A Duration of 0 will be treated as a unshelve call if the node
	 *            is currently shelved, or ignored if it's not currently
	 *            shelved.
	 */
	void timedShelve(Double timeMs) throws StatusException, ServiceException;

}
