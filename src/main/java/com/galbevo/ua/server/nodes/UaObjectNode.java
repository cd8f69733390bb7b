/*
 * Represents an Object node, adding the EventNotifier attribute, the default type BaseObjectType
 * and a list of call listeners to the type-definition handling of UaInstanceNode. The stored
 * notifier set is adjusted on every read so that SubscribeToEvents follows whether HasEventSource
 * references exist. That adjusted set is what attribute reads and the ObjectAttributes snapshot
 * report. Method calls made on the object itself are rejected with Bad_MethodInvalid unless a
 * subclass overrides the service-level callMethod.
 */
package com.galbevo.ua.server.nodes;

import com.galbevo.ua.EventNotifierClass;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaObject;
import com.galbevo.ua.nodes.UaObjectType;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaReference;
import com.galbevo.ua.server.CallableListener;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.ServiceContext;

import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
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
import org.opcfoundation.ua.core.StatusCodes;

public class UaObjectNode extends UaInstanceNode implements UaObject,
		UaCallable {
	/**
	 * Copy-on-write list, so listeners may be added or removed while another thread iterates over
	 * it. Duplicates are kept, and remove drops only the first occurrence.
	 */
	private final List<CallableListener> callListeners = new CopyOnWriteArrayList<CallableListener>();

	/**
	 * Notifier flags as last set or written. The SubscribeToEvents flag in this set is overridden
	 * by getEventNotifier.
	 */
	private EnumSet<EventNotifierClass> eventNotifier = EventNotifierClass.NONE;

	/**
	 * Creates an instance with a qualified browseName and a localized
	 * displayName.
	 */
	public UaObjectNode(NodeManagerUaNode nm, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nm, nodeId, browseName, displayName);
	}

	/**
	 * Creates an instance with a string browseName.
	 *
	 * @param locale
	 *            The locale to be used for the display name
	 */
	public UaObjectNode(NodeManagerUaNode nm, NodeId nodeId, String browseName,
			Locale locale) {
		super(nm, nodeId, browseName, locale);
	}

	@Override
	public void addCallListener(CallableListener listener) {
		callListeners.add(listener);
	}

	/**
	 * @return the call listeners added to this object; the method manager asks them after its own
	 */
	public List<CallableListener> getCallListeners() {
		// Returns the live list itself, so changes made through it affect the registered
		// listeners.
		return callListeners;
	}

	@Override
	public Object[] callMethod(NodeId methodId, Object... inputs)
			throws StatusException {
		// Wraps each input in a Variant. The error and diagnostic arrays have the same length but
		// are passed with null entries for the callee to fill.
		Variant[] argumentValues = new Variant[inputs.length];
		StatusCode[] argumentErrors = new StatusCode[inputs.length];
		DiagnosticInfo[] argumentDiagnosticInfos = new DiagnosticInfo[inputs.length];
		for (int i = 0; i < argumentValues.length; i++) {
			argumentValues[i] = new Variant(inputs[i]);
		}

		// Runs with the internal operation context. In this class that overload always throws, so
		// this convenience call only works where a subclass overrides it.
		final Variant[] outputVariants = callMethod(
				ServiceContext.INTERNAL_OPERATION_CONTEXT, methodId,
				argumentValues, argumentErrors, argumentDiagnosticInfos);

		// Unwraps each output Variant back to its plain value. For example, two inputs 1 and "a"
		// go out as two Variants, and whatever Variants come back are returned as raw objects in
		// the same order.
		Object[] outputValues = new Object[outputVariants.length];
		for (int i = 0; i < outputVariants.length; i++) {
			outputValues[i] = outputVariants[i].getValue();
		}

		return outputValues;
	}

	@Override
	public Variant[] callMethod(final ServiceContext context,
			NodeId methodId, Variant[] inputArguments,
			StatusCode[] inputArgumentResults,
			DiagnosticInfo[] inputArgumentDiagnosticInfos)
			throws StatusException {
		throw new StatusException(StatusCodes.Bad_MethodInvalid);
	}

	@Override
	public NodeAttributes getAttributes() {
		return getAttributes(new ObjectAttributes());
	}

	@Override
	public EnumSet<EventNotifierClass> getEventNotifier() {
		// Works on a clone, so the adjustment below never changes the stored set or a set the
		// caller passed to setEventNotifier.
		final EnumSet<EventNotifierClass> en = eventNotifier.clone();
		// If the Notifier has HasEventSource references, then
		// SubscribeToEvents must be set
		final UaReference[] forward = getReferences(
				Identifiers.HasEventSource, false);
		final UaReference[] inverse = getReferences(
				Identifiers.HasEventSource, true);
		// SubscribeToEvents is set when at least one HasEventSource reference exists in either
		// direction and is cleared otherwise. A stored set without the flag still reports it once
		// one such reference is added.
		if ((forward.length == 0) && (inverse.length == 0))
			en.remove(EventNotifierClass.SubscribeToEvents);
		else
			en.add(EventNotifierClass.SubscribeToEvents);
		return en;
	}

	@Override
	public UaProperty getIcon() {
		return getProperty(UaObjectType.ICON_PROPERTY);
	}

	@Override
	public final NodeClass getNodeClass() {
		return NodeClass.Object;
	}

	@Override
	public void removeCallListener(CallableListener listener) {
		callListeners.remove(listener);
	}

	@Override
	public void setAttributes(NodeAttributes attributes) {
		// Converts the attribute mask into a set before the superclass applies the shared
		// attributes. An argument that is not an ObjectAttributes makes the cast throw.
		setEventNotifier(EventNotifierClass.getSet(((ObjectAttributes) attributes)
				.getEventNotifier()));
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
	public String toString() {
		return super.toString();
	}

	/**
	 * Deletes the node from the node manager if it exists there. A failure to
	 * delete is ignored.
	 *
	 * @param nodeId
	 */
	protected void deleteIfNodeExists(NodeId nodeId) {
		// The existence check avoids calling deleteNode for an unknown id. Any StatusException
		// from the delete is swallowed, so the caller cannot tell whether it succeeded.
		if (nodeManager.hasNode(nodeId))
			try {
				nodeManager.deleteNode(nodeId, true, true);
			} catch (final StatusException e) {
				// Nothing needs to be done
			}
	}

	protected NodeAttributes getAttributes(ObjectAttributes attributes) {
		super.getAttributes(attributes);
		// Reports the adjusted notifier from getEventNotifier, not the raw field, as a mask.
		attributes.setEventNotifier(EventNotifierClass.getMask(getEventNotifier()));
		return attributes;
	}

	@Override
	protected ExpandedNodeId getDefaultTypeDefinition() {
		return new ExpandedNodeId(Identifiers.BaseObjectType);
	}

	@Override
	protected void initSupportedAttributes(List<UnsignedInteger> attributes) {
		super.initSupportedAttributes(attributes);
		attributes.add(Attributes.EventNotifier);
	}

	@Override
	protected void readAttributeValue(UnsignedInteger attributeId,
			DataValue dataValue) throws StatusException {
		if (attributeId.equals(Attributes.EventNotifier)) {
			dataValue.setValue(new Variant(EventNotifierClass
					.getMask(getEventNotifier())));
		} else
			super.readAttributeValue(attributeId, dataValue);
	}

	@Override
	protected void writeAttributeValue(UnsignedInteger attributeId,
			Object newValue, StatusCode statusCode, DateTime sourceTimestamp,
			UnsignedShort sourcePicoSeconds) throws StatusException {
		if (attributeId.equals(Attributes.EventNotifier)) {
			// An EnumSet is stored as given, with no clone and no check of its element type.
			if (newValue instanceof EnumSet) {
				eventNotifier = (EnumSet<EventNotifierClass>) newValue;
			} else {
				// Convert from UnsignedByte or UnsignedInteger
				byte v = 0;
				// Only UnsignedByte and UnsignedInteger are converted, keeping the low byte. Any
				// other type leaves v at 0, and 0 is what getSet receives.
				if (newValue instanceof UnsignedByte)
					v = ((UnsignedByte) newValue).byteValue();
				else if (newValue instanceof UnsignedInteger)
					v = ((UnsignedInteger) newValue).byteValue();
				eventNotifier = EventNotifierClass
						.getSet(v);
			}
		} else
			super.writeAttributeValue(attributeId, newValue, statusCode,
					sourceTimestamp, sourcePicoSeconds);
	}

}
