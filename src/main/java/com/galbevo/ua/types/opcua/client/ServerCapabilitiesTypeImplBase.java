package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.FolderType;
import com.galbevo.ua.types.opcua.OperationLimitsType;
import com.galbevo.ua.types.opcua.ServerCapabilitiesType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.core.SignedSoftwareCertificate;

/**
 * This Object defines the capabilities of the UA Server.
 *
 * ServerProfileArray is an array containing the URIs of the profiles that the
 * server supports.
 *
 * LocaleIdArray specifies the LocaleIds available for the Server. An empty list
 * specifies that the Server does not understand or does not have a preference.
 *
 * MinSupportedSampleRate provides the fastest sampling interval supported by
 * the Server, in milliseconds. This value applies for all MonitoredItems.
 * Negative values result in an undetermined MinSupportedSampleRate.
 *
 * MaxBrowseContinuationPoints defines the minimum number of continuation points
 * for Browse or BrowseNext operations that the Server supports per Session. The
 * Client can assume that a request with the number of BrowseDescription or the
 * number of continuationPoints less or equal than this value succeeds (under
 * the condition that no other error occurs). Note that a Server might be able
 * to support more continuation points than the number returned in the
 * MaxBrowseContinuationPoints Property. A value of 0 indicates that the Server
 * does not define a limit.
 *
 * MaxQueryContinuationPoints defines the minimum number of continuation points
 * for the QueryFirst or QueryNext Services that the Server supports per
 * Session. The Client can assume that a request with only one
 * NodeTypeDescription, ViewDescription, and a queryDataSet size less or equal
 * than this value succeeds (under the condition that no other error occurs).
 * Note that a Server might be able to support more continuation points than the
 * number returned in the MaxQueryContinuationPoints Property. A value of 0
 * indicates that the Server does not define a limit.
 *
 * MaxHistoryContinuationPoints defines the minimum number of continuation
 * points for the HistoryRead Service that the Server supports per Session and
 * per data/event type. The client can assume that a request with only one
 * nodeToRead size less or equal than this value succeeds (under the condition
 * that no other error occurs). Note that a Server might be able to support more
 * continuation points than the number returned in the
 * MaxHistoryContinuationPoints Property. A value of 0 indicates that the Server
 * does not define a limit.
 *
 * SoftwareCertificates is an array containing the cryptography Certificates
 * owned by the Server. A zero length array is returned if no certificates are
 * currently owned (that is, the software capabilities do not include secure
 * connections). Each Certificate is represented by the SignedSoftwareCertificate
 * data type. The SoftwareCertificate array contains one
 * SignedSoftwareCertificate for each Certificate owned by the Server whenever
 * the certificate had a certificateType indicating support for digital
 * signatures. The Server sets the SignatureIsValid parameter of the
 * SignedSoftwareCertificate data type to TRUE if the digital signature on this
 * Certificate is valid. The Server also performs any additional validation that
 * is necessary to that meets any applicable security policies.
 *
 * MaxArrayLength represents the maximum length of an Array supported by the
 * Server. An unspecified value (e.g. null or zero) indicates that the Server
 * does not specify any limits. An unspecified value does not indicate that
 * there is no limit.
 *
 * MaxStringLength represents the maximum length of a String supported by the
 * Server. An unspecified value (e.g. null or zero) indicates that the Server
 * does not specify any limits. An unspecified value does not indicate that
 * there is no limit.
 *
 * OperationLimits is the top level object underneath which the OperationLimits
 * object is defined.
 *
 * ModellingRules is the top level object underneath which all ModellingRule
 * instances are defined.
 *
 * AggregateFunctions is the top level object underneath which all
 * AggregateFunction instances are defined.
 */
public abstract class ServerCapabilitiesTypeImplBase extends
		com.galbevo.ua.types.opcua.client.BaseObjectTypeImpl implements
		ServerCapabilitiesType {

	/**
	 * Protected because the class is abstract. A concrete subclass passes the node identity
	 * through unchanged.
	 */
	protected ServerCapabilitiesTypeImplBase(AddressSpace addressSpace,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	/**
	 * ServerProfileArray is an array containing the URIs of the profiles that
	 * the server supports.
	 *
	 * @return {@link UaProperty} node or null, if not available
	 */
	@Override
	@Mandatory
	public UaProperty getServerProfileArrayNode() {
		// The property is found by browse name under the standard OPC UA namespace URI, not a
		// fixed namespace index. If it is absent, null is returned, as the method comment states.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
				"ServerProfileArray"));
	}

	/**
	 * ServerProfileArray is an array containing the URIs of the profiles that
	 * the server supports.
	 *
	 * @return the value of the property or null, if not available
	 */
	@Override
	@Mandatory
	public String[] getServerProfileArray() {
		// All getters in this class follow one pattern. A missing node gives null rather than an
		// exception, so callers must null-check even for Mandatory properties.
		final UaProperty n = getServerProfileArrayNode();
		if (n == null) {
			return null;
		}
		// This unwraps the node's data value, then its variant, down to the raw Java object. If
		// the stored value is not a String array, the cast throws ClassCastException.
		return (String[]) n.getValue().getValue().getValue();
	}

	/**
	 * ServerProfileArray is an array containing the URIs of the profiles that
	 * the server supports.
	 *
	 * @param value the value of the property
	 * @throws StatusException if the operation failed
	 */
	@Override
	@Mandatory
	public void setServerProfileArray(String[] value) throws StatusException {
		// Because UaProperty is a UaVariable, the node getter can be reused for writing.
		final UaVariable n = getServerProfileArrayNode();
		// A missing node is reported by an unchecked RuntimeException, not StatusException.
		// Callers that catch only StatusException will not handle this case.
		if (n == null)
			throw new RuntimeException(
					"Setting ServerProfileArray failed, the Optional node does not exist");
		// Failures from setValue itself surface as the declared StatusException.
		n.setValue(value);
	}

	/**
	 * LocaleIdArray specifies the LocaleIds available for the Server. An empty
	 * list specifies that the Server does not understand or does not have a
	 * preference.
	 *
	 * @return {@link UaProperty} node or null, if not available
	 */
	@Override
	@Mandatory
	public UaProperty getLocaleIdArrayNode() {
		// This uses the same lookup rule as the other properties: browse name plus namespace URI.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
				"LocaleIdArray"));
	}

	/**
	 * LocaleIdArray specifies the LocaleIds available for the Server. An empty
	 * list specifies that the Server does not understand or does not have a
	 * preference.
	 *
	 * @return the value of the property or null, if not available
	 */
	@Override
	@Mandatory
	public String[] getLocaleIdArray() {
		final UaProperty n = getLocaleIdArrayNode();
		if (n == null) {
			return null;
		}
		// An empty array is a meaningful value here, with the sense described above. Keep it
		// distinct from null, which means the node or value is missing.
		return (String[]) n.getValue().getValue().getValue();
	}

	/**
	 * LocaleIdArray specifies the LocaleIds available for the Server. An empty
	 * list specifies that the Server does not understand or does not have a
	 * preference.
	 *
	 * @param value the value of the property
	 * @throws StatusException if the operation failed
	 */
	@Override
	@Mandatory
	public void setLocaleIdArray(String[] value) throws StatusException {
		final UaVariable n = getLocaleIdArrayNode();
		if (n == null)
			throw new RuntimeException(
					"Setting LocaleIdArray failed, the Optional node does not exist");
		n.setValue(value);
	}

	/**
	 * MinSupportedSampleRate provides the fastest sampling interval supported
	 * by the Server, in milliseconds. This value applies for all
	 * MonitoredItems. Negative values result in an undetermined
	 * MinSupportedSampleRate.
	 *
	 * @return {@link UaProperty} node or null, if not available
	 */
	@Override
	@Mandatory
	public UaProperty getMinSupportedSampleRateNode() {
		// The lookup is by browse name, so a rename in the address space breaks this getter.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
				"MinSupportedSampleRate"));
	}

	/**
	 * MinSupportedSampleRate provides the fastest sampling interval supported
	 * by the Server, in milliseconds. This value applies for all
	 * MonitoredItems. Negative values result in an undetermined
	 * MinSupportedSampleRate.
	 *
	 * @return the value of the property or null, if not available
	 */
	@Override
	@Mandatory
	public Double getMinSupportedSampleRate() {
		final UaProperty n = getMinSupportedSampleRateNode();
		if (n == null) {
			return null;
		}
		// The value comes back boxed as Double. Negative values are returned as they are, with no
		// clamping, so callers must treat them as undetermined themselves.
		return (Double) n.getValue().getValue().getValue();
	}

	/**
	 * MinSupportedSampleRate provides the fastest sampling interval supported
	 * by the Server, in milliseconds. This value applies for all
	 * MonitoredItems. Negative values result in an undetermined
	 * MinSupportedSampleRate.
	 *
	 * @param value the value of the property
	 * @throws StatusException if the operation failed
	 */
	@Override
	@Mandatory
	public void setMinSupportedSampleRate(Double value) throws StatusException {
		// The argument is boxed. Passing null hands null straight to setValue with no local check.
		final UaVariable n = getMinSupportedSampleRateNode();
		if (n == null)
			throw new RuntimeException(
					"Setting MinSupportedSampleRate failed, the Optional node does not exist");
		n.setValue(value);
	}

	/**
	 * MaxBrowseContinuationPoints defines the minimum number of continuation
	 * points for Browse or BrowseNext operations that the Server supports per
	 * Session. The Client can assume that a request with the number of
	 * BrowseDescription or the number of continuationPoints less or equal than
	 * this value succeeds (under the condition that no other error occurs).
	 * Note that a Server might be able to support more continuation points than
	 * the number returned in the MaxBrowseContinuationPoints Property. A value
	 * of 0 indicates that the Server does not define a limit.
	 *
	 * @return {@link UaProperty} node or null, if not available
	 */
	@Override
	@Mandatory
	public UaProperty getMaxBrowseContinuationPointsNode() {
		// Continuation-point limits are per Session, so every session reads the same node.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
				"MaxBrowseContinuationPoints"));
	}

	/**
	 * MaxBrowseContinuationPoints defines the minimum number of continuation
	 * points for Browse or BrowseNext operations that the Server supports per
	 * Session. The Client can assume that a request with the number of
	 * BrowseDescription or the number of continuationPoints less or equal than
	 * this value succeeds (under the condition that no other error occurs).
	 * Note that a Server might be able to support more continuation points than
	 * the number returned in the MaxBrowseContinuationPoints Property. A value
	 * of 0 indicates that the Server does not define a limit.
	 *
	 * @return the value of the property or null, if not available
	 */
	@Override
	@Mandatory
	public UnsignedShort getMaxBrowseContinuationPoints() {
		final UaProperty n = getMaxBrowseContinuationPointsNode();
		if (n == null) {
			return null;
		}
		// UnsignedShort covers 0 to 65535, and 0 means no limit. Test for zero before using the
		// value as a bound. For example, a check like "count <= limit" would reject every request
		// when the value is 0.
		return (UnsignedShort) n.getValue().getValue().getValue();
	}

	/**
	 * MaxBrowseContinuationPoints defines the minimum number of continuation
	 * points for Browse or BrowseNext operations that the Server supports per
	 * Session. The Client can assume that a request with the number of
	 * BrowseDescription or the number of continuationPoints less or equal than
	 * this value succeeds (under the condition that no other error occurs).
	 * Note that a Server might be able to support more continuation points than
	 * the number returned in the MaxBrowseContinuationPoints Property. A value
	 * of 0 indicates that the Server does not define a limit.
	 *
	 * @param value the value of the property
	 * @throws StatusException if the operation failed
	 */
	@Override
	@Mandatory
	public void setMaxBrowseContinuationPoints(UnsignedShort value)
			throws StatusException {
		// The type is UnsignedShort, so values outside 0 to 65535 cannot reach this setter.
		final UaVariable n = getMaxBrowseContinuationPointsNode();
		if (n == null)
			throw new RuntimeException(
					"Setting MaxBrowseContinuationPoints failed, the Optional node does not exist");
		n.setValue(value);
	}

	/**
	 * MaxQueryContinuationPoints defines the minimum number of continuation
	 * points for the QueryFirst or QueryNext Services that the Server supports
	 * per Session. The Client can assume that a request with only one
	 * NodeTypeDescription, ViewDescription, and a queryDataSet size less or
	 * equal than this value succeeds (under the condition that no other error
	 * occurs). Note that a Server might be able to support more continuation
	 * points than the number returned in the MaxQueryContinuationPoints
	 * Property. A value of 0 indicates that the Server does not define a limit.
	 *
	 * @return {@link UaProperty} node or null, if not available
	 */
	@Override
	@Mandatory
	public UaProperty getMaxQueryContinuationPointsNode() {
		// This lookup is independent of the browse limit. The two properties may hold different
		// values.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
				"MaxQueryContinuationPoints"));
	}

	/**
	 * MaxQueryContinuationPoints defines the minimum number of continuation
	 * points for the QueryFirst or QueryNext Services that the Server supports
	 * per Session. The Client can assume that a request with only one
	 * NodeTypeDescription, ViewDescription, and a queryDataSet size less or
	 * equal than this value succeeds (under the condition that no other error
	 * occurs). Note that a Server might be able to support more continuation
	 * points than the number returned in the MaxQueryContinuationPoints
	 * Property. A value of 0 indicates that the Server does not define a limit.
	 *
	 * @return the value of the property or null, if not available
	 */
	@Override
	@Mandatory
	public UnsignedShort getMaxQueryContinuationPoints() {
		final UaProperty n = getMaxQueryContinuationPointsNode();
		if (n == null) {
			return null;
		}
		// The same zero-means-no-limit rule applies as for MaxBrowseContinuationPoints.
		return (UnsignedShort) n.getValue().getValue().getValue();
	}

	/**
	 * MaxQueryContinuationPoints defines the minimum number of continuation
	 * points for the QueryFirst or QueryNext Services that the Server supports
	 * per Session. The Client can assume that a request with only one
	 * NodeTypeDescription, ViewDescription, and a queryDataSet size less or
	 * equal than this value succeeds (under the condition that no other error
	 * occurs). Note that a Server might be able to support more continuation
	 * points than the number returned in the MaxQueryContinuationPoints
	 * Property. A value of 0 indicates that the Server does not define a limit.
	 *
	 * @param value the value of the property
	 * @throws StatusException if the operation failed
	 */
	@Override
	@Mandatory
	public void setMaxQueryContinuationPoints(UnsignedShort value)
			throws StatusException {
		final UaVariable n = getMaxQueryContinuationPointsNode();
		if (n == null)
			throw new RuntimeException(
					"Setting MaxQueryContinuationPoints failed, the Optional node does not exist");
		n.setValue(value);
	}

	/**
	 * MaxHistoryContinuationPoints defines the minimum number of continuation
	 * points for the HistoryRead Service that the Server supports per Session
	 * and per data/event type. The client can assume that a request with only
	 * one nodeToRead size less or equal than this value succeeds (under the
	 * condition that no other error occurs). Note that a Server might be able
	 * to support more continuation points than the number returned in the
	 * MaxHistoryContinuationPoints Property. A value of 0 indicates that the
	 * Server does not define a limit.
	 *
	 * @return {@link UaProperty} node or null, if not available
	 */
	@Override
	@Mandatory
	public UaProperty getMaxHistoryContinuationPointsNode() {
		// Per the method comment, this limit applies per data/event type as well as per Session.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
				"MaxHistoryContinuationPoints"));
	}

	/**
	 * MaxHistoryContinuationPoints defines the minimum number of continuation
	 * points for the HistoryRead Service that the Server supports per Session
	 * and per data/event type. The client can assume that a request with only
	 * one nodeToRead size less or equal than this value succeeds (under the
	 * condition that no other error occurs). Note that a Server might be able
	 * to support more continuation points than the number returned in the
	 * MaxHistoryContinuationPoints Property. A value of 0 indicates that the
	 * Server does not define a limit.
	 *
	 * @return the value of the property or null, if not available
	 */
	@Override
	@Mandatory
	public UnsignedShort getMaxHistoryContinuationPoints() {
		final UaProperty n = getMaxHistoryContinuationPointsNode();
		if (n == null) {
			return null;
		}
		// The cast requires the server to send an UnsignedShort. Any other numeric type throws
		// ClassCastException.
		return (UnsignedShort) n.getValue().getValue().getValue();
	}

	/**
	 * MaxHistoryContinuationPoints defines the minimum number of continuation
	 * points for the HistoryRead Service that the Server supports per Session
	 * and per data/event type. The client can assume that a request with only
	 * one nodeToRead size less or equal than this value succeeds (under the
	 * condition that no other error occurs). Note that a Server might be able
	 * to support more continuation points than the number returned in the
	 * MaxHistoryContinuationPoints Property. A value of 0 indicates that the
	 * Server does not define a limit.
	 *
	 * @param value the value of the property
	 * @throws StatusException if the operation failed
	 */
	@Override
	@Mandatory
	public void setMaxHistoryContinuationPoints(UnsignedShort value)
			throws StatusException {
		final UaVariable n = getMaxHistoryContinuationPointsNode();
		if (n == null)
			throw new RuntimeException(
					"Setting MaxHistoryContinuationPoints failed, the Optional node does not exist");
		n.setValue(value);
	}

	/**
	 * SoftwareCertificates is an array containing the cryptography Certificates
	 * owned by the Server. A zero length array is returned if no certificates
	 * are currently owned (that is, the software capabilities do not include
	 * secure connections). Each Certificate is represented by the
	 * SignedSoftwareCertificate data type. The SoftwareCertificate array
	 * contains one SignedSoftwareCertificate for each Certificate owned by the
	 * Server whenever the certificate had a certificateType indicating support
	 * for digital signatures. The Server sets the SignatureIsValid parameter of
	 * the SignedSoftwareCertificate data type to TRUE if the digital signature
	 * on this Certificate is valid. The Server also performs any additional
	 * validation that is necessary to that meets any applicable security
	 * policies.
	 *
	 * @return {@link UaProperty} node or null, if not available
	 */
	@Override
	@Mandatory
	public UaProperty getSoftwareCertificatesNode() {
		// This is still Mandatory, even though the array inside may legitimately be empty.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
				"SoftwareCertificates"));
	}

	/**
	 * SoftwareCertificates is an array containing the cryptography Certificates
	 * owned by the Server. A zero length array is returned if no certificates
	 * are currently owned (that is, the software capabilities do not include
	 * secure connections). Each Certificate is represented by the
	 * SignedSoftwareCertificate data type. The SoftwareCertificate array
	 * contains one SignedSoftwareCertificate for each Certificate owned by the
	 * Server whenever the certificate had a certificateType indicating support
	 * for digital signatures. The Server sets the SignatureIsValid parameter of
	 * the SignedSoftwareCertificate data type to TRUE if the digital signature
	 * on this Certificate is valid. The Server also performs any additional
	 * validation that is necessary to that meets any applicable security
	 * policies.
	 *
	 * @return the value of the property or null, if not available
	 */
	@Override
	@Mandatory
	public SignedSoftwareCertificate[] getSoftwareCertificates() {
		final UaProperty n = getSoftwareCertificatesNode();
		if (n == null) {
			return null;
		}
		// A zero-length array means the server owns no certificates. Null means the node or its
		// value is missing. Callers must not merge these two cases.
		return (SignedSoftwareCertificate[]) n.getValue().getValue().getValue();
	}

	/**
	 * SoftwareCertificates is an array containing the cryptography Certificates
	 * owned by the Server. A zero length array is returned if no certificates
	 * are currently owned (that is, the software capabilities do not include
	 * secure connections). Each Certificate is represented by the
	 * SignedSoftwareCertificate data type. The SoftwareCertificate array
	 * contains one SignedSoftwareCertificate for each Certificate owned by the
	 * Server whenever the certificate had a certificateType indicating support
	 * for digital signatures. The Server sets the SignatureIsValid parameter of
	 * the SignedSoftwareCertificate data type to TRUE if the digital signature
	 * on this Certificate is valid. The Server also performs any additional
	 * validation that is necessary to that meets any applicable security
	 * policies.
	 *
	 * @param value the value of the property
	 * @throws StatusException if the operation failed
	 */
	@Override
	@Mandatory
	public void setSoftwareCertificates(SignedSoftwareCertificate[] value)
			throws StatusException {
		// The array is passed to setValue as given. No local check is made on its length or
		// contents.
		final UaVariable n = getSoftwareCertificatesNode();
		if (n == null)
			throw new RuntimeException(
					"Setting SoftwareCertificates failed, the Optional node does not exist");
		n.setValue(value);
	}

	/**
	 * MaxArrayLength represents the maximum length of an Array supported by the
	 * Server. An unspecified value (e.g. null or zero) indicates that the
	 * Server does not specify any limits. An unspecified value does not
	 * indicate that there is no limit.
	 *
	 * @return {@link UaProperty} node or null, if not available / does not exist
	 */
	@Override
	@Optional
	public UaProperty getMaxArrayLengthNode() {
		// Optional: absence is an expected case here, not an error, so a null return is normal.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
				"MaxArrayLength"));
	}

	/**
	 * MaxArrayLength represents the maximum length of an Array supported by the
	 * Server. An unspecified value (e.g. null or zero) indicates that the
	 * Server does not specify any limits. An unspecified value does not
	 * indicate that there is no limit.
	 *
	 * @return the value of the property or null, if not available
	 */
	@Override
	@Optional
	public UnsignedInteger getMaxArrayLength() {
		final UaProperty n = getMaxArrayLengthNode();
		if (n == null) {
			return null;
		}
		// Null can mean either that the node is absent or that the value is unspecified. Both read
		// as "no limit stated", which is not the same as unlimited. UnsignedInteger values can
		// reach 4294967295, above int range, so compare via longValue() rather than intValue().
		return (UnsignedInteger) n.getValue().getValue().getValue();
	}

	/**
	 * MaxArrayLength represents the maximum length of an Array supported by the
	 * Server. An unspecified value (e.g. null or zero) indicates that the
	 * Server does not specify any limits. An unspecified value does not
	 * indicate that there is no limit.
	 *
	 * @param value the value of the property
	 * @throws StatusException if the operation failed
	 */
	@Override
	@Optional
	public void setMaxArrayLength(UnsignedInteger value) throws StatusException {
		// Optional properties are a common case for the RuntimeException below. Check
		// getMaxArrayLengthNode() first if the server may not expose this property.
		final UaVariable n = getMaxArrayLengthNode();
		if (n == null)
			throw new RuntimeException(
					"Setting MaxArrayLength failed, the Optional node does not exist");
		n.setValue(value);
	}

	/**
	 * MaxStringLength represents the maximum length of a String supported by
	 * the Server. An unspecified value (e.g. null or zero) indicates that the
	 * Server does not specify any limits. An unspecified value does not
	 * indicate that there is no limit.
	 *
	 * @return {@link UaProperty} node or null, if not available / does not exist
	 */
	@Override
	@Optional
	public UaProperty getMaxStringLengthNode() {
		// This is the same Optional lookup as MaxArrayLength, by browse name under the standard
		// namespace URI.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
				"MaxStringLength"));
	}

	/**
	 * MaxStringLength represents the maximum length of a String supported by
	 * the Server. An unspecified value (e.g. null or zero) indicates that the
	 * Server does not specify any limits. An unspecified value does not
	 * indicate that there is no limit.
	 *
	 * @return the value of the property or null, if not available
	 */
	@Override
	@Optional
	public UnsignedInteger getMaxStringLength() {
		final UaProperty n = getMaxStringLengthNode();
		if (n == null) {
			return null;
		}
		// This has the same null and zero semantics as MaxArrayLength. Values above 2147483647 do
		// not fit a Java int.
		return (UnsignedInteger) n.getValue().getValue().getValue();
	}

	/**
	 * MaxStringLength represents the maximum length of a String supported by
	 * the Server. An unspecified value (e.g. null or zero) indicates that the
	 * Server does not specify any limits. An unspecified value does not
	 * indicate that there is no limit.
	 *
	 * @param value the value of the property
	 * @throws StatusException if the operation failed
	 */
	@Override
	@Optional
	public void setMaxStringLength(UnsignedInteger value) throws StatusException {
		// Check getMaxStringLengthNode() first, because this property may be missing.
		final UaVariable n = getMaxStringLengthNode();
		if (n == null)
			throw new RuntimeException(
					"Setting MaxStringLength failed, the Optional node does not exist");
		n.setValue(value);
	}

	/**
	 * OperationLimits is the top level object underneath which the
	 * OperationLimits object is defined.
	 *
	 * @return {@link OperationLimitsType} node or null, if not available / does not exist
	 */
	@Override
	@Optional
	public OperationLimitsType getOperationLimitsNode() {
		// This is a component (child object), not a property, so it is fetched with getComponent.
		// A null result passes the cast. A component of another type throws ClassCastException.
		return (OperationLimitsType) getComponent(getQualifiedName(
				"http://opcfoundation.org/UA/", "OperationLimits"));
	}

	/**
	 * ModellingRules is the top level object underneath which all
	 * ModellingRule instances are defined.
	 *
	 * @return {@link FolderType} node or null, if not available
	 */
	@Override
	@Mandatory
	public FolderType getModellingRulesNode() {
		// Mandatory, but the null check is still needed. The cast only succeeds for a FolderType
		// component.
		return (FolderType) getComponent(getQualifiedName(
				"http://opcfoundation.org/UA/", "ModellingRules"));
	}

	/**
	 * AggregateFunctions is the top level object underneath which all
	 * AggregateFunction instances are defined.
	 *
	 * @return {@link FolderType} node or null, if not available
	 */
	@Override
	@Mandatory
	public FolderType getAggregateFunctionsNode() {
		// This uses the same component lookup and cast rule as ModellingRules.
		return (FolderType) getComponent(getQualifiedName(
				"http://opcfoundation.org/UA/", "AggregateFunctions"));
	}
}
