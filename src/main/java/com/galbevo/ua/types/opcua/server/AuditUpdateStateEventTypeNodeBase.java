package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditUpdateStateEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Auto-generated class for NodeClass "ObjectType", TypeDefinition AuditUpdateStateEventType to contain the common 
 * implementation and members. Defined to fulfill the JavaBean convention to 
 * allow subclassing and extended metadata.
 * 
 */
public abstract class AuditUpdateStateEventTypeNodeBase extends AuditUpdateMethodEventTypeNode implements
		AuditUpdateStateEventType {

 	/**
	 * Constructor.
	 * 
	 * @param nodeManager
	 * @param nodeId
	 * @param name
	 * @param displayName
	 */
	protected AuditUpdateStateEventTypeNodeBase(
			final NodeManagerUaNode nodeManager, final NodeId nodeId,
			final QualifiedName name, final LocalizedText displayName) {
		// Only forwards to the superclass constructor. Property nodes are not held in fields; each
		// accessor looks them up by name on every call.
		super(nodeManager, nodeId, name, displayName);
	}
    /**
     * Called after instance has been added to address space. Override to perform custom initialization after node was added to the address space, but before any events are fired. 
    * If some initialization can be done when instance is not yet added to address space, you can also use overloaded constructor
     */
    @Override
	public void afterCreate() {
        
        // No extra setup for this type. The super call must stay so that the inherited
        // initialization still runs after the node is added.
        super.afterCreate();
   }
    /**
     * Get the OldStateIdNode. If it is removed, returns <code>null</code>.
     * OldStateId
     * 
     * @return OldStateIdNode (if exists), otherwise <code>null</code>
     */
    @Override
    @Mandatory
    public UaProperty getOldStateIdNode() {
    	// Looks up the property by browse name in the standard OPC UA namespace. Returns null when
    	// no such child exists.
    	return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "OldStateId"));
    }

    /**
     * Get the value of Property OldStateId. OldStateId
     * 
	 * @return Value of OldStateId
     */
    @Override
	@Mandatory
    public Object getOldStateId() {
        UaVariable component = getOldStateIdNode();
        if (component != null) {
            // Unwraps the node's current DataValue and Variant to the plain Java value. The value
            // is not converted, so its runtime type is whatever was last stored.
            return component.getValue().getValue().getValue();
        }
        // A missing mandatory property is reported as an unchecked exception, never as a null
        // result.
        throw new RuntimeException("Mandatory node" + " OldStateId"+" does not exist");
    }

	/**
     * Set the value of Property OldStateId. OldStateId
     * 
	 * @param value Value of OldStateId
     */
    @Override
	@Mandatory
    public void setOldStateId(final Object value) {
        final UaVariable component = getOldStateIdNode();
        if (component == null) {
        	// The setter fails at once when the node is absent and never creates it.
        	throw new RuntimeException("Setting"+" OldStateId"+" failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        }
        try {
			component.setValue(value);

        } catch (final StatusException e) {
        	// The checked StatusException from the write is rethrown unchecked, with the original
        	// kept as the cause.
        	throw new RuntimeException("Setting"+" OldStateId"+" failed unexpectedly", e);
        }
	}
    /**
     * Get the NewStateIdNode. If it is removed, returns <code>null</code>.
     * NewStateId
     * 
     * @return NewStateIdNode (if exists), otherwise <code>null</code>
     */
    @Override
    @Mandatory
    public UaProperty getNewStateIdNode() {
    	return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "NewStateId"));
    }

    /**
     * Get the value of Property NewStateId. NewStateId
     * 
	 * @return Value of NewStateId
     */
    @Override
	@Mandatory
    public Object getNewStateId() {
        UaVariable component = getNewStateIdNode();
        if (component != null) {
            // Same unwrapping as OldStateId. A null node is handled by the exception below.
            return component.getValue().getValue().getValue();
        }
        throw new RuntimeException("Mandatory node" + " NewStateId"+" does not exist");
    }

	/**
     * Set the value of Property NewStateId. NewStateId
     * 
	 * @param value Value of NewStateId
     */
    @Override
	@Mandatory
    public void setNewStateId(final Object value) {
        final UaVariable component = getNewStateIdNode();
        if (component == null) {
        	// As with OldStateId, the write fails when the node is absent.
        	throw new RuntimeException("Setting"+" NewStateId"+" failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        }
        try {
			component.setValue(value);

        } catch (final StatusException e) {
        	throw new RuntimeException("Setting"+" NewStateId"+" failed unexpectedly", e);
        }
	}
}
