/*
 * Typed view of an analog data item with two range properties and a units property. Only EURange
 * is Mandatory; InstrumentRange and EngineeringUnits are Optional. Ranges use the stack's Range
 * structure and units use its EUInformation structure, each paired with a UaProperty node getter.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.core.EUInformation;
import org.opcfoundation.ua.core.Range;

/**
 * Type definition for AnalogItemType interface
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2368")
public interface AnalogItemType extends
    DataItemType {

/**
 * Optional InstanceDeclaration AnalogItemType.InstrumentRange
 */
    public static final String INSTRUMENT_RANGE = "InstrumentRange";

    @Optional
    public UaProperty getInstrumentRangeNode();

    @Optional
    public Range getInstrumentRange();

    @Optional
    public void setInstrumentRange(Range value) throws StatusException;

/**
 * Mandatory InstanceDeclaration AnalogItemType.EURange
 */
    public static final String EU_RANGE = "EURange";

    /**
     * The Java casing getEuRange stands for the child named EURange; the EU_RANGE constant, not
     * the method name, holds the exact browse name.
     */
    @Mandatory
    public UaProperty getEuRangeNode();

    @Mandatory
    public Range getEuRange();

    @Mandatory
    public void setEuRange(Range value) throws StatusException;

/**
 * Optional InstanceDeclaration AnalogItemType.EngineeringUnits
 */
    public static final String ENGINEERING_UNITS = "EngineeringUnits";

    @Optional
    public UaProperty getEngineeringUnitsNode();

    @Optional
    public EUInformation getEngineeringUnits();

    @Optional
    public void setEngineeringUnits(EUInformation value) throws StatusException;

}
