package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.core.NamingRuleType;

/**
 * The ModellingRuleType is used to indicate the Object is a ModellingRule.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=77")
public interface ModellingRuleType extends BaseObjectType {
    /**
     * NamingRule is the only property of this type and is mandatory. Its NamingRuleType value
     * governs how instance Nodes created under this rule are named.
     */
    public static final String NAMING_RULE = "NamingRule";

    /**
     * The Node responsible for reflecting and setting the value of the
     * "NamingRule" elementary Property.
     */
    @Mandatory
    UaProperty getNamingRuleNode();

    /**
     * The naming of the instance Nodes.
     */
    @Mandatory
    NamingRuleType getNamingRule();

    /**
     * The naming of the instance Nodes.
     */
    @Mandatory
    void setNamingRule(NamingRuleType value) throws StatusException;
}
