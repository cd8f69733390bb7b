/*
 * Declares build information as a data variable type with six mandatory child values. Each child
 * is reached through a node getter, a value getter and a setter that throws StatusException.
 * Unlike the property-based types, its node getters return BaseDataVariableType, so each child is
 * itself a data variable.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;

import org.opcfoundation.ua.builtintypes.DateTime;

/**
 * Describes the build information of the server.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=3051")
public interface BuildInfoType extends BaseDataVariableType {
  /**
   * The constants match the child names used in the accessor methods, from ProductUri through
   * BuildDate.
   */
  public static final String PRODUCT_URI = "ProductUri";

  public static final String MANUFACTURER_NAME = "ManufacturerName";

  public static final String PRODUCT_NAME = "ProductName";

  public static final String SOFTWARE_VERSION = "SoftwareVersion";

  public static final String BUILD_NUMBER = "BuildNumber";

  public static final String BUILD_DATE = "BuildDate";

  /**
   * Returns the child variable node, while getProductUri returns only its String value.
   */
  @Mandatory
  BaseDataVariableType getProductUriNode();

  @Mandatory
  String getProductUri();

  @Mandatory
  void setProductUri(String productUri) throws StatusException;

  @Mandatory
  BaseDataVariableType getManufacturerNameNode();

  @Mandatory
  String getManufacturerName();

  @Mandatory
  void setManufacturerName(String manufacturerName) throws StatusException;

  @Mandatory
  BaseDataVariableType getProductNameNode();

  @Mandatory
  String getProductName();

  @Mandatory
  void setProductName(String productName) throws StatusException;

  @Mandatory
  BaseDataVariableType getSoftwareVersionNode();

  @Mandatory
  String getSoftwareVersion();

  @Mandatory
  void setSoftwareVersion(String softwareVersion) throws StatusException;

  @Mandatory
  BaseDataVariableType getBuildNumberNode();

  @Mandatory
  String getBuildNumber();

  @Mandatory
  void setBuildNumber(String buildNumber) throws StatusException;

  @Mandatory
  BaseDataVariableType getBuildDateNode();

  /**
   * BuildDate is the only child typed as DateTime; the other five children are Strings.
   */
  @Mandatory
  DateTime getBuildDate();

  @Mandatory
  void setBuildDate(DateTime buildDate)
      throws StatusException;
}
