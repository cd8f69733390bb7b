package com.galbevo.ua.server;

/**
 * This enumeration indicates the type of changes made to the AddressSpace
 * Specifies the values for finding and recognizing changes made to Nodes in the
 * Servers AddressSpace.
 * 
 * The Logic for the NodeAdded, NodeDeleted, ReferenceAdded, ReferenceDeleted is
 * 
 * 1) One of NodeAdded, ReferenceAdded indicates the creation of a new Node. 2)
 * For Nodes with the Object NodeClass only the NodeAdded is broadcast. For
 * Variables, a change an Attribute is detected by a VariableTypeChanged and by
 * detecting the following ReferenceAdded (hasTypeDefinition). 3) The deletion
 * of a Node is detected by a NodeDeleted indication. The References to/from the
 * Node are also deleted and there are no separate change indications.
 */
public enum ModelChangeType {
    /**
     * The attributes defining the DataType for a Variable have changed
     */
    DataTypeChanged(16),
    /**
     * A new Node has been added to the AddressSpace
     */
    NodeAdded(1),
    /**
     * A Node has been removed from the AddressSpace
     */
    NodeDeleted(2),
    /**
     * A new Reference has been added to the AddressSpace
     */
    ReferenceAdded(4),
    /**
     * A Reference between two Nodes has been removed
     */
    ReferenceDeleted(8);
    /**
     * Get the integer value of this enum value, as being used on the protocol.
     * 
     * @return the integer value.
     */
    public final int getValue() {
        // Declaration order differs from value order, so ordinal() is not the protocol value. The
        // values are distinct powers of two (1, 2, 4, 8, 16) and can be OR-ed into one mask
        // without overlap, e.g. NodeAdded | ReferenceAdded = 5.
        return value;
    }

    private int value;

    ModelChangeType(int value) {
        this.value = value;
    }
}
