/*
 * Server-side base for an object that describes one namespace. Its URI, version, publication date,
 * subset flag and static node id rules are held as mandatory properties, and an optional
 * NamespaceFile component may sit beside them. Every accessor resolves its child by qualified name
 * in the OPC UA namespace when called, so no values are held in fields and changes made directly
 * on the child nodes show up at once. Mandatory accessors throw RuntimeException when their
 * property is absent, while the optional file component may be missing, which afterCreate allows
 * for.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.NamespaceMetadataType;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.IdType;

public  abstract class NamespaceMetadataTypeNodeBase extends com.galbevo.ua.types.opcua.server.BaseObjectTypeNode implements NamespaceMetadataType {

	protected NamespaceMetadataTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);

	}


	@Override
	public void afterCreate() {
		super.afterCreate();
		// Because the namespace file is optional, its hook is invoked through
		// callAfterCreateIfExists rather than directly. It runs after super.afterCreate, so the
		// object's own creation steps finish before the child's.
		callAfterCreateIfExists(getNamespaceFileNode());
	}


	@Override
	@Mandatory
	public UaProperty getNamespaceUriNode() {
		// The name is resolved in the OPC UA base namespace, so a child with the same browse name
		// in another namespace is not matched.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "NamespaceUri"));
	}

	@Override
	@Mandatory
	public String getNamespaceUri() {
		UaVariable v;
		if((v = getNamespaceUriNode())==null) throw new RuntimeException("Mandatory node NamespaceUri does not exist");
		return (((String) v.getValue().getValue().getValue()));
	}

	@Override
	@Mandatory
	public void setNamespaceUri(String value) {
		UaVariable v;
		if((v = getNamespaceUriNode())==null) throw new RuntimeException("Setting NamespaceUri failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		// A StatusException from the write is wrapped with its cause, so the original status is
		// still reachable through getCause.
		try { v.setValue(value); } catch (StatusException e) { throw new RuntimeException("Setting NamespaceUri failed unexpectedly",e); }
	}

	@Override
	@Mandatory
	public UaProperty getNamespaceVersionNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "NamespaceVersion"));
	}

	@Override
	@Mandatory
	public String getNamespaceVersion() {
		UaVariable v;
		if((v = getNamespaceVersionNode())==null) throw new RuntimeException("Mandatory node NamespaceVersion does not exist");
		return (((String) v.getValue().getValue().getValue()));
	}

	@Override
	@Mandatory
	public void setNamespaceVersion(String value) {
		UaVariable v;
		if((v = getNamespaceVersionNode())==null) throw new RuntimeException("Setting NamespaceVersion failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try { v.setValue(value); } catch (StatusException e) { throw new RuntimeException("Setting NamespaceVersion failed unexpectedly",e); }
	}

	@Override
	@Mandatory
	public UaProperty getNamespacePublicationDateNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "NamespacePublicationDate"));
	}

	@Override
	@Mandatory
	public DateTime getNamespacePublicationDate() {
		UaVariable v;
		if((v = getNamespacePublicationDateNode())==null) throw new RuntimeException("Mandatory node NamespacePublicationDate does not exist");
		// The publication date is returned as the stack's DateTime type, with no conversion to a
		// Java date class.
		return (((DateTime) v.getValue().getValue().getValue()));
	}

	@Override
	@Mandatory
	public void setNamespacePublicationDate(DateTime value) {
		UaVariable v;
		if((v = getNamespacePublicationDateNode())==null) throw new RuntimeException("Setting NamespacePublicationDate failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try { v.setValue(value); } catch (StatusException e) { throw new RuntimeException("Setting NamespacePublicationDate failed unexpectedly",e); }
	}

	@Override
	@Mandatory
	public UaProperty getIsNamespaceSubsetNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "IsNamespaceSubset"));
	}

	@Override
	@Mandatory
	public Boolean isIsNamespaceSubset() {
		UaVariable v;
		if((v = getIsNamespaceSubsetNode())==null) throw new RuntimeException("Mandatory node IsNamespaceSubset does not exist");
		// Casting to the boxed Boolean means a null stored value reaches the caller as null rather
		// than failing here.
		return (((Boolean) v.getValue().getValue().getValue()));
	}

	@Override
	@Mandatory
	public void setIsNamespaceSubset(Boolean value) {
		UaVariable v;
		if((v = getIsNamespaceSubsetNode())==null) throw new RuntimeException("Setting IsNamespaceSubset failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try { v.setValue(value); } catch (StatusException e) { throw new RuntimeException("Setting IsNamespaceSubset failed unexpectedly",e); }
	}

	@Override
	@Mandatory
	public UaProperty getStaticNodeIdIdentifierTypesNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "StaticNodeIdIdentifierTypes"));
	}

	@Override
	@Mandatory
	public IdType[] getStaticNodeIdIdentifierTypes() {
		UaVariable v;
		if((v = getStaticNodeIdIdentifierTypesNode())==null) throw new RuntimeException("Mandatory node StaticNodeIdIdentifierTypes does not exist");
		// The property stores identifier types as integer codes. The loop maps each element to an
		// IdType constant in the same position, so an Integer[] of length 3 becomes an IdType[] of
		// length 3 in the same order.
		Integer[] l = ((Integer[]) v.getValue().getValue().getValue()); IdType[] s= new IdType[l.length];
		for(int i=0;i<l.length;i++) s[i]= IdType.valueOf(l[i]);
		return s;
	}

	@Override
	@Mandatory
	public void setStaticNodeIdIdentifierTypes(IdType[] value) {
		UaVariable v;
		if((v = getStaticNodeIdIdentifierTypesNode())==null) throw new RuntimeException("Setting StaticNodeIdIdentifierTypes failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try { v.setValue(value); } catch (StatusException e) { throw new RuntimeException("Setting StaticNodeIdIdentifierTypes failed unexpectedly",e); }
	}

	@Override
	@Mandatory
	public UaProperty getStaticNumericNodeIdRangeNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "StaticNumericNodeIdRange"));
	}

	@Override
	@Mandatory
	public String[] getStaticNumericNodeIdRange() {
		UaVariable v;
		if((v = getStaticNumericNodeIdRangeNode())==null) throw new RuntimeException("Mandatory node StaticNumericNodeIdRange does not exist");
		// The range strings are returned unparsed, and this method does not check their format.
		return (((String[]) v.getValue().getValue().getValue()));
	}

	@Override
	@Mandatory
	public void setStaticNumericNodeIdRange(String[] value) {
		UaVariable v;
		if((v = getStaticNumericNodeIdRangeNode())==null) throw new RuntimeException("Setting StaticNumericNodeIdRange failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try { v.setValue(value); } catch (StatusException e) { throw new RuntimeException("Setting StaticNumericNodeIdRange failed unexpectedly",e); }
	}

	@Override
	@Mandatory
	public UaProperty getStaticStringNodeIdPatternNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "StaticStringNodeIdPattern"));
	}

	@Override
	@Mandatory
	public String[] getStaticStringNodeIdPattern() {
		UaVariable v;
		if((v = getStaticStringNodeIdPatternNode())==null) throw new RuntimeException("Mandatory node StaticStringNodeIdPattern does not exist");
		// The pattern strings come back exactly as stored, and no pattern is compiled or checked
		// here.
		return (((String[]) v.getValue().getValue().getValue()));
	}

	@Override
	@Mandatory
	public void setStaticStringNodeIdPattern(String[] value) {
		UaVariable v;
		if((v = getStaticStringNodeIdPatternNode())==null) throw new RuntimeException("Setting StaticStringNodeIdPattern failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try { v.setValue(value); } catch (StatusException e) { throw new RuntimeException("Setting StaticStringNodeIdPattern failed unexpectedly",e); }
	}

	@Override
	@Optional
	public AddressSpaceFileTypeNode getNamespaceFileNode() {
		// The component is cast to AddressSpaceFileTypeNode, so a component of another node class
		// under this name throws ClassCastException; a null result passes the cast unchanged.
		return (AddressSpaceFileTypeNode)getComponent(getQualifiedName("http://opcfoundation.org/UA/", "NamespaceFile"));
	}
}
