package com.galbevo.ua.client.nodes;

import com.galbevo.ua.EventNotifierClass;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.WriteAccess;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaView;

import java.util.EnumSet;
import java.util.List;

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
import org.opcfoundation.ua.core.NodeAttributes;
import org.opcfoundation.ua.core.NodeClass;
import org.opcfoundation.ua.core.ViewAttributes;

/**
 * Implements UaView.
 */
public class UaViewImpl extends UaNodeImpl implements UaView {
	/**
	 * BrowseName under which the ViewVersion Property is looked up by getViewVersion and written
	 * by setViewVersion; both must use the same name.
	 */
	private static QualifiedName viewVersionName = new QualifiedName(
			"ViewVersion");

	/**
	 * Keeps false until set by the full constructor, setAttributes, setContainsNoLoops or an
	 * attribute write.
	 */
	private boolean containsNoLoops = false;

	/**
	 * Starts as EventNotifierClass.NONE until a constructor, setter or attribute write replaces
	 * it.
	 */
	private EnumSet<EventNotifierClass> eventNotifier = EventNotifierClass.NONE;

	/**
	 * Constructs an instance with a NodeId and displayName
	 *
	 * @param addressSpace
	 * @param nodeId
	 * @param browseName
	 * @param displayName
	 */
	public UaViewImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	/**
	 * Constructs an instance with all attributes.
	 *
	 * @param addressSpace
	 * @param nodeId
	 * @param browseName
	 * @param displayName
	 * @param description
	 * @param writeMask
	 * @param userWriteMask
	 * @param references
	 * @param properties
	 * @param containsNoLoops
	 * @param eventNotifier
	 */
	public UaViewImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName,
			LocalizedText description, EnumSet<WriteAccess> writeMask,
			EnumSet<WriteAccess> userWriteMask, UaClientReference[] references,
			UaProperty[] properties, boolean containsNoLoops,
			EnumSet<EventNotifierClass> eventNotifier) {
		super(addressSpace, nodeId, browseName, displayName, description,
				writeMask, userWriteMask, references, properties);
		this.containsNoLoops = containsNoLoops;
		// The given set is stored by reference, so later changes by the caller show through
		// getEventNotifier.
		this.eventNotifier = eventNotifier;
	}

	@Override
	public Boolean getContainsNoLoops() {
		return this.containsNoLoops;
	}

	@Override
	public EnumSet<EventNotifierClass> getEventNotifier() {
		return this.eventNotifier;
	}

	@Override
	public final NodeClass getNodeClass() {
		return NodeClass.View;
	}

	@Override
	public UaProperty getViewVersion() {
		return getProperty(viewVersionName);
	}

	public void setAttributes(ViewAttributes viewAttributes) {
		// ContainsNoLoops must not be null here; the field is a primitive boolean, so unboxing
		// null throws NullPointerException.
		setContainsNoLoops(viewAttributes.getContainsNoLoops());
		setEventNotifier(EventNotifierClass.getSet(viewAttributes
				.getEventNotifier()));
		super.setAttributes(viewAttributes);
	}

	@Override
	public void setContainsNoLoops(Boolean containsNoLoops) {
		this.containsNoLoops = containsNoLoops;
	}

	@Override
	public void setEventNotifier(EnumSet<EventNotifierClass> eventNotifier) {
		this.eventNotifier = eventNotifier;
	}

	@Override
	public String toString() {
		// No view-specific fields are appended; the output is that of the base class.
		return super.toString();
	}

	/**
	 * Adds the attributes supported by this node to the list
	 *
	 * @param supportedAttributes
	 */
	@Override
	protected void initSupportedAttributes(
			List<UnsignedInteger> supportedAttributes) {
		super.initSupportedAttributes(supportedAttributes);
		// Base attributes come first, then the two View attributes, so callers can rely on that
		// order.
		supportedAttributes.add(Attributes.ContainsNoLoops);
		supportedAttributes.add(Attributes.EventNotifier);
	}

	/**
	 * Implements reading an Attribute value.
	 *
	 * @param attributeId
	 * @param value
	 * @throws StatusException
	 */
	@Override
	protected void readAttributeValue(UnsignedInteger attributeId,
			DataValue value) throws StatusException {
		// EventNotifier is kept as an EnumSet but read out as its numeric mask. ContainsNoLoops
		// is read from its field; all other attributes go to the base class.
		if (attributeId.equals(Attributes.ContainsNoLoops)) {
			value.setValue(new Variant(containsNoLoops));
			return;
		}
		if (attributeId.equals(Attributes.EventNotifier)) {
			value.setValue(new Variant(EventNotifierClass
					.getMask(eventNotifier)));
			return;
		}
		super.readAttributeValue(attributeId, value);
	}

	protected void setViewVersion(Integer viewVersion) throws StatusException {
		setPropertyValue(viewVersionName, viewVersion);
	}

	@Override
	protected void writeAttributeValue(UnsignedInteger attribute, Object value,
			StatusCode status, DateTime sourceTimestamp, UnsignedShort sourcePicoseconds)
			throws StatusException {
		if (attribute.equals(Attributes.ContainsNoLoops) && value instanceof Boolean) {
			containsNoLoops = (Boolean) value;
			return;
		}
		if (attribute.equals(Attributes.EventNotifier)) {
			// A write may carry either a ready EnumSet or a numeric mask.
			if (value instanceof EnumSet<?>)
				eventNotifier = (EnumSet<EventNotifierClass>) value;
			else {
				// Any other value type leaves the mask at 0 before it is converted with getSet.
				byte number = 0;
				if (value instanceof UnsignedByte)
					number = ((UnsignedByte) value).byteValue();
				else if (value instanceof UnsignedInteger)
					number = ((UnsignedInteger) value).byteValue();
				eventNotifier = EventNotifierClass.getSet(number);
			}
			// Returns without calling the base class, which never sees EventNotifier writes.
			return;
		}
		super.writeAttributeValue(attribute, value, status, sourceTimestamp,
				sourcePicoseconds);
	}

	@Override
	public NodeAttributes getAttributes() {
		return getAttributes(new ViewAttributes());
	}

	protected NodeAttributes getAttributes(ViewAttributes attrs) {
		// The base class fills the common attributes first; the View fields are then added to the
		// same object.
		super.getAttributes(attrs);
		attrs.setContainsNoLoops(getContainsNoLoops());
		attrs.setEventNotifier(EventNotifierClass.getMask(getEventNotifier()));
		return attrs;
	}
}
