/*
 * Represents an OPC UA ObjectType node on the client side by adding, on top of the shared type
 * behaviour of UaTypeImpl, a fixed NodeClass.ObjectType and an icon property. The icon is read and
 * written through the node's property map under the UaObjectType.ICON_PROPERTY key. setAttributes
 * and getAttributes convert between the node and an ObjectTypeAttributes structure. Only
 * IsAbstract is handled here, and every other field is left to the superclass.
 */
package com.galbevo.ua.client.nodes;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.WriteAccess;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.UaObjectType;
import com.galbevo.ua.nodes.UaProperty;

import java.util.EnumSet;
import java.util.Locale;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.NodeAttributes;
import org.opcfoundation.ua.core.NodeClass;
import org.opcfoundation.ua.core.ObjectTypeAttributes;

public class UaObjectTypeImpl extends UaTypeImpl implements UaObjectType {

	public UaObjectTypeImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	public UaObjectTypeImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName,
			LocalizedText description, EnumSet<WriteAccess> writeAccess,
			EnumSet<WriteAccess> userWriteAccess,
			UaClientReference[] references, UaProperty[] properties,
			Boolean isAbstract) {
		super(addressSpace, nodeId, browseName, displayName, description,
				writeAccess, userWriteAccess, references, properties, isAbstract);
	}

	/**
	 * Convenience constructor with String BrowseName
	 * 
	 * @param addressSpace
	 * @param nodeId
	 * @param browseName
	 * @param locale
	 */
	public UaObjectTypeImpl(AddressSpace addressSpace, NodeId nodeId,
			String browseName, Locale locale) {
		// The single string supplies both names: a QualifiedName for the browse name and a
		// LocalizedText in the given locale for the display name.
		this(addressSpace, nodeId, new QualifiedName(browseName),
				new LocalizedText(browseName, locale));
	}

	@Override
	public UaProperty getIcon() {
		return getProperty(UaObjectType.ICON_PROPERTY);
	}

	@Override
	public final NodeClass getNodeClass() {
		return NodeClass.ObjectType;
	}

	public void setAttributes(ObjectTypeAttributes attrs) {
		// IsAbstract is the only ObjectType-specific attribute, so it is copied here and the
		// common node attributes are left to the superclass.
		setIsAbstract(attrs.getIsAbstract());
		super.setAttributes(attrs);
	}

	@Override
	public void setIcon(UaProperty property) throws StatusException {
		// Stores the icon under the same key that getIcon reads, so a later getIcon returns this
		// property.
		this.setPropertyValue(UaObjectType.ICON_PROPERTY, property);
	}

	@Override
	public NodeAttributes getAttributes() {
		return getAttributes(new ObjectTypeAttributes());
	}

	/**
	 * Takes the target object so that the no-argument getAttributes can supply a fresh instance.
	 * The superclass fills the common fields first, and IsAbstract is set last.
	 */
	protected ObjectTypeAttributes getAttributes(ObjectTypeAttributes a) {
		super.getAttributes(a);
		a.setIsAbstract(getIsAbstract());
		return a;
	}

}
