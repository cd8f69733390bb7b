/*
 * Represents an object node. It keeps the object's event notifier as an enum set and passes method
 * calls to the client, with this object's id as the object being called. The event notifier
 * appears in attribute transfer, in the supported-attribute list, and in attribute reads and
 * writes. In each of these it is converted to or from a byte mask with EventNotifierClass. Every
 * other attribute is left to the base classes.
 */
package com.galbevo.ua.client.nodes;

import com.galbevo.ua.EventNotifierClass;
import com.galbevo.ua.MethodCallStatusException;
import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.WriteAccess;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaObject;
import com.galbevo.ua.nodes.UaObjectType;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaReference;

import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.NodeAttributes;
import org.opcfoundation.ua.core.NodeClass;
import org.opcfoundation.ua.core.ObjectAttributes;

public class UaObjectImpl extends UaInstanceImpl implements UaObject {

	/**
	 * Starts as NONE. The full-value constructor replaces it with whatever set it is given.
	 */
	private EnumSet<EventNotifierClass> eventNotifier = EventNotifierClass.NONE;

	/**
	 * Constructs an object with values
	 */
	public UaObjectImpl(AddressSpace addressSpace, NodeId nodeId,
			NodeClass nodeClass, QualifiedName browseName,
			LocalizedText displayName, LocalizedText description,
			EnumSet<WriteAccess> writeAccess,
			EnumSet<WriteAccess> userWriteAccess, UaClientReference[] references,
			UaProperty[] properties, EnumSet<EventNotifierClass> eventNotifier) {
		super(addressSpace, nodeId, browseName, displayName, description,
				writeAccess, userWriteAccess, references, properties);
		this.eventNotifier = eventNotifier;
	}

	public UaObjectImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	public UaObjectImpl(AddressSpace addressSpace, NodeId nodeId, String name,
			Locale locale) {
		super(addressSpace, nodeId, name, locale);
	}

	@Override
	public UaReference addComponent(UaNode componentNode)
			throws IllegalArgumentException {
		// The component is linked through a HasComponent reference.
		return addReference(componentNode, Identifiers.HasComponent, false);
	}

	public Variant[] call(NodeId methodId, Object... inputValues)
			throws MethodCallStatusException, ServiceException {
		// Arguments are wrapped one by one unless they are already Variants. For example,
		// (methodId, 5, v) becomes [Variant(5), v]. An explicit Variant[] argument binds to the
		// other overload at compile time.
		Variant[] vArgs = new Variant[inputValues.length];
		for (int i = 0; i < inputValues.length; i++) {
			vArgs[i] = inputValues[i] instanceof Variant ? (Variant) inputValues[i]
					: new Variant(inputValues[i]);
		}
		return call(methodId, vArgs);
	}

	public Variant[] call(NodeId methodId, Variant[] inputValues)
			throws ServiceException, MethodCallStatusException {
		// The call is made on this object's own node id.
		return addressSpace.getClient().call(getNodeId(), methodId, inputValues);
	}

	@Override
	public NodeAttributes getAttributes() {
		return getAttributes(new ObjectAttributes());
	}

	@Override
	public EnumSet<EventNotifierClass> getEventNotifier() {
		return eventNotifier;
	}

	@Override
	public UaProperty getIcon() {
		// The icon is read from the property named UaObjectType.ICON_PROPERTY.
		return getProperty(UaObjectType.ICON_PROPERTY);
	}

	@Override
	public final NodeClass getNodeClass() {
		return NodeClass.Object;
	}

	public void setAttributes(ObjectAttributes attributes) {
		// The mask is converted to a set before the base class copies the shared attributes.
		setEventNotifier(EventNotifierClass.getSet(attributes.getEventNotifier()));
		super.setAttributes(attributes);
	}

	@Override
	public void setEventNotifier(EnumSet<EventNotifierClass> eventNotifier) {
		this.eventNotifier = eventNotifier;
	}

	@Override
	public void setIcon(UaProperty icon) throws StatusException {
		setPropertyValue(UaObjectType.ICON_PROPERTY, icon);
	}

	@Override
	public Object[] callMethod(NodeId methodId, Object... inputValues)
			throws MethodCallStatusException, ServiceException {
		// A null result array stays null. Otherwise each Variant is unwrapped, so two results give
		// two plain values in the same order.
		Variant[] results = call(methodId, inputValues);
		if (results == null) {
			return null;
		}
		Object[] out = new Object[results.length];
		for (int i = 0; i < results.length; i++) {
			out[i] = results[i].getValue();
		}
		return out;
	}

	@Override
	public String toString() {
		return super.toString();
	}

	protected NodeAttributes getAttributes(ObjectAttributes attributes) {
		super.getAttributes(attributes);
		// The set is stored in the structure in its mask form.
		attributes.setEventNotifier(EventNotifierClass
				.getMask(getEventNotifier()));
		return attributes;
	}

	@Override
	protected void initSupportedAttributes(List<UnsignedInteger> attrs) {
		super.initSupportedAttributes(attrs);
		// Adds EventNotifier to the base list, so readers treat it as a supported attribute of
		// objects.
		attrs.add(Attributes.EventNotifier);
	}

	@Override
	protected void readAttributeValue(UnsignedInteger attribute, DataValue value)
			throws StatusException {
		if (attribute.equals(Attributes.EventNotifier)) {
			// The notifier is reported as a mask wrapped in a Variant, not as the enum set.
			value.setValue(new Variant(EventNotifierClass
					.getMask(eventNotifier)));
		} else {
			super.readAttributeValue(attribute, value);
		}
	}

	@Override
	protected void writeAttributeValue(UnsignedInteger attribute,
			Object rawValue, StatusCode statusCode, DateTime sourceTimestamp,
			UnsignedShort sourcePicoseconds) throws StatusException {
		if (attribute.equals(Attributes.EventNotifier)) {
			@SuppressWarnings("unchecked")
			EnumSet<EventNotifierClass> notifierSet = rawValue instanceof EnumSet<?> ? (EnumSet<EventNotifierClass>) rawValue
					: null;
			if (notifierSet != null) {
				eventNotifier = notifierSet;
			} else {
				int mask = 0;
				if (rawValue instanceof UnsignedByte)
					mask = ((UnsignedByte) rawValue).byteValue();
				else if (rawValue instanceof UnsignedInteger)
					mask = ((UnsignedInteger) rawValue).byteValue();
				eventNotifier = EventNotifierClass
						.getSet((byte) mask);
			}
		} else {
			super.writeAttributeValue(attribute, rawValue, statusCode,
					sourceTimestamp, sourcePicoseconds);
		}
	}

}
