/*
 * Gives client code typed access to four optional Double limits of an alarm node: HighHighLimit,
 * HighLimit, LowLimit and LowLowLimit. Each limit gets the same three methods. A node getter looks
 * up the child property by browse name in the standard namespace URI, and a value getter and a
 * setter are both built on that node getter. When the property is absent, both getters return
 * null, but the setter throws an unchecked RuntimeException.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.LimitAlarmType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A base class for instances of the 'LimitAlarmType' subtype of the
 * 'AlarmConditionType' information model type.
 */
public abstract class LimitAlarmTypeImplBase extends AlarmConditionTypeImpl implements LimitAlarmType {

	protected LimitAlarmTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	@Override
	@Optional
	public UaProperty getHighHighLimitNode() {
		// The lookup runs on every call and nothing is cached, so each call reflects whatever
		// getProperty finds at that moment.
		return getProperty(this.getQualifiedName("http://opcfoundation.org/UA/", "HighHighLimit"));
	};

	@Override
	@Optional
	public Double getHighHighLimit() {
		UaProperty component = getHighHighLimitNode();
		if (component == null) {
			return null;
		}
		// Unwraps three levels of getValue() down to the raw object and casts it. A stored value
		// that is not a Double throws ClassCastException, while a null innermost value is returned
		// as null.
		return (Double) component.getValue().getValue().getValue();
	};

	@Override
	@Optional
	public void setHighHighLimit(Double value) throws StatusException {
		// The UaProperty is accepted here as a UaVariable, so the write goes through the
		// variable's setValue, and the Double, null included, is handed over as is.
		UaVariable component = getHighHighLimitNode();
		if (component == null) {
			// This failure is a RuntimeException rather than the declared StatusException, so
			// callers that catch only StatusException will not handle it.
			throw new RuntimeException("Setting HighHighLimit failed, the Optional node does not exist");
		}
		component.setValue(value);
	};

	@Override
	@Optional
	public UaProperty getHighLimitNode() {
		return getProperty(this.getQualifiedName("http://opcfoundation.org/UA/", "HighLimit"));
	};

	@Override
	@Optional
	public Double getHighLimit() {
		UaProperty component = getHighLimitNode();
		if (component == null) {
			return null;
		}
		return (Double) component.getValue().getValue().getValue();
	};

	@Override
	@Optional
	public void setHighLimit(Double value) throws StatusException {
		UaVariable component = getHighLimitNode();
		if (component == null) {
			throw new RuntimeException("Setting HighLimit failed, the Optional node does not exist");
		}
		component.setValue(value);
	};

	@Override
	@Optional
	public UaProperty getLowLimitNode() {
		return getProperty(this.getQualifiedName("http://opcfoundation.org/UA/", "LowLimit"));
	};

	@Override
	@Optional
	public Double getLowLimit() {
		UaProperty component = getLowLimitNode();
		if (component == null) {
			return null;
		}
		return (Double) component.getValue().getValue().getValue();
	};

	@Override
	@Optional
	public void setLowLimit(Double value) throws StatusException {
		UaVariable component = getLowLimitNode();
		if (component == null) {
			throw new RuntimeException("Setting LowLimit failed, the Optional node does not exist");
		}
		component.setValue(value);
	};

	@Override
	@Optional
	public UaProperty getLowLowLimitNode() {
		return getProperty(this.getQualifiedName("http://opcfoundation.org/UA/", "LowLowLimit"));
	};

	@Override
	@Optional
	public Double getLowLowLimit() {
		UaProperty component = getLowLowLimitNode();
		if (component == null) {
			return null;
		}
		return (Double) component.getValue().getValue().getValue();
	};

	@Override
	@Optional
	public void setLowLowLimit(Double value) throws StatusException {
		UaVariable component = getLowLowLimitNode();
		if (component == null) {
			throw new RuntimeException("Setting LowLowLimit failed, the Optional node does not exist");
		}
		component.setValue(value);
	};
}
