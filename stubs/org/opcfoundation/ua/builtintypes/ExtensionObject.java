// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.builtintypes;

import java.util.Objects;

import org.opcfoundation.ua.encoding.DecodingException;
import org.opcfoundation.ua.encoding.EncoderContext;
import org.opcfoundation.ua.encoding.EncodingException;
import org.opcfoundation.ua.encoding.IEncodeable;

/**
 * A structure wrapped with the id of its encoding. Client and server meet within one JVM, so the
 * body is the structure object itself (a copy of it), not bytes: binaryEncode stores a clone with
 * the structure's binary encoding id, decode returns a clone of it.
 */
public class ExtensionObject {

	private final ExpandedNodeId typeId;
	private final Object object;

	/** A structure with its binary encoding id (the stored object is a copy). */
	public ExtensionObject(Structure structure) {
		this(structure.getBinaryEncodeId(), structure.clone());
	}

	private ExtensionObject(ExpandedNodeId typeId, Object object) {
		this.typeId = typeId;
		this.object = object;
	}

	/** Wraps the structure; null gives null. */
	public static ExtensionObject binaryEncode(Structure structure, EncoderContext ctx) throws EncodingException {
		if (structure == null)
			return null;
		return new ExtensionObject(structure);
	}

	/** The encoding id (DataTypeEncoding node) of the body. */
	public ExpandedNodeId getTypeId() {
		return typeId;
	}

	/** The body as stored (a Structure). */
	public Object getObject() {
		return object;
	}

	/**
	 * The structure (a copy of the stored one); null if there is no body.
	 *
	 * @throws DecodingException if the body is not an encodeable object
	 */
	@SuppressWarnings("unchecked")
	public <T extends IEncodeable> T decode(EncoderContext ctx) throws DecodingException {
		if (object == null)
			return null;
		if (object instanceof Structure)
			return (T) ((Structure) object).clone();
		if (object instanceof IEncodeable)
			return (T) object;
		throw new DecodingException("The body of the ExtensionObject " + typeId + " is not encodeable: "
				+ object.getClass().getName());
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof ExtensionObject))
			return false;
		final ExtensionObject o = (ExtensionObject) obj;
		return Objects.equals(typeId, o.typeId) && Objects.equals(object, o.object);
	}

	@Override
	public int hashCode() {
		return Objects.hash(typeId, object);
	}

	@Override
	public String toString() {
		return "ExtensionObject(typeId=" + typeId + ", object=" + object + ")";
	}
}
