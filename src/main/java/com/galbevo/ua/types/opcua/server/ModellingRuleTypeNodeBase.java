/*
 * Server-side node base for a modelling-rule object type that exposes one mandatory NamingRule
 * property. Each accessor looks the property up by qualified name in the OPC UA base namespace
 * when called, so reading or writing throws a RuntimeException if the node was never created.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.ModellingRuleType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.NamingRuleType;

public  abstract class ModellingRuleTypeNodeBase extends com.galbevo.ua.types.opcua.server.BaseObjectTypeNode implements ModellingRuleType {

	protected ModellingRuleTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);

	}


	/**
	 * Only the inherited post-creation hook runs, because this type declares no optional child
	 * components that would need their own afterCreate call.
	 */
	@Override
	public void afterCreate() {
		super.afterCreate();

	}


	@Override
	@Mandatory
	public UaProperty getNamingRuleNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "NamingRule"));
	}

	@Override
	@Mandatory
	public NamingRuleType getNamingRule() {
		UaVariable v;
		if((v = getNamingRuleNode())==null) throw new RuntimeException("Mandatory node NamingRule does not exist");
		// The property holds an integer code, which valueOf maps to the matching NamingRuleType
		// constant; a stored value of another type makes the Integer cast throw
		// ClassCastException.
		return NamingRuleType.valueOf(((Integer) v.getValue().getValue().getValue()));
	}

	@Override
	@Mandatory
	public void setNamingRule(NamingRuleType value) {
		UaVariable v;
		if((v = getNamingRuleNode())==null) throw new RuntimeException("Setting NamingRule failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		// The checked StatusException from the variable is rewrapped as unchecked with its cause
		// kept, so callers of the interface setter need not declare it.
		try { v.setValue(value); } catch (StatusException e) { throw new RuntimeException("Setting NamingRule failed unexpectedly",e); }
	}
}
