/*
 * Extends ArrayItemType with three mandatory axis definitions, one each for X, Y and Z. Each axis
 * is exposed as a property node, an AxisInformation value and a setter that throws
 * StatusException.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.core.AxisInformation;

/**
 * The format of a cube item is a 3 dimensional matrix, with a definition for
 * each of the X, Y and Z axes.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12057")
public interface CubeItemType extends ArrayItemType {
  /**
   * The three constants hold the property names that match the X, Y and Z accessors.
   */
  public static final String X_AXIS_DEFINITION = "XAxisDefinition";

  public static final String Y_AXIS_DEFINITION = "YAxisDefinition";

  public static final String Z_AXIS_DEFINITION = "ZAxisDefinition";

  @Mandatory
  UaProperty getXAxisDefinitionNode();

  @Mandatory
  AxisInformation getXAxisDefinition();

  /**
   * All three axes use the same AxisInformation type, so one value shape describes each dimension.
   */
  @Mandatory
   void setXAxisDefinition(AxisInformation xAxisDefinition)
      throws StatusException;

  @Mandatory
  UaProperty getYAxisDefinitionNode();

  @Mandatory
  AxisInformation getYAxisDefinition();

  @Mandatory
  void setYAxisDefinition(AxisInformation yAxisDefinition)
      throws StatusException;

  @Mandatory
  UaProperty getZAxisDefinitionNode();

  @Mandatory
  AxisInformation getZAxisDefinition();

  @Mandatory
  void setZAxisDefinition(AxisInformation zAxisDefinition)
      throws StatusException;
}
