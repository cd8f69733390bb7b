package com.galbevo.ua.server;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.opcfoundation.ua.builtintypes.Structure;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Contains the information about the set/get method pairs for the fields in a
 * Structure Java class. These methods are used to get/set the values in and out
 * of nodes in the OPC UA information structure.
 *
 *
 */
public class StructureInfo {

  private static final Logger logger = LoggerFactory.getLogger(StructureInfo.class);

  /**
   * HashMap for read methods
   */
  private final Map<String, Method> readMethods = new HashMap<>();

  /**
   * Hash map for write methods
   */
  private final Map<String, Method> writeMethods = new HashMap<>();

  /**
   * Constructor which collects all field information for a structure
   *
   * @param clazz
   *          the java class file of the structure
   */
  StructureInfo(final Class<? extends Structure> clazz) {
    // Passing Object.class as the stop class keeps getClass out of the descriptors. Only
    // properties with both a getter and a setter become fields. The field key is the setter name
    // minus its first three characters, so setFooBar gives "FooBar", not the bean name "fooBar".
    // Any introspection failure is logged, and the maps keep whatever was added up to that point.
    try {
      final BeanInfo beanInfo = Introspector.getBeanInfo(clazz, Object.class);
      for (final PropertyDescriptor propertyDesc : beanInfo.getPropertyDescriptors()) {
        final Method readMethod = propertyDesc.getReadMethod();
        final Method writeMethod = propertyDesc.getWriteMethod();
        // HACK: if not both read and write methods are there - it is not
        // a field
        if (readMethod != null && writeMethod != null) {
          // HACK: extract just the name of the field, dropping the `set` prefix
          final String fieldName = writeMethod.getName().substring(3);
          this.readMethods.put(fieldName, readMethod);
          this.writeMethods.put(fieldName, writeMethod);
        }
      }
    } catch (final Exception e) {
      StructureInfo.logger.error("Could not figure out the fields of the Structure {}", clazz, e);
    }

  }

  /**
   * Returns the java class of the given field, i.e. looks at the java class of the java return
   * method that has this name
   *
   * @param field
   *          the name of the field
   * @return The java class of the field and null if it can't be found (or no such field exists)
   */
  public Class<?> getFieldJavaClass(final String field) {
    try {
      final Method m = this.readMethods.get(field);
      // An unknown field leaves m null. The resulting exception is caught, logged, and null is
      // returned.
      return m.getReturnType(); // class type
    } catch (final Exception e) {
      StructureInfo.logger.error("Trying to get Java Class of unknown field:{}", field, e);
      return null;
    }
  }

  public Set<String> getFields() {
    // The read and write maps always hold the same keys, so this is also the set of writable
    // fields.
    return Collections.unmodifiableSet(this.readMethods.keySet());
  }

  /**
   * Return the value of the field with the given name
   *
   * @param structure
   *          the structure which contains the value
   * @param fieldName
   *          the field to return
   * @return the (boxed) value of the field with the given name, NULL if no
   *         field with given name exists or the value is null
   */
  public Object getFieldValue(final Structure structure, final String fieldName) {
    // Returns null for an unknown field, a getter that throws, or a null value alike, so callers
    // cannot tell these apart.
    final Method m = this.readMethods.get(fieldName);
    if (m == null) {
      // no such field name.
      return null;
    }
    try {
      final Object value = m.invoke(structure);
      return value;
    } catch (final Exception e) {
      return null;
    }
  }

  /**
   * Collects all read-methods from the Structure, i.e. all fields in the
   * Structure
   *
   * @param structure
   *          the specific structure to return the Map for
   * @return the {@link Map} of method names and values
   */
  public Map<String, Object> getSubComponents(final Structure structure) {
    final Map<String, Object> result = new HashMap<>();
    // A getter that throws is logged and its field is left out of the result, so the map can have
    // fewer entries than getFields.
    for (final String fieldName : this.readMethods.keySet()) {
      try {
        final Object value = this.readMethods.get(fieldName).invoke(structure);
        result.put(fieldName, value);
      } catch (final Exception ie) {
        StructureInfo.logger.error("Error in reading value for property {} in Structure {}", fieldName, structure, ie);
      }
    }
    return result;
  }

  /**
   * Tries to set the new value on the Structure object
   *
   * @param structure
   *          the structure to set the value in
   * @param fieldName
   *          the field to set
   * @param newValue
   *          the new value to set
   * @return true if the update was successful, false otherwise
   */
  public boolean setFieldValue(final Structure structure, final String fieldName, final Object newValue) {
    StructureInfo.logger.trace("SetFieldValue value={}, fieldName={}, Structure={}", newValue, fieldName, structure);
    final Method m = this.writeMethods.get(fieldName);
    if (m == null) {
      return false;
    }
    try {
      final Class<?>[] parameterTypes = m.getParameterTypes();
      if (parameterTypes.length != 1) {
        StructureInfo.logger.error("Error, a set method has more than one parameter");
      }
      // An Integer is taken as the enum ordinal. For an enum with three constants, 0 to 2 are
      // valid, 2 selects the third constant, and 3 or -1 return false.
      if (parameterTypes[0].isEnum() && newValue instanceof Integer) {
        // special case for setting an enum with an integer value
        final Integer integerValue = (Integer) newValue;
        if (integerValue < 0 || integerValue >= parameterTypes[0].getEnumConstants().length) {
          StructureInfo.logger.error("Trying to set enum with integer, and the interger value is out of bounds of the enum.values");
          return false;
        }
        final Object enumObject = parameterTypes[0].getEnumConstants()[integerValue];
        m.invoke(structure, enumObject);
      } else {
        // Any other type mismatch shows up as an exception from invoke and is reported as false.
        m.invoke(structure, newValue);
      }

      return true;
    } catch (final Exception e) {
      StructureInfo.logger.error("Could not set the field {} for Structure {}, newValue={}", fieldName, structure, newValue, e);
      return false;
    }
  }

  /**
   * Sets all components to the given values according to the provided mapping between field name,
   * and new values. ASSUMES that all field names correspond to fields in the Structure
   *
   * @param dst
   *          The structure to set the values in
   * @param newValues
   *          the Map between field (as String) and the new desired value of the field
   */
  public void setSubComponents(final Structure dst, final Map<String, Object> newValues) {
    // Unknown names and failing setters are logged and skipped, so earlier writes stay applied and
    // the caller gets no failure signal. Unlike setFieldValue, an Integer is not converted to an
    // enum here.
    for (final Map.Entry<String, Object> entry : newValues.entrySet()) {
      final Method m = this.writeMethods.get(entry.getKey());
      if (m == null) {
        StructureInfo.logger.error("Error, this StructureInfo does not support writing property {} for Structure {}", entry.getKey(), dst);
      } else {
        try {
          m.invoke(dst, entry.getValue());
        } catch (final Exception e) {
          StructureInfo.logger.error("Error in writing value for property {} in Structure {}", entry.getKey(), dst, e);
        }
      }
    }
  }

  /*
   * (non-Javadoc)
   *
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    builder.append("StructureInfo [readMap=").append(this.readMethods).append(", writeMap=").append(this.writeMethods).append("]");
    return builder.toString();
  }
}
