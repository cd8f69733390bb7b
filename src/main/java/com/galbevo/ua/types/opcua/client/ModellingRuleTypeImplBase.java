/*
 * Reads and writes the NamingRule property of a modelling rule object. The property is looked up
 * by browse name in the standard namespace on each access, and the getter converts its stored
 * integer into the NamingRuleType enumeration.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.ModellingRuleType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.NamingRuleType;

/**
 * A base class for instances of the 'ModellingRuleType' ObjectType subtype
 * of the 'BaseObjectType' information model type.
 */
public abstract class ModellingRuleTypeImplBase extends BaseObjectTypeImpl implements ModellingRuleType {

	protected ModellingRuleTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	@Override
	@Mandatory
	public UaProperty getNamingRuleNode() {
		return getProperty(this.getQualifiedName("http://opcfoundation.org/UA/", "NamingRule"));
	};

	@Override
	@Mandatory
	public NamingRuleType getNamingRule() {
		UaProperty component = getNamingRuleNode();
		// Although the property is marked Mandatory, getProperty may still not find it, and the
		// getter then returns null instead of failing.
		if (component == null) {
			return null;
		}
		// The stored value must be an Integer, or the cast throws ClassCastException; valueOf then
		// maps it to the matching NamingRuleType constant.
		return NamingRuleType.valueOf(((Integer) component.getValue().getValue().getValue()));
	};

	@Override
	@Mandatory
	public void setNamingRule(NamingRuleType value) throws StatusException {
		UaVariable component = getNamingRuleNode();
		if (component == null) {
			throw new RuntimeException("Setting NamingRule failed, the Optional node does not exist");
		}
		// The enum value is passed to setValue as is, not converted to an integer.
		component.setValue(value);
	};
}
