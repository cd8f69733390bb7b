/*
 * Base serializer for structure types: getEncodeable(decoder) creates an object with the
 * subclass's newEncodeable and then fills it through getEncodeable(decoder, encodeable). The
 * encode, size-calculation and decode-into hooks are empty here. A subclass that does not override
 * them therefore writes nothing and returns objects exactly as newEncodeable made them.
 */
package com.galbevo.ua;

import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.encoding.DecodingException;
import org.opcfoundation.ua.encoding.EncodingException;
import org.opcfoundation.ua.encoding.IDecoder;
import org.opcfoundation.ua.encoding.IEncodeable;
import org.opcfoundation.ua.encoding.IEncoder;
import org.opcfoundation.ua.encoding.utils.AbstractSerializer;

public abstract class StructureSerializer extends AbstractSerializer {

	public StructureSerializer(Class<? extends IEncodeable> clazz,
							   ExpandedNodeId binaryEncodingId, ExpandedNodeId xmlEncodingId) {
		super(clazz, binaryEncodingId, xmlEncodingId);
	}

	@Override
	public void calcEncodeable(IEncodeable value, IEncoder encoder) throws EncodingException {

	}

	public IEncodeable getEncodeable(IDecoder decoder)
			throws DecodingException {
		IEncodeable encodeable = newEncodeable();
		getEncodeable(decoder, encodeable);
		return encodeable;
	}

	@Override
	public void getEncodeable(IDecoder decoder, IEncodeable encodeable) throws DecodingException {

	}

	/**
	 * Must return a new, empty instance each time, since the decoding overload fills it in place
	 * and returns it to the caller.
	 */
	public abstract IEncodeable newEncodeable();

	@Override
	public void putEncodeable(IEncodeable value, IEncoder encoder) throws EncodingException {

	}

}
