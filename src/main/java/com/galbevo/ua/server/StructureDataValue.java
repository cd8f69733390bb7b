/*
 * Copies a DataValue into a subtype that also records a direction, toward the root or toward the
 * leaves of a structure. from chooses the subclass, the shared constructor copies the value,
 * status and timestamps, and each subclass answers the two direction queries with fixed, opposite
 * booleans.
 */
package com.galbevo.ua.server;

import org.opcfoundation.ua.builtintypes.DataValue;

/**
 * A specialized DataValue for the data associated with Structures. The StructureDataValue indicates
 * whether it is going towards leaf-nodes or to the root-node.
 *
 *
 */
public abstract class StructureDataValue extends DataValue {
  /**
   * For example, toRoot true returns a ToRoot whose isGoingToRoot is true and whose isGoingToLeaf
   * is false.
   */
  public static StructureDataValue from(final DataValue oldValue, final boolean toRoot) {
    if (toRoot) {
      return new ToRoot(oldValue);
    } else {
      return new ToLeaf(oldValue);
    }
  }

  /**
   * Fields are copied one by one, so later changes to oldValue's fields do not change this object.
   */
  protected StructureDataValue(final DataValue oldValue) {
    setServerPicoseconds(oldValue.getServerPicoseconds());
    setServerTimestamp(oldValue.getServerTimestamp());
    setSourcePicoseconds(oldValue.getSourcePicoseconds());
    setSourceTimestamp(oldValue.getSourceTimestamp());
    setStatusCode(oldValue.getStatusCode());
    setValue(oldValue.getValue());
  }

  public abstract boolean isGoingToLeaf();

  public abstract boolean isGoingToRoot();

  public static class ToLeaf extends StructureDataValue {

    public ToLeaf(final DataValue oldValue) {
      super(oldValue);
    }

    @Override
    public boolean isGoingToLeaf() {
      return true;
    }

    @Override
    public boolean isGoingToRoot() {
      return false;
    }

  }

  public static class ToRoot extends StructureDataValue {

    public ToRoot(final DataValue oldValue) {
      super(oldValue);
    }

    @Override
    public boolean isGoingToLeaf() {
      return false;
    }

    @Override
    public boolean isGoingToRoot() {
      return true;
    }

  };

}
