package com.galbevo.ua.types.di.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.di.FunctionalGroupType;
import com.galbevo.ua.types.di.UIElementType;
import com.galbevo.ua.types.opcua.client.FolderTypeImpl;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A FunctionalGroup groups HMI elements to provide command and control of the object
 * it is attached to (i.e. a Device or a ConfigurableObject). All elements of a
 * FunctionalGroup shall reflect the properties of the object it is attached to. A
 * single ConfigurableObject or a Device can reference multiple equal FunctionalGroup
 * Instances to show collections of equal elements. FunctionalGroup elements are
 * identified by name in order for the UA Client to instantiate or associate the
 * UA Client FunctionalGroup Object instance to the proper device FunctionalGroup
 * element Object instance. The name of each FunctionalGroupType shall be unique
 * within the address space of the Device. The optional UI element is a TBD special
 * variable that allows an UA Client to retrieve TBD User Interface data from the
 * Device. There are no restrictions on the contents of the UI data except that it
 * shall provide the ability to update values correctly based on the FunctionalGroup.
 * An UA Server shall not provide an UIElement to the UA Client unless the
 * FunctionalGroup provides a UI element. A UIElement is intended to provide the
 * ability to display a user interface to a customer in order to provide Device
 * setup or status of the FunctionalGroup it references. Updating values in a
 * formatted display should be done through a mechanism that allows the values to
 * be updated on change, but more specific methods are not defined by the
 * FunctionalGroup Type. It might also provide the ability to command the
 * FunctionalGroup; however, this is not its primary purpose. View of commands is
 * also reflected by the UI.
 */

public abstract class FunctionalGroupTypeImplBase extends FolderTypeImpl implements FunctionalGroupType {
    /**
     * Extends the folder client class, so a functional group keeps folder behaviour and adds only
     * the optional UIElement accessors.
     */
    protected FunctionalGroupTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }

    /**
     * The optional UI element is a TBD special variable that allows an UA Client to
     * retrieve TBD User Interface data from the Device. There are no restrictions on
     * the contents of the UI data except that it shall provide the ability to update
     * values correctly based on the FunctionalGroup. An UA Server shall not provide an
     * UIElement to the UA Client unless the FunctionalGroup provides a UI element. A
     * UIElement is intended to provide the ability to display a user interface to a
     * customer in order to provide Device setup or status of the FunctionalGroup it
     * references. Updating values in a formatted display should be done through a
     * mechanism that allows the values to be updated on change, but more specific
     * methods are not defined by the FunctionalGroup Type. It might also provide the
     * ability to command the FunctionalGroup; however, this is not its primary
     * purpose. View of commands is also reflected by the UI.
     * @return the Optional node for generating a Browsename of the node, or null if not available on the server.
     */
    @java.lang.Override
     @Optional public UIElementType getUiElementNode() {
        // The browse name uses the DI namespace URI. This method does no null check: getUiElement
        // and setUiElement both call it and handle an absent node themselves. A component of
        // another type makes the cast throw ClassCastException.
        return (UIElementType)getComponent(this.getQualifiedName("http://opcfoundation.org/UA/DI/", "UIElement"));
    }

    /**
     * The optional UI element is a TBD special variable that allows an UA Client to
     * retrieve TBD User Interface data from the Device. There are no restrictions on
     * the contents of the UI data except that it shall provide the ability to update
     * values correctly based on the FunctionalGroup. An UA Server shall not provide an
     * UIElement to the UA Client unless the FunctionalGroup provides a UI element. A
     * UIElement is intended to provide the ability to display a user interface to a
     * customer in order to provide Device setup or status of the FunctionalGroup it
     * references. Updating values in a formatted display should be done through a
     * mechanism that allows the values to be updated on change, but more specific
     * methods are not defined by the FunctionalGroup Type. It might also provide the
     * ability to command the FunctionalGroup; however, this is not its primary
     * purpose. View of commands is also reflected by the UI.
     * @return the value of the node, or null if the node is not available on the server.
     */
    @java.lang.Override
    @Optional
    public Object getUiElement() {
        UaVariable node = getUiElementNode();
        // A missing optional node returns null rather than throwing. This is the opposite of
        // setUiElement, which throws in the same case.
        if (node == null) {
            return null;
        }
        // Unwraps the data value, then the variant, down to the plain Java object. Callers get
        // Object because the UI data has no fixed content or type.
        Object value = node.getValue().getValue().getValue();
        return value;
    }

    /**
     * The optional UI element is a TBD special variable that allows an UA Client to
     * retrieve TBD User Interface data from the Device. There are no restrictions on
     * the contents of the UI data except that it shall provide the ability to update
     * values correctly based on the FunctionalGroup. An UA Server shall not provide an
     * UIElement to the UA Client unless the FunctionalGroup provides a UI element. A
     * UIElement is intended to provide the ability to display a user interface to a
     * customer in order to provide Device setup or status of the FunctionalGroup it
     * references. Updating values in a formatted display should be done through a
     * mechanism that allows the values to be updated on change, but more specific
     * methods are not defined by the FunctionalGroup Type. It might also provide the
     * ability to command the FunctionalGroup; however, this is not its primary
     * purpose. View of commands is also reflected by the UI.
     * @param value new value for the component
     * @exception StatusException when writing the value to the element
     * @throws RuntimeException when the element does not exist
     */
    @java.lang.Override
    @Optional
    public void setUiElement(Object value) throws StatusException {
        UaVariable uiElementNode = getUiElementNode();
        // An absent node throws an unchecked RuntimeException, not StatusException. Callers that
        // catch only StatusException will not handle a missing node.
        if (uiElementNode == null) {
            throw new RuntimeException("Setting UiElement failed, the Optional node does not exist");
        }
         // Write failures reported for the node surface as the declared StatusException, which is
         // separate from the missing-node case above.
         uiElementNode.setValue(value);
    }
}
