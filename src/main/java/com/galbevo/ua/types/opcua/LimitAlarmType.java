package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;

/**
 * The base type for all alarms that exceed defined limits.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2955")
public interface LimitAlarmType extends AlarmConditionType {
    /**
     * All four limits are optional Doubles, so an alarm may define any subset of them, for example
     * only HighLimit and LowLimit.
     */
    public static final String HIGH_HIGH_LIMIT = "HighHighLimit";
    public static final String HIGH_LIMIT = "HighLimit";
    /**
     * The low limits mirror the high ones. Nothing in this interface ties the four values into an
     * order such as LowLowLimit below LowLimit below HighLimit below HighHighLimit.
     */
    public static final String LOW_LIMIT = "LowLimit";
    public static final String LOW_LOW_LIMIT = "LowLowLimit";

    /**
     * The Node responsible for reflecting and setting the value of the
     * "HighHighLimit" elementary Property.
     */
    @Optional
    UaProperty getHighHighLimitNode();

    /**
     * The limit value causing a high-high alarm.
     */
    @Optional
    Double getHighHighLimit();

    /**
     * The limit value causing a high-high alarm.
     */
    @Optional
    void setHighHighLimit(Double value) throws StatusException;

    /**
     * The Node responsible for reflecting and setting the value of the
     * "HighLimit" elementary Property.
     */
    @Optional
    UaProperty getHighLimitNode();

    /**
     * The limit value causing a high alarm.
     */
    @Optional
    Double getHighLimit();

    /**
     * The limit value causing a high alarm.
     */
    @Optional
    void setHighLimit(Double value) throws StatusException;

    /**
     * The Node responsible for reflecting and setting the value of the
     * "LowLimit" elementary Property.
     */
    @Optional
    UaProperty getLowLimitNode();

    /**
     * The limit value causing a low alarm.
     */
    @Optional
    Double getLowLimit();

    /**
     * The limit value causing a low alarm.
     */
    @Optional
    void setLowLimit(Double value) throws StatusException;

    /**
     * The Node responsible for reflecting and setting the value of the
     * "LowLowLimit" elementary Property.
     */
    @Optional
    UaProperty getLowLowLimitNode();

    /**
     * The limit value causing a low-low alarm.
     */
    @Optional
    Double getLowLowLimit();

    /**
     * The limit value causing a low-low alarm.
     */
    @Optional
    void setLowLowLimit(Double value) throws StatusException;
}
