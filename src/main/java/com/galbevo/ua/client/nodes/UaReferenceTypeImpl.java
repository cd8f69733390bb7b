/*
 * Models an OPC UA ReferenceType node by adding a symmetric flag and an inverse name to the type
 * base. The setters keep the two fields consistent: a non-null inverse name makes the type
 * asymmetric, and setting symmetric to true clears the inverse name. getInverseName returns the
 * display name for symmetric types. Attribute reads and writes for Symmetric and InverseName are
 * answered here and all other attributes pass to UaTypeImpl. The getAttributes and setAttributes
 * pair converts to and from ReferenceTypeAttributes.
 */
package com.galbevo.ua.client.nodes;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.WriteAccess;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaReferenceType;

import java.util.EnumSet;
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

/**
 * Class to represent reference types in the address space
 * 
 */
public class UaReferenceTypeImpl extends UaTypeImpl implements UaReferenceType {

	/**
	 * With these defaults, the constructors that take no inverse name produce a symmetric type
	 * with no stored inverse name.
	 */
	private LocalizedText inverseName = null;
	private Boolean symmetric = true;

	/**
	 * A convenience method to create a symmetric reference.
	 * 
	 * @param addressSpace
	 * @param nodeId
	 * @param browseName
	 * @param displayName
	 */
	public UaReferenceTypeImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	public UaReferenceTypeImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName,
			LocalizedText inverseName) {
		super(addressSpace, nodeId, browseName, displayName);
		// Any use of this constructor marks the type asymmetric, even when the given inverseName
		// is null.
		this.symmetric = false;
		this.inverseName = inverseName;
	}

	public UaReferenceTypeImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName,
			LocalizedText description, EnumSet<WriteAccess> writeAccess,
			EnumSet<WriteAccess> userWriteAccess,
			UaClientReference[] references, UaProperty[] properties,
			Boolean isAbstract, Boolean symmetric, LocalizedText inverseName) {
		super(addressSpace, nodeId, browseName, displayName, description,
				writeAccess, userWriteAccess, references, properties, isAbstract);
		// Both values are stored as given and are not reconciled, so symmetric true together with
		// a non-null inverseName keeps both.
		this.symmetric = symmetric;
		this.inverseName = inverseName;
	}

	/**
	 * A convenience method to create a symmetric reference. DisplayName and
	 * BrowseName is created with the given name.
	 * 
	 * @param addressSpace
	 * @param nodeId
	 * @param browseName
	 * @param locale
	 */
	public UaReferenceTypeImpl(AddressSpace addressSpace, NodeId nodeId,
			String browseName, Locale locale) {
		super(addressSpace, nodeId, browseName, locale);
	}

	/**
	 * A convenience method to create an asymmetric reference. DisplayName and
	 * BrowseName is created with the given name.
	 * 
	 * @param addressSpace
	 * @param nodeId
	 * @param browseName
	 * @param inverseName
	 * @param locale
	 */
	public UaReferenceTypeImpl(AddressSpace addressSpace, NodeId nodeId,
			String browseName, String inverseName, Locale locale) {
		super(addressSpace, nodeId, browseName, locale);
		this.symmetric = false;
		// The inverse name is wrapped in the same locale as the display name.
		this.inverseName = new LocalizedText(inverseName, locale);
	}

	/*
	 * ( non-Javadoc)
	 * @see com.galbevo.ua.nodes.UaReferenceType#getInverseName()
	 */
	public LocalizedText getInverseName() {
		// For a symmetric type the display name also serves as the inverse name. For example, a
		// symmetric type displayed as "Connects" reports "Connects" here.
		if (this.symmetric)
			return this.getDisplayName();
		return this.inverseName;
	}

	@Override
	public final NodeClass getNodeClass() {
		return NodeClass.ReferenceType;
	}

	/*
	 * ( non-Javadoc)
	 * @see com.galbevo.ua.nodes.UaReferenceType#getSymmetric()
	 */
	public Boolean getSymmetric() {
		return symmetric;
	}

	public void setAttributes(ReferenceTypeAttributes attrs) {
		// The order matters. setInverseName first derives symmetric from whether the name is null,
		// and then the explicit Symmetric value overwrites it. For example, attrs with Symmetric
		// true and InverseName "X" end as symmetric with a null inverse name.
		setInverseName(attrs.getInverseName());
		setSymmetric(attrs.getSymmetric());
		super.setAttributes(attrs);
	}

	/*
	 * ( non-Javadoc)
	 * @see com.galbevo.ua.nodes.UaReferenceType#setInverseName(org.opcfoundation
	 * .ua.builtintypes.LocalizedText)
	 */
	public void setInverseName(LocalizedText text) {
		this.inverseName = text;
		// A null text means symmetric and any non-null text means asymmetric.
		this.symmetric = (text == null);
	}

	/*
	 * ( non-Javadoc)
	 * @see
	 * com.galbevo.ua.nodes.UaReferenceType#setSymmetric(java.lang.Boolean)
	 */
	public void setSymmetric(Boolean value) {
		this.symmetric = value;
		// Only true clears the inverse name, and false leaves any stored name in place.
		if (value)
			this.inverseName = null;
	}

	/**
	 * Prints the raw fields, so a symmetric type shows a null InverseName rather than the
	 * display-name fallback.
	 */
	public String toString() {
		return super.toString()
				+ String.format(", Symmetric=%s, InverseName=%s", symmetric,
						inverseName);
	}

	@Override
	protected void initSupportedAttributes(List<UnsignedInteger> list) {
		super.initSupportedAttributes(list);
		list.add(Attributes.Symmetric);
		list.add(Attributes.InverseName);
	}

	@Override
	protected void readAttributeValue(UnsignedInteger attrId, DataValue value)
			throws StatusException {
		// Reads the stored field directly, so unlike getInverseName it does not substitute the
		// display name for symmetric types.
		if (attrId.equals(Attributes.Symmetric))
			value.setValue(new Variant(symmetric));
		else if (attrId.equals(Attributes.InverseName))
			value.setValue(new Variant(inverseName));
		else
			super.readAttributeValue(attrId, value);
	}

	@Override
	protected void writeAttributeValue(UnsignedInteger attrId, Object value,
			StatusCode code, DateTime sourceTimestamp, UnsignedShort sourcePicoseconds)
			throws StatusException {
		// Assigns the fields directly instead of calling the setters. Writing Symmetric true
		// therefore keeps any inverse name, and writing InverseName leaves symmetric unchanged. A
		// value of another type fails the cast with a ClassCastException.
		if (attrId.equals(Attributes.Symmetric))
			this.symmetric = (Boolean) value;
		else if (attrId.equals(Attributes.InverseName))
			this.inverseName = (LocalizedText) value;
		else
			super.writeAttributeValue(attrId, value, code, sourceTimestamp, sourcePicoseconds);
	}

	@Override
	public NodeAttributes getAttributes() {
		return getAttributes(new ReferenceTypeAttributes());
	}

	protected ReferenceTypeAttributes getAttributes(ReferenceTypeAttributes a) {
		super.getAttributes(a);
		// Goes through getInverseName, so a symmetric type exports its display name as the inverse
		// name.
		a.setInverseName(getInverseName());
		a.setIsAbstract(getIsAbstract());
		a.setSymmetric(getSymmetric());
		return a;
	}

}
