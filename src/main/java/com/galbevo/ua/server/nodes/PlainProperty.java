package com.galbevo.ua.server.nodes;

import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.server.NodeManagerUaNode;

import java.util.Locale;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A server-side Property (VariableNode as PropertyType) with type parameter T.
 * 
 * The parameter is provided for implementation convenience only. The getter and
 * setter methods of the Property should use T. The actual UA value that results
 * from the getter/setter may use a datatype that is compatible with T.
 * 
 * @param <T>
 *            The Java class for the Value valued by this property.
 * 
 * @see UaProperty
 */
public class PlainProperty<T> extends PlainVariable<T> implements UaProperty {

	/**
	 * Create a plain Property.
	 * 
	 * @param manager
	 * @param nodeId
	 * @param browseName
	 * @param displayName
	 */
	public PlainProperty(NodeManagerUaNode manager, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		// The UaProperty marker is the only addition to PlainVariable here. The browse name and
		// display name are passed on unchanged.
		super(manager, nodeId, browseName, displayName);
	}

	/**
	 * Create a plain Property.
	 * 
	 * @param manager
	 * @param nodeId
	 * @param displayNameAuto
	 * @param locale
	 */
	public PlainProperty(NodeManagerUaNode manager, NodeId nodeId, String displayNameAuto,
			Locale locale) {
		// The display name text and locale go to PlainVariable unchanged.
		super(manager, nodeId, displayNameAuto, locale);
	}
}
