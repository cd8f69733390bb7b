// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.encoding.utils;

import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.encoding.DecodingException;
import org.opcfoundation.ua.encoding.EncodeType;
import org.opcfoundation.ua.encoding.EncodingException;
import org.opcfoundation.ua.encoding.IDecoder;
import org.opcfoundation.ua.encoding.IEncodeable;
import org.opcfoundation.ua.encoding.IEncoder;
import org.opcfoundation.ua.encoding.binary.IEncodeableSerializer;

/**
 * A serializer of one class with its binary and XML encoding ids. Subclasses do the encoding.
 */
public abstract class AbstractSerializer implements IEncodeableSerializer {

	protected final Class<? extends IEncodeable> clazz;
	protected final ExpandedNodeId binaryId;
	protected final ExpandedNodeId xmlId;

	public AbstractSerializer(Class<? extends IEncodeable> clazz, ExpandedNodeId binaryId, ExpandedNodeId xmlId) {
		this.clazz = clazz;
		this.binaryId = binaryId;
		this.xmlId = xmlId;
	}

	/** Computes the encoded size of the value. */
	public abstract void calcEncodeable(IEncodeable encodeable, IEncoder calculator) throws EncodingException;

	/** Writes the value. */
	public abstract void putEncodeable(IEncodeable encodeable, IEncoder encoder) throws EncodingException;

	/** Reads a new value. */
	public abstract IEncodeable getEncodeable(IDecoder decoder) throws DecodingException;

	/** Reads the fields of an existing value. */
	public abstract void getEncodeable(IDecoder decoder, IEncodeable encodeable) throws DecodingException;

	@Override
	public Class<? extends IEncodeable> getClass(ExpandedNodeId id) {
		if (id == null)
			return null;
		return id.equals(binaryId) || id.equals(xmlId) ? clazz : null;
	}

	@Override
	public ExpandedNodeId getNodeId(Class<? extends IEncodeable> clazz, EncodeType type) {
		if (!this.clazz.equals(clazz) || type == null)
			return null;
		return type == EncodeType.Xml ? xmlId : binaryId;
	}

}
