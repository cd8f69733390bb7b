package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.CertificateGroupType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Auto-generated class for NodeClass "ObjectType", TypeDefinition CertificateGroupType to contain the common 
 * implementation and members. Defined to fulfill the JavaBean convention to 
 * allow subclassing and extended metadata.
 * 
 */
public abstract class CertificateGroupTypeNodeBase extends BaseObjectTypeNode implements
		CertificateGroupType {

 	/**
	 * Constructor.
	 * 
	 * @param nodeManager
	 * @param nodeId
	 * @param name
	 * @param displayName
	 */
	protected CertificateGroupTypeNodeBase(
			final NodeManagerUaNode nodeManager, final NodeId nodeId,
			final QualifiedName name, final LocalizedText displayName) {
		// Only forwards to the superclass. This type adds no members of its own.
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
}
