/*
 * Base for type nodes. It holds an IsAbstract flag and an optional Java class, and records the
 * type hierarchy as HasSubtype references. The supertype is the source node of the HasSubtype
 * reference looked up with the flag true, and addSubType adds the reference in the other
 * direction. inheritsFrom climbs that supertype chain recursively. IsAbstract is also exposed
 * through the generic attribute read and write paths.
 */
package com.galbevo.ua.client.nodes;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.WriteAccess;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaReference;
import com.galbevo.ua.nodes.UaType;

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
import org.opcfoundation.ua.core.Identifiers;

public abstract class UaTypeImpl extends UaNodeImpl implements UaType {

	/**
	 * Null until setJavaClass is called. It is protected, so subclasses can also assign it
	 * directly.
	 */
	protected Class<?> javaClass = null;
	private Boolean isAbstract = false;

	/**
	 * Convenience constructor with String BrowseName
	 * 
	 * @param addressSpace
	 * @param nodeId
	 * @param browseName
	 * @param locale
	 */
	public UaTypeImpl(AddressSpace addressSpace, NodeId nodeId,
			String browseName, Locale locale) {
		this(addressSpace, nodeId, new QualifiedName(browseName),
				new LocalizedText(browseName, locale));
	}

	protected UaTypeImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	protected UaTypeImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName,
			LocalizedText description, EnumSet<WriteAccess> writeAccess,
			EnumSet<WriteAccess> userWriteAccess,
			UaClientReference[] references, UaProperty[] properties,
			Boolean isAbstract) {
		super(addressSpace, nodeId, browseName, displayName, description,
				writeAccess, userWriteAccess, references, properties);
		this.isAbstract = isAbstract;
	}

	public void addSubType(UaType child) {
		// The false flag is the direction opposite to the one setSuperType and getSuperType use,
		// so this records the parent side of the relation.
		this.addReference(child, Identifiers.HasSubtype, false);
	}

	public Boolean getIsAbstract() {
		return isAbstract;
	}

	public Class<?> getJavaClass() {
		return javaClass;
	}

	public UaType getSuperType() {
		// Only one reference is consulted, and its source node is taken as the parent type.
		final UaReference r = getReference(Identifiers.HasSubtype, true);
		if (r == null)
			return null;

		return (UaType) r.getSourceNode();
	}

	public boolean hasSuperType() {
		// Performs a full lookup, so inheritsFrom resolves the reference twice at each level.
		return getSuperType() != null;
	}

	public boolean inheritsFrom(NodeId parentId) {
		// A null id never matches, and a type counts as inheriting from itself. For example, if C
		// is a subtype of B and B is a subtype of A, C.inheritsFrom(A's id) checks C, then B, then
		// A, and returns true.
		if (NodeId.isNull(parentId))
			return false;

		if (getNodeId().equals(parentId))
			return true;

		if (hasSuperType())
			return getSuperType().inheritsFrom(parentId);

		return false;
	}

	public boolean inheritsFrom(UaType parent) {
		if (parent == null)
			return false;

		// Compares node ids rather than object identity, so a different instance with the same id
		// still matches.
		if (getNodeId().equals(parent.getNodeId()))
			return true;

		if (hasSuperType())
			return getSuperType().inheritsFrom(parent);

		return false;
	}

	public void setIsAbstract(Boolean newValue) {
		isAbstract = newValue;
	}

	public void setJavaClass(Class<?> newJavaClass) {
		javaClass = newJavaClass;
	}

	public void setSuperType(UaType parent) {
		final UaReference r = getReference(Identifiers.HasSubtype, true); // old
																			// parent
		if (parent != null) {
			if (r != null)
				this.deleteReference(r);
			addReference(parent, Identifiers.HasSubtype, true);
		} else
			throw new RuntimeException(
					"null parent given to UaTypeNode.setSuperType()");

	}

	public String toString() {
		return super.toString() + ", IsAbstract=" + isAbstract;
	}

	@Override
	protected void initSupportedAttributes(List<UnsignedInteger> list) {
		super.initSupportedAttributes(list);
		list.add(Attributes.IsAbstract);
	}

	@Override
	protected void readAttributeValue(UnsignedInteger attrId, DataValue value)
			throws StatusException {
		// IsAbstract is the only attribute this level adds, and the read returns the stored flag.
		if (attrId.equals(Attributes.IsAbstract))
			value.setValue(new Variant(isAbstract));
		else
			super.readAttributeValue(attrId, value);
	}

	@Override
	protected void writeAttributeValue(UnsignedInteger attrId, Object value,
			StatusCode code, DateTime sourceTimestamp, UnsignedShort sourcePicoseconds)
			throws StatusException {
		// The value must be a Boolean, or the cast throws a ClassCastException.
		if (attrId.equals(Attributes.IsAbstract))
			this.isAbstract = (Boolean) value;
		else
			super.writeAttributeValue(attrId, value, code, sourceTimestamp, sourcePicoseconds);
	}

}
