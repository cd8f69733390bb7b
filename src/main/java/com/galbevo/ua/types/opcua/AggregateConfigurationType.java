/*
 * Typed view of an object holding four aggregate settings, each marked Mandatory and each stored
 * as a property node. Every setting has a name constant, a UaProperty node getter, a value getter
 * and a setter that can throw StatusException. The Boolean settings use is-prefixed getters, and
 * the two percentages use UnsignedByte.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.UnsignedByte;

/**
 * Type definition for AggregateConfigurationType interface
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11187")
public interface AggregateConfigurationType extends
    BaseObjectType {

/**
 * Mandatory InstanceDeclaration AggregateConfigurationType.TreatUncertainAsBad
 */
    public static final String TREAT_UNCERTAIN_AS_BAD = "TreatUncertainAsBad";

    @Mandatory
    public UaProperty getTreatUncertainAsBadNode();

    @Mandatory
    public Boolean isTreatUncertainAsBad();

    @Mandatory
    public void setTreatUncertainAsBad(Boolean value) throws StatusException;

/**
 * Mandatory InstanceDeclaration AggregateConfigurationType.PercentDataBad
 */
    public static final String PERCENT_DATA_BAD = "PercentDataBad";

    /**
     * UnsignedByte bounds the value to 0 to 255 by type alone, a wider range than a percentage.
     */
    @Mandatory
    public UaProperty getPercentDataBadNode();

    @Mandatory
    public UnsignedByte getPercentDataBad();

    @Mandatory
    public void setPercentDataBad(UnsignedByte value) throws StatusException;

/**
 * Mandatory InstanceDeclaration AggregateConfigurationType.PercentDataGood
 */
    public static final String PERCENT_DATA_GOOD = "PercentDataGood";

    /**
     * PercentDataGood follows the same UnsignedByte pattern as PercentDataBad, with its own
     * property node.
     */
    @Mandatory
    public UaProperty getPercentDataGoodNode();

    @Mandatory
    public UnsignedByte getPercentDataGood();

    @Mandatory
    public void setPercentDataGood(UnsignedByte value) throws StatusException;

/**
 * Mandatory InstanceDeclaration AggregateConfigurationType.UseSlopedExtrapolation
 */
    public static final String USE_SLOPED_EXTRAPOLATION = "UseSlopedExtrapolation";

    /**
     * UseSlopedExtrapolation is a boxed Boolean like TreatUncertainAsBad, so null is representable
     * as well as true and false.
     */
    @Mandatory
    public UaProperty getUseSlopedExtrapolationNode();

    @Mandatory
    public Boolean isUseSlopedExtrapolation();

    @Mandatory
    public void setUseSlopedExtrapolation(Boolean value) throws StatusException;

}
