/*
 * Declares the properties that every event type shares, as an interface over BaseObjectType. Each
 * of nine properties gets a getter for the property node, a getter for its value, and a setter
 * that can throw StatusException. All of these methods carry @Mandatory, and the string constants
 * name each property.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.core.TimeZoneDataType;

/**
 * The BaseEventType is the base type for all event types. It defines the
 * Properties of an Event that are common to all events.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2041")
public interface BaseEventType extends BaseObjectType {
  /**
   * Each constant's text equals the property name in the matching getXNode, getX and setX methods,
   * for example EVENT_ID with getEventIdNode and getEventId.
   */
  final static String EVENT_ID = "EventId";
  final static String EVENT_TYPE = "EventType";
  final static String SOURCE_NODE = "SourceNode";
  final static String SOURCE_NAME = "SourceName";
  final static String TIME = "Time";
  final static String RECEIVE_TIME = "ReceiveTime";
  final static String LOCAL_TIME = "LocalTime";
  final static String MESSAGE = "Message";
  final static String SEVERITY = "Severity";

  /**
   * Returns the property node itself, whereas getEventId returns only the byte array it holds.
   */
  @Mandatory
  UaProperty getEventIdNode();

  @Mandatory
  byte[] getEventId();

  /**
   * Setters declare StatusException, so a rejected write reaches the caller as a checked exception
   * it must handle.
   */
  @Mandatory
  void setEventId(byte[] value) throws StatusException;

  @Mandatory
  UaProperty getEventTypeNode();

  @Mandatory
  NodeId getEventType();

  @Mandatory
  void setEventType(NodeId value) throws StatusException;

  @Mandatory
  UaProperty getSourceNodeNode();

  @Mandatory
  NodeId getSourceNode();

  @Mandatory
  void setSourceNode(NodeId value) throws StatusException;

  @Mandatory
  UaProperty getSourceNameNode();

  @Mandatory
  String getSourceName();

  @Mandatory
  void setSourceName(String value) throws StatusException;

  @Mandatory
  UaProperty getTimeNode();

  @Mandatory
  DateTime getTime();

  @Mandatory
  void setTime(DateTime value) throws StatusException;

  @Mandatory
  UaProperty getReceiveTimeNode();

  @Mandatory
  DateTime getReceiveTime();

  @Mandatory
  void setReceiveTime(DateTime value) throws StatusException;

  /**
   * LocalTime is typed as TimeZoneDataType rather than DateTime, unlike Time and ReceiveTime.
   */
  @Mandatory
  UaProperty getLocalTimeNode();

  @Mandatory
  TimeZoneDataType getLocalTime();

  @Mandatory
  void setLocalTime(TimeZoneDataType value) throws StatusException;

  @Mandatory
  UaProperty getMessageNode();

  @Mandatory
  LocalizedText getMessage();

  @Mandatory
  void setMessage(LocalizedText value) throws StatusException;

  @Mandatory
  UaProperty getSeverityNode();

  /**
   * Severity is an UnsignedShort wrapper from the OPC UA stack, not a Java short.
   */
  @Mandatory
  UnsignedShort getSeverity();

  @Mandatory
  void setSeverity(UnsignedShort value) throws StatusException;
}
