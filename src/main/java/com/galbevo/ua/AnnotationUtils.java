package com.galbevo.ua;

import org.opcfoundation.ua.builtintypes.ExpandedNodeId;

/**
 * A utility class for reading the annotations defined for the classes in this module
 */
public class AnnotationUtils {

  /**
   * Read the {@link TypeDefinitionId} annotation
   * 
   * @param c an annotated OPC UA model class
   * @return the {@link ExpandedNodeId} defined in the annotation
   * @throws AnnotationException when no TypeDefinitionId annotation exists for the given class
   */
  public static ExpandedNodeId readTypeDefinitionId(Class<?> c) throws AnnotationException {
    TypeDefinitionId tdid = c.getAnnotation(TypeDefinitionId.class);
    if (tdid != null) {
      // A non-empty value string wins over nsu, i and s. The nsu form is used only when value is
      // empty.
      if (!tdid.value().isEmpty())
        return ExpandedNodeId.parseExpandedNodeId(tdid.value());
      else if (!tdid.nsu().isEmpty()) {
        // A negative i means there is no numeric identifier, so s is tried instead. If neither is
        // set, control falls through to the exception.
        if (tdid.i() >= 0)
          return new ExpandedNodeId(tdid.nsu(), tdid.i());
        else if (!tdid.s().isEmpty())
          return new ExpandedNodeId(tdid.nsu(), tdid.s());
      }
    }
    // Also reached when the annotation exists but gives no usable identifier.
    throw new AnnotationException("The class " + c + " does not have the TypeDefinitionId annotation");
  }
}
