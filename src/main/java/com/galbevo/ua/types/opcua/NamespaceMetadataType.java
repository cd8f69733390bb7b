/*
 * Declares the typed view of a namespace metadata object. Each property comes as a getter for its
 * property node, a getter for its value and a setter that can throw StatusException. A string
 * constant names each child. The seven value properties are marked mandatory, and only the address
 * space file child is marked optional.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.core.IdType;

/**
 * A base type for namespace metadata.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11616")
public interface NamespaceMetadataType extends BaseObjectType {
	/**
	 * The constants hold the child names and follow the accessor names, e.g. NAMESPACE_URI pairs
	 * with getNamespaceUriNode, getNamespaceUri and setNamespaceUri.
	 */
	String NAMESPACE_URI = "NamespaceUri";
	String NAMESPACE_VERSION = "NamespaceVersion";
	String NAMESPACE_PUBLICATION_DATE = "NamespacePublicationDate";
	String IS_NAMESPACE_SUBSET = "IsNamespaceSubset";
	String STATIC_NODE_ID_IDENTIFIER_TYPES = "StaticNodeIdIdentifierTypes";
	String STATIC_NUMERIC_NODE_ID_RANGE = "StaticNumericNodeIdRange";
	String STATIC_STRING_NODE_ID_PATTERN = "StaticStringNodeIdPattern";
	String NAMESPACE_FILE = "NamespaceFile";
	@Mandatory
	UaProperty getNamespaceUriNode();
	@Mandatory
	String getNamespaceUri();
	@Mandatory
	void setNamespaceUri(String value) throws StatusException;
	@Mandatory
	UaProperty getNamespaceVersionNode();
	@Mandatory
	String getNamespaceVersion();
	@Mandatory
	void setNamespaceVersion(String value) throws StatusException;
	@Mandatory
	UaProperty getNamespacePublicationDateNode();
	@Mandatory
	DateTime getNamespacePublicationDate();
	@Mandatory
	void setNamespacePublicationDate(DateTime value) throws StatusException;
	@Mandatory
	UaProperty getIsNamespaceSubsetNode();
	/**
	 * The is prefix is added to the property name IsNamespaceSubset, hence the doubled word; the
	 * result is a boxed Boolean, so unboxing a null result would throw NullPointerException.
	 */
	@Mandatory
	Boolean isIsNamespaceSubset();
	@Mandatory
	void setIsNamespaceSubset(Boolean value) throws StatusException;
	@Mandatory
	UaProperty getStaticNodeIdIdentifierTypesNode();
	@Mandatory
	IdType[] getStaticNodeIdIdentifierTypes();
	@Mandatory
	void setStaticNodeIdIdentifierTypes(IdType[] value) throws StatusException;
	@Mandatory
	UaProperty getStaticNumericNodeIdRangeNode();
	@Mandatory
	String[] getStaticNumericNodeIdRange();
	@Mandatory
	void setStaticNumericNodeIdRange(String[] value) throws StatusException;
	@Mandatory
	UaProperty getStaticStringNodeIdPatternNode();
	@Mandatory
	String[] getStaticStringNodeIdPattern();
	@Mandatory
	void setStaticStringNodeIdPattern(String[] value) throws StatusException;
	/**
	 * The only optional member; it returns the child node itself, typed AddressSpaceFileType, and
	 * has no value getter or setter.
	 */
	@Optional
	AddressSpaceFileType getNamespaceFileNode();
}
