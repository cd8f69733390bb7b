/*
 * A View node in the server address space that keeps its ContainsNoLoops and EventNotifier
 * attributes in fields. It exposes them three ways: plain getters and setters, the ViewAttributes
 * round trip through getAttributes and setAttributes, and the attribute read and write hooks
 * inherited from BaseNode. EventNotifier is held as an EnumSet. It is turned into a numeric mask
 * whenever it is read out, and a mask coming in is turned back into a set. Property references are
 * refused both by addProperty and by beforeAddReference, so neither path can attach a HasProperty
 * reference. ViewVersion is read and written by browse name through base-class property helpers.
 */
package com.galbevo.ua.server.nodes;

import com.galbevo.ua.EventNotifierClass;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaReference;
import com.galbevo.ua.nodes.UaView;
import com.galbevo.ua.server.NodeManagerUaNode;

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
import org.opcfoundation.ua.core.ViewAttributes;

public class UaViewNode extends BaseNode implements UaView {
	/**
	 * One browse name shared by every view instance, used as the key when getting or setting the
	 * ViewVersion property.
	 */
	private static QualifiedName viewVersionName = new QualifiedName(
			"ViewVersion");

	/**
	 * Both constructors start this at false, and it is kept as a primitive, so it never holds
	 * null.
	 */
	private boolean containsNoLoops;
	/**
	 * Both constructors start this at EventNotifierClass.NONE. It is converted to a mask whenever
	 * it is handed out as an attribute value.
	 */
	private EnumSet<EventNotifierClass> eventNotifier;

	/**
	 * Both constructors differ only in how the base class gets its names, and both apply the same
	 * defaults for the two view fields.
	 */
	public UaViewNode(NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
		containsNoLoops = false;
		eventNotifier = EventNotifierClass.NONE;
	}

	public UaViewNode(NodeManagerUaNode nodeManager, NodeId nodeId,
			String displayName, Locale locale) {
		super(nodeManager, nodeId, displayName, locale);
		containsNoLoops = false;
		eventNotifier = EventNotifierClass.NONE;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.galbevo.ua.nodes.UaView#addProperty(com.galbevo.ua.nodes.UaProperty
	 * )
	 */
	@Override
	public UaReference addProperty(UaProperty node) {
		// Every property is refused, whatever it is. The message matches the one thrown by
		// beforeAddReference for HasProperty references.
		throw new IllegalArgumentException(
				"Cannot add property nodes to a View node");
	}

	@Override
	public NodeAttributes getAttributes() {
		// A fresh structure is filled by the protected overload below, which runs the base fields
		// first and then the two view fields.
		final ViewAttributes a = new ViewAttributes();
		return getAttributes(a);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.galbevo.ua.nodes.UaView#getContainsNoLoops()
	 */
	@Override
	public Boolean getContainsNoLoops() {
		return containsNoLoops;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.galbevo.ua.nodes.UaView#getEventNotifier()
	 */
	@Override
	public EnumSet<EventNotifierClass> getEventNotifier() {
		return eventNotifier;
	}

	@Override
	public final NodeClass getNodeClass() {
		return NodeClass.View;
	}

	@Override
	public UaProperty getViewVersion() {
		return getProperty(viewVersionName);
	}

	@Override
	public void setAttributes(final NodeAttributes attributes) {
		// The cast throws ClassCastException for any NodeAttributes that is not a ViewAttributes.
		// The view fields are stored before the base fields are applied.
		final ViewAttributes a = (ViewAttributes) attributes;
		setContainsNoLoops(a.getContainsNoLoops());
		// The incoming structure carries EventNotifier as a mask, so it is expanded into a set
		// before being stored.
		setEventNotifier(EventNotifierClass.getSet(a.getEventNotifier()));
		super.setAttributes(a);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.galbevo.ua.nodes.UaView#setContainsNoLoops(java.lang.Boolean)
	 */
	@Override
	public void setContainsNoLoops(final Boolean containsNoLoops) {
		// Unboxing into the primitive field means a null argument throws NullPointerException.
		this.containsNoLoops = containsNoLoops;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.galbevo.ua.nodes.UaView#setEventNotifier(java.util.EnumSet)
	 */
	@Override
	public void setEventNotifier(EnumSet<EventNotifierClass> eventNotifier) {
		// The caller's set is stored by reference, so later changes the caller makes to that set
		// show up in this node.
		this.eventNotifier = eventNotifier;
	}

	@Override
	public String toString() {
		return super.toString();
	}

	@Override
	protected boolean beforeAddReference(final UaReference reference) {
		// Only a reference whose type id equals HasProperty is refused here. Every other reference
		// goes on to the base-class checks.
		if (reference.getReferenceTypeId().equals(Identifiers.HasProperty))
			throw new IllegalArgumentException(
					"Cannot add property nodes to a View node");
		return super.beforeAddReference(reference);
	}

	protected NodeAttributes getAttributes(final ViewAttributes a) {
		// The base class fills the common attributes into the same object before the view-specific
		// fields are added.
		super.getAttributes(a);
		a.setContainsNoLoops(getContainsNoLoops());
		// The stored set is collapsed to a mask, the same form used when EventNotifier is read as
		// an attribute.
		a.setEventNotifier(EventNotifierClass.getMask(getEventNotifier()));
		return a;
	}

	@Override
	protected void initSupportedAttributes(
			final List<UnsignedInteger> attributes) {
		// The base list is built first, and then the two view-only attribute ids are appended to
		// it.
		super.initSupportedAttributes(attributes);
		attributes.add(Attributes.ContainsNoLoops);
		attributes.add(Attributes.EventNotifier);
	}

	@Override
	protected void readAttributeValue(final UnsignedInteger attributeId,
			final DataValue value) throws StatusException {
		// EventNotifier is answered as a mask built from the stored set, and ContainsNoLoops from
		// its field. Every other attribute is left to the base class.
		if (attributeId.equals(Attributes.EventNotifier))
			value.setValue(new Variant(EventNotifierClass
					.getMask(eventNotifier)));
		else if (attributeId.equals(Attributes.ContainsNoLoops))
			value.setValue(new Variant(containsNoLoops));
		else
			super.readAttributeValue(attributeId, value);
	}

	protected void setViewVersion(final Integer viewVersion)
			throws StatusException {
		// The value is written into the property found by the shared ViewVersion browse name.
		setPropertyValue(viewVersionName, viewVersion);
	}

	@Override
	protected void writeAttributeValue(final UnsignedInteger attributeId,
			final Object value, final StatusCode status,
			final DateTime timestamp, final UnsignedShort sourcePicoSeconds)
			throws StatusException {
		// An EventNotifier write accepts either a ready EnumSet or a numeric mask. Every other
		// attribute is handled by the base class.
		if (attributeId.equals(Attributes.EventNotifier)) {
			// The element type of the set is not checked before the cast, so the set is stored as
			// given.
			if (value instanceof EnumSet<?>)
				eventNotifier = (EnumSet<EventNotifierClass>) value;
			else {
				// Any value that is neither UnsignedByte nor UnsignedInteger leaves the mask at
				// zero before it is converted.
				byte mask = 0;
				if (value instanceof UnsignedByte)
					mask = ((UnsignedByte) value).byteValue();
				else if (value instanceof UnsignedInteger)
					mask = ((UnsignedInteger) value).byteValue();
				eventNotifier = EventNotifierClass.getSet(mask);
			}
		} else
			super.writeAttributeValue(attributeId, value, status, timestamp,
					sourcePicoSeconds);
	}
}
