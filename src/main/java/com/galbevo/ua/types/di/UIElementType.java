package com.galbevo.ua.types.di;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.types.opcua.BaseVariableType;

/**
 * The UIElementType is a special variable that allows an UA Client to retrieve a
 * TBD User Interface data from the Device. There are no restrictions on the contents
 * of the UI data. An UA Server shall not provide an UIElement to the UA Client unless
 * the Device provides a UI. A UIElement is intended to provide the ability to display
 * a user interface for the Device to a customer in order to provide Device setup, or
 * status. It might also provide the ability to command the Device to do a requested
 * action; however, this is not its primary purpose. If the primary purpose is to
 * build a command/control interface for the Device, then the FunctionalGroupType
 * should be used instead.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/DI/;i=6246")
public interface UIElementType extends BaseVariableType {

}
