/*
 * Gives typed access to the warning and alarm limits, the alarm state and the vendor error text
 * stored as properties of an MVA output parameter variable. Each property has a node getter that
 * looks it up by qualified name in the ADI namespace, plus a value getter and a setter that both
 * call the node getter anew each time. A missing property makes the value getter return null but
 * makes the setter throw, so reading an absent property is quiet while writing it fails.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.adi.AlarmStateEnumeration;
import com.galbevo.ua.types.adi.MVAOutputParameterType;
import com.galbevo.ua.types.opcua.client.BaseDataVariableTypeImpl;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.Range;

/**
 * MVAOutputParameterType VariableType
 */
public abstract class MVAOutputParameterTypeImplBase extends BaseDataVariableTypeImpl
        implements MVAOutputParameterType {
    /** Instantiates an existing node as MVAOutputParameterType */
    protected MVAOutputParameterTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
            QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }

    @Override
    @Optional
    public UaProperty getWarningLimitsNode() {
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/ADI/", "WarningLimits"));
    }

    @Override
    @Optional
    public Range getWarningLimits() {
        UaProperty node = getWarningLimitsNode();
        if (node == null) {
            return null;
        }
        // Unwraps the nested value layers and casts to Range; a null stored value casts to null,
        // while a value of another type throws ClassCastException.
        return (Range) node.getValue().getValue().getValue();
    }

    @Override
    @Optional
    public void setWarningLimits(Range value) throws StatusException {
        UaVariable node = getWarningLimitsNode();
        if (node == null) {
            // Reached only when the node getter returned null; a RuntimeException is thrown rather
            // than a StatusException, so callers that catch only StatusException will not catch
            // it.
            throw new RuntimeException("Setting WarningLimits failed, the Optional node does not exist");
        }
        node.setValue(value);
    }

    @Override
    @Optional
    public UaProperty getAlarmLimitsNode() {
        // Same lookup as WarningLimits with only the browse name changed; a mistyped name would
        // make both the getter and the setter behave as if the property were absent.
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/ADI/", "AlarmLimits"));
    }

    @Override
    @Optional
    public Range getAlarmLimits() {
        UaProperty node = getAlarmLimitsNode();
        if (node == null) {
            return null;
        }
        return (Range) node.getValue().getValue().getValue();
    }

    @Override
    @Optional
    public void setAlarmLimits(Range value) throws StatusException {
        UaVariable node = getAlarmLimitsNode();
        if (node == null) {
            throw new RuntimeException("Setting AlarmLimits failed, the Optional node does not exist");
        }
        node.setValue(value);
    }

    @Override
    @Mandatory
    public UaProperty getAlarmStateNode() {
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/ADI/", "AlarmState"));
    }

    @Override
    @Mandatory
    public AlarmStateEnumeration getAlarmState() {
        UaProperty node = getAlarmStateNode();
        if (node == null) {
            return null;
        }
        // The stored value is read as an Integer and mapped to an enumeration constant through
        // AlarmStateEnumeration.valueOf.
        return AlarmStateEnumeration.valueOf((Integer) node.getValue().getValue().getValue());
    }

    @Override
    @Mandatory
    public void setAlarmState(AlarmStateEnumeration value) throws StatusException {
        UaVariable node = getAlarmStateNode();
        if (node == null) {
            throw new RuntimeException("Setting AlarmState failed, the Optional node does not exist");
        }
        // The enumeration object is passed to setValue as is.
        node.setValue(value);
    }

    @Override
    @Optional
    public UaProperty getVendorSpecificErrorNode() {
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/ADI/", "VendorSpecificError"));
    }

    @Override
    @Optional
    public String getVendorSpecificError() {
        UaProperty node = getVendorSpecificErrorNode();
        if (node == null) {
            return null;
        }
        // Cast to String; a stored value of another type throws ClassCastException.
        return (String) node.getValue().getValue().getValue();
    }

    @Override
    @Optional
    public void setVendorSpecificError(String value) throws StatusException {
        UaVariable node = getVendorSpecificErrorNode();
        if (node == null) {
            throw new RuntimeException("Setting VendorSpecificError failed, the Optional node does not exist");
        }
        node.setValue(value);
    }
}
