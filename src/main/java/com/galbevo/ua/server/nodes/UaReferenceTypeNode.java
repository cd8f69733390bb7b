/*
 * Represents a ReferenceType node, keeping the Symmetric flag and InverseName together on top of
 * the type handling in UaTypeNode. The setters pair the two fields: a non-null inverse name means
 * non-symmetric, and a symmetric flag clears the name. For symmetric types, getInverseName returns
 * the display name in place of the stored inverse name.
 */
package com.galbevo.ua.server.nodes;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaReferenceType;
import com.galbevo.ua.server.NodeManagerUaNode;

import java.util.List;
import java.util.Locale;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.NodeAttributes;
import org.opcfoundation.ua.core.NodeClass;
import org.opcfoundation.ua.core.ReferenceTypeAttributes;

public class UaReferenceTypeNode extends UaTypeNode implements UaReferenceType {
	/**
	 * Starts symmetric, with no inverse name.
	 */
	private LocalizedText inverseName = null;
	private Boolean symmetric = true;

	/**
	 * Creates an instance with a qualified browseName and a localized
	 * displayName.
	 */
	public UaReferenceTypeNode(NodeManagerUaNode nm, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nm, nodeId, browseName, displayName);
	}

	/**
	 * Creates an instance with a string browseName.
	 *
	 * @param locale
	 *            The locale to be used for the display name
	 */
	public UaReferenceTypeNode(NodeManagerUaNode nm, NodeId nodeId,
			String browseName, Locale locale) {
		super(nm, nodeId, browseName, locale);
	}

	@Override
	public NodeAttributes getAttributes() {
		return getAttributes(new ReferenceTypeAttributes());
	}

	@Override
	public LocalizedText getInverseName() {
		// For a symmetric type the display name is returned in place of the stored field, which
		// setSymmetric keeps null.
		if (symmetric)
			return getDisplayName();
		return inverseName;
	}

	@Override
	public final NodeClass getNodeClass() {
		return NodeClass.ReferenceType;
	}

	@Override
	public Boolean getSymmetric() {
		return symmetric;
	}

	@Override
	public void setAttributes(NodeAttributes attributes) {
		// The inverse name is applied before Symmetric, so the explicit flag decides. A null name
		// with Symmetric false leaves a non-symmetric type with no inverse name, and a name with
		// Symmetric true ends with the name cleared.
		setInverseName(((ReferenceTypeAttributes) attributes).getInverseName());
		setSymmetric(((ReferenceTypeAttributes) attributes).getSymmetric());
		super.setAttributes(attributes);
	}

	@Override
	public void setInverseName(LocalizedText text) {
		inverseName = text;
		// Any non-null text makes the type non-symmetric; null makes it symmetric again.
		symmetric = (text == null);
	}

	@Override
	public void setSymmetric(Boolean symmetric) {
		this.symmetric = symmetric;
		// A null Boolean throws NullPointerException when unboxed here; false keeps any existing
		// inverse name.
		if (symmetric.booleanValue())
			inverseName = null;
	}

	@Override
	public String toString() {
		// Prints the raw fields, so a symmetric type shows InverseName=null rather than its
		// display name.
		return super.toString()
				+ String.format(", Symmetric=%s, InverseName=%s", symmetric,
						inverseName);
	}

	protected ReferenceTypeAttributes getAttributes(ReferenceTypeAttributes attributes) {
		super.getAttributes(attributes);
		// Uses getInverseName, so the snapshot carries the display name for symmetric types.
		attributes.setInverseName(getInverseName());
		attributes.setIsAbstract(getIsAbstract());
		attributes.setSymmetric(getSymmetric());
		return attributes;
	}

	@Override
	protected void initSupportedAttributes(List<UnsignedInteger> attributes) {
		super.initSupportedAttributes(attributes);
		attributes.add(Attributes.Symmetric);
		attributes.add(Attributes.InverseName);
	}

	@Override
	protected void readAttributeValue(UnsignedInteger attributeId,
			DataValue dataValue) throws StatusException {
		if (attributeId.equals(Attributes.Symmetric)) {
			dataValue.setValue(new Variant(symmetric));
		} else if (attributeId.equals(Attributes.InverseName)) {
			// Reads the raw field, unlike getAttributes, so a symmetric type set through the
			// setters reads back a null inverse name.
			dataValue.setValue(new Variant(inverseName));
		} else
			super.readAttributeValue(attributeId, dataValue);
	}

	@Override
	protected void writeAttributeValue(UnsignedInteger attributeId,
			Object newValue, StatusCode statusCode, DateTime sourceTimestamp,
			UnsignedShort sourcePicoSeconds) throws StatusException {
		if (attributeId.equals(Attributes.Symmetric)) {
			// These writes assign the fields directly with a cast, so the pairing done by
			// setSymmetric and setInverseName does not happen here. A value of another type throws
			// ClassCastException.
			symmetric = (Boolean) newValue;
		} else if (attributeId.equals(Attributes.InverseName)) {
			inverseName = (LocalizedText) newValue;
		} else
			super.writeAttributeValue(attributeId, newValue, statusCode,
					sourceTimestamp, sourcePicoSeconds);
	}

}
