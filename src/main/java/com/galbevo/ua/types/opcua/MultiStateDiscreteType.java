package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.LocalizedText;

/**
 * The MultiStateDiscreteType is used to represent discrete variables which can assume a value out of a finite list of discrete values.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2376")
public interface MultiStateDiscreteType extends DiscreteItemType {
    /**
     * This is a mandatory array holding one LocalizedText description for each state the variable
     * can assume. Adding or removing a state means changing this array.
     */
    public static final String ENUM_STRINGS = "EnumStrings";

    /**
     * The Node responsible for reflecting and setting the value of the "EnumStrings" elementary Property.
     */
    @Mandatory
    UaProperty getEnumStringsNode();

    /**
     * Description of all states the variable can assume.
     */
    @Mandatory
    LocalizedText[] getEnumStrings();

    /**
     * Description of all states the variable can assume.
     */
    @Mandatory
    void setEnumStrings(LocalizedText[] value) throws StatusException;
}
