// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.encoding;

import org.opcfoundation.ua.common.NamespaceTable;
import org.opcfoundation.ua.common.ServerTable;
import org.opcfoundation.ua.core.EncodeableSerializer;
import org.opcfoundation.ua.encoding.binary.IEncodeableSerializer;

/**
 * What encoding and decoding need besides the value: the namespace and server tables, and the
 * serializer that maps structure classes to their type and encoding ids.
 */
public class EncoderContext {

	private static EncoderContext defaultInstance;

	/**
	 * This stub holds no size limits; the stack's EncoderContext also carries maximum message,
	 * string and array lengths for the coders to check.
	 */
	private NamespaceTable namespaceTable;
	private ServerTable serverTable;
	private final IEncodeableSerializer encodeableSerializer;

	/**
	 * A context shared by everything that has no context of its own.
	 */
	public static synchronized EncoderContext getDefaultInstance() {
		if (defaultInstance == null)
			defaultInstance = new EncoderContext();
		return defaultInstance;
	}

	/**
	 * A context with a fresh namespace table, an empty server table and the stack's serializer.
	 */
	public EncoderContext() {
		this.namespaceTable = new NamespaceTable();
		this.serverTable = ServerTable.createFromArray(new String[0]);
		this.encodeableSerializer = EncodeableSerializer.getInstance();
	}

	public IEncodeableSerializer getEncodeableSerializer() {
		return encodeableSerializer;
	}

	public NamespaceTable getNamespaceTable() {
		return namespaceTable;
	}

	public void setNamespaceTable(NamespaceTable namespaceTable) {
		this.namespaceTable = namespaceTable;
	}

	public ServerTable getServerTable() {
		return serverTable;
	}

	public void setServerTable(ServerTable serverTable) {
		this.serverTable = serverTable;
	}

}
