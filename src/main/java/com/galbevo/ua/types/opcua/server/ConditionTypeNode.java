package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.EventData;
import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.ServiceContext;

import java.util.Arrays;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.StatusCodes;

/**
 * Concrete Node class for ConditionType
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2782")
public class ConditionTypeNode extends ConditionTypeNodeBase {

	protected ConditionTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * Adds a comment to the last event of the condition and triggers an
	 * event with the comment.
	 * 
	 * @param eventId
	 *            the event id to check against the last event, or null to
	 *            skip the check
	 * @param comment
	 *            the comment
	 * @param time
	 *            the time and receive time of the triggered event
	 * @param branchId
	 *            passed on as the branch id of the triggered event
	 * @throws StatusException
	 *             if the id does not match the last event
	 */
	public void addComment(final byte[] eventId, final LocalizedText comment,
			final DateTime time, final byte[] branchId) throws StatusException {
		EventData branch = getLastEvent();
		// A null eventId skips the check, so the comment goes to whatever the last event is. A
		// mismatch throws before the comment is stored or any event fires.
		if (eventId != null && !Arrays.equals(branch.getEventId(), eventId))
			throw new StatusException(StatusCodes.Bad_EventIdUnknown);
		branch.addComment(comment);
		triggerEvent(time, time, branchId, comment);
	}

	@Override
	public void afterCreate() {
		super.afterCreate();
		// Defaults applied after the parent's setup: Good quality through the null-checked setter,
		// an empty comment, Retain false, and enabled.
		this.setQuality(StatusCode.GOOD);
		this.setComment(LocalizedText.EMPTY);
		this.setRetain(false);
		this.setEnabled(true);
	}

	/**
	 * Returns the enabled state.
	 * 
	 * @return true if enabled
	 * @see #setEnabled(boolean)
	 */
	public boolean isEnabled() {
		// The enabled flag is read from the Id of the EnabledState child, the same place both
		// setEnabled overloads write.
		return this.getEnabledStateNode().isId();
	}

	/**
	 * Set the Condition enabled.
	 * 
	 * @param isEnabled  is the Condition enabled
	 * @see #isEnabled()
	 */
	public void setEnabled(boolean isEnabled) {
		this.getEnabledStateNode().setId(Boolean.valueOf(isEnabled));
	}

	/**
	 * Set the condition enabled with the given timestamp. Disabling also
	 * clears the Retain property.
	 * 
	 * @param isEnabled
	 *            is the Condition enabled
	 * @param timestamp
	 *            the timestamp for the change
	 * @see #setEnabled(boolean)
	 */
	public void setEnabled(final boolean isEnabled, final DateTime timestamp) {
		this.getEnabledStateNode().setId(isEnabled, timestamp);
		// Disabling also forces Retain false, but enabling leaves Retain as it was.
		if (!isEnabled)
			setRetain(false);
	}

	/**
	 * Sets the quality. The quality may not be set to null.
	 * 
	 * @param quality
	 *            the quality to set. The quality may not be null.
	 * @throws NullPointerException
	 *             if trying to set the quality to null
	 */
	@Override
	public void setQuality(final StatusCode quality) {
		// Checked before calling super, so a null quality never reaches the stored property.
		if (quality == null) {
			throw new NullPointerException("quality may not be null");
		}
		super.setQuality(quality);
	}

	/**
	 * Sets the Retain property.
	 * 
	 * @param retain
	 *            if true the Retain property is set true, otherwise it is set
	 *            false.
	 */
	public void setRetain(boolean retain) {
		super.setRetain(retain);
	}

	@Override
	public byte[] triggerEvent(final DateTime time,
			final DateTime receiveTime, final byte[] branchId) {
		// Passes a null comment, so every trigger through this overload calls setComment(null)
		// before firing.
		return triggerEvent(time, receiveTime, branchId, null);
	}

	/**
	 * Convenience method that sets the comment and then triggers the event.
	 * 
	 * @param time
	 * @param receiveTime
	 * @param branchId
	 * @param comment
	 * @see #setComment(LocalizedText)
	 */
	public byte[] triggerEvent(final DateTime time,
			final DateTime receiveTime, final byte[] branchId,
			final LocalizedText comment) {
		// The comment is set before the event fires so the triggered event carries it.
		setComment(comment);
		return super.triggerEvent(time, receiveTime, branchId);
	}

	// ///////////////////////////////
	// Checks for service calls

	protected void checkEnabled() throws StatusException {
		if (!isEnabled())
			throw new StatusException(StatusCodes.Bad_ConditionDisabled);
	}

	@Override
	protected void onAddComment(final ServiceContext context,
			final byte[] eventId, final LocalizedText comment)
			throws StatusException {
		// No time or user is passed, so the triggered event gets a null time and receive time and
		// a null branch id.
		checkEnabled();
		addComment(eventId, comment, null, null);
	}

	@Override
	protected void onConditionRefresh(final ServiceContext context,
			final UnsignedInteger subscriptionId) throws StatusException {
		try {
			getNodeManager().getEventManager().refreshSubscription(context,
					subscriptionId);
		} catch (ServiceException e) {
			// Converted because this method may only throw StatusException. The service result is
			// carried over unchanged.
			throw new StatusException(e.getServiceResult());
		}
	}

	@Override
	protected void onDisable(final ServiceContext context)
			throws StatusException {
		// One timestamp is used for both the state change and the event. Disabling fires an event
		// with no receive time, while enabling fires none.
		final DateTime now = DateTime.currentTime();
		setEnabled(false, now);
		triggerEvent(now, null, null);
	}

	@Override
	protected void onEnable(final ServiceContext context)
			throws StatusException {
		setEnabled(true, DateTime.currentTime());
	}

}
