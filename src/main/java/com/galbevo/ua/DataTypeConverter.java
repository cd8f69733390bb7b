package com.galbevo.ua;

import com.galbevo.ua.nodes.UaDataType;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaReference;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.UnsignedLong;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.utils.CryptoUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Maps Java classes to UA data types. The map is filled from the BaseDataType subtype tree when
 * the converter is built, and Structure classes are added later, the first time they are looked
 * up.
 */
public class DataTypeConverter {
    private static Logger logger = LoggerFactory.getLogger(DataTypeConverter.class);

    private final UaAddressSpace addressSpace;

    private final Map<Class<?>, Set<UaDataType>> dataTypesByJavaClass = new HashMap<Class<?>, Set<UaDataType>>();

    /**
     * Create a DataTypeConverter for the addressSpace
     *
     * @param addressSpace
     */
    public DataTypeConverter(UaAddressSpace addressSpace) {
        // The address space must already hold the BaseDataType hierarchy here. If that node is
        // missing, nothing is registered.
        this.addressSpace = addressSpace;

        // Register the nodeId for all the built-in types
        registerSubtypes((UaDataType) this.addressSpace.findNode(Identifiers.BaseDataType), null);

    }

    /**
     * Convert the value of data to the type specified by javaClass. The supported
     * conversions include Boolean, String, Integer, Unsigned Integer and Float.
     *
     * @param data
     * @return the converted value; an empty Variant if data has no value
     * @throws ServiceResultException if Variant could not be converted to javaClass
     */
    public Variant convert(Variant data, Class<?> javaClass) throws ServiceResultException {
        if ( (data == null) || (data.getValue() == null) ) {
            return new Variant(null); //$NON-NLS-1$
        }
        Class<?> sourceClass = data.getCompositeClass();

        // The shortcut needs both the same composite class and the same array-ness. For example,
        // Integer[] data converted to Integer.class still goes through conversion.
        if ( sourceClass.equals(javaClass) && (data.isArray() == javaClass.isArray()) ) {
            // no need for conversions...
            return data;
        }

        Object value = null;
        Object sourceValue = data.getValue();
        // Handle arrays
        if (data.isArray()) {
            int[] dimensions = data.getArrayDimensions();
            // Only one-dimensional arrays are supported; a matrix is rejected even when the target
            // is an array.
            if (dimensions.length != 1) {
                throw new ServiceResultException(StatusCodes.Bad_InvalidArgument, "Cannot convert array of dim " + dimensions.length); //$NON-NLS-1$
            }
            int count = Array.getLength(sourceValue);
            if (!javaClass.isArray()) {
                // From array to scalar type
                switch (count) {
                // An empty array leaves value null, which sends it to the string fallback below.
                case 0:
                    value = null;
                    break;
                case 1:
                    value = Array.get(sourceValue, 0);
                    break;
                default:
                    throw new ServiceResultException(StatusCodes.Bad_InvalidArgument, "Cannot convert array of length " + count + " to scalar"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                }
            }
            else {
                // From array to array.
                final Class<?> targetScalarType = javaClass.getComponentType();
                value = Array.newInstance(targetScalarType, count);
                for (int i = 0; i < count; i++) {
                    // Each element is converted from the source composite class, not from the
                    // element's own runtime class.
                    Array.set(value, i, convertValue(Array.get(sourceValue, i), sourceClass, targetScalarType));
                }
            }
        }
        else if (javaClass.isArray()) {
            // From scalar to array
            final Class<?> targetScalarType = javaClass.getComponentType();
            // A scalar is wrapped into an array of length 1.
            value = Array.newInstance(targetScalarType, 1);
            Array.set(value, 0, convertValue(sourceValue, sourceClass, targetScalarType));
        }
        else {
            // From scalar to scalar
            value = convertValue(data.getValue(), sourceClass, javaClass);
        }
        // A null here means convertValue gave no result, or the source was an empty array.
        if (value != null) {
            return new Variant(value);
        }
        // Last resort: Try String conversion
        try {
            // Retries by parsing the source's toString() as the data type mapped to javaClass. Any
            // failure, including a class with no data type, is reported as Bad_InvalidArgument.
            return parseVariant(sourceValue.toString(), getDataTypeForJavaClass(javaClass));
        } catch (Exception e) {
            throw new ServiceResultException(StatusCodes.Bad_InvalidArgument, e);
        }
    }

    /**
     * Convert the value of data to the type specified by dataTypeNodeId. The
     * supported conversions include Boolean, String, Integer, Unsigned Integer
     * and Float.
     *
     * @param data
     * @return the converted value; an empty Variant if the data type node is not found
     * @throws ServiceResultException if Variant could not be converted to javaClass
     */
    public Variant convert(Variant data, NodeId dataTypeNodeId) throws ServiceResultException {
        final UaNode node = addressSpace.findNode(dataTypeNodeId);
        // An unknown NodeId, or one that is not a data type, gives an empty Variant rather than an
        // error.
        if (node != null && node instanceof UaDataType) {
            return convert(data, (UaDataType) node);
        }
        return new Variant(null);
    }

    /**
     * Convert the value of data to the type specified by dataType. The supported
     * conversions include Boolean, String, Integer, Unsigned Integer and Float.
     *
     * @param data
     * @return the converted value; an empty Variant if data has no value
     * @throws ServiceResultException if Variant could not be converted to dataType
     */
    public Variant convert(Variant data, UaDataType dataType) throws ServiceResultException {
        return convert(data, dataType.getJavaClass());
    }

    /**
     * Get UaDataType that corresponds to the java class
     *
     * @param javaClass
     * @return But be careful: multiple UaDataTypes may correspond to the class!
     */
    public UaDataType getDataTypeForJavaClass(Class<?> javaClass) {
        final UaDataType[] td = getDataTypesForJavaClass(javaClass);
        if ( (td == null) || (td.length == 0) ) {
            return null;
        }
        // Set iteration order is unspecified, so when several data types share a class, which one
        // is returned is not fixed.
        return td[0];
    }

    /**
     * Get UaDataType that corresponds to the java class.
     *
     * @param javaClass
     */
    public UaDataType[] getDataTypesForJavaClass(Class<?> javaClass) {
        if ( javaClass == null ) {
            return null;
        }

        logger.debug("getDataTypeForJavaClass: {}", javaClass); //$NON-NLS-1$

        // Array wrappers are stripped down to the element class, so int[][] looks up int. byte[]
        // is kept whole because it is registered as its own type.
        while ( !javaClass.equals(byte[].class) && javaClass.isArray() ) {
            // Handle array types by getting the data type for the component type.
            javaClass = javaClass.getComponentType();
        }

        Set<UaDataType> dts = this.dataTypesByJavaClass.get(javaClass);
        if ( dts == null ) {
            // Structure types are not registered in advance... try to find the
            // NodeId to decide the type!
            if ( !Structure.class.isAssignableFrom(javaClass) ) {
                // Only Structure subclasses can be resolved on demand. Any other unregistered
                // class is an error.
                throw new IllegalArgumentException("Cannot find data type of " + javaClass); //$NON-NLS-1$
            }
            // Use the public static field named ID to find the NodeId for the
            // UaDataTypeNode
            try {
                // The Structure class must declare a public static ExpandedNodeId field named ID.
                // A missing field, wrong access or unresolvable namespace all end up as
                // IllegalArgumentException.
                final ExpandedNodeId nodeId = (ExpandedNodeId) javaClass.getField("ID").get(null); //$NON-NLS-1$
                final NodeId n;
                try {
                    n = this.addressSpace.getNamespaceTable().toNodeId(nodeId);
                } catch ( ServiceResultException e1 ) {
                    throw new IllegalArgumentException("Could not convert ExpandedNodeId " + nodeId + " to NodeId"); //$NON-NLS-1$ //$NON-NLS-2$
                }
                final UaDataType type = (UaDataType) this.addressSpace.findNode(n);
                if ( type != null ) {
                    // Register for the future uses...
                    dts = new HashSet<UaDataType>();
                    dts.add(type);
                    // Caches the result, so later lookups of this class skip the reflection.
                    this.dataTypesByJavaClass.put(javaClass, dts);
                }
                else {
                    throw new IllegalArgumentException("Cannot find data type of Structure type " + javaClass); //$NON-NLS-1$
                }
            } catch ( IllegalArgumentException e ) {
                throw new IllegalArgumentException("Cannot find data type of Structure type " + javaClass, e); //$NON-NLS-1$
            } catch ( SecurityException e ) {
                throw new IllegalArgumentException("Cannot find data type of Structure type " + javaClass, e); //$NON-NLS-1$
            } catch ( IllegalAccessException e ) {
                throw new IllegalArgumentException("Cannot find data type of Structure type " + javaClass, e); //$NON-NLS-1$
            } catch ( NoSuchFieldException e ) {
                throw new IllegalArgumentException("Cannot find data type of Structure type " + javaClass, e); //$NON-NLS-1$
            }
        }

        // Returns a new array on each call, so callers cannot change the cached set.
        return dts.toArray(new UaDataType[0]);
    }

    /**
     * Check whether a value of the type specified as parameter can be null.
     *
     * @param dataTypeNodeId An NodeId specifying the type.
     * @return True if null values are permitted.
     */
    public boolean isNullable(NodeId dataTypeNodeId) {
        // All data types are currently treated as nullable
        return true;
    }

    /**
     * Parse a String for conversion to a Variant specified by javaClass
     *
     * @param string
     * @param javaClass
     * @return parsed value
     */
    public Variant parseVariant(String string, Class<?> javaClass) {
        if ( string == null ) {
            throw new NullPointerException("string is null"); //$NON-NLS-1$
        }
        if ( javaClass == null ) {
            throw new NullPointerException("javaclass is null"); //$NON-NLS-1$
        }

        Object value;

        // Each branch builds a value of exactly javaClass, so the cast below succeeds for the
        // listed classes.
        if ( javaClass == UnsignedByte.class ) {
            value = UnsignedByte.parseUnsignedByte(string);
        }
        else if ( javaClass == Boolean.class ) {
            try {
                value = convertValue(string, String.class, Boolean.class);
            } catch ( ServiceResultException e ) {
                throw new IllegalArgumentException(e);
            }
        }
        else if ( javaClass == DateTime.class ) {
            try {
                value = DateTime.parseDateTime(string);
            } catch ( ParseException e ) {
                throw new IllegalArgumentException(e);
            }
        }
        else if ( javaClass == Double.class ) {
            value = Double.parseDouble(string);
        }
        else if ( javaClass == ExpandedNodeId.class ) {
            value = ExpandedNodeId.parseExpandedNodeId(string);
        }
        else if ( javaClass == Float.class ) {
            value = Float.parseFloat(string);
        }
        else if ( javaClass == UUID.class ) {
            value = UUID.fromString(string);
        }
        else if ( javaClass == Short.class ) {
            value = Short.parseShort(string);
        }
        else if ( javaClass == Integer.class ) {
            value = Integer.parseInt(string);
        }
        else if ( javaClass == Long.class ) {
            value = Long.parseLong(string);
        }
        else if ( javaClass == LocalizedText.class ) {
            // Uses an empty locale string, unlike convertValue, which uses
            // LocalizedText.NO_LOCALE.
            value = new LocalizedText(string, ""); //$NON-NLS-1$
        }
        else if ( javaClass == NodeId.class ) {
            value = NodeId.parseNodeId(string);
        }
        else if ( javaClass == QualifiedName.class ) {
            value = new QualifiedName(string);
        }
        else if ( javaClass == Byte.class ) {
            value = Byte.parseByte(string);
        }
        else if ( javaClass == UnsignedShort.class ) {
            value = UnsignedShort.parseUnsignedShort(string);
        }
        else if ( javaClass == UnsignedInteger.class ) {
            value = UnsignedInteger.parseUnsignedInteger(string);
        }
        else if ( javaClass == UnsignedLong.class ) {
            value = UnsignedLong.parseUnsignedLong(string);
        }
        else {
            // Any other class receives the raw string. The cast then fails unless javaClass
            // accepts a String; for example, Character.class ends in IllegalArgumentException.
            value = string;
        }

        try {
            return new Variant(javaClass.cast(value));
        } catch ( NumberFormatException e ) {
            throw new IllegalArgumentException(e);
        } catch ( ClassCastException e ) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Parse a String for conversion to a Variant specified by dataTypeNodeId
     *
     * @param string
     * @param dataTypeNodeId
     * @return parsed value
     */
    public Variant parseVariant(String string, NodeId dataTypeNodeId) {
        final UaNode node = this.addressSpace.findNode(dataTypeNodeId);
        if ( node != null && node instanceof UaDataType ) {
            return parseVariant(string, (UaDataType) node);
        }
        // Without a matching data type node, the string is returned unparsed.
        return new Variant(string);
    }

    /**
     * Parse a String for conversion to a Variant specified by dataType. If
     * dataType has no Java class, the closest supertype with one is used.
     *
     * @param string
     * @param dataType
     * @return parsed value
     */
    public Variant parseVariant(final String string, UaDataType dataType) {
        Class<?> javaClass = dataType.getJavaClass();
        for ( ;; ) {
            try {
                // Walks up the supertypes until one has a Java class. If the root is reached
                // without one, dataType becomes null.
                while ( javaClass == null ) {
                    dataType = (UaDataType) dataType.getSuperType();
                    if ( dataType == null ) {
                        break;
                    }
                    javaClass = dataType.getJavaClass();
                }
            } catch ( ClassCastException e ) {
                // if the UaNode is not UaDataType
                break;
            }
            break;
        }

        if ( javaClass != null ) {
            return parseVariant(string, javaClass);
        }
        throw new IllegalArgumentException("No Javaclass corresponding to dataType " + dataType.getBrowseName()); //$NON-NLS-1$
    }

    /**
     * Build the default map for converting Java Class to UA types.
     */
    private void registerSubtypes(UaDataType type, Class<?> javaClass) {
        if ( type == null ) {
            return;
        }
        for (final UaReference r : type.getReferences(Identifiers.HasSubtype, false)) {
            if ( r.getTargetNode() instanceof UaDataType ) {
                UaDataType subtype = (UaDataType) r.getTargetNode();
                Class<?> cls;
                // A subtype without its own Java class inherits its parent's class. Top-level
                // subtypes without one are filed under the null key.
                if ( (cls = subtype.getJavaClass()) == null ) {
                    cls = javaClass;
                }
                if ( !this.dataTypesByJavaClass.containsKey(cls) ) {
                    HashSet<UaDataType> dts = new HashSet<UaDataType>();
                    dts.add(subtype);
                    this.dataTypesByJavaClass.put(cls, dts);
                }
                else {
                    this.dataTypesByJavaClass.get(cls).add(subtype);
                }
                // if built-in subtype of subtype is defined
                registerSubtypes(subtype, cls);
            }
        }

    }

    protected Boolean booleanValue(Object src) throws ServiceResultException {
        if ( src == null ) {
            return null;
        }
        if ( src instanceof Boolean ) {
            return (Boolean) src;
        }
        if ( src instanceof Number ) {
            // Any nonzero integral part means true, so 0.5 becomes false because its longValue is
            // 0.
            return ( ((Number) src).longValue() != 0 );
        }
        if ( src instanceof String ) {
            // String matching ignores case and accepts only true, 1, false and 0; any other text
            // is an error.
            final String s = ( (String) src ).toLowerCase();
            if ( s.equals("true") || s.equals("1") ) { //$NON-NLS-1$ //$NON-NLS-2$
                return true;
            }
            if ( s.equals("false") || s.equals("0") ) { //$NON-NLS-1$ //$NON-NLS-2$
                return false;
            }
            throw new ServiceResultException(StatusCodes.Bad_InvalidArgument, "String value '" + s + "' cannot be cast to boolean");
        }

        return (Boolean) src;
    }

    /**
     * Convert a value to target class from a source class
     *
     * @param src
     * @param fromClass
     * @param targetClass
     * @return Object of type targetClass
     * @throws ServiceResultException if value could not be converted to targetClass
     */
    protected Object convertValue(Object src, Class<?> fromClass, Class<?> targetClass) throws ServiceResultException {
        Object value = null;
        if ( src == null ) {
            return null;
        }
        // First give a chance to implementations to convert as they prefer...
        if ( src instanceof Variant ) {
            // A nested Variant is unwrapped first, through the overridable convertVariant, before
            // any of the rules below apply.
            value = convertVariant((Variant) src, fromClass, targetClass);
        }
        if ( value != null ) {
            return value;
        }

        // Special handling for Boolean
        if ( targetClass.equals(Boolean.class) ) {
            // Convert number to Boolean
            return booleanValue(src);
        }

        // Special handling for byte[] to String
        if ( fromClass.equals(byte[].class) && targetClass.equals(String.class) ) {
            // Bytes are rendered as hexadecimal text.
            return CryptoUtil.toHex((byte[]) src);
        }

        // Special handling for LocalizedText to String
        if ( fromClass.equals(LocalizedText.class) && targetClass.equals(String.class) ) {
            return ( (LocalizedText) src ).getText();
        }

        // Special handling for String to LocalizedText
        if ( fromClass.equals(String.class) && targetClass.equals(LocalizedText.class) ) {
            return new LocalizedText((String) src, LocalizedText.NO_LOCALE);
        }
        // Special handling for QualifiedName to String
        if ( fromClass.equals(QualifiedName.class) && targetClass.equals(String.class) ) {
            return ( (QualifiedName) src ).getName();
        }

        // Special handling for String to QualifiedName
        if ( fromClass.equals(String.class) && targetClass.equals(QualifiedName.class) ) {
            return new QualifiedName((String) src);
        }

        // Special handling for StatusCode
        if ( fromClass.equals(StatusCode.class) ) {
            int code = ( (StatusCode) src ).getValueAsIntBits();
            if ( targetClass.equals(UnsignedInteger.class) ) {
                return UnsignedInteger.getFromBits(code);
            }
            if ( targetClass.equals(Integer.class) ) {
                return code;
            }
            if ( targetClass.equals(UnsignedShort.class) ) {
                // Takes the upper 16 bits with a logical shift, so the result stays within the
                // unsigned 16-bit range.
                return new UnsignedShort(code >>> 16);
            }
            if ( targetClass.equals(Short.class) ) {
                return (short) ( code >> 16 );
            }
            throw new ServiceResultException(StatusCodes.Bad_InvalidArgument, "Cannot convert StatusCode to " + targetClass);
            // XXX Other cases for StatusCode?
        }

        // Other cases are based on Number, if any
        if ( !targetClass.equals(String.class) ) {

            try {

                // Handle numeric types
                final Number number = toNumber(src, targetClass);
                final long longValue = number.longValue();

                logger.debug("convertValue: number={}", number); //$NON-NLS-1$
                logger.debug("convertValue: longValue={}", number); //$NON-NLS-1$

                if ( targetClass.equals(StatusCode.class) ) {
                    if ( fromClass.equals(UnsignedInteger.class) || fromClass.equals(Integer.class) ) {
                        return StatusCode.getFromBits(number.intValue());
                    }
                    if ( fromClass.equals(UnsignedShort.class) || fromClass.equals(Short.class) ) {
                        // Puts the 16-bit value in the upper half and clears the lower half. For
                        // example, 0x8001 becomes 0x80010000.
                        return StatusCode.getFromBits(number.shortValue() << 16);
                    }
                    // XXX Other cases of conversion to StatusCode?
                    return null;
                }
                else {

                    Number n = null;

                    // Convert to the target type
                    if ( targetClass.equals(UnsignedInteger.class) ) {
                        // Note: uint may be a problem with toNumber...
                        n = UnsignedInteger.valueOf(longValue);
                    }
                    else if ( targetClass.equals(UnsignedShort.class) ) {
                        // The int cast keeps only the low 32 bits. For example, 4294967296 becomes
                        // 0, and the round-trip check below then rejects it.
                        n = UnsignedShort.valueOf((int) longValue);
                    }
                    else if ( targetClass.equals(UnsignedByte.class) ) {
                        n = UnsignedByte.valueOf((int) longValue);
                    }
                    else if ( targetClass.equals(UnsignedLong.class) ) {
                        // TODO check UnsignedLong parameter constraints.
                        if ( fromClass.equals(Float.class) || (fromClass.equals(Double.class)) ) {
                            // Goes through BigDecimal so values above Long.MAX_VALUE survive,
                            // where longValue would clamp them. The fraction is truncated, so 2.7
                            // becomes 2.
                            return new UnsignedLong(new BigDecimal(number.doubleValue()).toBigInteger());
                        }
                        return UnsignedLong.valueOf(longValue);
                    }
                    else if ( targetClass.equals(Integer.class) ) {
                        n = number.intValue();
                    }
                    else if ( targetClass.equals(Short.class) ) {
                        n = number.shortValue();
                    }
                    else if ( targetClass.equals(Byte.class) ) {
                        n = number.byteValue();
                    }
                    else if ( targetClass.equals(Long.class) ) {
                        n = Long.valueOf(longValue);
                    }
                    else if ( targetClass.equals(Double.class) ) {
                        // Double and Float return at once, without the round-trip check, so
                        // precision loss is accepted here.
                        return number.doubleValue();
                    }
                    else if ( targetClass.equals(Float.class) ) {
                        return number.floatValue();
                    }

                    // If successful, check the value matches the one expected
                    // (note that Float and Double do not do exact matches!)
                    logger.debug("convertValue: n={}", n); //$NON-NLS-1$
                    logger.debug("convertValue: n.longValue={}", (n != null) ? Long.valueOf(n.longValue()) : null); //$NON-NLS-1$

                    // Rejects narrowing that changed the value. For example, 3000000000 to Integer
                    // gives -1294967296, which differs and raises an error. A target with no
                    // branch leaves n null and also fails.
                    if ( (n != null) && (n.longValue() == longValue) ) {
                        return n;
                    }
                }
                throw new ServiceResultException(StatusCodes.Bad_InvalidArgument, "Cannot convert " + src + " to " + targetClass);
            } catch ( IllegalArgumentException e ) {
                // Parse errors from toNumber, such as NumberFormatException for "3.5" to Integer,
                // are reported here as Bad_InvalidArgument.
                throw new ServiceResultException(StatusCodes.Bad_InvalidArgument, "Cannot convert " + src + " to " + targetClass + ": " + e.getMessage());

            }
        }

        // Only reached when the target is String.
        return src.toString(); // for the String class

    }

    /**
     * Convert a variant value. Subclass can refine the conversion function for
     * its own fields.
     *
     * @param data
     * @return converted value; null if it cannot be converted.
     * @throws ServiceResultException if the Variant could not be converted
     */
    protected Object convertVariant(Variant data, Class<?> javaClass, Class<?> targetClass) throws ServiceResultException {
        return convertValue(data.getValue(), javaClass, targetClass);
    }

    protected Object numberToInteger(Number number, NodeId dataTypeNodeId) {
        final UaNode node = this.addressSpace.findNode(dataTypeNodeId);
        if ( node != null && node instanceof UaDataType ) {
            return numberToInteger(number, (UaDataType) node);
        }
        return null;
    }

    /**
     * Narrows without a range check, so 300 becomes Byte 44. Any Java class other than Byte,
     * Short, Integer or Long gives null.
     */
    protected Object numberToInteger(Number number, UaDataType type) {
        Number n = null;
        if ( type.getJavaClass().equals(Byte.class) ) {
            n = number.byteValue();

        }
        else if ( type.getJavaClass().equals(Short.class) ) {
            n = number.shortValue();

        }
        else if ( type.getJavaClass().equals(Integer.class) ) {
            n = number.intValue();

        }
        else if ( type.getJavaClass().equals(Long.class) ) {
            n = number.longValue();

        }
        return n;
    }

    protected Number toNumber(Object value, Class<?> targetClass) throws ClassCastException {
        final Number number;
        if ( value instanceof Number ) {
            number = (Number) value;
        }
        else if ( value instanceof Boolean ) {
            number = ( (Boolean) value ) ? 1 : 0;
        }
        else if ( value instanceof String ) {
            if ( targetClass.equals(Double.class) ) {
                number = Double.parseDouble((String) value);
            }
            else if ( targetClass.equals(Float.class) ) {
                number = Float.parseFloat((String) value);
            }
            else if ( targetClass.equals(Long.class) || targetClass.equals(UnsignedLong.class) || targetClass.equals(UnsignedInteger.class) ) {
                // UnsignedLong can be encoded as Long
                number = Long.parseLong((String) value);
            }
            else {
                // Every other target parses as int, so fractions and values outside the int range
                // throw NumberFormatException.
                number = Integer.parseInt((String) value);
            }
        }
        else {
            throw new ClassCastException("Cannot convert to Number: " + value);
        }
        return number;
    }
}
