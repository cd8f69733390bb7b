/*
 * Gives a client-side array item node typed access to five properties looked up by browse name in
 * the standard OPC UA namespace. These are the instrument range, the engineering-unit range, the
 * engineering units, the title and the axis scale type. Each property has a node lookup, a getter
 * that unwraps and casts the stored value, and a setter that writes through the same lookup.
 * Getters return null when the property is missing, and setters throw a RuntimeException. The axis
 * scale type works differently from the rest: its getter turns a stored Integer into an
 * AxisScaleEnumeration.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.ArrayItemType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.AxisScaleEnumeration;
import org.opcfoundation.ua.core.EUInformation;
import org.opcfoundation.ua.core.Range;

/**
* ArrayItemType Variables define properties exposing how an array should be interpreted.
*/
public abstract class ArrayItemTypeImplBase extends DataItemTypeImpl implements ArrayItemType {
    /**
     * Hands all four identifying arguments to the data item base; no fields are declared here, so
     * every read goes back to the child nodes.
     */
    protected ArrayItemTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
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
        // InstrumentRange is Optional, so null here simply means the node has no such property.
        UaProperty n = getInstrumentRangeNode();
        if (n==null) {
            return null;
        }

        // Unwraps three levels of getValue to the raw object and casts it to Range; any other
        // stored type throws ClassCastException.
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
        // The browse name EURange, not the method name EuRange, selects the child, so the string
        // must keep this exact spelling.
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "EURange"));
    }

    /**
    * Property value getter.
    */
    @Override
    @Mandatory
    public Range getEuRange() {
        UaProperty n = getEuRangeNode();
        if (n==null) {
            return null;
        }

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
            throw new RuntimeException("Setting EuRange failed, the Optional node does not exist");
        }
        n.setValue(value);
    }

    /**
    * Property node.
    */
    @Override
    @Mandatory
    public UaProperty getEngineeringUnitsNode() {
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "EngineeringUnits"));
    }

    /**
    * Property value getter.
    */
    @Override
    @Mandatory
    public EUInformation getEngineeringUnits() {
        // EngineeringUnits is marked Mandatory here, yet the getter still returns null when the
        // property is missing, the same as for the Optional items.
        UaProperty n = getEngineeringUnitsNode();
        if (n==null) {
            return null;
        }

        return (EUInformation) n.getValue().getValue().getValue();
    }

    /**
    * Property value setter.
    */
    @Override
    @Mandatory
    public void setEngineeringUnits(EUInformation value) throws StatusException {
        UaVariable n = getEngineeringUnitsNode();
        if (n==null) {
            throw new RuntimeException("Setting EngineeringUnits failed, the Optional node does not exist");
        }
        n.setValue(value);
    }

    /**
    * Property node.
    */
    @Override
    @Mandatory
    public UaProperty getTitleNode() {
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Title"));
    }

    /**
    * Property value getter.
    */
    @Override
    @Mandatory
    public LocalizedText getTitle() {
        UaProperty n = getTitleNode();
        if (n==null) {
            return null;
        }

        // Title is stored as LocalizedText, so the returned object carries both the text and its
        // locale.
        return (LocalizedText) n.getValue().getValue().getValue();
    }

    /**
    * Property value setter.
    */
    @Override
    @Mandatory
    public void setTitle(LocalizedText value) throws StatusException {
        UaVariable n = getTitleNode();
        if (n==null) {
            throw new RuntimeException("Setting Title failed, the Optional node does not exist");
        }
        n.setValue(value);
    }

    /**
    * Property node.
    */
    @Override
    @Mandatory
    public UaProperty getAxisScaleTypeNode() {
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "AxisScaleType"));
    }

    /**
    * Property value getter.
    */
    @Override
    @Mandatory
    public AxisScaleEnumeration getAxisScaleType() {
        UaProperty n = getAxisScaleTypeNode();
        if (n==null) {
            return null;
        }

        // The property holds the enumeration as an Integer, which AxisScaleEnumeration.valueOf
        // maps to the matching constant; if the stored object is not an Integer, the cast throws
        // ClassCastException.
        return AxisScaleEnumeration.valueOf((Integer) n.getValue().getValue().getValue());
    }

    /**
    * Property value setter.
    */
    @Override
    @Mandatory
    public void setAxisScaleType(AxisScaleEnumeration value) throws StatusException {
        UaVariable n = getAxisScaleTypeNode();
        if (n==null) {
            throw new RuntimeException("Setting AxisScaleType failed, the Optional node does not exist");
        }
        // Unlike the getter, which reads an Integer, the setter passes the enumeration object
        // itself to setValue.
        n.setValue(value);
    }

}
