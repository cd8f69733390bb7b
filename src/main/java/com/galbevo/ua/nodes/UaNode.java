package com.galbevo.ua.nodes;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.UaAddressSpace;
import com.galbevo.ua.WriteAccess;

import java.util.EnumSet;
import java.util.Locale;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.NodeAttributes;
import org.opcfoundation.ua.core.NodeClass;

/**
 * Common interface for all node kinds. Attributes are addressed by UnsignedInteger ids such as the
 * constants in Attributes.
 */
public interface UaNode {

	/**
	 * Returns address space containing this node
	 *
	 * @return
	 */
	public UaAddressSpace getAddressSpace();

	/**
	 * Add component to the list of components
	 *
	 * @param component
	 * @return reference between the Node and the Component
	 */
	public UaReference addComponent(UaNode component);

	/**
	 * Add property to list of properties
	 *
	 * @param property
	 * @return reference between the Node and the Property
	 */
	public UaReference addProperty(UaProperty property);

	/**
	 * Creates and adds a new reference to the Node
	 *
	 * @param target
	 *            the other end of the Reference
	 * @param referenceType
	 *            the referenceType to use
	 * @param isInverse
	 *            true, if the reference points from the target to this node
	 * @return the created reference or null if the Reference already exists
	 */
	public UaReference addReference(NodeId target, NodeId referenceType,
			boolean isInverse);

	/**
	 * Creates and adds a new reference to the Node
	 *
	 * @param target
	 *            the other end of the Reference
	 * @param referenceType
	 *            the referenceType to use
	 * @param isInverse
	 *            true, if the reference points from the target to this node
	 * @return the created reference or null if the Reference already exists
	 */
	public UaReference addReference(UaNode target, NodeId referenceType,
			boolean isInverse);

	/**
	 * The deleteReference overloads find a reference by its type, the other end and its direction.
	 * isInverse selects a reference that points towards this node.
	 */
	public UaReference deleteReference(ExpandedNodeId targetId,
			NodeId referenceTypeId, boolean isInverse);

	public UaReference deleteReference(NodeId targetId, NodeId referenceTypeId,
			boolean isInverse);

	public UaReference deleteReference(UaNode target, NodeId referenceTypeId,
			boolean isInverse);

	/**
	 * Removes the reference from the Node.
	 *
	 * @param reference
	 * @return the deleted reference
	 */
	public UaReference deleteReference(UaReference reference);

	/**
	 * Returns attribute values for the attributes in this Node.
	 *
	 * @return
	 */
	public NodeAttributes getAttributes();

	/**
	 * The BrowseName is the key matched by getComponent, getMethod and getProperty.
	 */
	public QualifiedName getBrowseName();

	/**
	 * Returns components for this Node
	 *
	 * @param browseName
	 *            the browseName for the component to retrieve
	 * @return null, if there was not Component with the given browseName
	 */
	public UaNode getComponent(QualifiedName browseName);

	/**
	 * Returns Components for this Node, ie. Nodes linked by
	 * HasComponent-Reference
	 *
	 * @return
	 */
	public UaNode[] getComponents();

	/**
	 * Description and DisplayName are LocalizedText; readAttribute with a Locale chooses the
	 * language that is returned.
	 */
	public LocalizedText getDescription();

	public LocalizedText getDisplayName();

	/**
	 * Returns all forward references for this node from the cache
	 *
	 * @param referenceTypeIds
	 * @return
	 */
	public UaReference[] getForwardReferences(NodeId... referenceTypeIds);

	/**
	 * Returns all inverse references for this node from the cache
	 *
	 * @param referenceTypeIds
	 * @return
	 */
	public UaReference[] getInverseReferences(NodeId... referenceTypeIds);

	/**
	 * Returns component Method for any HasComponent-Reference
	 *
	 * @param browseName
	 *            the browseName of the Method to look for
	 * @return the Method or null if no Method with the given browseName was found
	 * @throws ClassCastException
	 *             if the found component is not a Method
	 */
	@SuppressWarnings("rawtypes")
	public UaMethod getMethod(QualifiedName browseName)
			throws ClassCastException;

	/**
	 * @return the nodeClass
	 */
	@SuppressWarnings("rawtypes")
	public NodeClass getNodeClass();

	/**
	 * Nodes are identified by their NodeId; UaReference.getOppositeNode matches ends on it.
	 */
	public NodeId getNodeId();

	/**
	 * NodeVersion is held as a Property node, not as an attribute.
	 */
	public UaProperty getNodeVersion();

	public UaProperty[] getProperties();

	/**
	 * Looks up a Property by its BrowseName.
	 */
	public UaProperty getProperty(QualifiedName name);

	/**
	 * Reference with given parameters
	 *
	 * @param referenceTypeId
	 * @param isInverse
	 *            true for an inverse reference (pointing to this node), false for a forward one
	 * @return
	 */
	public UaReference getReference(NodeId referenceTypeId, boolean isInverse);

	/**
	 * Returns all references for this node from the cache
	 *
	 * @return
	 */
	public UaReference[] getReferences();

	/**
	 * Returns references for this node from the cache
	 *
	 * @param referenceType
	 *            If null, returns all References
	 * @param isInverse
	 *            true for inverse references (pointing to this node), false for forward ones
	 * @return
	 */
	public UaReference[] getReferences(NodeId referenceType, boolean isInverse);

	/**
	 * Returns the list of supported attributes
	 *
	 * @return
	 */
	public UnsignedInteger[] getSupportedAttributes();

	/**
	 * The UserWriteMask narrows the WriteMask to what the current user may write;
	 * hasUserWriteAccess checks it for one attribute.
	 */
	public EnumSet<WriteAccess> getUserWriteMask();

	/**
	 * The WriteMask holds one WriteAccess flag per writable attribute; hasWriteAccess checks it
	 * for one attribute.
	 */
	public EnumSet<WriteAccess> getWriteMask();

	/**
	 * Checks, if WriteUserMask for this node for this attribute is true
	 *
	 * @param attributeId
	 * @return
	 */
	public boolean hasUserWriteAccess(UnsignedInteger attributeId);

	/**
	 * Checks WriteMask for this node for this attribute
	 *
	 * @param attributeId
	 * @return
	 */
	public boolean hasWriteAccess(UnsignedInteger attributeId);

	/**
	 * Returns attribute value of the Attribute
	 *
	 * @param attributeId
	 * @return
	 */
	public DataValue readAttribute(UnsignedInteger attributeId);

	/**
	 * Reads the attribute value of the Attribute into the given value
	 *
	 * @param attributeId
	 * @param value
	 * @param locale
	 */
	public void readAttribute(UnsignedInteger attributeId, DataValue value,
			Locale locale);

	/**
	 * Removes Component (and any opposite HasComponent reference)
	 *
	 * @param component
	 * @return the removed component
	 */
	public UaNode removeComponent(UaNode component);

	/**
	 * Removes the property
	 *
	 * @param browseName
	 * @return
	 */
	public UaProperty removeProperty(QualifiedName browseName);

	/**
	 * Sets the value of this Node's attribute
	 *
	 * @param attributeId
	 * @param dataValue
	 * @throws StatusException
	 */
	public void setAttribute(UnsignedInteger attributeId, DataValue dataValue)
			throws StatusException;

	/**
	 * Sets attributes from NodeAttributes to the corresponding attributes in
	 * this node. The effect is the same as using setAttribute(Attributes.XXX) to
	 * each individual attribute, but this gives also the added service fault
	 * information for each attribute (if they could not be set properly)
	 *
	 * @param nodeAttributes
	 */
	public void setAttributes(NodeAttributes nodeAttributes);

	/**
	 * Sets the browsename
	 *
	 * @param browseName
	 */
	public void setBrowseName(QualifiedName browseName);

	/**
	 * Sets the description
	 *
	 * @param description
	 */
	public void setDescription(LocalizedText description);

	public void setDisplayName(LocalizedText displayName);

	/**
	 * Takes a whole array of references rather than one at a time.
	 */
	public void setReferences(UaReference[] references);

	public void setUserWriteMask(EnumSet<WriteAccess> userWriteMask);

	public void setWriteMask(EnumSet<WriteAccess> writeMask);

	/**
	 * Checks, if Attribute is supported
	 *
	 * @param attributeId
	 * @return
	 */
	public boolean supportsAttribute(UnsignedInteger attributeId);

	/**
	 * Writes the value to the Attribute
	 *
	 * @param attributeId
	 * @param dataValue
	 * @return true, if the value was set
	 */
	public boolean writeAttribute(UnsignedInteger attributeId, DataValue dataValue)
			throws StatusException;
}
