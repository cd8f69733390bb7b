/*
 * Exposes the standard properties of an event node as typed getters and setters. Each property
 * follows one pattern: a node getter finds the child by browse name in the OPC UA base namespace,
 * and a value getter unwraps and casts that child's stored value. A setter writes a new value
 * through the same child. Reads of a missing child return null, while writes to a missing child
 * throw a RuntimeException, so writers must expect that as well as StatusException.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.BaseEventType;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.core.TimeZoneDataType;

/**
 * <p>
 * Base class of the proxy to a type defined by the information model. Use
 * component and property methods to access the child nodes defined for this
 * type.
 * </p>
 *
 * @see BaseEventTypeImpl
 */
public abstract class BaseEventTypeImplBase extends BaseObjectTypeImpl implements BaseEventType {

	/**
	 * Extends the base object proxy, so event proxies share its browse-name construction and
	 * method calls.
	 */
	protected BaseEventTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public UaProperty getEventIdNode() {
		// The namespace index is looked up on each call through getQualifiedName rather than
		// fixed, because indices depend on the address space's namespace table.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "EventId"));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public byte[] getEventId() {
		final UaProperty child = getEventIdNode();
		if (child == null) {
			return null;
		}
		// EventId is held as a byte string, so the unwrapped value is cast to byte[]; a stored
		// value of another type raises ClassCastException.
		final byte[] value = (byte[]) child.getValue().getValue().getValue();
		return value;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public void setEventId(byte[] value) throws StatusException {
		// The setter reuses the node getter, so reads and writes target the same child.
		final UaVariable child = getEventIdNode();
		if (child == null) {
			// Throwing makes a missing child visible to writers, whereas getEventId reports the
			// same condition only as null.
			throw new RuntimeException("Setting EventId failed, the Optional node does not exist");
		} else {
			child.setValue(value);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public UaProperty getEventTypeNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "EventType"));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public NodeId getEventType() {
		final UaProperty child = getEventTypeNode();
		if (child == null) {
			return null;
		}
		// EventType and SourceNode both hold node ids, so each getter casts to NodeId in the same
		// way.
		final NodeId value = (NodeId) child.getValue().getValue().getValue();
		return value;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public void setEventType(NodeId value) throws StatusException {
		final UaVariable child = getEventTypeNode();
		if (child == null) {
			throw new RuntimeException("Setting EventType failed, the Optional node does not exist");
		} else {
			child.setValue(value);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public UaProperty getSourceNodeNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "SourceNode"));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public NodeId getSourceNode() {
		final UaProperty child = getSourceNodeNode();
		if (child == null) {
			return null;
		}
		final NodeId value = (NodeId) child.getValue().getValue().getValue();
		return value;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public void setSourceNode(NodeId value) throws StatusException {
		final UaVariable child = getSourceNodeNode();
		if (child == null) {
			throw new RuntimeException("Setting SourceNode failed, the Optional node does not exist");
		} else {
			child.setValue(value);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public UaProperty getSourceNameNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "SourceName"));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public String getSourceName() {
		final UaProperty child = getSourceNameNode();
		if (child == null) {
			return null;
		}
		// SourceName is read as a plain String; a null stored value passes through the cast and
		// comes back as null.
		final String value = (String) child.getValue().getValue().getValue();
		return value;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public void setSourceName(String value) throws StatusException {
		final UaVariable child = getSourceNameNode();
		if (child == null) {
			throw new RuntimeException("Setting SourceName failed, the Optional node does not exist");
		} else {
			child.setValue(value);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public UaProperty getTimeNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Time"));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public DateTime getTime() {
		final UaProperty child = getTimeNode();
		if (child == null) {
			return null;
		}
		// Time and ReceiveTime are separate children with different browse names, so setting one
		// leaves the other unchanged.
		final DateTime value = (DateTime) child.getValue().getValue().getValue();
		return value;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public void setTime(DateTime value) throws StatusException {
		final UaVariable child = getTimeNode();
		if (child == null) {
			throw new RuntimeException("Setting Time failed, the Optional node does not exist");
		} else {
			child.setValue(value);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public UaProperty getReceiveTimeNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ReceiveTime"));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public DateTime getReceiveTime() {
		final UaProperty child = getReceiveTimeNode();
		if (child == null) {
			return null;
		}
		final DateTime value = (DateTime) child.getValue().getValue().getValue();
		return value;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public void setReceiveTime(DateTime value) throws StatusException {
		final UaVariable child = getReceiveTimeNode();
		if (child == null) {
			throw new RuntimeException("Setting ReceiveTime failed, the Optional node does not exist");
		} else {
			child.setValue(value);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public UaProperty getLocalTimeNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "LocalTime"));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public TimeZoneDataType getLocalTime() {
		final UaProperty child = getLocalTimeNode();
		if (child == null) {
			return null;
		}
		// The stored structure is cast to TimeZoneDataType, failing with ClassCastException for
		// any other class.
		final TimeZoneDataType value = (TimeZoneDataType) child.getValue().getValue().getValue();
		return value;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public void setLocalTime(TimeZoneDataType value) throws StatusException {
		final UaVariable child = getLocalTimeNode();
		if (child == null) {
			throw new RuntimeException("Setting LocalTime failed, the Optional node does not exist");
		} else {
			// setValue declares StatusException, and that checked exception propagates to the
			// caller unchanged.
			child.setValue(value);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public UaProperty getMessageNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Message"));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public LocalizedText getMessage() {
		final UaProperty child = getMessageNode();
		if (child == null) {
			return null;
		}
		// Message is a LocalizedText, so locale and text come back together as one object.
		final LocalizedText value = (LocalizedText) child.getValue().getValue().getValue();
		return value;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public void setMessage(LocalizedText value) throws StatusException {
		final UaVariable child = getMessageNode();
		if (child == null) {
			throw new RuntimeException("Setting Message failed, the Optional node does not exist");
		} else {
			child.setValue(value);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public UaProperty getSeverityNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Severity"));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public UnsignedShort getSeverity() {
		final UaProperty child = getSeverityNode();
		if (child == null) {
			return null;
		}
		// Severity is returned as an UnsignedShort wrapper, not a Java int, so arithmetic needs an
		// explicit conversion.
		final UnsignedShort value = (UnsignedShort) child.getValue().getValue().getValue();
		return value;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public void setSeverity(UnsignedShort value) throws StatusException {
		// The value is passed to setValue unchanged; this method makes no range check on severity.
		final UaVariable child = getSeverityNode();
		if (child == null) {
			throw new RuntimeException("Setting Severity failed, the Optional node does not exist");
		} else {
			child.setValue(value);
		}
	}
}
