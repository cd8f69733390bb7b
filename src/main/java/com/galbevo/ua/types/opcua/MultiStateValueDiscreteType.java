package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.core.EnumValueType;

/**
 * The MultiStateValueDiscreteType is used to represent values which can assume a discrete finite set of values with an associated text representation.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11238")
public interface MultiStateValueDiscreteType extends DiscreteItemType {
    /**
     * Each EnumValueType entry pairs a value with its text, so the possible values need not be
     * consecutive as they are with EnumStrings.
     */
    public static final String ENUM_VALUES = "EnumValues";
    /**
     * ValueAsText shows the text of the EnumValues entry that matches the current value. It must
     * be updated whenever the value changes.
     */
    public static final String VALUE_AS_TEXT = "ValueAsText";

    /**
     * The Node responsible for reflecting and setting the value of the
     * "EnumValues" elementary Property.
     */
    @Mandatory
    UaProperty getEnumValuesNode();

    /**
     * The possible values that can be assumed.
     */
    @Mandatory
    EnumValueType[] getEnumValues();

    /**
     * The possible values that can be assumed.
     */
    @Mandatory
    void setEnumValues(EnumValueType[] value) throws StatusException;

    /**
     * The Node responsible for reflecting and setting the value of the
     * "ValueAsText" elementary Property.
     */
    @Mandatory
    UaProperty getValueAsTextNode();

    /**
     * The value of the variable as text.
     */
    @Mandatory
    LocalizedText getValueAsText();

    /**
     * The value of the variable as text.
     */
    @Mandatory
    void setValueAsText(LocalizedText value) throws StatusException;
}
