package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditUrlMismatchEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Auto-generated class for NodeClass "ObjectType", TypeDefinition AuditUrlMismatchEventType to contain the common 
 * implementation and members. Defined to fulfill the JavaBean convention to 
 * allow subclassing and extended metadata.
 * 
 */
public abstract class AuditUrlMismatchEventTypeNodeBase extends AuditCreateSessionEventTypeNode implements
		AuditUrlMismatchEventType {

 	/**
	 * Constructor.
	 * 
	 * @param nodeManager
	 * @param nodeId
	 * @param name
	 * @param displayName
	 */
	protected AuditUrlMismatchEventTypeNodeBase(
			final NodeManagerUaNode nodeManager, final NodeId nodeId,
			final QualifiedName name, final LocalizedText displayName) {
		// Only forwards to the superclass. The EndpointUrl property is looked up by name on each
		// access.
		super(nodeManager, nodeId, name, displayName);
	}
    /**
     * Called after instance has been added to address space. Override to perform custom initialization after node was added to the address space, but before any events are fired. 
    * If some initialization can be done when instance is not yet added to address space, you can also use overloaded constructor
     */
    @Override
	public void afterCreate() {
        
        // No extra setup. The super call keeps the inherited initialization running.
        super.afterCreate();
   }
    /**
     * Get the EndpointUrlNode. If it is removed, returns <code>null</code>.
     * EndpointUrl
     * 
     * @return EndpointUrlNode (if exists), otherwise <code>null</code>
     */
    @Override
    @Mandatory
    public UaProperty getEndpointUrlNode() {
    	// Looks up by browse name in the standard namespace. Returns null if the child is absent.
    	return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "EndpointUrl"));
    }

    /**
     * Get the value of Property EndpointUrl. EndpointUrl
     * 
	 * @return Value of EndpointUrl
     */
    @Override
	@Mandatory
    public String getEndpointUrl() {
        UaVariable component = getEndpointUrlNode();
        if (component != null) {
            // The cast fails with ClassCastException if a non-String value was stored in the
            // property.
            return (String)component.getValue().getValue().getValue();
        }
        // An absent mandatory node is an unchecked error rather than a null URL.
        throw new RuntimeException("Mandatory node" + " EndpointUrl"+" does not exist");
    }

	/**
     * Set the value of Property EndpointUrl. EndpointUrl
     * 
	 * @param value Value of EndpointUrl
     */
    @Override
	@Mandatory
    public void setEndpointUrl(final String value) {
        final UaVariable component = getEndpointUrlNode();
        if (component == null) {
        	// The setter does not create a missing node; it fails at once instead.
        	throw new RuntimeException("Setting"+" EndpointUrl"+" failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        }
        try {
			component.setValue(value);

        } catch (final StatusException e) {
        	// The write's StatusException is wrapped unchecked, and the cause is kept.
        	throw new RuntimeException("Setting"+" EndpointUrl"+" failed unexpectedly", e);
        }
	}
}
