/*
 * Typed view of an array data item that describes its values with ranges, units, a title and an
 * axis scale. It has the same InstrumentRange, EURange and EngineeringUnits children as
 * AnalogItemType, but EngineeringUnits is Mandatory here. Title and AxisScaleType are added as
 * further Mandatory properties. Each property has a name constant, a UaProperty node getter, a
 * value getter and a setter that can throw StatusException.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.core.AxisScaleEnumeration;
import org.opcfoundation.ua.core.EUInformation;
import org.opcfoundation.ua.core.Range;

/**
 * Type definition for ArrayItemType interface
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12021")
public interface ArrayItemType extends
    DataItemType {

/**
 * Optional InstanceDeclaration ArrayItemType.InstrumentRange
 */
    public static final String INSTRUMENT_RANGE = "InstrumentRange";

    @Optional
    public UaProperty getInstrumentRangeNode();

    @Optional
    public Range getInstrumentRange();

    @Optional
    public void setInstrumentRange(Range value) throws StatusException;

/**
 * Mandatory InstanceDeclaration ArrayItemType.EURange
 */
    public static final String EU_RANGE = "EURange";

    @Mandatory
    public UaProperty getEuRangeNode();

    @Mandatory
    public Range getEuRange();

    @Mandatory
    public void setEuRange(Range value) throws StatusException;

/**
 * Mandatory InstanceDeclaration ArrayItemType.EngineeringUnits
 */
    public static final String ENGINEERING_UNITS = "EngineeringUnits";

    /**
     * EngineeringUnits is Mandatory here although AnalogItemType marks it Optional, so code shared
     * between the two types should not rely on either marker.
     */
    @Mandatory
    public UaProperty getEngineeringUnitsNode();

    @Mandatory
    public EUInformation getEngineeringUnits();

    @Mandatory
    public void setEngineeringUnits(EUInformation value) throws StatusException;

/**
 * Mandatory InstanceDeclaration ArrayItemType.Title
 */
    public static final String TITLE = "Title";

    /**
     * Title is LocalizedText, so it carries a locale along with its text.
     */
    @Mandatory
    public UaProperty getTitleNode();

    @Mandatory
    public LocalizedText getTitle();

    @Mandatory
    public void setTitle(LocalizedText value) throws StatusException;

/**
 * Mandatory InstanceDeclaration ArrayItemType.AxisScaleType
 */
    public static final String AXIS_SCALE_TYPE = "AxisScaleType";

    /**
     * The setter takes the stack's AxisScaleEnumeration, so only its defined constants can be
     * passed, not a raw integer.
     */
    @Mandatory
    public UaProperty getAxisScaleTypeNode();

    @Mandatory
    public AxisScaleEnumeration getAxisScaleType();

    @Mandatory
    public void setAxisScaleType(AxisScaleEnumeration value) throws StatusException;

}
