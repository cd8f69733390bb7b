/*
 * After creation, a scalar variable whose data type is a structure gets one child variable per
 * structure field, and each child gets a listener that writes its changes back into this
 * variable's structure value. afterCreate finds the structure's Java class, reads its field list
 * from the shared StructureInfo cache and creates any missing children in the type definition's
 * namespace. getFieldDataTypeId picks each child's data type through a chain of fallbacks. Each
 * new child runs afterCreate in turn, so a field that is itself a structure can get children of
 * its own.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.ValueRanks;
import com.galbevo.ua.AnnotationUtils;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaType;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.StructureInfo;
import com.galbevo.ua.server.nodes.AbstractGeneratedVariableNode;
import com.galbevo.ua.types.opcua.BaseVariableType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.encoding.IEncodeable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * NodeClass: VariableType
 */
@SuppressWarnings({  "unused",  "rawtypes" })
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=62")
public class BaseVariableTypeNode
extends AbstractGeneratedVariableNode
implements BaseVariableType {

  public BaseVariableTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  // Package-visible so BaseVariableTypeNodeListener logs through the same logger.
  static final Logger logger = LoggerFactory.getLogger(BaseVariableTypeNode.class);

  /**
   * @see com.galbevo.ua.nodes.UaNode#afterCreate()
   */
  @SuppressWarnings("unchecked")
  @Override
  public void afterCreate() {
    // Runs before the structure check, so it happens for every variable, structured or not.
    semanticsChanged();

    /*
     * Only scalar variables (value rank -1) whose data type is a structure
     * get components for the structure fields
     */
    if (getValueRank() == ValueRanks.Scalar && getDataType() != null &&
        getDataType().inheritsFrom(Identifiers.Structure)) {
      Class<?> structureClass = getDataType().getJavaClass();
      // When the data type node has no Java class bound, the server's encodeable serializer is
      // asked for the class registered under the data type's expanded id.
      if (structureClass == null) {
        structureClass = this.getNodeManager().getServer().getEncoderContext().getEncodeableSerializer()
            .getClass(getNodeManager().getServer().getNamespaceTable()
                .toExpandedNodeId(getDataType().getNodeId()));
      }
      // With no class, or a class that is not a Structure, the method returns quietly and the
      // variable gets no field children.
      if (structureClass == null || !Structure.class.isAssignableFrom(structureClass)) {
        return;
      }
      logger.trace("ComplexTypeCheck {}", structureClass);
      StructureInfo structureInfo = getNodeManager().getNodeManagerTable().getStructureInfoCache()
          .getStructureInfo(structureClass.asSubclass(Structure.class));
      logger.trace("ComplexTypeCheck, getters and setters {}", structureInfo);

      // Determine the namespace index for the sub-components
      UaType typeDefinition = getTypeDefinition();
      if (typeDefinition == null) {
        return;
      }
      // Children use the type definition's namespace, not this node's: with a type definition in
      // namespace 2, a field "Speed" becomes the qualified name 2:"Speed".
      int namespaceIndex = typeDefinition.getNodeId().getNamespaceIndex();
      logger.trace("ComplexTypeCheck: determining namespaceIndex of sub-components to {}", namespaceIndex);
      // Create new nodes to expose the fields registered for the java getter
      // and setter methods
      for (String fieldName : structureInfo.getFields()) {
        QualifiedName qName = new QualifiedName(namespaceIndex, fieldName);
        UaNode comp = getComponent(qName);
        // An existing component with that name is kept rather than duplicated, but it still gets a
        // listener below.
        if (comp != null) {
          logger.trace("ComplexTypeCheck: Node has already the component named {}", qName);
        }
        else {
          BaseVariableTypeNode newComp = new BaseVariableTypeNode(getNodeManager(), getNodeManager()
              .createNodeId(this, qName), qName, new LocalizedText(fieldName));
          newComp.setValueRank(ValueRanks.Scalar);
          try {
            newComp.setDataTypeId(getFieldDataTypeId(fieldName, structureInfo));
          } catch (Exception e) {
            // A failed data type lookup is only logged; the child is still added, without a data
            // type id.
            logger.error("Could not set the DataType NodeId for node:{}", newComp, e);
          }
          addComponent(newComp);
          logger.trace("Created new component for {}, component={} ", this, newComp);
          // Called after addComponent, so the child is already attached under this node when its
          // own structure check runs.
          newComp.afterCreate();
          comp = newComp;
        }
        if (!(comp instanceof UaVariable)) {
          // A non-variable component under a field's name gets no listener, so changes to it never
          // reach this node's structure.
          logger.error("ERROR, the component is not UaVariable");
        }
        else {
          UaVariable uaVariable = (UaVariable) comp;
          uaVariable.addDataChangeListener(new BaseVariableTypeNodeListener(this, structureClass, structureInfo,
              fieldName));
        }
      }
    }
  }

  // Tries four sources in order: the standard data type converter, the serializer's id for
  // IEncodeable classes, a static field named ID, and a TypeDefinitionId annotation; if none
  // yields an id, it throws.
  private NodeId getFieldDataTypeId(String fieldName, StructureInfo structureInfo)
      throws Exception {
    Class<?> fieldType = structureInfo.getFieldJavaClass(fieldName);
    try {
      // Try to get the DataType node from the standard datatypes
      return this.getNodeManager().getNodeManagerTable().getDataTypeConverter().getDataTypeForJavaClass(fieldType)
          .getNodeId();
    } catch (Exception e1) {
      // Try to get the DataType node from the registered encoder class
      if (IEncodeable.class.isAssignableFrom(fieldType)) {
        try {
          return this.getNodeManager().getNamespaceTable().toNodeId(
              this.getNodeManager().getServer().getEncoderContext()
                  .getEncodeableSerializer().getNodeId((Class<? extends IEncodeable>) fieldType, null));
        } catch (Exception e2) {
          // Proceed to the next step.
        }
      }

      // Try to get the DataType node from the field holding the datatypeId
      try {
        // Reflection reads a static field named ID; a missing, non-static or non-NodeId field
        // throws and falls through to the annotation step.
        NodeId datatypeId = (NodeId) fieldType.getField("ID").get(null);
        if (datatypeId == null) {
          // A null ID is treated as a failure so that the annotation step still gets a chance.
          throw new Exception();
        }
        return datatypeId;
      } catch (Exception e3) {
        // Try to get the DataType node from a TypeDefinitionId annotation
        NodeId typeDefinitionNodeId = this.getNodeManager().getServer().getNamespaceTable()
            .toNodeId(AnnotationUtils.readTypeDefinitionId(fieldType));
        // A null id here is not returned; it falls through to the final exception.
        if (typeDefinitionNodeId != null) {
          return typeDefinitionNodeId;
        }
      }
      // Reached only when every fallback fails; afterCreate catches this and logs it.
      throw new Exception("Cannot find datatype id");
    }
  }

}
