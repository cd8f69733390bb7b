package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.ValueRanks;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import java.util.Locale;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.StatusCodes;

/**
 * A Java representation of the <a href=
 * "http://opcfoundation.org/UA/" >TwoStateVariableType
 * VariableType</a>.
 * 
 * You may extend this class to implement the behavior for the node
 * {@link TypeDefinitionId}.
 * 
 * @see com.galbevo.ua.types.opcua.server.TwoStateVariableTypeNodeBase
 * 
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=8995")
public class TwoStateVariableTypeNode extends TwoStateVariableTypeNodeBase {

	protected TwoStateVariableTypeNode(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		super.afterCreate();
		// scalar value rank
		setValueRank(ValueRanks.Scalar);
		// Writes an initial false state stamped with the current time. This runs after the scalar
		// rank is set, so the first value is written with the final rank.
		setId(false);
	}

	/**
	 * <p>
	 * Setter for the field <code>falseState</code>. false state
	 * 
	 * @param locale the locale
	 * @param text a {@link java.lang.String} object.
	 */
	public void setFalseState(String text, Locale locale) {
		setFalseState(new LocalizedText(text, locale));
	}

	/**
	 * <p>
	 * Configures the state of the variable, including the source timestamp.
	 * 
	 * @param id the variable boolean id
	 * @param sourceTime the source timestamp; If null put the current time.
	 */
	public void setId(final boolean id, final DateTime sourceTime) {
		// Update also when the current value has a bad status, even if the
		// id is unchanged.
		if (id != isId() || (getValue() != null && getValue().getStatusCode().isBad())) {
			// Unlike setId(Boolean), this overload skips the write when nothing would change, so
			// repeated calls leave the transition timestamps where they are.
			super.setId(id);
			setIdWithTime(id, sourceTime);
		}
	}

	@Override
	public void setId(final Boolean id) {
		// Always writes, even when the id is unchanged, and stamps the current time.
		super.setId(id);
		setIdWithTime(id, null);
	}

	/**
	 * <p>
	 * Setter for the field <code>trueState</code>. true state
	 * 
	 * @param locale the locale
	 * @param text a {@link java.lang.String} object.
	 */
	public void setTrueState(String text, Locale locale) {
		setTrueState(new LocalizedText(text, locale));
	}

	/**
	 * Configures the state of the variable, including the source timestamp.
	 * 
	 * @param id the variable boolean id
	 * @param sourceTime the source timestamp; If null put the current time.
	 */
	protected void setIdWithTime(final Boolean id, final DateTime sourceTime) {
		// A null sourceTime means the current time. The same instant goes to the value and to both
		// transition times, so they stay equal.
		final DateTime ts = (sourceTime != null) ? sourceTime : DateTime
				.currentTime();
		DataValue dv;
		try {
			if (id == null) {
				// A null id stores only a bad status with no value, but the timestamps below are
				// still written.
				dv = new DataValue(new StatusCode(
						StatusCodes.Bad_AttributeIdInvalid));
			}
			else {
				// The Value holds the TrueState or FalseState text, not the boolean. Both callers
				// set the boolean Id before calling this.
				dv = new DataValue(new Variant(id ? getTrueState()
						: getFalseState()));
			}
			dv.setSourceTimestamp(ts);
			setValue(dv);
			// The transition time nodes are optional, and each one is written only when its node
			// exists.
			if (getTransitionTimeNode() != null) {
				setTransitionTime(ts);
			}
			if (getEffectiveTransitionTimeNode() != null) {
				setEffectiveTransitionTime(ts);
			}
		}
		catch (final StatusException e) {
			throw new RuntimeException("setId: " + id, e);
		}
	}
}
