package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.core.ExceptionDeviationFormat;

/**
 * The HistoricalDataConfigurationType ObjectType defines an interface to
 * discover and to configure the historical configuration of a historized
 * variable within the address space of the server.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2318")
public interface HistoricalDataConfigurationType extends BaseObjectType {
    /**
     * Stepped is the only mandatory property of this type. True gives stepped interpolation
     * between stored values, and false gives linear interpolation.
     */
    public static final String STEPPED = "Stepped";
    public static final String DEFINITION = "Definition";
    /**
     * MaxTimeInterval bounds the gap between any two stored values. MinTimeInterval works with
     * ExceptionDeviation, giving the interval during which value changes are ignored. Both are
     * optional Doubles.
     */
    public static final String MAX_TIME_INTERVAL = "MaxTimeInterval";
    public static final String MIN_TIME_INTERVAL = "MinTimeInterval";
    /**
     * ExceptionDeviation has no fixed meaning without ExceptionDeviationFormat, which says whether
     * the value is absolute or a percentage, so set the two together. For example, a deviation of
     * 5 means a change of 5 units when absolute, but a change of 5 percent when given as a
     * percentage.
     */
    public static final String EXCEPTION_DEVIATION = "ExceptionDeviation";
    public static final String EXCEPTION_DEVIATION_FORMAT = "ExceptionDeviationFormat";
    /**
     * StartOfArchive marks the start of all historical data. StartOfOnlineArchive marks the start
     * of the data that is available online. Both are optional DateTime values.
     */
    public static final String START_OF_ARCHIVE = "StartOfArchive";
    public static final String START_OF_ONLINE_ARCHIVE = "StartOfOnlineArchive";
    /**
     * AggregateConfiguration is a mandatory object, unlike the optional properties above.
     * AggregateFunctions is an optional folder here, but mandatory in
     * HistoryServerCapabilitiesType under the same name.
     */
    public static final String AGGREGATE_CONFIGURATION = "AggregateConfiguration";
    public static final String AGGREGATE_FUNCTIONS = "AggregateFunctions";

    /**
     * The Node responsible for reflecting and setting the value of the
     * "Stepped" elementary Property.
     */
    @Mandatory
    UaProperty getSteppedNode();

    /**
     * Configures the historizing interpolation of the source variable. If this
     * variable is set to True, the interpolation is stepped otherwise
     * interpolation is linear.
     */
    @Mandatory
    Boolean isStepped();

    /**
     * Configures the historizing interpolation of the source variable. If this
     * variable is set to True, the interpolation is stepped otherwise
     * interpolation is linear.
     */
    @Mandatory
    void setStepped(Boolean value) throws StatusException;

    /**
     * The Node responsible for reflecting and setting the value of the
     * "Definition" elementary Property.
     */
    @Optional
    UaProperty getDefinitionNode();

    /**
     * Contains a formal definition of the calculation used to create a
     * historical value.
     */
    @Optional
    String getDefinition();

    /**
     * Contains a formal definition of the calculation used to create a
     * historical value.
     */
    @Optional
    void setDefinition(String value) throws StatusException;

    /**
     * The Node responsible for reflecting and setting the value of the
     * "MaxTimeInterval" elementary Property.
     */
    @Optional
    UaProperty getMaxTimeIntervalNode();

    /**
     * The maximum interval between any two stored values in the historian.
     */
    @Optional
    Double getMaxTimeInterval();

    /**
     * The maximum interval between any two stored values in the historian.
     */
    @Optional
    void setMaxTimeInterval(Double value) throws StatusException;

    /**
     * The Node responsible for reflecting and setting the value of the
     * "MinTimeInterval" elementary Property.
     */
    @Optional
    UaProperty getMinTimeIntervalNode();

    /**
     * The interval related to the ExceptionDeviation during which value
     * changes are ignored.
     */
    @Optional
    Double getMinTimeInterval();

    /**
     * The interval related to the ExceptionDeviation during which value
     * changes are ignored.
     */
    @Optional
    void setMinTimeInterval(Double value) throws StatusException;

    /**
     * The Node responsible for reflecting and setting the value of the
     * "ExceptionDeviation" elementary Property.
     */
    @Optional
    UaProperty getExceptionDeviationNode();

    /**
     * The minimum deviation from the previous stored value for a new value to
     * be stored in the historian. The format of the value is specified in the
     * Property ExceptionDeviationFormat.
     */
    @Optional
    Double getExceptionDeviation();

    /**
     * The minimum deviation from the previous stored value for a new value to
     * be stored in the historian. The format of the value is specified in the
     * Property ExceptionDeviationFormat.
     */
    @Optional
    void setExceptionDeviation(Double value) throws StatusException;

    /**
     * The Node responsible for reflecting and setting the value of the
     * "ExceptionDeviationFormat" elementary Property.
     */
    @Optional
    UaProperty getExceptionDeviationFormatNode();

    /**
     * This Property defines the format of the ExceptionDeviation, absolute or
     * percentage, which is used for comparison.
     */
    @Optional
    ExceptionDeviationFormat getExceptionDeviationFormat();

    /**
     * This Property defines the format of the ExceptionDeviation, absolute or
     * percentage, which is used for comparison.
     */
    @Optional
    void setExceptionDeviationFormat(ExceptionDeviationFormat value) throws StatusException;

    /**
     * The Node responsible for reflecting and setting the value of the
     * "StartOfArchive" elementary Property.
     */
    @Optional
    UaProperty getStartOfArchiveNode();

    /**
     * The start time of the historical data archive.
     */
    @Optional
    DateTime getStartOfArchive();

    /**
     * The start time of the historical data archive.
     */
    @Optional
    void setStartOfArchive(DateTime value) throws StatusException;

    /**
     * The Node responsible for reflecting and setting the value of the
     * "StartOfOnlineArchive" elementary Property.
     */
    @Optional
    UaProperty getStartOfOnlineArchiveNode();

    /**
     * The start time of the historical data that is available online.
     */
    @Optional
    DateTime getStartOfOnlineArchive();

    /**
     * The start time of the historical data that is available online.
     */
    @Optional
    void setStartOfOnlineArchive(DateTime value) throws StatusException;

    /**
     * The Node responsible for reflecting the value of the
     * "AggregateConfiguration" object.
     */
    @Mandatory
    AggregateConfigurationType getAggregateConfigurationNode();

    /**
     * The container of the aggregate functions supported for this Node.
     */
    @Optional
    FolderType getAggregateFunctionsNode();
}
