/*
 * Declares the DI configurable object as a base object with one mandatory child, the
 * SupportedTypes folder, and keeps that child's browse name as a constant for callers.
 */
package com.galbevo.ua.types.di;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.types.opcua.BaseObjectType;
import com.galbevo.ua.types.opcua.FolderType;

/**
 * The ConfigurableObjectType corresponds to one implemented interface of an object. Its
 * SupportedTypes folder references the types that may be instantiated in it.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/DI/;i=1004")
public interface ConfigurableObjectType extends BaseObjectType {
	/**
	 * Must stay equal to the literal that ConfigurableObjectTypeNodeBase looks up, because that
	 * lookup repeats the text rather than reading this field.
	 */
	public static final String SUPPORTED_TYPES = "SupportedTypes";

	public static final String OBJECT_IDENTIFIER = "&lt;ObjectIdentifier&gt;";

	/**
	 * Folder that references all types supported by the object.
	 */
	@Mandatory
	FolderType getSupportedTypesNode();
}
