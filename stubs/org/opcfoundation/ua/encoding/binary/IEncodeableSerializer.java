// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.encoding.binary;

import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.encoding.EncodeType;
import org.opcfoundation.ua.encoding.IEncodeable;

/**
 * Maps encodeable classes to their ids and back.
 */
public interface IEncodeableSerializer {

	/**
	 * The class for a type id or an encoding id, or null if this serializer does not know it.
	 */
	Class<? extends IEncodeable> getClass(ExpandedNodeId id);

	/**
	 * The encoding id of the class for the given encoding (the type id for null), or null if this
	 * serializer does not know the class.
	 */
	ExpandedNodeId getNodeId(Class<? extends IEncodeable> clazz, EncodeType type);

}
