/*
 * Creates a new Object or Variable through the node manager's node factory, based on the node in
 * the parameters. A type maps to its instance class and uses its own id as the type definition. An
 * instance keeps its class and its declared type definition. A Method node is returned as it is.
 */
package com.galbevo.ua.server;

import com.galbevo.ua.nodes.UaInstance;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaType;

import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.core.NodeClass;

/**
 * The DefaultInstantiationStrategy is the default implementation of {@link InstantiationStrategy},
 * instances of this interface can be used with {@link UaNodeBuilderConfiguration} to configure the
 * behavior how and what kind of instances of {@link UaNode} should be created
 */
public class DefaultInstantiationStrategy
        implements InstantiationStrategy {

    @Override
    public UaNode createInstance(InstantiationParameters params) {
        final NodeClass nodeClass;

        // Example: an ObjectType gives NodeClass.Object and a Variable stays Variable. Any other
        // class, such as ReferenceType, is rejected.
        switch (params.getNode().getNodeClass()) {
            case VariableType:
                nodeClass = NodeClass.Variable;
                break;
            case ObjectType:
                nodeClass = NodeClass.Object;
                break;
            case Method:
                // Returns the Method node itself; no new node is created.
                return params.getNode();
            case Variable:
            case Object:
                nodeClass = params.getNode().getNodeClass();
                break;
            default:
                throw new UaInstantiationException("DefaultInstantiationStrategy: the NodeClass of InstanceDeclaration is unsupported:" + params.getNode().getNodeClass());
        }

        ExpandedNodeId typeDefinitionId = null;

        if (params.getNode() instanceof UaInstance) {
            typeDefinitionId = ((UaInstance) params.getNode()).getTypeDefinitionId();
        }

        // Checked after UaInstance, so a node that is both takes its own id, converted through the
        // namespace table, as the type definition.
        if (params.getNode() instanceof UaType) {
            typeDefinitionId = params.getNodeManager().getNamespaceTable().toExpandedNodeId(params.getNode().getNodeId());
        }

        if (typeDefinitionId != null) {
            return params.getNodeManager().getNodeFactory().createNode(nodeClass, params.getNodeId(), params.getBrowseName(), params.getDisplayName(), typeDefinitionId);
        } else {
            // Reached for a Variable or Object whose node gives no type definition, whether a null
            // one or because it is neither UaInstance nor UaType.
            throw new UaInstantiationException("DefaultInstantiationStrategy: instancedeclaration does not have typedefinition, is not Method or Type");
        }
    }

    @Override
    public boolean createsCompleteHierarchy() {
        return false;
    }
}
