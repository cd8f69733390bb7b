// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.builtintypes;

import org.opcfoundation.ua.encoding.IEncodeable;

/**
 * A structured OPC UA data type. Implementations have a public no-argument constructor, JavaBean
 * getters and setters for their fields and a public clone().
 */
public interface Structure extends IEncodeable, Cloneable {

	/** The DataType node of the structure. */
	ExpandedNodeId getTypeId();

	/** The DataTypeEncoding node of the binary encoding. */
	ExpandedNodeId getBinaryEncodeId();

	/** The DataTypeEncoding node of the XML encoding. */
	ExpandedNodeId getXmlEncodeId();

	Structure clone();
}
