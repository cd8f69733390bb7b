/*
 * Gives a client-side analog item node typed access to three properties found by browse name in
 * the standard OPC UA namespace: the instrument range, the engineering-unit range and the
 * engineering units. Each property has a node lookup, a getter that unwraps the stored value and
 * casts it to Range or EUInformation, and a setter that writes through the looked-up node. Getters
 * return null when the property is missing, and setters throw a RuntimeException instead.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AnalogItemType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.EUInformation;
import org.opcfoundation.ua.core.Range;

/**
* AnalogItemType contains the Properties which represent definition and value range of an analog process value.
*/
public abstract class AnalogItemTypeImplBase extends DataItemTypeImpl implements AnalogItemType {
    /**
     * Hands all four identifying arguments to the data item base; this class declares no fields of
     * its own.
     */
    protected AnalogItemTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }

    /**
    * Property node.
    */
    @Override
    @Optional
    public UaProperty getInstrumentRangeNode() {
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "InstrumentRange"));
    }

    /**
    * Property value getter.
    */
    @Override
    @Optional
    public Range getInstrumentRange() {
        UaProperty n = getInstrumentRangeNode();
        if (n==null) {
            return null;
        }

        return (Range) n.getValue().getValue().getValue();
    }

    /**
    * Property value setter.
    */
    @Override
    @Optional
    public void setInstrumentRange(Range value) throws StatusException {
        UaVariable n = getInstrumentRangeNode();
        if (n==null) {
            throw new RuntimeException("Setting InstrumentRange failed, the Optional node does not exist");
        }
        n.setValue(value);
    }

    /**
    * Property node.
    */
    @Override
    @Mandatory
    public UaProperty getEuRangeNode() {
        // The browse name is EURange while the methods say EuRange; the string, not the method
        // name, decides which child is found, so it must match exactly.
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "EURange"));
    }

    /**
    * Property value getter.
    */
    @Override
    @Mandatory
    public Range getEuRange() {
        // Returns null when EURange is missing, even though it is marked Mandatory, so callers
        // must still check for null.
        UaProperty n = getEuRangeNode();
        if (n==null) {
            return null;
        }

        // The stored value must be a Range object, for example one holding low 0.0 and high 100.0,
        // or the cast throws ClassCastException.
        return (Range) n.getValue().getValue().getValue();
    }

    /**
    * Property value setter.
    */
    @Override
    @Mandatory
    public void setEuRange(Range value) throws StatusException {
        UaVariable n = getEuRangeNode();
        if (n==null) {
            // Nothing is written when the node is missing; the exception is raised before setValue
            // is reached.
            throw new RuntimeException("Setting EuRange failed, the Optional node does not exist");
        }
        n.setValue(value);
    }

    /**
    * Property node.
    */
    @Override
    @Optional
    public UaProperty getEngineeringUnitsNode() {
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "EngineeringUnits"));
    }

    /**
    * Property value getter.
    */
    @Override
    @Optional
    public EUInformation getEngineeringUnits() {
        UaProperty n = getEngineeringUnitsNode();
        if (n==null) {
            return null;
        }

        // Casts the stored structure to EUInformation and returns it as it is.
        return (EUInformation) n.getValue().getValue().getValue();
    }

    /**
    * Property value setter.
    */
    @Override
    @Optional
    public void setEngineeringUnits(EUInformation value) throws StatusException {
        UaVariable n = getEngineeringUnitsNode();
        if (n==null) {
            throw new RuntimeException("Setting EngineeringUnits failed, the Optional node does not exist");
        }
        n.setValue(value);
    }

}
