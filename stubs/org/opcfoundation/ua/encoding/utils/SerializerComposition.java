// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.encoding.utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.encoding.EncodeType;
import org.opcfoundation.ua.encoding.IEncodeable;
import org.opcfoundation.ua.encoding.binary.IEncodeableSerializer;

/**
 * A serializer made of others: the first one that knows an id or class answers.
 */
public class SerializerComposition implements IEncodeableSerializer {

	private final List<IEncodeableSerializer> serializers = new CopyOnWriteArrayList<IEncodeableSerializer>();

	public void addSerializer(IEncodeableSerializer serializer) {
		if (serializer != null)
			serializers.add(serializer);
	}

	@Override
	public Class<? extends IEncodeable> getClass(ExpandedNodeId id) {
		if (id == null)
			return null;
		for (IEncodeableSerializer s : serializers) {
			Class<? extends IEncodeable> c = s.getClass(id);
			if (c != null)
				return c;
		}
		return null;
	}

	@Override
	public ExpandedNodeId getNodeId(Class<? extends IEncodeable> clazz, EncodeType type) {
		if (clazz == null)
			return null;
		for (IEncodeableSerializer s : serializers) {
			ExpandedNodeId id = s.getNodeId(clazz, type);
			if (id != null)
				return id;
		}
		return null;
	}

}
