/*
 * Declares a functional group as a folder with an optional UIElement variable. The element can be
 * reached as a node or through its value getter and setter, and the setter may throw
 * StatusException.
 */
package com.galbevo.ua.types.di;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.types.opcua.FolderType;

/**
 * A FunctionalGroup groups the elements of the object it is attached to (a Device or a
 * ConfigurableObject), with an optional UI element.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/DI/;i=1005")
public interface FunctionalGroupType extends FolderType {
	/**
	 * Browse name of the optional UI element child, which is looked up in the DI namespace.
	 */
	public static final String UI_ELEMENT = "UIElement";

	public static final String GROUP_IDENTIFIER = "&lt;GroupIdentifier&gt;";

	/**
	 * The optional UI element of the group.
	 */
	@Optional
	UIElementType getUiElementNode();

	/**
	 * The value of the optional UI element.
	 */
	@Optional
	Object getUiElement();

	/**
	 * The value of the optional UI element.
	 */
	@Optional
	void setUiElement(Object value) throws StatusException;
}
