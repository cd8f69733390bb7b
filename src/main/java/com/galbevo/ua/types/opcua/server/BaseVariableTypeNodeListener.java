/*
 * Keeps a parent structure variable in step with one of its field children. afterCreate in
 * BaseVariableTypeNode attaches one listener to each field child. On a change of that child, the
 * listener copies the parent's current structure, or a new instance when none is set. It then
 * writes the new field value into the copy and sets the copy as the parent's value.
 */
package com.galbevo.ua.types.opcua.server;

import java.lang.reflect.Method;

import com.galbevo.ua.nodes.DataChangeListener;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.server.StructureDataValue;
import com.galbevo.ua.server.StructureInfo;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.Variant;

final class BaseVariableTypeNodeListener implements DataChangeListener {
  private Class structureClass;
  private StructureInfo structureInfo;
  private String fieldName;
  private BaseVariableTypeNode node;

  BaseVariableTypeNodeListener(BaseVariableTypeNode node, Class structureClass, StructureInfo structureInfo,
      String fieldName) {
    super();
    this.node = node;
    this.structureClass = structureClass;
    this.structureInfo = structureInfo;
    this.fieldName = fieldName;
  }

  @Override
  public final void onDataChange(UaNode sender, DataValue oldValue, DataValue newValue) {
    // Values flagged as heading to a leaf are skipped and leave the parent untouched.
    if (newValue instanceof StructureDataValue && ((StructureDataValue) newValue).isGoingToLeaf()) {
      return;
    }
    DataValue oldStructure = node.getValue();
    Structure structure = null;
    Object value = null;
    // A missing, empty or non-structure parent value is replaced by a new instance made through
    // the structure class's no-argument constructor.
    if (oldStructure == null || oldStructure.isNull() ||
        !((value = oldStructure.getValue().getValue()) instanceof Structure)) {
      try {
        structure = (Structure) structureClass.newInstance();
      } catch (Exception e) {
        BaseVariableTypeNode.logger.error("Failed to instantiate new Structure, ignoring datachanges in lower nodes",
            e);
        return;
      }
    } else {
      structure = (Structure) value;
    }
    Object newStructure = null;

    // The parent's structure is cloned, not edited in place, so the old object stays unchanged and
    // a new one is set as the value.
    if (structure instanceof Cloneable) {
      try {
        Method cloneMethod = structure.getClass().getMethod("clone");
        newStructure = cloneMethod.invoke(structure);
        structureInfo.setFieldValue((Structure) newStructure, fieldName,
            newValue != null && !newValue.isNull() ? newValue.getValue().getValue()
                : null);
        // Copying the child's DataValue keeps its status and timestamps; only the value is swapped
        // for the updated structure.
        DataValue newStructureDataValue = (DataValue) newValue.clone();
        newStructureDataValue.setValue(new Variant((Structure) newStructure));
        node.setValue(newStructureDataValue);
      } catch (Exception e) {
        BaseVariableTypeNode.logger.error("Failed to create new structure using reflection", e);
      }
    } else {
      BaseVariableTypeNode.logger.error("The current Structure cannot be cloned");
    }
  }
}
