package com.galbevo.ua.server.nodes;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaObjectType;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.server.NodeManagerUaNode;

import java.util.Locale;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.NodeAttributes;
import org.opcfoundation.ua.core.NodeClass;
import org.opcfoundation.ua.core.ObjectTypeAttributes;

/**
 * A node representing an Object Type ({@link UaObjectType}).
 */
public class UaObjectTypeNode extends UaTypeNode implements UaObjectType {

	/**
	 * Creates an instance with a qualified browseName and a localized
	 * displayName.
	 */
	public UaObjectTypeNode(NodeManagerUaNode nm, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nm, nodeId, browseName, displayName);
	}

	/**
	 * Creates an instance with a string browseName.
	 *
	 * @param locale
	 *            The locale to be used for the display name
	 */
	public UaObjectTypeNode(NodeManagerUaNode nm, NodeId nodeId, String browseName,
			Locale locale) {
		super(nm, nodeId, browseName, locale);
	}

	@Override
	public NodeAttributes getAttributes() {
		// Fills a fresh ObjectTypeAttributes through the overload below.
		return getAttributes(new ObjectTypeAttributes());
	}

	@Override
	public UaProperty getIcon() {
		// Uses the same icon property name as object instances.
		return getProperty(UaObjectType.ICON_PROPERTY);
	}

	@Override
	public final NodeClass getNodeClass() {
		return NodeClass.ObjectType;
	}

	@Override
	public void setAttributes(NodeAttributes attributes) {
		// attributes must be an ObjectTypeAttributes instance. IsAbstract is applied before the
		// superclass copies the common attributes.
		setIsAbstract(((ObjectTypeAttributes) attributes).getIsAbstract());
		super.setAttributes(attributes);
	}

	@Override
	public void setIcon(UaProperty icon) throws StatusException {
		// Stores the icon as the value of the icon property, under the same name getIcon reads.
		setPropertyValue(UaObjectType.ICON_PROPERTY, icon);
	}

	protected ObjectTypeAttributes getAttributes(ObjectTypeAttributes attributes) {
		// The common type attributes are filled first, then IsAbstract.
		super.getAttributes(attributes);
		attributes.setIsAbstract(getIsAbstract());
		return attributes;
	}
}
