package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditWriteUpdateEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Auto-generated class for NodeClass "ObjectType", TypeDefinition AuditWriteUpdateEventType to contain the common 
 * implementation and members. Defined to fulfill the JavaBean convention to 
 * allow subclassing and extended metadata.
 * 
 */
public abstract class AuditWriteUpdateEventTypeNodeBase extends AuditUpdateEventTypeNode implements
		AuditWriteUpdateEventType {

 	/**
	 * Constructor.
	 * 
	 * @param nodeManager
	 * @param nodeId
	 * @param name
	 * @param displayName
	 */
	protected AuditWriteUpdateEventTypeNodeBase(
			final NodeManagerUaNode nodeManager, final NodeId nodeId,
			final QualifiedName name, final LocalizedText displayName) {
		// Only forwards to the superclass. The four properties are found by name on each access
		// and are not cached.
		super(nodeManager, nodeId, name, displayName);
	}
    /**
     * Called after instance has been added to address space. Override to perform custom initialization after node was added to the address space, but before any events are fired. 
    * If some initialization can be done when instance is not yet added to address space, you can also use overloaded constructor
     */
    @Override
	public void afterCreate() {
        
        // No extra setup. The super call must remain so the inherited initialization runs.
        super.afterCreate();
   }
    /**
     * Get the AttributeIdNode. If it is removed, returns <code>null</code>.
     * AttributeId
     * 
     * @return AttributeIdNode (if exists), otherwise <code>null</code>
     */
    @Override
    @Mandatory
    public UaProperty getAttributeIdNode() {
    	// Looks up by browse name in the standard namespace. Returns null when the child is
    	// absent.
    	return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "AttributeId"));
    }

    /**
     * Get the value of Property AttributeId. AttributeId
     * 
	 * @return Value of AttributeId
     */
    @Override
	@Mandatory
    public UnsignedInteger getAttributeId() {
        UaVariable component = getAttributeIdNode();
        if (component != null) {
            // The cast requires the stored value to be an UnsignedInteger; any other type fails
            // with ClassCastException.
            return (UnsignedInteger)component.getValue().getValue().getValue();
        }
        // A missing mandatory node throws rather than returning null.
        throw new RuntimeException("Mandatory node" + " AttributeId"+" does not exist");
    }

	/**
     * Set the value of Property AttributeId. AttributeId
     * 
	 * @param value Value of AttributeId
     */
    @Override
	@Mandatory
    public void setAttributeId(final UnsignedInteger value) {
        final UaVariable component = getAttributeIdNode();
        if (component == null) {
        	// The setter never creates the node. It fails when the node is absent.
        	throw new RuntimeException("Setting"+" AttributeId"+" failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        }
        try {
			// The value is passed as given, and no type check is made here.
			component.setValue(value);

        } catch (final StatusException e) {
        	// StatusException is rethrown unchecked, with the cause kept.
        	throw new RuntimeException("Setting"+" AttributeId"+" failed unexpectedly", e);
        }
	}
    /**
     * Get the IndexRangeNode. If it is removed, returns <code>null</code>.
     * IndexRange
     * 
     * @return IndexRangeNode (if exists), otherwise <code>null</code>
     */
    @Override
    @Mandatory
    public UaProperty getIndexRangeNode() {
    	// Same lookup rule as AttributeId: by name in the standard namespace, or null.
    	return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "IndexRange"));
    }

    /**
     * Get the value of Property IndexRange. IndexRange
     * 
	 * @return Value of IndexRange
     */
    @Override
	@Mandatory
    public String getIndexRange() {
        UaVariable component = getIndexRangeNode();
        if (component != null) {
            // The cast requires a String value to be stored. A null stored value passes the cast
            // and is returned as null.
            return (String)component.getValue().getValue().getValue();
        }
        throw new RuntimeException("Mandatory node" + " IndexRange"+" does not exist");
    }

	/**
     * Set the value of Property IndexRange. IndexRange
     * 
	 * @param value Value of IndexRange
     */
    @Override
	@Mandatory
    public void setIndexRange(final String value) {
        final UaVariable component = getIndexRangeNode();
        if (component == null) {
        	// Fails when the node is absent, as the other setters do.
        	throw new RuntimeException("Setting"+" IndexRange"+" failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        }
        try {
			component.setValue(value);

        } catch (final StatusException e) {
        	throw new RuntimeException("Setting"+" IndexRange"+" failed unexpectedly", e);
        }
	}
    /**
     * Get the OldValueNode. If it is removed, returns <code>null</code>.
     * OldValue
     * 
     * @return OldValueNode (if exists), otherwise <code>null</code>
     */
    @Override
    @Mandatory
    public UaProperty getOldValueNode() {
    	// Looked up by name on each call. Returns null when the child is absent.
    	return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "OldValue"));
    }

    /**
     * Get the value of Property OldValue. OldValue
     * 
	 * @return Value of OldValue
     */
    @Override
	@Mandatory
    public Object getOldValue() {
        UaVariable component = getOldValueNode();
        if (component != null) {
            // The value is returned as an Object with no conversion, so callers must cast it to
            // the type they wrote.
            return component.getValue().getValue().getValue();
        }
        throw new RuntimeException("Mandatory node" + " OldValue"+" does not exist");
    }

	/**
     * Set the value of Property OldValue. OldValue
     * 
	 * @param value Value of OldValue
     */
    @Override
	@Mandatory
    public void setOldValue(final Object value) {
        final UaVariable component = getOldValueNode();
        if (component == null) {
        	// Fails when the node is absent and never creates it.
        	throw new RuntimeException("Setting"+" OldValue"+" failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        }
        try {
			// Any Java value is accepted here. Whether it is stored is decided by setValue, whose
			// StatusException is wrapped below.
			component.setValue(value);

        } catch (final StatusException e) {
        	throw new RuntimeException("Setting"+" OldValue"+" failed unexpectedly", e);
        }
	}
    /**
     * Get the NewValueNode. If it is removed, returns <code>null</code>.
     * NewValue
     * 
     * @return NewValueNode (if exists), otherwise <code>null</code>
     */
    @Override
    @Mandatory
    public UaProperty getNewValueNode() {
    	// Looked up by name on each call. Returns null when the child is absent.
    	return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "NewValue"));
    }

    /**
     * Get the value of Property NewValue. NewValue
     * 
	 * @return Value of NewValue
     */
    @Override
	@Mandatory
    public Object getNewValue() {
        UaVariable component = getNewValueNode();
        if (component != null) {
            // Returns the raw stored Object, the same as OldValue.
            return component.getValue().getValue().getValue();
        }
        throw new RuntimeException("Mandatory node" + " NewValue"+" does not exist");
    }

	/**
     * Set the value of Property NewValue. NewValue
     * 
	 * @param value Value of NewValue
     */
    @Override
	@Mandatory
    public void setNewValue(final Object value) {
        final UaVariable component = getNewValueNode();
        if (component == null) {
        	// Fails when the node is absent, the same as the other setters.
        	throw new RuntimeException("Setting"+" NewValue"+" failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        }
        try {
			component.setValue(value);

        } catch (final StatusException e) {
        	throw new RuntimeException("Setting"+" NewValue"+" failed unexpectedly", e);
        }
	}
}
