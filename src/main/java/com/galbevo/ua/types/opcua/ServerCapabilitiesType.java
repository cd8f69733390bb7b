/*
 * Describes a server's capability object. It holds string arrays for profiles and locales, a
 * minimum sample rate, three continuation-point limits, software certificates and two optional
 * length limits, plus three child objects. Each value has a UaProperty node accessor, a typed
 * getter and a setter that may throw StatusException. OperationLimits, ModellingRules and
 * AggregateFunctions are reached only as typed child nodes and have no value accessors.
 * Array-valued properties have no per-element accessor, so the whole array is read and written at
 * once.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.core.SignedSoftwareCertificate;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2013")
public interface ServerCapabilitiesType extends BaseObjectType {

	public static final String SERVER_PROFILE_ARRAY = "ServerProfileArray";

	public static final String LOCALE_ID_ARRAY = "LocaleIdArray";

	public static final String MIN_SUPPORTED_SAMPLE_RATE = "MinSupportedSampleRate";

	public static final String MAX_BROWSE_CONTINUATION_POINTS = "MaxBrowseContinuationPoints";

	public static final String MAX_QUERY_CONTINUATION_POINTS = "MaxQueryContinuationPoints";

	public static final String MAX_HISTORY_CONTINUATION_POINTS = "MaxHistoryContinuationPoints";

	public static final String SOFTWARE_CERTIFICATES = "SoftwareCertificates";

	public static final String MAX_ARRAY_LENGTH = "MaxArrayLength";

	public static final String MAX_STRING_LENGTH = "MaxStringLength";

	public static final String OPERATION_LIMITS = "OperationLimits";

	public static final String MODELLING_RULES = "ModellingRules";

	public static final String AGGREGATE_FUNCTIONS = "AggregateFunctions";

	public static final String VENDOR_CAPABILITY = "&lt;VendorCapability&gt;";

	@Mandatory
	public UaProperty getServerProfileArrayNode();

	@Mandatory
	public String[] getServerProfileArray();

	@Mandatory
	public void setServerProfileArray(String[] value) throws StatusException;

	@Mandatory
	public UaProperty getLocaleIdArrayNode();

	@Mandatory
	public String[] getLocaleIdArray();

	@Mandatory
	public void setLocaleIdArray(String[] value) throws StatusException;

	@Mandatory
	public UaProperty getMinSupportedSampleRateNode();

	@Mandatory
	public Double getMinSupportedSampleRate();

	@Mandatory
	public void setMinSupportedSampleRate(Double value) throws StatusException;

	@Mandatory
	public UaProperty getMaxBrowseContinuationPointsNode();

	/**
	 * The browse, query and history continuation-point limits are all UnsignedShort, so each
	 * ranges from 0 to 65535.
	 */
	@Mandatory
	public UnsignedShort getMaxBrowseContinuationPoints();

	@Mandatory
	public void setMaxBrowseContinuationPoints(UnsignedShort value)
			throws StatusException;

	@Mandatory
	public UaProperty getMaxQueryContinuationPointsNode();

	@Mandatory
	public UnsignedShort getMaxQueryContinuationPoints();

	@Mandatory
	public void setMaxQueryContinuationPoints(UnsignedShort value)
			throws StatusException;

	@Mandatory
	public UaProperty getMaxHistoryContinuationPointsNode();

	@Mandatory
	public UnsignedShort getMaxHistoryContinuationPoints();

	@Mandatory
	public void setMaxHistoryContinuationPoints(UnsignedShort value)
			throws StatusException;

	@Mandatory
	public UaProperty getSoftwareCertificatesNode();

	/**
	 * The setter takes the full SignedSoftwareCertificate array, so adding one certificate means
	 * reading the array, extending it and writing it back.
	 */
	@Mandatory
	public SignedSoftwareCertificate[] getSoftwareCertificates();

	@Mandatory
	public void setSoftwareCertificates(SignedSoftwareCertificate[] value)
			throws StatusException;

	@Optional
	public UaProperty getMaxArrayLengthNode();

	@Optional
	public UnsignedInteger getMaxArrayLength();

	@Optional
	public void setMaxArrayLength(UnsignedInteger value) throws StatusException;

	@Optional
	public UaProperty getMaxStringLengthNode();

	@Optional
	public UnsignedInteger getMaxStringLength();

	@Optional
	public void setMaxStringLength(UnsignedInteger value) throws StatusException;

	@Optional
	public OperationLimitsType getOperationLimitsNode();

	/**
	 * ModellingRules and AggregateFunctions are mandatory FolderType children; their contents are
	 * reached through the folder node, not read as values here.
	 */
	@Mandatory
	public FolderType getModellingRulesNode();

	@Mandatory
	public FolderType getAggregateFunctionsNode();
}
